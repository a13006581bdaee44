/*
 * Holds the row holder for a list of strings: each SimpleViewHolder binds one text view with id
 * name. This class declares no row creation or binding of its own.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;

public abstract class SimpleAdapter extends BaseListAdapter<String, SimpleAdapter.SimpleViewHolder> {

    class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        AppCompatTextView name;

        /**
         * Passes the item view to the superclass and binds the name from it.
         */
        protected SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
