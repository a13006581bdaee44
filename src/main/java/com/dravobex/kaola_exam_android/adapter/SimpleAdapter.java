package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dravobex.kaola_exam_android.R;

public abstract class SimpleAdapter extends BaseListAdapter<String, SimpleAdapter.SimpleViewHolder> {

    class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        AppCompatTextView name;

        /**
         * Passes a null item view to the superclass, so this holder is never bound to a real
         * layout.
         */
        protected SimpleViewHolder() {
            super(null);
        }

    }

}
