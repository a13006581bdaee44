/*
 * Finds the thirteen views of the learning record screen through the Finder and assigns each to a
 * package-visible field of the activity, then nulls them all on unbind. Every lookup is required,
 * so construction throws if the layout lacks any one of these ids.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;

public class LearningRecordActivity_ViewBinding<T extends LearningRecordActivity> implements Unbinder {
  protected T target;

  public LearningRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The resource id and the field name both use the spelling leaningTime, so renaming either one
    // means editing this line too.
    target.leaningTime = finder.findRequiredViewAsType(source, R.id.leaningTime, "field 'leaningTime'", AppCompatTextView.class);
    target.totalCount = finder.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", AppCompatTextView.class);
    target.tvPractice = finder.findRequiredViewAsType(source, R.id.tvPractice, "field 'tvPractice'", AppCompatTextView.class);
    target.tvZhenTi = finder.findRequiredViewAsType(source, R.id.tvZhenTi, "field 'tvZhenTi'", AppCompatTextView.class);
    // recyleView is bound as a plain RecyclerView here, while listWeek below uses
    // CustomRecyleView. The field's declared type must be able to hold the class passed.
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    target.currentTime = finder.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", AppCompatTextView.class);
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    target.starDoing = finder.findRequiredViewAsType(source, R.id.starDoing, "field 'starDoing'", AppCompatButton.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    target.viewLine = finder.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", LinearLayout.class);
    // The view must be a CustomRecyleView or a subclass, or the lookup throws and names field
    // 'listWeek'.
    target.listWeek = finder.findRequiredViewAsType(source, R.id.list_week, "field 'listWeek'", CustomRecyleView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the exception stops the clearing from repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leaningTime = null;
    target.totalCount = null;
    target.tvPractice = null;
    target.tvZhenTi = null;
    target.recyleView = null;
    target.currentTime = null;
    target.noContentLayout = null;
    target.starDoing = null;
    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.viewLine = null;
    target.listWeek = null;
    target.animationLoading = null;

    // Nulling the target after the fields makes this binding usable for one unbind only.
    this.target = null;
  }
}
