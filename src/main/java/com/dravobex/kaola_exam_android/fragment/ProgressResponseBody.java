/*
 * Wraps an OkHttp ResponseBody so that reading it reports progress. Type and length come straight
 * from the wrapped body, while source() returns a buffered source over a counting wrapper that
 * calls the listener after each read with the total bytes read so far.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.os.RecoverySystem;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

class ProgressResponseBody extends ResponseBody {

  private final ResponseBody responseBody;
  private final RecoverySystem.ProgressListener progressListener;
  private BufferedSource bufferedSource;

  public ProgressResponseBody(ResponseBody responseBody, RecoverySystem.ProgressListener progressListener) {
    this.responseBody = responseBody;
    this.progressListener = progressListener;
  }

  @Override public MediaType contentType() {
    return responseBody.contentType();
  }

  @Override public long contentLength() {
    return responseBody.contentLength();
  }

  /**
   * Built once and cached, so every caller shares one stream and one running count.
   */
  @Override public BufferedSource source() {
    if (bufferedSource == null) {
      bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
    }
    return bufferedSource;
  }

  private Source wrapSource(Source source) {
    return new ForwardingSource(source) {
      long bytesRead = 0;

      @Override public long read(Buffer buffer, long byteCount) throws IOException {
        long read = super.read(buffer, byteCount);
        // End of stream returns -1, which adds nothing, yet the listener is still called and
        // repeats the last total; for example, reads of 8192, then 4000, then -1 report 8192,
        // 12192 and 12192.
        bytesRead += read != -1 ? read : 0;
        // Reports the cumulative byte count narrowed to int, not a fraction of contentLength.
        progressListener.onProgress((int) bytesRead);
        return read;
      }
    };
  }
}
