/*
 * Sets the bar to display only, with half-star steps, once in each constructor.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

/**
 * Read-only star bar showing a question's difficulty; setStar takes whole or half stars.
 */
public class CustomRatingBar extends AppCompatRatingBar {

    public CustomRatingBar(Context context) {
        super(context);
        init();
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This runs after the super constructor has applied the layout attributes, so every instance
     * ends up read-only whatever the layout sets.
     */
    private void init() {
        setIsIndicator(true);
        setStepSize(0.5f);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
