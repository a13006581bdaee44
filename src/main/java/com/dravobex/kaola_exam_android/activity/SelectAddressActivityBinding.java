/*
 * Binds an address list screen: a RecyclerView, an add-address button, a loading area, the top bar
 * title and a right-hand top bar action. Clicks on the add button, the right action and the back
 * button all reach the target's OnClick. The back button is only a click source and is not stored
 * in a target field, while the other two are both fields and listener hosts. unbind nulls the five
 * target fields, detaches the three listeners and marks the binding cleared.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;

public class SelectAddressActivityBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  private View addNewAddressView;

  private View tvRightView;

  private View topBarBackButtonView;

  public SelectAddressActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.addNewAddress, "field 'addNewAddress' and method 'OnClick'");
    // addNewAddress must be a DrawableCenterTextView in the layout, because castView checks the
    // custom type.
    target.addNewAddress = finder.castView(view, R.id.addNewAddress, "field 'addNewAddress'", DrawableCenterTextView.class);
    addNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Lookups are interleaved with listener setup, so each view is bound in the order its field or
    // handler appears, not with the clickable views grouped together.
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'OnClick'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'", AppCompatTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    // The back button is bound only for its click, so the activity has no field for it.
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "method 'OnClick'");
    topBarBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyleView = null;
    target.addNewAddress = null;
    target.animationLoading = null;
    target.tvRight = null;
    target.topBarTitle = null;

    addNewAddressView.setOnClickListener(null);
    addNewAddressView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    // Only three listeners are removed against five nulled fields: the back button was never a
    // field, and recyleView, animationLoading and topBarTitle have no listener.
    topBarBackButtonView.setOnClickListener(null);
    topBarBackButtonView = null;

    this.target = null;
  }
}
