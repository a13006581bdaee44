/*
 * ButterKnife binding for AboutUsActivity. The constructor looks up each required view in source
 * and stores it in a field of the target. It also gives updateCheckLayout and opinionFeedback
 * debounced click listeners that both forward to target.onClick. unbind clears those fields and
 * listeners and drops the target, so it may be called only once per binding.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the updateCheckLayout view so unbind can remove its click listener after the target
   * field is cleared.
   */
  private View view2131689594;

  /**
   * Keeps the opinionFeedback view for the same reason.
   */
  private View view2131689596;

  public AboutUsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.appVersion = finder.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersion'", AppCompatTextView.class);
    target.appVersionInfo = finder.findRequiredViewAsType(source, R.id.appVersionInfo, "field 'appVersionInfo'", AppCompatTextView.class);
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // in that error.
    view = finder.findRequiredView(source, R.id.updateCheckLayout, "field 'updateCheckLayout' and method 'onClick'");
    target.updateCheckLayout = finder.castView(view, R.id.updateCheckLayout, "field 'updateCheckLayout'", LinearLayout.class);
    view2131689594 = view;
    // The debouncing listener ignores a click that comes too soon after the last one. Both views
    // call the same target.onClick, so the activity must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.opinionFeedback, "field 'opinionFeedback' and method 'onClick'");
    target.opinionFeedback = finder.castView(view, R.id.opinionFeedback, "field 'opinionFeedback'", AppCompatTextView.class);
    view2131689596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.weChatNo = finder.findRequiredViewAsType(source, R.id.weChatNo, "field 'weChatNo'", AppCompatTextView.class);
    target.weChatNoLayout = finder.findRequiredViewAsType(source, R.id.weChatNoLayout, "field 'weChatNoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appVersion = null;
    target.appVersionInfo = null;
    target.updateCheckLayout = null;
    target.opinionFeedback = null;
    target.weChatNo = null;
    target.weChatNoLayout = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, alive.
    view2131689594.setOnClickListener(null);
    view2131689594 = null;
    view2131689596.setOnClickListener(null);
    view2131689596 = null;

    this.target = null;
  }
}
