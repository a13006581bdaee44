/*
 * Binds two text views and the btnReady button of a ZhenTiReadyActivity from source into its
 * fields, and nulls them again in unbind. btnReady is bound as a field only, with no listener
 * attached here, so unbind has no listener to remove. A second unbind throws
 * IllegalStateException.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ZhenTiReadyActivityBinding<T extends ZhenTiReadyActivity> implements Unbinder {
  protected T target;

  public ZhenTiReadyActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.describe = finder.findRequiredViewAsType(source, R.id.describe, "field 'describe'", AppCompatTextView.class);
    target.timeLimitDescribe = finder.findRequiredViewAsType(source, R.id.timeLimitDescribe, "field 'timeLimitDescribe'", AppCompatTextView.class);
    target.btnReady = finder.findRequiredViewAsType(source, R.id.btnReady, "field 'btnReady'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a repeat unbind, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.describe = null;
    target.timeLimitDescribe = null;
    target.btnReady = null;

    this.target = null;
  }
}
