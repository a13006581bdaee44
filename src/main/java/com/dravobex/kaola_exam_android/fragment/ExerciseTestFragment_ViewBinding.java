/*
 * Connects the views of an ExerciseTestFragment layout to the fragment's fields, sends taps on the
 * feedback layout to the fragment's onClick, and reverses both in unbind. The constructor finds
 * each view in source by id through the ButterKnife Finder. A missing id, or a view of the wrong
 * type, makes the lookup throw, so the layout must contain every listed view. unbind is meant to
 * run once after construction; a second call throws IllegalStateException.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;

public class ExerciseTestFragment_ViewBinding<T extends ExerciseTestFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.feekBackLayout because unbind clears that field first and still needs
   * this reference to remove the listener.
   */
  private View viewFeekBackLayout;

  public ExerciseTestFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // When the lookup fails, the quoted description goes into the exception message and names the
    // field that could not be bound.
    target.materialContent = finder.findRequiredViewAsType(source, R.id.materialContent, "field 'materialContent'", HtmlTextView.class);
    target.imageRecList = finder.findRequiredViewAsType(source, R.id.imageRecList, "field 'imageRecList'", CustomRecyleView.class);
    target.scrollView1 = finder.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", ScrollView.class);
    target.queType = finder.findRequiredViewAsType(source, R.id.queType, "field 'queType'", AppCompatTextView.class);
    target.queTitle = finder.findRequiredViewAsType(source, R.id.queTitle, "field 'queTitle'", HtmlTextView.class);
    target.tvExplain = finder.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", AppCompatTextView.class);
    target.scrollView2 = finder.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
    // Bound as a plain View with no cast, so any widget with this id is accepted; viewPadding
    // below works the same way.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.layout_material = finder.findRequiredViewAsType(source, R.id.layout_material, "field 'layout_material'", LinearLayout.class);
    target.materialContent1 = finder.findRequiredViewAsType(source, R.id.materialContent1, "field 'materialContent1'", HtmlTextView.class);
    target.imageRecList1 = finder.findRequiredViewAsType(source, R.id.imageRecList1, "field 'imageRecList1'", CustomRecyleView.class);
    target.correctRate = finder.findRequiredViewAsType(source, R.id.correct_rate, "field 'correctRate'", AppCompatTextView.class);
    target.errorRate = finder.findRequiredViewAsType(source, R.id.error_rate, "field 'errorRate'", AppCompatTextView.class);
    target.testAnalysisContent = finder.findRequiredViewAsType(source, R.id.testAnalysisContent, "field 'testAnalysisContent'", HtmlTextView.class);
    target.comeFrom = finder.findRequiredViewAsType(source, R.id.come_from, "field 'comeFrom'", AppCompatTextView.class);
    target.comeFromText = finder.findRequiredViewAsType(source, R.id.come_from_text, "field 'comeFromText'", AppCompatTextView.class);
    target.testExplainLayout = finder.findRequiredViewAsType(source, R.id.testExplainLayout, "field 'testExplainLayout'", LinearLayout.class);
    target.layoutOptions = finder.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", LinearLayout.class);
    target.viewPadding = finder.findRequiredView(source, R.id.view_padding, "field 'viewPadding'");
    // Looked up untyped first so that one reference can take the listener and also be cast into
    // the LinearLayout field.
    View view = finder.findRequiredView(source, R.id.feekBackLayout, "field 'feekBackLayout' and method 'onClick'");
    target.feekBackLayout = finder.castView(view, R.id.feekBackLayout, "field 'feekBackLayout'", LinearLayout.class);
    viewFeekBackLayout = view;
    // The debouncing listener drops rapid repeat taps. Each tap that passes reaches the fragment's
    // onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a non-null value here shows the bindings are
    // still in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.materialContent = null;
    target.imageRecList = null;
    target.scrollView1 = null;
    target.queType = null;
    target.queTitle = null;
    target.tvExplain = null;
    target.scrollView2 = null;
    target.view = null;
    target.layout_material = null;
    target.materialContent1 = null;
    target.imageRecList1 = null;
    target.correctRate = null;
    target.errorRate = null;
    target.testAnalysisContent = null;
    target.comeFrom = null;
    target.comeFromText = null;
    target.testExplainLayout = null;
    target.layoutOptions = null;
    target.viewPadding = null;
    target.feekBackLayout = null;

    // The anonymous listener captures target, so without this removal the view would keep the
    // fragment reachable.
    viewFeekBackLayout.setOnClickListener(null);
    viewFeekBackLayout = null;

    this.target = null;
  }
}
