/*
 * Binds the views of a WrongQuestionActivity layout onto its fields: a ViewPager, a top-bar back
 * button, three action images, a value label, a loading container and a dialogBg view. unbind()
 * clears them all and then the activity reference. Construction and unbind() pair one-to-one,
 * because unbind() throws once that reference is gone.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class WrongQuestionActivity_ViewBinding<T extends WrongQuestionActivity> implements Unbinder {
  protected T target;

  public WrongQuestionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    target.delete = finder.findRequiredViewAsType(source, R.id.delete, "field 'delete'", AppCompatImageView.class);
    target.draft = finder.findRequiredViewAsType(source, R.id.draft, "field 'draft'", AppCompatImageView.class);
    target.popMenu = finder.findRequiredViewAsType(source, R.id.popMenu, "field 'popMenu'", AppCompatImageView.class);
    target.currentValue = finder.findRequiredViewAsType(source, R.id.currentValue, "field 'currentValue'", AppCompatTextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    // Unlike the other lookups, this one has no class check: any view with the dialogBg id
    // satisfies it, and only the id's absence makes construction throw.
    target.dialogBg = finder.findRequiredView(source, R.id.dialogBg, "field 'dialogBg'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.topBarBackButton = null;
    target.delete = null;
    target.draft = null;
    target.popMenu = null;
    target.currentValue = null;
    target.animationLoading = null;
    // Cleared like the typed fields, so the activity drops its reference to this view too.
    target.dialogBg = null;

    this.target = null;
  }
}
