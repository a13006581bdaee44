package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Password field with the same clear icon as ClearEditText; the screens switch between hidden and
 * shown text themselves with setTransformationMethod.
 */
public class ClearPsdEditText extends ClearEditText {

    /**
     * Each constructor only passes through, so the clear icon, its hit area and its focus rule all
     * come from ClearEditText.
     */
    public ClearPsdEditText(Context context) {
        super(context);
    }

    public ClearPsdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearPsdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
