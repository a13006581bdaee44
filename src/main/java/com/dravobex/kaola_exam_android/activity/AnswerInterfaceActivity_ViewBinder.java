/*
 * Lets ButterKnife bind AnswerInterfaceActivity's views: it casts the generic target to
 * AnswerInterfaceActivity and returns a new AnswerInterfaceActivityBinding as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerInterfaceActivity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (AnswerInterfaceActivity) target, source);
    }

    public Unbinder bindActivity(Finder finder, AnswerInterfaceActivity target, Object source) {
        return new AnswerInterfaceActivityBinding<>(target, finder, source);
    }

}
