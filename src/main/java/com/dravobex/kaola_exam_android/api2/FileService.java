/*
 * Declares Retrofit calls for streaming a file download from an arbitrary URL and for uploading a
 * profile picture as multipart form data.
 */
package com.dravobex.kaola_exam_android.api2;

import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.HeadPortraitURLResp;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface FileService {
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Header("RANGE") String startIndex, @Url String fileUrl);

    /**
     * Sends one multipart part plus a header map, and the reply decodes into HeadPortraitURLResp.
     */
    @POST("/api/User/Mine_HeadPortraitUpload")
    @Multipart
    Observable<BaseResponse<HeadPortraitURLResp>> uploadHeadPortrait(
        @Part MultipartBody.Part image,
        @HeaderMap HashMap<String, Object> header
    );
}
