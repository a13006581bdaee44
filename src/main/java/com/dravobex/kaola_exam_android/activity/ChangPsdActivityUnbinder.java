/*
 * Looks up the password-change screen's three password fields, its submit button and an image view
 * by ID and stores them in the activity's fields; unbind later nulls every one of them and drops
 * the held activity.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ClearPsdEditText;

public class ChangPsdActivityUnbinder<T extends ChangPsdActivity> implements Unbinder {
  protected T target;

  public ChangPsdActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the ID is missing
    // from the layout or the view is not of the given class.
    target.etOldPsd = finder.findRequiredViewAsType(source, R.id.etOldPsd, "field 'etOldPsd'", ClearPsdEditText.class);
    target.etPsd1 = finder.findRequiredViewAsType(source, R.id.etPsd1, "field 'etPsd1'", ClearPsdEditText.class);
    target.etPsd2 = finder.findRequiredViewAsType(source, R.id.etPsd2, "field 'etPsd2'", ClearPsdEditText.class);
    target.changePsd = finder.findRequiredViewAsType(source, R.id.changePsd, "field 'changePsd'", AppCompatButton.class);
    target.ivIfvisible = finder.findRequiredViewAsType(source, R.id.ivIfvisible, "field 'ivIfvisible'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOldPsd = null;
    target.etPsd1 = null;
    target.etPsd2 = null;
    target.changePsd = null;
    target.ivIfvisible = null;

    this.target = null;
  }
}
