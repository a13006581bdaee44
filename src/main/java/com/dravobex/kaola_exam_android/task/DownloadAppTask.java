/*
 * Downloads a file over HTTP on a background thread and saves it in the app cache as temp.apk.
 * Percentage progress goes to a caller-supplied ProgressBar and TextView, and the outcome is
 * posted to the Handler given at construction. The caller passes the URL, the TextView and the
 * ProgressBar, in that order, to execute(). doInBackground stores them in fields that
 * onProgressUpdate and onPostExecute later read on the UI thread. The result string is the URL on
 * the normal path, so onPostExecute combines it with isSuccess to tell success (message 4 carrying
 * the file path) from failure (message 5).
 */
package com.dravobex.kaola_exam_android.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.utils.LogUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadAppTask extends AsyncTask<Object, Integer, String> {

    private Context context;
    private String mUrl;
    private TextView mTextView;
    private ProgressBar mProgressBar;
    private Handler mHandler;
    private String path;
    /**
     * Cleared by any exception or by a cancel. The URL is still returned after an exception, so
     * this flag alone marks that failure for onPostExecute.
     */
    private boolean isSuccess = true;
    private boolean isCancel = false;

    public DownloadAppTask(Context context, Handler handler) {
        this.context = context;
        this.mHandler = handler;
    }

    @Override
    protected String doInBackground(Object... params) {
        mUrl = (String) params[0];
        mTextView = (TextView) params[1];
        mProgressBar = (ProgressBar) params[2];
        LogUtility.d("OOOKKK" + mUrl);
        InputStream input = null;
        OutputStream output = null;
        String message = null;
        try {
            URL url = new URL(mUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // A non-200 reply returns this text instead of the URL, so onPostExecute sends
                // message 5.
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }
            // this will be useful to display download percentage
            // might be -1: server did not report the length
            final long length = connection.getContentLength();
            LogUtility.e("length---" +length);
            // download the file
            input = connection.getInputStream();
            byte data[] = new byte[1024];
            long total = 0;
            int count;
            // Each run uses the same fixed name: createNewFile does nothing when the file exists,
            // and FileOutputStream truncates the earlier download.
            path = context.getCacheDir().getAbsolutePath() + "/temp.apk";
            File file = new File(path);
            file.createNewFile();
            output = new FileOutputStream(file);
            while ((count = input.read(data)) != -1) {
                // stop when the task has been cancelled
                if (isCancelled()) {
                    input.close();
                    isSuccess = false;
                    return message;
                }
                output.write(data, 0, count);
                total += count;
                // publishing the progress....
                if (length > 0) {// only if total length is known
                    // Example: 524288 of 2097152 bytes read gives 524288*100/2097152 = 25.
                    // Multiplying before dividing keeps whole percents, and total is a long, so
                    // the product does not overflow.
                    publishProgress((int) (total * 100 / length));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        } finally {
            try {
                if (input != null)
                    input.close();
                if (output != null)
                    output.close();
            } catch (IOException ignored) {
            }
        }
        return mUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        Message message = new Message();
        // AsyncTask routes a cancelled task to onCancelled instead of this method, so this sees
        // only finished runs.
        if (result.equals(mUrl) && isSuccess) {
            message.what = 4;
            message.obj = path;
        } else {
            message.what = 5;
        }
        mHandler.sendMessage(message);
        super.onPostExecute(result);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // Runs on the UI thread, so the views can be touched here; the label reads e.g. "25%".
        mProgressBar.setProgress(progress[0]);
        mTextView.setText(progress[0] + "%");
    }

}
