/*
 * Turns each MainBiz call into a signed, asynchronous HTTP request on the Retrofit MainService
 * held in the service field, which is the only state the methods share. Nearly every method runs
 * the same four steps: RequestUtils.getSign derives a signature from the caller's parameter map
 * and timestamp, that signature is written back into the map under "sign", RequestUtils.getHeadMap
 * builds headers from the same timestamp, and the service call is subscribed with network work on
 * the RxJava io scheduler and results delivered on the Android main thread. The two commitFeekBack
 * overloads differ: both also put the signature in the headers, and the multipart one sends form
 * parts instead of the parameter map. No method returns a value; results reach callers only
 * through the Subscriber they pass in.
 */
package com.dravobex.kaola_exam_android.MBiz.MBIml;

import android.text.TextUtils;

import com.dravobex.kaola_exam_android.AppConfig;
import com.dravobex.kaola_exam_android.MBiz.MainBiz;
import com.dravobex.kaola_exam_android.MService.BaseSubscriber;
import com.dravobex.kaola_exam_android.MService.MainService;
import com.dravobex.kaola_exam_android.bean.AboutUsBean;
import com.dravobex.kaola_exam_android.bean.AnswerSheetResp;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.AppVersionBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.DailyTaskResp;
import com.dravobex.kaola_exam_android.bean.ExamChoiceResp;
import com.dravobex.kaola_exam_android.bean.ExamRoomDivisionResp;
import com.dravobex.kaola_exam_android.bean.ExerciseTreeResp;
import com.dravobex.kaola_exam_android.bean.FavoriteInfoListResp;
import com.dravobex.kaola_exam_android.bean.FeatureQSReportCardResp;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.GrowthIndexResp;
import com.dravobex.kaola_exam_android.bean.GuangxiASTestResp;
import com.dravobex.kaola_exam_android.bean.LearningLogResp;
import com.dravobex.kaola_exam_android.bean.LevelExplainResp;
import com.dravobex.kaola_exam_android.bean.MineDataResp;
import com.dravobex.kaola_exam_android.bean.MockExamPrepareResp;
import com.dravobex.kaola_exam_android.bean.MockExamReportCardResp;
import com.dravobex.kaola_exam_android.bean.PractiseResp;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.SignUpFirstPageResp;
import com.dravobex.kaola_exam_android.bean.TaskGrowthResp;
import com.dravobex.kaola_exam_android.bean.TestIndexResp;
import com.dravobex.kaola_exam_android.bean.TestResultResp;
import com.dravobex.kaola_exam_android.bean.WrongQS1stResp;
import com.dravobex.kaola_exam_android.bean.WrongQSListResp;
import com.dravobex.kaola_exam_android.bean.WrongQuestionSecondResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiReadyResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiReportCardResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;
import com.dravobex.kaola_exam_android.utils.HttpClientFactory;
import com.dravobex.kaola_exam_android.utils.RequestUtils;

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
 * Callers must pass a mutable HashMap because most methods write into it. A map reused across
 * calls still holds entries written by earlier calls, such as "sign" or the feedback fields, when
 * getSign reads it the next time.
 */
