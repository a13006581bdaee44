/*
 * Turns a finger lift on a TextView into a message. The touch point is mapped to a text offset,
 * and any spans of the stored type at that offset are wrapped in a SpanClickHolder. The holder is
 * sent with what set to 200 to the handler from the latest getInstance call. Touches that hit no
 * such span are left to the default Touch handling.
 */
package com.dravobex.kaola_exam_android.htmltextview;

import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanClickMovementMethod extends LinkMovementMethod {


    /**
     * A single shared instance. The span type and width from the first getInstance call are kept;
     * each call hands on its handler, so clicks reach the screen that set it last.
     */
    static SpanClickMovementMethod instance;

    private Handler handler = null;
    private Class spanType = null;
    private int imageWidth;

    public static SpanClickMovementMethod getInstance(Handler uiHandler, Class clazz, int width) {
        if (instance == null) {
            instance = new SpanClickMovementMethod();
            instance.imageWidth = width;
            instance.spanType = clazz;

        }
        instance.handler = uiHandler;
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {

        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Padding is taken off and scroll added so that x and y are in layout coordinates: a
            // touch at x=50 with 10 left padding and 20 scroll gives x=60.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            // The offset is the character nearest x on the touched line, so a span counts only if
            // it covers that offset.
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            Object[] spans = buffer.getSpans(off, off, spanType);

            if (spans.length != 0) {
                // Hand the touched spans to the handler.
                SpanClickHolder holder = new SpanClickHolder();
                holder.setSpans(spans);
                holder.setTextView(widget);
                Message message = handler.obtainMessage();
                message.obj = holder;
                message.what = 200;
                message.sendToTarget();
                return true;

            }
        }
        // Other events go straight to Touch, which skips LinkMovementMethod's own link handling.
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
