/*
 * Binds fifteen views of a WrongQuestionFirstActivity by id from source into the activity's
 * fields, and clears them again in unbind. No click listeners are attached, so unbind has nothing
 * to detach and only nulls the fields and target. The constructor must run before the activity
 * touches any of these fields. unbind may be called once, and a second call throws
 * IllegalStateException.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class WrongQuestionFirstActivityBinding<T extends WrongQuestionFirstActivity> implements Unbinder {
  /**
   * Set from the constructor argument and cleared by unbind. Its being null is the marker that the
   * bindings were already removed.
   */
  protected T target;

  public WrongQuestionFirstActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in order and stop at the first id that is missing or of the wrong type, throwing
    // IllegalStateException with the quoted field name. Fields bound before that point keep their
    // values.
    target.yanPen = finder.findRequiredViewAsType(source, R.id.yanPen, "field 'yanPen'", AppCompatImageView.class);
    target.changPen = finder.findRequiredViewAsType(source, R.id.changPen, "field 'changPen'", AppCompatImageView.class);
    target.shuPen = finder.findRequiredViewAsType(source, R.id.shuPen, "field 'shuPen'", AppCompatImageView.class);
    target.tuiPen = finder.findRequiredViewAsType(source, R.id.tuiPen, "field 'tuiPen'", AppCompatImageView.class);
    target.ziPen = finder.findRequiredViewAsType(source, R.id.ziPen, "field 'ziPen'", AppCompatImageView.class);
    target.allText = finder.findRequiredViewAsType(source, R.id.allText, "field 'allText'", AppCompatTextView.class);
    target.yanText = finder.findRequiredViewAsType(source, R.id.yanText, "field 'yanText'", AppCompatTextView.class);
    target.changeText = finder.findRequiredViewAsType(source, R.id.changeText, "field 'changeText'", AppCompatTextView.class);
    target.shuText = finder.findRequiredViewAsType(source, R.id.shuText, "field 'shuText'", AppCompatTextView.class);
    target.tuiText = finder.findRequiredViewAsType(source, R.id.tuiText, "field 'tuiText'", AppCompatTextView.class);
    target.ziText = finder.findRequiredViewAsType(source, R.id.ziText, "field 'ziText'", AppCompatTextView.class);
    target.ziLayout = finder.findRequiredViewAsType(source, R.id.ziLayout, "field 'ziLayout'", RelativeLayout.class);
    // scrollView is typed as the platform ScrollView, so a layout with a widget of another class
    // under this id fails the cast here.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Makes unbind single-use, because after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yanPen = null;
    target.changPen = null;
    target.shuPen = null;
    target.tuiPen = null;
    target.ziPen = null;
    target.allText = null;
    target.yanText = null;
    target.changeText = null;
    target.shuText = null;
    target.tuiText = null;
    target.ziText = null;
    target.ziLayout = null;
    target.scrollView = null;
    target.noContentLayout = null;
    target.animationLoading = null;

    // target is cleared only after every field has been nulled, so the guard above trips only on a
    // later call.
    this.target = null;
  }
}
