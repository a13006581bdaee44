package com.dravobex.kaola_exam_android.network;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dravobex.kaola_exam_android.KaoLaApplication;
import com.dravobex.kaola_exam_android.api.ExamApi;
import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
import com.dravobex.kaola_exam_android.api2.ExamApiService;
import com.dravobex.kaola_exam_android.bean.AboutUsBean;
import com.dravobex.kaola_exam_android.bean.AliVODPlayerBean;
import com.dravobex.kaola_exam_android.bean.AnonymousUserResp;
import com.dravobex.kaola_exam_android.bean.AnswerSheetResp;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.CourseDetailInfoResp;
import com.dravobex.kaola_exam_android.bean.CourseIndexResp;
import com.dravobex.kaola_exam_android.bean.CourseIndexRespLast;
import com.dravobex.kaola_exam_android.bean.CourseSearchResp;
import com.dravobex.kaola_exam_android.bean.DailyTaskResp;
import com.dravobex.kaola_exam_android.bean.ExamChoiceResp;
import com.dravobex.kaola_exam_android.bean.ExamCommotResp;
import com.dravobex.kaola_exam_android.bean.ExamQSIndexTest;
import com.dravobex.kaola_exam_android.bean.ExamRoomDivisionResp;
import com.dravobex.kaola_exam_android.bean.ExerciseTreeResp;
import com.dravobex.kaola_exam_android.bean.FavoriteInfoListResp;
import com.dravobex.kaola_exam_android.bean.FeatureQSIndexResp;
import com.dravobex.kaola_exam_android.bean.FeatureQSReportCardResp;
import com.dravobex.kaola_exam_android.bean.FeedBackListResp;
import com.dravobex.kaola_exam_android.bean.GenerateOrderResp;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.GrowthIndexResp;
import com.dravobex.kaola_exam_android.bean.GuangxiASTestResp;
import com.dravobex.kaola_exam_android.bean.IMLoginResp;
import com.dravobex.kaola_exam_android.bean.LatelyLearningResp;
import com.dravobex.kaola_exam_android.bean.LevelExplainResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.LogisticsListResp;
import com.dravobex.kaola_exam_android.bean.MineCourseResp;
import com.dravobex.kaola_exam_android.bean.MineDataResp;
import com.dravobex.kaola_exam_android.bean.MiniCourseListPageDataResp;
import com.dravobex.kaola_exam_android.bean.MiniCourseListResp;
import com.dravobex.kaola_exam_android.bean.MockExamPrepareResp;
import com.dravobex.kaola_exam_android.bean.MockExamReportCardResp;
import com.dravobex.kaola_exam_android.bean.PayResultResp;
import com.dravobex.kaola_exam_android.bean.PersonalFreeReport;
import com.dravobex.kaola_exam_android.bean.PersonalVIPReportResp;
import com.dravobex.kaola_exam_android.bean.PractiseLearningResp;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.QuestionSearchResp;
import com.dravobex.kaola_exam_android.bean.QuickExeQSListResp;
import com.dravobex.kaola_exam_android.bean.QuickExeReportCardResp;
import com.dravobex.kaola_exam_android.bean.ReceivingAddressData;
import com.dravobex.kaola_exam_android.bean.SeriesCoursesResp;
import com.dravobex.kaola_exam_android.bean.SignUpFirstPageResp;
import com.dravobex.kaola_exam_android.bean.TaskGrowthResp;
import com.dravobex.kaola_exam_android.bean.TestIndexResp;
import com.dravobex.kaola_exam_android.bean.TestLearningResp;
import com.dravobex.kaola_exam_android.bean.TestResultResp;
import com.dravobex.kaola_exam_android.bean.VIPMemberPriceListBean;
import com.dravobex.kaola_exam_android.bean.VideoDetailInfoResp;
import com.dravobex.kaola_exam_android.bean.WrongQSListBean;
import com.dravobex.kaola_exam_android.bean.WrongQSListResp;
import com.dravobex.kaola_exam_android.bean.WrongQuestionSecondResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiReadyResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiReportCardResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;
import com.dravobex.kaola_exam_android.utils.HttpClientFactory;
import com.dravobex.kaola_exam_android.utils.SignUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.i;

