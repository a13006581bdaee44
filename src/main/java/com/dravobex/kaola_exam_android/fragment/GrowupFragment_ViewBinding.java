/*
 * Binds the header, level, credit and status views of a GrowupFragment layout to the fragment,
 * routes taps on ten of them to one onClick method, and reverses all of this in unbind. The
 * constructor reuses one local view variable. For each clickable id it finds the view, casts it
 * into the fragment field, keeps the raw reference in a matching private field and attaches a
 * debouncing listener. Views without a handler, such as info, buy, levelName and the loading and
 * error layouts, are only looked up and cast. Each listed id must exist in source with a fitting
 * type or the lookup throws, and unbind may run only once.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.customview.CirclePercentView;

public class GrowupFragment_ViewBinding<T extends GrowupFragment> implements Unbinder {
  protected T target;

  /**
   * Each private view field mirrors one clickable fragment field. It lets unbind reach the view to
   * detach its listener after the fragment fields have been nulled.
   */
  private View viewChengJiu;

  private View viewBtnLogin;

  private View viewBtnRegister;

  private View viewAvadar;

  private View viewKoalaClick;

  private View viewDayTask;

  private View viewCirclePercent;

  private View viewTvCredit;

  private View viewRefreshData;

  private View viewProgressText;

  public GrowupFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reassigned for each clickable view. The listener closures do not read it, because doClick
    // receives the tapped view as its own parameter.
    View view;
    // The description names both the field and the onClick method, so a failed lookup reports both
    // bindings.
    view = finder.findRequiredView(source, R.id.chengJiu, "field 'chengJiu' and method 'onClick'");
    target.chengJiu = finder.castView(view, R.id.chengJiu, "field 'chengJiu'", AppCompatTextView.class);
    viewChengJiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All ten listeners call the same onClick, so the view passed in is the only thing that
        // tells chengJiu, btnLogin and the others apart.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'", AppCompatButton.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClick'");
    // Cast to AppCompatTextView rather than AppCompatButton, so the layout element only needs to
    // be an AppCompatTextView or a subclass of it.
    target.btnRegister = finder.castView(view, R.id.btnRegister, "field 'btnRegister'", AppCompatTextView.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.avadar, "field 'avadar' and method 'onClick'");
    // Cast to the project's CircleImageView, so an ordinary image view with this id fails the cast
    // and throws.
    target.avadar = finder.castView(view, R.id.avadar, "field 'avadar'", CircleImageView.class);
    viewAvadar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // info and buy get no listener; they are only cast into their fields.
    target.info = finder.findRequiredViewAsType(source, R.id.info, "field 'info'", AppCompatImageView.class);
    target.buy = finder.findRequiredViewAsType(source, R.id.buy, "field 'buy'", AppCompatImageView.class);
    view = finder.findRequiredView(source, R.id.koalaClick, "field 'koalaClick' and method 'onClick'");
    target.koalaClick = finder.castView(view, R.id.koalaClick, "field 'koalaClick'", AppCompatImageView.class);
    viewKoalaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.levelName = finder.findRequiredViewAsType(source, R.id.levelName, "field 'levelName'", AppCompatTextView.class);
    target.levelText = finder.findRequiredViewAsType(source, R.id.levelText, "field 'levelText'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.dayTask, "field 'dayTask' and method 'onClick'");
    target.dayTask = finder.castView(view, R.id.dayTask, "field 'dayTask'", AppCompatTextView.class);
    viewDayTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.circlePercent, "field 'circlePercent' and method 'onClick'");
    target.circlePercent = finder.castView(view, R.id.circlePercent, "field 'circlePercent'", CirclePercentView.class);
    viewCirclePercent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.creditName = finder.findRequiredViewAsType(source, R.id.creditName, "field 'creditName'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.tvCredit, "field 'tvCredit' and method 'onClick'");
    target.tvCredit = finder.castView(view, R.id.tvCredit, "field 'tvCredit'", AppCompatTextView.class);
    viewTvCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.refreshData, "field 'refreshData' and method 'onClick'");
    target.refreshData = finder.castView(view, R.id.refreshData, "field 'refreshData'", AppCompatTextView.class);
    viewRefreshData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.loadingErrorLayout = finder.findRequiredViewAsType(source, R.id.loading_error_layout, "field 'loadingErrorLayout'", LinearLayout.class);
    // The field and the id are both spelled cuurent; the lookup depends only on the id.
    target.cuurent = finder.findRequiredViewAsType(source, R.id.cuurent, "field 'cuurent'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.progressText, "field 'progressText' and method 'onClick'");
    target.progressText = finder.castView(view, R.id.progressText, "field 'progressText'", AppCompatTextView.class);
    viewProgressText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // title is the last lookup, so a missing title id fails only after every listener above has
    // been attached.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when unbind runs a second time, because target is cleared at the end of a successful
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment fields are cleared before the listeners are removed. This order works because
    // the private view fields, not these, are used below.
    target.chengJiu = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.avadar = null;
    target.info = null;
    target.buy = null;
    target.koalaClick = null;
    target.levelName = null;
    target.levelText = null;
    target.dayTask = null;
    target.circlePercent = null;
    target.noContentLayout = null;
    target.contentLayout = null;
    target.creditName = null;
    target.tvCredit = null;
    target.animationLoading = null;
    target.refreshData = null;
    target.loadingErrorLayout = null;
    target.cuurent = null;
    target.progressText = null;
    target.title = null;

    // Each listener holds target, so detaching it keeps a surviving view from pinning the
    // fragment.
    viewChengJiu.setOnClickListener(null);
    viewChengJiu = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewAvadar.setOnClickListener(null);
    viewAvadar = null;
    viewKoalaClick.setOnClickListener(null);
    viewKoalaClick = null;
    viewDayTask.setOnClickListener(null);
    viewDayTask = null;
    viewCirclePercent.setOnClickListener(null);
    viewCirclePercent = null;
    viewTvCredit.setOnClickListener(null);
    viewTvCredit = null;
    viewRefreshData.setOnClickListener(null);
    viewRefreshData = null;
    viewProgressText.setOnClickListener(null);
    viewProgressText = null;

    // Set last; the check at the top relies on it to reject a repeated unbind.
    this.target = null;
  }
}
