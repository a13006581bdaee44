/*
 * bind builds an AppUpDataDialogActivityBinding from the target, finder and source, and returns it
 * cast to Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppUpDataDialogActivity_ViewBinder implements ViewBinder<AppUpDataDialogActivity> {

    public Unbinder bind(Finder finder, AppUpDataDialogActivity target, Object source) {
        return (Unbinder)(new AppUpDataDialogActivityBinding(target, finder, source));
    }
}
