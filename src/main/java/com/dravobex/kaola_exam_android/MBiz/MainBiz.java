/*
 * Declares the request operations for the exam and course screens. Every method takes a long
 * timestamp, a HashMap<String, Object> of parameters and a subscriber that receives a BaseResponse
 * typed by the expected payload. Because each method returns void, a caller gets its result only
 * through the subscriber it passes. Some methods require the project's BaseSubscriber, while
 * others accept any RxJava 1 rx.Subscriber. Operations that carry no payload use the raw
 * BaseResponse type. The interface holds no state and fixes no call order, and it sets no keys for
 * the params map, so the implementation decides which entries each call needs.
 */
package com.dravobex.kaola_exam_android.MBiz;

import com.dravobex.kaola_exam_android.MService.BaseSubscriber;
import com.dravobex.kaola_exam_android.bean.AboutUsBean;
import com.dravobex.kaola_exam_android.bean.AliVODPlayerBean;
import com.dravobex.kaola_exam_android.bean.AnswerSheetResp;
import com.dravobex.kaola_exam_android.bean.AppCoreDataResp;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.AppVersionBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.CourseDetailInfoResp;
import com.dravobex.kaola_exam_android.bean.CourseIndexResp;
import com.dravobex.kaola_exam_android.bean.CourseIndexResp2;
import com.dravobex.kaola_exam_android.bean.DailyTaskResp;
import com.dravobex.kaola_exam_android.bean.ExamChoiceResp;
import com.dravobex.kaola_exam_android.bean.ExamCommotResp;
import com.dravobex.kaola_exam_android.bean.PractiseResp;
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
import com.dravobex.kaola_exam_android.bean.LatelyLearningResp;
import com.dravobex.kaola_exam_android.bean.LearningLogResp;
import com.dravobex.kaola_exam_android.bean.LevelExplainResp;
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
import com.dravobex.kaola_exam_android.bean.QuickExeQSListResp;
import com.dravobex.kaola_exam_android.bean.QuickExeReportCardResp;
import com.dravobex.kaola_exam_android.bean.ReceivingAddressData;
import com.dravobex.kaola_exam_android.bean.SeriesCoursesResp;
import com.dravobex.kaola_exam_android.bean.SignUpFirstPageResp;
import com.dravobex.kaola_exam_android.bean.TaskGrowthResp;
import com.dravobex.kaola_exam_android.bean.TestIndexResp;
import com.dravobex.kaola_exam_android.bean.TestLearningResp;
import com.dravobex.kaola_exam_android.bean.TestResultResp;
import com.dravobex.kaola_exam_android.bean.VideoDetailInfoResp;
import com.dravobex.kaola_exam_android.bean.WrongQS1stResp;
import com.dravobex.kaola_exam_android.bean.WrongQSListBean;
import com.dravobex.kaola_exam_android.bean.WrongQSListResp;
import com.dravobex.kaola_exam_android.bean.WrongQuestionSecondResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiReadyResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiReportCardResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Subscriber;

/**
 * Every method here is abstract, so a concrete class must implement all of them. The section
 * banner comments only group methods for readers and have no effect on compilation or dispatch.
 */
public interface MainBiz {

    /**
     * The callback parameter is typed BaseSubscriber. A reference declared only as rx.Subscriber
     * will not compile here, even though many methods below accept that wider type.
     */
    void checkUpdata(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<AppVersionBean>> responseCallback);

    /**
     * The payload is AppCoreDataResp inside BaseResponse. Any key the implementation needs must
     * already be in params, because no other argument carries request data.
     */
    void getAppCoreData(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<AppCoreDataResp>> responseCallback);

    // 分享数据获取
    void getAppShareDataGet(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> onResult);

    /**
     * This method uses the same subscriber type, Subscriber<BaseResponse<AppShareDataGetResp>>, as
     * getAppShareDataGet and the two report-card share methods. One handler class can therefore
     * serve all four.
     */
    void getQSShareDataGet(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> onResult);


