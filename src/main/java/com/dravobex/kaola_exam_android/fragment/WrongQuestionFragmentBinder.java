/*
 * Binds fourteen views of a wrong-question screen to a fragment: question type and title, material
 * block, explanation label, image list, correct and error rate labels, analysis text, source
 * labels, explanation and options layouts, and a rating bar. Every lookup is required and typed,
 * so the constructor stops at the first absent or mistyped view and leaves the fragment partly
 * bound. Unbind mirrors the constructor, nulling each field and then target.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomRatingBar;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;

public class WrongQuestionFragmentBinder<T extends WrongQuestionFragment> implements Unbinder {
  protected T target;

  public WrongQuestionFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.queType = finder.findRequiredViewAsType(source, R.id.queType, "field 'queType'", AppCompatTextView.class);
    target.queTitle = finder.findRequiredViewAsType(source, R.id.queTitle, "field 'queTitle'", HtmlTextView.class);
    // Three fields hold HTML text views, queTitle, materialContent1 and testAnalysisContent; the
    // other text fields are plain compat text views.
    target.materialContent1 = finder.findRequiredViewAsType(source, R.id.materialContent1, "field 'materialContent1'", HtmlTextView.class);
    target.layout_material = finder.findRequiredViewAsType(source, R.id.layout_material, "field 'layout_material'", LinearLayout.class);
    target.tvExplain = finder.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", AppCompatTextView.class);
    // Field and id differ: the view with id imageRecList1 fills imageRecList.
    target.imageRecList = finder.findRequiredViewAsType(source, R.id.imageRecList1, "field 'imageRecList'", CustomRecyleView.class);
    // Snake-case ids correct_rate, error_rate, come_from and come_from_text map to camel-case
    // fields.
    target.correctRate = finder.findRequiredViewAsType(source, R.id.correct_rate, "field 'correctRate'", AppCompatTextView.class);
    target.errorRate = finder.findRequiredViewAsType(source, R.id.error_rate, "field 'errorRate'", AppCompatTextView.class);
    target.testAnalysisContent = finder.findRequiredViewAsType(source, R.id.testAnalysisContent, "field 'testAnalysisContent'", HtmlTextView.class);
    target.comeFrom = finder.findRequiredViewAsType(source, R.id.come_from, "field 'comeFrom'", AppCompatTextView.class);
    target.comeFromText = finder.findRequiredViewAsType(source, R.id.come_from_text, "field 'comeFromText'", AppCompatTextView.class);
    target.testExplainLayout = finder.findRequiredViewAsType(source, R.id.testExplainLayout, "field 'testExplainLayout'", LinearLayout.class);
    target.layoutOptions = finder.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", LinearLayout.class);
    target.star = finder.findRequiredViewAsType(source, R.id.star, "field 'star'", CustomRatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is reset here, so adding a binding above needs a matching
    // reset.
    target.queType = null;
    target.queTitle = null;
    target.materialContent1 = null;
    target.layout_material = null;
    target.tvExplain = null;
    target.imageRecList = null;
    target.correctRate = null;
    target.errorRate = null;
    target.testAnalysisContent = null;
    target.comeFrom = null;
    target.comeFromText = null;
    target.testExplainLayout = null;
    target.layoutOptions = null;
    target.star = null;

    this.target = null;
  }
}
