/*
 * Declares the app's callback-style calls for sign-up, login, courses and videos, question
 * practice, answer submission, report cards, wrong-question and favorite lists, orders and
 * payment, delivery addresses and share data. Each call is tied to one bean from the bean package,
 * or to a raw BaseResponse when no payload type is declared. Several result types are shared
 * between calls here and in LoginApi2 and QuestionApi2, so a handler's type alone does not
 * identify its call. The interface declares no shared state and no required order of calls.
 */
package com.dravobex.kaola_exam_android.api;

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

import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Subscriber;

/**
 * Asynchronous API for the exam app. Every method returns nothing and delivers its result only
 * through the subscriber passed last, wrapped in BaseResponse. The long request timestamp comes
 * first, then a map of request parameters, in every method. Methods typed with ErrorSubscriber
 * and methods typed with rx.Subscriber are not interchangeable, so a caller must pass the
 * exact subscriber type declared here.
 */
public interface ExamApi {

    /**
     * The params argument is typed as the concrete HashMap, not Map, in every call of this
     * interface. A caller holding parameters in another Map type must copy them into a HashMap
     * first. The timestamp is a primitive long, so it can never be null, unlike the map.
     */
    void getSignUpFirstPage(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<SignUpFirstPageResp>> subscriber);

    /**
     * GuangxiASTestResp is also the result of QuestionApi2.getFeatureQsAnalysis, and both calls
     * take rx.Subscriber, so a subscriber declared for that type fits either call.
     */
    void getGuangxiAsTest(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<GuangxiASTestResp>> subscriber);

    /**
     * getAnswerSheet, getAnswerSheetSummary and getAnswerSheetDetail all deliver AnswerSheetResp
     * through rx.Subscriber, while getAnswerSheetReport delivers the same type through
     * ErrorSubscriber.
     */
    void getAnswerSheet(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AnswerSheetResp>> subscriber);

