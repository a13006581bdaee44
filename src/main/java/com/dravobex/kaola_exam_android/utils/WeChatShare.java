/*
 * Shares a web page to WeChat, either into a chat or onto the timeline. It builds the page URL,
 * title and description from the share data. The thumbnail comes from a bundled image scaled to
 * thumbSize, or is downloaded through Glide on a background thread. The request is sent right away
 * for a bundled thumbnail, or by that thread after loading for a downloaded one. Transaction,
 * message and scene are set before the thread is started, so the thread always sends a complete
 * request.
 */
package com.dravobex.kaola_exam_android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.ExecutionException;

public class WeChatShare {

    /**
     * Replaced on every call to shareWebPage.
     */
    private static IWXAPI wxApi;
    /**
     * The thumbnail edge in pixels, used both for scaling the bundled image and for the Glide
     * request.
     */
    private static int thumbSize = 150;

    public static void shareWebPage(final Context context, boolean shareToTimeline, final AppShareDataGetResp shareData) {

        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        WXWebpageObject webpage = new WXWebpageObject();
        // A "?" is always inserted, even when the parameter string is empty.
        webpage.webpageUrl = shareData.getHttpURL() +
                "?" +
                shareData.getParameterString();
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareData.getShareTitle();
        msg.description = shareData.getShareContent();
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        Thread loader = null;

        if (TextUtils.isEmpty(shareData.getImageURL())) {
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_userhead_1);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true);
            // The full-size bitmap is released once the scaled copy exists.
            bmp.recycle();
            msg.thumbData = ShareAppUtils.bitmapToByteArray(thumbBmp, true);
        } else {
            // The thumbnail loads on a background thread, which sends the request
            // once the thumbnail has been loaded.
            final IWXAPI api = wxApi;
            loader = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        FutureTarget<Bitmap> target = Glide.with(context)
                                .asBitmap()
                                .load(shareData.getImageURL())
                                .submit(thumbSize, thumbSize);
                        // get blocks until the image is decoded, which is why this work runs off
                        // the main thread.
                        Bitmap bmp = target.get();
                        msg.thumbData = ShareAppUtils.bitmapToByteArray(bmp, false);
                        // The bitmap is handed back to the image library after being turned into bytes.
                        Glide.with(context).clear(target);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                    // Sent even when loading failed; the message then goes out without thumbData.
                    api.sendReq(req);
                }
            });
        }
        req.transaction = ShareAppUtils.buildTransaction("webpage");
        req.message = msg;
        if (shareToTimeline) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        if (loader != null) {
            // The thread starts only after the request is fully filled in, so the background send
            // never sees a partly built request.
            loader.start();
        } else {
            wxApi.sendReq(req);
        }
    }

}
