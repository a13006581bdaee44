/*
 * Looks up eighteen views of the school report screen through the ButterKnife Finder and stores
 * each one in a field of the target activity, then clears them all again on unbind. The
 * constructor does every lookup at once, so the layout behind the source must hold every one of
 * these ids. Unbind must come after construction and may run only once. Because this class writes
 * the fields directly, each bound field on the activity has to be visible within the package, not
 * private.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;

public class GuangxiASTestSchoolReportActivity_ViewBinding<T extends GuangxiASTestSchoolReportActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  public GuangxiASTestSchoolReportActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source or the view is not of the
    // given class or a subclass; the quoted field name appears in that error message. Views
    // assigned before a failing lookup stay set on the target.
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", AppCompatTextView.class);
    target.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", AppCompatTextView.class);
    target.tvOverTime = finder.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", AppCompatTextView.class);
    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", AppCompatTextView.class);
    // The untyped lookup gives cuurent a plain View, with no class check.
    target.cuurent = finder.findRequiredView(source, R.id.cuurent, "field 'cuurent'");
    target.thumb = finder.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", AppCompatTextView.class);
    target.avadar = finder.findRequiredViewAsType(source, R.id.avadar, "field 'avadar'", CircleImageView.class);
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", CustomRecyleView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    target.topBarShare = finder.findRequiredViewAsType(source, R.id.top_bar_share, "field 'topBarShare'", AppCompatImageView.class);
    target.allAnalysis = finder.findRequiredViewAsType(source, R.id.allAnalysis, "field 'allAnalysis'", AppCompatButton.class);
    target.errorAnalysis = finder.findRequiredViewAsType(source, R.id.errorAnalysis, "field 'errorAnalysis'", AppCompatButton.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.ivBack = finder.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.light = finder.findRequiredViewAsType(source, R.id.light, "field 'light'", AppCompatImageView.class);
    target.currentText = finder.findRequiredViewAsType(source, R.id.currentText, "field 'currentText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to these views, so it no longer keeps
    // the old view tree reachable.
    target.tvNumber = null;
    target.tvTimes = null;
    target.tvOverTime = null;
    target.tvGrade = null;
    target.cuurent = null;
    target.thumb = null;
    target.avadar = null;
    target.recyleView = null;
    target.animationLoading = null;
    target.topBarBackButton = null;
    target.topBarShare = null;
    target.allAnalysis = null;
    target.errorAnalysis = null;
    target.scrollView = null;
    target.topBarTitle = null;
    target.ivBack = null;
    target.light = null;
    target.currentText = null;

    // Clearing the target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
