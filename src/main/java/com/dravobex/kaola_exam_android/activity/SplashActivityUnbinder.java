/*
 * Looks up a GifView and an image view by id in source and stores them in the splash activity's
 * fields; unbind clears both and then drops the target.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cunoraz.gifview.library.GifView;
import com.dravobex.kaola_exam_android.R;

public class SplashActivityUnbinder<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another type makes the Finder throw, so the constructor stops
    // before the second field is set.
    target.gifView = finder.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifView.class);
    target.ivMove = finder.findRequiredViewAsType(source, R.id.ivMove, "field 'ivMove'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a finished unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gifView = null;
    target.ivMove = null;

    this.target = null;
  }
}
