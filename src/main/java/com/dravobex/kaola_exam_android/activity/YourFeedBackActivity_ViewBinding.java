/*
 * Binds fourteen views of the YourFeedBackActivity screen into the activity's fields by id, and
 * nulls all of them on unbind. The bound views are layouts, text views, image views, an edit field
 * and a button. No click listeners are attached here; the binding only sets and clears field
 * references. The constructor must run against an inflated layout, and unbind may be called once.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomLinearLayout;

public class YourFeedBackActivity_ViewBinding<T extends YourFeedBackActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind, then null. That null value is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Lookups run in declaration order. The first missing or wrongly typed id throws out of the
   * constructor, so no Unbinder is returned for the fields that were already assigned before it.
   */
  public YourFeedBackActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgLayout = finder.findRequiredViewAsType(source, R.id.imgLayout, "field 'imgLayout'", LinearLayout.class);
    // voiceBtnLayout is requested as the project's CustomLinearLayout. The layout must declare
    // that class for this id; a plain LinearLayout would fail the type check.
    target.voiceBtnLayout = finder.findRequiredViewAsType(source, R.id.voiceBtnLayout, "field 'voiceBtnLayout'", CustomLinearLayout.class);
    target.voiceFinishLayout = finder.findRequiredViewAsType(source, R.id.voiceFinishLayout, "field 'voiceFinishLayout'", LinearLayout.class);
    target.text1 = finder.findRequiredViewAsType(source, R.id.text1, "field 'text1'", AppCompatTextView.class);
    target.text2 = finder.findRequiredViewAsType(source, R.id.text2, "field 'text2'", AppCompatTextView.class);
    target.playVoice = finder.findRequiredViewAsType(source, R.id.playVoice, "field 'playVoice'", AppCompatImageView.class);
    target.voiceTime = finder.findRequiredViewAsType(source, R.id.voiceTime, "field 'voiceTime'", AppCompatTextView.class);
    target.playVoiceLayout = finder.findRequiredViewAsType(source, R.id.playVoiceLayout, "field 'playVoiceLayout'", LinearLayout.class);
    target.deleteVoice = finder.findRequiredViewAsType(source, R.id.deleteVoice, "field 'deleteVoice'", AppCompatImageView.class);
    target.textCount = finder.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", AppCompatTextView.class);
    target.etFeedBack = finder.findRequiredViewAsType(source, R.id.etFeedBack, "field 'etFeedBack'", EditText.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    target.btnFeekBack = finder.findRequiredViewAsType(source, R.id.btnFeekBack, "field 'btnFeekBack'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local, so the null check and the clearing below act on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLayout = null;
    target.voiceBtnLayout = null;
    target.voiceFinishLayout = null;
    target.text1 = null;
    target.text2 = null;
    target.playVoice = null;
    target.voiceTime = null;
    target.playVoiceLayout = null;
    target.deleteVoice = null;
    target.textCount = null;
    target.etFeedBack = null;
    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.btnFeekBack = null;

    // Clearing target last makes any later unbind throw instead of quietly nulling the fields
    // again.
    this.target = null;
  }
}
