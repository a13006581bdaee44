/*
 * Binds two views of a TestMapFragment, a RegionDetectSurfaceView and a LinearLayout, to its
 * fields and nulls them again on unbind, which throws if called a second time.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.mapTools.widget.RegionDetectSurfaceView;

public class TestMapFragment_ViewBinding<T extends TestMapFragment> implements Unbinder {
  protected T target;

  public TestMapFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The id rdv_detect is written differently from the field name rdvDetect; the string only
    // labels the field in the Finder's error.
    target.rdvDetect = finder.findRequiredViewAsType(source, R.id.rdv_detect, "field 'rdvDetect'", RegionDetectSurfaceView.class);
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rdvDetect = null;
    target.noContentLayout = null;

    this.target = null;
  }
}
