/*
 * Binds SetPsdCommonActivity's code and password inputs, an image view, and two buttons from
 * source to its fields. Unbind nulls all five fields and the target, and may be called only once.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.ClearPsdEditText;

public class SetPsdCommonActivity_ViewBinding<T extends SetPsdCommonActivity> implements Unbinder {
	protected T target;

	public SetPsdCommonActivity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// Each id must be present in source and its view must be an instance of the named class;
		// otherwise IllegalStateException is thrown with the quoted field name in its message.
		target.etCode = finder.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", ClearEditText.class);
		target.etPsd = finder.findRequiredViewAsType(source, R.id.etPsd, "field 'etPsd'", ClearPsdEditText.class);
		target.ivIfvisible = finder.findRequiredViewAsType(source, R.id.ivIfvisible, "field 'ivIfvisible'", AppCompatImageView.class);
		target.btnRegister = finder.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", AppCompatButton.class);
		target.getCode = finder.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", AppCompatButton.class);
	}

	@Override
	public void unbind() {
		// Copies the field to a local before checking, so the check and the assignments below all
		// use one reference.
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.etCode = null;
		target.etPsd = null;
		target.ivIfvisible = null;
		target.btnRegister = null;
		target.getCode = null;

		// Clearing target last is what makes any later unbind call fail the check above.
		this.target = null;
	}
}
