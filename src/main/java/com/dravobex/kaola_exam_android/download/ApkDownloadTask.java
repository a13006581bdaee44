/*
 * Downloads a file from a URL into the app cache as temp.apk on a background thread, shows its
 * percentage on a supplied ProgressBar and TextView, and reports the outcome to a Handler.
 * download records url and apkPath. AsyncTask then delivers progress to updateProgress and the
 * returned string to notifyResult on the UI thread. notifyResult compares that string with url and
 * reads the success flag to choose the message.
 */
package com.dravobex.kaola_exam_android.download;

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
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ApkDownloadTask extends AsyncTask<Object, Integer, String> {

    private Context context;
    
    private Handler handler;
    
    private String url;
    
    private String apkPath;
    
    private TextView progressText;
    
    private ProgressBar progressBar;
    
    /**
     * Starts true and is cleared by cancellation or by any exception in download; notifyResult
     * reports success only while it is still true.
     */
    private boolean success = true;
    
    private boolean started = false;

    /* 参数依次是 下载地址 进度文字 进度条 */
    @Override
    protected String doInBackground(Object... params) {
        return this.download(params);
    }

    @Override
    protected void onPostExecute(String result) {
        this.notifyResult(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        this.updateProgress(values);
    }

    /**
     * The handler receives one message per finished run: what 4 with the APK path in obj, or what
     * 5 with no payload.
     */
    public ApkDownloadTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    protected String download(Object... params) {
        this.url = (String)params[0];
        progressText = (TextView)params[1];
        progressBar = (ProgressBar)params[2];
        LogUtility.d("OOOKKK"+url);
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL myURL = new URL(url);
            URLConnection conn = myURL.openConnection();
            conn.connect();
            HttpURLConnection httpConnection = (HttpURLConnection) conn;
            int responseCode = httpConnection.getResponseCode();
            // A non-200 reply returns an error text instead of url, so notifyResult sends what 5.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + responseCode + " "
                        + httpConnection.getResponseMessage();
            }
            
            // 从返回的响应中获取文件字节数
            long totalSize = httpConnection.getContentLength();
            // getContentLength gives -1 when the length is unknown; the totalSize > 0 check below
            // then skips all progress updates.
            LogUtility.d("length---"+totalSize);
            is = httpConnection.getInputStream();

            byte[] buf = new byte[1024];
            // Each run writes to the same cache path, and FileOutputStream truncates any existing
            // file there.
            this.apkPath = context.getCacheDir().getAbsolutePath() + "/" + "temp.apk";

            File file = new File(apkPath);
            file.createNewFile();

            fos = new FileOutputStream(file);
            int currentSize = 0;
            for (;;) {

                int numread = is.read(buf);

                if (numread == -1) {
                    break;
                }

                // 判断是否已经撤销，如果撤销，就不再继续下载了
                if (this.isCancelled()) {
                    is.close();
                    this.success = false;
                    return null;
                }

                fos.write(buf, 0, numread);
                
                currentSize += numread;
                if(totalSize > 0) {
                    // The 100L forces long arithmetic so large byte counts cannot overflow int;
                    // for example, 512000 of 1024000 bytes gives 50.
                    int rate = (int)(currentSize * 100L / totalSize);
                    this.publishProgress(rate);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The method still returns url after this, so notifyResult sees a matching result and
            // relies on success being false to send what 5.
            this.success = false;
        } finally {
            if (is != null) {
                try {
                    is.close();

                } catch (IOException e) {
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {

                }
            }
        }
        
        return url;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    /**
     * Runs on the UI thread with download's return value; what 4 needs both result equal to url
     * and success still true.
     */
    protected void notifyResult(String result) {
      Message msg=new Message();
      if(result.equals(url)){
          if(success) {
              msg.what=4;
              msg.obj = apkPath;
              handler.sendMessage(msg);
          } else {
              msg.what=5;
              handler.sendMessage(msg);
          }
      } else {
          msg.what=5;
          handler.sendMessage(msg);
      }
        super.onPostExecute(result);
    }

    /**
     * Called on the UI thread for each publishProgress; values[0] is the 0-100 rate, shown on the
     * bar and as text such as 50%.
     */
    protected void updateProgress(Integer... values) {
            super.onProgressUpdate(values);
            progressBar.setProgress(values[0]);
            progressText.setText(values[0] + "%");
    }
}
