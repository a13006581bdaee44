/*
 * Looks up SelectStationActivity's wheel, confirm text view, plain view1 and title by id in source
 * and assigns them to its fields. Unbind sets them back to null and forgets the target.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.wheel.WheelView;

public class SelectStationActivity_ViewBinding<T extends SelectStationActivity> implements Unbinder {
	protected T target;

	public SelectStationActivity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		target.wheelText = finder.findRequiredViewAsType(source, R.id.wheelText, "field 'wheelText'", WheelView.class);
		target.sure = finder.findRequiredViewAsType(source, R.id.sure, "field 'sure'", AppCompatTextView.class);
		// findRequiredView skips the type check, so for view1 only the presence of the id is
		// enforced.
		target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
		target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.wheelText = null;
		target.sure = null;
		target.view1 = null;
		target.title = null;

		// Dropping target after the fields ensures that a repeated unbind throws rather than
		// touching the activity again.
		this.target = null;
	}
}
