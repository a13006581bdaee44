/*
 * Looks up RewardDescriptionLevelFragment's four text views by id into its fields, then nulls them
 * in unbind. Binding must come before unbind, and unbind clears target, so only one call succeeds.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class RewardDescriptionLevelFragment_ViewBinding<T extends RewardDescriptionLevelFragment> implements Unbinder {
  protected T target;

  /**
   * Each of the four ids must resolve in source to an AppCompatTextView. Otherwise the constructor
   * throws before the later fields are set.
   */
  public RewardDescriptionLevelFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", AppCompatTextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", AppCompatTextView.class);
    target.boldText1 = finder.findRequiredViewAsType(source, R.id.boldText1, "field 'boldText1'", AppCompatTextView.class);
    target.creditName = finder.findRequiredViewAsType(source, R.id.creditName, "field 'creditName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGrade = null;
    target.tvLevel = null;
    target.boldText1 = null;
    target.creditName = null;

    // Without this, a second unbind would pass the guard and write nulls again instead of
    // throwing.
    this.target = null;
  }
}
