package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dravobex.kaola_exam_android.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Background of the checkpoint tree. One chapter picture holds 8 checkpoint rows; drawTree makes
 * the view tall enough for the given number of rows, repeats the picture from the bottom up,
 * stretched to the view width, and returns the y of the tree's bottom.
 */
public class DrawView extends View {
    private Bitmap bitmap;
    private int treeHeight;
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    public DrawView(Context context) {
        super(context);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Chapters 8, 13, 14 and 15 have their own pictures and the rest use bg_2, the same choice the
     * tree screen makes for its row height. The picture is decoded unscaled, as there.
     */
    public void setImageById(int chapterId) {
        // Every chapter other than 8, 13, 14 and 15 uses bg_2.
        int resId = R.mipmap.ui_lianxi_bg_2;
        if (chapterId == 8) {
            resId = R.mipmap.ui_lianxi_bg_5;
        } else if (chapterId == 13) {
            resId = R.mipmap.ui_lianxi_bg_6;
        } else if (chapterId == 14) {
            resId = R.mipmap.ui_lianxi_bg_7;
        } else if (chapterId == 15) {
            resId = R.mipmap.ui_lianxi_bg_8;
        }
        // Decoding the raw stream skips the density scaling decodeResource applies, so the bitmap
        // height is the file's pixel height.
        InputStream inputStream = getResources().openRawResource(resId);
        bitmap = BitmapFactory.decodeStream(inputStream);
        try {
            // A failed close is only logged; the decoded bitmap is kept.
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        invalidate();
    }

    /**
     * Sizes the tree for count rows of one eighth of the picture height each and returns its
     * bottom y, which is the view height.
     */
    public int drawTree(int count, Context context) {
        // Without a picture the size stays as it is and 0 is returned.
        if (bitmap == null) {
            return 0;
        }
        // The division comes first, so a row is a whole number of pixels, e.g. height 1000 and 12
        // rows give 125 * 12 = 1500; height 1003 gives the same.
        treeHeight = bitmap.getHeight() / 8 * count;
        // requestLayout lets onMeasure apply the new height.
        requestLayout();
        invalidate();
        return treeHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width always follows the parent; height is the tree height once drawTree has set one.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                treeHeight > 0 ? treeHeight : getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || treeHeight <= 0) {
            return;
        }
        int h = bitmap.getHeight();
        src.set(0, 0, bitmap.getWidth(), h);
        // Full-height tiles are stacked from the bottom, so the top one can run above y 0, e.g.
        // tree 1500 and picture 1000 draw 500..1500 and -500..500.
        for (int bottom = treeHeight; bottom > 0; bottom -= h) {
            // Only the width is stretched to the view; each tile keeps the picture height.
            dst.set(0, bottom - h, getWidth(), bottom);
            canvas.drawBitmap(bitmap, src, dst, null);
        }
    }
}
