/*
 * Shares a web page through the WeChat open SDK, either to a friend chat or to the timeline.
 * getSendMessageToWX builds the page message from the response's URL, title and summary, and
 * attaches a 150-pixel square thumbnail. It then calls sendToWX, which uses the static api created
 * earlier in the same call. The thumbnail comes from a bundled image on the caller's thread, or
 * from the image URL on a new thread that also does the send.
 */
package com.dravobex.kaola_exam_android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

public class WXShareUtils {

    private static IWXAPI api;
    // 分享时候的图片缩略图的宽高
    private static int THUMB_SIZE = 150;

    /**
     * 聊天类型分享
     *
     * @param isLine true 朋友圈，false 分享给微信好友
     */
    public static void getSendMessageToWX(final Context context, final boolean isLine, final AppShareDataGetResp resp) {

        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");// 平台ID
        // 初始化一个WXWebpageObject对象
        final WXWebpageObject webpage = new WXWebpageObject();
        // The page link is the response URL joined to its parameter string with "?".
        webpage.webpageUrl = resp.getHttpURL() + "?" + resp.getParameterString();
        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        final WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = resp.getShareTitle();
        msg.description = resp.getShareContent();//内容摘要。

        //没有图片地址时使用默认头像
        if (TextUtils.isEmpty(resp.getImageURL())) {
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_userhead_1);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            // The full-size bitmap is recycled once the scaled copy exists. ShareAppUtils then
            // turns the thumbnail into bytes.
            bmp.recycle();
            msg.thumbData = ShareAppUtils.bitmapToByteArray(thumbBmp, true);
        } else {
            //从图片地址加载缩略图
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Picasso's get() blocks while loading, which is why this runs on its own
                        // thread. If loading fails, thumbData stays unset and the share is still
                        // sent.
                        Bitmap bmp = Picasso.with(context).load(resp.getImageURL()).get();
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                        bmp.recycle();
                        msg.thumbData = ShareAppUtils.bitmapToByteArray(thumbBmp, true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sendToWX(msg, isLine);
                }
            }).start();
            // Returns here so the share is sent only once, from the worker thread.
            return;
        }
        sendToWX(msg, isLine);
    }

    private static void sendToWX(WXMediaMessage msg, boolean isLine) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareAppUtils.buildTransaction("webpage");
        req.message = msg;
        // true selects the timeline scene, false a friend chat.
        if (isLine) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;//WXSceneTimeline 朋友圈，WXSceneSession 给朋友。
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }
}
