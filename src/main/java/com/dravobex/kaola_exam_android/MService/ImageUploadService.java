package com.dravobex.kaola_exam_android.MService;

import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.HeadPortraitURLResp;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 上传图片
 */

public interface ImageUploadService {

    /**
     * 上传头像到服务器
     */
    @Multipart
    @POST("/api/User/Mine_HeadPortraitUpload")
    Observable<BaseResponse<HeadPortraitURLResp>> uploadWaterMarkImage(@Part MultipartBody.Part file, @HeaderMap HashMap<String,Object> headerParams);


}
