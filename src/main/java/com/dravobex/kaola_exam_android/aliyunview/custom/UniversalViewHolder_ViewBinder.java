/*
 * ButterKnife ViewBinder for UniversalViewHolder. bind passes its arguments to bindHolder, which
 * returns a new UniversalViewHolderBinder built from the target, finder and source as the caller's
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UniversalViewHolder_ViewBinder implements ViewBinder<UniversalViewHolder> {
    @Override
    public Unbinder bind(Finder finder, UniversalViewHolder target, Object source) {
        return bindHolder(finder, target, source);
    }

    public Unbinder bindHolder(Finder finder, UniversalViewHolder target, Object source) {
        return new UniversalViewHolderBinder<>(target, finder, source);
    }
}
