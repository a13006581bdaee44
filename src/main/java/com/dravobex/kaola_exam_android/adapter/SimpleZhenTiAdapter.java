/*
 * Holds the row holder for a list whose items are typed only as Object: each SimpleViewHolder
 * binds four text views with ids title, number, time and score. No row creation or binding is
 * declared in this class.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;

public abstract class SimpleZhenTiAdapter extends BaseListAdapter<Object, SimpleZhenTiAdapter.SimpleViewHolder> {

    class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        AppCompatTextView title;

        @BindView(R.id.number)
        AppCompatTextView number;

        @BindView(R.id.time)
        AppCompatTextView time;

        @BindView(R.id.score)
        AppCompatTextView score;

        /**
         * Passes the item view to the superclass; the four fields are bound from it.
         */
        protected SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
