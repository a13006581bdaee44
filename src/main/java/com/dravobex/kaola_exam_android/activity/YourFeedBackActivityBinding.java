/*
 * Binds the views of a YourFeedBackActivity from source into its fields, including an EditText, a
 * CustomLinearLayout and several text and image views. It then wires the back button and
 * btnFeekBack to the activity's onClick through debouncing listeners. Only these two views get
 * listeners. The others, such as playVoice and deleteVoice, are bound as fields with no listener
 * here. unbind nulls every field, detaches both listeners through the private references and
 * clears target, and it throws if called again.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomLinearLayout;

public class YourFeedBackActivityBinding<T extends YourFeedBackActivity> implements Unbinder {
  protected T target;

  private View viewTopBarBackButton;

  /**
   * Holds the btnFeekBack view for unbind, which removes its listener and then drops this
   * reference.
   */
  private View viewBtnFeekBack;

  public YourFeedBackActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imgLayout = finder.findRequiredViewAsType(source, R.id.imgLayout, "field 'imgLayout'", LinearLayout.class);
    // voiceBtnLayout must be a CustomLinearLayout in the layout. A plain LinearLayout under this
    // id fails the type check and throws IllegalStateException.
    target.voiceBtnLayout = finder.findRequiredViewAsType(source, R.id.voiceBtnLayout, "field 'voiceBtnLayout'", CustomLinearLayout.class);
    target.voiceFinishLayout = finder.findRequiredViewAsType(source, R.id.voiceFinishLayout, "field 'voiceFinishLayout'", LinearLayout.class);
    target.text1 = finder.findRequiredViewAsType(source, R.id.text1, "field 'text1'", AppCompatTextView.class);
    target.text2 = finder.findRequiredViewAsType(source, R.id.text2, "field 'text2'", AppCompatTextView.class);
    target.playVoice = finder.findRequiredViewAsType(source, R.id.playVoice, "field 'playVoice'", AppCompatImageView.class);
    target.voiceTime = finder.findRequiredViewAsType(source, R.id.voiceTime, "field 'voiceTime'", AppCompatTextView.class);
    target.playVoiceLayout = finder.findRequiredViewAsType(source, R.id.playVoiceLayout, "field 'playVoiceLayout'", LinearLayout.class);
    target.deleteVoice = finder.findRequiredViewAsType(source, R.id.deleteVoice, "field 'deleteVoice'", AppCompatImageView.class);
    target.textCount = finder.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", AppCompatTextView.class);
    // etFeedBack is bound as EditText, so any EditText subclass in the layout passes the check.
    target.etFeedBack = finder.findRequiredViewAsType(source, R.id.etFeedBack, "field 'etFeedBack'", EditText.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    // One lookup serves both the field and the click source: the view is cast to AppCompatTextView
    // for the field, and the uncast reference gets the listener.
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    viewTopBarBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnFeekBack, "field 'btnFeekBack' and method 'onClick'");
    // btnFeekBack must be an AppCompatButton, otherwise castView throws IllegalStateException
    // naming the field.
    target.btnFeekBack = finder.castView(view, R.id.btnFeekBack, "field 'btnFeekBack'", AppCompatButton.class);
    viewBtnFeekBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views reach the same onClick, which has to tell them apart by v. The
        // debounce drops a repeated tap that lands before clicks are re-enabled.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, since the first ends by setting target to null.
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

    // By this point the activity's fields are already null, so the listeners are detached through
    // the private references instead.
    viewTopBarBackButton.setOnClickListener(null);
    viewTopBarBackButton = null;
    viewBtnFeekBack.setOnClickListener(null);
    viewBtnFeekBack = null;

    this.target = null;
  }
}
