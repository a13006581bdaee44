package com.dravobex.kaola_exam_android.MService;

import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.ExamInfoBean;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.NetSignUpResp;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.SecondPageAgencyResp;
import com.dravobex.kaola_exam_android.bean.SecondPageEmpPostsResp;
import com.dravobex.kaola_exam_android.bean.SignUpFirstPageResp;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 错题与网报相关的接口
 */

public interface FiveRequestService {

    /**
     * 提交我的答题错题
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQSAnswerQuestion")
    Observable<BaseResponse> commitWrongQSAnswerQuestion(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     * 改变收藏状态
     */
    @FormUrlEncoded
    @POST("/api/Mine/Favorite")
    Observable<BaseResponse<GetFavoriteIdBean>> setFavorite(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     *  在我的错题里面删除这道题
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQSDelete2018")
    Observable<BaseResponse> DeleteWrongQS2018(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     *   我的错题里面获取之前的答题数据
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQSInfoGetById")
    Observable<BaseResponse<QuestionResp>> getWrongQSInfoGetById(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     * 获取第二页数据
     */
    @FormUrlEncoded
    @POST("/api/SignUp/SecondPage")
    Observable<BaseResponse<NetSignUpResp>> getNetSignUpData(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     *   网报信息的第一页
     */
    @FormUrlEncoded
    @POST("/api/SignUp/FirstPage")
    Observable<BaseResponse<SignUpFirstPageResp>> getSignUpFirstPage(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     *   获取第二页的机构列表
     */
    @FormUrlEncoded
    @POST("/api/SignUp/SecondPageAgencyList")
    Observable<BaseResponse<List<SecondPageAgencyResp>>> getSecondPageAgencyList(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     *   获取第二页的职位列表
     */
    @FormUrlEncoded
    @POST("/api/SignUp/SecondPageEmpPostsList")
    Observable<BaseResponse<SecondPageEmpPostsResp>> getSecondPageEmpPostsList(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     *  提交网报信息
     */
    @FormUrlEncoded
    @POST("/api/SignUp/SignUpEndPage2018")
    Observable<BaseResponse<ExamInfoBean>> commitSignUp(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);


    /**
     *  获取分享信息
     */
    @FormUrlEncoded
    @POST("/api/Share/QSShareDataGet")
    Observable<BaseResponse<AppShareDataGetResp>> getQSShareDataGet(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

}
