package com.dravobex.kaola_exam_android.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the wheel adapters: each row is a TextView showing getItemText(index), styled by
 * configureTextView, which subclasses extend to colour the selected row. notifyDataChangedEvent
 * makes the wheels showing this adapter draw their rows again.
 */
public abstract class AbstractWheelTextAdapter {
    protected Context context;
    /** Text size in sp. */
    private int textSize = 18;
    private final List<DataSetObserver> observers = new ArrayList<>();

    /**
     * Rows are TextViews created with this context when no reusable view is handed in.
     */
    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * Read by configureTextView, so a new size shows only on rows built or rebound after this
     * call.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /** The row view for index, reusing convertView when it is a TextView. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes, negative or at or past getItemsCount, give null rather than a
        // view.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A recycled view that is not a TextView is dropped and a new TextView is made.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        CharSequence text = getItemText(index);
        // A null item text shows as an empty row instead of reaching setText.
        textView.setText(text == null ? "" : text);
        configureTextView(textView);
        return textView;
    }

    /**
     * Called on every getItem, so a reused view is restyled each time: overrides must set every
     * property they change, or a recycled row keeps the selected look.
     */
    protected void configureTextView(TextView view) {
        view.setTextColor(Color.parseColor("#585858"));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setSingleLine(true);
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /**
     * Iterates over a copy, so an observer may register or unregister inside onChanged without a
     * ConcurrentModificationException.
     */
    protected void notifyDataChangedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
