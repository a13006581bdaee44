/*
 * Stores the ZoomImageView with id image into an ImageViewActivity's image field. The lookup
 * throws if that view is missing or of another class. unbind() clears the field and the target, so
 * a repeat call throws.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ZoomImageView;

public class ImageViewBinding<T extends ImageViewActivity> implements Unbinder {
  protected T target;

  public ImageViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ZoomImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;

    this.target = null;
  }
}
