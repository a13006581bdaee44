/*
 * Binds ManagementAddressActivity's list, title, loading and add-address views. Taps on the
 * add-address view and on the top-bar back button both go to the activity's OnClick. The back
 * button gets a listener but no field on target, so only backButtonView holds it. unbind nulls the
 * four target fields, detaches both listeners and clears target. A second call then throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;

public class ManagementAddressActivityUnbinder<T extends ManagementAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener without going through target's field, which it has
   * already nulled by then.
   */
  private View addNewAddressView;

  private View backButtonView;

  public ManagementAddressActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.addNewAddress, "field 'addNewAddress' and method 'OnClick'");
    target.addNewAddress = finder.castView(view, R.id.addNewAddress, "field 'addNewAddress'", DrawableCenterTextView.class);
    addNewAddressView=view;
    addNewAddressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both listeners call the same OnClick, which receives the tapped view and can tell the
        // two apart by it.
        target.OnClick(view);
      }
    });
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    // Looked up only for its click handler. The description names the method, not a field, because
    // nothing on target receives this view.
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "method 'OnClick'");
    backButtonView=view;
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyleView = null;
    target.addNewAddress = null;
    target.topBarTitle = null;
    target.animationLoading = null;

    addNewAddressView.setOnClickListener(null);
    addNewAddressView=null;
    // The back button is released only here, since no target field refers to it.
    backButtonView.setOnClickListener(null);
    backButtonView=null;
    this.target = null;
  }
}
