/*
 * Binds OrderConfirmActivity's order, price, address and payment-state views from a source through
 * a ButterKnife Finder. Clicks on addTAddress, btnPurchase and addressLayout go through debounced
 * listeners to the activity's OnClick. Those three views are cast into activity fields and also
 * kept raw in binder fields. unbind nulls the fourteen activity fields, uses the raw fields to
 * remove the listeners and then drops the target; calling it again throws IllegalStateException.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;

public class OrderConfirmActivityBinder<T extends com.dravobex.kaola_exam_android.activity.OrderConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * Raw views kept for listener removal; they stay usable after unbind has nulled the matching
   * activity fields.
   */
  private View addTAddressView;

  private View btnPurchaseView;

  private View addressLayoutView;

  /**
   * Lookups run top to bottom. A missing id or wrong type throws IllegalStateException with the
   * quoted description, leaving in place the fields and listeners assigned before the failing
   * line.
   */
  public OrderConfirmActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", AppCompatTextView.class);
    target.coursesTitle = finder.findRequiredViewAsType(source, R.id.coursesTitle, "field 'coursesTitle'", AppCompatTextView.class);
    target.classHour = finder.findRequiredViewAsType(source, R.id.classHour, "field 'classHour'", AppCompatTextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", AppCompatTextView.class);
    // Looked up once and cast afterwards, so the field and the listener share one View; castView
    // fails if addTAddress is not a DrawableCenterTextView.
    view = finder.findRequiredView(source, R.id.addTAddress, "field 'addTAddress' and method 'OnClick'");
    target.addTAddress = finder.castView(view, R.id.addTAddress, "field 'addTAddress'", DrawableCenterTextView.class);
    addTAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", AppCompatTextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", AppCompatTextView.class);
    target.currentPrice = finder.findRequiredViewAsType(source, R.id.currentPrice, "field 'currentPrice'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.btnPurchase, "field 'btnPurchase' and method 'OnClick'");
    target.btnPurchase = finder.castView(view, R.id.btnPurchase, "field 'btnPurchase'", AppCompatTextView.class);
    btnPurchaseView = view;
    // A second tap that lands before the re-enable posted by the first click has run is dropped,
    // so OnClick sees one purchase click for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'OnClick'");
    target.addressLayout = finder.castView(view, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // tv2 and payFail are bound as fields only; this binder attaches no listener to them.
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    target.payFail = finder.findRequiredViewAsType(source, R.id.payFail, "field 'payFail'", DrawableCenterTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrder = null;
    target.coursesTitle = null;
    target.classHour = null;
    target.price = null;
    target.addTAddress = null;
    target.animationLoading = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.currentPrice = null;
    target.btnPurchase = null;
    target.addressLayout = null;
    target.tv2 = null;
    target.payFail = null;

    // The listeners hold the constructor's final target, so they are removed here to stop the
    // views keeping the activity reachable once this.target is cleared.
    addTAddressView.setOnClickListener(null);
    addTAddressView = null;
    btnPurchaseView.setOnClickListener(null);
    btnPurchaseView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;

    this.target = null;
  }
}
