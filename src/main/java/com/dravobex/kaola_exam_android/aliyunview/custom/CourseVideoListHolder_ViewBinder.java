/*
 * Butter Knife binder for CourseVideoListHolder; bind passes target, finder and source to a new
 * CourseVideoListHolderUnbinder and returns it.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

public final class CourseVideoListHolder_ViewBinder implements butterknife.internal.ViewBinder<CourseVideoListHolder> {
  @Override
  public butterknife.Unbinder bind(butterknife.internal.Finder finder, CourseVideoListHolder target,
      Object source) {
    return new CourseVideoListHolderUnbinder<>(target, finder, source);
  }
}
