/*
 * Binds five views of a MyCourseListFragment's layout to its fields through ButterKnife, with no
 * click handling. unbind clears those same fields and the target, and a second call throws.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.banner.Banner;

/**
 * Binds the banner, list and empty-state views of a MyCourseListFragment.
 */
public class MyCourseListFragment_ViewBinding<T extends MyCourseListFragment> implements Unbinder {
  protected T target;

  public MyCourseListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing or wrongly typed id makes the lookup throw, so construction fails if the layout
    // lacks the banner, the list or either empty-state view.
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivNocontent = finder.findRequiredViewAsType(source, R.id.ivNocontent, "field 'ivNocontent'", AppCompatImageView.class);
    target.no_net_loading_layout = finder.findRequiredViewAsType(source, R.id.no_net_loading_layout, "field 'no_net_loading_layout'", LinearLayout.class);
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    target.tvNocontent = finder.findRequiredViewAsType(source, R.id.tv_Nocontent, "field 'tvNocontent'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null only at the end of unbind, so a null here means unbind has already run
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.ivNocontent = null;
    target.no_net_loading_layout = null;
    target.recyleView = null;
    target.tvNocontent = null;

    this.target = null;
  }
}