public class MainIml implements MainBiz {
    /**
     * Each MainIml instance builds its own Retrofit and OkHttp client through
     * HttpClientFactory.createClient(). Creating many instances therefore creates many clients. Jackson
     * handles converting bodies to and from the bean types, and the RxJava call adapter makes
     * every service method return an Observable that does nothing until it is subscribed.
     */
    MainService service = new Retrofit.Builder()
            .baseUrl(AppConfig.SERVER_HOST)
            .client(HttpClientFactory.createClient())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create())
            .build().create(MainService.class);

    /**
     * Shows the pattern every method below repeats. Subscribing is what starts the request, so the
     * method returns at once and the outcome arrives later through the subscriber's callbacks. Any
     * order between calls, such as loading data before a report card, is left to callers, because
     * no method here calls another.
     */
    @Override
    public void getMineData(long timeStamp, HashMap<String, Object> paramsMap,Subscriber<BaseResponse<MineDataResp>> subscriber) {
        // Computed before "sign" is put in, so on a fresh map getSign sees the parameters exactly
        // as the caller built them. On a reused map, the previous call's "sign" entry is already
        // present at this point.
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        // Writes into the caller's own map, which is then sent as the request parameters.
        // HashMap.put replaces an existing "sign" value, so the key never appears twice.
        paramsMap.put("sign",sign);
        // Uses the same timeStamp that was passed to getSign, so the headers and the signature
        // both come from one argument. Computing the two from different times would pair a
        // signature with headers built for another moment.
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        // subscribeOn(Schedulers.io()) runs the HTTP call off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) moves every callback onto the Android main
        // thread so the subscriber can update views directly. The Subscription returned by
        // subscribe is not kept, so cancelling goes through the subscriber itself.
        service.getMineData(headMap ,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same sign, header and subscribe sequence as getMineData. The data is parsed as
     * TestIndexResp, the type getIndex4MockExamStatus also uses, so one parsing class serves both
     * endpoints.
     */
    @Override
    public void getTestIndexData(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<TestIndexResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getTestIndexData(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The response data is a JSON array, so Jackson builds a List of PractiseResp. Retrofit reads
     * the element type from the MainService method's declared return type, because the
     * Subscriber's type argument is erased at runtime.
     */
    @Override
    public void getPractiseIndex(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<List<PractiseResp>>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getPractiseIndex(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Also list-typed: each array element becomes one QuestionResp, and an empty JSON array gives
     * an empty list to the subscriber rather than null.
     */
    @Override
    public void getExerciseTestList(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<List<QuestionResp>>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getExerciseTestList(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses a single ExerciseTreeResp object instead of a list, unlike the two calls above, even
     * though the request is signed and sent the same way.
     */
    @Override
    public void getExerciseTree(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<ExerciseTreeResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getExerciseTree(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends the signed map through service.getSchoolReportResult. The body is parsed as
     * TestResultResp, so the method name and the response type do not match word for word.
     */
    @Override
    public void getSchoolReportResult(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<TestResultResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getSchoolReportResult(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into ZhenTiResp. The signing steps are identical to the others, so a change to how
     * parameters are signed has to be repeated in each method.
     */
    @Override
    public void getZhenTiData(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<ZhenTiResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getZhenTiData(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into ZhenTiReadyResp. As elsewhere, the caller's map gains a "sign" entry before it
     * is sent.
     */
    @Override
    public void getZhenTiReady(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<ZhenTiReadyResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getZhenTiReady(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into ZhenTiViewPagerResp, the same type getMockExamQSList uses. A change to that
     * class affects both screens' data.
     */
    @Override
    public void getActualQSList(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getActualQSList(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into AnswerSheetResp, which is shared with getMockExamAnswerSheet and
     * getFeatureQSAnswerSheet. All three rely on the same JSON shape from their endpoints.
     */
    @Override
    public void getAnswerSheet(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<AnswerSheetResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getAnswerSheet(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into ZhenTiReportCardResp through service.getZhenTiReportCard, with main-thread
     * delivery like every other call here.
     */
    @Override
    public void getZhenTiReportCard(long timeStamp, HashMap<String, Object> paramsMap,Subscriber<BaseResponse<ZhenTiReportCardResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getZhenTiReportCard(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * First of three related calls, each with its own response type: WrongQS1stResp here, then
     * WrongQuestionSecondResp and WrongQSListResp.
     */
    @Override
    public void getFirstWrongQuestion(long timeStamp, HashMap<String, Object> paramsMap,Subscriber<BaseResponse<WrongQS1stResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getFirstWrongQuestion(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into WrongQuestionSecondResp. Whatever parameters select the entries come entirely
     * from the caller's map.
     */
    @Override
    public void getWrongQuestionSecond(long timeStamp, HashMap<String, Object> paramsMap,Subscriber<BaseResponse<WrongQuestionSecondResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getWrongQuestionSecond(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into WrongQSListResp through service.getWrongQS3rd.
     */
    @Override
    public void getWrongQS3rd(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<WrongQSListResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getWrongQS3rd(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The data is typed as Object, so Jackson binds whatever JSON comes back to generic Maps,
     * Lists, strings, numbers or null. Callers must check the runtime type before using it.
     */
    @Override
    public void deleteItemById(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<Object>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.deleteItemById(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into LearningLogResp through service.getLearningLog.
     */
    @Override
    public void getLearningLog(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<LearningLogResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getLearningLog(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into FavoriteInfoListResp through service.getMyCollectList, so the method name and
     * the bean name differ.
     */
    @Override
    public void getMyCollectList(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<FavoriteInfoListResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getMyCollectList(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * A write-style call that still expects typed data back, parsed as GetFavoriteIdBean.
     */
    @Override
    public void setFavorite(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<GetFavoriteIdBean>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.setFavorite(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into ExamChoiceResp. commitExamChoose, which follows, sends to a separate service
     * method and shares no state with this one.
     */
    @Override
    public void getExamChooseResult(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<ExamChoiceResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getExamChooseResult(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Uses the raw BaseResponse type, so the data field is not bound to any bean. Callers can rely
     * only on the fields BaseResponse itself declares.
     */
    @Override
    public void commitExamChoose(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.commitExamChoose(headMap,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Raw BaseResponse as well. Whatever the update changes is described only by the caller's
     * parameters.
     */
    @Override
    public void adminZoneUpdate(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.adminZoneUpdate(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into GrowthIndexResp through service.getGrowthIndex.
     */
    @Override
    public void getGrowthIndex(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<GrowthIndexResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getGrowthIndex(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into LevelExplainResp. Apart from the brace placement on the signature, the body
     * matches the shared pattern.
     */
    @Override
    public void getLevelExplain(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<LevelExplainResp>> subscriber){
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getLevelExplain(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * List-typed like getPractiseIndex: each array element becomes one DailyTaskResp.
     */
    @Override
    public void getDailyTaskList(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<List<DailyTaskResp>>> subscriber){
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getDailyTaskList(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Raw BaseResponse with no typed data. The subscriber learns about success or failure only
     * from the response wrapper or onError.
     */
    @Override
    public void commitPrizeShowSet(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.commitPrizeShowSet(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into MockExamPrepareResp through service.getMockExamPrepare.
     */
    @Override
    public void getMockExamPrepare(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<MockExamPrepareResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getMockExamPrepare(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into ExamRoomDivisionResp. The blank lines in the body do not change the usual
     * sequence.
     */
    @Override
    public void getExamRoomDivision(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<ExamRoomDivisionResp>> subscriber) {

        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);

        service.getExamRoomDivision(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Reuses ZhenTiViewPagerResp, like getActualQSList, so both endpoints must return that same
     * structure.
     */
    @Override
    public void getMockExamQSList(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getMockExamQSList(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Reuses AnswerSheetResp and differs from getAnswerSheet only in which service method it
     * calls.
     */
    @Override
    public void getMockExamAnswerSheet(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<AnswerSheetResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getMockExamAnswerSheet(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into MockExamReportCardResp through service.getMockExamReportCard.
     */
    @Override
    public void getMockExamReportCard(long timeStamp, HashMap<String, Object> paramsMap ,Subscriber<BaseResponse<MockExamReportCardResp>> subscriber ) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getMockExamReportCard(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * First of four share-data calls that all parse into AppShareDataGetResp. They differ only in
     * the MainService method each one invokes.
     */
    @Override
    public void getAppShareDataGet(long timeStamp, HashMap<String, Object> paramsMap ,Subscriber<BaseResponse<AppShareDataGetResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getAppShareDataGet(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same response type as getAppShareDataGet, sent through service.getQSShareDataGet.
     */
    @Override
    public void getQSShareDataGet(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getQSShareDataGet(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same response type again, sent through service.getExamReportCardShareDataGet.
     */
    @Override
    public void getExamReportCardShareDataGet(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getExamReportCardShareDataGet(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Last of the four share-data calls, sent through service.getActualQSReportCardShareDataGet.
     */
    @Override
    public void getActualQSReportCardShareDataGet(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getActualQSReportCardShareDataGet(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into SignUpFirstPageResp through service.getSignUpFirstPage.
     */
    @Override
    public void getSignUpFirstPage(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<SignUpFirstPageResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getSignUpFirstPage(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The data is parsed as GuangxiASTestResp, so the response type is not named after the method.
     */
    @Override
    public void getFeatureQSList(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<GuangxiASTestResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getFeatureQSList(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Third user of AnswerSheetResp, sent through service.getFeatureQSAnswerSheet.
     */
    @Override
    public void getFeatureQSAnswerSheet(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<AnswerSheetResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getFeatureQSAnswerSheet(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into FeatureQSReportCardResp through service.getFeatureQSReportCard.
     */
    @Override
    public void getFeatureQSReportCard(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<FeatureQSReportCardResp>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getFeatureQSReportCard(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Raw BaseResponse: the create call yields no typed data to the subscriber.
     */
    @Override
    public void sendPracticeCreate(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.sendPracticeCreate(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into TestIndexResp, like getTestIndexData, but through its own service method.
     */
    @Override
    public void getIndex4MockExamStatus(long timeStamp, HashMap<String, Object> paramsMap, Subscriber<BaseResponse<TestIndexResp>> subscriber){
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getIndex4MockExamStatus(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Takes a BaseSubscriber rather than a plain Subscriber, as do getAboutUsData,
     * getTaskGrowthData and both commitFeekBack overloads. The data is parsed as AppVersionBean.
     */
    @Override
    public void checkUpdata(long timeStamp, HashMap<String, Object> paramsMap, BaseSubscriber<BaseResponse<AppVersionBean>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.checkUpdata(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Multipart overload. The signature is computed from paramsMap, but that map is never sent or
     * modified. The feedback fields go as separate RequestBody parts, and the files go in part, so
     * the signature travels only in the headers.
     */
    @Override
    public void commitFeekBack(long timeStamp, HashMap<String, Object> paramsMap, String feedBackContent, String parameterString, int feedbackType, MultipartBody.Part[] part, BaseSubscriber<BaseResponse> subscriber) {

        // getSign still reads paramsMap here, so the signature covers the caller's map, not the
        // form parts built below.
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        // Maps part names to bodies so Retrofit can send each entry as its own multipart field.
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // A null media type sends the text with no Content-Type of its own. The int is converted
        // to text first, so feedbackType 3 becomes the part value "3".
        bodyMap.put("FeedbackType", RequestBody.create(null, String.valueOf(feedbackType)));
        // feedBackContent is converted with no check, so it must not be null.
        bodyMap.put("FeedbackContent", RequestBody.create(null, feedBackContent));
        // TextUtils.isEmpty is true for both null and "", so in either case the ParameterString
        // part is left out instead of being sent empty.
        if (!TextUtils.isEmpty(parameterString)) {
            bodyMap.put("ParameterString", RequestBody.create(null, parameterString));
        }
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        // Only the header carries the signature in this overload, because paramsMap is not part of
        // the request.
        headMap.put("sign",sign);
        // The file parts in part are sent next to bodyMap through the multipart service method,
        // which takes three arguments, unlike the two-argument form below.
        service.commitFeekBack(headMap, bodyMap, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Non-multipart overload. The feedback fields go into paramsMap after the signature is taken,
     * so the signature covers only the entries the caller supplied, not FeedbackType,
     * FeedbackContent or ParameterString.
     */
    @Override
    public void commitFeekBack(long timeStamp, HashMap<String, Object> paramsMap, String feedBackContent, String parameterString, int feedbackType, BaseSubscriber<BaseResponse> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        // The signature is written both into the parameters and, a few lines below, into the
        // headers.
        paramsMap.put("sign",sign);
        // Autoboxed to Integer, so Jackson or Retrofit serialises it as a number, not as the text
        // form used in the multipart overload.
        paramsMap.put("FeedbackType", feedbackType);
        paramsMap.put("FeedbackContent", feedBackContent);
        // Same emptiness rule as the multipart overload: null or "" leaves ParameterString out of
        // the map entirely.
        if (!TextUtils.isEmpty(parameterString)) {
            paramsMap.put("ParameterString", parameterString);
        }
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        headMap.put("sign",sign);
        // Calls the two-argument commitFeekBack on MainService, a separate service method from the
        // multipart one used above.
        service.commitFeekBack(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parses into AboutUsBean. A BaseSubscriber is required, like checkUpdata.
     */
    @Override
    public void getAboutUsData(long timeStamp, HashMap<String, Object> paramsMap, BaseSubscriber<BaseResponse<AboutUsBean>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getAboutUsData(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * List-typed with a BaseSubscriber: each array element becomes one TaskGrowthResp.
     */
    @Override
    public void getTaskGrowthData(long timeStamp, HashMap<String, Object> paramsMap, BaseSubscriber<BaseResponse<List<TaskGrowthResp>>> subscriber) {
        String sign = RequestUtils.getSign(paramsMap, timeStamp);
        paramsMap.put("sign",sign);
        HashMap<String, Object> headMap = RequestUtils.getHeadMap(timeStamp);
        service.getTaskGrowthData(headMap, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
