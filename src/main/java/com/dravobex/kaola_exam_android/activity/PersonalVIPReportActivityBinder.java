/*
 * Finds nineteen views of a PersonalVIPReportActivity layout by id and stores them in the
 * activity's fields. Clicks on six views are sent to the activity's Onclick. Four of the clickable
 * views also get a field on target. The back button and btnFeekBack are bound only for their
 * clicks and kept just in this binder. unbind nulls every field, detaches all six listeners and
 * then clears target, so it works only once.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;

public class PersonalVIPReportActivityBinder<T extends PersonalVIPReportActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields exist so unbind can reach each clickable view; the last two have no
   * counterpart on target.
   */
  private View gotoPractiseView;

  private View tvLeaningRecoreView;

  private View tvRankingView;

  private View renewView;

  private View backButtonView;

  private View feedBackView;

  public PersonalVIPReportActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.xuefenbg = finder.findRequiredViewAsType(source, R.id.xuefenbg, "field 'xuefenbg'", AppCompatImageView.class);
    target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", AppCompatTextView.class);
    target.defeat = finder.findRequiredViewAsType(source, R.id.defeat, "field 'defeat'", AppCompatTextView.class);
    target.layoutNoPractise = finder.findRequiredViewAsType(source, R.id.layoutNoPractise, "field 'layoutNoPractise'", LinearLayout.class);
    // The description string is only used in the exception message when the id is missing or
    // castView fails.
    view = finder.findRequiredView(source, R.id.gotoPractise, "field 'gotoPractise' and method 'Onclick'");
    target.gotoPractise = finder.castView(view, R.id.gotoPractise, "field 'gotoPractise'", AppCompatTextView.class);
    gotoPractiseView = view;
    // Each listener captures target and is debounced, so a second tap before the posted re-enable
    // step has run is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler here is Onclick, and the call must match the activity's method name exactly
        // or this binder stops compiling.
        target.Onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLeaningRecore, "field 'tvLeaningRecore' and method 'Onclick'");
    target.tvLeaningRecore = finder.castView(view, R.id.tvLeaningRecore, "field 'tvLeaningRecore'", AppCompatTextView.class);
    tvLeaningRecoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRanking, "field 'tvRanking' and method 'Onclick'");
    target.tvRanking = finder.castView(view, R.id.tvRanking, "field 'tvRanking'", AppCompatTextView.class);
    tvRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.secondLayout = finder.findRequiredViewAsType(source, R.id.secondLayout, "field 'secondLayout'", RelativeLayout.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The id ll_scroll_root and the field llScrollRoot are named differently, so renaming either
    // one means updating this line.
    target.llScrollRoot = finder.findRequiredViewAsType(source, R.id.ll_scroll_root, "field 'llScrollRoot'", RelativeLayout.class);
    target.vipBg = finder.findRequiredViewAsType(source, R.id.vip_bg, "field 'vipBg'", AppCompatImageView.class);
    target.endTime = finder.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.renew, "field 'renew' and method 'Onclick'");
    target.renew = finder.castView(view, R.id.renew, "field 'renew'", AppCompatTextView.class);
    renewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    // viewLine is fetched untyped, so it is a plain View and no cast can fail.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.reLayout = finder.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", RelativeLayout.class);
    target.payRepone = finder.findRequiredViewAsType(source, R.id.payRepone, "field 'payRepone'", DrawableCenterTextView.class);
    target.ivKaola = finder.findRequiredViewAsType(source, R.id.ivKaola, "field 'ivKaola'", AppCompatImageView.class);
    // The back button has no field on target; binding it only for its click still requires the id
    // to exist in the layout.
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "method 'Onclick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // The id btnFeekBack is stored as feedBackView; unbind relies on this field to detach its
    // listener.
    view = finder.findRequiredView(source, R.id.btnFeekBack, "method 'Onclick'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The local copy and null check make a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All nineteen fields are nulled so the activity no longer holds the view tree.
    target.time = null;
    target.xuefenbg = null;
    target.score = null;
    target.defeat = null;
    target.layoutNoPractise = null;
    target.gotoPractise = null;
    target.tvLeaningRecore = null;
    target.tvRanking = null;
    target.secondLayout = null;
    target.viewpager = null;
    target.llScrollRoot = null;
    target.vipBg = null;
    target.endTime = null;
    target.renew = null;
    target.animationLoading = null;
    target.viewLine = null;
    target.reLayout = null;
    target.payRepone = null;
    target.ivKaola = null;

    // Listeners are removed because each one keeps target reachable from its view.
    gotoPractiseView.setOnClickListener(null);
    gotoPractiseView = null;
    tvLeaningRecoreView.setOnClickListener(null);
    tvLeaningRecoreView = null;
    tvRankingView.setOnClickListener(null);
    tvRankingView = null;
    renewView.setOnClickListener(null);
    renewView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;

    // Nulling target last marks the bindings as cleared.
    this.target = null;
  }
}
