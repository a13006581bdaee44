/*
 * Persists app settings and small collections through Android SharedPreferences, reached through
 * one eagerly created instance. The scalar accessors and preserveLoginState work on the cached
 * prefs field, while the collection, uuid, share, parameter and activity-name methods reopen the
 * second file by name on each call. Lists and maps are stored as Java-serialized bytes, turned
 * into an ISO-8859-1 string and then URL-encoded, and are read back by reversing those steps.
 * Scalar writes use commit and block until the write finishes, while collection writes use apply.
 */
package com.dravobex.kaola_exam_android;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dravobex.kaola_exam_android.utils.LogUtility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton over two preference files: "kaolaapp" backs the key-value accessors and the login state,
 * while "headMap" holds the serialized collections and the share and uuid values.
 */
public class PrefsStore {
    /**
     * Created at class load, so KaoLaApplication.appContext must already be set before any code
     * touches PrefsStore, or the constructor throws NullPointerException.
     */
    private static PrefsStore instance = new PrefsStore();
    /**
     * Handle to the "kaolaapp" file, used by every put, get, remove and clear method here.
     */
    private SharedPreferences prefs;

    private PrefsStore() {
        prefs = KaoLaApplication.appContext.getSharedPreferences("kaolaapp", Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance() {
        return instance;
    }

    // HashMap存储和读取
    public HashMap<String, Object> getHashMap(String type) {
        // Reads the "headMap" file, not "kaolaapp", so clear and preserveLoginState never touch
        // what is stored here.
        SharedPreferences instance = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);//headMap
        HashMap<String, Object> list = null;
        try {
            long starttime = System.currentTimeMillis();
            String base64 = instance.getString(type, null);
            // A missing key and an empty stored string both return null, not an empty map.
            if (TextUtils.isEmpty(base64)) {
                return list;
            }
            // Reverses the save steps: URL-decoding gives back the ISO-8859-1 string, and each of
            // its chars in 0 to 255 maps one-to-one to a serialized byte.
            base64 = URLDecoder.decode(base64, "UTF-8");
            ByteArrayInputStream bis = new ByteArrayInputStream(base64.getBytes("ISO-8859-1"));
            ObjectInputStream ois = new ObjectInputStream(bis);
            list = (HashMap<String, Object>) ois.readObject();
            ois.close();
            bis.close();
            long endtime = System.currentTimeMillis();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void saveHashMap(HashMap<String, Object> map, String type) {
        SharedPreferences headMap = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);
        try {
            long starttime = System.currentTimeMillis();
            // 创建字节输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(map);
            // 将字节流转成ISO-8859-1字符串并进行URL编码
            String base64 = baos.toString("ISO-8859-1");
            // Encoding turns the one-char-per-byte string into plain text: a zero byte becomes
            // "%00", and byte 0xAC becomes "%C2%AC" because URLEncoder writes UTF-8, which the
            // UTF-8 decode on read turns back into char 0xAC.
            base64 = URLEncoder.encode(base64, "UTF-8");
            oos.close();
            baos.close();
            // apply updates the in-memory values at once and writes the file in the background, so
            // a read right after sees the new map.
            headMap.edit().putString(type, base64).apply();
            long endtime = System.currentTimeMillis();

        } catch (IOException e) {
            // On a serialization failure nothing is written, and the earlier value under this key
            // stays.
            e.printStackTrace();
        }

    }

    // List存储和读取
    public List<String> getList(String type) {
        SharedPreferences instance = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);
        List<String> list = null;

        try {
            long starttime = System.currentTimeMillis();
            String base64 = instance.getString(type, null);
            // Same null-on-missing rule as getHashMap; the cast to List<String> expects that this
            // key was written by saveList.
            if (TextUtils.isEmpty(base64)) {
                return list;
            }
            base64 = URLDecoder.decode(base64, "UTF-8");
            ByteArrayInputStream bis = new ByteArrayInputStream(base64.getBytes("ISO-8859-1"));
            ObjectInputStream ois = new ObjectInputStream(bis);
            list = (List<String>) ois.readObject();
            ois.close();
            bis.close();
            long endtime = System.currentTimeMillis();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void saveList(List<String> list, String type) {
        SharedPreferences headMap = KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE);
        try {
            long starttime = System.currentTimeMillis();
            // 创建字节输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(list);
            // 将字节流转成ISO-8859-1字符串并进行URL编码
            String base64 = baos.toString("ISO-8859-1");
            base64 = URLEncoder.encode(base64, "UTF-8");
            oos.close();
            baos.close();
            headMap.edit().putString(type, base64).apply();
            long endtime = System.currentTimeMillis();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void putString(String key, String value) {
        // commit blocks the calling thread until the file is written.
        prefs.edit().putString(key, value).commit();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    /**
     * Takes a boxed Long, so passing null throws NullPointerException when it is unboxed.
     */
    public void putLong(String key, Long value) {
        prefs.edit().putLong(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public void remove(String key) {
        // Skips the write, and its disk commit, when the key is absent.
        if (prefs.contains(key)) {
            prefs.edit().remove(key).commit();
        }
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }


    /**
     * Empties only "kaolaapp"; headMap data such as collections and the uuid remain.
     */
    public void clear() {
        prefs.edit().clear().commit();
    }

    public void setUuid(String uuid) {
        KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE)
                .edit().putString("uuid", uuid).commit();
    }

    public String getUuid() {
        return KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE)
                .getString("uuid", "");
    }

    public void setShareObjectId(int shareObjectId) {
        KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE)
                .edit().putInt("shareObjectId", shareObjectId).commit();
    }

    /**
     * Returns 1 until setShareObjectId has stored a value; getShareToWhere uses the same default.
     */
    public int getShareObjectId() {
        return KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE)
                .getInt("shareObjectId", 1);
    }

    public void setParameterString(String parameterString) {
        KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE)
                .edit().putString("parameterString", parameterString).commit();
    }

    public String getParameterString() {
        return KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE)
                .getString("parameterString", "");
    }

    public void setShareToWhere(int shareToWhere) {
        KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE)
                .edit().putInt("shareToWhere", shareToWhere).commit();
    }

