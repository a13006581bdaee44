package com.dravobex.kaola_exam_android.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.SettingItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * What the share dialogs and the WeChat, QQ and Weibo shares need: the share targets, the
 * thumbnail bytes, the transaction id and the QQ bundle.
 */
public class ShareAppUtils {

    /**
     * The share targets in dialog order. Each item has the app's name as title, its package as
     * subtitle, selected when the app is installed, and the app's icon when installed. The
     * screens tell WeChat chat and Moments apart by the title "朋友圈".
     */
    public static List<SettingItem> getShareItems(Context context) {
        // WeChat chat and Moments share one package, so they are either both selected or both
        // unselected.
        String[][] targets = {
                {"微信", "com.tencent.mm"},
                {"朋友圈", "com.tencent.mm"},
                {"QQ", "com.tencent.mobileqq"},
                {"微博", "com.sina.weibo"}};
        PackageManager pm = context.getPackageManager();
        List<SettingItem> items = new ArrayList<>();
        for (String[] target : targets) {
            SettingItem item = new SettingItem();
            item.setTitle(target[0]);
            item.setSubtitle(target[1]);
            try {
                // Throws NameNotFoundException for an app that is not installed. That item then
                // has no icon and is unselected.
                item.setIcon(pm.getApplicationIcon(target[1]));
                item.setSelected(true);
            } catch (PackageManager.NameNotFoundException e) {
                item.setSelected(false);
            }
            items.add(item);
        }
        return items;
    }

    /** PNG bytes of the bitmap (WeChat thumbData), recycling it when asked. */
    public static byte[] bitmapToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the bytes grow with the bitmap's
        // size.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress; the bitmap cannot be drawn once recycled.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /** A transaction id unique to this request: the type followed by the current time. */
    public static String buildTransaction(String type) {
        // Two calls with the same type within the same millisecond give the same id.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Tencent.shareToQQ bundle for a default (image and text) share of the share page. The keys
     * are the values of the QQ SDK's QQShare constants.
     */
    public static Bundle buildQQShareBundle(AppShareDataGetResp shareData) {
        Bundle params = new Bundle();
        // 1 is the default image-and-text share type.
        params.putInt("req_type", 1);
        params.putString("title", shareData.getShareTitle());
        params.putString("summary", shareData.getShareContent());
        // The parameter string goes after "?". A null part appears in the url as "null".
        params.putString("targetUrl", shareData.getHttpURL() + "?" + shareData.getParameterString());
        params.putString("imageUrl", shareData.getImageURL());
        return params;
    }

    /** Downloads a picture; null when it cannot be had. Call off the main thread. */
    public static Bitmap loadBitmap(String url) {
        try {
            InputStream in = new URL(url).openStream();
            try {
                // decodeStream gives null for data that is not a picture. The stream is closed
                // either way.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
