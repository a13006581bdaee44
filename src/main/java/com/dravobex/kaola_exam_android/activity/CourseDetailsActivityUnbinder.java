/*
 * Connects the course-details screen's layout to its activity with Butter Knife: the constructor
 * stores 29 views in the activity's fields and routes clicks from nine views to the activity's
 * single Onclick method, and unbind reverses both. Clickable views are also kept in this object's
 * own fields, because the back icon has no activity field and because the listeners must be
 * removed after the activity's fields are cleared. Unbind may run only once after construction.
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

public class CourseDetailsActivityUnbinder<T extends CourseDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Raw references to each view that gets a click listener, held so unbind can detach the
   * listeners; tryLayoutView is the same object stored in target.tryLayout before the cast.
   */
  private View tryLayoutView;

  private View btnPlayView;

  private View tvCourseProfileView;

  private View tvScheduleCardView;

  private View btnPurchaseView;

  private View tvIntrduceView;

  private View customerServiceView;

  private View btnGetView;

  /**
   * The back icon is bound only for its click, so this field is the sole reference to it.
   */
  private View backIconView;

  /**
   * target is final because each anonymous listener below captures it; those listeners keep the
   * activity reachable until unbind detaches them.
   */
  public CourseDetailsActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every clickable view: each is first found untyped so the same reference can take
    // the listener, then cast for the activity's field.
    View view;
    target.btnTry = finder.findRequiredViewAsType(source, R.id.btnTry, "field 'btnTry'", AppCompatTextView.class);
    // The description string only feeds the error raised when the ID is absent; castView on the
    // next line raises one if the view is not a LinearLayout.
    view = finder.findRequiredView(source, R.id.tryLayout, "field 'tryLayout' and method 'Onclick'");
    target.tryLayout = finder.castView(view, R.id.tryLayout, "field 'tryLayout'", LinearLayout.class);
    tryLayoutView = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread has run the
    // re-enable step posted by the previous one, so a quick double tap calls Onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor passes the clicked view to the one Onclick method,
        // which therefore has to branch on which view v is.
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
    // Two targets, view and viewLine, are bound as plain View with no cast, so any view type at
    // these IDs is accepted.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.currentPrice = finder.findRequiredViewAsType(source, R.id.currentPrice, "field 'currentPrice'", AppCompatTextView.class);
    target.originalPrice = finder.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", AppCompatTextView.class);
    target.purchaseNumber = finder.findRequiredViewAsType(source, R.id.purchaseNumber, "field 'purchaseNumber'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.btnPurchase, "field 'btnPurchase' and method 'Onclick'");
    target.btnPurchase = finder.castView(view, R.id.btnPurchase, "field 'btnPurchase'", AppCompatTextView.class);
    btnPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.layoutBottom = finder.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.paySucc = finder.findRequiredViewAsType(source, R.id.paySucc, "field 'paySucc'", DrawableCenterTextView.class);
    target.tvSpeed1 = finder.findRequiredViewAsType(source, R.id.tvSpeed1, "field 'tvSpeed1'", AppCompatTextView.class);
    target.tvSpeed2 = finder.findRequiredViewAsType(source, R.id.tvSpeed2, "field 'tvSpeed2'", AppCompatTextView.class);
    target.tvSpeed3 = finder.findRequiredViewAsType(source, R.id.tvSpeed3, "field 'tvSpeed3'", AppCompatTextView.class);
    target.tvSpeed4 = finder.findRequiredViewAsType(source, R.id.tvSpeed4, "field 'tvSpeed4'", AppCompatTextView.class);
    target.tvSpeed5 = finder.findRequiredViewAsType(source, R.id.tvSpeed5, "field 'tvSpeed5'", AppCompatTextView.class);
    target.layoutSpeed = finder.findRequiredViewAsType(source, R.id.layoutSpeed, "field 'layoutSpeed'", LinearLayout.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llScrollRoot = finder.findRequiredViewAsType(source, R.id.ll_scroll_root, "field 'llScrollRoot'", LinearLayout.class);
    // aliView must be an AliyunVodPlayerView in the layout, or the type check inside the lookup
    // throws.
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
    view = finder.findRequiredView(source, R.id.btnGet, "field 'btnGet' and method 'Onclick'");
    target.btnGet = finder.castView(view, R.id.btnGet, "field 'btnGet'", AppCompatTextView.class);
    btnGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // Its description names only the method, so a missing backIcon ID still fails binding just
    // like the field lookups.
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
    // target is null only after a completed unbind, so a second call throws here before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to the views; it does not detach
    // listeners, which the block below handles.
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
    target.layoutBottom = null;
    target.paySucc = null;
    target.tvSpeed1 = null;
    target.tvSpeed2 = null;
    target.tvSpeed3 = null;
    target.tvSpeed4 = null;
    target.tvSpeed5 = null;
    target.layoutSpeed = null;
    target.animationLoading = null;
    target.viewLine = null;
    target.llScrollRoot = null;
    target.aliView = null;
    target.tvIntrduce = null;
    target.customerService = null;
    target.layoutPrice = null;
    target.trySeeTime = null;
    target.btnGet = null;

    // Each listener captured target, so detaching it is what breaks the view-to-activity
    // reference; the stored views are used here because the matching activity fields are already
    // null.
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
    tvIntrduceView.setOnClickListener(null);
    tvIntrduceView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    btnGetView.setOnClickListener(null);
    btnGetView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;

    // Clearing target marks this binder as used, which is what the guard above checks.
    this.target = null;
  }
}
