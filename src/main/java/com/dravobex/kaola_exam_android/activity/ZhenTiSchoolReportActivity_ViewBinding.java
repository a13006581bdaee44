/*
 * Binds seventeen views of ZhenTiSchoolReportActivity into its fields by id: an expandable list, a
 * scroll view, text views, image views and a loading layout. Unbind nulls the same seventeen
 * fields and then the target. No listeners are attached, so unbinding only drops references.
 * Unbind may run once; a second call throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ZhenTiSchoolReportActivity_ViewBinding<T extends ZhenTiSchoolReportActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups run in the order listed. The first id that is absent or of the wrong class throws, and
   * no Unbinder is returned for the fields already set.
   */
  public ZhenTiSchoolReportActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.expandListView = finder.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", ExpandableListView.class);
    // Field names do not always match ids here. For example, back reads top_bar_back_button,
    // tvWithTime reads totalTime, and share reads top_bar_share. Renaming a layout id means
    // editing these lookups, not the activity field.
    target.back = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'back'", AppCompatTextView.class);
    target.answerRight = finder.findRequiredViewAsType(source, R.id.answerRight, "field 'answerRight'", AppCompatTextView.class);
    target.tvWithTime = finder.findRequiredViewAsType(source, R.id.totalTime, "field 'tvWithTime'", AppCompatTextView.class);
    target.overtime = finder.findRequiredViewAsType(source, R.id.overtime, "field 'overtime'", AppCompatTextView.class);
    target.errorAnalysis = finder.findRequiredViewAsType(source, R.id.errorAnalysis, "field 'errorAnalysis'", AppCompatTextView.class);
    target.allAnalysis = finder.findRequiredViewAsType(source, R.id.allAnalysis, "field 'allAnalysis'", AppCompatTextView.class);
    target.totalCredit = finder.findRequiredViewAsType(source, R.id.totalCredit, "field 'totalCredit'", AppCompatTextView.class);
    // share, checkScore, light and ivBack are requested as AppCompatImageView. The layout must use
    // that class for each of these ids.
    target.share = finder.findRequiredViewAsType(source, R.id.top_bar_share, "field 'share'", AppCompatImageView.class);
    target.checkScore = finder.findRequiredViewAsType(source, R.id.checkScore, "field 'checkScore'", AppCompatImageView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.light = finder.findRequiredViewAsType(source, R.id.light, "field 'light'", AppCompatImageView.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", AppCompatTextView.class);
    target.describe = finder.findRequiredViewAsType(source, R.id.describe, "field 'describe'", AppCompatTextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.ivBack = finder.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard is the only protection against double unbinding; the assignments below would
    // otherwise simply repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expandListView = null;
    target.back = null;
    target.answerRight = null;
    target.tvWithTime = null;
    target.overtime = null;
    target.errorAnalysis = null;
    target.allAnalysis = null;
    target.totalCredit = null;
    target.share = null;
    target.checkScore = null;
    target.scrollView = null;
    target.light = null;
    target.topBarTitle = null;
    target.score = null;
    target.describe = null;
    target.animationLoading = null;
    target.ivBack = null;

    // Cleared last, so an exception thrown above could not leave the binding looking already
    // released.
    this.target = null;
  }
}
