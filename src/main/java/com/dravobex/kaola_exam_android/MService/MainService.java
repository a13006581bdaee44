/*
 * Declares the app's HTTP API as a Retrofit service, so Retrofit builds the implementation at
 * runtime and each method maps to one POST endpoint. Nearly every call sends a header map plus
 * form-encoded fields, and gets back an RxJava 1 Observable wrapping a BaseResponse, typed with
 * the expected payload where one exists. The one multipart method uploads feedback text parts
 * along with file parts. Each path starts with "/", so Retrofit resolves it against the host of
 * the base URL and drops any path the base URL carries. Callers supply the same kind of header map
 * to every method.
 */
package com.dravobex.kaola_exam_android.MService;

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
 * Retrofit turns each header and field map entry into a header or form field using the value's
 * toString, and throws if the map itself, any key or any value is null. An empty field map is
 * allowed and sends an empty form body. Overloads share a name here, as with the two
 * commitFeekBack methods, and Retrofit tells them apart only by their parameters and annotations.
 * Endpoints typed as bare BaseResponse carry no payload type, so callers must not expect a typed
 * data field from them.
 */
public interface MainService {
    /**
     * 收集用户的push_token
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/User/PushTokenCollect")
    public Observable<BaseResponse> commitPushIDCollect(@HeaderMap HashMap<String, Object> headers,
                                                     @FieldMap HashMap<String, Object> params);
    /**
     * 收集视频播放记录 Course/PlayProgressCollect
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Course/PlayProgressCollect")
    public Observable<BaseResponse> commitPlayProgress(@HeaderMap HashMap<String, Object> headers,
                                                     @FieldMap HashMap<String, Object> params);

    /**
     * 考试偏好设置接口
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/ExamChoose20180903")
    public Observable<BaseResponse<ExamCommotResp>> commitExamChoose(@HeaderMap HashMap<String, Object> headers,
                                                                     @FieldMap HashMap<String, Object> params);

    /**
     * 获取每日任务列表
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/DailyTask/List")
    public Observable<BaseResponse<List<DailyTaskResp>>> getDailyTaskList(@HeaderMap HashMap<String, Object> headers,
                                                                        @FieldMap HashMap<String, Object> params);

    /**
     * 奖励展示偏好设置
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/DailyTask/PrizeShowSet")
    public Observable<BaseResponse> commitPrizeShowSet(@HeaderMap HashMap<String, Object> headers,
                                                                        @FieldMap HashMap<String, Object> params);



    /**
     * 获取全天候卡二级标签树形结构
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Exercise/Checkpoint")
    Observable<BaseResponse<ExerciseTreeResp>> getExerciseTree(@HeaderMap HashMap<String, Object> headers,
                                                               @FieldMap HashMap<String, Object> params);


    /**
     * 全天候卡二级标签树形提分报告
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/PersonalReport/FreeReport")
    public Observable<BaseResponse<PersonalFreeReport>> getPersonalFreeReport(@HeaderMap HashMap<String, Object> headers,
                                                                              @FieldMap HashMap<String, Object> params);

    /**
     *  特训预加载
     * @param headers 应用码 移动设备码 tokenID
     */
    @FormUrlEncoded
    @POST("/api/Exercise/ExamQS20181016")
    public Observable<BaseResponse<List<PractiseResp>>> getPractiseIndex(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> params);


    /**
     * 编辑收货地址信息接口
     * @param headers 应用码 移动设备码 tokenID
     */
    @FormUrlEncoded
    @POST("/api/User/RecAddressEdit")
    public Observable<BaseResponse<ReceivingAddressData>> commitNewAddress(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> params);

    /**
     * 快速训练答案提交接口
     * @param headers 应用码 移动设备码 tokenID
     */
    @FormUrlEncoded
    @POST("/api/QuickExe/AnswerQuestion")
    public Observable<BaseResponse> commitSpeedTrainingAnswer(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> params);

    /**
     * 获取收货地址列表接口
     * @param headers 应用码 移动设备码 tokenID
     */
    @FormUrlEncoded
    @POST("/api/User/ReceivingAddressMag")
    public Observable<BaseResponse<List<ReceivingAddressData>>> getReceivingAddressMag(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> params);



