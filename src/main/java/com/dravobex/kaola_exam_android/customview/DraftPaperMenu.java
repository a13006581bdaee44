/*
 * Wraps a DemoPathView in a popup window. Its buttons call the view's undo, redo and recover
 * methods or close the popup. The constructor builds the view and the window once. showAsDropDown
 * displays the window at the bottom of the parent's window, and isShowing and dismiss query and
 * close that same window.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public class DraftPaperMenu {

    /**
     * Assigned only in the constructor, so every show, isShowing and dismiss call acts on this one
     * window.
     */
    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    Context context;
    private DemoPathView draftView;
    /**
     * The layout is inflated with a null parent and the popup is sized WRAP_CONTENT both ways, so
     * it takes the layout's measured size.
     */
    public DraftPaperMenu(Context context ) {
        this.context = context;
        View view = CommonUtils.getLayoutInflater(context).inflate(R.layout.activity_draft_pager,
                null);
        draftView=(DemoPathView)view.findViewById(R.id.draft_view);
        view.findViewById(R.id.btn_revoke).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                draftView.undo();
            }
        });
        view.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                draftView.redo();
            }
        });
        view.findViewById(R.id.btn_recover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                draftView.recover();
            }
        });
        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // ColorDrawable(0) is a fully transparent colour. showAsDropDown replaces it with an empty
        // BitmapDrawable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

    }

    /**
     * The popup is placed with showAtLocation at the bottom of the window that holds parent, at
     * offset 0,0, rather than below parent itself.
     */
    public void showAsDropDown(View parent) {

        // The back key dismisses the popup, which stays for isShowing(), dismiss() and the next
        // show. Returning false lets the key event continue to other handlers.
        parent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
        // Focusable together with a non-null background lets the popup take key events and close
        // on an outside touch. These are set before showAtLocation so they take effect for this
        // display.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // An animation style set while the popup is showing only applies after an update() call,
        // so update() follows it here.
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.update();
    }

    /**
     * Reads the PopupWindow's own state, so it is also false after a back-key or outside-touch
     * dismissal.
     */
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

}
