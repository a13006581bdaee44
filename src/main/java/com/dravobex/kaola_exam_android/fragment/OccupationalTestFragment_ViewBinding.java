/*
 * Binds three views of an OccupationalTestFragment through ButterKnife: its list, a no-content
 * text and a category layout, with no listeners. unbind nulls them and the target, and may be
 * called only once.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * Binds the list, empty text and category views of an OccupationalTestFragment.
 */
public class OccupationalTestFragment_ViewBinding<T extends OccupationalTestFragment> implements Unbinder {
  protected T target;

  public OccupationalTestFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // If any of these ids is missing from the layout or has another class, the lookup throws here.
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    target.tvNoContent = finder.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", AppCompatTextView.class);
    target.layoutCategory = finder.findRequiredViewAsType(source, R.id.layoutCategory, "field 'layoutCategory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyleView = null;
    target.tvNoContent = null;
    target.layoutCategory = null;

    // Once this is null, a further unbind throws at the check above.
    this.target = null;
  }
}
