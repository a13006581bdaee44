/*
 * Keeps a clear icon in the right compound-drawable slot in step with focus and text. The
 * constructor picks and sizes the icon, then registers the view as its own focus listener and text
 * watcher. onFocusChange and onTextChanged decide visibility through setClearIconVisible, and
 * onTouchEvent empties the text when a finger lifts on the icon. The hasFocus field carries focus
 * state from onFocusChange to onTextChanged.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * EditText that shows a clear icon at its right end while it has focus and text; tapping the icon
 * empties the field. The icon is the layout's drawableRight, or a stock one when none is given.
 * Screens that set their own focus listener pass the event on through onFocusChange.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable clearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of getCompoundDrawables is the right-hand drawable.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            // A 40 px text size gives a 48 px square icon.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        } else if (clearDrawable.getBounds().isEmpty()) {
            // setCompoundDrawables draws a drawable only at its existing bounds, so empty bounds
            // are set to the intrinsic size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // The field starts without focus, so the icon starts hidden.
        setClearIconVisible(false);
        // The super call registers the view as its own focus listener.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is null while the icon is hidden, so a tap does nothing then.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // Only x is tested. Width 500, right padding 20 and a 48 px icon give a hit zone
            // between 432 and 480.
            boolean onIcon = event.getX() > right - clearDrawable.getBounds().width() && event.getX() < right;
            if (onIcon) {
                setText("");
            }
        }
        // The event still reaches the normal handling, so focus and cursor placement keep working.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Without focus, text set from code leaves the icon hidden. Clearing with setText("")
        // arrives here with length 0 and hides it.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