    public int getShareToWhere() {
        return KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE)
                .getInt("shareToWhere", 1);
    }

    public void setActivityName(String activityName) {
        KaoLaApplication.appContext.getSharedPreferences("headMap", Context.MODE_PRIVATE)
                .edit().putString("activityName", activityName).commit();
    }

    // 清空偏好设置，但保留登录相关的数据
    public void preserveLoginState() {
        LogUtility.d("------>>>>>---saveLoginMessage-==");
        // Every value must be read before clear; absent strings read as "" and an absent login
        // state as 0.
        String headPortrait = getString("headPortrait", ""),
                phone = getString("phone", ""),
                local = getString("local", ""),
                psd = getString("psd", ""),
                token = getString("token", ""),
                userId = getString("im_userID", ""),
                userSig = getString("im_userPsd", "");
        int isLogin = getInt("userLoginState", 0);
        // After this, every other "kaolaapp" key is gone, including rob_welcome.
        clear();
        // Keys that were absent are written back as empty strings; for example, a missing "token"
        // is afterwards present with "". Each put commits on its own, so restoring takes eight
        // separate disk writes.
        putString("headPortrait", headPortrait);
        putString("phone", phone);
        putString("local", local);
        putString("psd", psd);
        putString("token", token);
        putString("im_userID", userId);
        putString("im_userPsd", userSig);
        putInt("userLoginState", isLogin);
    }

    /**
     * Stored in "kaolaapp", so clear and preserveLoginState erase it.
     */
    public void setRobWelcome(String robWelcome) {
        putString("rob_welcome", robWelcome);
    }

    public String getRobWelcome() {
        return getString("rob_welcome", "");
    }
}
