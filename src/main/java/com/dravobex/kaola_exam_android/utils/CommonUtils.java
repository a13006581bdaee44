/*
 * Stateless static helpers used across the app's screens. They cover unit conversion and screen
 * measurements from DisplayMetrics, hiding the soft keyboard, date parsing and formatting, URIs
 * and files for camera images, lookups from level to image, and formatting durations. For question
 * display, highlightFillAnswers returns font and u markup for blanks. buildAnswerSummary reduces
 * AnswerBean flags to a map of selected indices and one correct index, which buildAnswerSpannable
 * turns into coloured text.
 */
package com.dravobex.kaola_exam_android.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.AnswerBean;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class CommonUtils {

    /**
     * 根据 density 来计算。 此方法计算出的px,是为了保持在各种手机上显示比例一样，所以才叫dp。
     *
     * @param dp dp是在各种手机上显示比例一样
     */
    public static float dipToPx(Resources r, float dp) {
        // density is the dp scale factor, for example 2.0 on an xhdpi screen.
        final float scale = r.getDisplayMetrics().density;
        // The 0.5 is a rounding offset meant for a later int cast; because the result is returned
        // as a float, 10dp at density 2 comes back as 20.5.
        float px = dp * scale + 0.5f;
        return px;
    }

    /**
     * 根据 scaledDensity 来计算。 此方法实现转换的px根据手机的字体比例来进行缩放
     */
    public static float spToPx(Resources r, float sp) {
        // scaledDensity includes the user's font-size setting, so 14sp at scaledDensity 3.0 gives
        // 42px.
        final float scale = r.getDisplayMetrics().scaledDensity;
        float px = sp * scale;
        return px;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 获取两个日期之间的秒数
     */
    public static long secondsBetween (String beginTime, String endTime) {
        long begin = 0, end = 0;
        // Both strings must match this pattern exactly. For example, 10:00:00 and 10:01:30 on the
        // same day give 90.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date beginDate = sd.parse(beginTime);
            Date endDate = sd.parse(endTime);
            // Milliseconds are truncated to whole seconds before subtracting. The result is
            // negative when end precedes begin.
            begin = beginDate.getTime()/1000;
            end = endDate.getTime()/1000;
            return end - begin;
        } catch (ParseException ex) {
            ex.printStackTrace();
            // A string that fails to parse gives 0, the same value as two equal times.
            return 0;
        }
    }

    public static void hideSoftInput(Context context, View rootView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    public static void hideSoftInputForActivity(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view, a fresh View supplies the window token so the call still runs.
        if (view == null) view = new View(activity);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getAvailableHeight(Context context) {
        int top = 0;
        // Only an Activity has a content view to measure. For any other context top stays 0 and
        // the full display height is returned.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            top = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
            if (0 == top) {
                top = (int) (getDensity(context) * 0);
            }
        }

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // The content view's top offset is subtracted from the display height; it covers status
        // and title bars.
        return metrics.heightPixels - top;
    }

    public static float getDensity(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    public static String formatDate(long timeStamp) {
        // Formats in the default time zone, so the same timeStamp can give different days on
        // different devices.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timeStamp);
        return formatter.format(date);
    }

    public static long parseTimeMillis(String timeString, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        // The date starts as the current time, so a string that fails to parse returns now rather
        // than 0.
        Date date = new Date();
        try {
            date = formatter.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static Uri getFileUri(Context context, String path) {
        File file = new File(path);
        Uri fileUri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context, "com.dravobex.kaola_exam_android" + ".fileprovider", file) : Uri.fromFile(file);
        return fileUri;
    }

    public static String getFilePathFromUri(Uri uri, ContentResolver contentResolver) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // Reads the DATA column of the first row, which holds the file path for media store
        // entries.
        Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
        cursor.moveToFirst();
        String imagePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
        cursor.close();
        return imagePath;
    }

    public static File createImageFile(Context context) {
        File image = null;
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "KaolaApp");
        // When the folder is missing and cannot be created, the method returns null.
        if (!file.exists() && !file.mkdirs()) {
            LogUtility.e("failed to create directory");
        } else {
            // Create an image file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageFileName = "IMG_" + timeStamp + ".jpg";

            // Only a File object is built; nothing is written to disk. Names have one-second
            // resolution, so two calls within the same second return the same path.
            image = new File(file.getPath() + File.separator + imageFileName);
        }
        return image;
    }

    public static String highlightFillAnswers(String testString, String testAnswers) {
        if (TextUtils.isEmpty(testAnswers)) {
            return testString;
        }

        // Answers are space-separated and fill blanks in order, each taking the earliest blank
        // that fits.
        String[] answers = testAnswers.split(" ");
        int[] indexes = new int[answers.length];
        StringBuffer sb;
        Spannable spannableBuilder = new SpannableString(testString);
        String dealString = spannableBuilder.toString();
        String oldString;
        for (int i = 0; i < answers.length; i++) {
            sb = new StringBuffer();
            for (int j = 0; j < answers[i].length(); j++) {
                // A blank is assumed to hold two underscores per answer character. For example,
                // "cat" looks for 7 underscores first and then falls back to 6.
                sb.append("__");
            }
            oldString = sb.toString();

            sb.append("_");
            if (dealString.contains(sb.toString())) {
                indexes[i] = dealString.indexOf(sb.toString());
                // replaceFirst takes a regex, but underscores have no special meaning there, so
                // the match is literal.
                dealString = dealString.replaceFirst(sb.toString(), "<font color=\"#00a0e9\"><u>" + answers[i]+ "</u></font>");
            } else if (dealString.contains(oldString)) {
                indexes[i] = dealString.indexOf(oldString);
                dealString = dealString.replaceFirst(oldString, "<font color=\"#00a0e9\"><u>" + answers[i]+ "</u></font>");
            }
        }
        // Removes every underscore left in the string, including any unmatched blanks.
        dealString = dealString.replace("_", "");
        return dealString;
    }

    public static List<Integer> getLevelImageIds(int level) {
        List<Integer> levelImageIds = new ArrayList<>();
        // Each known level maps to three images. The third switches at levels 5, 8 and 10. Any
        // level outside 1 to 10 returns an empty list, so callers must check the size before using
        // get.
        if (level == 1) {
            levelImageIds.add(0, R.mipmap.img_kaola_lv1);
            levelImageIds.add(1, R.mipmap.koalalv_1);
            levelImageIds.add(2, R.mipmap.ui_shuiping_1);
        } else if (level == 2) {
            levelImageIds.add(0, R.mipmap.img_kaola_lv2);
            levelImageIds.add(1, R.mipmap.koalalv_2);
            levelImageIds.add(2, R.mipmap.ui_shuiping_1);
        } else if (level == 3) {
            levelImageIds.add(0, R.mipmap.img_kaola_lv3);
            levelImageIds.add(1, R.mipmap.koalalv_3);
            levelImageIds.add(2, R.mipmap.ui_shuiping_1);
        } else if (level == 4) {
            levelImageIds.add(0, R.mipmap.img_kaola_lv4);
            levelImageIds.add(1, R.mipmap.koalalv_4);
            levelImageIds.add(2, R.mipmap.ui_shuiping_1);
        } else if (level == 5) {
            levelImageIds.add(0, R.mipmap.img_kaola_lv5);
            levelImageIds.add(1, R.mipmap.koalalv_5);
            levelImageIds.add(2, R.mipmap.ui_shuiping_2);
        } else if (level == 6) {
            levelImageIds.add(0, R.mipmap.img_kaola_lv6);
            levelImageIds.add(1, R.mipmap.koalalv_6);
            levelImageIds.add(2, R.mipmap.ui_shuiping_2);
        } else if (level == 7) {
            levelImageIds.add(0, R.mipmap.img_kaola_lv7);
            levelImageIds.add(1, R.mipmap.koalalv_7);
            levelImageIds.add(2, R.mipmap.ui_shuiping_2);
        } else if (level == 8) {
            levelImageIds.add(0, R.mipmap.img_kaola_lv8);
            levelImageIds.add(1, R.mipmap.koalalv_8);
            levelImageIds.add(2, R.mipmap.ui_shuiping_3);
        } else if (level == 9) {
            levelImageIds.add(0, R.mipmap.img_kaola_lv9);
            levelImageIds.add(1, R.mipmap.koalalv_9);
            levelImageIds.add(2, R.mipmap.ui_shuiping_3);
        } else if (level == 10) {
            levelImageIds.add(0, R.mipmap.img_kaola_lv10);
            levelImageIds.add(1, R.mipmap.koalalv_10);
            levelImageIds.add(2, R.mipmap.ui_shuiping_4);
        }
        return levelImageIds;
    }

    public static Spannable buildAnswerSummary(List<AnswerBean> answerListBeans) {
        HashMap<String, Integer> selectedAnswers = new HashMap<>();
        int index = -1;
        for (int i = 0; i < answerListBeans.size(); i++) {
            AnswerBean answerListBean = answerListBeans.get(i);
            // If several answers are flagged right, the last one wins. If none is flagged, index
            // stays -1.
            if (answerListBean.getIsRight() == 1) {
                index = i;
            }

            if (answerListBean.getIsSelected() >= 1) {
                // Keys are the indices as strings; only the values are read later.
                selectedAnswers.put("" + i, i);
            }
        }
        return CommonUtils.buildAnswerSpannable(selectedAnswers, index);
    }
	
	public static Spannable buildAnswerSpannable(HashMap<String, Integer> answers, int right) {
        StringBuffer buffer = new StringBuffer();
        // Adding 65 turns an option index into its letter: 0 becomes 'A' and 2 becomes 'C'.
        String correctStr = "" + (char) (right + 65);
        if (!TextUtils.isEmpty(correctStr)) {
            buffer.append("正确答案是：" + correctStr);
        }
        if (answers.size() <= 0) {
            Spannable spannable = new SpannableString(buffer);
            if (right != -1) {
                // The prefix "正确答案是：" is 6 characters long, so the correct letter always sits at
                // index 6.
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#60D501")), 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        }
        // After this suffix the buffer is 16 characters long: 7 for the prefix and letter, plus 9
        // for the suffix.
        buffer.append("，您选过的答案有：");


        Set<Map.Entry<String, Integer>> entries = answers.entrySet();
        // Letters appear in HashMap iteration order, which need not follow option order.
        for (Map.Entry<String, Integer> entry : entries) {
            int value = entry.getValue();
            if (value != -1) {
                String answer = "" + (char) (value + 65);
                // The first letter goes straight after the 16-character prefix; each later one is
                // preceded by "、".
                if (buffer.length() <= 16) {
                    buffer.append(answer);
                } else {
                    buffer.append("、" + answer);
                }
            }
        }

        Spannable spannable = new SpannableString(buffer);
        if (right != -1) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#60D501")), 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (answers.size() > 0) {
            // Everything after index 16, meaning the selected letters, is coloured orange.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8417")), 16, buffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // If the user also picked the correct option, its letter appears twice. For example, right
        // = 1 with {0, 1} selected gives "…B，您选过的答案有：A、B". The later B is then turned back to
        // green.
        if (buffer.indexOf(correctStr) != buffer.lastIndexOf(correctStr)) {
            int start = buffer.lastIndexOf(correctStr);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#60D501")), start, start+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    public static LayoutInflater getLayoutInflater(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            // Raises an error instead of returning null, so callers never need a null check.
            throw new AssertionError("LayoutInflater not found.");
        } else {
            return inflater;
        }
    }

    public static String formatDurationSpaced(long seconds) {
        // For example, 3725 gives 1, 2 and 5. An hour count of 100 or more prints with all its
        // digits.
        int hours = (int) (seconds / 3600);
        int minutes = (int) ((seconds % 3600) / 60);
        int secs = (int) ((seconds % 3600) % 60);
        String h = (hours < 10 ? "0" + hours : hours) + "";
        String m = (minutes < 10 ? "0" + minutes : minutes) + "";
        String s = (secs < 10 ? "0" + secs : secs) + "";
        // 3725 gives "01 : 02 : 05", with spaces around each colon.
        return h + " : " + m + " : " + s;
    }

    public static String formatHms(long seconds) {
        int hours = (int) (seconds / 3600);
        int minutes = (int) ((seconds % 3600) / 60);
        int secs = (int) ((seconds % 3600) % 60);
        String h = (hours < 10 ? "0" + hours : hours) + "";
        String m = (minutes < 10 ? "0" + minutes : minutes) + "";
        String s = (secs < 10 ? "0" + secs : secs) + "";
        // The same split as formatDurationSpaced without the spaces: 3725 gives "01:02:05".
        return h + ":" + m + ":" + s;
    }

    public static String formatMinutesSeconds(long seconds) {
        // Minutes do not wrap at 60 and are not padded: 3725 gives "62:05", and 65 gives "1:05".
        int minutes = (int) (seconds / 60);
        int secs = (int) (seconds % 60);
        String m = minutes + "";
        String s = (secs < 10 ? "0" + secs : secs) + "";
        return m + ":" + s;
    }

    public static String formatDurationChinese(long seconds) {
        int hours = (int) (seconds / 3600);
        int minutes = (int) ((seconds % 3600) / 60);
        int secs = (int) ((seconds % 3600) % 60);
        StringBuffer buffer = new StringBuffer();
        if (hours > 0) {
            buffer.append(hours + "小时");
        }
        if (minutes > 0) {
            buffer.append(minutes + "分");
        } else if (minutes == 0) {
            if (hours > 0 && secs > 0) {
                buffer.append("0分");
            }
        }
        // Seconds are always added for non-negative input, so 0 gives "0秒" and 60 gives "1分0秒".
        if (secs >= 0) {
            buffer.append(secs + "秒");
        }
        return buffer.toString();
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework's own dimen by name; an identifier of 0 means it was not found,
        // and the result stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }

    public static boolean hasChoice(String choiceString) {
        try {
            // Returns true only when the string is a JSON object whose "choice" key holds an
            // object. Any parse failure or missing key gives false.
            JSONObject choiceObj = new JSONObject(choiceString);
            JSONObject choice = choiceObj.getJSONObject("choice");
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static int getLevelImageRes(int level) {
        if (level == 1) {
            return R.mipmap.img_kaola_lv1;
        } else if (level == 2) {
            return R.mipmap.img_kaola_lv2;
        } else if (level == 3) {
            return R.mipmap.img_kaola_lv3;
        } else if (level == 4) {
            return R.mipmap.img_kaola_lv4;
        } else if (level == 5) {
            return R.mipmap.img_kaola_lv5;
        } else if (level == 6) {
            return R.mipmap.img_kaola_lv6;
        } else if (level == 7) {
            return R.mipmap.img_kaola_lv7;
        } else if (level == 8) {
            return R.mipmap.img_kaola_lv8;
        } else if (level == 9) {
            return R.mipmap.img_kaola_lv9;
        } else if (level == 10) {
            return R.mipmap.img_kaola_lv10;
        }
        // Any level outside 1 to 10 falls back to the level 1 image.
        return R.mipmap.img_kaola_lv1;
    }
}