    /**
     *支付成功后客户端向服务端提交支付结果接口
      */
    @FormUrlEncoded
    @POST("/api/Course/PayResultSubmit")
    Observable<BaseResponse<PayResultResp>> commitPayResult(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object>params);


    /**
     * 全天候卡二级标签树形提分报告(VIP)
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/PersonalReport/VIPReport")
    public Observable<BaseResponse<PersonalVIPReportResp>> getPersonalVIPReport(@HeaderMap HashMap<String, Object> headers,
                                                                                @FieldMap HashMap<String, Object> params);




    /**
     * 获取关于我们数据
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/App/AboutUs")
    public Observable<BaseResponse<AboutUsBean>> getAboutUsData(@HeaderMap HashMap<String, Object> headers,
                                                                @FieldMap HashMap<String, Object> params);

    /**
     * 获取考试偏好选择结果
     * @param headers 应用码 移动设备码 tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/ExamChooseResult")
    public Observable<BaseResponse<ExamChoiceResp>> getExamChooseResult(@HeaderMap HashMap<String, Object> headers,
                                                           @FieldMap HashMap<String, Object> params);

    /**
     * 获取我的数据
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/User/Mine")
    public Observable<BaseResponse<MineDataResp>> getMineData(@HeaderMap HashMap<String, Object> headers,
                                                              @FieldMap HashMap<String, Object> params);

    /**
     * 提交反馈内容
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/User/UserFeedbackOnlyCon")
    public Observable<BaseResponse> commitFeekBack(@HeaderMap HashMap<String, Object> headers,
                                                   @FieldMap HashMap<String , Object> params);

    /**
     * 上传反馈文件的接口
     */
    @Multipart
    @POST("/api/User/Feedback")
    public Observable<BaseResponse> commitFeekBack(@HeaderMap HashMap<String, Object> headers,
                                                   @PartMap HashMap<String, RequestBody> params,
                                                   @Part MultipartBody.Part[] file);

    /**
     * 获取报考信息查询
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/SignUp/FirstPage")
    public Observable<BaseResponse<SignUpFirstPageResp>> getSignUpFirstPage(@HeaderMap HashMap<String, Object> headers,
                                                                  @FieldMap HashMap<String, Object> params);





    /**
     * 获取物流信息查询
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/User/LogisticsList")
    public Observable<BaseResponse<List<LogisticsListResp> >> getLogisticsListData(@HeaderMap HashMap<String, Object> headers,
                                                                         @FieldMap HashMap<String, Object> params);
    /**
     * 获取页面ITEM数据
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Course/Index")
    public Observable<BaseResponse<CourseIndexResp>> getCourseIndexData(@HeaderMap HashMap<String, Object> headers,
                                                                            @FieldMap HashMap<String, Object> params);/**
     * 获取页面ITEM数据
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Course/Index20190107")
    public Observable<BaseResponse<CourseIndexResp2>> getCourseIndexData2(@HeaderMap HashMap<String, Object> headers,
                                                                        @FieldMap HashMap<String, Object> params);
    /**
     * 获取套系课程页面数据
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Course/CourseList")
    public Observable<BaseResponse<SeriesCoursesResp>> getSeriesCoursesData(@HeaderMap HashMap<String, Object> headers,
                                                                          @FieldMap HashMap<String, Object> params);


    /**
     * 删除一个地址信息接口
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/User/RecAddressDelete")
    public Observable<BaseResponse> putRecAddressDelete(@HeaderMap HashMap<String, Object> headers,
                                                                      @FieldMap HashMap<String, Object> params);

    /**
     * 设置默认地址信息接口
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/User/RecAddressSetDefault")
    public Observable<BaseResponse> putRecAddressSetDefault(@HeaderMap HashMap<String, Object> headers,
                                                          @FieldMap HashMap<String, Object> params);

    /**
     * 获取微课首屏接口
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Course/MiniCourseList")
    public Observable<BaseResponse<MiniCourseListResp>> getMiniCourseList(@HeaderMap HashMap<String, Object> headers,
                                                          @FieldMap HashMap<String, Object> params);
    /**
     * 提交一级页面的ID并且去查询后台的数据，获取新的二级页面的ID和内容
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQS1st")
    public Observable<BaseResponse<WrongQS1stResp>> getFirstWrongQuestion(@HeaderMap HashMap<String, Object> headers,
                                                          @FieldMap HashMap<String, Object> params);

    /**
     * 获取二级页面的数据。
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQS2018")
    public Observable<BaseResponse<WrongQuestionSecondResp>> getWrongQuestionSecond(@HeaderMap HashMap<String, Object> headers,
                                                                                    @FieldMap HashMap<String, Object> params);

    /**
     * 获取题目信息的接口。
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQSInfoGetById")
    public Observable<BaseResponse<QuestionResp>> getWrongQSInfoGetById(@HeaderMap HashMap<String, Object> headers,
                                                                        @FieldMap HashMap<String, Object> params);

    /**
     * App初次使用版本核心数据
     * @param headers 应用码 移动设备码 tokenID
     */
    @FormUrlEncoded
    @POST("/api/App/AppCoreData2018")
    public Observable<BaseResponse<AppCoreDataResp>> getAppCoreData(@HeaderMap HashMap<String, Object> headers,@FieldMap HashMap<String, Object> params);


