/*
 * Butter Knife ViewBinder for the exam-type choice holder: bind builds a
 * TypeExamChoiceViewHolderBinder from target, finder and source and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeExamChoiceAdapter$MyViewHolder_ViewBinder implements ViewBinder<TypeExamChoiceAdapter.MyViewHolder> {
    public TypeExamChoiceAdapter$MyViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, TypeExamChoiceAdapter.MyViewHolder target, Object source) {
        return new TypeExamChoiceViewHolderBinder<>(target, finder, source);
    }
}
