package com.dravobex.kaola_exam_android.utils;

import android.text.TextUtils;

import com.dravobex.kaola_exam_android.PrefsStore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Signs every request of the api layer. The body gets "sign" (or the header "Sign" for uploads)
 * from sign(); the headers come from getHeaderMap(). Both take the same timestamp, so the
 * timestamp that was signed is the one sent. Same scheme as RequestUtils, read from PrefsStore
 * (the store the current screens write the token and uuid to).
 */
public class SignUtils {

    /** Used when no uuid has been stored yet, as in RequestUtils. */
    private static final String DEFAULT_UUID = "A0000069A1535B";

    /**
     * MD5 of: the values in descending key order, each followed by its 1-based place, then the
     * salt, the uuid, the timestamp and the token when one is stored. Call it before "sign" is
     * put into params.
     */
    public static String sign(HashMap<String, Object> params, long timestamp) {
        Object[] keys = params.keySet().toArray();
        // Keys are sorted ascending and then read from the end, which gives descending order. For
        // example, {a:"x", b:"y"} appends "y1x2".
        Arrays.sort(keys);
        StringBuilder sb = new StringBuilder();
        int pos = 1;
        for (int i = keys.length - 1; i >= 0; i--) {
            // A null value appends "null".
            sb.append(String.valueOf(params.get(keys[i]))).append(pos++);
        }
        //加盐
        sb.append("2012910");
        // Falls back to DEFAULT_UUID, as getHeaderMap does when phone_msg holds no UUID.
        sb.append(uuid());
        sb.append(timestamp);
        String token = PrefsStore.getInstance().getString("token", "");
        if (!TextUtils.isEmpty(token)) {
            sb.append(token);
        }
        return MD5.getMd5(sb.toString());
    }

    /**
     * Headers of a request: the phone info stored under "phone_msg" (model, version, UUID,
     * appVersion), the timestamp, and the token when one is stored. Null values are left out,
     * since a header cannot carry them.
     */
    public static HashMap<String, Object> getHeaderMap(long timestamp) {
        HashMap<String, Object> head = new HashMap<>();
        HashMap<String, Object> phoneMsg = PrefsStore.getInstance().getHashMap("phone_msg");
        if (phoneMsg != null) {
            for (Map.Entry<String, Object> entry : phoneMsg.entrySet()) {
                if (entry.getValue() != null) {
                    head.put(entry.getKey(), entry.getValue());
                }
            }
        }
        // Put after the phone info, so any stored timeStamp is replaced by the one that was
        // signed.
        head.put("timeStamp", timestamp);
        // A stored phone_msg UUID wins. Only a missing or empty one falls back to the stored uuid,
        // or else DEFAULT_UUID.
        if (head.get("UUID") == null || TextUtils.isEmpty(head.get("UUID").toString())) {
            head.put("UUID", uuid());
        }
        String token = PrefsStore.getInstance().getString("token", "");
        // With no token, neither this header nor sign() includes one.
        if (!TextUtils.isEmpty(token)) {
            head.put("token", token);
        }
        return head;
    }

    private static String uuid() {
        String uuid = PrefsStore.getInstance().getUuid();
        return TextUtils.isEmpty(uuid) ? DEFAULT_UUID : uuid;
    }
}
