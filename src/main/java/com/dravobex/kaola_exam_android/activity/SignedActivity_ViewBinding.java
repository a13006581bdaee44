/*
 * Binds SignedActivity's top bar, several text views, a plain view, four groups of three image
 * views (bg, day and days…Icon for 7, 14, 21 and 28), a MySeekBar and a CustomViewPager from
 * source into twenty-two fields. Unbind nulls all of them. Each lookup is required, so the
 * constructor throws IllegalStateException if any id is missing or its view is of another class.
 * The activity may use the fields only between construction and unbind, and unbind may be called
 * just once.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomViewPager;
import com.dravobex.kaola_exam_android.customview.MySeekBar;

public class SignedActivity_ViewBinding<T extends SignedActivity> implements Unbinder {
	protected T target;

	public SignedActivity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// topBarTitle is checked only as a TextView, while topBarBackButton must be an
		// AppCompatTextView.
		target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
		target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
		target.tvSigned = finder.findRequiredViewAsType(source, R.id.tvSigned, "field 'tvSigned'", AppCompatTextView.class);
		target.appCompatTextView3 = finder.findRequiredViewAsType(source, R.id.appCompatTextView3, "field 'appCompatTextView3'", AppCompatTextView.class);
		target.layoutKoala = finder.findRequiredViewAsType(source, R.id.layoutKoala, "field 'layoutKoala'", LinearLayout.class);
		// view is taken without a cast, so any View with that id is accepted.
		target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
		target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
		target.bg7 = finder.findRequiredViewAsType(source, R.id.bg7, "field 'bg7'", AppCompatImageView.class);
		target.day7 = finder.findRequiredViewAsType(source, R.id.day7, "field 'day7'", AppCompatImageView.class);
		// The icon ids use underscores (for example days7_icon) while the fields are camel case;
		// the quoted text is the field name reported if a lookup fails.
		target.days7Icon = finder.findRequiredViewAsType(source, R.id.days7_icon, "field 'days7Icon'", AppCompatImageView.class);
		target.bg14 = finder.findRequiredViewAsType(source, R.id.bg14, "field 'bg14'", AppCompatImageView.class);
		target.day14 = finder.findRequiredViewAsType(source, R.id.day14, "field 'day14'", AppCompatImageView.class);
		target.days14Icon = finder.findRequiredViewAsType(source, R.id.days14_icon, "field 'days14Icon'", AppCompatImageView.class);
		target.bg21 = finder.findRequiredViewAsType(source, R.id.bg21, "field 'bg21'", AppCompatImageView.class);
		target.day21 = finder.findRequiredViewAsType(source, R.id.day21, "field 'day21'", AppCompatImageView.class);
		target.days21Icon = finder.findRequiredViewAsType(source, R.id.days21_icon, "field 'days21Icon'", AppCompatImageView.class);
		target.bg28 = finder.findRequiredViewAsType(source, R.id.bg28, "field 'bg28'", AppCompatImageView.class);
		target.day28 = finder.findRequiredViewAsType(source, R.id.day28, "field 'day28'", AppCompatImageView.class);
		target.days28Icon = finder.findRequiredViewAsType(source, R.id.days28_icon, "field 'days28Icon'", AppCompatImageView.class);
		target.layoutDays = finder.findRequiredViewAsType(source, R.id.layoutDays, "field 'layoutDays'", LinearLayout.class);
		// seekBar and viewpager must be instances of MySeekBar and CustomViewPager specifically; a
		// view of another SeekBar or ViewPager class fails the cast check and throws.
		target.seekBar = finder.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", MySeekBar.class);
		target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Throws on a second unbind because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.topBarTitle = null;
		target.topBarBackButton = null;
		target.tvSigned = null;
		target.appCompatTextView3 = null;
		target.layoutKoala = null;
		target.view = null;
		target.tv1 = null;
		// The twelve image views are cleared in the same order they were bound, group by group.
		target.bg7 = null;
		target.day7 = null;
		target.days7Icon = null;
		target.bg14 = null;
		target.day14 = null;
		target.days14Icon = null;
		target.bg21 = null;
		target.day21 = null;
		target.days21Icon = null;
		target.bg28 = null;
		target.day28 = null;
		target.days28Icon = null;
		target.layoutDays = null;
		target.seekBar = null;
		target.viewpager = null;

		// Forgetting the target last leaves this binding unusable; any further unbind throws
		// above.
		this.target = null;
	}
}
