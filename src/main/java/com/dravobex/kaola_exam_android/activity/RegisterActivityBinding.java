/*
 * Binds the registration screen's views into a RegisterActivity and routes clicks on the register
 * button and the agreement text to its onClick. The constructor finds each view by resource id in
 * source through the Finder, which throws at the first view that is missing or has the wrong type.
 * unbind later reverses every assignment. The two clickable views are also kept in private fields
 * so that unbind can detach their listeners, and unbind may be called only once.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.InsetFrameLayout;

public class RegisterActivityBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * cleared.
   */
  protected T target;

  private View btnRegisterView;

  private View tvAgreementView;

  public RegisterActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    View view;
    // The view is found once as a plain View and then cast, so the same object fills the field and
    // carries the listener. The description string names both uses in any lookup error.
    view = finder.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btnRegister, "field 'btnRegister'", AppCompatButton.class);
    btnRegisterView = view;
    // Both listeners call the same target.onClick, and the clicked View they pass is the only
    // thing that tells the register button apart from the agreement text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = finder.castView(view, R.id.tvAgreement, "field 'tvAgreement'", AppCompatTextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mainLl = finder.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", InsetFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // On a second call target is already null, so this throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.btnRegister = null;
    target.tvAgreement = null;
    target.scrollView = null;
    target.mainLl = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;

    this.target = null;
  }
}
