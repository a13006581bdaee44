/*
 * Binds the exam sign-up screen's views into a MockExaminationActivity and releases them in
 * unbind. Most ids are simply looked up and cast into target fields. Only choosePosition and the
 * top-bar back button get debounced listeners, and both forward to the same target.onClick(View).
 * Those two views are also kept privately so unbind can clear their listeners after nulling the
 * target's fields.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class MockExaminationBinding<T extends MockExaminationActivity> implements Unbinder {
  protected T target;

  /**
   * Saved so unbind can detach the listener without reading target.choosePosition, which it has
   * already set to null.
   */
  private View choosePositionView;

  private View backButtonView;

  public MockExaminationBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.enrollment = finder.findRequiredViewAsType(source, R.id.enrollment, "field 'enrollment'", AppCompatTextView.class);
    target.testTime = finder.findRequiredViewAsType(source, R.id.testTime, "field 'testTime'", AppCompatTextView.class);
    // If this id is missing, or the view found is not an AppCompatButton, the Finder throws with
    // this description in its message.
    view = finder.findRequiredView(source, R.id.choosePosition, "field 'choosePosition' and method 'onClick'");
    target.choosePosition = finder.castView(view, R.id.choosePosition, "field 'choosePosition'", AppCompatButton.class);
    choosePositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWhy = finder.findRequiredViewAsType(source, R.id.tvWhy, "field 'tvWhy'", AppCompatTextView.class);
    target.tvReason = finder.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", AppCompatTextView.class);
    target.tvSignEndTime = finder.findRequiredViewAsType(source, R.id.tvSignEndTime, "field 'tvSignEndTime'", AppCompatTextView.class);
    // In this layout the back button is cast to AppCompatTextView and is also stored on target as
    // topBarBackButton.
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSuccess = finder.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", AppCompatImageView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Binding can be released only once; a later call throws instead of working on a cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.enrollment = null;
    target.testTime = null;
    target.choosePosition = null;
    target.tvWhy = null;
    target.tvReason = null;
    target.tvSignEndTime = null;
    target.topBarBackButton = null;
    target.ivSuccess = null;
    target.animationLoading = null;

    // Listeners are cleared after the target fields are nulled, using the private references kept
    // for exactly this step.
    choosePositionView.setOnClickListener(null);
    choosePositionView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    // Clearing target last is what makes the guard at the top reject any further unbind.
    this.target = null;
  }
}
