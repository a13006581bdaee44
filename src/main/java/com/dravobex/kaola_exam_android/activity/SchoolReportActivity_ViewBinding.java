/*
 * Connects a SchoolReportActivity instance to the twenty views of its layout through Butter Knife.
 * The constructor looks up each view by its resource id in source and stores it in a field of
 * target, and unbind clears those same fields. The constructor must run before the activity reads
 * any of these fields. Unbind may run only once per binding, since a second call finds target null
 * and throws. Every id is required, so a layout that lacks any of them fails when the binding is
 * built rather than later.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;

public class SchoolReportActivity_ViewBinding<T extends SchoolReportActivity> implements Unbinder {
	/**
	 * Holds the activity while it is bound; unbind sets it to null, which is how a second unbind
	 * call is detected.
	 */
	protected T target;

	public SchoolReportActivity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// Each findRequiredViewAsType call throws IllegalStateException if the id is absent from
		// source or the view is not of the given class; the quoted field text only labels that
		// error message.
		target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", AppCompatTextView.class);
		target.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", AppCompatTextView.class);
		target.avadar = finder.findRequiredViewAsType(source, R.id.avadar, "field 'avadar'", CircleImageView.class);
		target.tvGrade = finder.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", AppCompatTextView.class);
		// Bound with findRequiredView, which does no cast, so cuurent receives whatever View
		// carries that id.
		target.cuurent = finder.findRequiredView(source, R.id.cuurent, "field 'cuurent'");
		target.result1 = finder.findRequiredViewAsType(source, R.id.result1, "field 'result1'", AppCompatTextView.class);
		target.result2 = finder.findRequiredViewAsType(source, R.id.result2, "field 'result2'", AppCompatTextView.class);
		target.result3 = finder.findRequiredViewAsType(source, R.id.result3, "field 'result3'", AppCompatTextView.class);
		target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
		// Unlike the other text fields, topBarTitle is checked only against TextView, so any
		// TextView subclass satisfies it.
		target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
		target.topBarShare = finder.findRequiredViewAsType(source, R.id.top_bar_share, "field 'topBarShare'", AppCompatImageView.class);
		target.reChallenge = finder.findRequiredViewAsType(source, R.id.reChallenge, "field 'reChallenge'", AppCompatButton.class);
		target.next = finder.findRequiredViewAsType(source, R.id.next, "field 'next'", AppCompatButton.class);
		target.light = finder.findRequiredViewAsType(source, R.id.light, "field 'light'", AppCompatImageView.class);
		target.checkpointsResults = finder.findRequiredViewAsType(source, R.id.checkpointsResults, "field 'checkpointsResults'", AppCompatTextView.class);
		target.relayoutTop = finder.findRequiredViewAsType(source, R.id.relayoutTop, "field 'relayoutTop'", RelativeLayout.class);
		target.correct = finder.findRequiredViewAsType(source, R.id.correct, "field 'correct'", AppCompatTextView.class);
		target.ivBack = finder.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
		target.currentText = finder.findRequiredViewAsType(source, R.id.currentText, "field 'currentText'", AppCompatTextView.class);
		target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		// Reads the field once into a local so the null check and the clearing below act on the
		// same object.
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling each field drops the activity's references to its views, so after unbind any
		// read of them yields null.
		target.tvNumber = null;
		target.tvTimes = null;
		target.avadar = null;
		target.tvGrade = null;
		target.cuurent = null;
		target.result1 = null;
		target.result2 = null;
		target.result3 = null;
		target.topBarBackButton = null;
		target.topBarTitle = null;
		target.topBarShare = null;
		target.reChallenge = null;
		target.next = null;
		target.light = null;
		target.checkpointsResults = null;
		target.relayoutTop = null;
		target.correct = null;
		target.ivBack = null;
		target.currentText = null;
		target.animationLoading = null;

		// Clearing target last marks the binding as spent, and the check above then throws on any
		// later unbind.
		this.target = null;
	}
}
