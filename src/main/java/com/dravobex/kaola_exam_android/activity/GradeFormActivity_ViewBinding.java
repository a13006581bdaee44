/*
 * Binds five views of GradeFormActivity, a list, two images and two relative layouts, to its
 * fields by resource id, and nulls them in unbind; no listeners are involved.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class GradeFormActivity_ViewBinding<T extends GradeFormActivity> implements Unbinder {
  protected T target;

  public GradeFormActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // mListView is read from R.id.list, so the field name does not match the id.
    target.mListView = finder.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
    target.tree = finder.findRequiredViewAsType(source, R.id.tree, "field 'tree'", AppCompatImageView.class);
    target.kaola = finder.findRequiredViewAsType(source, R.id.kaola, "field 'kaola'", AppCompatImageView.class);
    target.listLayout = finder.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.tree = null;
    target.kaola = null;
    target.listLayout = null;
    target.progress = null;

    this.target = null;
  }
}
