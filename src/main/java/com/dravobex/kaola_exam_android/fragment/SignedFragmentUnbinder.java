/*
 * Binds SignedFragment's views for seven numbered day slots and two linear layouts, and sends
 * clicks on seven retroactive views to the fragment's onClick. The constructor looks up each id in
 * source through the Finder, writes typed references straight into the fragment's fields and
 * installs the click listeners. unbind later undoes every one of those steps. The instance holds
 * the fragment in target until unbind, which nulls the fragment's fields, detaches the listeners
 * and then drops target, so a second unbind throws. Construct it once per inflated layout and
 * unbind it once before the views are discarded.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class SignedFragmentUnbinder<T extends SignedFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mean the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener, since the fragment gets no field for it.
   * The other six retroactive fields work the same way.
   */
  private View retroactiveButton1;

  private View retroactiveButton2;

  private View retroactiveButton3;

  private View retroactiveButton4;

  private View retroactiveButton5;

  private View retroactiveButton6;

  private View retroactiveButton7;

  /**
   * target is final because each anonymous listener captures this parameter, not this.target, so
   * the listeners keep calling the fragment until unbind removes them. A missing id or wrong view
   * type makes the Finder throw, and the quoted description appears in the message. Fields are
   * assigned in order, so a failure at, say, textDay3 leaves signedBg1 through ivImage3 already
   * set on the fragment, with no binder created to clear them.
   */
  public SignedFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each day slot i from 1 to 7 binds four views in the same order: signedBg as a text view,
    // light and ivImage as image views, and textDay as a text view.
    target.signedBg1 = finder.findRequiredViewAsType(source, R.id.signedBg1, "field 'signedBg1'", AppCompatTextView.class);
    target.light1 = finder.findRequiredViewAsType(source, R.id.light1, "field 'light1'", AppCompatImageView.class);
    target.ivImage1 = finder.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", AppCompatImageView.class);
    target.textDay1 = finder.findRequiredViewAsType(source, R.id.textDay1, "field 'textDay1'", AppCompatTextView.class);
    target.signedBg2 = finder.findRequiredViewAsType(source, R.id.signedBg2, "field 'signedBg2'", AppCompatTextView.class);
    target.light2 = finder.findRequiredViewAsType(source, R.id.light2, "field 'light2'", AppCompatImageView.class);
    target.ivImage2 = finder.findRequiredViewAsType(source, R.id.ivImage2, "field 'ivImage2'", AppCompatImageView.class);
    target.textDay2 = finder.findRequiredViewAsType(source, R.id.textDay2, "field 'textDay2'", AppCompatTextView.class);
    target.signedBg3 = finder.findRequiredViewAsType(source, R.id.signedBg3, "field 'signedBg3'", AppCompatTextView.class);
    target.light3 = finder.findRequiredViewAsType(source, R.id.light3, "field 'light3'", AppCompatImageView.class);
    target.ivImage3 = finder.findRequiredViewAsType(source, R.id.ivImage3, "field 'ivImage3'", AppCompatImageView.class);
    target.textDay3 = finder.findRequiredViewAsType(source, R.id.textDay3, "field 'textDay3'", AppCompatTextView.class);
    target.signedBg4 = finder.findRequiredViewAsType(source, R.id.signedBg4, "field 'signedBg4'", AppCompatTextView.class);
    target.light4 = finder.findRequiredViewAsType(source, R.id.light4, "field 'light4'", AppCompatImageView.class);
    target.ivImage4 = finder.findRequiredViewAsType(source, R.id.ivImage4, "field 'ivImage4'", AppCompatImageView.class);
    target.textDay4 = finder.findRequiredViewAsType(source, R.id.textDay4, "field 'textDay4'", AppCompatTextView.class);
    // layoutSigned1 is bound after slots 1 to 4 and layoutSigned2 after slots 5 to 7. Binding
    // order only decides which missing id is reported first.
    target.layoutSigned1 = finder.findRequiredViewAsType(source, R.id.layoutSigned1, "field 'layoutSigned1'", LinearLayout.class);
    target.signedBg5 = finder.findRequiredViewAsType(source, R.id.signedBg5, "field 'signedBg5'", AppCompatTextView.class);
    target.light5 = finder.findRequiredViewAsType(source, R.id.light5, "field 'light5'", AppCompatImageView.class);
    target.ivImage5 = finder.findRequiredViewAsType(source, R.id.ivImage5, "field 'ivImage5'", AppCompatImageView.class);
    target.textDay5 = finder.findRequiredViewAsType(source, R.id.textDay5, "field 'textDay5'", AppCompatTextView.class);
    target.signedBg6 = finder.findRequiredViewAsType(source, R.id.signedBg6, "field 'signedBg6'", AppCompatTextView.class);
    target.light6 = finder.findRequiredViewAsType(source, R.id.light6, "field 'light6'", AppCompatImageView.class);
    target.ivImage6 = finder.findRequiredViewAsType(source, R.id.ivImage6, "field 'ivImage6'", AppCompatImageView.class);
    target.textDay6 = finder.findRequiredViewAsType(source, R.id.textDay6, "field 'textDay6'", AppCompatTextView.class);
    target.signedBg7 = finder.findRequiredViewAsType(source, R.id.signedBg7, "field 'signedBg7'", AppCompatTextView.class);
    target.light7 = finder.findRequiredViewAsType(source, R.id.light7, "field 'light7'", AppCompatImageView.class);
    target.ivImage7 = finder.findRequiredViewAsType(source, R.id.ivImage7, "field 'ivImage7'", AppCompatImageView.class);
    target.textDay7 = finder.findRequiredViewAsType(source, R.id.textDay7, "field 'textDay7'", AppCompatTextView.class);
    target.layoutSigned2 = finder.findRequiredViewAsType(source, R.id.layoutSigned2, "field 'layoutSigned2'", LinearLayout.class);
    // The retroactive views are looked up untyped because only their clicks are bound. All seven
    // share the fragment's single onClick, which must tell them apart by the view passed in.
    view = finder.findRequiredView(source, R.id.tvRetroactive1, "method 'onClick'");
    retroactiveButton1 = view;
    // Butter Knife's DebouncingOnClickListener drops repeated clicks that arrive before it
    // re-enables itself on the main thread, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRetroactive2, "method 'onClick'");
    retroactiveButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRetroactive3, "method 'onClick'");
    retroactiveButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRetroactive4, "method 'onClick'");
    retroactiveButton4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRetroactive5, "method 'onClick'");
    retroactiveButton5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRetroactive6, "method 'onClick'");
    retroactiveButton6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRetroactive7, "method 'onClick'");
    retroactiveButton7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local first lets one null check guard every later line. A second unbind hits
    // this check and throws instead of failing on a null field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's references lets the view hierarchy be collected while the fragment
    // object lives on.
    target.signedBg1 = null;
    target.light1 = null;
    target.ivImage1 = null;
    target.textDay1 = null;
    target.signedBg2 = null;
    target.light2 = null;
    target.ivImage2 = null;
    target.textDay2 = null;
    target.signedBg3 = null;
    target.light3 = null;
    target.ivImage3 = null;
    target.textDay3 = null;
    target.signedBg4 = null;
    target.light4 = null;
    target.ivImage4 = null;
    target.textDay4 = null;
    target.layoutSigned1 = null;
    target.signedBg5 = null;
    target.light5 = null;
    target.ivImage5 = null;
    target.textDay5 = null;
    target.signedBg6 = null;
    target.light6 = null;
    target.ivImage6 = null;
    target.textDay6 = null;
    target.signedBg7 = null;
    target.light7 = null;
    target.ivImage7 = null;
    target.textDay7 = null;
    target.layoutSigned2 = null;

    // Each listener holds the fragment, so without this a click after unbind would still reach
    // target.onClick. The listener must be removed before its button field is nulled, which is why
    // every pair runs in this order.
    retroactiveButton1.setOnClickListener(null);
    retroactiveButton1 = null;
    retroactiveButton2.setOnClickListener(null);
    retroactiveButton2 = null;
    retroactiveButton3.setOnClickListener(null);
    retroactiveButton3 = null;
    retroactiveButton4.setOnClickListener(null);
    retroactiveButton4 = null;
    retroactiveButton5.setOnClickListener(null);
    retroactiveButton5 = null;
    retroactiveButton6.setOnClickListener(null);
    retroactiveButton6 = null;
    retroactiveButton7.setOnClickListener(null);
    retroactiveButton7 = null;

    // Nulled last, so the check at the top rejects any later call.
    this.target = null;
  }
}
