/*
 * Connects a ZhenTiSchoolReportActivity to its layout. The constructor pulls fourteen views from
 * source into the activity's fields and routes clicks on six views to the activity's single
 * onClick through debouncing listeners. checkScore and errorAnalysis are both fields and click
 * sources, while top_bar_share, the back button, allAnalysis and tryAgain get only a listener.
 * Every clickable view is also stored in a private field, because unbind must detach all six
 * listeners after clearing the activity's fields and before dropping target.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.customview.MyScrollView;

public class ZhenTiSchoolReportActivityBinding<T extends ZhenTiSchoolReportActivity> implements Unbinder {
  protected T target;

  /**
   * One private reference per clickable view. unbind needs these because four of the views have no
   * field on the activity and the other two are nulled there first.
   */
  private View viewCheckScore;

  private View viewErrorAnalysis;

  private View viewTopBarShare;

  private View viewTopBarBackButton;

  private View viewAllAnalysis;

  private View viewTryAgain;

  public ZhenTiSchoolReportActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.expandListView = finder.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", ExpandableListView.class);
    // The layout id is headlayout but the field is headLayout. The quoted text names the field, so
    // an error for a missing view points at headLayout.
    target.headLayout = finder.findRequiredViewAsType(source, R.id.headlayout, "field 'headLayout'", RelativeLayout.class);
    target.answerRight = finder.findRequiredViewAsType(source, R.id.answerRight, "field 'answerRight'", AppCompatTextView.class);
    // tvWithTime is bound from the totalTime id, so renaming that id in the layout breaks this
    // field.
    target.tvWithTime = finder.findRequiredViewAsType(source, R.id.totalTime, "field 'tvWithTime'", AppCompatTextView.class);
    target.getCredit = finder.findRequiredViewAsType(source, R.id.getCredit, "field 'getCredit'", AppCompatTextView.class);
    // Any missing or mistyped view throws IllegalStateException here. The bindings made so far
    // stay in place, and the caller receives no binding object whose unbind could clear them.
    view = finder.findRequiredView(source, R.id.checkScore, "field 'checkScore' and method 'onClick'");
    target.checkScore = finder.castView(view, R.id.checkScore, "field 'checkScore'", AppCompatTextView.class);
    viewCheckScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // scrollView must be the app's MyScrollView, not a plain ScrollView, or the type check throws.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.errorAnalysis, "field 'errorAnalysis' and method 'onClick'");
    // errorAnalysis is cast to DrawableCenterTextView, while the uncast view gets the listener.
    target.errorAnalysis = finder.castView(view, R.id.errorAnalysis, "field 'errorAnalysis'", DrawableCenterTextView.class);
    viewErrorAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewBg is taken without a type check, so any View works.
    target.viewBg = finder.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.rightPercent = finder.findRequiredViewAsType(source, R.id.rightPercent, "field 'rightPercent'", AppCompatTextView.class);
    // Looked up only for its click, so the activity gets no field for top_bar_share.
    view = finder.findRequiredView(source, R.id.top_bar_share, "method 'onClick'");
    viewTopBarShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "method 'onClick'");
    viewTopBarBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.allAnalysis, "method 'onClick'");
    viewAllAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tryAgain, "method 'onClick'");
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onClick, which has to tell the views apart by v. Because
        // the debounce is shared, a quick tap on a second button right after the first is dropped
        // as well.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first ends with target set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expandListView = null;
    target.headLayout = null;
    target.answerRight = null;
    target.tvWithTime = null;
    target.getCredit = null;
    target.checkScore = null;
    target.scrollView = null;
    target.topBarTitle = null;
    target.score = null;
    target.errorAnalysis = null;
    target.viewBg = null;
    target.banner = null;
    target.animationLoading = null;
    target.rightPercent = null;

    // Listeners are removed through the private references, since the four listener-only views
    // were never stored on target.
    viewCheckScore.setOnClickListener(null);
    viewCheckScore = null;
    viewErrorAnalysis.setOnClickListener(null);
    viewErrorAnalysis = null;
    viewTopBarShare.setOnClickListener(null);
    viewTopBarShare = null;
    viewTopBarBackButton.setOnClickListener(null);
    viewTopBarBackButton = null;
    viewAllAnalysis.setOnClickListener(null);
    viewAllAnalysis = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;

    this.target = null;
  }
}
