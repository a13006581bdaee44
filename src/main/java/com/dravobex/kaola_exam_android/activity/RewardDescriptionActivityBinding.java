/*
 * Binds the reward description screen's level and credit labels, their companion views and a pager
 * into a RewardDescriptionActivity, and forwards clicks on the level and credit layouts to its
 * onClick. The typed fields are looked up first, then the two clickable layouts, which are kept
 * only in private fields for unbind. unbind nulls each target field, detaches both listeners and
 * marks the binding cleared, so a second call throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomViewPager;

public class RewardDescriptionActivityBinding<T extends RewardDescriptionActivity> implements Unbinder {
  protected T target;

  private View levelLayoutView;

  private View creditLayoutView;

  public RewardDescriptionActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.levelText = finder.findRequiredViewAsType(source, R.id.levelText, "field 'levelText'", AppCompatTextView.class);
    // findRequiredView without a type leaves viewLevel and viewCredit as plain View, so no cast is
    // checked for them.
    target.viewLevel = finder.findRequiredView(source, R.id.viewLevel, "field 'viewLevel'");
    target.creditText = finder.findRequiredViewAsType(source, R.id.creditText, "field 'creditText'", AppCompatTextView.class);
    target.viewCredit = finder.findRequiredView(source, R.id.viewCredit, "field 'viewCredit'");
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    View view;
    // The clickable layouts are separate views from levelText and creditText. A tap anywhere on a
    // layout reaches onClick with the layout itself as v.
    view = finder.findRequiredView(source, R.id.levelLayout, "method 'onClick'");
    levelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.creditLayout, "method 'onClick'");
    creditLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading the field into a local and checking it first means a repeated unbind fails here
    // instead of part-way through clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.levelText = null;
    target.viewLevel = null;
    target.creditText = null;
    target.viewCredit = null;
    target.viewpager = null;

    levelLayoutView.setOnClickListener(null);
    levelLayoutView = null;
    creditLayoutView.setOnClickListener(null);
    creditLayoutView = null;

    this.target = null;
  }
}
