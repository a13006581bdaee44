/*
 * Sends the app's exam, course, feedback, order and account requests to the server through one
 * Retrofit-generated ExamApiService, signing each request first. Most methods take the same path:
 * SignUtils.sign computes a signature from the caller's params and the timestamp, the result is
 * stored back into that same map under "sign", SignUtils.getHeaderMap builds headers from the same
 * timestamp, and the service call is subscribed with the network work on the RxJava io scheduler
 * and the callbacks on the Android main thread. The caller's map is changed in place. Results
 * reach the caller only through the subscriber it passes in. The two feedback methods and login
 * vary this path.
 */
package com.dravobex.kaola_exam_android.network;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dravobex.kaola_exam_android.AppConfig;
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements ExamApi by delegating each call to one ExamApiService method whose name often differs
 * from the wrapper's, e.g. getTestIndex calls getActualQsTestPage and commitExamChoose calls
 * getExamChoose; when tracing a request to the server, follow the service call, not the wrapper
 * name.
 */
public class ExamApiImpl implements ExamApi {

    /**
     * Assigned once in the constructor and used by every method, so the base URL, client and
     * converters chosen there apply to all requests made through this instance.
     */
    ExamApiService apiService;

    /**
     * Does all Retrofit setup eagerly, so an ExamApiImpl is ready to send requests as soon as it
     * is constructed.
     */
    public ExamApiImpl(){
        // Base URL comes from AppConfig.SERVER_HOST and the HTTP client from HttpClientFactory.
        // The RxJava adapter lets service methods return rx Observables, and Jackson turns JSON
        // bodies into the bean types. Retrofit rejects a base URL whose path does not end in a
        // slash, so the construction here throws if AppConfig.SERVER_HOST loses that trailing
        // slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.SERVER_HOST)
                .client(HttpClientFactory.getClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        // retrofit.create returns a dynamic proxy that turns each ExamApiService method call into
        // an HTTP call; nothing is sent until the returned Observable is subscribed.
        apiService = retrofit.create(ExamApiService.class);
    }

    /**
     * Fetches the mine-page data as BaseResponse<MineDataResp>, using the sign-then-send pattern
     * that the methods below repeat.
     */
    @Override
    public void getMineData(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<MineDataResp>> subscriber) {
        // The signature is computed before "sign" is put into params, so only the caller's own
        // entries feed it; if a caller reuses one map for a second request, that map already holds
        // the earlier "sign" entry when it is signed again.
        String sign = SignUtils.sign(params, timestamp);
        // Mutates the caller's HashMap: after this line the map holds a "sign" key next to the
        // request fields, and that map is what gets sent.
        params.put("sign", sign);
        // The same timestamp feeds both the signature and getHeaderMap, so the two always describe
        // one moment. subscribeOn(io) runs the request off the main thread, and
        // observeOn(mainThread) delivers onNext, onError and onCompleted where views can be
        // touched. The Subscription returned by subscribe is not kept, so cancelling is done by
        // unsubscribing the passed subscriber.
        apiService.getMineData(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads the past-paper test page: the wrapper name getTestIndex maps to the service method
     * getActualQsTestPage, and the result is typed TestIndexResp.
     */
    @Override
    public void getTestIndex(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<TestIndexResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getActualQsTestPage(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Delegates to getExamQs; the payload bean is ExamQSIndexTest, not a Resp-suffixed class like
     * its neighbours.
     */
    @Override
    public void getExamQsIndex(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExamQSIndexTest>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getExamQs(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The payload is a list, so BaseResponse wraps List<QuestionResp>. The element type the
     * converter builds comes from the matching ExamApiService declaration, so the two must agree.
     */
    @Override
    public void getQuestionList(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<List<QuestionResp>>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getExamQuestions(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * getExerciseTree is served by the getCheckpoint endpoint and returns an ExerciseTreeResp.
     */
    @Override
    public void getExerciseTree(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExerciseTreeResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getCheckpoint(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * One of the few wrappers whose service call has the same name, getTestResult.
     */
    @Override
    public void getTestResult(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<TestResultResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getTestResult(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Past-paper list: getZhenTi calls getActualQsList, so the ZhenTi wrappers map to the
     * service's ActualQs methods.
     */
    @Override
    public void getZhenTi(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getActualQsList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * getZhenTiReady is served by getActualQsAnswerExplain; the response bean is ZhenTiReadyResp.
     */
    @Override
    public void getZhenTiReady(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiReadyResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getActualQsAnswerExplain(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Pages of past-paper questions via getActualQsViewPagerList. ZhenTiViewPagerResp is also the
     * result of getMockExamQsList, so a change to that bean affects both flows.
     */
    @Override
    public void getZhenTiViewPager(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getActualQsViewPagerList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Past-paper answer sheet via getActualQsAnswerSheet. AnswerSheetResp is returned by four
     * wrappers here, each from a different endpoint: this one, getAnswerSheet (mock exam),
     * getAnswerSheetDetail (feature questions) and getAnswerSheetReport (quick exercise).
     */
    @Override
    public void getAnswerSheetSummary(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AnswerSheetResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getActualQsAnswerSheet(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Past-paper report card, delegated to getActualQsReportCard.
     */
    @Override
    public void getZhenTiReportCard(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiReportCardResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getActualQsReportCard(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Second level of the wrong-question data; the service method has the same name.
     */
    @Override
    public void getWrongQuestionSecond(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<WrongQuestionSecondResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getWrongQuestionSecond(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Calls the service's getWrongQsThirdList. Note that getWrongQsBean further down calls the
     * service's getWrongQsList, so the wrapper and service names cross over.
     */
    @Override
    public void getWrongQsList(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<WrongQSListResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getWrongQsThirdList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Delegates to deleteWrongQs; the subscriber is typed BaseResponse<Object>, so the payload is
     * not bound to a bean here.
     */
    @Override
    public void deleteWrongQuestion(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<Object>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.deleteWrongQs(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Favourites list delivered as FavoriteInfoListResp.
     */
    @Override
    public void getFavoriteList(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<FavoriteInfoListResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getFavoriteList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Returns a GetFavoriteIdBean through the same-named service method.
     */
    @Override
    public void getFavoriteId(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<GetFavoriteIdBean>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getFavoriteId(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Reads the stored exam choice through getExamChooseResult.
     */
    @Override
    public void getExamChoice(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExamChoiceResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getExamChooseResult(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Submits the exam choice, yet the service method it calls is named getExamChoose; the reply
     * bean is ExamCommotResp.
     */
    @Override
    public void commitExamChoose(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExamCommotResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getExamChoose(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Takes a raw BaseResponse subscriber, so no payload type is declared for this update.
     */
    @Override
    public void updateAdminZone(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.updateAdminZone(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Growth index, fetched as GrowthIndexResp.
     */
    @Override
    public void getGrowthIndex(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<GrowthIndexResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getGrowthIndex(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Level explanation, fetched as LevelExplainResp.
     */
    @Override
    public void getLevelExplain(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<LevelExplainResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getLevelExplain(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Daily tasks arrive as a list: the service's getDailyTaskList result is wrapped as
     * BaseResponse<List<DailyTaskResp>>.
     */
    @Override
    public void getDailyTasks(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<List<DailyTaskResp>>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getDailyTaskList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Raw BaseResponse again; the caller only learns whether the call completed or failed.
     */
    @Override
    public void setPrizeShow(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.setPrizeShow(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Mock-exam preparation data, delegated to the same-named service method.
     */
    @Override
    public void getMockExamPrepare(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<MockExamPrepareResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getMockExamPrepare(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Exam room division data as ExamRoomDivisionResp.
     */
    @Override
    public void getExamRoomDivision(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExamRoomDivisionResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getExamRoomDivision(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Mock-exam questions reuse ZhenTiViewPagerResp, the same bean as the past-paper pager.
     */
    @Override
    public void getMockExamQsList(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getMockExamQsList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Mock-exam answer sheet: getAnswerSheet calls getMockExamAnswerSheet.
     */
    @Override
    public void getAnswerSheet(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AnswerSheetResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getMockExamAnswerSheet(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Mock-exam report card as MockExamReportCardResp.
     */
    @Override
    public void getMockExamReportCard(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<MockExamReportCardResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getMockExamReportCard(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * First of four share-data wrappers that all return AppShareDataGetResp, each from its own
     * endpoint: app, question, exam report card and past-paper report card.
     */
    @Override
    public void getAppShareData(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getAppShareData(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Question share data through getQsShareData.
     */
    @Override
    public void getQuestionShareData(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getQsShareData(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Share data for the exam report card.
     */
    @Override
    public void getExamReportCardShareData(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getExamReportCardShareData(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Share data for the past-paper report card.
     */
    @Override
    public void getActualQsReportCardShareData(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getActualQsReportCardShareData(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sign-up first page as SignUpFirstPageResp.
     */
    @Override
    public void getSignUpFirstPage(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<SignUpFirstPageResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getSignUpFirstPage(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * getGuangxiAsTest is served by getFeatureQsList, so it belongs to the feature-question flow
     * together with getFeatureQsIndex and getFeatureQsReportCard.
     */
    @Override
    public void getGuangxiAsTest(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<GuangxiASTestResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getFeatureQsList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Feature-question answer sheet via getFeatureQsAnswerSheet, typed as the shared
     * AnswerSheetResp.
     */
    @Override
    public void getAnswerSheetDetail(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AnswerSheetResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getFeatureQsAnswerSheet(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Feature-question report card.
     */
    @Override
    public void getFeatureQsReportCard(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<FeatureQSReportCardResp>> subscriber) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);
        apiService.getFeatureQsReportCard(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends feedback with attached files as a multipart request. Unlike the methods above, params
     * is only signed and never sent, and the signature goes into the headers.
     */
    @Override
    public void uploadFiles(long timestamp, HashMap<String, Object> params, String feedback, String feedbackParams,
                  int feedbackType, MultipartBody.Part[] parts, ErrorSubscriber<BaseResponse> subscriber) {
        // Only params feeds the signature; FeedbackType, FeedbackContent and ParameterString are
        // added to a separate map afterwards, so they are not part of the signature input.
        String sign = SignUtils.sign(params, timestamp);
        // Each text field becomes its own multipart part keyed by field name; RequestBody.create
        // with a null media type encodes the string as UTF-8 and sets no Content-Type for that
        // part.
        HashMap<String, RequestBody> map = new HashMap<>();
        // feedbackType is sent as decimal text, e.g. 3 becomes the part body "3".
        map.put("FeedbackType", RequestBody.create(null,String.valueOf(feedbackType)));
        map.put("FeedbackContent", RequestBody.create(null,feedback));
        // ParameterString is left out entirely when feedbackParams is null or empty, rather than
        // sent as an empty part.
        if(!TextUtils.isEmpty(feedbackParams)){
            map.put("ParameterString", RequestBody.create(null,feedbackParams));
        }

        // The multipart body carries no params map, so "sign" is added to the header map instead;
        // this is the only place in the request where the signature travels.
        HashMap<String, Object> head = SignUtils.getHeaderMap(timestamp);
        head.put("sign", sign);

        // parts carries the files next to the text parts; how the header map, part map and file
        // array are encoded is set by the submitFeedback declaration in ExamApiService.
        apiService.submitFeedback(head, map, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends feedback without files through submitUserFeedbackOnlyContent, as a params map instead
     * of multipart parts.
     */
    @Override
    public void submitForm(long timestamp, HashMap<String, Object> params, String feedback, String feedbackParams, int feedbackType,
                  ErrorSubscriber<BaseResponse> subscriber) {
        // Signed before the feedback fields are put into params, so FeedbackType, FeedbackContent
        // and ParameterString are sent but were not part of the signature input.
        String sign = SignUtils.sign(params, timestamp);
        // The signature is placed in the body params here and again in the header map below, so it
        // appears in both places.
        params.put("sign", sign);
        params.put("FeedbackType", feedbackType);
        params.put("FeedbackContent", feedback);
        // For example, a null or "" feedbackParams leaves the map without ParameterString, while
        // "a=1" adds it unchanged.
        if(!TextUtils.isEmpty(feedbackParams)){
            params.put("ParameterString", feedbackParams);
        }

        // Both feedback methods put the signature into the header map built from the same
        // timestamp, so the headers carry it whichever path is taken.
        HashMap<String, Object> head = SignUtils.getHeaderMap(timestamp);
        head.put("sign", sign);

        apiService.submitUserFeedbackOnlyContent(head, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * From here on the callbacks are typed ErrorSubscriber rather than a plain Subscriber; the
     * signing and threading steps are the same as above.
     */
    @Override
    public void getAboutUs(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AboutUsBean>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getAboutUs(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * getTaskGrowthList is served by getLevelNewExplain and yields a list of TaskGrowthResp.
     */
    @Override
    public void getTaskGrowthList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<TaskGrowthResp>>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getLevelNewExplain(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Submits test answers; the reply payload is untyped because the callback takes a raw
     * BaseResponse.
     */
    @Override
    public void submitTestAnswer(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.submitTestAnswer(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Mock-exam answers, sent through submitMockExamAnswer.
     */
    @Override
    public void submitMockExamAnswer(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.submitMockExamAnswer(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Past-paper answers, sent through submitActualQsAnswer.
     */
    @Override
    public void submitActualQsAnswer(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.submitActualQsAnswer(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * This only signs and sends the answer. No local state is changed in this method.
     */
    @Override
    public void submitQuickExeAnswer(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        // Quick-exercise answers; this flow's question list, answer sheet and report card come
        // from getQuickExeQsList, getAnswerSheetReport and getQuickExeReportCard.
        apiService.submitQuickExeAnswer(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Recent learning log: getRecentLearning calls getRecentLearningLog and yields
     * LatelyLearningResp.
     */
    @Override
    public void getRecentLearning(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<LatelyLearningResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getRecentLearningLog(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Practice learning log, served by getExerciseLearningLog.
     */
    @Override
    public void getPractiseLearning(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PractiseLearningResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getExerciseLearningLog(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Test learning log, served by getActualExamLearningLog.
     */
    @Override
    public void getTestLearning(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<TestLearningResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getActualExamLearningLog(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Past feedback entries arrive as a list of FeedBackListResp.
     */
    @Override
    public void getFeedbackList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<FeedBackListResp>>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getFeedbackList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Entry page of the feature-question flow.
     */
    @Override
    public void getFeatureQsIndex(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<FeatureQSIndexResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getFeatureQsIndex(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Submits answers for the feature-question flow.
     */
    @Override
    public void submitFeatureQsAnswer(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.submitFeatureQsAnswer(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Question list for the quick-exercise flow.
     */
    @Override
    public void getQuickExeQsList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<QuickExeQSListResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getQuickExeQsList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Quick-exercise answer sheet: getAnswerSheetReport calls getQuickExeAnswerSheet and returns
     * the shared AnswerSheetResp.
     */
    @Override
    public void getAnswerSheetReport(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AnswerSheetResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getQuickExeAnswerSheet(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Quick-exercise report card as QuickExeReportCardResp.
     */
    @Override
    public void getQuickExeReportCard(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<QuickExeReportCardResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getQuickExeReportCard(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Calls the service's getWrongQsList, while the wrapper named getWrongQsList above calls
     * getWrongQsThirdList; the result here is a WrongQSListBean.
     */
    @Override
    public void getWrongQsBean(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<WrongQSListBean>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getWrongQsList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Delegates to deleteAllWrongQs, the bulk counterpart of deleteWrongQuestion.
     */
    @Override
    public void deleteAllWrongQuestions(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.deleteAllWrongQs(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Course index page as CourseIndexResp.
     */
    @Override
    public void getCourseIndex(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseIndexResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getCourseIndex(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * A second course index endpoint with its own bean, CourseIndexRespLast.
     */
    @Override
    public void getCourseIndexLast(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseIndexRespLast>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getCourseIndexLast(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Course detail via getCourseDetailInfo.
     */
    @Override
    public void getCourseDetail(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseDetailInfoResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getCourseDetailInfo(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Reports play progress; only success or failure reaches the callback.
     */
    @Override
    public void collectPlayProgress(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.collectPlayProgress(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Video play info: getVideoPlayInfo calls getAliVodPlayer and yields an AliVODPlayerBean.
     */
    @Override
    public void getVideoPlayInfo(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AliVODPlayerBean>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getAliVodPlayer(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * createOrder is served by generateOrder and returns GenerateOrderResp.
     */
    @Override
    public void createOrder(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<GenerateOrderResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.generateOrder(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Receiving addresses arrive as a list of ReceivingAddressData via getReceivingAddresses.
     */
    @Override
    public void getAddressList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<ReceivingAddressData>>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getReceivingAddresses(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The user's own courses as MineCourseResp.
     */
    @Override
    public void getMineCourses(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MineCourseResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getMineCourses(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Sends the payment result and receives a PayResultResp.
     */
    @Override
    public void submitPayResult(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PayResultResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.submitPayResult(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Edits an address and gets the single resulting ReceivingAddressData back, the same bean used
     * by the list in getAddressList.
     */
    @Override
    public void editReceivingAddress(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<ReceivingAddressData>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.editReceivingAddress(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Marks an address as default; raw BaseResponse reply.
     */
    @Override
    public void setDefaultReceivingAddress(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.setDefaultReceivingAddress(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Deletes an address; raw BaseResponse reply.
     */
    @Override
    public void deleteReceivingAddress(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.deleteReceivingAddress(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Logistics entries as a list of LogisticsListResp.
     */
    @Override
    public void getLogisticsList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<LogisticsListResp>>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getLogisticsList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Reports remind-guide data through collectRemindGuide.
     */
    @Override
    public void collectRemindGuide(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.collectRemindGuide(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Video detail via getMiniVideoDetailInfo, typed VideoDetailInfoResp.
     */
    @Override
    public void getVideoDetail(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<VideoDetailInfoResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getMiniVideoDetailInfo(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Free personal report via getFreeReport.
     */
    @Override
    public void getPersonalFreeReport(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PersonalFreeReport>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getFreeReport(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * VIP personal report via getVipReport.
     */
    @Override
    public void getPersonalVipReport(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PersonalVIPReportResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getVipReport(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Mini-course list as MiniCourseListResp.
     */
    @Override
    public void getMiniCourseList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MiniCourseListResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getMiniCourseList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * getSeriesCourses is served by getCourseList and yields SeriesCoursesResp.
     */
    @Override
    public void getSeriesCourses(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<SeriesCoursesResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getCourseList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Mini-course page via getMiniCourseListPage. It shares MiniCourseListPageDataResp with
     * getRelatedVideoList.
     */
    @Override
    public void getMiniCoursePage(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MiniCourseListPageDataResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getMiniCourseListPage(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Related videos decode into the same MiniCourseListPageDataResp as the mini-course page.
     */
    @Override
    public void getRelatedVideoList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MiniCourseListPageDataResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getRelatedVideoList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Reports a free-course collection; raw BaseResponse reply.
     */
    @Override
    public void collectFreeCourse(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.collectFreeCourse(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * createAnonymousUser calls getAnonymousUser and receives AnonymousUserResp.
     */
    @Override
    public void createAnonymousUser(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AnonymousUserResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getAnonymousUser(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Login adds the saved administrative zone to params before signing. The preferences are
     * opened through KaoLaApplication.appContext, which must already be set when this runs.
     */
    @Override
    public void login(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<LoginResp>> callback) {
        // Sends the stored "province,city,district" selection, or an empty string when no province is saved
        SharedPreferences preferences = KaoLaApplication.appContext.getSharedPreferences("provice_data", Activity.MODE_PRIVATE);
        // Example: province "P", city "C" and no district give "P,C,"; a saved province with no
        // city or district gives "P,,". A missing or empty province gives "" whatever the other
        // keys hold.
        String zoneName = TextUtils.isEmpty(preferences.getString("province","")) ? "" : preferences.getString("province","") + "," +
                preferences.getString("city","") + "," + preferences.getString("district","");
        // Put into params before signing, so the zone name is part of the signature input; any
        // AdministrativeZoneName the caller had set is overwritten.
        params.put("AdministrativeZoneName" , zoneName);
        // Signing must stay after the zone name is added; moving it earlier would leave
        // AdministrativeZoneName outside the signature input.
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        // Sent and threaded exactly like the other signed requests; LoginResp arrives on the main
        // thread.
        apiService.login(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * VIP price list via getVipReportPriceList, as a list of VIPMemberPriceListBean.
     */
    @Override
    public void getVipPriceList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<VIPMemberPriceListBean>>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getVipReportPriceList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * loginIm calls getImLoginInfo and receives IMLoginResp.
     */
    @Override
    public void loginIm(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<IMLoginResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getImLoginInfo(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Sends the push token through collectPushToken; only success or failure reaches the callback.
     */
    @Override
    public void reportPushToken(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.collectPushToken(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Hot search keywords arrive as a plain List<String>.
     */
    @Override
    public void getHotKeywords(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<String>>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.getHotKeywords(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Question search, typed QuestionSearchResp.
     */
    @Override
    public void searchQuestions(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<QuestionSearchResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.searchQuestions(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Course search, typed CourseSearchResp; signed and threaded like the rest.
     */
    @Override
    public void searchCourses(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseSearchResp>> callback) {
        String sign = SignUtils.sign(params, timestamp);
        params.put("sign", sign);

        apiService.searchCourses(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
