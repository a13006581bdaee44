/*
 * Binds an AlreadyDownLoadFragment: bind delegates to createUnbinder, which returns a new
 * AlreadyDownLoadFragmentUnbinder built from the target, the finder and the source object.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlreadyDownLoadFragment_ViewBinder implements ViewBinder<AlreadyDownLoadFragment> {
  @Override
  public Unbinder bind(Finder finder, AlreadyDownLoadFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, AlreadyDownLoadFragment target, Object source) {
    return new AlreadyDownLoadFragmentUnbinder<>(target, finder, source);
  }
}
