/*
 * Hooks a MyselfFragment up to its layout with ButterKnife. The constructor stores twenty-three
 * views into fragment fields and puts a debounced listener on seventeen views, five of which are
 * also stored fields. Every listener forwards the tapped view to the one target.onClick. unbind
 * reverses this in three steps, fields, then listeners, then target, and throws on a second call.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;

/**
 * Binds a MyselfFragment's views; every clickable id forwards to target.onClick.
 */
public class MyselfFragmentBinding<T extends MyselfFragment> implements Unbinder {
  protected T target;

  /**
   * One reference per clickable view, seventeen in all, kept so unbind can detach each listener.
   * Twelve of these views, such as signed and the layout rows, are never given to the fragment.
   */
  private View viewLoginKaola;
  private View viewSigned;
  private View viewLayoutSetting;
  private View viewLayoutShare;
  private View viewLayoutFeeckBack;
  private View viewProgressText;
  private View viewSetting;
  private View viewAvadar;
  private View viewLayoutWrongQuestion;
  private View viewLearningRecord;
  private View viewBtnGoToLogin;
  private View viewBtnGoRegister;
  private View viewLayoutExpress;
  private View viewTvCredit;
  private View viewLayoutCollect;
  private View viewLayoutCourse;
  private View viewLayoutDailyTasks;

