/*
 * Binds the one zoomable image view of the image viewer activity into its image field and clears
 * it on unbind; a second unbind throws because the target has been nulled.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ZoomImageView;

public class ImageViewActivity_ViewBinding<T extends ImageViewActivity> implements Unbinder {
  protected T target;

  public ImageViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the source has no view with this id or that view is not a ZoomImageView.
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
