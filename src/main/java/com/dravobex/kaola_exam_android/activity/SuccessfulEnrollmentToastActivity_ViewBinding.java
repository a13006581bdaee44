/*
 * Binds SuccessfulEnrollmentToastActivity's two image views, four text views and one LinearLayout
 * from source into its fields, and unbind reverses this once.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class SuccessfulEnrollmentToastActivity_ViewBinding<T extends SuccessfulEnrollmentToastActivity> implements Unbinder {
	protected T target;

	public SuccessfulEnrollmentToastActivity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// Each call looks up the id in source and throws IllegalStateException if it is missing or
		// its view is not the given class, naming the field in the message.
		target.kaola = finder.findRequiredViewAsType(source, R.id.kaola, "field 'kaola'", AppCompatImageView.class);
		target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
		target.textInfo = finder.findRequiredViewAsType(source, R.id.textInfo, "field 'textInfo'", AppCompatTextView.class);
		target.groupNo = finder.findRequiredViewAsType(source, R.id.groupNo, "field 'groupNo'", AppCompatTextView.class);
		target.copy = finder.findRequiredViewAsType(source, R.id.copy, "field 'copy'", AppCompatTextView.class);
		// Both image views, kaola and QRCode, must be AppCompatImageView instances, while the four
		// text fields must be AppCompatTextView.
		target.QRCode = finder.findRequiredViewAsType(source, R.id.QRCode, "field 'QRCode'", AppCompatImageView.class);
		target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
	}

	/**
	 * Throws if already unbound. Otherwise it nulls the seven fields and then the target.
	 */
	@Override
	public void unbind() {
		// The local copy lets the null check and all the assignments below use a single read of
		// the field.
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.kaola = null;
		target.text = null;
		target.textInfo = null;
		target.groupNo = null;
		target.copy = null;
		target.QRCode = null;
		target.layout = null;

		this.target = null;
	}
}
