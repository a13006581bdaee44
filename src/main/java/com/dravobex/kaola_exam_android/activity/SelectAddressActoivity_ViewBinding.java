/*
 * Binds SelectAddressActoivity's three WheelView pickers, a text view and a plain view from source
 * into its fields. Unbind clears them and throws if it is called a second time.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.wheel.WheelView;

public class SelectAddressActoivity_ViewBinding<T extends SelectAddressActoivity> implements Unbinder {
	protected T target;

	public SelectAddressActoivity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// All five ids are required: a missing id, or a view that is not the named class, makes
		// this constructor throw IllegalStateException.
		target.wheelProvince = finder.findRequiredViewAsType(source, R.id.wheelProvince, "field 'wheelProvince'", WheelView.class);
		target.wheelCity = finder.findRequiredViewAsType(source, R.id.wheelCity, "field 'wheelCity'", WheelView.class);
		target.wheelDist = finder.findRequiredViewAsType(source, R.id.wheelDist, "field 'wheelDist'", WheelView.class);
		target.sure = finder.findRequiredViewAsType(source, R.id.sure, "field 'sure'", AppCompatTextView.class);
		// view1 is fetched without a cast, so any View with that id is accepted.
		target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.wheelProvince = null;
		target.wheelCity = null;
		target.wheelDist = null;
		target.sure = null;
		target.view1 = null;

		// Set to null after the fields so that repeated calls fail the check above.
		this.target = null;
	}
}
