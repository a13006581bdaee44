/*
 * Declares the Retrofit endpoints the app calls for sign-up pages, wrong-question review,
 * favorites, core app data, version checks, registration gifts, push tokens, user actions and
 * anonymous users. Every method except getGreetings is a form-encoded POST that takes a header map
 * and a field map. Each method returns an RxJava Observable whose request runs only when something
 * subscribes to it. Paths begin with a slash, so Retrofit resolves them from the host root of the
 * base URL and drops any path the base URL carries. Typed replies come wrapped in BaseResponse,
 * and methods returning a raw BaseResponse declare no payload type.
 */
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

import rx.Observable;

/**
 * Neither the header map nor the field map may hold a null key or value, because Retrofit throws
 * IllegalArgumentException while building the request. Values are converted to strings before
 * sending, so an Integer 3 goes out as the text 3.
 */
public interface AppService {

    /**
     * The absolute URL replaces the base URL entirely. This GET therefore goes to a different host
     * than every other call here, and it sends no headers or fields.
     */
    @GET("http://kefu.easemob.com/v1/Tenants/YOUR_TENANT_ID/robots/visitor/greetings/app")
    Observable<KeFuMessage> getGreetings();

    @POST("/api/SignUp/FirstPage")
    @FormUrlEncoded
    Observable<BaseResponse<SignUpFirstPageResp>> getSignUpFirstPage(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * The payload is a list of plain Object, so elements arrive without a bean type and callers
     * must inspect them themselves.
     */
    @POST("/api/SignUp/SecondPageAgencyList")
    @FormUrlEncoded
    Observable<BaseResponse<List<Object>>> getSignUpAgencyList(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/SignUp/SecondPageEmpPostsList")
    @FormUrlEncoded
    Observable<BaseResponse<SecondPageEmpPostsResp>> getSignUpEmpPosts(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/SignUp/SignUpEndPage2018")
    @FormUrlEncoded
    Observable<BaseResponse<ExamInfoBean>> getSignUpEndPage(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Posts to the same path as QuestionService.getShareData, and both decode into
     * AppShareDataGetResp.
     */
    @POST("/api/Share/QSShareDataGet")
    @FormUrlEncoded
    Observable<BaseResponse<AppShareDataGetResp>> getShareData(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * The payload type is undeclared, so callers get only the BaseResponse wrapper.
     */
    @POST("/api/Mine/WrongQSDelete2018")
    @FormUrlEncoded
    Observable<BaseResponse> deleteWrongQuestion(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/Mine/WrongQSInfoGetById")
    @FormUrlEncoded
    Observable<BaseResponse<QuestionResp>> getWrongQuestionInfo(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/Mine/WrongQSAnswerQuestion")
    @FormUrlEncoded
    Observable<BaseResponse> answerWrongQuestion(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Same endpoint and GetFavoriteIdBean payload as QuestionService.favorite.
     */
    @POST("/api/Mine/Favorite")
    @FormUrlEncoded
    Observable<BaseResponse<GetFavoriteIdBean>> getFavorite(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Shares AppCoreDataResp with getAppCoreDataV2 even though the two post to different core-data
     * paths, so one bean type receives both replies.
     */
    @POST("/api/App/AppCoreData20190410")
    @FormUrlEncoded
    Observable<BaseResponse<AppCoreDataResp>> getAppCoreData(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/Mine/AdminZoneUpdate")
    @FormUrlEncoded
    Observable<BaseResponse> updateAdminZone(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/AppVersion/Android")
    @FormUrlEncoded
    Observable<BaseResponse<AppVersionBean>> getAppVersion(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/User/RegGiftGetNotice")
    @FormUrlEncoded
    Observable<BaseResponse<RegGiftGetNoticeResp>> getRegGiftNotice(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Posts to the same path as LoginService.collectPushToken.
     */
    @POST("/api/User/PushTokenCollect")
    @FormUrlEncoded
    Observable<BaseResponse> collectPushToken(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/User/UserActionCollection")
    @FormUrlEncoded
    Observable<BaseResponse> collectUserAction(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Decodes into the same AnonymousUserResp payload as getAnonymousUser.
     */
    @POST("/api/User/OldUserLoginStateUpdate")
    @FormUrlEncoded
    Observable<BaseResponse<AnonymousUserResp>> updateOldUserLoginState(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/User/AnonymousUserGet")
    @FormUrlEncoded
    Observable<BaseResponse<AnonymousUserResp>> getAnonymousUser(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/User/RegGiftList")
    @FormUrlEncoded
    Observable<BaseResponse<List<AppNewUserRegGiftResp>>> getRegGiftList(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Posts to a different core-data path than getAppCoreData but decodes into the same
     * AppCoreDataResp.
     */
    @POST("/api/App/AppCoreData2018")
    @FormUrlEncoded
    Observable<BaseResponse<AppCoreDataResp>> getAppCoreDataV2(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );
}
