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
 * through the subscriber passed last, wrapped in BaseResponse. The long id comes first, then a map
 * of request parameters, in every method. Methods typed with ErrorSubscriber and methods typed
 * with the rx i subscriber are not interchangeable, so a caller must pass the exact subscriber
 * type declared here.
 */
public interface ExamApi {

    void getSignUpFirstPage(long id, HashMap<String, Object> params, Subscriber<BaseResponse<SignUpFirstPageResp>> subscriber);

    void getGuangxiAsTest(long id, HashMap<String, Object> params, Subscriber<BaseResponse<GuangxiASTestResp>> subscriber);

    /**
     * getAnswerSheet, getAnswerSheetSummary and getAnswerSheetDetail all deliver AnswerSheetResp
     * through the rx i subscriber, while getAnswerSheetReport delivers the same type through
     * ErrorSubscriber.
     */
    void getAnswerSheet(long id, HashMap<String, Object> params, Subscriber<BaseResponse<AnswerSheetResp>> subscriber);

    void getMiniCourseList(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MiniCourseListResp>> subscriber);

    void getAnswerSheetSummary(long id, HashMap<String, Object> params, Subscriber<BaseResponse<AnswerSheetResp>> subscriber);

    void getSeriesCourses(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<SeriesCoursesResp>> subscriber);

    void getAnswerSheetDetail(long id, HashMap<String, Object> params, Subscriber<BaseResponse<AnswerSheetResp>> subscriber);

