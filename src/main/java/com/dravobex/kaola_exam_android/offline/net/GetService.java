/*
 * Retrofit GET to a single-space relative path, sending the map entries as headers and query
 * parameters and returning the unparsed response body.
 */
package com.dravobex.kaola_exam_android.offline.net;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * 进行Get网络请求的接口
 */
public interface GetService {

    @GET(" ")
    Call<ResponseBody> loadData(@HeaderMap HashMap<String, Object> header,
                                 @QueryMap HashMap<String, Object> map);
}