    // ########## 考试选择确认模块
    void commitExamChoose(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse> callback);

    // ########## 考试选择页面模块
    void getExamChooseResult(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExamChoiceResp>> OnResult);


    // ########## 考试报名模块
    void getSignUpFirstPage(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<SignUpFirstPageResp>> onResult);

    /**
     * The payload type is GenerateOrderResp, unlike the PayResultResp of commitPayResult. A single
     * BaseSubscriber instance cannot be typed for both calls.
     */
    void getCourseGenerateOrder(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<GenerateOrderResp>> responseCallback);

    /**
     * The result arrives as PayResultResp through a BaseSubscriber. A plain rx.Subscriber cannot
     * be passed here.
     */
    void commitPayResult(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<PayResultResp>> responseCallback);


    // ########## 课程模块
    void getCourseIndexData(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<CourseIndexResp>> responseCallback);
    /**
     * The argument list matches getCourseIndexData, but the payload is CourseIndexResp2. A
     * subscriber typed for one of the two methods will not compile for the other.
     */
    void getCourseIndexData2(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<CourseIndexResp2>> responseCallback);
    /**
     * The payload is MineCourseResp. As with the other course methods, selection criteria such as
     * paging or filters can only travel in params.
     */
    void getMineCourseList(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<MineCourseResp>> responseCallback);
    /**
     * The payload is CourseDetailInfoResp. Which course is meant can only be given through the
     * params map.
     */
    void getCourseDetailInfo(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<CourseDetailInfoResp>> responseCallback);
    /**
     * The payload is SeriesCoursesResp, delivered to a BaseSubscriber.
     */
    void getSeriesCoursesData(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<SeriesCoursesResp>> responseCallback);


    // ########## 迷你课模块
    void getMiniCourseList(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<MiniCourseListResp>> responseCallback);



    // ########## 视频详情页模块
    void getVideoDetailInfo(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<VideoDetailInfoResp>> responseCallback);
    /**
     * The payload is AliVODPlayerBean, which sets this method apart from getVideoDetailInfo even
     * though both take the same kinds of arguments.
     */
    void getAliVODPlayerInfo(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<AliVODPlayerBean>> responseCallback);
    /**
     * Both this method and getMiniCourseListPagingData deliver MiniCourseListPageDataResp, so one
     * subscriber type handles related-video results and paged mini-course results.
     */
    void getRelatedVideoListData(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<MiniCourseListPageDataResp>> responseCallback);
    /**
     * The shared page type means the caller must track which request a result belongs to, because
     * the payload type does not tell the two apart.
     */
    void getMiniCourseListPagingData(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<MiniCourseListPageDataResp>> responseCallback);


    // ########## 生长模块
    void getGrowthIndex(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<GrowthIndexResp>> OnResult);

    /**
     * The payload is LatelyLearningResp. This growth-section method needs a BaseSubscriber, while
     * its neighbours accept a plain rx.Subscriber.
     */
    void getLatelyLearningLog(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<LatelyLearningResp>> responseCallback);
    /**
     * The raw BaseResponse gives no typed payload, so the caller can inspect only what
     * BaseResponse itself exposes.
     */
    void commitPrizeShowSet(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse> onResult);
    /**
     * The payload is LevelExplainResp, delivered to any rx.Subscriber.
     */
    void getLevelExplain(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<LevelExplainResp>> onResult);
    //      生长记录页
    void getLearningLog(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<LearningLogResp>> onResult);
    /**
     * The payload is a List<TaskGrowthResp> rather than a single object, so handlers should be
     * ready for a list of any length, including an empty one.
     */
    void getTaskGrowthData(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<List<TaskGrowthResp>>> responseCallback);

    /**
     * The payload is PractiseLearningResp, delivered to a BaseSubscriber.
     */
    void getPractiseLearningLog(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<PractiseLearningResp>> responseCallback);
    /**
     * The method name starts with a doubled "getget". Renaming it means changing every
     * implementing class and every caller together.
     */
    void getgetTestDataLearningLog(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<TestLearningResp>> responseCallback);


