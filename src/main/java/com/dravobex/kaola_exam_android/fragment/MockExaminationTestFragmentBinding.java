/*
 * Connects a MockExaminationTestFragment to its layout with ButterKnife. The constructor stores
 * twenty-two views into the fragment's fields and sends taps on feekBackLayout and ivHelp to the
 * one target.onClick. The view passed in is the only thing that tells the two apart. unbind runs
 * once, after the constructor: it nulls every field it set, detaches both listeners and clears
 * target, so a repeat call throws.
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

/**
 * Binds a MockExaminationTestFragment's views; feekBackLayout and ivHelp forward to target.onClick.
 */
public class MockExaminationTestFragmentBinding<T extends MockExaminationTestFragment> implements Unbinder {
  protected T target;

  /**
   * Listener views are held here so unbind can still reach them after it has cleared the fragment
   * fields; ivHelp has no fragment field at all.
   */
  private View viewFeekBackLayout;
  private View viewIvHelp;

  public MockExaminationTestFragmentBinding(final T target, Finder finder, Object source) {
    // target is set first and cleared last, so a non-null target means the bindings are live.
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or has another type. A
    // layout that drops one of these ids therefore breaks construction instead of leaving a null
    // field.
    target.queTitle = finder.findRequiredViewAsType(source, R.id.queTitle, "field 'queTitle'", HtmlTextView.class);
    target.queType = finder.findRequiredViewAsType(source, R.id.queType, "field 'queType'", AppCompatTextView.class);
    target.currentPage = finder.findRequiredViewAsType(source, R.id.currentPage, "field 'currentPage'", AppCompatTextView.class);
    target.layoutOptions = finder.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", LinearLayout.class);
    target.testAnalysisContent = finder.findRequiredViewAsType(source, R.id.testAnalysisContent, "field 'testAnalysisContent'", HtmlTextView.class);
    target.correctRate = finder.findRequiredViewAsType(source, R.id.correct_rate, "field 'correctRate'", AppCompatTextView.class);
    target.errorRate = finder.findRequiredViewAsType(source, R.id.error_rate, "field 'errorRate'", AppCompatTextView.class);
    target.comeFrom = finder.findRequiredViewAsType(source, R.id.come_from, "field 'comeFrom'", AppCompatTextView.class);
    target.star = finder.findRequiredViewAsType(source, R.id.star, "field 'star'", CustomRatingBar.class);
    target.layout_material = finder.findRequiredViewAsType(source, R.id.layout_material, "field 'layout_material'", LinearLayout.class);
    target.materialContent = finder.findRequiredViewAsType(source, R.id.materialContent, "field 'materialContent'", HtmlTextView.class);
    target.materialContent1 = finder.findRequiredViewAsType(source, R.id.materialContent1, "field 'materialContent1'", HtmlTextView.class);
    // Fills the fragment field named view, which has nothing to do with the local variable of the
    // same name used for click wiring.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    view = finder.findRequiredView(source, R.id.feekBackLayout, "field 'feekBackLayout' and method 'onClick'");
    // castView checks the view already found against LinearLayout instead of looking it up a
    // second time.
    target.feekBackLayout = finder.castView(view, R.id.feekBackLayout, "field 'feekBackLayout'", LinearLayout.class);
    viewFeekBackLayout = view;
    // ButterKnife's debouncing listener drops a tap that comes right after another one, before its
    // reset has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.testExplainLayout = finder.findRequiredViewAsType(source, R.id.testExplainLayout, "field 'testExplainLayout'", LinearLayout.class);
    target.tvExplain = finder.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", AppCompatTextView.class);
    target.scrollView1 = finder.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", ScrollView.class);
    target.imageRecList = finder.findRequiredViewAsType(source, R.id.imageRecList, "field 'imageRecList'", CustomRecyleView.class);
    target.imageRecList1 = finder.findRequiredViewAsType(source, R.id.imageRecList1, "field 'imageRecList1'", CustomRecyleView.class);
    target.comeFromText = finder.findRequiredViewAsType(source, R.id.come_from_text, "field 'comeFromText'", AppCompatTextView.class);
    target.scrollView2 = finder.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // ivHelp is bound only for clicks; the fragment gets no reference to it.
    view = finder.findRequiredView(source, R.id.ivHelp, "method 'onClick'");
    viewIvHelp = view;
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

    // Clearing every field stops the fragment holding its views after unbind; fragment code that
    // runs later sees null here.
    target.queTitle = null;
    target.queType = null;
    target.currentPage = null;
    target.layoutOptions = null;
    target.testAnalysisContent = null;
    target.correctRate = null;
    target.errorRate = null;
    target.comeFrom = null;
    target.star = null;
    target.layout_material = null;
    target.materialContent = null;
    target.materialContent1 = null;
    target.view = null;
    target.feekBackLayout = null;
    target.testExplainLayout = null;
    target.tvExplain = null;
    target.scrollView1 = null;
    target.imageRecList = null;
    target.imageRecList1 = null;
    target.comeFromText = null;
    target.scrollView2 = null;
    target.banner = null;

    // Listeners are removed before the references are dropped. The views may still be alive, and
    // their listeners would otherwise keep calling onClick on this target.
    viewFeekBackLayout.setOnClickListener(null);
    viewFeekBackLayout = null;
    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;

    this.target = null;
  }
}
