/*
 * Binds the question screen's views into a ZhentiCommonInterfaceActivity and sends clicks from
 * eight views to its single onClick. Twenty activity fields are filled by id lookup and cast
 * through the Finder. Four of the clickable views are also stored on the activity, while the other
 * four get only a listener and no activity field. unbind clears the twenty fields, detaches every
 * listener through the private references and drops the target, after which a second call throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomRatingBar;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;

/**
 * ZhentiCommonInterfaceActivity 的视图绑定与点击事件处理
 */
public class ZhentiCommonInterfaceActivityBinding<T extends ZhentiCommonInterfaceActivity> implements Unbinder {
  /**
   * The bound activity. unbind nulls it, and a null here means the bindings are already cleared.
   */
  protected T target;

  /**
   * The private View fields exist so unbind can remove the eight click listeners, including those
   * on views that have no activity field.
   */
  private View viewTopBarTitle;

  private View viewBacktopic;

  private View viewNexttopic;

  private View viewPopMenu;

  private View viewDraft;

  private View viewTopBarBackButton;

  private View viewFeekBackLayout;

  private View viewIvHelp;

  /**
   * target is final because each listener below captures this parameter, so clicks reach it until
   * unbind removes the listeners.
   */
  public ZhentiCommonInterfaceActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;

    // 初始化材料内容1
    target.materialContent1 =
        finder.findRequiredViewAsType(source, R.id.materialContent1, "field 'materialContent1'", HtmlTextView.class);
    // 初始化 layout_material
    target.layout_material =
        finder.findRequiredViewAsType(source, R.id.layout_material, "field 'layout_material'", LinearLayout.class);
    // 初始化解析文本
    target.tvExplain =
        finder.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", AppCompatTextView.class);
    // 初始化图片列表1
    target.imageRecList1 =
        finder.findRequiredViewAsType(source, R.id.imageRecList1, "field 'imageRecList1'", CustomRecyleView.class);
    // The views from materialContent1 through queTitle are plain bindings: each is found and cast
    // in one step and gets no listener.
    target.correctRate =
        finder.findRequiredViewAsType(source, R.id.correct_rate, "field 'correctRate'", AppCompatTextView.class);
    target.errorRate =
        finder.findRequiredViewAsType(source, R.id.error_rate, "field 'errorRate'", AppCompatTextView.class);
    target.testAnalysisContent =
        finder.findRequiredViewAsType(source, R.id.testAnalysisContent, "field 'testAnalysisContent'", HtmlTextView.class);
    target.comeFrom =
        finder.findRequiredViewAsType(source, R.id.come_from, "field 'comeFrom'", AppCompatTextView.class);
    target.comeFromText =
        finder.findRequiredViewAsType(source, R.id.come_from_text, "field 'comeFromText'", AppCompatTextView.class);
    target.testExplainLayout =
        finder.findRequiredViewAsType(source, R.id.testExplainLayout, "field 'testExplainLayout'", LinearLayout.class);
    target.layoutOptions =
        finder.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", LinearLayout.class);
    target.star = finder.findRequiredViewAsType(source, R.id.star, "field 'star'", CustomRatingBar.class);
    target.queType = finder.findRequiredViewAsType(source, R.id.queType, "field 'queType'", AppCompatTextView.class);
    target.queTitle = finder.findRequiredViewAsType(source, R.id.queTitle, "field 'queTitle'", HtmlTextView.class);
    // 初始化标题 TextView
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle' and method 'onClick'");
    // castView fails if top_bar_title is not a TextView. The raw view is kept for listener
    // removal.
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    viewTopBarTitle = view;
    // The debouncing listener ignores further clicks on any debounced view until its reset posted
    // to the main thread runs. It then forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onClick. That method receives the clicked view, so it
        // can tell the eight sources apart by id.
        target.onClick(v);
      }
    });
    // 初始化上一题的 backtopic
    view = finder.findRequiredView(source, R.id.backtopic, "field 'backtopic' and method 'onClick'");
    // backtopic and nexttopic below both route to onClick. Only the view passed in separates a tap
    // on one from a tap on the other.
    target.backtopic = finder.castView(view, R.id.backtopic, "field 'backtopic'", AppCompatTextView.class);
    viewBacktopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // 初始化下一题的 nexttopic
    view = finder.findRequiredView(source, R.id.nexttopic, "field 'nexttopic' and method 'onClick'");
    target.nexttopic = finder.castView(view, R.id.nexttopic, "field 'nexttopic'", AppCompatTextView.class);
    viewNexttopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // 初始化 pageDes
    target.pageDes = finder.findRequiredViewAsType(source, R.id.pageDes, "field 'pageDes'", AppCompatTextView.class);
    // 初始化弹出菜单
    view = finder.findRequiredView(source, R.id.popMenu, "field 'popMenu' and method 'onClick'");
    target.popMenu = finder.castView(view, R.id.popMenu, "field 'popMenu'", AppCompatImageView.class);
    viewPopMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // 初始化动画加载
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);

    // 以下视图只绑定点击事件
    view = finder.findRequiredView(source, R.id.draft, "method 'onClick'");
    // For draft only the raw view is kept. The lookup is still required, so a layout missing this
    // id fails the binding.
    viewDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // The back button is found without a cast because only its listener is bound here.
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "method 'onClick'");
    viewTopBarBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = finder.findRequiredView(source, R.id.feekBackLayout, "method 'onClick'");
    viewFeekBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // ivHelp is the last click-only view. Like the others, its reference exists solely for
    // detaching the listener in unbind.
    view = finder.findRequiredView(source, R.id.ivHelp, "method 'onClick'");
    viewIvHelp = view;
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
    // A repeated unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each of the twenty fields assigned in the constructor is nulled here. The four click-only
    // views have no field to clear.
    target.materialContent1 = null;
    target.layout_material = null;
    target.tvExplain = null;
    target.imageRecList1 = null;
    target.correctRate = null;
    target.errorRate = null;
    target.testAnalysisContent = null;
    target.comeFrom = null;
    target.comeFromText = null;
    target.testExplainLayout = null;
    target.layoutOptions = null;
    target.star = null;
    target.queType = null;
    target.queTitle = null;
    target.topBarTitle = null;
    target.backtopic = null;
    target.nexttopic = null;
    target.pageDes = null;
    target.popMenu = null;
    target.animationLoading = null;

    // All eight listeners are detached through the private references. Otherwise the captured
    // activity would keep receiving clicks after unbind.
    viewTopBarTitle.setOnClickListener(null);
    viewTopBarTitle = null;
    viewBacktopic.setOnClickListener(null);
    viewBacktopic = null;
    viewNexttopic.setOnClickListener(null);
    viewNexttopic = null;
    viewPopMenu.setOnClickListener(null);
    viewPopMenu = null;
    viewDraft.setOnClickListener(null);
    viewDraft = null;
    viewTopBarBackButton.setOnClickListener(null);
    viewTopBarBackButton = null;
    viewFeekBackLayout.setOnClickListener(null);
    viewFeekBackLayout = null;
    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;

    // The target is cleared last, which makes any later unbind call fail at the check above.
    this.target = null;
  }
}
