/*
 * Fills twenty-one view fields of MainActivity from source by id, with one required lookup per
 * field, and clears them all again in unbind. Every lookup except view1 also casts to a typed
 * view: AppCompatImageView, AppCompatTextView, RelativeLayout or CustomNoScollViewPager. No
 * listeners are attached, so unbind only nulls the fields. It then drops target, so a repeat
 * unbind throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomNoScollViewPager;

public class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * If an id is missing from source, binding stops at that lookup with an exception that quotes
   * the field description. Fields bound before that point stay set on target.
   */
  public MainActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.reConnection = finder.findRequiredViewAsType(source, R.id.reConnection, "field 'reConnection'", AppCompatTextView.class);
    // findRequiredView returns an untyped View, so this field gets no cast check.
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ivPractise = finder.findRequiredViewAsType(source, R.id.ivPractise, "field 'ivPractise'", AppCompatImageView.class);
    target.tvPractise = finder.findRequiredViewAsType(source, R.id.tvPractise, "field 'tvPractise'", AppCompatTextView.class);
    target.layoutPractise = finder.findRequiredViewAsType(source, R.id.layoutPractise, "field 'layoutPractise'", RelativeLayout.class);
    target.ivTest = finder.findRequiredViewAsType(source, R.id.ivTest, "field 'ivTest'", AppCompatImageView.class);
    target.tvTest = finder.findRequiredViewAsType(source, R.id.tvTest, "field 'tvTest'", AppCompatTextView.class);
    target.testDot = finder.findRequiredViewAsType(source, R.id.testDot, "field 'testDot'", AppCompatImageView.class);
    target.layoutTest = finder.findRequiredViewAsType(source, R.id.layoutTest, "field 'layoutTest'", RelativeLayout.class);
    target.ivMyself = finder.findRequiredViewAsType(source, R.id.ivMyself, "field 'ivMyself'", AppCompatImageView.class);
    target.tvMyself = finder.findRequiredViewAsType(source, R.id.tvMyself, "field 'tvMyself'", AppCompatTextView.class);
    target.layoutMyself = finder.findRequiredViewAsType(source, R.id.layoutMyself, "field 'layoutMyself'", RelativeLayout.class);
    target.ivCourses = finder.findRequiredViewAsType(source, R.id.ivCourses, "field 'ivCourses'", AppCompatImageView.class);
    target.tvCourses = finder.findRequiredViewAsType(source, R.id.tvCourses, "field 'tvCourses'", AppCompatTextView.class);
    target.layoutCourses = finder.findRequiredViewAsType(source, R.id.layoutCourses, "field 'layoutCourses'", RelativeLayout.class);
    // The pager must be a CustomNoScollViewPager. A view of another class under this id fails the
    // cast inside the Finder.
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomNoScollViewPager.class);
    target.practiseDot = finder.findRequiredViewAsType(source, R.id.practiseDot, "field 'practiseDot'", AppCompatImageView.class);
    target.coursesDot = finder.findRequiredViewAsType(source, R.id.coursesDot, "field 'coursesDot'", AppCompatImageView.class);
    target.informationDot = finder.findRequiredViewAsType(source, R.id.informationDot, "field 'informationDot'", AppCompatImageView.class);
    target.myselfDot = finder.findRequiredViewAsType(source, R.id.myselfDot, "field 'myselfDot'", AppCompatImageView.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so the null check and all the clearing use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reConnection = null;
    target.view1 = null;
    target.ivPractise = null;
    target.tvPractise = null;
    target.layoutPractise = null;
    target.ivTest = null;
    target.tvTest = null;
    target.testDot = null;
    target.layoutTest = null;
    target.ivMyself = null;
    target.tvMyself = null;
    target.layoutMyself = null;
    target.ivCourses = null;
    target.tvCourses = null;
    target.layoutCourses = null;
    target.viewpager = null;
    target.practiseDot = null;
    target.coursesDot = null;
    target.informationDot = null;
    target.myselfDot = null;
    target.layout = null;

    // Cleared last. A later unbind sees null and throws instead of clearing the fields again.
    this.target = null;
  }
}
