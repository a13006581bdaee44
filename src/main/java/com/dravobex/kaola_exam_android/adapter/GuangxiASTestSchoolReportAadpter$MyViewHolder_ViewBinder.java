/*
 * Maps ButterKnife's ViewBinder lookup for GuangxiASTestSchoolReportAadpter.MyViewHolder to a new
 * GuangxiSchoolReportHolderBinder, returned as its Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuangxiASTestSchoolReportAadpter$MyViewHolder_ViewBinder
    implements ViewBinder<GuangxiASTestSchoolReportAadpter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GuangxiASTestSchoolReportAadpter.MyViewHolder target,
      Object source) {
    return new GuangxiSchoolReportHolderBinder<>(target, finder, source);
  }
}
