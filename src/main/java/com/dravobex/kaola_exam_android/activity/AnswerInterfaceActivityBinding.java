/*
 * Binds the answer screen's layout into an AnswerInterfaceActivity by filling its view fields and
 * sending clicks from ten views to the activity's single onClick method. The constructor looks up
 * each view by resource id through the supplied Finder and casts it to the field's declared type.
 * For every clickable view it also keeps the uncast view in a private field, so the listener can
 * be removed later. unbind reverses the work: it nulls each activity field, detaches each listener
 * and drops the target, so a second call throws. Every lookup is required, so the layout must
 * contain each id when the constructor runs.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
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
import com.dravobex.kaola_exam_android.customview.CustomScrollView;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;

/**
 * AnswerInterfaceActivity 的视图绑定与点击事件处理
 */
public class AnswerInterfaceActivityBinding<T extends AnswerInterfaceActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These private View fields exist only so unbind can remove click listeners. They stay usable
   * after the activity's own fields have been cleared, and ivHelp has no activity field at all.
   */
  private View viewTopBarTitle;

  private View viewTopBarBackButton;

  private View viewDraft;

  private View viewPopMenu;

  private View viewSure;

  private View viewPassNumLayout;

  private View viewFeekBackLayout;

  private View viewFeeckBack;

  private View viewNoContentLayout;

  private View viewIvHelp;

  /**
   * target is final because each anonymous listener below captures this parameter rather than
   * this.target. Each description string is only used by the Finder in the error raised when a
   * lookup or cast fails, for example when the id is missing or the view has another class.
   */
  public AnswerInterfaceActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // 初始化标题 TextView
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle' and method 'onClick'");
    // castView fails if the view found for top_bar_title is not a TextView. The same uncast view
    // is stored next, so unbind can reach it.
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    viewTopBarTitle = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // its reset posted to the main thread runs. It then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class ends at the same onClick. That method receives the clicked
        // view and so can tell the sources apart by its id.
        target.onClick(v);
      }
    });
    // 初始化返回 AppCompatImageView
    view =
        finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    // The back button follows the title's pattern: a required lookup, a cast to
    // AppCompatImageView, a stored reference and a debounced listener.
    target.topBarBackButton =
        finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatImageView.class);
    viewTopBarBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // 初始化材料内容
    target.materialContent =
        finder.findRequiredViewAsType(source, R.id.materialContent, "field 'materialContent'", HtmlTextView.class);
    // 初始化图片列表
    target.imageRecList =
        finder.findRequiredViewAsType(source, R.id.imageRecList, "field 'imageRecList'", CustomRecyleView.class);
    // 初始化滚动视图
    target.scrollView1 =
        finder.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", CustomScrollView.class);
    // 初始化视图
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // 初始化材料内容1
    target.materialContent1 =
        finder.findRequiredViewAsType(source, R.id.materialContent1, "field 'materialContent1'", HtmlTextView.class);
    // 初始化图片列表1
    target.imageRecList1 =
        finder.findRequiredViewAsType(source, R.id.imageRecList1, "field 'imageRecList1'", CustomRecyleView.class);

    // findRequiredViewAsType finds and casts in one step. Views bound this way get no listener and
    // therefore no private reference.
    target.queType = finder.findRequiredViewAsType(source, R.id.queType, "field 'queType'", AppCompatTextView.class);
    target.queTitle = finder.findRequiredViewAsType(source, R.id.queTitle, "field 'queTitle'", HtmlTextView.class);
    // 初始化解析文本
    target.tvExplain =
        finder.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", AppCompatTextView.class);
    // 初始化滚动视图2
    target.scrollView2 =
        finder.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", CustomScrollView.class);
    // 初始化草稿的 TextView
    view = finder.findRequiredView(source, R.id.draft, "field 'draft' and method 'onClick'");
    // draft is cast to AppCompatTextView, and its raw view is kept for unbind.
    target.draft = finder.castView(view, R.id.draft, "field 'draft'", AppCompatTextView.class);
    viewDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // 初始化 sure
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    // sure is cast to AppCompatButton, and its click goes to the same onClick as every other
    // listener here.
    target.sure = finder.castView(view, R.id.sure, "field 'sure'", AppCompatButton.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // 初始化 layout_material
    target.layout_material =
        finder.findRequiredViewAsType(source, R.id.layout_material, "field 'layout_material'", LinearLayout.class);
    // The rate, analysis and source views are plain field bindings with no click handling.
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
    view = finder.findRequiredView(source, R.id.passNumLayout, "field 'passNumLayout' and method 'onClick'");
    // Calling setOnClickListener on a LinearLayout also makes it clickable, so taps inside it that
    // no child consumes reach onClick.
    target.passNumLayout =
        finder.castView(view, R.id.passNumLayout, "field 'passNumLayout'", LinearLayout.class);
    viewPassNumLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutOptions =
        finder.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", LinearLayout.class);
    // 初始化 feekBackLayout
    view = finder.findRequiredView(source, R.id.feekBackLayout, "field 'feekBackLayout' and method 'onClick'");
    // feekBackLayout and feeckBack below are separate ids with separate listeners and separate
    // private references. Each must be cleared on its own in unbind.
    target.feekBackLayout =
        finder.castView(view, R.id.feekBackLayout, "field 'feekBackLayout'", LinearLayout.class);
    viewFeekBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // 初始化 feeckBack
    view = finder.findRequiredView(source, R.id.feeckBack, "field 'feeckBack' and method 'onClick'");
    target.feeckBack = finder.castView(view, R.id.feeckBack, "field 'feeckBack'", AppCompatTextView.class);
    viewFeeckBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // 初始化 noContentLayout 并监听点击事件
    view = finder.findRequiredView(source, R.id.noContentLayout, "field 'noContentLayout' and method 'onClick'");
    // noContentLayout becomes a tap target in the same way as passNumLayout.
    target.noContentLayout = finder.castView(view, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    viewNoContentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // 初始化星级
    target.star =
        finder.findRequiredViewAsType(source, R.id.star, "field 'star'", CustomRatingBar.class);
    // 初始化动画加载
    target.animationLoading =
        finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);

    // ivHelp 只绑定点击事件
    view = finder.findRequiredView(source, R.id.ivHelp, "method 'onClick'");
    // Only the raw view is kept for ivHelp, because no activity field is assigned for it. The
    // lookup is still required, so a layout without ivHelp makes the whole binding fail.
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
    // A local copy lets the null check and the clearing below work on the same reference.
    T target = this.target;
    // A null target means unbind has already run. A repeated call therefore throws instead of
    // touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each activity field assigned in the constructor is set to null here, all 29 of them. A field
    // newly bound above needs a matching line in this list.
    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.materialContent = null;
    target.imageRecList = null;
    target.scrollView1 = null;
    target.view = null;
    target.materialContent1 = null;
    target.imageRecList1 = null;

    target.queType = null;
    target.queTitle = null;
    target.tvExplain = null;
    target.scrollView2 = null;
    target.draft = null;
    target.popMenu = null;
    target.sure = null;
    target.layout_material = null;
    target.correctRate = null;
    target.errorRate = null;
    target.testAnalysisContent = null;
    target.comeFrom = null;
    target.comeFromText = null;
    target.testExplainLayout = null;
    target.passNumLayout = null;
    target.layoutOptions = null;
    target.feekBackLayout = null;
    target.feeckBack = null;
    target.noContentLayout = null;

    target.star = null;
    target.animationLoading = null;

    // The listeners capture the constructor's final target, so they would keep calling onClick
    // even after this.target is null. They are detached through the private references, which is
    // why those references outlive the activity fields cleared above.
    viewTopBarTitle.setOnClickListener(null);
    viewTopBarTitle = null;
    viewTopBarBackButton.setOnClickListener(null);
    viewTopBarBackButton = null;
    viewDraft.setOnClickListener(null);
    viewDraft = null;
    viewPopMenu.setOnClickListener(null);
    viewPopMenu = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewPassNumLayout.setOnClickListener(null);
    viewPassNumLayout = null;
    viewFeekBackLayout.setOnClickListener(null);
    viewFeekBackLayout = null;
    viewFeeckBack.setOnClickListener(null);
    viewFeeckBack = null;

    viewNoContentLayout.setOnClickListener(null);
    viewNoContentLayout = null;

    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;

    // The target is cleared last. This null is what makes a later unbind call fail at the check
    // above.
    this.target = null;
  }
}