    // ########## 每日任务模块
    void getDailyTaskList(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<List<DailyTaskResp>>> onResult);

    // ########## 考试模块
    void getTestIndexData(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<TestIndexResp>> onResult);
    /**
     * This method shares TestIndexResp with getTestIndexData, so the same handler type can process
     * both results.
     */
    void getIndex4MockExamStatus(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<TestIndexResp>> onResult);

    /**
     * The payload is a List<PractiseResp>, wrapped directly in BaseResponse.
     */
    void getPractiseIndex(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<List<PractiseResp>>> onResult);
    /**
     * The payload is ExamRoomDivisionResp, delivered to a plain rx.Subscriber.
     */
    void getExamRoomDivision(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExamRoomDivisionResp>> onResult);


    // ########## 练习模块
    void getExerciseTree(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExerciseTreeResp>> onResult);

    /**
     * The payload is a List<QuestionResp>. The same QuestionResp type is delivered singly by
     * getWrongQSInfoGetById.
     */
    void getExerciseTestList(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<List<QuestionResp>>> onResult);

    /**
     * The raw BaseResponse means no payload is typed. The answers being submitted can only travel
     * in params.
     */
    void commitExerciseTestAnswer(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse> responseCallback);


    // ########## 考试题目模块
    // 考试题目
    void getZhenTiData(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiResp>> onResult);

    // 考试题目准备
    void getZhenTiReady(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiReadyResp>> onResult);

    // 获取试题列表
    void getActualQSList(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiViewPagerResp>> onResult);

    // 考试卷子模块答题卡
    void getAnswerSheet(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<AnswerSheetResp>> onResult);

    // 考试提交答案
    void commitZhenTiTestAnswer(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse> responseCallback);

    /**
     * The callback is a plain rx.Subscriber receiving a raw BaseResponse, so no typed data comes
     * back.
     */
    void sendPracticeCreate(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse> onResult);
    // 考试分享数据获取
    void getExamReportCardShareDataGet(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> onResult);
    /**
     * The subscriber type matches the other share-data methods, so one handler can be reused
     * across them.
     */
    void getActualQSReportCardShareDataGet(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> onResult);

    // ########## 考试题目模块的报告卡
    void getZhenTiReportCard(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiReportCardResp>> onResult);



    // ########## 模拟考试模块
    void getMockExamPrepare(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<MockExamPrepareResp>> onResult);

    // 模拟考试获取试题列表
    void getMockExamQSList(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiViewPagerResp>> onResult);

    // 模拟考试卷子模块答题卡
    void getMockExamAnswerSheet(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<AnswerSheetResp>> onResult);


    // ########## 模拟考试模块的报告卡
    void getMockExamReportCard(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<MockExamReportCardResp>> onResult);

    // ########## 模拟考试提交答案
    void commitMockExamTestAnswer(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse> responseCallback);


    // ########## 速成模块
    void getQuickExeQSList(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<QuickExeQSListResp>> responseCallback);

    /**
     * The answers travel in params, and the reply is a raw BaseResponse with no typed payload.
     */
    void commitSpeedTrainingAnswer(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse> responseCallback);

    /**
     * The payload is QuickExeReportCardResp, delivered to a BaseSubscriber.
     */
    void getQuickExeReportCard(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<QuickExeReportCardResp>> responseCallback);


    // ########## 速成模块答题卡
    void getQuickExeAnswerSheet(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<AnswerSheetResp>> responseCallback);


    // ########## 考试题目广西模块
    // 考试广西卷子模块答题卡
    void getFeatureQSAnswerSheet(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<AnswerSheetResp>> onResult);

    // 获取试题列表
    void getFeatureQSList(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<GuangxiASTestResp>> onResult);

    // 考试广西提交答案
    void commitFeatureQSAnswer(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse> responseCallback);


    // ########## 考试题目广西模块的报告卡
    void getFeatureQSReportCard(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<FeatureQSReportCardResp>> onResult);


