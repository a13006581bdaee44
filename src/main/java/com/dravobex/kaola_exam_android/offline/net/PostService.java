/*
 * Retrofit POST to a single-space relative path, sending map entries as headers and form fields
 * and returning the unparsed body.
 */
package com.dravobex.kaola_exam_android.offline.net;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 进行Post网络请求的接口
 */
public interface PostService {

    /**
     * Retrofit rejects FieldMap unless the method is FormUrlEncoded.
     */
    @FormUrlEncoded
    @POST(" ")
    Call<ResponseBody> loadData(@HeaderMap HashMap<String, Object> header,
                                 @FieldMap HashMap<String, Object> map);
}
