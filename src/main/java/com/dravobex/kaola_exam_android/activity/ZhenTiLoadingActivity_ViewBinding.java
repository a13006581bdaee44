/*
 * Binds the single GifView of ZhenTiLoadingActivity by id and nulls it on unbind.
 * ZhenTiLoadingActivity_ViewBinder is what constructs it.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cunoraz.gifview.library.GifView;
import com.dravobex.kaola_exam_android.R;

public class ZhenTiLoadingActivity_ViewBinding<T extends ZhenTiLoadingActivity> implements Unbinder {
  protected T target;

  public ZhenTiLoadingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.gifView = finder.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, since the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gifView = null;

    this.target = null;
  }
}