    void reportPushToken(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    void getMiniCoursePage(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MiniCourseListPageDataResp>> subscriber);

    void getRelatedVideoList(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MiniCourseListPageDataResp>> subscriber);

    void getGrowthIndex(long id, HashMap<String, Object> params, Subscriber<BaseResponse<GrowthIndexResp>> subscriber);


    void createAnonymousUser(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AnonymousUserResp>> subscriber);

    void loginIm(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<IMLoginResp>> subscriber);

    void login(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<LoginResp>> subscriber);

    void collectPlayProgress(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    /**
     * The payload is a list of price entries and may hold any number of items, including none.
     * Callers should not assume a single price.
     */
    void getVipPriceList(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<VIPMemberPriceListBean>>> subscriber);

    void setDefaultReceivingAddress(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    void getWrongQsBean(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<WrongQSListBean>> subscriber);


    //获取最近学习
    void getRecentLearning(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<LatelyLearningResp>> subscriber);

    void getZhenTi(long id, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiResp>> subscriber);

    void getZhenTiReady(long id, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiReadyResp>> subscriber);

    /**
     * getMockExamQsList and getZhenTiViewPager deliver the same ZhenTiViewPagerResp type.
     */
    void getMockExamQsList(long id, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber);

    void getZhenTiViewPager(long id, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber);

    //专项训练
    void getPractiseLearning(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PractiseLearningResp>> subscriber);

    //能力测试
    void getTestLearning(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<TestLearningResp>> subscriber);

    void submitQuickExeAnswer(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    /**
     * The subscriber receives a BaseResponse with no payload type, so only the response's own
     * fields are available and no typed data comes back.
     */
    void collectRemindGuide(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    //获取热门搜索词
    void getHotKeywords(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<String>>> subscriber);

    //搜索题目
    void searchQuestions(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<QuestionSearchResp>> subscriber);

    //搜索课程
    void searchCourses(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseSearchResp>> subscriber);

    //提交答案
    void submitForm(long id, HashMap<String, Object> params, String questionId, String answerText, int testTime, ErrorSubscriber<BaseResponse> subscriber);

    //提交答案并上传文件
    void uploadFiles(long id, HashMap<String, Object> params, String questionId, String answerText, int testTime, MultipartBody.Part[] files, ErrorSubscriber<BaseResponse> subscriber);

    void getAboutUs(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AboutUsBean>> subscriber);

    void deleteReceivingAddress(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    void getMineData(long id, HashMap<String, Object> params, Subscriber<BaseResponse<MineDataResp>> subscriber);

    void getTaskGrowthList(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<TaskGrowthResp>>> subscriber);


    void getTestIndex(long id, HashMap<String, Object> params, Subscriber<BaseResponse<TestIndexResp>> subscriber);

    /**
     * 提交测试答案
     */
    void submitTestAnswer(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    void getExamQsIndex(long id, HashMap<String, Object> params, Subscriber<BaseResponse<ExamQSIndexTest>> subscriber);

    void submitFeatureQsAnswer(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    //请求试题数据
    void getQuestionList(long id, HashMap<String, Object> params, Subscriber<BaseResponse<List<QuestionResp>>> subscriber);

    void submitMockExamAnswer(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    void getExerciseTree(long id, HashMap<String, Object> params, Subscriber<BaseResponse<ExerciseTreeResp>> subscriber);

    void submitActualQsAnswer(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    void getTestResult(long id, HashMap<String, Object> params, Subscriber<BaseResponse<TestResultResp>> subscriber);

    void getFeedbackList(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<FeedBackListResp>>> subscriber);


    void getFeatureQsIndex(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<FeatureQSIndexResp>> subscriber);

    void getZhenTiReportCard(long id, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiReportCardResp>> subscriber);

    void getWrongQuestionSecond(long id, HashMap<String, Object> params, Subscriber<BaseResponse<WrongQuestionSecondResp>> subscriber);

    void getQuickExeQsList(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<QuickExeQSListResp>> subscriber);

    void getWrongQsList(long id, HashMap<String, Object> params, Subscriber<BaseResponse<WrongQSListResp>> subscriber);

    void getAnswerSheetReport(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AnswerSheetResp>> subscriber);

    void getQuickExeReportCard(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<QuickExeReportCardResp>> subscriber);

    /**
     * The response carries no typed payload and is delivered through the plain rx subscriber, not
     * ErrorSubscriber.
     */
    void updateAdminZone(long id, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber);

    void getFeatureQsReportCard(long id, HashMap<String, Object> params, Subscriber<BaseResponse<FeatureQSReportCardResp>> subscriber);

    void getPersonalFreeReport(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PersonalFreeReport>> subscriber);

    void getPersonalVipReport(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PersonalVIPReportResp>> subscriber);

    /**
     * The payload is typed only as Object, so the caller must cast or convert the body itself.
     */
    void deleteWrongQuestion(long id, HashMap<String, Object> params, Subscriber<BaseResponse<Object>> subscriber);

    void getMockExamReportCard(long id, HashMap<String, Object> params, Subscriber<BaseResponse<MockExamReportCardResp>> subscriber);


    void getFavoriteList(long id, HashMap<String, Object> params, Subscriber<BaseResponse<FavoriteInfoListResp>> subscriber);

    void getFavoriteId(long id, HashMap<String, Object> params, Subscriber<BaseResponse<GetFavoriteIdBean>> subscriber);

    void deleteAllWrongQuestions(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);


    void getExamChoice(long id, HashMap<String, Object> params, Subscriber<BaseResponse<ExamChoiceResp>> subscriber);


    void getCourseIndex(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseIndexResp>> subscriber);


    /**
     * This returns CourseIndexRespLast, a different type from getCourseIndex, so the two results
     * cannot be swapped.
     */
    void getCourseIndexLast(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseIndexRespLast>> subscriber);

    void getMineCourses(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<MineCourseResp>> subscriber);

    void getExamRoomDivision(long id, HashMap<String, Object> params, Subscriber<BaseResponse<ExamRoomDivisionResp>> subscriber);

    void getCourseDetail(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<CourseDetailInfoResp>> subscriber);

    void commitExamChoose(long id, HashMap<String, Object> params, Subscriber<BaseResponse<ExamCommotResp>> subscriber);

    void getLevelExplain(long id, HashMap<String, Object> params, Subscriber<BaseResponse<LevelExplainResp>> subscriber);

    void getVideoPlayInfo(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AliVODPlayerBean>> subscriber);

    void getVideoDetail(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<VideoDetailInfoResp>> subscriber);

    void getDailyTasks(long id, HashMap<String, Object> params, Subscriber<BaseResponse<List<DailyTaskResp>>> subscriber);

    void createOrder(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<GenerateOrderResp>> subscriber);

    /**
     * Unlike createOrder and submitPayResult, this call delivers an untyped response through the
     * plain rx subscriber.
     */
    void setPrizeShow(long id, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber);

    void submitPayResult(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<PayResultResp>> subscriber);

    /**
     * This returns one ReceivingAddressData, whereas getAddressList returns a List of the same
     * type. The two are not interchangeable at the call site.
     */
    void editReceivingAddress(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<ReceivingAddressData>> subscriber);

    void getAddressList(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<ReceivingAddressData>>> subscriber);

    void getMockExamPrepare(long id, HashMap<String, Object> params, Subscriber<BaseResponse<MockExamPrepareResp>> subscriber);

    /**
     * getAppShareData, getActualQsReportCardShareData, getQuestionShareData and
     * getExamReportCardShareData all deliver AppShareDataGetResp, so the result type alone does
     * not tell which call produced it.
     */
    void getAppShareData(long id, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber);

    void getActualQsReportCardShareData(long id, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber);

    void getQuestionShareData(long id, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber);

    void collectFreeCourse(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber);

    void getExamReportCardShareData(long id, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber);

    void getLogisticsList(long id, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<LogisticsListResp>>> subscriber);
}
