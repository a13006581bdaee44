/*
 * Binds a RecyclerView, the noMore text and two LinearLayouts of a ZhenTiActivity from source into
 * its fields, and unbind sets them and target back to null. Each lookup throws
 * IllegalStateException if its id is missing or has the wrong type. A second unbind throws because
 * target is already null.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ZhenTiActivityBinding<T extends ZhenTiActivity> implements Unbinder {
  protected T target;

  public ZhenTiActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recZhenTi = finder.findRequiredViewAsType(source, R.id.recZhenTi, "field 'recZhenTi'", RecyclerView.class);
    target.noMore = finder.findRequiredViewAsType(source, R.id.noMore, "field 'noMore'", AppCompatTextView.class);
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target is the only state that tells unbind it already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recZhenTi = null;
    target.noMore = null;
    target.noContentLayout = null;
    target.animationLoading = null;

    this.target = null;
  }
}
