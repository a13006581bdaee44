/*
 * Builds the request signature and the common request header map from values held in
 * KaolaSharedPreferences. getSign hashes the body values, a fixed salt, the stored UUID, the
 * timestamp and, when logged in, the token with MD5. getHeadMap fills in the timestamp, UUID and
 * token on the stored phone_msg map.
 */
package com.dravobex.kaola_exam_android.utils;

import android.text.TextUtils;

import com.dravobex.kaola_exam_android.KaolaSharedPreferences;

import java.util.Arrays;
import java.util.HashMap;

public class RequestUtils {

    /**
     * 获取签名和分析参数
     */
    public static String getSign(HashMap<String, Object> body, Long timeStamp) {
        final KaolaSharedPreferences sp = KaolaSharedPreferences.getInstance();
        Object[] key_arr = body.keySet().toArray();
        Arrays.sort(key_arr);
        StringBuffer sb = new StringBuffer();
        String key, value;
        int pos = 1;
        // Keys are sorted ascending, then walked from the end, so values go in descending key
        // order, each followed by a counter from 1; the keys themselves are left out. Example:
        // {a:"x", b:"y"} gives "y1x2". Every key must be a String and every value non-null,
        // because a cast and toString are applied.
        for (int i = key_arr.length - 1; i >= 0; i--) {
            key = (String) key_arr[i];
            value = body.get(key).toString();
            sb.append(value + pos++);
            LogUtility.d("------------------------->" + key + "  value=" + value);
        }
        LogUtility.d("------------------------->" + sb.toString());

        //加盐
        sb.append("2012910");

        //uuid
        String uuid = sp.getUUID();
        // An empty stored UUID is replaced by the fallback for this call and saved on a separate
        // thread. So the getUUID read logged below may still see the old value.
        if (TextUtils.isEmpty(uuid)) {
            uuid = "A0000069A1535B";
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sp.saveUUID("A0000069A1535B");
                }
            }).start();
        }
        sb.append(uuid);
        LogUtility.d("------------------------->" + sp.getUUID());

        //时间戳
        sb.append(timeStamp);
        LogUtility.d("------------------------->" + timeStamp);
        //token
        if (sp.get("isLogin", false) && !TextUtils.isEmpty(sp.get("token", ""))) {
            sb.append(sp.get("token", ""));
        }

        return MD5.getMd5(sb.toString());
    }

    /**
     * 获取head通用参数
     */
    public static HashMap<String, Object> getHeadMap(Long timeStamp) {
        final KaolaSharedPreferences sp = KaolaSharedPreferences.getInstance();
        HashMap<String, Object> head = sp.getHeadMap("phone_msg");
        head.put("timeStamp", timeStamp);
        // The UUID is filled only when the map lacks it, with the same fallback and background
        // save as getSign.
        if (TextUtils.isEmpty((CharSequence) head.get("UUID"))) {
            String uuid = sp.getUUID();
            if (TextUtils.isEmpty(uuid)) {
                uuid = "A0000069A1535B";
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        sp.saveUUID("A0000069A1535B");
                    }
                }).start();
            }
            head.put("UUID", uuid);
        }
        if (sp.get("isLogin", false)) {
            // When logged in, the token is added even if empty, whereas getSign then leaves it
            // out.
            head.put("token", sp.get("token", ""));
        }
        return head;
    }
}
