/*
 * Binds eleven views of a TestFragment layout to its fields and clears them on unbind. The
 * constructor resolves each id in source and assigns the view to the target. unbind checks that
 * the binder is still live, nulls the same eleven fields and then drops the target, so it works
 * only once.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomViewPager;

public class TestFragment_ViewBinding<T extends TestFragment> implements Unbinder {
  protected T target;

  public TestFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another class makes the Finder throw, and fields assigned before
    // that point stay set.
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", AppCompatTextView.class);
    target.mockExamination = finder.findRequiredViewAsType(source, R.id.mockExamination, "field 'mockExamination'", AppCompatTextView.class);
    // view is taken as a plain View with no class check, so any widget under that id is accepted.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.layoutMock = finder.findRequiredViewAsType(source, R.id.layoutMock, "field 'layoutMock'", RelativeLayout.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    // viewpager must be a CustomViewPager, not just any ViewPager, or the class check fails.
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.refreshData = finder.findRequiredViewAsType(source, R.id.refreshData, "field 'refreshData'", AppCompatTextView.class);
    target.loadingErrorLayout = finder.findRequiredViewAsType(source, R.id.loading_error_layout, "field 'loadingErrorLayout'", LinearLayout.class);
    target.noNetLoadingLayout = finder.findRequiredViewAsType(source, R.id.no_net_loading_layout, "field 'noNetLoadingLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.mockExamination = null;
    target.view = null;
    target.layoutMock = null;
    target.animationLoading = null;
    target.viewpager = null;
    target.refreshData = null;
    target.loadingErrorLayout = null;
    target.noNetLoadingLayout = null;

    // Dropping the target here is what makes the guard above fire on a repeat call.
    this.target = null;
  }
}
