/*
 * bind builds a CourseDetailsActivityUnbinder from the target, finder and source, and returns it
 * cast to Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseDetailsActivity_ViewBinder implements ViewBinder<CourseDetailsActivity> {

    public Unbinder bind(Finder finder, CourseDetailsActivity target, Object source) {
        return (Unbinder)(new CourseDetailsActivityUnbinder(target, finder, source));
    }
}