/**
 * Implements ExamApi by signing each request and forwarding it to the Retrofit-generated
 * ExamApiService. Almost every method follows the same three steps, in this order: compute the
 * sign from the caller's params and timestamp, put the sign into params, then send params with the
 * headers built from that same timestamp. The signature never covers itself because the "sign" key
 * is added only after it is computed. The caller's HashMap is changed in place, so a map reused
 * for a second call still holds the old "sign" entry, and that entry would then be included in the
 * new signature. Callers should pass a fresh map each time.
 */
public class ExamApiImpl implements ExamApi {

    ExamApiService apiService;

    /**
     * Each instance builds its own Retrofit and service, so creating several ExamApiImpl objects
     * repeats this setup. The OkHttp client comes from HttpClientFactory. Responses are converted
     * with Jackson and exposed through the RxJava call adapter, which is why the service methods
     * can be chained below.
     */
    public ExamApiImpl(){
        // Retrofit rejects a base URL that does not end in "/", so keep the trailing slash if this
        // value is changed. Relative paths in ExamApiService are resolved against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.study-app.example/")
                .client(HttpClientFactory.getClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        apiService = retrofit.create(ExamApiService.class);
    }

    /**
     * Typical request pattern. The same timestamp must go to both getSign and getHeaderMap. The
     * server can only match the sign if the header timestamp equals the one that was signed.
     */
    @Override
    public void getMineData(long timestamp, HashMap<String, Object> params, i<BaseResponse<MineDataResp>> subscriber) {
        // The sign is computed before "sign" is inserted, so it covers only the caller's own
        // entries. Reversing these two lines would make the sign include itself.
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getMineData(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getTestIndex(long timestamp, HashMap<String, Object> params, i<BaseResponse<TestIndexResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getTestIndex(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getExamQSIndex(long timestamp, HashMap<String, Object> params, i<BaseResponse<ExamQSIndexTest>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getExamQSIndex(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getQuestionList(long timestamp, HashMap<String, Object> params, i<BaseResponse<List<QuestionResp>>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getQuestionList(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getExerciseTree(long timestamp, HashMap<String, Object> params, i<BaseResponse<ExerciseTreeResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getExerciseTree(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getTestResult(long timestamp, HashMap<String, Object> params, i<BaseResponse<TestResultResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getTestResult(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getZhenTi(long timestamp, HashMap<String, Object> params, i<BaseResponse<ZhenTiResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getZhenTi(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getZhenTiReady(long timestamp, HashMap<String, Object> params, i<BaseResponse<ZhenTiReadyResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getZhenTiReady(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getZhenTiQuestions(long timestamp, HashMap<String, Object> params, i<BaseResponse<ZhenTiViewPagerResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getZhenTiQuestions(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getZhenTiAnswerSheet(long timestamp, HashMap<String, Object> params, i<BaseResponse<AnswerSheetResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getZhenTiAnswerSheet(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getZhenTiReportCard(long timestamp, HashMap<String, Object> params, i<BaseResponse<ZhenTiReportCardResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getZhenTiReportCard(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getWrongQuestionSecond(long timestamp, HashMap<String, Object> params, i<BaseResponse<WrongQuestionSecondResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getWrongQuestionSecond(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getWrongQSList(long timestamp, HashMap<String, Object> params, i<BaseResponse<WrongQSListResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getWrongQSList(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void addFavorite(long timestamp, HashMap<String, Object> params, i<BaseResponse<Object>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.addFavorite(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getFavoriteInfoList(long timestamp, HashMap<String, Object> params, i<BaseResponse<FavoriteInfoListResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getFavoriteInfoList(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getFavoriteId(long timestamp, HashMap<String, Object> params, i<BaseResponse<GetFavoriteIdBean>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getFavoriteId(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getExamChoice(long timestamp, HashMap<String, Object> params, i<BaseResponse<ExamChoiceResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getExamChoice(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getExamComments(long timestamp, HashMap<String, Object> params, i<BaseResponse<ExamCommotResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getExamComments(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    /**
     * Submissions with no typed payload use the raw BaseResponse type. The subscriber then
     * receives the envelope without a parameterized data type.
     */
    @Override
    public void submitExamComment(long timestamp, HashMap<String, Object> params, i<BaseResponse> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.submitExamComment(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getGrowthIndex(long timestamp, HashMap<String, Object> params, i<BaseResponse<GrowthIndexResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getGrowthIndex(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getLevelExplain(long timestamp, HashMap<String, Object> params, i<BaseResponse<LevelExplainResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getLevelExplain(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    /**
     * The list result is wrapped in BaseResponse just like the single objects. The caller sees an
     * unchecked list of DailyTaskResp.
     */
    @Override
    public void getDailyTasks(long timestamp, HashMap<String, Object> params, i<BaseResponse<List<DailyTaskResp>>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getDailyTasks(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void completeDailyTask(long timestamp, HashMap<String, Object> params, i<BaseResponse> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.completeDailyTask(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getMockExamPrepare(long timestamp, HashMap<String, Object> params, i<BaseResponse<MockExamPrepareResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getMockExamPrepare(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getExamRoomDivision(long timestamp, HashMap<String, Object> params, i<BaseResponse<ExamRoomDivisionResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getExamRoomDivision(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    /**
     * Mock exam questions reuse the ZhenTiViewPagerResp shape, so changes to that bean affect both
     * flows.
     */
    @Override
    public void getMockExamQuestions(long timestamp, HashMap<String, Object> params, i<BaseResponse<ZhenTiViewPagerResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getMockExamQuestions(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    /**
     * Answer sheets for ZhenTi, mock exam, feature and quick-exercise flows all decode into
     * AnswerSheetResp.
     */
    @Override
    public void getMockExamAnswerSheet(long timestamp, HashMap<String, Object> params, i<BaseResponse<AnswerSheetResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getMockExamAnswerSheet(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getMockExamReportCard(long timestamp, HashMap<String, Object> params, i<BaseResponse<MockExamReportCardResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getMockExamReportCard(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    /**
     * The four share-data calls all return AppShareDataGetResp. They differ only in the service
     * endpoint they hit.
     */
    @Override
    public void getAppShareData(long timestamp, HashMap<String, Object> params, i<BaseResponse<AppShareDataGetResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getAppShareData(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getZhenTiShareData(long timestamp, HashMap<String, Object> params, i<BaseResponse<AppShareDataGetResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getZhenTiShareData(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getMockExamShareData(long timestamp, HashMap<String, Object> params, i<BaseResponse<AppShareDataGetResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getMockExamShareData(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getReportShareData(long timestamp, HashMap<String, Object> params, i<BaseResponse<AppShareDataGetResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getReportShareData(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getSignUpFirstPage(long timestamp, HashMap<String, Object> params, i<BaseResponse<SignUpFirstPageResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getSignUpFirstPage(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getGuangxiASTest(long timestamp, HashMap<String, Object> params, i<BaseResponse<GuangxiASTestResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getGuangxiASTest(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getFeatureQSAnswerSheet(long timestamp, HashMap<String, Object> params, i<BaseResponse<AnswerSheetResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getFeatureQSAnswerSheet(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    @Override
    public void getFeatureQSReportCard(long timestamp, HashMap<String, Object> params, i<BaseResponse<FeatureQSReportCardResp>> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        apiService.getFeatureQSReportCard(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    /**
     * Multipart variant. Unlike the other methods, the sign travels in the header map, and the
     * caller's params are never sent. Only FeedbackType, FeedbackContent, the optional
     * ParameterString and the image parts form the body. The sign is computed from params alone,
     * so none of the feedback fields or images are covered by it.
     */
    @Override
    public void submitFeedbackWithImages(long timestamp, HashMap<String, Object> params, String feedback, String feedbackParams,
                  int feedbackType, MultipartBody.Part[] parts, ErrorSubscriber<BaseResponse> subscriber) {
        // Signed before any feedback field exists. Whatever params holds at this point is exactly
        // what the sign covers.
        String sign = SignUtils.getSign(params, timestamp);
        HashMap<String, RequestBody> map = new HashMap<>();
        // The parts are created without a media type, and the int type is sent as its decimal
        // text. For example, 3 becomes "3".
        map.put("FeedbackType", RequestBody.create(null,String.valueOf(feedbackType)));
        map.put("FeedbackContent", RequestBody.create(null,feedback));
        // ParameterString is omitted entirely when it is null or empty, rather than sent as an
        // empty part.
        if(!TextUtils.isEmpty(feedbackParams)){
            map.put("ParameterString", RequestBody.create(null,feedbackParams));
        }

        // getHeaderMap receives the same timestamp that was signed, so the header timestamp and
        // the sign agree.
        HashMap<String, Object> head = SignUtils.getHeaderMap(timestamp);
        head.put("sign", sign);

        // Headers carry the sign here, and the body is the RequestBody map plus parts. The
        // caller's params map is not modified by this method.
        apiService.submitFeedbackWithImages(head, map, parts)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    /**
     * Form variant of the feedback call. The sign is added to both the body params and the
     * headers. It is computed before the feedback fields are put into params, so FeedbackType,
     * FeedbackContent and ParameterString are sent but are not part of the signed data. Moving
     * these puts above getSign would change the signature the server sees.
     */
    @Override
    public void submitFeedback(long timestamp, HashMap<String, Object> params, String feedback, String feedbackParams, int feedbackType,
                  ErrorSubscriber<BaseResponse> subscriber) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);
        // feedbackType is stored as an Integer object, not text, unlike the multipart variant.
        params.put("FeedbackType", feedbackType);
        params.put("FeedbackContent", feedback);
        // An empty or null feedbackParams leaves ParameterString out of the body.
        if(!TextUtils.isEmpty(feedbackParams)){
            params.put("ParameterString", feedbackParams);
        }

        HashMap<String, Object> head = SignUtils.getHeaderMap(timestamp);
        head.put("sign", sign);

        // Body params here include the sign plus the unsigned feedback fields. The headers also
        // carry the sign.
        apiService.submitFeedback(head, params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(subscriber);
    }

    /**
     * Same sign-then-send pattern as above. The only difference is that the subscriber type is
     * ErrorSubscriber.
     */
    @Override
    public void getAboutUs(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AboutUsBean>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getAboutUs(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getTaskGrowth(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<TaskGrowthResp>>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getTaskGrowth(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void submitUserInfo(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.submitUserInfo(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void updateUserSettings(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.updateUserSettings(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void bindAccount(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.bindAccount(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    /**
     * logout only signs and sends. No local state is cleared in this method.
     */
    @Override
    public void logout(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.logout(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getLatelyLearning(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<LatelyLearningResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getLatelyLearning(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getPractiseLearning(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PractiseLearningResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getPractiseLearning(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getTestLearning(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<TestLearningResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getTestLearning(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getFeedBackList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<FeedBackListResp>>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getFeedBackList(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getFeatureQSIndex(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<FeatureQSIndexResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getFeatureQSIndex(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void submitFeatureQSAnswers(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.submitFeatureQSAnswers(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getQuickExeQSList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<QuickExeQSListResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getQuickExeQSList(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getQuickExeAnswerSheet(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AnswerSheetResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getQuickExeAnswerSheet(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getQuickExeReportCard(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<QuickExeReportCardResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getQuickExeReportCard(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getWrongQSListBean(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<WrongQSListBean>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getWrongQSListBean(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void removeWrongQuestion(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.removeWrongQuestion(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getCourseIndex(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseIndexResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getCourseIndex(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getCourseIndexLast(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseIndexRespLast>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getCourseIndexLast(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getCourseDetailInfo(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseDetailInfoResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getCourseDetailInfo(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void recordCourseLearning(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.recordCourseLearning(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getAliVODPlayer(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AliVODPlayerBean>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getAliVODPlayer(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void generateOrder(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<GenerateOrderResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.generateOrder(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getReceivingAddressList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<ReceivingAddressData>>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getReceivingAddressList(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getMineCourse(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MineCourseResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getMineCourse(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getPayResult(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PayResultResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getPayResult(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void saveReceivingAddress(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<ReceivingAddressData>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.saveReceivingAddress(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void setDefaultReceivingAddress(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.setDefaultReceivingAddress(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void deleteReceivingAddress(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.deleteReceivingAddress(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getLogisticsList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<LogisticsListResp>>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getLogisticsList(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void confirmReceipt(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.confirmReceipt(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getVideoDetailInfo(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<VideoDetailInfoResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getVideoDetailInfo(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getPersonalFreeReport(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PersonalFreeReport>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getPersonalFreeReport(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getPersonalVIPReport(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PersonalVIPReportResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getPersonalVIPReport(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getMiniCourseList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MiniCourseListResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getMiniCourseList(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getSeriesCourses(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<SeriesCoursesResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getSeriesCourses(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getMiniCourseListPageData(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MiniCourseListPageDataResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getMiniCourseListPageData(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    /**
     * This uses the same response bean as getMiniCourseListPageData, but a different service
     * method.
     */
    @Override
    public void getSeriesCourseListPageData(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MiniCourseListPageDataResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getSeriesCourseListPageData(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void recordMiniCourseLearning(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.recordMiniCourseLearning(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    /**
     * Signed like every other call. Any user identity this request needs must already be in params
     * before it is passed in, because nothing is added here.
     */
    @Override
    public void getAnonymousUser(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AnonymousUserResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getAnonymousUser(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    /**
     * Login is the one call that adds data of its own before signing. AdministrativeZoneName is
     * therefore inside the signature, and this put must stay above getSign.
     */
    @Override
    public void login(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<LoginResp>> callback) {
        // Sends the stored "province,city,district" selection, or an empty string when no province is saved
        SharedPreferences preferences = KaoLaApplication.appContext.getSharedPreferences("provice_data", Activity.MODE_PRIVATE);
        // Only the province decides whether the value is empty. If a province is saved but city or
        // district is not, the missing parts become empty strings between the commas. For example,
        // province "A" with nothing else saved gives "A,,".
        String zoneName = TextUtils.isEmpty(preferences.getString("province","")) ? "" : preferences.getString("province","") + "," +
                preferences.getString("city","") + "," + preferences.getString("district","");
        // This overwrites any AdministrativeZoneName the caller already put in params.
        params.put("AdministrativeZoneName" , zoneName);
        // The sign is computed after the zone name is added, so a server-side check also covers
        // the zone value.
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.login(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void getVIPMemberPriceList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<VIPMemberPriceListBean>>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getVIPMemberPriceList(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void imLogin(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<IMLoginResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.imLogin(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void imLogout(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.imLogout(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    /**
     * The result is decoded as a plain list of strings.
     */
    @Override
    public void getHotSearchWords(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<String>>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.getHotSearchWords(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void searchQuestions(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<QuestionSearchResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.searchQuestions(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }

    @Override
    public void searchCourses(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseSearchResp>> callback) {
        String sign = SignUtils.getSign(params, timestamp);
        params.put("sign", sign);

        apiService.searchCourses(SignUtils.getHeaderMap(timestamp), params)
                .b(rx.e.a.b())
                .a(rx.a.b.a.a())
                .b(callback);
    }
}
