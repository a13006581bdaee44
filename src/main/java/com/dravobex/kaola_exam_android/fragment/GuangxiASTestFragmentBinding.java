/*
 * Binds the views of a GuangxiASTestFragment question screen to the fragment's fields through
 * Butter Knife's Finder and wires two of them to the fragment's onClick. The constructor resolves
 * each view by resource id inside source, including a currentPage text view, and stores it on the
 * target. Only feekBackLayout and ivHelp get listeners, and their views are also kept privately.
 * unbind nulls every field, detaches both listeners and clears target, in that order, and must run
 * only once.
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
import com.dravobex.kaola_exam_android.customview.CustomRatingBar;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;

public class GuangxiASTestFragmentBinding<T extends GuangxiASTestFragment> implements Unbinder {
  /**
   * Cleared as the last step of unbind; a null here means the binding was already released.
   */
  protected T target;

  /**
   * Needed because unbind nulls target.feekBackLayout before it detaches the listener, so the
   * fragment field cannot be used for that.
   */
  private View feekBackLayoutView;

  /**
   * ivHelp is clickable but has no field on the fragment, so this is the binding's sole handle for
   * removing its listener.
   */
  private View ivHelpView;

  /**
   * Each lookup is required: Finder throws when an id is missing or the view has a different
   * class, using the quoted description to name the field. Assignments happen in order, so an
   * exception partway leaves the earlier fields set.
   */
  public GuangxiASTestFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.materialContent = finder.findRequiredViewAsType(source, R.id.materialContent, "field 'materialContent'", HtmlTextView.class);
    target.imageRecList = finder.findRequiredViewAsType(source, R.id.imageRecList, "field 'imageRecList'", CustomRecyleView.class);
    target.scrollView1 = finder.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", ScrollView.class);
    target.queType = finder.findRequiredViewAsType(source, R.id.queType, "field 'queType'", AppCompatTextView.class);
    target.queTitle = finder.findRequiredViewAsType(source, R.id.queTitle, "field 'queTitle'", HtmlTextView.class);
    target.tvExplain = finder.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", AppCompatTextView.class);
    target.scrollView2 = finder.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.layout_material = finder.findRequiredViewAsType(source, R.id.layout_material, "field 'layout_material'", LinearLayout.class);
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
    // One lookup feeds both the typed field and the listener, so the fragment's feekBackLayout and
    // the clicked view are the same object.
    View view = finder.findRequiredView(source, R.id.feekBackLayout, "field 'feekBackLayout' and method 'onClick'");
    target.feekBackLayout = finder.castView(view, R.id.feekBackLayout, "field 'feekBackLayout'", LinearLayout.class);

    feekBackLayoutView = view;
    // The debouncing wrapper ignores a tap that comes while an earlier debounced click is still
    // pending, and it forwards the clicked view so the fragment's one onClick covers both wired
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.star = finder.findRequiredViewAsType(source, R.id.star, "field 'star'", CustomRatingBar.class);
    // The description names only the method because ivHelp is bound for clicks alone; the local
    // view variable is reused from above.
    view = finder.findRequiredView(source, R.id.ivHelp, "method 'onClick'");

    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled last, so this guard turns a repeated unbind into a clear exception before
    // the listener views are touched.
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
    target.currentPage = null;
    target.correctRate = null;
    target.errorRate = null;
    target.testAnalysisContent = null;
    target.comeFrom = null;
    target.comeFromText = null;
    target.testExplainLayout = null;
    target.layoutOptions = null;
    target.feekBackLayout = null;
    target.star = null;

    // Each listener holds target, so detaching it keeps a view that outlives this binding from
    // keeping the fragment reachable.
    feekBackLayoutView.setOnClickListener(null);
    feekBackLayoutView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;

    this.target = null;
  }
}
