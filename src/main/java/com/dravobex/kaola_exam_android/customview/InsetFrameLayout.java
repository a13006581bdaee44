package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Root layout of the login and register screens. It watches the visible part of the window and
 * tells its listener when the soft keyboard appears or goes, with the keyboard height, so the
 * screen can lift its content above the keyboard.
 */
public class InsetFrameLayout extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardListener {
        void onKeyboardChanged(boolean isShow, int keyboardHeight);
    }

    private OnKeyboardListener keyboardListener;
    private boolean keyboardShown;
    private int keyboardHeight;
    private final Rect visibleFrame = new Rect();

    public InsetFrameLayout(Context context) {
        super(context);
    }

    public InsetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsetFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardListener(OnKeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout listener is tied to attachment so a detached view stops getting layout passes
        // from its old tree.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        // Hidden height is the root height minus the visible bottom, e.g. root 1920 and bottom
        // 1100 give 820, above 480, so the keyboard counts as shown.
        getWindowVisibleDisplayFrame(visibleFrame);
        int rootHeight = getRootView().getHeight();
        int height = rootHeight - visibleFrame.bottom;
        // More than a quarter of the screen hidden at the bottom counts as the keyboard; the
        // navigation bar alone stays below that.
        boolean shown = height > rootHeight / 4;
        // Only changes are reported: shown flipping, or a new height while shown; a hidden
        // keyboard is reported with height 0.
        if (shown != keyboardShown || (shown && height != keyboardHeight)) {
            keyboardShown = shown;
            keyboardHeight = shown ? height : 0;
            if (keyboardListener != null) {
                keyboardListener.onKeyboardChanged(shown, keyboardHeight);
            }
        }
    }
}
