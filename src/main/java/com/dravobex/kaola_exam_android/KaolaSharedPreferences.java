/*
 * Keeps app settings in two Android preference files. The "kaolaapp" file is held in a static
 * field and reached through the overloaded save/get pairs. The "headMap" file is opened anew on
 * each call and holds whole HashMaps as Java-serialized text, plus a few share and navigation
 * values. One instance is created when the class loads and handed out by getInstance. clear and
 * saveLoginMessage touch only "kaolaapp", so everything in "headMap" survives them.
 */
package com.dravobex.kaola_exam_android;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

public class KaolaSharedPreferences {
    private final static String TAG = "KaolaSharedPreferences";

    /**
     * Backs every save, get and clear overload; assigned by the constructor, so it exists once the
     * class has loaded.
     */
    private static SharedPreferences sp;

    /**
     * Built eagerly at class initialization, so KaoLaApplication.appContext must already be set
     * when this class is first touched; a null context makes the constructor throw a
     * NullPointerException.
     */
    private static KaolaSharedPreferences instance = new KaolaSharedPreferences();

    private KaolaSharedPreferences() {
        sp = KaoLaApplication.appContext.getSharedPreferences("kaolaapp",
                Context.MODE_PRIVATE);
    }

    public static KaolaSharedPreferences getInstance() {
        return instance;
    }


    /**
     * 提取HashMap数据
     */
    @SuppressWarnings("unchecked")
    public HashMap<String, Object> getHeadMap(String key) {
        SharedPreferences preferences = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);
        HashMap<String, Object> allcitylist = null;
        try {
            long startTime = System.currentTimeMillis();
            // Returns null when the key is absent or holds an empty string. It also returns null
            // when decoding fails with IOException or ClassNotFoundException, which are only
            // printed, so callers must handle null.
            String str = preferences.getString(key, null);
            if (!TextUtils.isEmpty(str)) {
                // Reverses saveHeadMap: URL-decoding restores one char per serialized byte, and
                // ISO-8859-1 maps chars U+0000 to U+00FF back to the same byte values, so the
                // stream bytes come back unchanged.
                String redStr = URLDecoder.decode(str, "UTF-8");
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                        redStr.getBytes("ISO-8859-1"));
                ObjectInputStream objectInputStream = new ObjectInputStream(
                        byteArrayInputStream);
                allcitylist = (HashMap<String, Object>) objectInputStream
                        .readObject();
                objectInputStream.close();
                byteArrayInputStream.close();
                long endTime = System.currentTimeMillis();
                Log.d("serial", "反序列化耗时为:" + (endTime - startTime));
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return allcitylist;
    }

    /**
     * 保存数据
     *
     * @param allcitylist 要存储的内容
     */
    public void saveHeadMap(HashMap<String, Object> allcitylist, String key) {
        SharedPreferences preferences = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);
        try {
            long startTime = System.currentTimeMillis();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 创建字节对象输出流
            ObjectOutputStream out = null;
            out = new ObjectOutputStream(baos);
            // 把对象写到流里
            out.writeObject(allcitylist);
            // 将字节流按ISO-8859-1转成字符串
            String peopleBASE64 = baos.toString("ISO-8859-1");
            // ISO-8859-1 turns each byte into exactly one char with the same value, so no byte is
            // lost. URL encoding then turns the chars above ASCII into UTF-8 percent escapes,
            // making the value plain ASCII text. Example: byte 0xAC becomes U+00AC, stored as
            // "%C2%AC".
            String serStr = URLEncoder.encode(peopleBASE64, "UTF-8");
            // 关闭
            out.close();
            baos.close();
            Log.d("serial", "serialize str =" + serStr);

            long endTime = System.currentTimeMillis();
            Log.d("serial", "序列化耗时为:" + (endTime - startTime));
            // apply() writes asynchronously and reports no error, unlike the commit() calls used
            // by the other setters, which block until the write is done.
            preferences.edit().putString(key, serStr).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void save(String key, String value) {
        // commit() writes synchronously; its boolean result is ignored, so a failed write goes
        // unnoticed by the caller.
        sp.edit().putString(key, value).commit();
    }

    public void save(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public void save(String key, Long value) {
        sp.edit().putLong(key, value).commit();
    }

    public void save(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int get(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public Long get(String key, Long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * Empties only the "kaolaapp" file; the uuid, share values, activity name and serialized maps
     * in "headMap" stay.
     */
    public void clear() {
        sp.edit().clear().commit();
    }

    public void saveUUID(String value) {
        SharedPreferences preferences = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);
        preferences.edit().putString("uuid", value).commit();
    }

    public String getUUID() {
        SharedPreferences sharedPreferences = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);
        return sharedPreferences.getString("uuid", "");
    }

    public void saveShareObjectId(int value) {
        SharedPreferences preferences = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);
        preferences.edit().putInt("shareObjectId", value).commit();
    }

    public int getShareObjectId() {
        SharedPreferences sharedPreferences = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);
        // Defaults to 1 when nothing has been saved; getShareToWhere uses the same default.
        return sharedPreferences.getInt("shareObjectId", 1);
    }

    public void saveParameterString(String value) {
        SharedPreferences preferences = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);
        preferences.edit().putString("parameterString", value).commit();
    }

    public String getParameterString() {
        SharedPreferences sharedPreferences = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);
        return sharedPreferences.getString("parameterString", "");
    }

    public void saveShareToWhere(int value) {
        SharedPreferences preferences = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);
        preferences.edit().putInt("shareToWhere", value).commit();
    }

    public int getShareToWhere() {
        SharedPreferences sharedPreferences = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("shareToWhere", 1);
    }

    public void saveActivityName(String activityName) {
        SharedPreferences preferences = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);
        preferences.edit().putString("activityName", activityName).commit();
    }

    public String getActivityName() {
        SharedPreferences sharedPreferences = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);
        return sharedPreferences.getString("activityName", "");
    }

    //清空kaolaapp存储，只保留头像、电话和所在地区
    public void saveLoginMessage() {
        // The three values are read before clear() because clear() erases them; all other keys in
        // "kaolaapp", including "token", are lost. A key that was never set is written back as "",
        // so a later get returns "" rather than the caller's default.
        String headPortrait = get("headPortrait", "");
        String phone = get("phone", "");
        String local = get("local", "");
        clear();
        save("headPortrait", headPortrait);
        save("phone", phone);
        save("local", local);
    }
}
