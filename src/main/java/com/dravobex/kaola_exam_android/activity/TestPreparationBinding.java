/*
 * Binds eleven views, among them a custom recycler view and a GIF view, onto fields of a
 * TestPreparationActivity, and later clears them. No click listeners are attached here, so
 * unbind() only has field references to drop. The constructor must run before unbind(), and
 * unbind() may run just once per instance.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cunoraz.gifview.library.GifView;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;

public class TestPreparationBinding<T extends TestPreparationActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind(); a null value marks the binding as
   * already released, which is what the check in unbind() tests.
   */
  protected T target;

  /**
   * Lookups run in order and stop with an exception at the first missing or mistyped view, so any
   * fields assigned before that point stay set on the activity.
   */
  public TestPreparationBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvRoom = finder.findRequiredViewAsType(source, R.id.tvRoom, "field 'tvRoom'", AppCompatTextView.class);
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", CustomRecyleView.class);
    target.tvBlackBoard = finder.findRequiredViewAsType(source, R.id.tvBlackBoard, "field 'tvBlackBoard'", AppCompatTextView.class);
    target.gifView = finder.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifView.class);
    target.loading = finder.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AppCompatImageView.class);
    target.layoutDown = finder.findRequiredViewAsType(source, R.id.layoutDown, "field 'layoutDown'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvExamRoom = finder.findRequiredViewAsType(source, R.id.tvExamRoom, "field 'tvExamRoom'", AppCompatTextView.class);
    target.hongQi = finder.findRequiredViewAsType(source, R.id.hongQi, "field 'hongQi'", AppCompatImageView.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference lets the views be collected even while the activity object
    // itself is still referenced elsewhere.
    target.tvRoom = null;
    target.recyleView = null;
    target.tvBlackBoard = null;
    target.gifView = null;
    target.loading = null;
    target.layoutDown = null;
    target.scrollView = null;
    target.tvExamRoom = null;
    target.hongQi = null;
    target.topBarTitle = null;
    target.topBarBackButton = null;

    this.target = null;
  }
}
