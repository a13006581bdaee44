/*
 * Binds the score report screen's views into a MockExamSchoolReportActivity and wires its click
 * handlers, then releases them all again in unbind. The constructor looks up each view in source
 * by resource id and assigns the typed view to a field on target. Four views (share,
 * errorAnalysis, allAnalysis and the top-bar back button) also get a debounced listener that
 * forwards to target.onClick(View), so that method must tell them apart by view id. The binding
 * keeps its own reference to each clickable view, so unbind can detach those listeners after the
 * target's fields have been nulled.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.customview.CustomExpandableListView;
import com.dravobex.kaola_exam_android.customview.MyScrollView;

/**
 * Holds the target while bound; unbind sets it to null, and that null is how a second unbind call
 * is detected.
 */
public class MockExamSchoolReportBinding<T extends MockExamSchoolReportActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in target.share.
   */
  private View shareView;

  private View errorAnalysisView;

  private View allAnalysisView;

  /**
   * The back button has no field on the activity, so this is the only reference through which its
   * listener can later be removed.
   */
  private View backButtonView;

  /**
   * Any lookup whose id is absent from source makes the Finder throw, with the quoted description
   * in its message, so the layout must contain every id used here.
   */
  public MockExamSchoolReportBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the untyped
    // View is also needed to attach the click listener.
    view = finder.findRequiredView(source, R.id.top_bar_share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.top_bar_share, "field 'share'", AppCompatTextView.class);
    shareView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has been handled, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", AppCompatTextView.class);
    target.headlayout = finder.findRequiredViewAsType(source, R.id.headlayout, "field 'headlayout'", RelativeLayout.class);
    target.layout3 = finder.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", AppCompatTextView.class);
    target.expandListView = finder.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", CustomExpandableListView.class);
    view = finder.findRequiredView(source, R.id.errorAnalysis, "field 'errorAnalysis' and method 'onClick'");
    target.errorAnalysis = finder.castView(view, R.id.errorAnalysis, "field 'errorAnalysis'", AppCompatTextView.class);
    errorAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.allAnalysis, "field 'allAnalysis' and method 'onClick'");
    target.allAnalysis = finder.castView(view, R.id.allAnalysis, "field 'allAnalysis'", AppCompatTextView.class);
    allAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutBottom = finder.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.light = finder.findRequiredViewAsType(source, R.id.light, "field 'light'", AppCompatImageView.class);
    target.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", AppCompatTextView.class);
    target.totalCredit = finder.findRequiredViewAsType(source, R.id.totalCredit, "field 'totalCredit'", AppCompatTextView.class);
    target.getCredit = finder.findRequiredViewAsType(source, R.id.getCredit, "field 'getCredit'", AppCompatTextView.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // viewBg is bound as a plain View, so no cast takes place and no type check is done.
    target.viewBg = finder.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    // Described only as "method 'onClick'", because this view fills no field and is used only for
    // its click listener.
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "method 'onClick'");
    backButtonView = view;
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
    // A second call, or a call after binding was cleared, fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.share = null;
    target.score = null;
    target.headlayout = null;
    target.layout3 = null;
    target.expandListView = null;
    target.errorAnalysis = null;
    target.allAnalysis = null;
    target.layoutBottom = null;
    target.scrollView = null;
    target.light = null;
    target.tvTimes = null;
    target.totalCredit = null;
    target.getCredit = null;
    target.banner = null;
    target.viewBg = null;
    target.topBarTitle = null;
    target.animationLoading = null;

    // Detaching the listeners matters because each anonymous listener captures target, and a view
    // that outlives the activity would otherwise keep it reachable.
    shareView.setOnClickListener(null);
    shareView = null;
    errorAnalysisView.setOnClickListener(null);
    errorAnalysisView = null;
    allAnalysisView.setOnClickListener(null);
    allAnalysisView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
