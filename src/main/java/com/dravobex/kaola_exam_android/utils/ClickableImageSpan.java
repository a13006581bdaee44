package com.dravobex.kaola_exam_android.utils;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * A picture of an HTML text that knows its address, so a tap on it (SpanClickMovementMethod)
 * can open or reload that picture.
 */
public class ClickableImageSpan extends ImageSpan {

    private final String url;

    public ClickableImageSpan(Drawable drawable, String url) {
        // The url is also handed to ImageSpan as its source, so getSource() returns the same
        // address.
        super(drawable, url);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
