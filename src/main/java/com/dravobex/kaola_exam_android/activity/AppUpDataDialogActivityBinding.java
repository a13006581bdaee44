/*
 * Fills seven view fields of an AppUpDataDialogActivity from its layout by resource id and clears
 * them again in unbind. No click listeners are attached here. unbind therefore only nulls the
 * fields and the target, and a second call throws IllegalStateException.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/***
 * AppUpDataDialogActivity 的视图绑定
 */
public class AppUpDataDialogActivityBinding<T extends AppUpDataDialogActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and cast to the field's type. A missing id or a view of another class
   * makes construction fail.
   */
  public AppUpDataDialogActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // 初始化 xuefenText
    target.xuefenText = finder.findRequiredViewAsType(source, R.id.xuefenText, "field 'xuefenText'", AppCompatTextView.class);
    // 初始化 appGradle
    target.appGradle = finder.findRequiredViewAsType(source, R.id.app_gradle, "field 'appGradle'", AppCompatTextView.class);
    // 初始化描述
    target.describe = finder.findRequiredViewAsType(source, R.id.describe, "field 'describe'", AppCompatTextView.class);
    // 初始化更新 TextView
    target.updateBtn = finder.findRequiredViewAsType(source, R.id.update_btn, "field 'updateBtn'", AppCompatTextView.class);
    // 初始化百分比 TextView
    target.percent =
        finder.findRequiredViewAsType(source, R.id.percent, "field 'percent'", AppCompatTextView.class);
    // 初始化关闭 AppCompatImageView
    target.close = finder.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    // 初始化对话框布局
    target.dialogLayout = finder.findRequiredViewAsType(source, R.id.dialogLayout, "field 'dialogLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a repeated call fails here instead of silently
    // doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xuefenText = null;
    target.appGradle = null;
    target.describe = null;
    target.updateBtn = null;
    target.percent = null;
    target.close = null;
    target.dialogLayout = null;

    this.target = null;
  }
}