    // ########## 考试题目广西模块的首页
    void getFeatureQSIndex(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<FeatureQSIndexResp>> responseCallback);


    // ########## 错题模块 - 收藏的答案
    // 收藏
    void setFavorite(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<GetFavoriteIdBean>> onResult);
    // 收藏列表
    void getMyCollectList(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<FavoriteInfoListResp>> onResult);
    // ########## 错题模块 - 答题确认
    void commitWrongQSAnswerQuestion(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse> responseCallback);


    // ########## 错题模块
    void getWrongQS2018List(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<WrongQSListBean>> responseCallback);

    /**
     * No argument besides params identifies what to delete, so the target must be supplied there.
     * The reply is an untyped BaseResponse.
     */
    void DeleteWrongQS2018(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse> responseCallback);

    // 错题练习 第一题
    void getFirstWrongQuestion(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<WrongQS1stResp>> onResult);
    /**
     * The payload is WrongQuestionSecondResp, a different type from WrongQS1stResp of
     * getFirstWrongQuestion.
     */
    void getWrongQuestionSecond(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<WrongQuestionSecondResp>> onResult);

    // 错题列表删除全部
    void deleteAllWrong(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse> responseCallback);

    // 列表删除单个
    void deleteItemById(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<Object>> onResult);

    // 错题列表 - 获取制定错题题目
    void getWrongQSInfoGetById(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<QuestionResp>> responseCallback);

    /**
     * The payload is WrongQSListResp, which is not the WrongQSListBean that getWrongQS2018List
     * delivers.
     */
    void getWrongQS3rd(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<WrongQSListResp>> onResult);


    // ########## 我的模块 - 个人评估模块
    void getPersonalFreeReport(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<PersonalFreeReport>> responseCallback);

    // VIP － 专属报告
    void getPersonalVIPReport(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<PersonalVIPReportResp>> responseCallback);

    // VIP 校园报告
    void getSchoolReportResult(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<TestResultResp>> onResult);


    // ########## 我的模块 - 我的模块首页
    void getMineData(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<MineDataResp>> responseCallback);

    // ########## 我的模块 - 反馈列表
    void getMyFeedBackList(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<List<FeedBackListResp>>> responseCallback);

    // 我要反馈
    void commitFeekBack(long timeStamp, HashMap<String, Object> params, String name, String phoneNum, int linkType, BaseSubscriber<BaseResponse> responseCallback);
    /**
     * This overload adds an OkHttp MultipartBody.Part array after linkType. Java picks between the
     * two commitFeekBack methods by argument count. Name, phone number and linkType are passed as
     * separate arguments rather than inside params.
     */
    void commitFeekBack(long timeStamp, HashMap<String, Object> params, String name, String phoneNum, int linkType, MultipartBody.Part[] multipartBody, BaseSubscriber<BaseResponse> responseCallback);

    // ########## 我的模块 - 关于我们
    void getAboutUsData(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<AboutUsBean>> responseCallback);


    // ########## 我的模块 我的问题对应的物流接口
    void getLogisticsListData(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<List<LogisticsListResp>>> responseCallback);

    // ########## 我的模块 我的地址管理
    void getReceivingAddressMag(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<List<ReceivingAddressData>>> responseCallback);

    // ########## 我的模块 我的地址管理 设置默认收货地址
    void putRecAddressSetDefault(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse> responseCallback);

    // 新建地址
    void commitNewAddress(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<ReceivingAddressData>> responseCallback);

    // 删除地址
    void putRecAddressDelete(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse> responseCallback);



    /**
     * From here on too, the leading long is the request timestamp, as in the methods above.
     */
    void commitPlayProgress(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse> responseCallback);

    // ########## 推送
    void commitPushIDCollect(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse> responseCallback);

    /**
     * NetCommerBiz declares the same signature. A class implementing both interfaces satisfies
     * both with a single method.
     */
    void adminZoneUpdate(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse> responseCallback);

}
