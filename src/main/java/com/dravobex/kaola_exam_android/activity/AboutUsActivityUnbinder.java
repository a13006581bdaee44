/*
 * Binds AboutUsActivity's views to its fields and sends taps on the update-check row to the
 * activity's onClick. unbind undoes both. The constructor runs once and looks up each view by id
 * in source through the Finder. unbind may run only once: a second call finds target null and
 * throws IllegalStateException.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class AboutUsActivityUnbinder<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * The same view as target.updateCheckLayout, kept here because unbind clears the target field
   * before it detaches the listener.
   */
  private View clickableView;

  public AboutUsActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.appVersion = finder.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersion'", AppCompatTextView.class);
    target.appVersionInfo = finder.findRequiredViewAsType(source, R.id.appVersionInfo, "field 'appVersionInfo'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.updateCheckLayout, "field 'updateCheckLayout' and method 'onClick'");
    target.updateCheckLayout = finder.castView(view, R.id.updateCheckLayout, "field 'updateCheckLayout'", LinearLayout.class);
    clickableView=view;
    // The listener is debounced, so quick repeat taps do not each reach onClick.
    clickableView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.weChatNo = finder.findRequiredViewAsType(source, R.id.weChatNo, "field 'weChatNo'", AppCompatTextView.class);
    target.weChatNoLayout = finder.findRequiredViewAsType(source, R.id.weChatNoLayout, "field 'weChatNoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appVersion = null;
    target.appVersionInfo = null;
    target.updateCheckLayout = null;
    target.weChatNo = null;
    target.weChatNoLayout = null;

    // This must run before clickableView is nulled, or the view keeps a listener that still calls
    // into target.
    clickableView.setOnClickListener(null);
    clickableView=null;
    this.target = null;
  }
}
