/*
 * Reads device and app details: the telephony device ID, the installed version name, and the
 * handset model plus Android release.
 */
package com.dravobex.kaola_exam_android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.HashMap;

public class PhoneMsgUtils {

	/**
	 * 获取UUID Android_唯一标示
     */
	public static String getUUID(Context context){
		TelephonyManager TelephonyMgr = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
		// This literal is kept only when getDeviceId throws, for example a SecurityException
		// without phone-state permission. A null from getDeviceId is returned as null.
		String szImei = "A0000069A1535B";
		try {
			szImei = TelephonyMgr.getDeviceId();
			} catch (Exception e) {

		}
		return  szImei;
	}

	/**
	 * 获取app版本号
	 */
	public static String getAppVersion(Context context) {
		PackageInfo pi = null;
		PackageManager pm = context.getPackageManager();
		try {
			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Returns an empty string when the package lookup fails.
		return pi != null ? pi.versionName : "";
	}

	/**
	 * 获取手机型号和版本号码
	 */
	public static HashMap<String, Object> getHandSetInfo() {
		// A fresh map on each call with exactly two entries: phoneModels and phoneVersion.
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("phoneModels", Build.MODEL);
		hashMap.put("phoneVersion", android.os.Build.VERSION.RELEASE);
		return hashMap;
	}
}
