/*
 * bind builds a ChangPsdActivityUnbinder from the target, finder and source, and returns it as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangPsdActivity_ViewBinder implements ViewBinder<ChangPsdActivity> {

    public Unbinder bind(Finder finder, ChangPsdActivity target, Object source) {
        return (Unbinder)(new ChangPsdActivityUnbinder(target, finder, source));
    }
}
