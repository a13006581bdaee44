/*
 * Abstract list adapter over PractiseResp items whose row holder exposes an image and two text
 * views. Row creation, binding and item handling come from BaseListAdapter and from subclasses.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.PractiseResp;

public abstract class MyPractiseSubjectAdapter extends BaseListAdapter<PractiseResp, MyPractiseSubjectAdapter.MyPractiseSubjectViewHolder> {

    /**
     * The constructor passes the row view up to RecyclerView.ViewHolder and then lets ButterKnife
     * fill img, num and title from it.
     */
    class MyPractiseSubjectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        AppCompatImageView img;
        @BindView(R.id.num)
        AppCompatTextView num;
        @BindView(R.id.title)
        AppCompatTextView title;

        /**
         * Passes the item view to the base ViewHolder constructor and binds the fields from it.
         */
        protected MyPractiseSubjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