  public MyselfFragmentBinding(final T target, Finder finder, Object source) {
    // Set first and cleared last; unbind relies on this to detect a repeat call.
    this.target = target;

    // Reused for each click view in turn. The lookup result is parked here, cast into a field when
    // the fragment wants one, then copied into its own view field before the listener goes on.
    View view;
    // Required lookups throw, naming the field, when the id is missing or the view has another
    // class, so the layout must contain every id bound below.
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.loadingErrorLayout = finder.findRequiredViewAsType(source, R.id.loading_error_layout, "field 'loadingErrorLayout'", LinearLayout.class);
    // The avadar view is found once and used twice: as the fragment's CircleImageView field and as
    // a click source.
    view = finder.findRequiredView(source, R.id.avadar, "field 'avadar' and method 'onClick'");
    target.avadar = finder.castView(view, R.id.avadar, "field 'avadar'", CircleImageView.class);
    viewAvadar = view;
    // Each listener captures the final target, so it keeps calling onClick on this fragment until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four dot images are only stored; nothing here makes them clickable.
    target.wrongDot = finder.findRequiredViewAsType(source, R.id.wrongDot, "field 'wrongDot'", AppCompatImageView.class);
    target.collectDot = finder.findRequiredViewAsType(source, R.id.collectDot, "field 'collectDot'", AppCompatImageView.class);
    target.dailyDot = finder.findRequiredViewAsType(source, R.id.dailyDot, "field 'dailyDot'", AppCompatImageView.class);
    target.feeckBackDot = finder.findRequiredViewAsType(source, R.id.feeckBackDot, "field 'feeckBackDot'", AppCompatImageView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.layoutNoLogin = finder.findRequiredViewAsType(source, R.id.layoutNoLogin, "field 'layoutNoLogin'", LinearLayout.class);
    target.layoutLogin1 = finder.findRequiredViewAsType(source, R.id.layoutLogin1, "field 'layoutLogin1'", RelativeLayout.class);
    target.nickName = finder.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", AppCompatTextView.class);
    target.koalaClick = finder.findRequiredViewAsType(source, R.id.koalaClick, "field 'koalaClick'", AppCompatImageView.class);
    target.levelName = finder.findRequiredViewAsType(source, R.id.levelName, "field 'levelName'", AppCompatImageView.class);
    target.levelText = finder.findRequiredViewAsType(source, R.id.levelText, "field 'levelText'", AppCompatTextView.class);
    target.creditName = finder.findRequiredViewAsType(source, R.id.creditName, "field 'creditName'", AppCompatTextView.class);
    target.cuurent = finder.findRequiredViewAsType(source, R.id.cuurent, "field 'cuurent'", AppCompatTextView.class);
    // progressText and tvCredit below are text views that the fragment holds and that also answer
    // taps.
    view = finder.findRequiredView(source, R.id.progressText, "field 'progressText' and method 'onClick'");
    target.progressText = finder.castView(view, R.id.progressText, "field 'progressText'", AppCompatTextView.class);
    viewProgressText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCredit is found, cast to a text view for the fragment and wired for taps in one pass, as
    // with progressText.
    view = finder.findRequiredView(source, R.id.tvCredit, "field 'tvCredit' and method 'onClick'");
    target.tvCredit = finder.castView(view, R.id.tvCredit, "field 'tvCredit'", AppCompatTextView.class);
    viewTvCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line is bound as a plain View with no cast, because no narrower type is asked for.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    // setting and loginKaola follow the same field-plus-click pattern as avadar.
    view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'", AppCompatTextView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // loginKaola is cast to RelativeLayout; the cast fails at construction if the layout declares
    // another type for that id.
    view = finder.findRequiredView(source, R.id.loginKaola, "field 'loginKaola' and method 'onClick'");
    target.loginKaola = finder.castView(view, R.id.loginKaola, "field 'loginKaola'", RelativeLayout.class);
    viewLoginKaola = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_reward = finder.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", AppCompatTextView.class);
    // From here on, each id is bound for clicks only, so its view lives only in the matching view
    // field of this binding.
    view = finder.findRequiredView(source, R.id.signed, "method 'onClick'");
    viewSigned = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All these rows share the same onClick, so the View passed in is the only thing that tells
    // the handler which row was tapped.
    view = finder.findRequiredView(source, R.id.layoutSetting, "method 'onClick'");
    viewLayoutSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutShare, "method 'onClick'");
    viewLayoutShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutFeeckBack, "method 'onClick'");
    viewLayoutFeeckBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutWrongQuestion, "method 'onClick'");
    viewLayoutWrongQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.learningRecord, "method 'onClick'");
    viewLearningRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login and register buttons are wired like the rows above, with no fragment fields.
    view = finder.findRequiredView(source, R.id.btnGoToLogin, "method 'onClick'");
    viewBtnGoToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnGoRegister, "method 'onClick'");
    viewBtnGoRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutExpress, "method 'onClick'");
    viewLayoutExpress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutCollect, layoutCourse and layoutDailyTasks finish the list of click-only rows.
    view = finder.findRequiredView(source, R.id.layoutCollect, "method 'onClick'");
    viewLayoutCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutCourse, "method 'onClick'");
    viewLayoutCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the seventeen listeners; each one set up here has a matching detach in unbind.
    view = finder.findRequiredView(source, R.id.layoutDailyTasks, "method 'onClick'");
    viewLayoutDailyTasks = view;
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
    // Reached on a second unbind, because target is cleared only as the final step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all twenty-three fields set in the constructor, including the five that also act as
    // click sources.
    target.text = null;
    target.title = null;
    target.loadingErrorLayout = null;
    target.avadar = null;
    target.wrongDot = null;
    target.collectDot = null;
    target.dailyDot = null;
    target.feeckBackDot = null;
    target.animationLoading = null;
    target.layoutNoLogin = null;
    target.layoutLogin1 = null;
    target.nickName = null;
    target.koalaClick = null;
    target.levelName = null;
    target.levelText = null;
    target.creditName = null;
    target.cuurent = null;
    target.progressText = null;
    target.tvCredit = null;
    target.line = null;
    target.setting = null;
    target.loginKaola = null;
    // tv_reward is the last stored field; it was bound without a listener.
    target.tv_reward = null;

    // Detaches every listener before dropping the reference, so a view that outlives the binding
    // no longer forwards taps to the fragment. The order differs from construction, which does not
    // matter because each pair is independent.
    viewLoginKaola.setOnClickListener(null);
    viewLoginKaola = null;
    viewSigned.setOnClickListener(null);
    viewSigned = null;
    viewLayoutSetting.setOnClickListener(null);
    viewLayoutSetting = null;
    viewLayoutShare.setOnClickListener(null);
    viewLayoutShare = null;
    viewLayoutFeeckBack.setOnClickListener(null);
    viewLayoutFeeckBack = null;
    viewProgressText.setOnClickListener(null);
    viewProgressText = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewAvadar.setOnClickListener(null);
    viewAvadar = null;
    viewLayoutWrongQuestion.setOnClickListener(null);
    viewLayoutWrongQuestion = null;
    viewLearningRecord.setOnClickListener(null);
    viewLearningRecord = null;
    viewBtnGoToLogin.setOnClickListener(null);
    viewBtnGoToLogin = null;
    viewBtnGoRegister.setOnClickListener(null);
    viewBtnGoRegister = null;
    viewLayoutExpress.setOnClickListener(null);
    viewLayoutExpress = null;
    viewTvCredit.setOnClickListener(null);
    viewTvCredit = null;
    viewLayoutCollect.setOnClickListener(null);
    viewLayoutCollect = null;
    viewLayoutCourse.setOnClickListener(null);
    viewLayoutCourse = null;
    viewLayoutDailyTasks.setOnClickListener(null);
    viewLayoutDailyTasks = null;

    // Marks the binding as spent; a later unbind throws at the check above.
    this.target = null;
  }
}
