/*
 * Attaches the views of one course page row to the fields of a CoursesPageAdapter.MyViewHolder and
 * detaches them again. The constructor looks up twelve views by id inside source through the
 * Finder and stores each one on the holder. unbind sets the same twelve fields and the stored
 * target to null. Construction must come first, and unbind can run only once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class CoursesPageViewHolder_ViewBinding<T extends CoursesPageAdapter.MyViewHolder> implements Unbinder {
    /**
     * The holder whose fields are filled in. It becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    protected T target;

    public CoursesPageViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails instead of returning null when the id is absent from source
        // or the view is not of the given class. The quoted string names the field in that failure
        // message.
        target.title1 = finder.findRequiredViewAsType(source, R.id.title1, "field 'title1'", AppCompatTextView.class);
        target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
        target.discountText = finder.findRequiredViewAsType(source, R.id.discountText, "field 'discountText'", AppCompatTextView.class);
        target.discountTime = finder.findRequiredViewAsType(source, R.id.discountTime, "field 'discountTime'", AppCompatTextView.class);
        target.layoutDiscount = finder.findRequiredViewAsType(source, R.id.layoutDiscount, "field 'layoutDiscount'", LinearLayout.class);
        target.title2 = finder.findRequiredViewAsType(source, R.id.title2, "field 'title2'", AppCompatTextView.class);
        target.tryToSee = finder.findRequiredViewAsType(source, R.id.tryToSee, "field 'tryToSee'", AppCompatTextView.class);
        target.purchaseNumber = finder.findRequiredViewAsType(source, R.id.purchaseNumber, "field 'purchaseNumber'", AppCompatTextView.class);
        target.currentPrice = finder.findRequiredViewAsType(source, R.id.currentPrice, "field 'currentPrice'", AppCompatTextView.class);
        target.originalPrice = finder.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", AppCompatTextView.class);
        target.containContent = finder.findRequiredViewAsType(source, R.id.containContent, "field 'containContent'", AppCompatTextView.class);
        target.ivBought = finder.findRequiredViewAsType(source, R.id.ivBought, "field 'ivBought'", AppCompatImageView.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title1 = null;
        target.image = null;
        target.discountText = null;
        target.discountTime = null;
        target.layoutDiscount = null;
        target.title2 = null;
        target.tryToSee = null;
        target.purchaseNumber = null;
        target.currentPrice = null;
        target.originalPrice = null;
        target.containContent = null;
        target.ivBought = null;
        // Cleared last, after the holder fields, so the guard above rejects any later unbind.
        this.target = null;

    }
}
