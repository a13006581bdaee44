/*
 * Binds a test question screen to its fragment: material and question HTML text, two image lists,
 * two scroll views, page, rate and source labels, analysis text, a banner, a rating bar and
 * several layouts. Two views get debouncing click listeners that forward to the fragment's
 * onClick; one of them is also a field, the other is held only by the binder. Lookups run in a
 * fixed order and each throws on a missing id, so a failure leaves earlier fields set and later
 * ones null. Unbind clears twenty-two fields, detaches both listeners and then drops target.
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
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.customview.CustomRatingBar;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;

public class ZhenTiTestFragmentBinder<T extends ZhenTiTestFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the view wired to onClick under feekBackLayout, so unbind can detach its listener.
   */
  private View feekBackLayoutView;

  /**
   * The only reference to the ivHelp view, which has a listener but no fragment field.
   */
  private View ivHelpView;

  public ZhenTiTestFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.materialContent = finder.findRequiredViewAsType(source, R.id.materialContent, "field 'materialContent'", HtmlTextView.class);
    // Two parallel sets exist: materialContent with imageRecList here, and materialContent1 with
    // imageRecList1 further down, each bound to its own id.
    target.imageRecList = finder.findRequiredViewAsType(source, R.id.imageRecList, "field 'imageRecList'", CustomRecyleView.class);
    target.scrollView1 = finder.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", ScrollView.class);
    target.queType = finder.findRequiredViewAsType(source, R.id.queType, "field 'queType'", AppCompatTextView.class);
    target.queTitle = finder.findRequiredViewAsType(source, R.id.queTitle, "field 'queTitle'", HtmlTextView.class);
    target.tvExplain = finder.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", AppCompatTextView.class);
    target.scrollView2 = finder.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
    // Untyped lookup; the field gets a plain View.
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
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = finder.findRequiredView(source, R.id.feekBackLayout, "field 'feekBackLayout' and method 'onClick'");
    // The view found above becomes the typed layout field, the stored view and the listener host.
    target.feekBackLayout = finder.castView(view, R.id.feekBackLayout, "field 'feekBackLayout'", LinearLayout.class);
    feekBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler here is onClick, in lower camel case, unlike the Onclick used by the other
        // binders.
        target.onClick(v);
      }
    });
    // The rating bar is bound after the click wiring; the order matters only in that an earlier
    // throw stops later bindings.
    target.star = finder.findRequiredViewAsType(source, R.id.star, "field 'star'", CustomRatingBar.class);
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
    T target = this.target;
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
    target.banner = null;
    target.feekBackLayout = null;
    target.star = null;

    // Both views still have listeners capturing target; clearing them ends the views' reference to
    // the fragment.
    feekBackLayoutView.setOnClickListener(null);
    feekBackLayoutView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;

    // Nulled last so a second unbind hits the guard and throws IllegalStateException.
    this.target = null;
  }
}
