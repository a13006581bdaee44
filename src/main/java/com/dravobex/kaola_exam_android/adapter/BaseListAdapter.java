/*
 * Keeps a list of items for a RecyclerView adapter and asks the view to redraw everything after
 * each change. Subclasses supply the holders and the binding, while the row count comes straight
 * from the list.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    /**
     * Starts as an empty ArrayList. setItems swaps in the caller's own list object, so later add
     * and clear calls change that same list.
     */
    protected List<T> items = new ArrayList<>();

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, as setItems(null) leaves, counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void bindItem(T item, int position) {
    }

    /**
     * Removes entry if it is still the last row, as a footer placeholder from an earlier append
     * is; a null entry removes nothing.
     */
    protected void removeIfLast(T entry) {
        int last = items.size() - 1;
        // Compares by reference, so an equal but distinct object stays in place; unlike the other
        // mutators this sends no notification, leaving that to the caller.
        if (entry != null && last >= 0 && items.get(last) == entry) {
            items.remove(last);
        }
    }
}