    /**
     * MiniCourseListResp is a different type from the MiniCourseListPageDataResp delivered by
     * getMiniCoursePage and getRelatedVideoList. A handler written for one does not compile
     * against the other.
     */
    void getMiniCourseList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MiniCourseListResp>> subscriber);

    void getAnswerSheetSummary(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AnswerSheetResp>> subscriber);

    void getSeriesCourses(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<SeriesCoursesResp>> subscriber);

    void getAnswerSheetDetail(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AnswerSheetResp>> subscriber);

    /**
     * The raw BaseResponse gives the payload no declared type. A handler gets no compile-time
     * check on the data it reads and needs a cast to use it. collectPlayProgress,
     * setDefaultReceivingAddress, collectRemindGuide, deleteReceivingAddress,
     * deleteAllWrongQuestions and collectFreeCourse share this same raw ErrorSubscriber form.
     */
    void reportPushToken(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    /**
     * Shares MiniCourseListPageDataResp with getRelatedVideoList, and both take ErrorSubscriber,
     * so one subscriber type serves both.
     */
    void getMiniCoursePage(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MiniCourseListPageDataResp>> subscriber);

    void getRelatedVideoList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MiniCourseListPageDataResp>> subscriber);

    /**
     * Takes rx.Subscriber, while getTaskGrowthList takes ErrorSubscriber with a List of
     * TaskGrowthResp, so the two growth calls need different handler types.
     */
    void getGrowthIndex(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<GrowthIndexResp>> subscriber);


    void createAnonymousUser(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AnonymousUserResp>> subscriber);

    /**
     * IMLoginResp is a separate type from the LoginResp that login delivers.
     */
    void loginIm(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<IMLoginResp>> subscriber);

    /**
     * LoginResp also comes from LoginApi2.verifyPasswordReset and completeRegistration, but those
     * take rx.Subscriber while this takes ErrorSubscriber. Code handling every LoginResp result
     * therefore needs both subscriber forms.
     */
    void login(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<LoginResp>> subscriber);

    void collectPlayProgress(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    /**
     * The payload is a List nested inside BaseResponse, so the subscriber's type argument must
     * spell out all three levels: BaseResponse, List, then VIPMemberPriceListBean.
     */
    void getVipPriceList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<VIPMemberPriceListBean>>> subscriber);

    /**
     * Like deleteReceivingAddress, this call has an untyped raw result. editReceivingAddress
     * instead delivers a single ReceivingAddressData, and getAddressList delivers a List of that
     * same type.
     */
    void setDefaultReceivingAddress(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    /**
     * WrongQSListBean is a different type from the WrongQSListResp of getWrongQsList, which also
     * uses rx.Subscriber rather than ErrorSubscriber.
     */
    void getWrongQsBean(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<WrongQSListBean>> subscriber);


    //获取最近学习
    void getRecentLearning(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<LatelyLearningResp>> subscriber);

    /**
     * ZhenTiResp and the ZhenTiReadyResp of getZhenTiReady are distinct types, though both calls
     * take rx.Subscriber.
     */
    void getZhenTi(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiResp>> subscriber);

    void getZhenTiReady(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiReadyResp>> subscriber);

    /**
     * getMockExamQsList and getZhenTiViewPager deliver the same ZhenTiViewPagerResp type.
     */
    void getMockExamQsList(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber);

    /**
     * QuestionApi2.getActualQsAnalysis and getMockExamAnalysis also deliver ZhenTiViewPagerResp
     * through rx.Subscriber, so four calls in all share this result type.
     */
    void getZhenTiViewPager(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber);

    //专项训练
    void getPractiseLearning(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PractiseLearningResp>> subscriber);

    //能力测试
    void getTestLearning(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<TestLearningResp>> subscriber);

    /**
     * Each of the five submit...Answer calls here takes ErrorSubscriber with a raw BaseResponse,
     * so none of them hands back a typed result. Their names are submitQuickExeAnswer,
     * submitTestAnswer, submitFeatureQsAnswer, submitMockExamAnswer and submitActualQsAnswer.
     */
    void submitQuickExeAnswer(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    void collectRemindGuide(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    //获取热门搜索词
    void getHotKeywords(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<String>>> subscriber);

    //搜索题目
    void searchQuestions(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<QuestionSearchResp>> subscriber);

    //搜索课程
    void searchCourses(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseSearchResp>> subscriber);

    //提交答案
    void submitForm(long timestamp, HashMap<String, Object> params, String questionId, String answerText, int testTime, ErrorSubscriber<BaseResponse> subscriber);

    //提交答案并上传文件
    void uploadFiles(long timestamp, HashMap<String, Object> params, String questionId, String answerText, int testTime, MultipartBody.Part[] files, ErrorSubscriber<BaseResponse> subscriber);

    /**
     * AboutUsBean is delivered only by this call in the interface.
     */
    void getAboutUs(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AboutUsBean>> subscriber);

    void deleteReceivingAddress(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    void getMineData(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<MineDataResp>> subscriber);

    /**
     * The payload is a List of TaskGrowthResp. The subscriber must declare that nesting exactly,
     * since generic type arguments must match.
     */
    void getTaskGrowthList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<TaskGrowthResp>>> subscriber);


    /**
     * TestIndexResp, the TestLearningResp of getTestLearning and the TestResultResp of
     * getTestResult are three separate types. The first and third use rx.Subscriber, and
     * getTestLearning uses ErrorSubscriber.
     */
    void getTestIndex(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<TestIndexResp>> subscriber);

    /**
     * 提交测试答案
     */
    void submitTestAnswer(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    /**
     * The result type is ExamQSIndexTest, with no Resp suffix, and it is delivered through
     * rx.Subscriber.
     */
    void getExamQsIndex(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExamQSIndexTest>> subscriber);

    void submitFeatureQsAnswer(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    //请求试题数据
    void getQuestionList(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<List<QuestionResp>>> subscriber);

    void submitMockExamAnswer(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    /**
     * ExerciseTreeResp is delivered only here, through rx.Subscriber.
     */
    void getExerciseTree(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExerciseTreeResp>> subscriber);

    void submitActualQsAnswer(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    void getTestResult(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<TestResultResp>> subscriber);

    /**
     * The payload is a List of FeedBackListResp inside BaseResponse, handled through
     * ErrorSubscriber.
     */
    void getFeedbackList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<FeedBackListResp>>> subscriber);


    /**
     * Uses ErrorSubscriber, whereas getFeatureQsReportCard uses rx.Subscriber, so the
     * feature-question calls cannot share one handler class.
     */
    void getFeatureQsIndex(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<FeatureQSIndexResp>> subscriber);

    void getZhenTiReportCard(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiReportCardResp>> subscriber);

    void getWrongQuestionSecond(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<WrongQuestionSecondResp>> subscriber);

    /**
     * QuickExeQSListResp is also delivered by QuestionApi2.getQuickExeQsAnalysis, and both take
     * ErrorSubscriber, so one subscriber type serves both.
     */
    void getQuickExeQsList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<QuickExeQSListResp>> subscriber);

    void getWrongQsList(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<WrongQSListResp>> subscriber);

    void getAnswerSheetReport(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AnswerSheetResp>> subscriber);

    /**
     * Of the four calls whose names end in ReportCard, this is the only one taking
     * ErrorSubscriber. getZhenTiReportCard, getFeatureQsReportCard and getMockExamReportCard take
     * rx.Subscriber.
     */
    void getQuickExeReportCard(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<QuickExeReportCardResp>> subscriber);

    /**
     * The result is a raw BaseResponse through rx.Subscriber. setPrizeShow is the other call with
     * this pairing, while the other raw-result calls use ErrorSubscriber.
     */
    void updateAdminZone(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber);

    void getFeatureQsReportCard(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<FeatureQSReportCardResp>> subscriber);

    /**
     * PersonalFreeReport and the PersonalVIPReportResp of getPersonalVipReport are distinct types,
     * so the two report calls need separate handlers even though both use ErrorSubscriber.
     */
    void getPersonalFreeReport(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PersonalFreeReport>> subscriber);

    void getPersonalVipReport(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PersonalVIPReportResp>> subscriber);

    /**
     * The payload is the parameterized BaseResponse of Object, not the raw BaseResponse used by
     * deleteAllWrongQuestions. It also goes through rx.Subscriber rather than ErrorSubscriber.
     * Since generic type arguments must match exactly, a subscriber declared for one of these
     * delete calls does not fit the other's parameter.
     */
    void deleteWrongQuestion(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<Object>> subscriber);

    void getMockExamReportCard(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<MockExamReportCardResp>> subscriber);


    /**
     * FavoriteInfoListResp and the GetFavoriteIdBean of getFavoriteId are separate types, both
     * delivered through rx.Subscriber.
     */
    void getFavoriteList(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<FavoriteInfoListResp>> subscriber);

    void getFavoriteId(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<GetFavoriteIdBean>> subscriber);

    void deleteAllWrongQuestions(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);


    /**
     * commitExamChoose delivers ExamCommotResp, a different type from the ExamChoiceResp delivered
     * here. Both use rx.Subscriber.
     */
    void getExamChoice(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExamChoiceResp>> subscriber);


    /**
     * CourseIndexResp and the CourseIndexRespLast of getCourseIndexLast are distinct types, so the
     * two index calls cannot share a subscriber declaration.
     */
    void getCourseIndex(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseIndexResp>> subscriber);


    void getCourseIndexLast(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseIndexRespLast>> subscriber);

    void getMineCourses(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MineCourseResp>> subscriber);

    /**
     * ExamRoomDivisionResp is delivered only here, through rx.Subscriber.
     */
    void getExamRoomDivision(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExamRoomDivisionResp>> subscriber);

    void getCourseDetail(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseDetailInfoResp>> subscriber);

    void commitExamChoose(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExamCommotResp>> subscriber);

    void getLevelExplain(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<LevelExplainResp>> subscriber);

    /**
     * AliVODPlayerBean is a different type from the VideoDetailInfoResp of getVideoDetail, though
     * both calls use ErrorSubscriber.
     */
    void getVideoPlayInfo(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AliVODPlayerBean>> subscriber);

    void getVideoDetail(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<VideoDetailInfoResp>> subscriber);

    /**
     * The payload is a List of DailyTaskResp through rx.Subscriber, unlike the other List-valued
     * calls here, which all use ErrorSubscriber. Those are getVipPriceList, getTaskGrowthList,
     * getFeedbackList, getAddressList and getLogisticsList.
     */
    void getDailyTasks(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<List<DailyTaskResp>>> subscriber);

    /**
     * GenerateOrderResp and the PayResultResp of submitPayResult are separate typed results, and
     * both calls take ErrorSubscriber.
     */
    void createOrder(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<GenerateOrderResp>> subscriber);

    /**
     * Unlike createOrder and submitPayResult, this call delivers an untyped response through the
     * plain rx subscriber.
     */
    void setPrizeShow(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber);

    void submitPayResult(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PayResultResp>> subscriber);

    /**
     * The returned ReceivingAddressData is the same element type that getAddressList delivers
     * inside its List.
     */
    void editReceivingAddress(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<ReceivingAddressData>> subscriber);

    void getAddressList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<ReceivingAddressData>>> subscriber);

    /**
     * MockExamPrepareResp is delivered only here, through rx.Subscriber.
     */
    void getMockExamPrepare(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<MockExamPrepareResp>> subscriber);

    /**
     * getAppShareData, getActualQsReportCardShareData, getQuestionShareData and
     * getExamReportCardShareData all deliver AppShareDataGetResp, so the result type alone does
     * not tell which call produced it.
     */
    void getAppShareData(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber);

    void getActualQsReportCardShareData(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber);

    void getQuestionShareData(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber);

    void collectFreeCourse(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    void getExamReportCardShareData(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber);

    /**
     * The payload is a List of LogisticsListResp inside BaseResponse, delivered through
     * ErrorSubscriber.
     */
    void getLogisticsList(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<LogisticsListResp>>> subscriber);
}
