/*
 * Binds an InformationFragment's WebView, a back text view, a close image, a text view and a
 * no-network layout to its fields through Butter Knife's Finder. Clicks on back and close go to
 * the fragment's Onclick method. unbind nulls the five fields, detaches the two listeners and then
 * clears target, so it can run only once.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class InformationFragmentBinding<T extends InformationFragment> implements Unbinder {
  protected T target;

  /**
   * This and closeView keep the clickable views so unbind can detach their listeners after the
   * fragment fields are nulled.
   */
  private View backView;

  private View closeView;

  public InformationFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The description names the method Onclick as declared on the fragment; Finder uses it in the
    // error if back is missing.
    View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'Onclick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", AppCompatTextView.class);

    backView = view;
    // Both listeners debounce rapid taps and forward the clicked view, so Onclick receives either
    // back or close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'Onclick'");
    target.close = finder.castView(view, R.id.close, "field 'close'", AppCompatImageView.class);

    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    target.noNetLoadingLayout = finder.findRequiredViewAsType(source, R.id.no_net_loading_layout, "field 'noNetLoadingLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.back = null;
    target.close = null;
    target.text = null;
    target.noNetLoadingLayout = null;

    // Removing the listeners drops their captured reference to target, so the views no longer keep
    // the fragment reachable.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
