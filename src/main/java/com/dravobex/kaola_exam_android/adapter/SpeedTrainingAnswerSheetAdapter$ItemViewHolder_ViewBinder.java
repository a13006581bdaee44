/*
 * Butter Knife ViewBinder for the speed-training answer-sheet item holder: bind passes the target
 * holder, the finder and the source view to a new SpeedTrainingItemViewHolderBinder and returns
 * that object as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpeedTrainingAnswerSheetAdapter$ItemViewHolder_ViewBinder implements ViewBinder<SpeedTrainingAnswerSheetAdapter.ItemViewHolder> {
    public SpeedTrainingAnswerSheetAdapter$ItemViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, SpeedTrainingAnswerSheetAdapter.ItemViewHolder target, Object source) {
        return new SpeedTrainingItemViewHolderBinder<>(target, finder, source);
    }
}
