/*
 * Binds RewardDescriptionCreditFragment's six bold text views and its exchange button by id, and
 * releases them in unbind. The constructor and unbind touch the same seven fields, and the shared
 * target field lets unbind run only once after construction.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class RewardDescriptionCreditFragment_ViewBinding<T extends RewardDescriptionCreditFragment> implements Unbinder {
  protected T target;

  /**
   * Any id missing from source, or holding a view of another class, throws here. Fields set before
   * the failing lookup stay assigned.
   */
  public RewardDescriptionCreditFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.boldText1 = finder.findRequiredViewAsType(source, R.id.boldText1, "field 'boldText1'", AppCompatTextView.class);
    target.boldText2 = finder.findRequiredViewAsType(source, R.id.boldText2, "field 'boldText2'", AppCompatTextView.class);
    target.boldText3 = finder.findRequiredViewAsType(source, R.id.boldText3, "field 'boldText3'", AppCompatTextView.class);
    target.boldText4 = finder.findRequiredViewAsType(source, R.id.boldText4, "field 'boldText4'", AppCompatTextView.class);
    target.boldText5 = finder.findRequiredViewAsType(source, R.id.boldText5, "field 'boldText5'", AppCompatTextView.class);
    target.boldText6 = finder.findRequiredViewAsType(source, R.id.boldText6, "field 'boldText6'", AppCompatTextView.class);
    // The id btn_exchange and the field btnExchange are spelled differently. The view must be an
    // AppCompatButton or the lookup throws.
    target.btnExchange = finder.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btnExchange'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.boldText1 = null;
    target.boldText2 = null;
    target.boldText3 = null;
    target.boldText4 = null;
    target.boldText5 = null;
    target.boldText6 = null;
    target.btnExchange = null;

    this.target = null;
  }
}
