/*
 * Fills six AppCompatTextView fields and one AppCompatButton of a RewardDescriptionCreditFragment
 * from views looked up by id in the source, then empties them again on unbind. All binding happens
 * in one pass in the constructor. unbind may run only once, because it clears the stored target
 * afterwards.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class RewardDescriptionCreditFragmentUnbinder<T extends RewardDescriptionCreditFragment> implements Unbinder {
    protected T target;

    public RewardDescriptionCreditFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is the required kind, so a layout that lacks any of these ids fails the
        // whole bind, and the quoted field name labels that failure.
        target.boldText1 = finder.findRequiredViewAsType(source, R.id.boldText1, "field 'boldText1'", AppCompatTextView.class);
        target.boldText2 = finder.findRequiredViewAsType(source, R.id.boldText2, "field 'boldText2'", AppCompatTextView.class);
        target.boldText3 = finder.findRequiredViewAsType(source, R.id.boldText3, "field 'boldText3'", AppCompatTextView.class);
        target.boldText4 = finder.findRequiredViewAsType(source, R.id.boldText4, "field 'boldText4'", AppCompatTextView.class);
        target.boldText5 = finder.findRequiredViewAsType(source, R.id.boldText5, "field 'boldText5'", AppCompatTextView.class);
        target.boldText6 = finder.findRequiredViewAsType(source, R.id.boldText6, "field 'boldText6'", AppCompatTextView.class);
        target.btnExchange = finder.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btnExchange'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so throwing here makes a double unbind visible
        // instead of letting it pass.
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
