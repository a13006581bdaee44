/*
 * Binds an IntroduceFragment's LinearLayout and CompatibleScrollView to its fields by resource id
 * through Butter Knife's Finder. No listeners are set, so unbind only nulls both fields and
 * target.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CompatibleScrollView;

public class IntroduceFragmentBinding<T extends IntroduceFragment> implements Unbinder {
  protected T target;

  /**
   * Finder throws if either id is missing from source or has the wrong view class.
   */
  public IntroduceFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutWebView = finder.findRequiredViewAsType(source, R.id.layoutWebView, "field 'layoutWebView'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CompatibleScrollView.class);
  }

  @Override
  public void unbind() {
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutWebView = null;
    target.scrollView = null;

    this.target = null;
  }
}
