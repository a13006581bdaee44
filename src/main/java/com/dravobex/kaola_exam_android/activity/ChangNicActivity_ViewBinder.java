/*
 * bind builds a ChangNicActivityUnbinder from the target, finder and source, and returns it as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangNicActivity_ViewBinder implements ViewBinder<ChangNicActivity> {

    public Unbinder bind(Finder finder, ChangNicActivity target, Object source) {
        return (Unbinder)(new ChangNicActivityUnbinder(target, finder, source));
    }
}
