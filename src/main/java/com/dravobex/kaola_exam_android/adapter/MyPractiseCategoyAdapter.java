/*
 * Declares an abstract list adapter over PractiseResp items, built on BaseListAdapter, that
 * contributes only its view holder. The holder binds a container layout and the title and number
 * text views by id in its constructor. Subclasses can therefore fill those views as soon as the
 * holder exists.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.PractiseResp;

public abstract class MyPractiseCategoyAdapter extends BaseListAdapter<PractiseResp, MyPractiseCategoyAdapter.MyPractiseCategoyViewHolder> {


    class MyPractiseCategoyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.number)
        AppCompatTextView number;

        /**
         * Passes the item view to the superclass; the fields come from the matching ViewBinder.
         */
        protected MyPractiseCategoyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
