/*
 * Extends the shared password-form binding with click handling for the visibility toggle, the code
 * request and the register button, all sent to the target's onClick. The superclass constructor
 * runs first. This class then looks up the three views only as click sources and never stores them
 * in target fields. unbind clears the superclass bindings before it detaches these three
 * listeners.
 */
package com.dravobex.kaola_exam_android.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class RegisterSetPsdActivityBinding<T extends RegisterSetPsdActivity> extends SetPsdCommonBinding<T> {
  private View ivIfvisibleView;

  private View getCodeView;

  private View btnRegisterView;

  public RegisterSetPsdActivityBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The "method 'onClick'" description marks a view that is needed only for its listener.
    // Keeping it in ivIfvisibleView lets unbind reach it later.
    view = finder.findRequiredView(source, R.id.ivIfvisible, "method 'onClick'");
    ivIfvisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.getCode, "method 'onClick'");
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRegister, "method 'onClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    ivIfvisibleView.setOnClickListener(null);
    ivIfvisibleView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
