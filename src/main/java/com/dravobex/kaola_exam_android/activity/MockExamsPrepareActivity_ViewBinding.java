/*
 * Finds thirteen views in the MockExamsPrepareActivity layout and assigns them to that activity's
 * fields, checking each one's type. No click listeners are attached, so unbind only sets each
 * field and the stored target back to null. A second unbind throws because target is already null
 * by then.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cunoraz.gifview.library.GifView;
import com.dravobex.kaola_exam_android.R;

public class MockExamsPrepareActivity_ViewBinding<T extends MockExamsPrepareActivity> implements Unbinder {
  protected T target;

  /**
   * Any missing id, or a view of the wrong class, makes the matching lookup throw
   * IllegalStateException with the quoted field name. The fields assigned before the failure stay
   * set.
   */
  public MockExamsPrepareActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.testTime = finder.findRequiredViewAsType(source, R.id.testTime, "field 'testTime'", AppCompatTextView.class);
    target.explain1 = finder.findRequiredViewAsType(source, R.id.explain1, "field 'explain1'", AppCompatTextView.class);
    target.explain2 = finder.findRequiredViewAsType(source, R.id.explain2, "field 'explain2'", AppCompatTextView.class);
    target.appCompatTextView4 = finder.findRequiredViewAsType(source, R.id.appCompatTextView4, "field 'appCompatTextView4'", AppCompatTextView.class);
    target.prohibitLayout = finder.findRequiredViewAsType(source, R.id.prohibitLayout, "field 'prohibitLayout'", LinearLayout.class);
    // gifDown must be the library's GifView class, or a subclass of it, at that id, otherwise the
    // type check fails.
    target.gifDown = finder.findRequiredViewAsType(source, R.id.gifDown, "field 'gifDown'", GifView.class);
    target.downTime = finder.findRequiredViewAsType(source, R.id.downTime, "field 'downTime'", AppCompatTextView.class);
    target.downLayout = finder.findRequiredViewAsType(source, R.id.downLayout, "field 'downLayout'", LinearLayout.class);
    target.tvExamsCount = finder.findRequiredViewAsType(source, R.id.tvExamsCount, "field 'tvExamsCount'", AppCompatTextView.class);
    // tvComeIn is checked as AppCompatButton, so the view at that id must be that class or a
    // subclass of it.
    target.tvComeIn = finder.findRequiredViewAsType(source, R.id.tvComeIn, "field 'tvComeIn'", AppCompatButton.class);
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.testTime = null;
    target.explain1 = null;
    target.explain2 = null;
    target.appCompatTextView4 = null;
    target.prohibitLayout = null;
    target.gifDown = null;
    target.downTime = null;
    target.downLayout = null;
    target.tvExamsCount = null;
    target.tvComeIn = null;
    target.text = null;
    target.animationLoading = null;

    this.target = null;
  }
}
