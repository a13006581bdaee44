package com.dravobex.kaola_exam_android.htmltextview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import com.dravobex.kaola_exam_android.utils.ClickableImageSpan;

/**
 * TextView that shows an HTML fragment (question, option, analysis and course texts). Pictures in
 * the HTML are fetched by the given image getter (HtmlImageGetter); each picture span is turned
 * into a ClickableImageSpan carrying its URL, which is what SpanClickMovementMethod looks for when
 * the getter makes the pictures clickable.
 */
public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null html is shown as empty text. imageGetter supplies the picture drawables.
     */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        // Copies the parsed text into a builder so its spans can be replaced.
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html, imageGetter, null));
        // getSpans returns an array, so removing spans inside the loop does not disturb it.
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // The original range and flags are reused, so the clickable span covers exactly the
            // same characters.
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            // Keeps the getter's drawable, so the picture still appears once it has loaded.
            text.setSpan(new ClickableImageSpan(span.getDrawable(), span.getSource()), start, end, flags);
        }
        setText(text);
    }
}
