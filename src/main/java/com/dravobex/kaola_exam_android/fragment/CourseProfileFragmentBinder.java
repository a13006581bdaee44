/*
 * Binds ten views of a course profile layout to a fragment's fields: discount texts and their
 * container, the course description, a web view, prices, a title, an HTML text view and the scroll
 * view around the profile. The constructor does every lookup at once, so construction fails as
 * soon as one id is absent or its view is of the wrong type. Unbind sets each field back to null
 * and then drops its own target reference.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CompatibleScrollView;
import com.dravobex.kaola_exam_android.customview.NoScrollWebView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;

public class CourseProfileFragmentBinder<T extends CourseProfileFragment> implements Unbinder {
  protected T target;

  public CourseProfileFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.discountText = finder.findRequiredViewAsType(source, R.id.discountText, "field 'discountText'", AppCompatTextView.class);
    target.discountTime = finder.findRequiredViewAsType(source, R.id.discountTime, "field 'discountTime'", AppCompatTextView.class);
    target.layoutDiscount = finder.findRequiredViewAsType(source, R.id.layoutDiscount, "field 'layoutDiscount'", LinearLayout.class);
    target.courseDescribe = finder.findRequiredViewAsType(source, R.id.courseDescribe, "field 'courseDescribe'", AppCompatTextView.class);
    // The layout id and the field name differ here: the view with id layoutWebView goes into
    // webView.
    target.webView = finder.findRequiredViewAsType(source, R.id.layoutWebView, "field 'webView'", NoScrollWebView.class);
    target.currentPriceDiscount = finder.findRequiredViewAsType(source, R.id.currentPriceDiscount, "field 'currentPriceDiscount'", AppCompatTextView.class);
    target.originalPriceDiscount = finder.findRequiredViewAsType(source, R.id.originalPriceDiscount, "field 'originalPriceDiscount'", AppCompatTextView.class);
    target.titleDiscount = finder.findRequiredViewAsType(source, R.id.titleDiscount, "field 'titleDiscount'", AppCompatTextView.class);
    target.describe = finder.findRequiredViewAsType(source, R.id.describe, "field 'describe'", HtmlTextView.class);
    target.layoutCoursesProfile = finder.findRequiredViewAsType(source, R.id.layoutCoursesProfile, "field 'layoutCoursesProfile'", CompatibleScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.discountText = null;
    target.discountTime = null;
    target.layoutDiscount = null;
    target.courseDescribe = null;
    target.webView = null;
    target.currentPriceDiscount = null;
    target.originalPriceDiscount = null;
    target.titleDiscount = null;
    target.describe = null;
    target.layoutCoursesProfile = null;

    // Clearing target last keeps it usable for the field resets above and marks this binder as
    // spent.
    this.target = null;
  }
}
