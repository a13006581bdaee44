/*
 * Butter Knife view binder for ImageViewActivity: bind just delegates to createUnbinder, which
 * returns a new ImageViewBinding built from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageViewActivity_ViewBinder implements ViewBinder<ImageViewActivity> {
  @Override
  public Unbinder bind(Finder finder, ImageViewActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ImageViewActivity target, Object source) {
    return new ImageViewBinding<>(target, finder, source);
  }
}
