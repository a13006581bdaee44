/*
 * Binds a GuangxiASTestSchoolReportActivity to its layout. Sixteen views go into activity fields,
 * and five views forward clicks to the activity's onClick(View). The tryAgain view is listened to
 * but not stored in the activity, so tryAgainView is the only reference to it. unbind() clears the
 * activity fields, then detaches the five listeners through the private fields, then nulls target;
 * it may be called only once.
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
import com.dravobex.kaola_exam_android.customview.CustomExpandableListView;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.customview.MyScrollView;

/**
 * The type bound is GuangxiASTestSchoolReportActivity, so this binder works with that activity and
 * its subclasses.
 */
public class SchoolReportBinding<T extends GuangxiASTestSchoolReportActivity> implements Unbinder {
  protected T target;

  /**
   * Private references to the clicked views, used by unbind() after it has nulled the activity's
   * fields.
   */
  private View topBarBackButtonView;

  private View topBarShareView;

  private View allAnalysisView;

  private View errorAnalysisView;

  private View tryAgainView;

  /**
   * Seventeen lookups run in order, and the first one whose id is absent from source, or whose
   * view has the wrong class, throws and stops the binding. Assignments made before that point
   * remain on target.
   */
  public SchoolReportBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", AppCompatTextView.class);
    target.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", AppCompatTextView.class);
    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", AppCompatTextView.class);
    // The resource id cuurent fills the field currentBar. It is looked up without a class, so any
    // View type is accepted.
    target.currentBar = finder.findRequiredView(source, R.id.cuurent, "field 'currentBar'");
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    View view;
    // findRequiredView plus castView keeps the raw View for the listener and for unbind(), and
    // stores the typed view in the activity.
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    topBarBackButtonView = view;
    // Debounced clicks go to target.onClick, which is shared by all five clickable views here and
    // so must branch on the View passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_share, "field 'topBarShare' and method 'onClick'");
    target.topBarShare = finder.castView(view, R.id.top_bar_share, "field 'topBarShare'", AppCompatTextView.class);
    topBarShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // allAnalysis and errorAnalysis must be DrawableCenterTextView instances, or castView throws.
    view = finder.findRequiredView(source, R.id.allAnalysis, "field 'allAnalysis' and method 'onClick'");
    target.allAnalysis = finder.castView(view, R.id.allAnalysis, "field 'allAnalysis'", DrawableCenterTextView.class);
    allAnalysisView = view;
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
    // scrollView is typed as MyScrollView and expandListView as CustomExpandableListView, so the
    // layout must use exactly those classes or subclasses at these ids.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.currentText = finder.findRequiredViewAsType(source, R.id.currentText, "field 'currentText'", AppCompatTextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", AppCompatTextView.class);
    target.expandListView = finder.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", CustomExpandableListView.class);
    target.rightPercent = finder.findRequiredViewAsType(source, R.id.rightPercent, "field 'rightPercent'", AppCompatTextView.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.viewBg = finder.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
    // Only the method is named in the description because the activity has no field for this view.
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
    // The first unbind() ends by nulling this.target, so a second call throws here before touching
    // the already-nulled private views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all sixteen activity fields the constructor set. tryAgain has no activity field, so
    // it appears only among the listener removals below.
    target.tvNumber = null;
    target.tvTimes = null;
    target.tvGrade = null;
    target.currentBar = null;
    target.animationLoading = null;
    target.topBarBackButton = null;
    target.topBarShare = null;
    target.allAnalysis = null;
    target.errorAnalysis = null;
    target.scrollView = null;
    target.currentText = null;
    target.tvLevel = null;
    target.expandListView = null;
    target.rightPercent = null;
    target.topBarTitle = null;
    target.viewBg = null;

    // Listeners are removed through the private copies because the activity fields are already
    // null. Each captured target, so a listener left in place would keep the activity reachable
    // through its view.
    topBarBackButtonView.setOnClickListener(null);
    topBarBackButtonView = null;
    topBarShareView.setOnClickListener(null);
    topBarShareView = null;
    allAnalysisView.setOnClickListener(null);
    allAnalysisView = null;
    errorAnalysisView.setOnClickListener(null);
    errorAnalysisView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;

    // Nulled last so that the guard at the top of unbind() sees a null target only after a full
    // unbind.
    this.target = null;
  }
}
