/*
 * Binds the level and credit tab views and the pager of RewardDescriptionActivity to the
 * activity's fields. Each text, layout and pager lookup checks the view's class, while the two
 * marker views are untyped. unbind nulls all seven fields and the target, and a second call
 * throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomViewPager;

public class RewardDescriptionActivity_ViewBinding<T extends RewardDescriptionActivity> implements Unbinder {
  protected T target;

  public RewardDescriptionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.levelText = finder.findRequiredViewAsType(source, R.id.levelText, "field 'levelText'", AppCompatTextView.class);
    // viewLevel, and viewCredit below, are plain View lookups, so only their presence is checked,
    // not their class.
    target.viewLevel = finder.findRequiredView(source, R.id.viewLevel, "field 'viewLevel'");
    target.levelLayout = finder.findRequiredViewAsType(source, R.id.levelLayout, "field 'levelLayout'", LinearLayout.class);
    target.creditText = finder.findRequiredViewAsType(source, R.id.creditText, "field 'creditText'", AppCompatTextView.class);
    target.viewCredit = finder.findRequiredView(source, R.id.viewCredit, "field 'viewCredit'");
    target.creditLayout = finder.findRequiredViewAsType(source, R.id.creditLayout, "field 'creditLayout'", LinearLayout.class);
    // The pager must be the project's CustomViewPager or a subclass of it. A plain ViewPager at
    // this id would fail the type check.
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.levelText = null;
    target.viewLevel = null;
    target.levelLayout = null;
    target.creditText = null;
    target.viewCredit = null;
    target.creditLayout = null;
    target.viewpager = null;

    this.target = null;
  }
}
