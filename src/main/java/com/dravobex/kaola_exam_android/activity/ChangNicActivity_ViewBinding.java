/*
 * Binds the nickname-change screen's edit field, save button and top-bar title and back button to
 * fields of a ChangNicActivity, and clears them again on unbind. No listeners are registered, so
 * clicks must be wired up by the activity itself.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ClearEditText;

public class ChangNicActivity_ViewBinding<T extends ChangNicActivity> implements Unbinder {
  protected T target;

  /**
   * Each view is required and cast to the field's type, so construction fails if the layout lacks
   * an id or holds a different widget class.
   */
  public ChangNicActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etNic = finder.findRequiredViewAsType(source, R.id.et_nic, "field 'etNic'", ClearEditText.class);
    target.save = finder.findRequiredViewAsType(source, R.id.save, "field 'save'", AppCompatButton.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    // topBarBackButton is cast to AppCompatTextView here, so the back button in this layout has to
    // be a text view even where other screens use an image view under the same id.
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, once target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNic = null;
    target.save = null;
    target.topBarTitle = null;
    target.topBarBackButton = null;

    this.target = null;
  }
}
