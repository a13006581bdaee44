package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds rows in dataList, which starts empty and non-null; a row's detail target comes from the
 * subclass through gotoDetails. Like BaseListAdapter, the create and bind defaults return null and
 * do nothing, so subclasses override them.
 */
public abstract class MyBaseAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    /**
     * Never null, so getItemCount needs no check; subclasses fill it.
     */
    protected List<T> dataList = new ArrayList<>();

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Subclasses decide what opening a row does.
     */
    public abstract void gotoDetails(T item, int position);
}
