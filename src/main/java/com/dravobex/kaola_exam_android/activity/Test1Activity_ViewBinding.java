/*
 * Binds three custom views of a Test1Activity layout by id (a DrawView, a CustomRecyleView and a
 * CustomScrollView); unbind() nulls them and releases the activity, throwing if it is called
 * twice.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.customview.CustomScrollView;
import com.dravobex.kaola_exam_android.customview.DrawView;

public class Test1Activity_ViewBinding<T extends Test1Activity> implements Unbinder {
  protected T target;

  public Test1Activity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup also casts to the custom class, so the layout must declare that class or a
    // subclass of it at the id, or ButterKnife throws during construction.
    target.drawView = finder.findRequiredViewAsType(source, R.id.drawView, "field 'drawView'", DrawView.class);
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", CustomRecyleView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawView = null;
    target.recyleView = null;
    target.scrollView = null;

    this.target = null;
  }
}
