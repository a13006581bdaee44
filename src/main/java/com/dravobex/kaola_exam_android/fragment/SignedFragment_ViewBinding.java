/*
 * Wires the views of a SignedFragment layout into the fragment's fields and later releases them.
 * The constructor looks up each view by resource id in the given source and stores it, typed, on
 * the target. unbind clears every one of those fields again. The layout is read as seven repeated
 * slots of five views each (a background text, a light image, an image, a retroactive text and a
 * day text) plus two LinearLayouts, 37 fields in all. The constructor must run first, and unbind
 * may run only once per instance.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class SignedFragment_ViewBinding<T extends SignedFragment> implements Unbinder {
  /**
   * The fragment being bound; it is set in the constructor and nulled by unbind, so null here
   * means the bindings were already cleared.
   */
  protected T target;

  /**
   * Each lookup goes through Finder.findRequiredViewAsType, which throws when the id is absent
   * from source or the view is not of the requested class; the quoted string only names the field
   * in that error. Lookups run in order and assign as they go, so a failure partway leaves the
   * earlier fields set on the target.
   */
  public SignedFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This is slot 1 of seven; slot n binds the ids signedBgn, lightn, ivImagen, tvRetroactiven
    // and textDayn in that order, so slot 3 binds signedBg3, light3, ivImage3, tvRetroactive3 and
    // textDay3.
    target.signedBg1 = finder.findRequiredViewAsType(source, R.id.signedBg1, "field 'signedBg1'", AppCompatTextView.class);
    target.light1 = finder.findRequiredViewAsType(source, R.id.light1, "field 'light1'", AppCompatImageView.class);
    target.ivImage1 = finder.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", AppCompatImageView.class);
    target.tvRetroactive1 = finder.findRequiredViewAsType(source, R.id.tvRetroactive1, "field 'tvRetroactive1'", AppCompatTextView.class);
    target.textDay1 = finder.findRequiredViewAsType(source, R.id.textDay1, "field 'textDay1'", AppCompatTextView.class);
    target.signedBg2 = finder.findRequiredViewAsType(source, R.id.signedBg2, "field 'signedBg2'", AppCompatTextView.class);
    target.light2 = finder.findRequiredViewAsType(source, R.id.light2, "field 'light2'", AppCompatImageView.class);
    target.ivImage2 = finder.findRequiredViewAsType(source, R.id.ivImage2, "field 'ivImage2'", AppCompatImageView.class);
    target.tvRetroactive2 = finder.findRequiredViewAsType(source, R.id.tvRetroactive2, "field 'tvRetroactive2'", AppCompatTextView.class);
    target.textDay2 = finder.findRequiredViewAsType(source, R.id.textDay2, "field 'textDay2'", AppCompatTextView.class);
    target.signedBg3 = finder.findRequiredViewAsType(source, R.id.signedBg3, "field 'signedBg3'", AppCompatTextView.class);
    target.light3 = finder.findRequiredViewAsType(source, R.id.light3, "field 'light3'", AppCompatImageView.class);
    target.ivImage3 = finder.findRequiredViewAsType(source, R.id.ivImage3, "field 'ivImage3'", AppCompatImageView.class);
    target.tvRetroactive3 = finder.findRequiredViewAsType(source, R.id.tvRetroactive3, "field 'tvRetroactive3'", AppCompatTextView.class);
    target.textDay3 = finder.findRequiredViewAsType(source, R.id.textDay3, "field 'textDay3'", AppCompatTextView.class);
    target.signedBg4 = finder.findRequiredViewAsType(source, R.id.signedBg4, "field 'signedBg4'", AppCompatTextView.class);
    target.light4 = finder.findRequiredViewAsType(source, R.id.light4, "field 'light4'", AppCompatImageView.class);
    target.ivImage4 = finder.findRequiredViewAsType(source, R.id.ivImage4, "field 'ivImage4'", AppCompatImageView.class);
    target.tvRetroactive4 = finder.findRequiredViewAsType(source, R.id.tvRetroactive4, "field 'tvRetroactive4'", AppCompatTextView.class);
    target.textDay4 = finder.findRequiredViewAsType(source, R.id.textDay4, "field 'textDay4'", AppCompatTextView.class);
    // layoutSigned1 is bound after the first four slots and layoutSigned2 after the last three.
    // Adding a slot means adding five ids to the layout, five fields to SignedFragment, and the
    // matching lookups and clears here.
    target.layoutSigned1 = finder.findRequiredViewAsType(source, R.id.layoutSigned1, "field 'layoutSigned1'", LinearLayout.class);
    target.signedBg5 = finder.findRequiredViewAsType(source, R.id.signedBg5, "field 'signedBg5'", AppCompatTextView.class);
    target.light5 = finder.findRequiredViewAsType(source, R.id.light5, "field 'light5'", AppCompatImageView.class);
    target.ivImage5 = finder.findRequiredViewAsType(source, R.id.ivImage5, "field 'ivImage5'", AppCompatImageView.class);
    target.tvRetroactive5 = finder.findRequiredViewAsType(source, R.id.tvRetroactive5, "field 'tvRetroactive5'", AppCompatTextView.class);
    target.textDay5 = finder.findRequiredViewAsType(source, R.id.textDay5, "field 'textDay5'", AppCompatTextView.class);
    target.signedBg6 = finder.findRequiredViewAsType(source, R.id.signedBg6, "field 'signedBg6'", AppCompatTextView.class);
    target.light6 = finder.findRequiredViewAsType(source, R.id.light6, "field 'light6'", AppCompatImageView.class);
    target.ivImage6 = finder.findRequiredViewAsType(source, R.id.ivImage6, "field 'ivImage6'", AppCompatImageView.class);
    target.tvRetroactive6 = finder.findRequiredViewAsType(source, R.id.tvRetroactive6, "field 'tvRetroactive6'", AppCompatTextView.class);
    target.textDay6 = finder.findRequiredViewAsType(source, R.id.textDay6, "field 'textDay6'", AppCompatTextView.class);
    target.signedBg7 = finder.findRequiredViewAsType(source, R.id.signedBg7, "field 'signedBg7'", AppCompatTextView.class);
    target.light7 = finder.findRequiredViewAsType(source, R.id.light7, "field 'light7'", AppCompatImageView.class);
    target.ivImage7 = finder.findRequiredViewAsType(source, R.id.ivImage7, "field 'ivImage7'", AppCompatImageView.class);
    target.tvRetroactive7 = finder.findRequiredViewAsType(source, R.id.tvRetroactive7, "field 'tvRetroactive7'", AppCompatTextView.class);
    target.textDay7 = finder.findRequiredViewAsType(source, R.id.textDay7, "field 'textDay7'", AppCompatTextView.class);
    target.layoutSigned2 = finder.findRequiredViewAsType(source, R.id.layoutSigned2, "field 'layoutSigned2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local, so the check and every clear below work on the same reference.
    T target = this.target;
    // A second call, or a call after clearing, fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the fragment's references to the views, so the fragment no longer
    // keeps the view hierarchy alive after unbinding. Every field set in the constructor needs a
    // matching line here.
    target.signedBg1 = null;
    target.light1 = null;
    target.ivImage1 = null;
    target.tvRetroactive1 = null;
    target.textDay1 = null;
    target.signedBg2 = null;
    target.light2 = null;
    target.ivImage2 = null;
    target.tvRetroactive2 = null;
    target.textDay2 = null;
    target.signedBg3 = null;
    target.light3 = null;
    target.ivImage3 = null;
    target.tvRetroactive3 = null;
    target.textDay3 = null;
    target.signedBg4 = null;
    target.light4 = null;
    target.ivImage4 = null;
    target.tvRetroactive4 = null;
    target.textDay4 = null;
    target.layoutSigned1 = null;
    target.signedBg5 = null;
    target.light5 = null;
    target.ivImage5 = null;
    target.tvRetroactive5 = null;
    target.textDay5 = null;
    target.signedBg6 = null;
    target.light6 = null;
    target.ivImage6 = null;
    target.tvRetroactive6 = null;
    target.textDay6 = null;
    target.signedBg7 = null;
    target.light7 = null;
    target.ivImage7 = null;
    target.tvRetroactive7 = null;
    target.textDay7 = null;
    target.layoutSigned2 = null;

    // Nulling target last marks this binder as spent, which is what the check above relies on.
    this.target = null;
  }
}
