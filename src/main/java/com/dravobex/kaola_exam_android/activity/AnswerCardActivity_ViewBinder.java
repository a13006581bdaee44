/*
 * Lets ButterKnife bind AnswerCardActivity's views: it casts the generic target to
 * AnswerCardActivity and returns a new AnswerCardActivity_ViewBinding as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerCardActivity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (AnswerCardActivity) target, source);
    }

    public Unbinder bindActivity(Finder finder, AnswerCardActivity target, Object source) {
        return new AnswerCardActivity_ViewBinding<>(target, finder, source);
    }

}
