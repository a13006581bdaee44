/*
 * Binds the views of MyselfFragment's layout to its fields, and later lets them go. The
 * constructor finds each view by resource id in source through the given Finder, checks its class
 * and stores it straight into the fragment's field. unbind sets those same fields back to null and
 * forgets the fragment. Both methods share the target field, so the order is fixed: construct once
 * after the layout exists, then unbind once when the views are gone.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;

/**
 * T is bounded by MyselfFragment, so each assignment below compiles only if the fragment declares
 * a field that can hold the class passed to the lookup.
 */
public class MyselfFragment_ViewBinding<T extends MyselfFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. It is null after unbind, and that null is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * target is stored before any lookup. The Finder decides how source is searched, so one
   * constructor serves every kind of root it supports. No lookup here is optional: a missing id,
   * or a view of another class, throws out of the constructor. Fields assigned before that point
   * stay set and the rest stay untouched.
   */
  public MyselfFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The id alone selects the view. The quoted text only names the field in the error raised when
    // the lookup fails.
    target.signed = finder.findRequiredViewAsType(source, R.id.signed, "field 'signed'", AppCompatTextView.class);
    target.layoutShare = finder.findRequiredViewAsType(source, R.id.layoutShare, "field 'layoutShare'", AppCompatTextView.class);
    target.setting = finder.findRequiredViewAsType(source, R.id.setting, "field 'setting'", AppCompatImageView.class);
    target.btnGoToLogin = finder.findRequiredViewAsType(source, R.id.btnGoToLogin, "field 'btnGoToLogin'", AppCompatButton.class);
    target.layoutNoLogin = finder.findRequiredViewAsType(source, R.id.layoutNoLogin, "field 'layoutNoLogin'", LinearLayout.class);
    target.nickName = finder.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", AppCompatTextView.class);
    target.gradle = finder.findRequiredViewAsType(source, R.id.gradle, "field 'gradle'", AppCompatTextView.class);
    target.creditName = finder.findRequiredViewAsType(source, R.id.creditName, "field 'creditName'", AppCompatTextView.class);
    target.cuurent = finder.findRequiredViewAsType(source, R.id.cuurent, "field 'cuurent'", AppCompatTextView.class);
    target.avadar = finder.findRequiredViewAsType(source, R.id.avadar, "field 'avadar'", CircleImageView.class);
    target.layoutLogin1 = finder.findRequiredViewAsType(source, R.id.layoutLogin1, "field 'layoutLogin1'", RelativeLayout.class);
    target.layoutLogin2 = finder.findRequiredViewAsType(source, R.id.layoutLogin2, "field 'layoutLogin2'", RelativeLayout.class);
    target.areaTest = finder.findRequiredViewAsType(source, R.id.areaTest, "field 'areaTest'", AppCompatTextView.class);
    target.testTime = finder.findRequiredViewAsType(source, R.id.testTime, "field 'testTime'", AppCompatTextView.class);
    target.areaTestTime = finder.findRequiredViewAsType(source, R.id.areaTestTime, "field 'areaTestTime'", AppCompatTextView.class);
    target.examChoice = finder.findRequiredViewAsType(source, R.id.examChoice, "field 'examChoice'", AppCompatTextView.class);
    target.examineeFrom = finder.findRequiredViewAsType(source, R.id.examineeFrom, "field 'examineeFrom'", AppCompatTextView.class);
    target.learningRecord = finder.findRequiredViewAsType(source, R.id.learningRecord, "field 'learningRecord'", AppCompatTextView.class);
    target.myCollect = finder.findRequiredViewAsType(source, R.id.myCollect, "field 'myCollect'", AppCompatTextView.class);
    target.theme = finder.findRequiredViewAsType(source, R.id.theme, "field 'theme'", AppCompatTextView.class);
    target.location = finder.findRequiredViewAsType(source, R.id.location, "field 'location'", AppCompatTextView.class);
    target.layoutLocation = finder.findRequiredViewAsType(source, R.id.layoutLocation, "field 'layoutLocation'", LinearLayout.class);
    target.tvCredit = finder.findRequiredViewAsType(source, R.id.tvCredit, "field 'tvCredit'", AppCompatTextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.refreshData = finder.findRequiredViewAsType(source, R.id.refreshData, "field 'refreshData'", AppCompatTextView.class);
    // Here the id name differs from the field name. The message text follows the field, not the
    // id.
    target.loadingErrorLayout = finder.findRequiredViewAsType(source, R.id.loading_error_layout, "field 'loadingErrorLayout'", LinearLayout.class);
    target.progressText = finder.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", AppCompatTextView.class);
    target.testEnd = finder.findRequiredViewAsType(source, R.id.testEnd, "field 'testEnd'", AppCompatTextView.class);
    target.layoutTestEnd = finder.findRequiredViewAsType(source, R.id.layoutTestEnd, "field 'layoutTestEnd'", RelativeLayout.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.layoutChice = finder.findRequiredViewAsType(source, R.id.layoutChice, "field 'layoutChice'", LinearLayout.class);
    // This lookup has no class argument, so line receives whatever view carries that id, with no
    // type check.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.wrongQuestion = finder.findRequiredViewAsType(source, R.id.wrong_question, "field 'wrongQuestion'", AppCompatTextView.class);
    target.aboutUs = finder.findRequiredViewAsType(source, R.id.aboutUs, "field 'aboutUs'", AppCompatTextView.class);
  }

  /**
   * Clears every view reference the constructor stored, so the fragment keeps none of them after
   * its views are gone. Its field list matches the constructor's one for one, and a field added
   * there must be added here too.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because this method clears target at the end. A
    // second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signed = null;
    target.layoutShare = null;
    target.setting = null;
    target.btnGoToLogin = null;
    target.layoutNoLogin = null;
    target.nickName = null;
    target.gradle = null;
    target.creditName = null;
    target.cuurent = null;
    target.avadar = null;
    target.layoutLogin1 = null;
    target.layoutLogin2 = null;
    target.areaTest = null;
    target.testTime = null;
    target.areaTestTime = null;
    target.examChoice = null;
    target.examineeFrom = null;
    target.learningRecord = null;
    target.myCollect = null;
    target.theme = null;
    target.location = null;
    target.layoutLocation = null;
    target.tvCredit = null;
    target.animationLoading = null;
    target.refreshData = null;
    target.loadingErrorLayout = null;
    target.progressText = null;
    target.testEnd = null;
    target.layoutTestEnd = null;
    target.title = null;
    target.layoutChice = null;
    target.line = null;
    target.wrongQuestion = null;
    target.aboutUs = null;

    // Clearing target last is what makes the guard above reject any later call.
    this.target = null;
  }
}
