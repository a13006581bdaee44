/*
 * Binds nineteen views of the main screen into the activity's fields and nulls them on unbind.
 * Most sections use an image, a text and a container view, with extra text views in the practice
 * and test sections. The lookups run in the order listed, so the first missing or mismatched id
 * aborts the constructor and leaves the later fields unset.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // reConnection is looked up first, so if it is absent, no field is set before the exception.
    target.reConnection = finder.findRequiredViewAsType(source, R.id.reConnection, "field 'reConnection'", AppCompatTextView.class);
    target.tvGuangx = finder.findRequiredViewAsType(source, R.id.tvGuangx, "field 'tvGuangx'", AppCompatTextView.class);
    target.layoutGuangx = finder.findRequiredViewAsType(source, R.id.layoutGuangx, "field 'layoutGuangx'", RelativeLayout.class);
    // The untyped lookup stores view1 as a plain View, with no class check.
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ivGrowup = finder.findRequiredViewAsType(source, R.id.ivGrowup, "field 'ivGrowup'", AppCompatImageView.class);
    target.tvGrowup = finder.findRequiredViewAsType(source, R.id.tvGrowup, "field 'tvGrowup'", AppCompatTextView.class);
    target.layoutGrowup = finder.findRequiredViewAsType(source, R.id.layoutGrowup, "field 'layoutGrowup'", RelativeLayout.class);
    target.ivPractise = finder.findRequiredViewAsType(source, R.id.ivPractise, "field 'ivPractise'", AppCompatImageView.class);
    target.tvPractise = finder.findRequiredViewAsType(source, R.id.tvPractise, "field 'tvPractise'", AppCompatTextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", AppCompatTextView.class);
    target.layoutPractise = finder.findRequiredViewAsType(source, R.id.layoutPractise, "field 'layoutPractise'", RelativeLayout.class);
    target.ivTest = finder.findRequiredViewAsType(source, R.id.ivTest, "field 'ivTest'", AppCompatImageView.class);
    target.tvTest = finder.findRequiredViewAsType(source, R.id.tvTest, "field 'tvTest'", AppCompatTextView.class);
    target.tvAgree = finder.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", AppCompatTextView.class);
    target.layoutTest = finder.findRequiredViewAsType(source, R.id.layoutTest, "field 'layoutTest'", RelativeLayout.class);
    target.ivMyself = finder.findRequiredViewAsType(source, R.id.ivMyself, "field 'ivMyself'", AppCompatImageView.class);
    target.tvMyself = finder.findRequiredViewAsType(source, R.id.tvMyself, "field 'tvMyself'", AppCompatTextView.class);
    // layoutMyself is a LinearLayout, while the other section containers are RelativeLayouts; the
    // layout must use a matching class or a subclass, or the check fails.
    target.layoutMyself = finder.findRequiredViewAsType(source, R.id.layoutMyself, "field 'layoutMyself'", LinearLayout.class);
    // ivGuangx is bound last, away from tvGuangx and layoutGuangx, so a missing id here still
    // leaves every earlier field assigned when the lookup throws.
    target.ivGuangx = finder.findRequiredViewAsType(source, R.id.ivGuangx, "field 'ivGuangx'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings are already cleared, and the exception stops a repeat
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all nineteen fields releases the activity's hold on these views.
    target.reConnection = null;
    target.tvGuangx = null;
    target.layoutGuangx = null;
    target.view1 = null;
    target.ivGrowup = null;
    target.tvGrowup = null;
    target.layoutGrowup = null;
    target.ivPractise = null;
    target.tvPractise = null;
    target.tvNumber = null;
    target.layoutPractise = null;
    target.ivTest = null;
    target.tvTest = null;
    target.tvAgree = null;
    target.layoutTest = null;
    target.ivMyself = null;
    target.tvMyself = null;
    target.layoutMyself = null;
    target.ivGuangx = null;

    // Dropping the target after the fields makes this binding single-use.
    this.target = null;
  }
}
