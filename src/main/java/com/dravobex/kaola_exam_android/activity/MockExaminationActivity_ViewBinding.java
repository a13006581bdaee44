/*
 * Connects the views of an inflated MockExaminationActivity layout to the matching fields of that
 * activity, and later disconnects them. The constructor asks the Finder to look up each id in the
 * given source, checks the view's type and stores it in the target's field. unbind sets every one
 * of those fields back to null and then drops its own reference to the target. The constructor
 * must run after the layout exists. unbind may run only once per instance.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class MockExaminationActivity_ViewBinding<T extends MockExaminationActivity> implements Unbinder {
  /**
   * Kept so that unbind can reach the same activity. It becomes null after unbind, and that null
   * is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each findRequiredViewAsType call throws IllegalStateException if the id is missing from source
   * or the view is not of the given class. The quoted description names the field in that error,
   * so a layout without one of these ids fails here rather than at first use.
   */
  public MockExaminationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.enrollment = finder.findRequiredViewAsType(source, R.id.enrollment, "field 'enrollment'", AppCompatTextView.class);
    target.testTime = finder.findRequiredViewAsType(source, R.id.testTime, "field 'testTime'", AppCompatTextView.class);
    target.choosePosition = finder.findRequiredViewAsType(source, R.id.choosePosition, "field 'choosePosition'", AppCompatButton.class);
    target.signUp = finder.findRequiredViewAsType(source, R.id.signUp, "field 'signUp'", AppCompatButton.class);
    target.layoutSecond = finder.findRequiredViewAsType(source, R.id.layoutSecond, "field 'layoutSecond'", LinearLayout.class);
    target.chooseOffice = finder.findRequiredViewAsType(source, R.id.chooseOffice, "field 'chooseOffice'", AppCompatEditText.class);
    target.chooseEmployer = finder.findRequiredViewAsType(source, R.id.chooseEmployer, "field 'chooseEmployer'", AppCompatEditText.class);
    target.chooseStation = finder.findRequiredViewAsType(source, R.id.chooseStation, "field 'chooseStation'", AppCompatEditText.class);
    target.chooseProvice = finder.findRequiredViewAsType(source, R.id.chooseProvice, "field 'chooseProvice'", AppCompatEditText.class);
    target.layoutFirst = finder.findRequiredViewAsType(source, R.id.layoutFirst, "field 'layoutFirst'", LinearLayout.class);
    // The field is named layoutThird but the id is layout_third, so renaming either one means
    // updating this line as well.
    target.layoutThird = finder.findRequiredViewAsType(source, R.id.layout_third, "field 'layoutThird'", RelativeLayout.class);
    target.tvWhy = finder.findRequiredViewAsType(source, R.id.tvWhy, "field 'tvWhy'", AppCompatTextView.class);
    target.tvReason = finder.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", AppCompatTextView.class);
    target.employerName = finder.findRequiredViewAsType(source, R.id.employerName, "field 'employerName'", AppCompatTextView.class);
    target.change = finder.findRequiredViewAsType(source, R.id.change, "field 'change'", AppCompatTextView.class);
    target.number1 = finder.findRequiredViewAsType(source, R.id.number1, "field 'number1'", AppCompatTextView.class);
    // value1 and value2 are bound as plain View with no type check, so any view class at those ids
    // is accepted.
    target.value1 = finder.findRequiredView(source, R.id.value1, "field 'value1'");
    target.number2 = finder.findRequiredViewAsType(source, R.id.number2, "field 'number2'", AppCompatTextView.class);
    target.value2 = finder.findRequiredView(source, R.id.value2, "field 'value2'");
    // topBarTitle is checked only as TextView, so the layout may use TextView or any subclass of
    // it at top_bar_title.
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    target.tvSignEndTime = finder.findRequiredViewAsType(source, R.id.tvSignEndTime, "field 'tvSignEndTime'", AppCompatTextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after a failed bind, lands here, because target is null in
    // both cases.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.enrollment = null;
    target.testTime = null;
    target.choosePosition = null;
    target.signUp = null;
    target.layoutSecond = null;
    target.chooseOffice = null;
    target.chooseEmployer = null;
    target.chooseStation = null;
    target.chooseProvice = null;
    target.layoutFirst = null;
    target.layoutThird = null;
    target.tvWhy = null;
    target.tvReason = null;
    target.employerName = null;
    target.change = null;
    target.number1 = null;
    target.value1 = null;
    target.number2 = null;
    target.value2 = null;
    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.tvSignEndTime = null;
    target.animationLoading = null;

    // Cleared last, after the fields, so the guard above rejects any later unbind call.
    this.target = null;
  }
}
