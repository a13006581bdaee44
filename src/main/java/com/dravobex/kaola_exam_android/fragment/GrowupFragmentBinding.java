/*
 * Connects the views of a GrowupFragment screen to the fragment's fields through Butter Knife's
 * Finder and sends clicks on nine of them to the fragment's single onClick. The constructor
 * resolves 21 views by id from source, and for each clickable one it reuses one local view
 * variable so the typed field, the listener owner and the private reference are the same object.
 * unbind nulls all 21 fields, detaches the nine listeners and then clears target. It may be called
 * only once per binding; the second call throws.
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

public class GrowupFragmentBinding<T extends GrowupFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks a binding that has
   * already been released.
   */
  protected T target;

  /**
   * This and the eight private View fields after it mirror the clickable views, so unbind can
   * still detach their listeners after the matching fragment fields have been nulled.
   */
  private View chengJiuView;

  private View btnLoginView;

  private View btnRegisterView;

  private View avadarView;

  private View koalaClickView;

  private View dayTaskView;

  private View circlePercentView;

  private View tvCreditView;

  private View progressTextView;

  /**
   * Every view is required: a missing id or a view of the wrong class makes Finder throw, and the
   * quoted text, such as field 'chengJiu' and method 'onClick', names what failed. Lookups run top
   * to bottom, so a failure leaves the fields bound before it already set on the fragment.
   */
  public GrowupFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Clickable views use findRequiredView followed by castView, so the untyped view can be kept
    // for unbind while the fragment field receives the typed one.
    View view = finder.findRequiredView(source, R.id.chengJiu, "field 'chengJiu' and method 'onClick'");
    target.chengJiu = finder.castView(view, R.id.chengJiu, "field 'chengJiu'", AppCompatTextView.class);

    chengJiuView = view;
    // All nine listeners are debouncing wrappers that forward to target.onClick(v), so only one of
    // several rapid taps reaches the fragment and the handler receives the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'", AppCompatButton.class);

    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btnRegister, "field 'btnRegister'", AppCompatTextView.class);

    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.avadar, "field 'avadar' and method 'onClick'");
    target.avadar = finder.castView(view, R.id.avadar, "field 'avadar'", CircleImageView.class);

    avadarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // info and buy are bound as fields only; no listener is attached to them here, so they need no
    // private reference for unbind.
    target.info = finder.findRequiredViewAsType(source, R.id.info, "field 'info'", AppCompatImageView.class);
    target.buy = finder.findRequiredViewAsType(source, R.id.buy, "field 'buy'", AppCompatImageView.class);
    view = finder.findRequiredView(source, R.id.koalaClick, "field 'koalaClick' and method 'onClick'");
    target.koalaClick = finder.castView(view, R.id.koalaClick, "field 'koalaClick'", AppCompatImageView.class);

    koalaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.levelName = finder.findRequiredViewAsType(source, R.id.levelName, "field 'levelName'", AppCompatImageView.class);
    target.levelText = finder.findRequiredViewAsType(source, R.id.levelText, "field 'levelText'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.dayTask, "field 'dayTask' and method 'onClick'");
    target.dayTask = finder.castView(view, R.id.dayTask, "field 'dayTask'", AppCompatTextView.class);

    dayTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.circlePercent, "field 'circlePercent' and method 'onClick'");
    target.circlePercent = finder.castView(view, R.id.circlePercent, "field 'circlePercent'", CirclePercentView.class);

    circlePercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here the constructor alternates plain typed lookups with two more clickable views,
    // tvCredit and progressText, bound the same split way as above.
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.creditName = finder.findRequiredViewAsType(source, R.id.creditName, "field 'creditName'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.tvCredit, "field 'tvCredit' and method 'onClick'");
    target.tvCredit = finder.castView(view, R.id.tvCredit, "field 'tvCredit'", AppCompatTextView.class);

    tvCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.loadingErrorLayout = finder.findRequiredViewAsType(source, R.id.loading_error_layout, "field 'loadingErrorLayout'", LinearLayout.class);
    target.cuurent = finder.findRequiredViewAsType(source, R.id.cuurent, "field 'cuurent'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.progressText, "field 'progressText' and method 'onClick'");
    target.progressText = finder.castView(view, R.id.progressText, "field 'progressText'", AppCompatTextView.class);

    progressTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // target is nulled last, so a second call is stopped here before it reaches the listener
    // references, which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields drops its references to the view tree, so the views can be
    // collected while the fragment instance itself lives on.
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
    target.loadingErrorLayout = null;
    target.cuurent = null;
    target.progressText = null;
    target.title = null;
    target.text = null;

    // Each listener captures target, so setting it to null breaks the path from a lingering view
    // back to the fragment; the private reference is cleared right after so this binding holds no
    // views either.
    chengJiuView.setOnClickListener(null);
    chengJiuView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    avadarView.setOnClickListener(null);
    avadarView = null;
    koalaClickView.setOnClickListener(null);
    koalaClickView = null;
    dayTaskView.setOnClickListener(null);
    dayTaskView = null;
    circlePercentView.setOnClickListener(null);
    circlePercentView = null;
    tvCreditView.setOnClickListener(null);
    tvCreditView = null;
    progressTextView.setOnClickListener(null);
    progressTextView = null;

    this.target = null;
  }
}
