/*
 * Binds the views of a WrongQuestionFragment layout to its fields and routes taps on
 * feekBackLayout to the fragment's onClick. The constructor resolves fourteen views by id, three
 * of them as HtmlTextView and one as CustomRecyleView, and installs a click listener on
 * feekBackLayout. unbind nulls the same fields, detaches that listener through a view reference
 * kept here, and drops the target, so it can run only once.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;

public class WrongQuestionFragment_ViewBinding<T extends WrongQuestionFragment> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.feekBackLayout so that unbind can still reach the view to remove its
   * listener after the target's fields are cleared.
   */
  private View feekBackLayoutView;

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public WrongQuestionFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.queType = finder.findRequiredViewAsType(source, R.id.queType, "field 'queType'", AppCompatTextView.class);
    target.queTitle = finder.findRequiredViewAsType(source, R.id.queTitle, "field 'queTitle'", HtmlTextView.class);
    target.materialContent = finder.findRequiredViewAsType(source, R.id.materialContent, "field 'materialContent'", HtmlTextView.class);
    target.layout_material = finder.findRequiredViewAsType(source, R.id.layout_material, "field 'layout_material'", LinearLayout.class);
    target.tvExplain = finder.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", AppCompatTextView.class);
    target.imageRecList = finder.findRequiredViewAsType(source, R.id.imageRecList, "field 'imageRecList'", CustomRecyleView.class);
    target.correctRate = finder.findRequiredViewAsType(source, R.id.correct_rate, "field 'correctRate'", AppCompatTextView.class);
    target.errorRate = finder.findRequiredViewAsType(source, R.id.error_rate, "field 'errorRate'", AppCompatTextView.class);
    target.testAnalysisContent = finder.findRequiredViewAsType(source, R.id.testAnalysisContent, "field 'testAnalysisContent'", HtmlTextView.class);
    target.comeFrom = finder.findRequiredViewAsType(source, R.id.come_from, "field 'comeFrom'", AppCompatTextView.class);
    target.comeFromText = finder.findRequiredViewAsType(source, R.id.come_from_text, "field 'comeFromText'", AppCompatTextView.class);
    target.testExplainLayout = finder.findRequiredViewAsType(source, R.id.testExplainLayout, "field 'testExplainLayout'", LinearLayout.class);
    target.layoutOptions = finder.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", LinearLayout.class);
    // The view is looked up once as a plain View and then cast, because the same view is both
    // stored in a typed field and given a listener. The description names both uses, so an error
    // for a missing id mentions each.
    View view = finder.findRequiredView(source, R.id.feekBackLayout, "field 'feekBackLayout' and method 'onClick'");
    target.feekBackLayout = finder.castView(view, R.id.feekBackLayout, "field 'feekBackLayout'", LinearLayout.class);
    feekBackLayoutView = view;
    // DebouncingOnClickListener ignores taps that follow an accepted one too closely, and forwards
    // each accepted tapped view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.queType = null;
    target.queTitle = null;
    target.materialContent = null;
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
    target.feekBackLayout = null;

    // Removing the listener breaks the view's link to it; otherwise the view would keep holding
    // the fragment through the listener's captured target.
    feekBackLayoutView.setOnClickListener(null);
    feekBackLayoutView = null;

    this.target = null;
  }
}
