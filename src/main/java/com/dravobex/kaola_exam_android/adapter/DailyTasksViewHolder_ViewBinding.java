/*
 * Attaches eight views of a daily task row to a DailyTasksAdapter.DailyTasksViewHolder and
 * releases them on unbind. The constructor resolves every view from source through the Finder.
 * unbind sets all eight fields and the stored target to null, so calling it twice throws
 * IllegalStateException.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class DailyTasksViewHolder_ViewBinding<T extends DailyTasksAdapter.DailyTasksViewHolder> implements Unbinder {
    protected T target;

    public DailyTasksViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.progressText = finder.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", AppCompatTextView.class);
        target.titleText = finder.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", AppCompatTextView.class);
        target.nengliText = finder.findRequiredViewAsType(source, R.id.nengliText, "field 'nengliText'", AppCompatTextView.class);
        target.xuefenText = finder.findRequiredViewAsType(source, R.id.xuefenText, "field 'xuefenText'", AppCompatTextView.class);
        target.ivJiaoBiao = finder.findRequiredViewAsType(source, R.id.ivJiaoBiao, "field 'ivJiaoBiao'", AppCompatImageView.class);
        // Looked up with findRequiredView, which still requires the id but applies no class check,
        // so currentProgress is held as a plain View rather than a specific widget type.
        target.currentProgress = finder.findRequiredView(source, R.id.currentProgress, "field 'currentProgress'");
        target.goldenLayout = finder.findRequiredViewAsType(source, R.id.goldenLayout, "field 'goldenLayout'", LinearLayout.class);
        target.xuefenLaoyout = finder.findRequiredViewAsType(source, R.id.xuefenLaoyout, "field 'xuefenLaoyout'", LinearLayout.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so the holder fields are not touched a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.progressText = null;
        target.titleText = null;
        target.nengliText = null;
        target.xuefenText = null;
        target.ivJiaoBiao = null;
        target.currentProgress = null;
        target.goldenLayout = null;
        target.xuefenLaoyout = null;
        this.target = null;

    }
}
