/*
 * Connects ButterKnife to the report row holder: bind hands off to bindHolder, which creates a
 * PersonalReportFreeViewHolderBinding for the target and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalReportFreeAdapter$MyViewHolder_ViewBinder implements ViewBinder<PersonalReportFreeAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PersonalReportFreeAdapter.MyViewHolder target, Object source) {
    return bindHolder(finder, target, source);
  }

  public Unbinder bindHolder(Finder finder, PersonalReportFreeAdapter.MyViewHolder target, Object source) {
    return new PersonalReportFreeViewHolderBinding<>(target, finder, source);
  }
}
