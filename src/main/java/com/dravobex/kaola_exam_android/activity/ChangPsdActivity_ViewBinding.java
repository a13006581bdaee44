/*
 * Binds three ClearPsdEditText fields, a change button and a visibility icon from the
 * password-change layout into a ChangPsdActivity, and nulls them again on unbind. The binding
 * attaches no listeners, so the input fields and the button are handled entirely by the activity.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ClearPsdEditText;

public class ChangPsdActivity_ViewBinding<T extends ChangPsdActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups run in field order and the first missing id or type mismatch ends construction with an
   * error naming that field; the activity is left with only the earlier fields set.
   */
  public ChangPsdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etOldPsd = finder.findRequiredViewAsType(source, R.id.etOldPsd, "field 'etOldPsd'", ClearPsdEditText.class);
    target.etPsd1 = finder.findRequiredViewAsType(source, R.id.etPsd1, "field 'etPsd1'", ClearPsdEditText.class);
    target.etPsd2 = finder.findRequiredViewAsType(source, R.id.etPsd2, "field 'etPsd2'", ClearPsdEditText.class);
    target.changePsd = finder.findRequiredViewAsType(source, R.id.changePsd, "field 'changePsd'", AppCompatButton.class);
    target.ivIfvisible = finder.findRequiredViewAsType(source, R.id.ivIfvisible, "field 'ivIfvisible'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOldPsd = null;
    target.etPsd1 = null;
    target.etPsd2 = null;
    target.changePsd = null;
    target.ivIfvisible = null;

    // Dropping the activity reference here is the only state this binding keeps besides the
    // activity's own fields.
    this.target = null;
  }
}
