/*
 * Carries the spans found under a touch, and the touched TextView, from SpanClickMovementMethod to
 * a handler as a message's object.
 */
package com.dravobex.kaola_exam_android.htmltextview;

import android.widget.TextView;

public class SpanClickHolder {
    private Object spans;
    private TextView textView;


    public Object getSpans() {
        return spans;
    }

    public void setSpans(Object spans) {
        this.spans = spans;
    }


    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
