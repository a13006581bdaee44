/*
 * Binds 21 views of a WrongQuestionFirstActivity layout and unbind() nulls them all before
 * dropping the activity. Five parallel groups (yan, chang/change, shu, tui, zi) each have an
 * image, a text label and a RelativeLayout. Beside them sit allText, a penLayout container, a
 * scroll view, a start button, and empty-state and loading containers.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class WrongQuestionFirstActivity_ViewBinding<T extends WrongQuestionFirstActivity> implements Unbinder {
  protected T target;

  public WrongQuestionFirstActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The five images come first. The second group is changPen for its image but changeText and
    // changeLayout for the others, each matching its own resource id, so a rename must move the id
    // and the field together.
    target.yanPen = finder.findRequiredViewAsType(source, R.id.yanPen, "field 'yanPen'", AppCompatImageView.class);
    target.changPen = finder.findRequiredViewAsType(source, R.id.changPen, "field 'changPen'", AppCompatImageView.class);
    target.shuPen = finder.findRequiredViewAsType(source, R.id.shuPen, "field 'shuPen'", AppCompatImageView.class);
    target.tuiPen = finder.findRequiredViewAsType(source, R.id.tuiPen, "field 'tuiPen'", AppCompatImageView.class);
    target.ziPen = finder.findRequiredViewAsType(source, R.id.ziPen, "field 'ziPen'", AppCompatImageView.class);
    // allText has no matching image or layout; it comes ahead of the five per-group labels.
    target.allText = finder.findRequiredViewAsType(source, R.id.allText, "field 'allText'", AppCompatTextView.class);
    target.yanText = finder.findRequiredViewAsType(source, R.id.yanText, "field 'yanText'", AppCompatTextView.class);
    target.changeText = finder.findRequiredViewAsType(source, R.id.changeText, "field 'changeText'", AppCompatTextView.class);
    target.shuText = finder.findRequiredViewAsType(source, R.id.shuText, "field 'shuText'", AppCompatTextView.class);
    target.tuiText = finder.findRequiredViewAsType(source, R.id.tuiText, "field 'tuiText'", AppCompatTextView.class);
    target.ziText = finder.findRequiredViewAsType(source, R.id.ziText, "field 'ziText'", AppCompatTextView.class);
    // penLayout is requested as a LinearLayout, while each group's layout must be a
    // RelativeLayout; any other container class at those ids makes the cast fail during
    // construction.
    target.penLayout = finder.findRequiredViewAsType(source, R.id.penLayout, "field 'penLayout'", LinearLayout.class);
    target.yanLayout = finder.findRequiredViewAsType(source, R.id.yanLayout, "field 'yanLayout'", RelativeLayout.class);
    target.changeLayout = finder.findRequiredViewAsType(source, R.id.changeLayout, "field 'changeLayout'", RelativeLayout.class);
    target.shuLayout = finder.findRequiredViewAsType(source, R.id.shuLayout, "field 'shuLayout'", RelativeLayout.class);
    target.tuiLayout = finder.findRequiredViewAsType(source, R.id.tuiLayout, "field 'tuiLayout'", RelativeLayout.class);
    target.ziLayout = finder.findRequiredViewAsType(source, R.id.ziLayout, "field 'ziLayout'", RelativeLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // starDoing must be an AppCompatButton, and the two containers that follow must be
    // LinearLayouts. All three are required lookups, so they must be present in the inflated
    // layout.
    target.starDoing = finder.findRequiredViewAsType(source, R.id.starDoing, "field 'starDoing'", AppCompatButton.class);
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(). The list of fields below mirrors the constructor and must
    // stay in step with it.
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
    target.penLayout = null;
    target.yanLayout = null;
    target.changeLayout = null;
    target.shuLayout = null;
    target.tuiLayout = null;
    target.ziLayout = null;
    target.scrollView = null;
    target.starDoing = null;
    target.noContentLayout = null;
    target.animationLoading = null;

    // Nulling the reference last is what makes the guard above throw on any later call.
    this.target = null;
  }
}
