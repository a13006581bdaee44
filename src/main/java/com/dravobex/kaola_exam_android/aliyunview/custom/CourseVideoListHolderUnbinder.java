/*
 * Binds the views of a CourseVideoListHolder to its fields and later releases them, as a
 * ButterKnife Unbinder. The constructor looks up each view by resource ID in source through the
 * Finder and stores it in the matching field of the target. unbind then nulls those same fields
 * and drops the target, so it may be called only once: a second call throws.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * T lets one unbinder serve CourseVideoListHolder and its subclasses; target is the holder whose
 * fields are filled here and cleared in unbind.
 */
public class CourseVideoListHolderUnbinder<T extends CourseVideoListHolder> implements Unbinder {
    protected T target;

    public CourseVideoListHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup finds the view with the given ID in source and casts it to the given class;
        // a missing view is an error, and the quoted text names the field in that error.
        target.aliView = finder.findRequiredViewAsType(source, R.id.aliView, "field 'aliView'", CustomCourseVideoView2.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.tvAlreadyStudied = finder.findRequiredViewAsType(source, R.id.tvAlreadyStudied, "field 'tvAlreadyStudied'", AppCompatTextView.class);
        target.playerLayout = finder.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", LinearLayout.class);
        target.btnPlay = finder.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", AppCompatImageView.class);
        target.btnTry = finder.findRequiredViewAsType(source, R.id.btnTry, "field 'btnTry'", AppCompatTextView.class);
        target.markBought = finder.findRequiredViewAsType(source, R.id.markBought, "field 'markBought'", AppCompatTextView.class);
        target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
        // The tvCourseDuration field is filled from the courseDuration ID, so here the field name
        // and the ID differ.
        target.tvCourseDuration = finder.findRequiredViewAsType(source, R.id.courseDuration, "field 'tvCourseDuration'", AppCompatTextView.class);
        target.tvPrice = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.aliView = null;
        target.tvTitle = null;
        target.tvAlreadyStudied = null;
        target.playerLayout = null;
        target.btnPlay = null;
        target.btnTry = null;
        target.markBought = null;
        target.bottomLayout = null;
        target.tvCourseDuration = null;
        target.tvPrice = null;

        // Clearing target makes a second unbind reach the null check above and throw.
        this.target = null;
    }
}
