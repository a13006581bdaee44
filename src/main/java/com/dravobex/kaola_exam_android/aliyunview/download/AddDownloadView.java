/*
 * A LinearLayout that adds no behaviour; each constructor only forwards to the matching
 * LinearLayout constructor.
 */
package com.dravobex.kaola_exam_android.aliyunview.download;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AddDownloadView extends LinearLayout {
    public AddDownloadView(Context context) {
        super(context);
    }

    /**
     * This two-argument form is the one used when the view is inflated from XML.
     */
    public AddDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddDownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
