/*
 * Finds the webView of a PurchaseAgreementActivity layout and stores it in the activity. It also
 * sends debounced clicks on btnArgee to the activity's OnClick. unbind nulls webView, detaches the
 * listener and clears target.
 */
package com.dravobex.kaola_exam_android.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class PurchaseAgreementActivityBinder<T extends PurchaseAgreementActivity> implements Unbinder {
  protected T target;

  /**
   * btnArgee has no field on target, so unbind can only reach it through this reference.
   */
  private View btnArgeeView;

  public PurchaseAgreementActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = finder.findRequiredView(source, R.id.btnArgee, "method 'OnClick'");
    btnArgeeView = view;
    // The listener captures target, and a tap before its posted re-enable step has run is ignored.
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

    target.webView = null;

    // Detaching the listener stops the button from keeping the activity reachable.
    btnArgeeView.setOnClickListener(null);
    btnArgeeView = null;

    this.target = null;
  }
}