    /**
     * 获取考试首页数据
     * @param headers 应用码 移动设备码 tokenID
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/TestPage")
    public Observable<BaseResponse<TestIndexResp>> getTestIndexData(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> params);



    /**
     * 获取三级错题列表的接口。
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQS3rd")
    public Observable<BaseResponse<WrongQSListResp>> getWrongQS3rd(@HeaderMap HashMap<String, Object> headers,
                                                                        @FieldMap HashMap<String, Object> params);
    /**
     * 检查更新
     * @param headers 应用码 移动设备码 tokenID
     */
    @FormUrlEncoded
    @POST("/api/AppVersion/Android")
    public Observable<BaseResponse<AppVersionBean>> checkUpdata(@HeaderMap HashMap<String, Object> headers, @FieldMap HashMap<String, Object> params);


    /**
     * 获取考试题目列表
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Test/ExamQuestionGet")
    public Observable<BaseResponse<List<QuestionResp>>> getExerciseTestList(@HeaderMap HashMap<String, Object> headers,
                                              @FieldMap HashMap<String, Object> params);

    /**
     * 获取真题考试学习记录
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/LearningLog2018ActualExam")
    public Observable<BaseResponse<TestLearningResp>> getgetTestDataLearningLog(@HeaderMap HashMap<String, Object> headers,
                                                                                @FieldMap HashMap<String, Object> params);

    /**
     * 提交考试题目的答案
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Test/AnswerQuestion")
    public Observable<BaseResponse> commitExerciseTestAnswer(@HeaderMap HashMap<String, Object> headers,
                                                             @FieldMap HashMap<String, Object> params);

    /**
     * 提交模拟考题目的答案
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/MockExam/AnswerQuestion")
    public Observable<BaseResponse> commitMockExamTestAnswer(@HeaderMap HashMap<String, Object> headers,
                                                             @FieldMap HashMap<String, Object> params);

    /**
     * 提交真题考题目的答案
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/AnswerQuestion")
    public Observable<BaseResponse> commitZhenTiTestAnswer(@HeaderMap HashMap<String, Object> headers,
                                                             @FieldMap HashMap<String, Object> params);


    /**
     * 提交品质考题目的答案
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/FeatureQS/AnswerQuestion")
    public Observable<BaseResponse> commitFeatureQSAnswer(@HeaderMap HashMap<String, Object> headers,
                                                          @FieldMap HashMap<String, Object> params);

    /**
     * 获取反馈列表
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/FeedbackList")
    public Observable<BaseResponse<List<FeedBackListResp>>> getMyFeedBackList(@HeaderMap HashMap<String, Object> headers,
                                                  @FieldMap HashMap<String, Object> params);

    /**
     * 删除该题，删除一道错题。
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQSDelete")
    public Observable<BaseResponse<Object>> deleteItemById(@HeaderMap HashMap<String, Object> headers,
                                                           @FieldMap HashMap<String, Object> params);

    /**
     * 删除所有的错题
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQSDeleteAll")
    public Observable<BaseResponse> deleteAllWrong(@HeaderMap HashMap<String, Object> headers,
                                                           @FieldMap HashMap<String, Object> params);

    /**
     * 提交错题的答案
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQSAnswerQuestion")
    public Observable<BaseResponse> commitWrongQSAnswerQuestion(@HeaderMap HashMap<String, Object> headers,
                                                           @FieldMap HashMap<String, Object> params);

    /**
     * 设置题目收藏
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/Favorite")
    public Observable<BaseResponse<GetFavoriteIdBean>> setFavorite(@HeaderMap HashMap<String, Object> headers,
                                                           @FieldMap HashMap<String, Object> params);

    /**
     * 获取个人收藏列表
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/FavoriteList")
    public Observable<BaseResponse<FavoriteInfoListResp>> getMyCollectList(@HeaderMap HashMap<String, Object> headers,
                                                                           @FieldMap HashMap<String, Object> params);

    /**
     * 快速训练获取正式考试的页面列表
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/QuickExe/QSList")
    public Observable<BaseResponse<QuickExeQSListResp>> getQuickExeQSList(@HeaderMap HashMap<String, Object> headers,
                                                                           @FieldMap HashMap<String, Object> params);

    /**
     * 快速训练获取答题卡。
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/QuickExe/AnswerSheet")
    public Observable<BaseResponse<AnswerSheetResp>> getQuickExeAnswerSheet(@HeaderMap HashMap<String, Object> headers,
                                                                           @FieldMap HashMap<String, Object> params);

    /**
     * 快速训练获取报告卡数据
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/QuickExe/ReportCard20181109")
    public Observable<BaseResponse<QuickExeReportCardResp>> getQuickExeReportCard(@HeaderMap HashMap<String, Object> headers,
                                                                  @FieldMap HashMap<String, Object> params);

    /**
     * 模考准备数据获取
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/MockExam/Prepare")
    public Observable<BaseResponse<MockExamPrepareResp>> getMockExamPrepare(@HeaderMap HashMap<String, Object> headers,
                                                                  @FieldMap HashMap<String, Object> params);

    /**
     * 模考获取页面列表接口。
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/MockExam/QSList")
    public Observable<BaseResponse<ZhenTiViewPagerResp>> getMockExamQSList(@HeaderMap HashMap<String, Object> headers,
                                                                  @FieldMap HashMap<String, Object> params);

    /**
     * 模考获取报告卡
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/MockExam/ReportCard20181109")
    public Observable<BaseResponse<MockExamReportCardResp>> getMockExamReportCard(@HeaderMap HashMap<String, Object> headers,
                                                                           @FieldMap HashMap<String, Object> params);

    /**
     * 模考获取答题卡
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/MockExam/AnswerSheet")
    public Observable<BaseResponse<AnswerSheetResp>> getMockExamAnswerSheet(@HeaderMap HashMap<String, Object> headers,
                                                                             @FieldMap HashMap<String, Object> params);

    /**
     * 分配考场
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/MockExam/ExamRoomDivision")
    public Observable<BaseResponse<ExamRoomDivisionResp>> getExamRoomDivision(@HeaderMap HashMap<String, Object> headers,
                                                                                      @FieldMap HashMap<String, Object> params);

    /**
     * 真题列表页面接口。
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/List")
    public Observable<BaseResponse<ZhenTiResp>> getZhenTiData(@HeaderMap HashMap<String, Object> headers,
                                                                                          @FieldMap HashMap<String, Object> params);

    /**
     * 真题获取页面列表接口。
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/QSList")
    public Observable<BaseResponse<ZhenTiViewPagerResp>> getActualQSList(@HeaderMap HashMap<String, Object> headers,
                                                                         @FieldMap HashMap<String, Object> params);

    /**
     * 学习记录列表
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/LearningLog")
    public Observable<BaseResponse<LearningLogResp>> getLearningLog(@HeaderMap HashMap<String, Object> headers,
                                                                  @FieldMap HashMap<String, Object> params);

    /**
     * 真题答案解析页面预进接口。
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/AnswerExplain")
    public Observable<BaseResponse<ZhenTiReadyResp>> getZhenTiReady(@HeaderMap HashMap<String, Object> headers,
                                                                    @FieldMap HashMap<String, Object> params);

    /**
     * 获取模考状态
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/Index4MockExamStatus")
    public Observable<BaseResponse<TestIndexResp>> getIndex4MockExamStatus(@HeaderMap HashMap<String, Object> headers,
                                                                       @FieldMap HashMap<String, Object> params);

    /**
     * 获取真题答题卡
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/AnswerSheet")
    public Observable<BaseResponse<AnswerSheetResp>> getAnswerSheet(@HeaderMap HashMap<String, Object> headers,
                                                                    @FieldMap HashMap<String, Object> params);

    /**
     * 获取报告卡
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/ReportCard20181109")
    public Observable<BaseResponse<ZhenTiReportCardResp>> getZhenTiReportCard(@HeaderMap HashMap<String, Object> headers,
                                                                    @FieldMap HashMap<String, Object> params);



    /**
     * 星级对应的分数接口
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Growth/LevelExplain")
    public Observable<BaseResponse<LevelExplainResp>> getLevelExplain(@HeaderMap HashMap<String, Object> headers,
                                                                      @FieldMap HashMap<String, Object> params);

    /**
     * 获取微课列表分页数据
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Course/MiniCourseListPagingData")
    public Observable<BaseResponse<MiniCourseListPageDataResp>> getMiniCourseListPagingData(@HeaderMap HashMap<String, Object> headers,
                                                                                                       @FieldMap HashMap<String, Object> params);
    /**
     * 创建练习记录
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Growth/PracticeCreate")
    public Observable<BaseResponse> sendPracticeCreate(@HeaderMap HashMap<String, Object> headers,
                                                       @FieldMap HashMap<String, Object> params);

    /**
     * 最近学习记录
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/LearningLog2018Recently")
    public Observable<BaseResponse<LatelyLearningResp>> getLatelyLearningLog(@HeaderMap HashMap<String, Object> headers,
                                                                             @FieldMap HashMap<String, Object> params);

    /**
     * 获取练习记录
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/LearningLog2018Exercise")
    public Observable<BaseResponse<PractiseLearningResp>> getPractiseLearningLog(@HeaderMap HashMap<String, Object> headers,
                                                                             @FieldMap HashMap<String, Object> params);

    /**
     * 任务成长（学习任务）
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Growth/LevelNewExplain")
    public Observable<BaseResponse<List<TaskGrowthResp>>> getTaskGrowthData(@HeaderMap HashMap<String, Object> headers,
                                                      @FieldMap HashMap<String, Object> params);

    /**
     * 成长页面获取
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Growth/Index")
    public Observable<BaseResponse<GrowthIndexResp>> getGrowthIndex(@HeaderMap HashMap<String, Object> headers,
                                                                    @FieldMap HashMap<String, Object> params);

    /**
     * 课程详情
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Course/CourseDetailInfo")
    public Observable<BaseResponse<CourseDetailInfoResp>> getCourseDetailInfo(@HeaderMap HashMap<String, Object> headers,
                                                                                        @FieldMap HashMap<String, Object> params);

    /**
     * 品质卡首屏接口
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/FeatureQS/Index2018")
    public Observable<BaseResponse<FeatureQSIndexResp>> getFeatureQSIndex(@HeaderMap HashMap<String, Object> headers,
                                                                  @FieldMap HashMap<String, Object> params);

    /**
     * 品质卡列表
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/FeatureQS/QSList")
    public Observable<BaseResponse<GuangxiASTestResp>> getFeatureQSList(@HeaderMap HashMap<String, Object> headers,
                                                  @FieldMap HashMap<String, Object> params);

    /**
     * 品质卡报告卡
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/FeatureQS/ReportCard2018")
    public Observable<BaseResponse<FeatureQSReportCardResp>> getFeatureQSReportCard(@HeaderMap HashMap<String, Object> headers,
                                                  @FieldMap HashMap<String, Object> params);
    /**
     * 品质卡答题卡
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/FeatureQS/AnswerSheet")
    public Observable<BaseResponse<AnswerSheetResp>> getFeatureQSAnswerSheet(@HeaderMap HashMap<String, Object> headers,
                                                  @FieldMap HashMap<String, Object> params);

    /**
     * 真题报告卡分享数据获取
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Share/ActualQSReportCardShareDataGet")
    public Observable<BaseResponse<AppShareDataGetResp>> getActualQSReportCardShareDataGet(@HeaderMap HashMap<String, Object> headers,
                                                                                           @FieldMap HashMap<String, Object> params);

    /**
     * 全能卡分享数据获取
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Share/QSShareDataGet")
    public Observable<BaseResponse<AppShareDataGetResp>> getQSShareDataGet(@HeaderMap HashMap<String, Object> headers,
                                                         @FieldMap HashMap<String, Object> params);

    /**
     * 模考报告卡分享数据获取
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Share/ExamReportCardShareDataGet")
    public Observable<BaseResponse<AppShareDataGetResp>> getExamReportCardShareDataGet(@HeaderMap HashMap<String, Object> headers,
                                                                                       @FieldMap HashMap<String, Object> params);

    /**
     * App分享数据获取
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Share/AppShareDataGet")
    public Observable<BaseResponse<AppShareDataGetResp>> getAppShareDataGet(@HeaderMap HashMap<String, Object> headers,
                                                          @FieldMap HashMap<String, Object> params);
    /**
     * 我的课程
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Course/MineCourse20181109")
    public Observable<BaseResponse<MineCourseResp>> getMineCourseList(@HeaderMap HashMap<String, Object> headers,
                                                                      @FieldMap HashMap<String, Object> params);

    /**
     * 下单获取
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Course/GenerateOrder")
    public Observable<BaseResponse<GenerateOrderResp>> getCourseGenerateOrder(@HeaderMap HashMap<String, Object> headers,
                                                                              @FieldMap HashMap<String, Object> params);

    /**
     * 视频详情
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Course/MiniVideoDetailInfo")
    public Observable<BaseResponse<VideoDetailInfoResp>> getVideoDetailInfo(@HeaderMap HashMap<String, Object> headers,
                                                                                  @FieldMap HashMap<String, Object> params);
    /**
     * 微课相关联视频
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Course/RelatedVideoList")
    public Observable<BaseResponse<MiniCourseListPageDataResp>> getRelatedVideoListData(@HeaderMap HashMap<String, Object> headers,
                                                                              @FieldMap HashMap<String, Object> params);
    /**
     * 阿里VOD视频播放
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Course/AliVODPlayer")
    public Observable<BaseResponse<AliVODPlayerBean>> getAliVODPlayerInfo(@HeaderMap HashMap<String, Object> headers,
                                                                           @FieldMap HashMap<String, Object> params);

    /**
     * 考试成绩接口
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Test/TestResult20181109")
    public Observable<BaseResponse<TestResultResp>> getSchoolReportResult(@HeaderMap HashMap<String, Object> headers,
                                                                 @FieldMap HashMap<String, Object> params);

    /**
     * 更新行政区域
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/AdminZoneUpdate")
    public Observable<BaseResponse> adminZoneUpdate(@HeaderMap HashMap<String, Object> headers,
                                                                          @FieldMap HashMap<String, Object> params);

    /**
     * 删除错题的接口
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQSDelete2018")
    public Observable<BaseResponse> DeleteWrongQS2018(@HeaderMap HashMap<String, Object> headers,
                                                                   @FieldMap HashMap<String, Object> params);

    /**
     * 错题列表的接口
     * @param headers 应用码 移动设备码，tokenID
     */
    @FormUrlEncoded
    @POST("/api/Mine/WrongQSList")
    public Observable<BaseResponse<WrongQSListBean>> getWrongQS2018List(@HeaderMap HashMap<String, Object> headers,
                                                                        @FieldMap HashMap<String, Object> params);
}
