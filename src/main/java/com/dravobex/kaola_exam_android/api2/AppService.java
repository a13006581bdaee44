package com.dravobex.kaola_exam_android.api2;

import com.dravobex.kaola_exam_android.bean.AnonymousUserResp;
import com.dravobex.kaola_exam_android.bean.AppCoreDataResp;
import com.dravobex.kaola_exam_android.bean.AppNewUserRegGiftResp;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.AppVersionBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.ExamInfoBean;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.KeFuMessage;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.RegGiftGetNoticeResp;
import com.dravobex.kaola_exam_android.bean.SecondPageEmpPostsResp;
import com.dravobex.kaola_exam_android.bean.SignUpFirstPageResp;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.c_2;

/**
 * General app endpoints. Relative paths resolve against the Retrofit base URL; an absolute URL
 * overrides it.
 */
public interface AppService {

    /**
     * An absolute URL with a GET and no header map, so this request bypasses the base URL and the
     * app's header parameters.
     */
    @GET("http://kefu.easemob.com/v1/Tenants/YOUR_TENANT_ID/robots/visitor/greetings/app")
    c_2<KeFuMessage> getGreetings();

    @POST("/api/SignUp/FirstPage")
    @FormUrlEncoded
    c_2<BaseResponse<SignUpFirstPageResp>> getSignUpFirstPage(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Items are untyped Object because no bean is declared for the agency list.
     */
    @POST("/api/SignUp/SecondPageAgencyList")
    @FormUrlEncoded
    c_2<BaseResponse<List<Object>>> getSignUpAgencyList(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/SignUp/SecondPageEmpPostsList")
    @FormUrlEncoded
    c_2<BaseResponse<SecondPageEmpPostsResp>> getSignUpEmpPosts(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/SignUp/SignUpEndPage2018")
    @FormUrlEncoded
    c_2<BaseResponse<ExamInfoBean>> getSignUpEndPage(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/Share/QSShareDataGet")
    @FormUrlEncoded
    c_2<BaseResponse<AppShareDataGetResp>> getShareData(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Wrong-question book: delete, fetch and answer share the /api/Mine prefix.
     */
    @POST("/api/Mine/WrongQSDelete2018")
    @FormUrlEncoded
    c_2<BaseResponse> deleteWrongQuestion(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/Mine/WrongQSInfoGetById")
    @FormUrlEncoded
    c_2<BaseResponse<QuestionResp>> getWrongQuestionInfo(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/Mine/WrongQSAnswerQuestion")
    @FormUrlEncoded
    c_2<BaseResponse> answerWrongQuestion(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Same endpoint as QuestionService.favorite.
     */
    @POST("/api/Mine/Favorite")
    @FormUrlEncoded
    c_2<BaseResponse<GetFavoriteIdBean>> getFavorite(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Two core-data routes exist: this dated path and AppCoreData2018 in getAppCoreDataV2. Both
     * map to AppCoreDataResp.
     */
    @POST("/api/App/AppCoreData20190410")
    @FormUrlEncoded
    c_2<BaseResponse<AppCoreDataResp>> getAppCoreData(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/Mine/AdminZoneUpdate")
    @FormUrlEncoded
    c_2<BaseResponse> updateAdminZone(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/AppVersion/Android")
    @FormUrlEncoded
    c_2<BaseResponse<AppVersionBean>> getAppVersion(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/User/RegGiftGetNotice")
    @FormUrlEncoded
    c_2<BaseResponse<RegGiftGetNoticeResp>> getRegGiftNotice(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Same path as LoginService.collectPushToken.
     */
    @POST("/api/User/PushTokenCollect")
    @FormUrlEncoded
    c_2<BaseResponse> collectPushToken(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/User/UserActionCollection")
    @FormUrlEncoded
    c_2<BaseResponse> collectUserAction(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Both this route and AnonymousUserGet return AnonymousUserResp.
     */
    @POST("/api/User/OldUserLoginStateUpdate")
    @FormUrlEncoded
    c_2<BaseResponse<AnonymousUserResp>> updateOldUserLoginState(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/User/AnonymousUserGet")
    @FormUrlEncoded
    c_2<BaseResponse<AnonymousUserResp>> getAnonymousUser(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Returns a bare list of gifts inside BaseResponse.
     */
    @POST("/api/User/RegGiftList")
    @FormUrlEncoded
    c_2<BaseResponse<List<AppNewUserRegGiftResp>>> getRegGiftList(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/App/AppCoreData2018")
    @FormUrlEncoded
    c_2<BaseResponse<AppCoreDataResp>> getAppCoreDataV2(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );
}
