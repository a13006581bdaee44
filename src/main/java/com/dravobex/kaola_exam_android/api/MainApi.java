/*
 * Declares the main-page network calls for sign-up pages, wrong-question practice, core data,
 * version checks, gifts, anonymous users and push tokens. Apart from getKeFuMessage, each takes a
 * request timestamp and a key-value body and passes a BaseResponse, typed or raw, to its callback.
 */
package com.dravobex.kaola_exam_android.api;

import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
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

import rx.Subscriber;

/**
 * Main page calls. Two callback kinds are mixed here: some take ErrorSubscriber and some an
 * rx.Subscriber, so the caller must pass the matching kind.
 */
public interface MainApi {
    /**
     * Same signature as reportPushToken in LoginApi, so a class implementing both interfaces
     * serves both with one method.
     */
    void reportPushToken(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse> callback);
    void getSignUpFirstPage(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse<SignUpFirstPageResp>> subscriber);
    /**
     * The only call that takes a String body instead of a timestamp and a map, and whose result
     * is not wrapped in BaseResponse.
     */
    void getKeFuMessage(String body, ErrorSubscriber<KeFuMessage> callback);
    void getWrongQuestionInfo(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse<QuestionResp>> callback);
    /**
     * The payload is an untyped List<Object>, so the caller must cast each item.
     */
    void getSignUpAgencyList(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse<List<Object>>> subscriber);
    /**
     * deleteWrongQuestion and answerWrongQuestion return a raw BaseResponse with no payload type.
     */
    void deleteWrongQuestion(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse> callback);
    void getSecondPagePosts(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse<SecondPageEmpPostsResp>> subscriber);
    /**
     * QuestionApi declares this with the same arguments and payload but an rx.Subscriber, so the
     * two are overloads and need separate implementing methods.
     */
    void getFavoriteId(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse<GetFavoriteIdBean>> callback);
    void getSignUpEndPage(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse<ExamInfoBean>> subscriber);
    /**
     * loadCoreData and getCoreData have identical signatures and response types, so a caller
     * cannot tell them apart by type alone.
     */
    void loadCoreData(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse<AppCoreDataResp>> callback);
    /**
     * Same response type as getShareData in QuestionApi, but the result is delivered to an
     * rx.Subscriber.
     */
    void getShareDataCallback(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber);
    void answerWrongQuestion(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse> callback);
    void checkAppVersion(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse<AppVersionBean>> callback);
    void getRegGiftNotice(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse<RegGiftGetNoticeResp>> callback);
    void collectUserAction(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse> callback);
    void updateAdminZone(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse> callback);
    /**
     * getAnonymousUser and updateOldUserLoginState both deliver AnonymousUserResp.
     */
    void getAnonymousUser(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse<AnonymousUserResp>> callback);
    void updateOldUserLoginState(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse<AnonymousUserResp>> callback);
    /**
     * The payload is a list of gift entries, not a single object.
     */
    void getNewUserGifts(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse<List<AppNewUserRegGiftResp>>> callback);
    void getCoreData(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse<AppCoreDataResp>> callback);
}
