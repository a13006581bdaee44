/*
 * Looks up seven views of a ZhenTiListAdapter.ZhenTiListViewHolder by id at construction and
 * stores them in its fields: three text views, a relative layout, two image views, and view1,
 * which is kept as a plain View. Each lookup is required, so the item layout must contain every
 * id. unbind nulls the same seven fields and then the target, so the holder keeps no view
 * references afterward.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ZhenTiListViewHolderBinder<T extends ZhenTiListAdapter.ZhenTiListViewHolder> implements Unbinder {
    protected T target;

    public ZhenTiListViewHolderBinder(T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.year = finder.findRequiredViewAsType(source, R.id.year, "field 'year'", AppCompatTextView.class);
        // view1 is looked up without a type, so any View subclass is accepted for that id.
        target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.gradle = finder.findRequiredViewAsType(source, R.id.gradle, "field 'gradle'", AppCompatTextView.class);
        target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
        target.ivEnd = finder.findRequiredViewAsType(source, R.id.ivEnd, "field 'ivEnd'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, after which target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.year = null;
        target.view1 = null;
        target.gradle = null;
        target.layout = null;
        target.iv = null;
        target.ivEnd = null;

        this.target = null;
    }
}
