/*
 * Binds eighteen views of the mock exam report screen into the activity's fields through the
 * Finder and nulls them on unbind. Every lookup is required, so the layout must hold every id
 * listed. The target is cleared last, so unbind works once and a second call throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomExpandableListView;

public class MockExamSchoolReportActivity_ViewBinding<T extends MockExamSchoolReportActivity> implements Unbinder {
  protected T target;

  public MockExamSchoolReportActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Here the field names differ from the ids: back reads top_bar_back_button and share reads
    // top_bar_share, and error messages quote the field names.
    target.back = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'back'", AppCompatTextView.class);
    target.share = finder.findRequiredViewAsType(source, R.id.top_bar_share, "field 'share'", AppCompatImageView.class);
    target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", AppCompatTextView.class);
    target.headlayout = finder.findRequiredViewAsType(source, R.id.headlayout, "field 'headlayout'", RelativeLayout.class);
    target.company = finder.findRequiredViewAsType(source, R.id.company, "field 'company'", AppCompatTextView.class);
    target.number = finder.findRequiredViewAsType(source, R.id.number, "field 'number'", AppCompatTextView.class);
    // The view must be a CustomExpandableListView or a subclass, or construction throws and names
    // field 'expandListView'.
    target.expandListView = finder.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", CustomExpandableListView.class);
    // errorAnalysis and allAnalysis are typed as AppCompatTextView on this screen, so each view
    // must be an AppCompatTextView or a subclass of it.
    target.errorAnalysis = finder.findRequiredViewAsType(source, R.id.errorAnalysis, "field 'errorAnalysis'", AppCompatTextView.class);
    target.allAnalysis = finder.findRequiredViewAsType(source, R.id.allAnalysis, "field 'allAnalysis'", AppCompatTextView.class);
    target.layoutBottom = finder.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.light = finder.findRequiredViewAsType(source, R.id.light, "field 'light'", AppCompatImageView.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", AppCompatTextView.class);
    target.totalCredit = finder.findRequiredViewAsType(source, R.id.totalCredit, "field 'totalCredit'", AppCompatTextView.class);
    target.getCredit = finder.findRequiredViewAsType(source, R.id.getCredit, "field 'getCredit'", AppCompatTextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    // ivBack is the last lookup, so any earlier failure leaves it unset on the activity.
    target.ivBack = finder.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is nulled so the activity no longer references views from this source.
    target.back = null;
    target.share = null;
    target.score = null;
    target.headlayout = null;
    target.company = null;
    target.number = null;
    target.expandListView = null;
    target.errorAnalysis = null;
    target.allAnalysis = null;
    target.layoutBottom = null;
    target.scrollView = null;
    target.light = null;
    target.topBarTitle = null;
    target.tvTimes = null;
    target.totalCredit = null;
    target.getCredit = null;
    target.animationLoading = null;
    target.ivBack = null;

    // Clearing the target after the fields makes the check above fail on any later unbind.
    this.target = null;
  }
}
