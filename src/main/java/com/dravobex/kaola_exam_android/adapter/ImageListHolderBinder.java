/*
 * Links the single image view of an image list row to the holder's image field, and drops that
 * link when unbind is called.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ImageListHolderBinder<T extends ImageListAdapter.ImageListViewHolder> implements Unbinder {
  protected T target;

  public ImageListHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Fails at construction if source has no view with id image of the AppCompatImageView type.
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;

    this.target = null;
  }
}
