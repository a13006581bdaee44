/*
 * Looks up eleven views of ExerciseTreeActivity by resource id and assigns them, cast to their
 * view classes, to the activity's fields. unbind sets all eleven back to null and then drops
 * target. No click listeners are attached, so unbind has nothing to detach, and a second call
 * throws IllegalStateException.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.customview.CustomScrollView;
import com.dravobex.kaola_exam_android.customview.DrawView;

public class ExerciseTreeActivity_ViewBinding<T extends ExerciseTreeActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType call throws if the id is absent from source or the view is not of
   * the given class, which stops the binding at that field.
   */
  public ExerciseTreeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.drawView = finder.findRequiredViewAsType(source, R.id.drawView, "field 'drawView'", DrawView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    // topBarBackButton is bound as an AppCompatTextView here, so the activity's field of that name
    // must accept that class.
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    // The field and id names differ here: tvCategoryName is read from R.id.categoryName.
    target.tvCategoryName = finder.findRequiredViewAsType(source, R.id.categoryName, "field 'tvCategoryName'", AppCompatTextView.class);
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", CustomRecyleView.class);
    target.layoutBottom = finder.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.gifView = finder.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", AppCompatImageView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.avadar = finder.findRequiredViewAsType(source, R.id.avadar, "field 'avadar'", CircleImageView.class);
    target.jiao = finder.findRequiredViewAsType(source, R.id.jiao, "field 'jiao'", AppCompatImageView.class);
    target.tvProgress = finder.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawView = null;
    target.scrollView = null;
    target.topBarBackButton = null;
    target.tvCategoryName = null;
    target.recyleView = null;
    target.layoutBottom = null;
    target.gifView = null;
    target.animationLoading = null;
    target.avadar = null;
    target.jiao = null;
    target.tvProgress = null;

    this.target = null;
  }
}
