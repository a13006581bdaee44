package com.dravobex.kaola_exam_android.api2;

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

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 *
 *description: 考试相关的API接口
 */

public interface ExamApiService {

    /**
     * 模拟考试答题卡
     */
    @FormUrlEncoded
    @POST("/api/MockExam/AnswerSheet")
    Observable<BaseResponse<AnswerSheetResp>> getMockExamAnswerSheet(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 模拟考试成绩单
     */
    @FormUrlEncoded
    @POST("/api/MockExam/ReportCard20181109")
    Observable<BaseResponse<MockExamReportCardResp>> getMockExamReportCard(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取应用分享数据
     */
    @FormUrlEncoded
    @POST("/api/Share/AppShareDataGet")
    Observable<BaseResponse<AppShareDataGetResp>> getAppShareData(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取题目分享数据
     */
    @FormUrlEncoded
    @POST("/api/Share/QSShareDataGet")
    Observable<BaseResponse<AppShareDataGetResp>> getQsShareData(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取测评成绩单分享数据
     */
    @FormUrlEncoded
    @POST("/api/Share/ExamReportCardShareDataGet")
    Observable<BaseResponse<AppShareDataGetResp>> getExamReportCardShareData(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取真题成绩单分享数据
     */
    @FormUrlEncoded
    @POST("/api/Share/ActualQSReportCardShareDataGet")
    Observable<BaseResponse<AppShareDataGetResp>> getActualQsReportCardShareData(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 报名首页
     */
    @FormUrlEncoded
    @POST("/api/SignUp/FirstPage")
    Observable<BaseResponse<SignUpFirstPageResp>> getSignUpFirstPage(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 广西AS测试
     */
    @FormUrlEncoded
    @POST("/api/FeatureQS/QSList")
    Observable<BaseResponse<GuangxiASTestResp>> getFeatureQsList(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 考点树测试答题卡
     */
    @FormUrlEncoded
    @POST("/api/FeatureQS/AnswerSheet")
    Observable<BaseResponse<AnswerSheetResp>> getFeatureQsAnswerSheet(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 考点树测试成绩单
     */
    @FormUrlEncoded
    @POST("/api/FeatureQS/ReportCard2018")
    Observable<BaseResponse<FeatureQSReportCardResp>> getFeatureQsReportCard(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 仅上传意见
     */
    @FormUrlEncoded
    @POST("/api/User/UserFeedbackOnlyCon")
    Observable<BaseResponse> submitUserFeedbackOnlyContent(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 关于我们
     */
    @FormUrlEncoded
    @POST("/api/App/AboutUs")
    Observable<BaseResponse<AboutUsBean>> getAboutUs(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 等级说明
     */
    @FormUrlEncoded
    @POST("/api/Growth/LevelNewExplain")
    Observable<BaseResponse<List<TaskGrowthResp>>> getLevelNewExplain(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 提交测试答案
     */
    @FormUrlEncoded
    @POST("/api/Test/AnswerQuestion")
    Observable<BaseResponse> submitTestAnswer(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 提交考点树测试的答案
     */
    @FormUrlEncoded
    @POST("/api/FeatureQS/AnswerQuestion")
    Observable<BaseResponse> submitFeatureQsAnswer(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 提交模拟考试答案
     */
    @FormUrlEncoded
    @POST("/api/MockExam/AnswerQuestion")
    Observable<BaseResponse> submitMockExamAnswer(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 提交真题答案
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/AnswerQuestion")
    Observable<BaseResponse> submitActualQsAnswer(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取最近学习记录
     */
    @FormUrlEncoded
    @POST("/api/Mine/LearningLog2018Recently")
    Observable<BaseResponse<LatelyLearningResp>> getRecentLearningLog(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取做题记录
     */
    @FormUrlEncoded
    @POST("/api/Mine/LearningLog2018Exercise")
    Observable<BaseResponse<PractiseLearningResp>> getExerciseLearningLog(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取真题测试记录
     */
    @FormUrlEncoded
    @POST("/api/Mine/LearningLog2018ActualExam")
    Observable<BaseResponse<TestLearningResp>> getActualExamLearningLog(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取反馈历史记录
     */
    @FormUrlEncoded
    @POST("/api/Mine/FeedbackList")
    Observable<BaseResponse<List<FeedBackListResp>>> getFeedbackList(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取考点树数据
     */
    @FormUrlEncoded
    @POST("/api/FeatureQS/Index2018")
    Observable<BaseResponse<FeatureQSIndexResp>> getFeatureQsIndex(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 提交快速练习答案
     */
    @FormUrlEncoded
    @POST("/api/QuickExe/AnswerQuestion")
    Observable<BaseResponse> submitQuickExeAnswer(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取快速练习题目
     */
    @FormUrlEncoded
    @POST("/api/QuickExe/QSList")
    Observable<BaseResponse<QuickExeQSListResp>> getQuickExeQsList(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 快速练习答题卡
     */
    @FormUrlEncoded
    @POST("/api/QuickExe/AnswerSheet")
    Observable<BaseResponse<AnswerSheetResp>> getQuickExeAnswerSheet(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 快速练习成绩单
     */
    @FormUrlEncoded
    @POST("/api/QuickExe/ReportCard20181109")
    Observable<BaseResponse<QuickExeReportCardResp>> getQuickExeReportCard(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 我的页面数据
     */
    @FormUrlEncoded
    @POST("/api/User/Mine")
    Observable<BaseResponse<MineDataResp>> getMineData(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 意见反馈
     */
    @Multipart
    @POST("/api/User/Feedback")
    Observable<BaseResponse> submitFeedback(@HeaderMap HashMap<String, Object> headers, @PartMap HashMap<String, RequestBody> map,
                                     @Part MultipartBody.Part[] files);

    /**
     * vip会员价格列表数据
     */
    @FormUrlEncoded
    @POST("/api/PersonalReport/VIPReportPriceList")
    Observable<BaseResponse<List<VIPMemberPriceListBean>>> getVipReportPriceList(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取IM聊天系统信息
     */
    @FormUrlEncoded
    @POST("/api/User/IMLogInfoGet")
    Observable<BaseResponse<IMLoginResp>> getImLoginInfo(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 提醒引导采集
     */
    @FormUrlEncoded
    @POST("/api/Exercise/RemindGuideCollect")
    Observable<BaseResponse> collectRemindGuide(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取热搜关键词
     */
    @FormUrlEncoded
    @POST("/api/Search/HotKeyword")
    Observable<BaseResponse<List<String>>> getHotKeywords(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 搜索题目
     */
    @FormUrlEncoded
    @POST("/api/Search/QuestionSearch")
    Observable<BaseResponse<QuestionSearchResp>> searchQuestions(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 搜索课程
     */
    @FormUrlEncoded
    @POST("/api/Search/CourseSearch")
    Observable<BaseResponse<CourseSearchResp>> searchCourses(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取错题列表
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQSList")
    Observable<BaseResponse<WrongQSListBean>> getWrongQsList(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 删除全部错题
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQSDeleteAll")
    Observable<BaseResponse> deleteAllWrongQs(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取课程首页数据
     */
    @FormUrlEncoded
    @POST("/api/Course/Index")
    Observable<BaseResponse<CourseIndexResp>> getCourseIndex(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取最新课程首页数据
     */
    @FormUrlEncoded
    @POST("/api/Course/Index2019Last")
    Observable<BaseResponse<CourseIndexRespLast>> getCourseIndexLast(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取课程详情
     */
    @FormUrlEncoded
    @POST("/api/Course/CourseDetailInfo")
    Observable<BaseResponse<CourseDetailInfoResp>> getCourseDetailInfo(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 采集播放进度
     */
    @FormUrlEncoded
    @POST("/api/Course/PlayProgressCollect")
    Observable<BaseResponse> collectPlayProgress(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 阿里云视频播放
     */
    @FormUrlEncoded
    @POST("/api/Course/AliVODPlayer")
    Observable<BaseResponse<AliVODPlayerBean>> getAliVodPlayer(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取生成订单数据
     */
    @FormUrlEncoded
    @POST("/api/Course/GenerateOrder")
    Observable<BaseResponse<GenerateOrderResp>> generateOrder(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取我的收货地址列表
     */
    @FormUrlEncoded
    @POST("/api/User/ReceivingAddressMag")
    Observable<BaseResponse<List<ReceivingAddressData>>> getReceivingAddresses(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取我的课程
     */
    @FormUrlEncoded
    @POST("/api/Course/MineCourse20181109")
    Observable<BaseResponse<MineCourseResp>> getMineCourses(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 提交支付结果
     */
    @FormUrlEncoded
    @POST("/api/Course/PayResultSubmit")
    Observable<BaseResponse<PayResultResp>> submitPayResult(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 编辑收货地址
     */
    @FormUrlEncoded
    @POST("/api/User/RecAddressEdit")
    Observable<BaseResponse<ReceivingAddressData>> editReceivingAddress(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 设置默认收货地址
     */
    @FormUrlEncoded
    @POST("/api/User/RecAddressSetDefault")
    Observable<BaseResponse> setDefaultReceivingAddress(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("/api/User/RecAddressDelete")
    Observable<BaseResponse> deleteReceivingAddress(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取物流列表
     */
    @FormUrlEncoded
    @POST("/api/User/LogisticsList")
    Observable<BaseResponse<List<LogisticsListResp>>> getLogisticsList(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 推送Token采集
     */
    @FormUrlEncoded
    @POST("/api/User/PushTokenCollect")
    Observable<BaseResponse> collectPushToken(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取视频详情
     */
    @FormUrlEncoded
    @POST("/api/Course/MiniVideoDetailInfo")
    Observable<BaseResponse<VideoDetailInfoResp>> getMiniVideoDetailInfo(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取免费个人报告
     */
    @FormUrlEncoded
    @POST("/api/PersonalReport/FreeReport")
    Observable<BaseResponse<PersonalFreeReport>> getFreeReport(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取Vip个人报告
     */
    @FormUrlEncoded
    @POST("/api/PersonalReport/VIPReport")
    Observable<BaseResponse<PersonalVIPReportResp>> getVipReport(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取小课程列表
     */
    @FormUrlEncoded
    @POST("/api/Course/MiniCourseList")
    Observable<BaseResponse<MiniCourseListResp>> getMiniCourseList(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取系列课程
     */
    @FormUrlEncoded
    @POST("/api/Course/CourseList")
    Observable<BaseResponse<SeriesCoursesResp>> getCourseList(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 分页获取小课程列表
     */
    @FormUrlEncoded
    @POST("/api/Course/MiniCourseListPagingData")
    Observable<BaseResponse<MiniCourseListPageDataResp>> getMiniCourseListPage(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取相关视频
     */
    @FormUrlEncoded
    @POST("/api/Course/RelatedVideoList")
    Observable<BaseResponse<MiniCourseListPageDataResp>> getRelatedVideoList(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 免费课程收藏请求
     */
    @FormUrlEncoded
    @POST("/api/Course/FreeCourseCollection")
    Observable<BaseResponse> collectFreeCourse(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取匿名用户
     */
    @FormUrlEncoded
    @POST("/api/User/AnonymousUserGet")
    Observable<BaseResponse<AnonymousUserResp>> getAnonymousUser(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 账号登录
     */
    @FormUrlEncoded
    @POST("/api/User/Login")
    Observable<BaseResponse<LoginResp>> login(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取真题测试首页
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/TestPage")
    Observable<BaseResponse<TestIndexResp>> getActualQsTestPage(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取考试题目
     */
    @FormUrlEncoded
    @POST("/api/Exercise/ExamQS20190523")
    Observable<BaseResponse<ExamQSIndexTest>> getExamQs(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取测试题的题目
     */
    @FormUrlEncoded
    @POST("/api/Test/ExamQuestionGet")
    Observable<BaseResponse<List<QuestionResp>>> getExamQuestions(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取层级测试知识点
     */
    @FormUrlEncoded
    @POST("/api/Exercise/Checkpoint")
    Observable<BaseResponse<ExerciseTreeResp>> getCheckpoint(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取试题交卷结果
     */
    @FormUrlEncoded
    @POST("/api/Test/TestResult20181109")
    Observable<BaseResponse<TestResultResp>> getTestResult(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取真题测试响应数据
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/List")
    Observable<BaseResponse<ZhenTiResp>> getActualQsList(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取答题介绍
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/AnswerExplain")
    Observable<BaseResponse<ZhenTiReadyResp>> getActualQsAnswerExplain(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取真题题目列表
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/QSList")
    Observable<BaseResponse<ZhenTiViewPagerResp>> getActualQsViewPagerList(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取答题卡
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/AnswerSheet")
    Observable<BaseResponse<AnswerSheetResp>> getActualQsAnswerSheet(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取测试结果
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/ReportCard20181109")
    Observable<BaseResponse<ZhenTiReportCardResp>> getActualQsReportCard(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取错题数据
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQS2018")
    Observable<BaseResponse<WrongQuestionSecondResp>> getWrongQuestionSecond(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取三级错题列表
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQS3rd")
    Observable<BaseResponse<WrongQSListResp>> getWrongQsThirdList(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 删除错题
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQSDelete")
    Observable<BaseResponse<Object>> deleteWrongQs(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取收藏列表
     */
    @FormUrlEncoded
    @POST("/api/Mine/FavoriteList")
    Observable<BaseResponse<FavoriteInfoListResp>> getFavoriteList(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获得收藏Id
     */
    @FormUrlEncoded
    @POST("/api/Mine/Favorite")
    Observable<BaseResponse<GetFavoriteIdBean>> getFavoriteId(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 重新选择考级结果
     */
    @FormUrlEncoded
    @POST("/api/Mine/ExamChooseResult")
    Observable<BaseResponse<ExamChoiceResp>> getExamChooseResult(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 考级列表
     */
    @FormUrlEncoded
    @POST("/api/Mine/ExamChoose20180903")
    Observable<BaseResponse<ExamCommotResp>> getExamChoose(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 管理者专区更新
     */
    @FormUrlEncoded
    @POST("/api/Mine/AdminZoneUpdate")
    Observable<BaseResponse> updateAdminZone(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取等级界面数据
     */
    @FormUrlEncoded
    @POST("/api/Growth/Index")
    Observable<BaseResponse<GrowthIndexResp>> getGrowthIndex(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取等级说明
     */
    @FormUrlEncoded
    @POST("/api/Growth/LevelExplain")
    Observable<BaseResponse<LevelExplainResp>> getLevelExplain(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取每日任务的数据
     */
    @FormUrlEncoded
    @POST("/api/DailyTask/List")
    Observable<BaseResponse<List<DailyTaskResp>>> getDailyTaskList(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 设置奖品展示
     */
    @FormUrlEncoded
    @POST("/api/DailyTask/PrizeShowSet")
    Observable<BaseResponse> setPrizeShow(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 模拟考试信息预览
     */
    @FormUrlEncoded
    @POST("/api/MockExam/Prepare")
    Observable<BaseResponse<MockExamPrepareResp>> getMockExamPrepare(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取考场分配信息
     */
    @FormUrlEncoded
    @POST("/api/MockExam/ExamRoomDivision")
    Observable<BaseResponse<ExamRoomDivisionResp>> getExamRoomDivision(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

    /**
     * 获取考试全部题目串
     */
    @FormUrlEncoded
    @POST("/api/MockExam/QSList")
    Observable<BaseResponse<ZhenTiViewPagerResp>> getMockExamQsList(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> map);

}
