/*
 * Binds the views of a ZhenTiTestFragment layout to its fields and forwards taps on feekBackLayout
 * to the fragment's onClick. The constructor resolves twenty-one views by id, then installs a
 * debounced click listener. These include two ScrollViews, two material HtmlTextViews with their
 * CustomRecyleView image lists, and a currentPage text. unbind clears the same fields, removes the
 * listener through the view reference held here, and drops the target, so a second call throws.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;

public class ZhenTiTestFragment_ViewBinding<T extends ZhenTiTestFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field, because unbind nulls that field before detaching the
   * listener and still needs the view.
   */
  private View feekBackLayoutView;

  /**
   * target is final so that the listener created at the end of the constructor can capture it.
   */
  public ZhenTiTestFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Any id missing from source, or a view of another class, makes the Finder throw. Lookups run
    // top to bottom and assign as they go, so an exception leaves the earlier fields set.
    target.materialContent = finder.findRequiredViewAsType(source, R.id.materialContent, "field 'materialContent'", HtmlTextView.class);
    target.imageRecList = finder.findRequiredViewAsType(source, R.id.imageRecList, "field 'imageRecList'", CustomRecyleView.class);
    target.scrollView1 = finder.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", ScrollView.class);
    target.queType = finder.findRequiredViewAsType(source, R.id.queType, "field 'queType'", AppCompatTextView.class);
    target.queTitle = finder.findRequiredViewAsType(source, R.id.queTitle, "field 'queTitle'", HtmlTextView.class);
    target.tvExplain = finder.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", AppCompatTextView.class);
    target.scrollView2 = finder.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
    target.button = finder.findRequiredViewAsType(source, R.id.button, "field 'button'", ImageView.class);
    // view is bound as a plain View with no class check, unlike the typed lookups around it.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.layout_material = finder.findRequiredViewAsType(source, R.id.layout_material, "field 'layout_material'", LinearLayout.class);
    // materialContent1 and imageRecList1 use ids separate from materialContent and imageRecList,
    // so the layout must define both pairs.
    target.materialContent1 = finder.findRequiredViewAsType(source, R.id.materialContent1, "field 'materialContent1'", HtmlTextView.class);
    target.imageRecList1 = finder.findRequiredViewAsType(source, R.id.imageRecList1, "field 'imageRecList1'", CustomRecyleView.class);
    target.currentPage = finder.findRequiredViewAsType(source, R.id.currentPage, "field 'currentPage'", AppCompatTextView.class);
    target.correctRate = finder.findRequiredViewAsType(source, R.id.correct_rate, "field 'correctRate'", AppCompatTextView.class);
    target.errorRate = finder.findRequiredViewAsType(source, R.id.error_rate, "field 'errorRate'", AppCompatTextView.class);
    target.testAnalysisContent = finder.findRequiredViewAsType(source, R.id.testAnalysisContent, "field 'testAnalysisContent'", HtmlTextView.class);
    target.comeFrom = finder.findRequiredViewAsType(source, R.id.come_from, "field 'comeFrom'", AppCompatTextView.class);
    target.comeFromText = finder.findRequiredViewAsType(source, R.id.come_from_text, "field 'comeFromText'", AppCompatTextView.class);
    target.testExplainLayout = finder.findRequiredViewAsType(source, R.id.testExplainLayout, "field 'testExplainLayout'", LinearLayout.class);
    target.layoutOptions = finder.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", LinearLayout.class);
    // One lookup serves both the typed field and the click listener; castView then checks the
    // view's class against LinearLayout.
    View view = finder.findRequiredView(source, R.id.feekBackLayout, "field 'feekBackLayout' and method 'onClick'");
    target.feekBackLayout = finder.castView(view, R.id.feekBackLayout, "field 'feekBackLayout'", LinearLayout.class);
    feekBackLayoutView = view;
    // Rapid repeat taps are dropped by DebouncingOnClickListener, and a tap that gets through
    // calls target.onClick with the tapped view.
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
    // Fails on a second call, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.materialContent = null;
    target.imageRecList = null;
    target.scrollView1 = null;
    target.queType = null;
    target.queTitle = null;
    target.tvExplain = null;
    target.scrollView2 = null;
    target.button = null;
    target.view = null;
    target.layout_material = null;
    target.materialContent1 = null;
    target.imageRecList1 = null;
    target.currentPage = null;
    target.correctRate = null;
    target.errorRate = null;
    target.testAnalysisContent = null;
    target.comeFrom = null;
    target.comeFromText = null;
    target.testExplainLayout = null;
    target.layoutOptions = null;
    target.feekBackLayout = null;

    // Without this the view keeps the listener and, through its captured target, the fragment.
    feekBackLayoutView.setOnClickListener(null);
    feekBackLayoutView = null;

    this.target = null;
  }
}
