/*
 * Finds the report screen's views by id in source, stores them in the given activity's fields and
 * sends clicks on four of them to its single onClick handler. The four clickable views are also
 * kept in private fields so unbind can detach their listeners after nulling the activity's fields.
 * unbind may run once; a second call throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.customview.MyScrollView;

public class SpeedTrainingSchoolReportActivityUnbinder<T extends SpeedTrainingSchoolReportActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clickable views; tryAgain has no field on the activity, so this
   * object holds the only reference used to detach its listener.
   */
  private View backButtonView;

  private View shareView;

  private View errorAnalysisView;

  private View tryAgainView;

  /**
   * The Finder throws at the first id missing from source or the first view of the wrong type;
   * fields assigned before then stay set on the activity, and no unbinder is returned to clear
   * them.
   */
  public SpeedTrainingSchoolReportActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", AppCompatTextView.class);
    target.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", AppCompatTextView.class);
    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", AppCompatTextView.class);
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", CustomRecyleView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    backButtonView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so near-simultaneous taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The call uses the constructor's target parameter, not the field, so the listener keeps
        // the activity reachable until unbind removes it.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_share, "field 'topBarShare' and method 'onClick'");
    target.topBarShare = finder.castView(view, R.id.top_bar_share, "field 'topBarShare'", AppCompatTextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.errorAnalysis, "field 'errorAnalysis' and method 'onClick'");
    target.errorAnalysis = finder.castView(view, R.id.errorAnalysis, "field 'errorAnalysis'", DrawableCenterTextView.class);
    errorAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.viewBg = finder.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
    target.cuurent = finder.findRequiredView(source, R.id.cuurent, "field 'cuurent'");
    target.currentText = finder.findRequiredViewAsType(source, R.id.currentText, "field 'currentText'", AppCompatTextView.class);
    target.rightPercent = finder.findRequiredViewAsType(source, R.id.rightPercent, "field 'rightPercent'", AppCompatTextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", AppCompatTextView.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // tryAgain is looked up only for its click, so the description names just the method and no
    // activity field is set.
    view = finder.findRequiredView(source, R.id.tryAgain, "method 'onClick'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The field becomes null only at the end of unbind, so the first call passes and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvTimes = null;
    target.tvGrade = null;
    target.recyleView = null;
    target.animationLoading = null;
    target.topBarBackButton = null;
    target.topBarShare = null;
    target.errorAnalysis = null;
    target.scrollView = null;
    target.topBarTitle = null;
    target.viewBg = null;
    target.cuurent = null;
    target.currentText = null;
    target.rightPercent = null;
    target.tvLevel = null;
    target.banner = null;

    // Listeners are removed through the private copies, which still hold the views after the
    // activity's fields were nulled; left in place, they would keep the activity reachable from
    // the views.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    errorAnalysisView.setOnClickListener(null);
    errorAnalysisView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;

    this.target = null;
  }
}
