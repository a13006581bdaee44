/*
 * Subclasses supply header and footer holders through the two-argument create methods, which the
 * three-argument overrides call. Both bind overrides are empty, so header and footer content must
 * be set when the holder is created unless a subclass overrides binding. The no-argument
 * constructor passes null as the wrapped adapter.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Wraps an adapter with a fixed header and footer, passed as 1, 1 to CustomBaseAdapter; the
 * layout id is dropped before subclasses build them.
 */
public abstract class SimpleRecyclerViewAdapter extends CustomBaseAdapter {
    public SimpleRecyclerViewAdapter(RecyclerView.Adapter wrapped) {
        super(1, 1, wrapped);
    }

    public SimpleRecyclerViewAdapter() {
        this(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(LayoutInflater inflater,
                                                            ViewGroup parent, int layoutId) {
        // Resolves to the abstract two-argument overload, not to this method, because overloads
        // are chosen by parameter count.
        return onCreateFooterViewHolder(inflater, parent);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(LayoutInflater inflater,
                                                            ViewGroup parent, int layoutId) {
        return onCreateHeaderViewHolder(inflater, parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    /**
     * Must return a fully filled header holder, because onBindHeaderViewHolder here leaves it
     * untouched.
     */
    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(LayoutInflater inflater,
                                                                     ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(LayoutInflater inflater,
                                                                     ViewGroup parent);
}
