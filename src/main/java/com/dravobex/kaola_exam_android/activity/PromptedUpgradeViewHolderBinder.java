/*
 * Finds seven views by id and stores them in a PromptedUpgradeViewHoder, the holder nested in
 * PromptedUpgradeActivity's adapter. No listeners are set, so unbind just nulls those fields and
 * then target.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * Each binder instance holds exactly one holder in target, so every holder needs its own binder.
 */
public class PromptedUpgradeViewHolderBinder<T extends PromptedUpgradeActivity.PromptedUpgradeAdapter.PromptedUpgradeViewHoder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id, or a view that is not the listed type, throws
   * IllegalStateException here.
   */
  public PromptedUpgradeViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.ivFigure1 = finder.findRequiredViewAsType(source, R.id.ivFigure1, "field 'ivFigure1'", AppCompatImageView.class);
    target.tvName1 = finder.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", AppCompatTextView.class);
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", AppCompatImageView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    target.layout1 = finder.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // icon_up keeps its underscore spelling on both the id and the field.
    target.icon_up = finder.findRequiredViewAsType(source, R.id.icon_up, "field 'icon_up'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFigure1 = null;
    target.tvName1 = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.layout1 = null;
    target.layout = null;
    target.icon_up = null;

    // Clearing target last is what makes later calls fail the null check.
    this.target = null;
  }
}
