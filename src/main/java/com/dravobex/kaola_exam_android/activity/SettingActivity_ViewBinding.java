/*
 * Binds SettingActivity's avadar image, its row layouts, several text views, a button, a plain
 * view1 and the top bar back button from source into its fields. Unbind clears all eleven fields
 * and the target. Construction fails fast if any id is absent or belongs to a view of another
 * class.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
	protected T target;

	public SettingActivity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		target.avadar = finder.findRequiredViewAsType(source, R.id.avadar, "field 'avadar'", CircleImageView.class);
		target.layoutAvadar = finder.findRequiredViewAsType(source, R.id.layoutAvadar, "field 'layoutAvadar'", LinearLayout.class);
		target.tvMyNic = finder.findRequiredViewAsType(source, R.id.tvMyNic, "field 'tvMyNic'", AppCompatTextView.class);
		target.layoutChageNic = finder.findRequiredViewAsType(source, R.id.layoutChageNic, "field 'layoutChageNic'", LinearLayout.class);
		// Although named like the layout fields above, layoutChangPsd, layoutVoice and
		// layoutFeedback are checked as AppCompatTextView, not LinearLayout, so their layout
		// entries must be such text views.
		target.layoutChangPsd = finder.findRequiredViewAsType(source, R.id.layoutChangPsd, "field 'layoutChangPsd'", AppCompatTextView.class);
		target.layoutVoice = finder.findRequiredViewAsType(source, R.id.layoutVoice, "field 'layoutVoice'", AppCompatTextView.class);
		target.layoutFeedback = finder.findRequiredViewAsType(source, R.id.layoutFeedback, "field 'layoutFeedback'", AppCompatTextView.class);
		target.appVersion = finder.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersion'", AppCompatTextView.class);
		target.writeOff = finder.findRequiredViewAsType(source, R.id.writeOff, "field 'writeOff'", AppCompatButton.class);
		// view1 is the only lookup here without a cast, so it is only required to exist.
		target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
		// The top_bar_back_button id uses underscores while the field is camel case; the quoted
		// field text is what appears in the error if the lookup fails.
		target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A null target means this binding was already cleared, so a second call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.avadar = null;
		target.layoutAvadar = null;
		target.tvMyNic = null;
		target.layoutChageNic = null;
		target.layoutChangPsd = null;
		target.layoutVoice = null;
		target.layoutFeedback = null;
		target.appVersion = null;
		target.writeOff = null;
		target.view1 = null;
		target.topBarBackButton = null;

		this.target = null;
	}
}
