/*
 * Subclass of MyBaseAdapter over String items that hands binding, holder creation and view-type
 * lookup straight to MyBaseAdapter; gotoDetails ignores its arguments.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MyTaskGrowthAdapter extends MyBaseAdapter<String, MyTaskGrowthAdapter.MyTaskGrowthViewHolder> {
    /**
     * Holder that only wraps the item view and looks up no child views.
     */
    public class MyTaskGrowthViewHolder extends RecyclerView.ViewHolder {

        public MyTaskGrowthViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public void onBindViewHolder(MyTaskGrowthViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public MyTaskGrowthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater.from(parent.getContext());

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void gotoDetails(String s, int position) {

    }
}
