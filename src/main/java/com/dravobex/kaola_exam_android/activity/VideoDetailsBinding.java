/*
 * Binds a VideoDetailsActivity to its layout. Twenty-three views go into activity fields, and nine
 * views get debounced click listeners that all forward to target.Onclick(View), so that one method
 * must dispatch on the clicked view. The binding keeps its own copies of those nine clickable
 * views. unbind() uses them to remove the listeners after clearing the fields, and nulling target
 * at the end makes any later unbind() throw.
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
import com.dravobex.kaola_exam_android.aliyunview.AliyunVodPlayerView;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.customview.TopDrawableCenterTextView;

public class VideoDetailsBinding<T extends VideoDetailsActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind(); it doubles as the already-unbound flag checked at
   * the top of unbind().
   */
  protected T target;

  /**
   * Each of these mirrors a view whose listener must be detached in unbind(); eight of them equal
   * the matching activity field, while backIconView exists only here.
   */
  private View tryLayoutView;

  private View btnPlayView;

  private View tvCourseProfileView;

  private View tvScheduleCardView;

  private View btnPurchaseView;

  private View btnGetView;

  private View tvIntrduceView;

  private View customerServiceView;

  private View backIconView;

  /**
   * Lookups run top to bottom; a missing id or wrong class throws and aborts binding, so fields
   * bound before the failure stay set and no listener after it is attached.
   */
  public VideoDetailsBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // btnTry is only stored; this binding gives it no click wiring.
    target.btnTry = finder.findRequiredViewAsType(source, R.id.btnTry, "field 'btnTry'", AppCompatTextView.class);
    // Fetched as a plain View first so one lookup serves both the typed field and the listener;
    // the description string names both for the error text.
    view = finder.findRequiredView(source, R.id.tryLayout, "field 'tryLayout' and method 'Onclick'");
    target.tryLayout = finder.castView(view, R.id.tryLayout, "field 'tryLayout'", LinearLayout.class);
    tryLayoutView = view;
    // Clicks pass through the debounce check before reaching Onclick, so a repeated tap before the
    // main thread re-enables clicks is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'Onclick'");
    target.btnPlay = finder.castView(view, R.id.btnPlay, "field 'btnPlay'", AppCompatImageView.class);
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCourseProfile, "field 'tvCourseProfile' and method 'Onclick'");
    target.tvCourseProfile = finder.castView(view, R.id.tvCourseProfile, "field 'tvCourseProfile'", AppCompatTextView.class);
    tvCourseProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvScheduleCard, "field 'tvScheduleCard' and method 'Onclick'");
    target.tvScheduleCard = finder.castView(view, R.id.tvScheduleCard, "field 'tvScheduleCard'", AppCompatTextView.class);
    tvScheduleCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.secondLayout = finder.findRequiredViewAsType(source, R.id.secondLayout, "field 'secondLayout'", RelativeLayout.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // view and viewLine are kept as plain View with no cast, so any view class in the layout is
    // accepted for those ids.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.currentPrice = finder.findRequiredViewAsType(source, R.id.currentPrice, "field 'currentPrice'", AppCompatTextView.class);
    target.originalPrice = finder.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", AppCompatTextView.class);
    target.purchaseNumber = finder.findRequiredViewAsType(source, R.id.purchaseNumber, "field 'purchaseNumber'", AppCompatTextView.class);
    // btnPurchase and btnGet both dispatch to the same Onclick, which must compare the clicked
    // view or its id to tell them apart.
    view = finder.findRequiredView(source, R.id.btnPurchase, "field 'btnPurchase' and method 'Onclick'");
    target.btnPurchase = finder.castView(view, R.id.btnPurchase, "field 'btnPurchase'", AppCompatTextView.class);
    btnPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnGet, "field 'btnGet' and method 'Onclick'");
    target.btnGet = finder.castView(view, R.id.btnGet, "field 'btnGet'", AppCompatTextView.class);
    btnGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.layoutBottom = finder.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.paySucc = finder.findRequiredViewAsType(source, R.id.paySucc, "field 'paySucc'", DrawableCenterTextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llScrollRoot = finder.findRequiredViewAsType(source, R.id.ll_scroll_root, "field 'llScrollRoot'", LinearLayout.class);
    target.aliView = finder.findRequiredViewAsType(source, R.id.aliView, "field 'aliView'", AliyunVodPlayerView.class);
    view = finder.findRequiredView(source, R.id.tvIntrduce, "field 'tvIntrduce' and method 'Onclick'");
    target.tvIntrduce = finder.castView(view, R.id.tvIntrduce, "field 'tvIntrduce'", AppCompatTextView.class);
    tvIntrduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.customerService, "field 'customerService' and method 'Onclick'");
    // customerService must be a TopDrawableCenterTextView, and paySucc above a
    // DrawableCenterTextView; a plain text view at either id makes the cast fail.
    target.customerService = finder.castView(view, R.id.customerService, "field 'customerService'", TopDrawableCenterTextView.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.layoutPrice = finder.findRequiredViewAsType(source, R.id.layoutPrice, "field 'layoutPrice'", LinearLayout.class);
    target.trySeeTime = finder.findRequiredViewAsType(source, R.id.trySeeTime, "field 'trySeeTime'", AppCompatTextView.class);
    // The back icon is looked up only for its click handler, so its error message mentions the
    // method alone and no activity field receives it.
    view = finder.findRequiredView(source, R.id.backIcon, "method 'Onclick'");
    backIconView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all twenty-three activity fields, leaving the activity with no view references from
    // this binding.
    target.btnTry = null;
    target.tryLayout = null;
    target.btnPlay = null;
    target.tvCourseProfile = null;
    target.tvScheduleCard = null;
    target.secondLayout = null;
    target.viewpager = null;
    target.view = null;
    target.currentPrice = null;
    target.originalPrice = null;
    target.purchaseNumber = null;
    target.btnPurchase = null;
    target.btnGet = null;
    target.layoutBottom = null;
    target.paySucc = null;
    target.animationLoading = null;
    target.viewLine = null;
    target.llScrollRoot = null;
    target.aliView = null;
    target.tvIntrduce = null;
    target.customerService = null;
    target.layoutPrice = null;
    target.trySeeTime = null;

    // Removing each listener breaks the view-to-listener-to-activity chain, since every anonymous
    // listener captured the final target.
    tryLayoutView.setOnClickListener(null);
    tryLayoutView = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    tvCourseProfileView.setOnClickListener(null);
    tvCourseProfileView = null;
    tvScheduleCardView.setOnClickListener(null);
    tvScheduleCardView = null;
    btnPurchaseView.setOnClickListener(null);
    btnPurchaseView = null;
    btnGetView.setOnClickListener(null);
    btnGetView = null;
    tvIntrduceView.setOnClickListener(null);
    tvIntrduceView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;

    // Set last; without it, a second unbind() would pass the check and call setOnClickListener on
    // the already-nulled tryLayoutView.
    this.target = null;
  }
}
