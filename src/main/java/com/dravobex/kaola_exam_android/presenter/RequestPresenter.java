/*
 * Most public methods pass their timestamp and values map to one ExamApi call whose
 * ErrorSubscriber sorts the reply by state: 1 hands the result to a view callback, -1 calls
 * tokenInvalid, any other state shows the server's msg, and a transport error shows errorMessage.
 * Each constructor sets one of four view fields, so a method that uses a field without a null
 * check needs a presenter built with that view. The chat methods fetch IM credentials, store them
 * in PrefsStore, log out of ChatClient, then log in and open the chat screen, retrying on the
 * shared retryCount.
 */
package com.dravobex.kaola_exam_android.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.activity.chatrow.ChatActivity;
import com.dravobex.kaola_exam_android.api.ExamApi;
import com.dravobex.kaola_exam_android.network.ExamApiImpl;
import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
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
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.DataView;
import com.dravobex.kaola_exam_android.view.ErrorView;
import com.dravobex.kaola_exam_android.view.ExamCallback;
import com.dravobex.kaola_exam_android.view.ReportCallback;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.PrefKeys;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class RequestPresenter<T> {

    /**
     * Receives responeSuc results and is set only by the DataView constructor; on every other
     * presenter it stays null. The field is a raw DataView, so payloads of many different types
     * reach responeSuc and the presenter's type parameter T does not check them.
     */
    private DataView genericView;
    /**
     * Set only by the ReportCallback constructor. Methods such as getTestIndex, getZhenTiList and
     * the submit methods call it with no null check, so they only work on a presenter built this
     * way. The fan-out methods test it for null first.
     */
    private ReportCallback secondView;
    /**
     * Set only by the ExamCallback constructor. The exam-screen methods, for example
     * getZhenTiViewPager, getWrongQSList and getCourseDetail, call it directly, while
     * getAnswerSheetOptional and the chat flows check it for null before use.
     */
    private ExamCallback thirdView;
    /**
     * Set only by the ErrorView constructor. Beyond its own request methods, the chat-login flows
     * null-check it and report every chat failure to it as showError with an empty string.
     */
    private ErrorView firstView;

    /**
     * Every constructor creates a new ExamApiImpl here, so each presenter has its own API object
     * and all of that presenter's requests go through it.
     */
    private ExamApi apiService;

    /**
     * Retry budget for ChatClient logins, shared by startChatSession and startChatSessionSimple. A
     * successful credential fetch resets it to 5, each failed login takes one, and at 0 no new
     * attempt starts. Example: from 5, six failures in a row give the first try plus five retries,
     * and then the chain stops.
     */
    private int retryCount = 5;
    /**
     * This is the shared budget used by collectRemindGuide for responses that are neither success nor
     * login-expired.
     */
    private int tokenRetryCount = 5;

    /**
     * Each constructor fills exactly one view field and leaves the other three null. The field it
     * fills decides which request methods this presenter can call without a NullPointerException
     * inside their callbacks.
     */
    public RequestPresenter(ReportCallback secondView) {
        this.secondView = secondView;
        apiService = new ExamApiImpl();
    }

    /**
     * Use this constructor for screens served by the thirdView methods, such as question pagers,
     * wrong-question lists, course and video details.
     */
    public RequestPresenter(ExamCallback thirdView) {
        this.thirdView = thirdView;
        apiService = new ExamApiImpl();
    }

    /**
     * Use this constructor for the responeSuc-based methods. It is also the only constructor
     * collectRemindGuide and getAnonymousUser can work with.
     */
    public RequestPresenter(DataView<T> genericView) {
        this.genericView = genericView;
        apiService = new ExamApiImpl();
    }

    /**
     * Use this constructor for the firstView methods, such as getMineData, the share-data calls
     * and the address list, default and delete calls.
     */
    public RequestPresenter(ErrorView firstView) {
        this.firstView = firstView;
        apiService = new ExamApiImpl();
    }

    /**
     * Fetches profile data and passes the unwrapped data to firstView.responeT1, so the presenter
     * must be built with an ErrorView. Both timestamp and values go to the API exactly as given,
     * and this class never reads or changes the map.
     */
    public void getMineData(long timestamp, HashMap<String, Object> values) {

        // This subscriber shows the reply handling the class repeats in most methods. The server
        // state picks one of three view calls, and onCompleted stays empty, so every view update
        // comes from onNext or onError.
        apiService.getMineData(timestamp, values, new ErrorSubscriber<BaseResponse<MineDataResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // super.onError(e) runs before errorMessage is read. Whatever the base subscriber
                // does with the throwable therefore happens first, and the view then gets the
                // inherited errorMessage field.
                super.onError(e);
                firstView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<MineDataResp> t) {

                // State is compared exactly, so 1 is the only success value here. A reply with
                // state 2, for example, falls to the last branch and shows its msg.
                if (t.getState() == 1) {
                    firstView.responeT1(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    firstView.tokenInvalid();
                } else {
                    firstView.showError(t.getMsg());
                }
            }
        });
    }

    /**
     * Loads the test index for a ReportCallback presenter. On state 1 the unwrapped TestIndexResp
     * goes to secondView.responeT1, and any failure goes to secondView as well.
     */
    public void getTestIndex(long timestamp, HashMap<String, Object> values) {
        apiService.getTestIndex(timestamp, values, new ErrorSubscriber<BaseResponse<TestIndexResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<TestIndexResp> t) {
                if (t.getState() == 1) {
                    secondView.responeT1(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the exam question index and passes the ExamQSIndexTest data to
     * genericView.responeSuc. This only works on a presenter built with a DataView.
     */
    public void getExamQSIndex(long timestamp, HashMap<String, Object> values) {
        apiService.getExamQsIndex(timestamp, values, new ErrorSubscriber<BaseResponse<ExamQSIndexTest>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<ExamQSIndexTest> t) {
                if (t.getState() == 1) {
                    genericView.responeSuc(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(t.getMsg());
                }
            }
        });
    }

    /**
     * Loads a question list for an ErrorView presenter. On state 1 the server's list is handed to
     * responeT1 as is; an empty or null list is passed on unchanged, since no check is made here.
     */
    public void getQuestionList(long timestamp, HashMap<String, Object> values) {
        apiService.getQuestionList(timestamp, values, new ErrorSubscriber<BaseResponse<List<QuestionResp>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                firstView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<List<QuestionResp>> t) {
                if (t.getState() == 1) {
                    firstView.responeT1(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    firstView.tokenInvalid();
                } else {
                    firstView.showError(t.getMsg());
                }
            }
        });
    }

    /**
     * Loads the exercise tree into genericView.responeSuc. Apart from the payload type, it is
     * identical to getExamQSIndex.
     */
    public void getExerciseTree(long timestamp, HashMap<String, Object> values) {
        apiService.getExerciseTree(timestamp, values, new ErrorSubscriber<BaseResponse<ExerciseTreeResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<ExerciseTreeResp> t) {
                if (t.getState() == 1) {
                    genericView.responeSuc(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(t.getMsg());
                }
            }
        });

    }

    /**
     * Fetches a test result and delivers the TestResultResp through genericView.responeSuc.
     * Failures, including an expired login, are reported to the same DataView.
     */
    public void getTestResult(long timestamp, HashMap<String, Object> values) {
        apiService.getTestResult(timestamp, values, new ErrorSubscriber<BaseResponse<TestResultResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<TestResultResp> t) {
                if (t.getState() == 1) {
                    genericView.responeSuc(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(t.getMsg());
                }
            }
        });
    }

    /**
     * Lists past papers through the getZhenTi endpoint. On state 1 secondView.responeT1 receives
     * the ZhenTiResp, so a ReportCallback presenter is required.
     */
    public void getZhenTiList(long timestamp, HashMap<String, Object> values) {
        apiService.getZhenTi(timestamp, values, new ErrorSubscriber<BaseResponse<ZhenTiResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<ZhenTiResp> t) {
                if (t.getState() == 1) {
                    secondView.responeT1(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });

    }

    /**
     * Loads the preparation data for a past paper and passes it to genericView.responeSuc on
     * success.
     */
    public void getZhenTiReady(long timestamp, HashMap<String, Object> values) {
        apiService.getZhenTiReady(timestamp, values, new ErrorSubscriber<BaseResponse<ZhenTiReadyResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<ZhenTiReadyResp> t) {
                if (t.getState() == 1) {
                    genericView.responeSuc(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(t.getMsg());
                }
            }
        });
    }

    /**
     * Loads the paged question content for a past paper into thirdView.responeSuc.
     * getMockExamQsList returns the same ZhenTiViewPagerResp type to the same callback, so one
     * ExamCallback handler receives both.
     */
    public void getZhenTiViewPager(long timestamp, HashMap<String, Object> values) {
        apiService.getZhenTiViewPager(timestamp, values, new ErrorSubscriber<BaseResponse<ZhenTiViewPagerResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                thirdView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<ZhenTiViewPagerResp> t) {
                if (t.getState() == 1) {
                    thirdView.responeSuc(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    thirdView.tokenInvalid();
                } else {
                    thirdView.showError(t.getMsg());
                }
            }
        });
    }


    /**
     * Uses the getAnswerSheetSummary endpoint. getFeaExeAnswerSheet and getMockExamAnswerSheet
     * both send an AnswerSheetResp to the same genericView.responeSuc, so the view cannot tell the
     * three apart by type.
     */
    public void getActualQueAnswerSheet(long timestamp, HashMap<String, Object> values) {
        apiService.getAnswerSheetSummary(timestamp, values, new ErrorSubscriber<BaseResponse<AnswerSheetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<AnswerSheetResp> t) {
                if (t.getState() == 1) {
                    genericView.responeSuc(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(t.getMsg());
                }
            }
        });
    }

    /**
     * Calls getAnswerSheetDetail, the same endpoint as getAnswerSheetOptional. The result goes to
     * genericView.responeSuc here instead of thirdView.resAnwserSheet, and no null check is made.
     */
    public void getFeaExeAnswerSheet(long timestamp, HashMap<String, Object> values) {
        apiService.getAnswerSheetDetail(timestamp, values, new ErrorSubscriber<BaseResponse<AnswerSheetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<AnswerSheetResp> t) {
                if (t.getState() == 1) {
                    genericView.responeSuc(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(t.getMsg());
                }
            }
        });
    }


    /**
     * Fetches a past-paper report card and passes the data to secondView.responeT1.
     */
    public void getZhenTiReportCard(long timestamp, HashMap<String, Object> values) {
        apiService.getZhenTiReportCard(timestamp, values, new ErrorSubscriber<BaseResponse<ZhenTiReportCardResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<ZhenTiReportCardResp> t) {
                if (t.getState() == 1) {
                    secondView.responeT1(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });


    }

    /**
     * Calls the getWrongQuestionSecond endpoint and passes its WrongQuestionSecondResp to
     * secondView.responeT1. getWrongQSListBean uses the same callback with a WrongQSListBean, so
     * one ReportCallback handler can receive either type.
     */
    public void getWrongQuestionList(long timestamp, HashMap<String, Object> values) {
        apiService.getWrongQuestionSecond(timestamp, values, new ErrorSubscriber<BaseResponse<WrongQuestionSecondResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<WrongQuestionSecondResp> t) {
                if (t.getState() == 1) {
                    secondView.responeT1(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });


    }

    /**
     * Loads a wrong-question list for an ExamCallback presenter and hands the WrongQSListResp to
     * thirdView.responeSuc.
     */
    public void getWrongQSList(long timestamp, HashMap<String, Object> values) {
        apiService.getWrongQsList(timestamp, values, new ErrorSubscriber<BaseResponse<WrongQSListResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                thirdView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<WrongQSListResp> t) {
                if (t.getState() == 1) {
                    thirdView.responeSuc(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    thirdView.tokenInvalid();
                } else {
                    thirdView.showError(t.getMsg());
                }
            }
        });


    }

    /**
     * Deletes a wrong question. The reply is typed BaseResponse<Object>, and on state 1 whatever
     * data the server sent, possibly null, goes to thirdView.responeT2.
     */
    public void deleteWrongQuestion(long timestamp, HashMap<String, Object> values) {
        apiService.deleteWrongQuestion(timestamp, values, new ErrorSubscriber<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                thirdView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<Object> t) {
                if (t.getState() == 1) {
                    thirdView.responeT2(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    thirdView.tokenInvalid();
                } else {
                    thirdView.showError(t.getMsg());
                }
            }
        });

    }

    /**
     * Loads the favourites list into secondView.responeT1. A ReportCallback presenter is needed.
     */
    public void getFavoriteInfoList(long timestamp, HashMap<String, Object> values) {
        apiService.getFavoriteList(timestamp, values, new ErrorSubscriber<BaseResponse<FavoriteInfoListResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<FavoriteInfoListResp> t) {
                if (t.getState() == 1) {
                    secondView.responeT1(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });

    }

    /**
     * Looks up a favourite id and reports to firstView or secondView, whichever is set. A
     * constructor sets only one of them, so at most one branch runs; on a DataView or ExamCallback
     * presenter the reply reaches no view.
     */
    public void getFavoriteId(long timestamp, HashMap<String, Object> values) {
        apiService.getFavoriteId(timestamp, values, new ErrorSubscriber<BaseResponse<GetFavoriteIdBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (secondView != null) {
                    secondView.showError(errorMessage);
                }
                if (firstView != null) {
                    firstView.showError(errorMessage);
                }

            }

            @Override
            public void onNext(BaseResponse<GetFavoriteIdBean> t) {
                if (firstView != null) {
                    // Unlike most methods, any positive state counts as success, so a state of 2
                    // goes to responeT2. The whole BaseResponse is passed, not its data, so the
                    // view also receives state and msg.
                    if (t.getState() > 0) {
                        firstView.responeT2(t);
                    } else if (t.getState() == -1) { //登录过期
                        firstView.tokenInvalid();
                    } else {
                        firstView.showError(t.getMsg());
                    }
                }
                if (secondView != null) {
                    if (t.getState() > 0) {
                        secondView.responeT2(t);
                    } else if (t.getState() == -1) { //登录过期
                        secondView.tokenInvalid();
                    } else {
                        secondView.showError(t.getMsg());
                    }
                }


            }
        });

    }

    /**
     * Same request as getFavoriteId, but it reports to secondView or thirdView. An ExamCallback
     * presenter can therefore use it, while an ErrorView presenter gets nothing back.
     */
    public void getFavoriteIdAlt(long timestamp, HashMap<String, Object> values) {
        apiService.getFavoriteId(timestamp, values, new ErrorSubscriber<BaseResponse<GetFavoriteIdBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (secondView != null) {
                    secondView.showError(errorMessage);
                }
                if (thirdView != null) {
                    thirdView.showError(errorMessage);

                }
            }

            @Override
            public void onNext(BaseResponse<GetFavoriteIdBean> t) {
                if (secondView != null) {
                    // Again any positive state is success, and the full response object is handed
                    // over.
                    if (t.getState() > 0) {
                        secondView.responeT2(t);
                    } else if (t.getState() == -1) { //登录过期
                        secondView.tokenInvalid();
                    } else {
                        secondView.showError(t.getMsg());
                    }
                }
                if (thirdView != null) {
                    if (t.getState() > 0) {
                        thirdView.responeT2(t);
                    } else if (t.getState() == -1) { //登录过期
                        thirdView.tokenInvalid();
                    } else {
                        thirdView.showError(t.getMsg());
                    }
                }


            }
        });

    }

    /**
     * Loads the exam choices for a ReportCallback presenter into responeT1.
     */
    public void getExamChoice(long timestamp, HashMap<String, Object> values) {
        apiService.getExamChoice(timestamp, values, new ErrorSubscriber<BaseResponse<ExamChoiceResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<ExamChoiceResp> t) {
                if (t.getState() == 1) {
                    secondView.responeT1(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });

    }

    /**
     * Submits the chosen exam. The ExamCommotResp data goes to responeT2, so the same
     * ReportCallback can tell it apart from getExamChoice, which uses responeT1.
     */
    public void commitExamChoose(long timestamp, HashMap<String, Object> values) {
        apiService.commitExamChoose(timestamp, values, new ErrorSubscriber<BaseResponse<ExamCommotResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<ExamCommotResp> t) {
                if (t.getState() == 1) {
                    secondView.responeT2(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });

    }

    /**
     * Updates the admin zone and reports to whichever view is set, each through a different
     * callback: thirdView.responeSuc, secondView.responeT1 or firstView.responeT2. A DataView
     * presenter is told nothing, not even about errors.
     */
    public void updateAdminZone(long timestamp, HashMap<String, Object> values) {
        apiService.updateAdminZone(timestamp, values, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (thirdView != null) {
                    thirdView.showError(errorMessage);
                }
                if (secondView != null) {
                    secondView.showError(errorMessage);
                }
                if (firstView != null) {
                    firstView.showError(errorMessage);
                }

            }

            // The raw BaseResponse type means getData() returns an untyped value, so each view
            // receives whatever the server put in the data field.
            @Override
            public void onNext(BaseResponse t) {
                if (thirdView != null) {
                    if (t.getState() == 1) {
                        thirdView.responeSuc(t.getData());
                    } else if (t.getState() == -1) { //登录过期
                        thirdView.tokenInvalid();
                    } else {
                        thirdView.showError(t.getMsg());
                    }
                }
                if (secondView != null) {
                    if (t.getState() == 1) {
                        secondView.responeT1(t.getData());
                    } else if (t.getState() == -1) { //登录过期
                        secondView.tokenInvalid();
                    } else {
                        secondView.showError(t.getMsg());
                    }
                }
                if (firstView != null) {
                    if (t.getState() == 1) {
                        firstView.responeT2(t.getData());
                    } else if (t.getState() == -1) { //登录过期
                        firstView.tokenInvalid();
                    } else {
                        firstView.showError(t.getMsg());
                    }
                }

            }
        });
    }

    /**
     * Fetches the growth index and hands the GrowthIndexResp to secondView.responeT1.
     */
    public void getGrowthIndex(long timestamp, HashMap<String, Object> values) {
        apiService.getGrowthIndex(timestamp, values, new ErrorSubscriber<BaseResponse<GrowthIndexResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<GrowthIndexResp> t) {
                if (t.getState() == 1) {
                    secondView.responeT1(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });

    }

    /**
     * Loads the level explanation for a DataView presenter.
     */
    public void getLevelExplain(long timestamp, HashMap<String, Object> values) {
        apiService.getLevelExplain(timestamp, values, new ErrorSubscriber<BaseResponse<LevelExplainResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<LevelExplainResp> t) {
                if (t.getState() == 1) {
                    genericView.responeSuc(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(t.getMsg());
                }
            }
        });

    }

    /**
     * Loads the daily task list. The List of DailyTaskResp goes to secondView.responeT1 unchanged,
     * including when it is empty.
     */
    public void getDailyTask(long timestamp, HashMap<String, Object> values) {
        apiService.getDailyTasks(timestamp, values, new ErrorSubscriber<BaseResponse<List<DailyTaskResp>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<List<DailyTaskResp>> t) {
                if (t.getState() == 1) {
                    secondView.responeT1(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });

    }


    /**
     * Sets the prize-show flag. On state 1 the whole response is passed to secondView.responeT2,
     * because the raw reply has no typed data.
     */
    public void setPrizeShow(long timestamp, HashMap<String, Object> values) {
        apiService.setPrizeShow(timestamp, values, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse t) {
                if (t.getState() == 1) {
                    secondView.responeT2(t);
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });

    }

    /**
     * Loads the mock exam preparation data into secondView.responeT1.
     */
    public void getMockExamPrepare(long timestamp, HashMap<String, Object> values) {
        apiService.getMockExamPrepare(timestamp, values, new ErrorSubscriber<BaseResponse<MockExamPrepareResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<MockExamPrepareResp> t) {
                if (t.getState() == 1) {
                    secondView.responeT1(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the exam room division for a ReportCallback presenter.
     */
    public void getExamRoomDivision(long timestamp, HashMap<String, Object> values) {
        apiService.getExamRoomDivision(timestamp, values, new ErrorSubscriber<BaseResponse<ExamRoomDivisionResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<ExamRoomDivisionResp> t) {
                if (t.getState() == 1) {
                    secondView.responeT1(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });

    }

    /**
     * Loads mock exam questions in the same ZhenTiViewPagerResp shape that getZhenTiViewPager
     * uses, and hands them to thirdView.responeSuc.
     */
    public void getMockExamQsList(long timestamp, HashMap<String, Object> values) {
        apiService.getMockExamQsList(timestamp, values, new ErrorSubscriber<BaseResponse<ZhenTiViewPagerResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                thirdView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<ZhenTiViewPagerResp> t) {
                if (t.getState() == 1) {
                    thirdView.responeSuc(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    thirdView.tokenInvalid();
                } else {
                    thirdView.showError(t.getMsg());
                }
            }
        });
    }

    /**
     * Uses the getAnswerSheet endpoint and delivers the AnswerSheetResp to genericView.responeSuc.
     * It is one of three answer-sheet methods that share this callback.
     */
    public void getMockExamAnswerSheet(long timestamp, HashMap<String, Object> values) {
        apiService.getAnswerSheet(timestamp, values, new ErrorSubscriber<BaseResponse<AnswerSheetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<AnswerSheetResp> t) {
                if (t.getState() == 1) {
                    genericView.responeSuc(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(t.getMsg());
                }
            }
        });
    }

    /**
     * Fetches a mock exam report card for a ReportCallback presenter.
     */
    public void getMockExamReportCard(long timestamp, HashMap<String, Object> values) {
        apiService.getMockExamReportCard(timestamp, values, new ErrorSubscriber<BaseResponse<MockExamReportCardResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<MockExamReportCardResp> t) {
                if (t.getState() == 1) {
                    secondView.responeT1(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });
    }

    /**
     * Loads share data for the app and hands it to firstView.responeT3, a different callback from
     * the responeT1 that getMineData uses, so both can run on one ErrorView.
     */
    public void getAppShareData(long timestamp, HashMap<String, Object> values) {
        apiService.getAppShareData(timestamp, values, new ErrorSubscriber<BaseResponse<AppShareDataGetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                firstView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<AppShareDataGetResp> t) {
                if (t.getState() == 1) {
                    firstView.responeT3(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    firstView.tokenInvalid();
                } else {
                    firstView.showError(t.getMsg());
                }
            }
        });

    }

    /**
     * Fetches share data for a question. firstView takes priority; thirdView is used only when
     * firstView is null. Because of the else-if, at most one view is ever notified.
     */
    public void getQuestionShareData(long timestamp, HashMap<String, Object> values) {
        apiService.getQuestionShareData(timestamp, values, new ErrorSubscriber<BaseResponse<AppShareDataGetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (firstView != null) {
                    firstView.showError(errorMessage);
                } else if (thirdView != null) {
                    thirdView.showError(errorMessage);
                }
            }

            @Override
            public void onNext(BaseResponse<AppShareDataGetResp> t) {
                if (firstView != null) {
                    if (t.getState() == 1) {
                        firstView.responeT3(t.getData());
                    } else if (t.getState() == -1) { //登录过期
                        firstView.tokenInvalid();
                    } else {
                        firstView.showError(t.getMsg());
                    }
                } else if (thirdView != null) {
                    if (t.getState() == 1) {
                        thirdView.responeT3(t.getData());
                    } else if (t.getState() == -1) { //登录过期
                        thirdView.tokenInvalid();
                    } else {
                        thirdView.showError(t.getMsg());
                    }
                }
            }
        });

    }

    /**
     * Fetches share data for an exam report card into secondView.responeT2.
     * getActualQsReportCardShareData sends the same AppShareDataGetResp type to the same callback.
     */
    public void getExamReportCardShareData(long timestamp, HashMap<String, Object> values) {
        apiService.getExamReportCardShareData(timestamp, values, new ErrorSubscriber<BaseResponse<AppShareDataGetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<AppShareDataGetResp> t) {
                if (t.getState() == 1) {
                    secondView.responeT2(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });
    }


    /**
     * Share data for a past-paper report card. The handling is the same as
     * getExamReportCardShareData, but it calls a different endpoint.
     */
    public void getActualQsReportCardShareData(long timestamp, HashMap<String, Object> values) {
        apiService.getActualQsReportCardShareData(timestamp, values, new ErrorSubscriber<BaseResponse<AppShareDataGetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<AppShareDataGetResp> t) {
                if (t.getState() == 1) {
                    secondView.responeT2(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });
    }

    /**
     * Loads the first sign-up page for a DataView presenter.
     */
    public void getSignUpFirstPage(long timestamp, HashMap<String, Object> values) {
        apiService.getSignUpFirstPage(timestamp, values, new ErrorSubscriber<BaseResponse<SignUpFirstPageResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<SignUpFirstPageResp> t) {
                // Only state 1 passes the data on; -1 means the login expired, any other state
                // shows the server message.
                if (t.getState() == 1) {
                    genericView.responeSuc(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(t.getMsg());
                }
            }
        });

    }

    /**
     * Loads this test's data into thirdView.responeSuc.
     */
    public void getGuangxiASTest(long timestamp, HashMap<String, Object> values) {
        apiService.getGuangxiAsTest(timestamp, values, new ErrorSubscriber<BaseResponse<GuangxiASTestResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                thirdView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<GuangxiASTestResp> t) {
                if (t.getState() == 1) {
                    thirdView.responeSuc(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    thirdView.tokenInvalid();
                } else {
                    thirdView.showError(t.getMsg());
                }
            }
        });
    }


    /**
     * Calls the same getAnswerSheetDetail endpoint as getFeaExeAnswerSheet, but every view call is
     * guarded. On a presenter without an ExamCallback the request is still sent, and its result
     * and any error are dropped.
     */
    public void getAnswerSheetOptional(long timestamp, HashMap<String, Object> values) {
        apiService.getAnswerSheetDetail(timestamp, values, new ErrorSubscriber<BaseResponse<AnswerSheetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (thirdView != null) {
                    thirdView.showError(errorMessage);
                }
            }

            @Override
            public void onNext(BaseResponse<AnswerSheetResp> t) {
                if (thirdView != null) {
                    if (t.getState() == 1) {
                        // The sheet goes to resAnwserSheet rather than responeSuc, so an
                        // ExamCallback screen can tell it apart from question data loaded on the
                        // same presenter.
                        thirdView.resAnwserSheet(t.getData());
                    } else if (t.getState() == -1) { //登录过期
                        thirdView.tokenInvalid();
                    } else {
                        thirdView.showError(t.getMsg());
                    }
                }
            }
        });

    }

    /**
     * Fetches a feature-exercise report card into secondView.responeT1.
     */
    public void getFeatureQSReportCard(long timestamp, HashMap<String, Object> values) {
        apiService.getFeatureQsReportCard(timestamp, values, new ErrorSubscriber<BaseResponse<FeatureQSReportCardResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<FeatureQSReportCardResp> t) {
                if (t.getState() == 1) {
                    secondView.responeT1(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });
    }

    /**
     * Uploads files: codeString, nameString, i and the part array go to uploadFiles together with
     * timestamp and values. On state 1 the whole BaseResponse, not its data, goes to
     * genericView.responeSuc.
     */
    public void uploadMultipart(long timestamp, HashMap<String, Object> values, String codeString
            , String nameString, int i, MultipartBody.Part[] part) {
        apiService.uploadFiles(timestamp, values, codeString, nameString, i, part, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getState() == 1) {
                    genericView.responeSuc(baseResponse);
                } else if (baseResponse.getState() == -1) {
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Sends the same codeString, nameString and i as uploadMultipart through submitForm, but with
     * no MultipartBody parts. Success again hands the whole response to responeSuc.
     */
    public void uploadFile(long timestamp, HashMap<String, Object> values, String codeString
            , String nameString, int i) {
        apiService.submitForm(timestamp, values, codeString, nameString, i, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getState() == 1) {
                    genericView.responeSuc(baseResponse);
                } else if (baseResponse.getState() == -1) {
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Loads the about-us data and passes the AboutUsBean to genericView.responeSuc.
     */
    public void getAboutUs(long timestamp, HashMap<String, Object> values) {
        apiService.getAboutUs(timestamp, values, new ErrorSubscriber<BaseResponse<AboutUsBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<AboutUsBean> baseResponse) {
                if (baseResponse.getState() == 1) {
                    genericView.responeSuc(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Loads the task growth list. The list from the server goes to responeSuc unchanged.
     */
    public void getTaskGrowth(long timestamp, HashMap<String, Object> values) {
        apiService.getTaskGrowthList(timestamp, values, new ErrorSubscriber<BaseResponse<List<TaskGrowthResp>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<List<TaskGrowthResp>> baseResponse) {
                if (baseResponse.getState() == 1) {
                    genericView.responeSuc(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Submits test answers. Success carries nothing, so secondView.responeT1 gets null, and its
     * implementation must accept null because data-loading methods use the same callback.
     */
    public void submitTestAnswer(long timestamp, HashMap<String, Object> values) {
        apiService.submitTestAnswer(timestamp, values, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getState() == 1) {
                    secondView.responeT1(null);
                } else if (baseResponse.getState() == -1) {
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Submits feature-exercise answers, with the same null-on-success contract as
     * submitTestAnswer.
     */
    public void submitFeatureQsAnswer(long timestamp, HashMap<String, Object> values) {
        apiService.submitFeatureQsAnswer(timestamp, values, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getState() == 1) {
                    secondView.responeT1(null);
                } else if (baseResponse.getState() == -1) {
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Submits mock exam answers. On state 1 responeT1 is called with null, not with the server
     * data.
     */
    public void submitMockExamAnswer(long timestamp, HashMap<String, Object> values) {
        apiService.submitMockExamAnswer(timestamp, values, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getState() == 1) {
                    secondView.responeT1(null);
                } else if (baseResponse.getState() == -1) {
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(baseResponse.getMsg());
                }
            }
        });

    }


    /**
     * Submits past-paper answers. Like the other submit methods, success gives responeT1(null).
     */
    public void submitActualQsAnswer(long timestamp, HashMap<String, Object> values) {
        apiService.submitActualQsAnswer(timestamp, values, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getState() == 1) {
                    secondView.responeT1(null);
                } else if (baseResponse.getState() == -1) {
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Calls the getRecentLearning endpoint and hands the LatelyLearningResp to
     * genericView.responeSuc.
     */
    public void getLatelyLearningList(long timestamp, HashMap<String, Object> values) {
        apiService.getRecentLearning(timestamp, values, new ErrorSubscriber<BaseResponse<LatelyLearningResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<LatelyLearningResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    genericView.responeSuc(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Loads the practice learning log for a DataView presenter.
     */
    public void getPractiseLearningLog(long timestamp, HashMap<String, Object> values) {
        apiService.getPractiseLearning(timestamp, values, new ErrorSubscriber<BaseResponse<PractiseLearningResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<PractiseLearningResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    genericView.responeSuc(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Loads the test learning log through getTestLearning into responeSuc.
     */
    public void getTestLearningLog(long timestamp, HashMap<String, Object> values) {
        apiService.getTestLearning(timestamp, values, new ErrorSubscriber<BaseResponse<TestLearningResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<TestLearningResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    genericView.responeSuc(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Fetches the feedback list. The List of FeedBackListResp goes to responeSuc as the server
     * sent it.
     */
    public void getFeedbackList(long timestamp, HashMap<String, Object> values) {
        apiService.getFeedbackList(timestamp, values, new ErrorSubscriber<BaseResponse<List<FeedBackListResp>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<List<FeedBackListResp>> baseResponse) {
                if (baseResponse.getState() == 1) {
                    genericView.responeSuc(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Loads the feature-exercise index for a DataView presenter.
     */
    public void getFeatureQsIndex(long timestamp, HashMap<String, Object> values) {
        apiService.getFeatureQsIndex(timestamp, values, new ErrorSubscriber<BaseResponse<FeatureQSIndexResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<FeatureQSIndexResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    genericView.responeSuc(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Loads the quick-exercise questions for an ExamCallback presenter into thirdView.responeSuc.
     */
    public void getQuickExeQsList(long timestamp, HashMap<String, Object> values) {
        apiService.getQuickExeQsList(timestamp, values, new ErrorSubscriber<BaseResponse<QuickExeQSListResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                thirdView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<QuickExeQSListResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    thirdView.responeSuc(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    thirdView.tokenInvalid();
                } else {
                    thirdView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Submits quick-exercise answers. Success calls secondView.responeT1 with null.
     */
    public void submitQuickExeAnswer(long timestamp, HashMap<String, Object> values) {
        apiService.submitQuickExeAnswer(timestamp, values, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getState() == 1) {
                    secondView.responeT1(null);
                } else if (baseResponse.getState() == -1) {
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Loads an answer sheet through getAnswerSheetReport into thirdView.resAnwserSheet. Unlike
     * getAnswerSheetOptional, there is no null check, so the presenter must hold an ExamCallback.
     */
    public void getAnswerSheetById(long timestamp, HashMap<String, Object> values) {
        apiService.getAnswerSheetReport(timestamp, values, new ErrorSubscriber<BaseResponse<AnswerSheetResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                thirdView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<AnswerSheetResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    thirdView.resAnwserSheet(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    thirdView.tokenInvalid();
                } else {
                    thirdView.showError(baseResponse.getMsg());
                }
            }
        });
    }


    /**
     * Fetches the quick-exercise report card into secondView.responeT1.
     */
    public void getQuickExeReportCard(long timestamp, HashMap<String, Object> values) {
        apiService.getQuickExeReportCard(timestamp, values, new ErrorSubscriber<BaseResponse<QuickExeReportCardResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<QuickExeReportCardResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    secondView.responeT1(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(baseResponse.getMsg());
                }
            }
        });
    }


    /**
     * Loads the wrong-question bean for a ReportCallback presenter.
     */
    public void getWrongQSListBean(long timestamp, HashMap<String, Object> values) {
        apiService.getWrongQsBean(timestamp, values, new ErrorSubscriber<BaseResponse<WrongQSListBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<WrongQSListBean> baseResponse) {
                if (baseResponse.getState() == 1) {
                    secondView.responeT1(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Clears all wrong questions. On state 1 the whole response goes to secondView.responeT2,
     * because the raw reply has no typed data.
     */
    public void clearWrongQuestions(long timestamp, HashMap<String, Object> values) {
        apiService.deleteAllWrongQuestions(timestamp, values, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getState() == 1) {
                    secondView.responeT2(baseResponse);
                } else if (baseResponse.getState() == -1) {
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Loads the course index for a DataView presenter.
     */
    public void getCourseIndex(long timestamp, HashMap<String, Object> values) {

        apiService.getCourseIndex(timestamp, values, new ErrorSubscriber<BaseResponse<CourseIndexResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<CourseIndexResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    genericView.responeSuc(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Loads the course index in its CourseIndexRespLast form. It shares genericView.responeSuc
     * with getCourseIndex, so the view has to tell the two payload types apart.
     */
    public void getCourseIndexLast(long timestamp, HashMap<String, Object> values) {

        apiService.getCourseIndexLast(timestamp, values, new ErrorSubscriber<BaseResponse<CourseIndexRespLast>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<CourseIndexRespLast> baseResponse) {
                if (baseResponse.getState() == 1) {
                    genericView.responeSuc(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(baseResponse.getMsg());
                }
            }
        });

    }


    /**
     * Fetches course details into thirdView.responeSuc. An ExamCallback presenter is needed.
     */
    public void getCourseDetail(long timestamp, HashMap<String, Object> values) {

        apiService.getCourseDetail(timestamp, values, new ErrorSubscriber<BaseResponse<CourseDetailInfoResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                thirdView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<CourseDetailInfoResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    thirdView.responeSuc(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    thirdView.tokenInvalid();
                } else {
                    thirdView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Sends the play progress through collectPlayProgress. Success hands the whole BaseResponse to
     * thirdView.responeT2, and a failure is shown on thirdView like any other error.
     */
    public void savePlayRecord(long timestamp, HashMap<String, Object> values) {

        apiService.collectPlayProgress(timestamp, values, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                thirdView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getState() == 1) {
                    thirdView.responeT2(baseResponse);
                } else if (baseResponse.getState() == -1) {
                    thirdView.tokenInvalid();
                } else {
                    thirdView.showError(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Fetches video play info and reports to whichever view field is set, each through its own
     * callback: firstView.responeT3, secondView.responeT2, genericView.responeSuc or
     * thirdView.responeT3. Because each constructor sets one field, one view hears back.
     */
    public void getAliVodPlayer(long timestamp, HashMap<String, Object> values) {

        apiService.getVideoPlayInfo(timestamp, values, new ErrorSubscriber<BaseResponse<AliVODPlayerBean>>() {
            @Override
            public void onCompleted() {
            }

            // Errors go to every non-null view. With one constructor-set field, that is just the
            // view this presenter was built with.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (firstView != null) {
                    firstView.showError(errorMessage);
                }
                if (secondView != null) {
                    secondView.showError(errorMessage);
                }
                if (genericView != null) {
                    genericView.showError(errorMessage);
                }
                if (thirdView != null) {
                    thirdView.showError(errorMessage);
                }

            }

            @Override
            public void onNext(BaseResponse<AliVODPlayerBean> baseResponse) {
                if (firstView != null) {
                    if (baseResponse.getState() == 1) {
                        firstView.responeT3(baseResponse.getData());
                    } else if (baseResponse.getState() == -1) {
                        firstView.tokenInvalid();
                    } else {
                        firstView.showError(baseResponse.getMsg());
                    }
                }

                if (secondView != null) {
                    if (baseResponse.getState() == 1) {
                        secondView.responeT2(baseResponse.getData());
                    } else if (baseResponse.getState() == -1) {
                        secondView.tokenInvalid();
                    } else {
                        secondView.showError(baseResponse.getMsg());
                    }
                }

                if (genericView != null) {
                    if (baseResponse.getState() == 1) {
                        genericView.responeSuc(baseResponse.getData());
                    } else if (baseResponse.getState() == -1) {
                        genericView.tokenInvalid();
                    } else {
                        genericView.showError(baseResponse.getMsg());
                    }
                }

                if (thirdView != null) {
                    if (baseResponse.getState() == 1) {
                        thirdView.responeT3(baseResponse.getData());
                    } else if (baseResponse.getState() == -1) {
                        thirdView.tokenInvalid();
                    } else {
                        thirdView.showError(baseResponse.getMsg());
                    }
                }

            }
        });

    }

    /**
     * Creates an order. A ReportCallback gets the GenerateOrderResp through responeT1 and an
     * ErrorView through responeT2; DataView and ExamCallback presenters are not notified.
     */
    public void getGenerateOrder(long timestamp, HashMap<String, Object> values) {

        apiService.createOrder(timestamp, values, new ErrorSubscriber<BaseResponse<GenerateOrderResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (firstView != null) {
                    firstView.showError(errorMessage);
                }
                if (secondView != null) {
                    secondView.showError(errorMessage);
                }

            }

            @Override
            public void onNext(BaseResponse<GenerateOrderResp> baseResponse) {

                if (secondView != null) {
                    if (baseResponse.getState() == 1) {
                        secondView.responeT1(baseResponse.getData());
                    } else if (baseResponse.getState() == -1) {
                        secondView.tokenInvalid();
                    } else {
                        secondView.showError(baseResponse.getMsg());
                    }
                }

                if (firstView != null) {
                    if (baseResponse.getState() == 1) {
                        firstView.responeT2(baseResponse.getData());
                    } else if (baseResponse.getState() == -1) {
                        firstView.tokenInvalid();
                    } else {
                        firstView.showError(baseResponse.getMsg());
                    }
                }


            }
        });

    }

    /**
     * Loads the receiving addresses. Both firstView and secondView receive the list through
     * responeT1, so the same callback name is used whichever view is set.
     */
    public void getReceivingAddressList(long timestamp, HashMap<String, Object> values) {

        apiService.getAddressList(timestamp, values, new ErrorSubscriber<BaseResponse<List<ReceivingAddressData>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (firstView != null) {
                    firstView.showError(errorMessage);
                }
                if (secondView != null) {
                    secondView.showError(errorMessage);
                }
            }

            @Override
            public void onNext(BaseResponse<List<ReceivingAddressData>> baseResponse) {

                if (firstView != null) {
                    if (baseResponse.getState() == 1) {
                        firstView.responeT1(baseResponse.getData());
                    } else if (baseResponse.getState() == -1) {
                        firstView.tokenInvalid();
                    } else {
                        firstView.showError(baseResponse.getMsg());
                    }
                }

                if (secondView != null) {
                    if (baseResponse.getState() == 1) {
                        secondView.responeT1(baseResponse.getData());
                    } else if (baseResponse.getState() == -1) {
                        secondView.tokenInvalid();
                    } else {
                        secondView.showError(baseResponse.getMsg());
                    }
                }


            }
        });

    }

    /**
     * Loads the user's courses into genericView.responeSuc.
     */
    public void getMineCourse(long timestamp, HashMap<String, Object> values) {

        apiService.getMineCourses(timestamp, values, new ErrorSubscriber<BaseResponse<MineCourseResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<MineCourseResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    genericView.responeSuc(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(baseResponse.getMsg());
                }
            }
        });

    }



    /**
     * Submits a payment result. The PayResultResp reaches secondView through responeT2 or
     * firstView through responeT3, and other presenters get no reply.
     */
    public void submitPayResult(long timestamp, HashMap<String, Object> values) {

        apiService.submitPayResult(timestamp, values, new ErrorSubscriber<BaseResponse<PayResultResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (secondView != null) {
                    secondView.showError(errorMessage);
                }
                if (firstView != null) {
                    firstView.showError(errorMessage);
                }
            }

            @Override
            public void onNext(BaseResponse<PayResultResp> baseResponse) {
                if (secondView != null) {
                    if (baseResponse.getState() == 1) {
                        secondView.responeT2(baseResponse.getData());
                    } else if (baseResponse.getState() == -1) {
                        secondView.tokenInvalid();
                    } else {
                        secondView.showError(baseResponse.getMsg());
                    }
                }

                if (firstView != null) {
                    if (baseResponse.getState() == 1) {
                        firstView.responeT3(baseResponse.getData());
                    } else if (baseResponse.getState() == -1) {
                        firstView.tokenInvalid();
                    } else {
                        firstView.showError(baseResponse.getMsg());
                    }
                }
            }
        });

    }



    /**
     * Saves an address through editReceivingAddress. The saved ReceivingAddressData goes to
     * secondView.responeT1.
     */
    public void saveReceivingAddress(long timestamp, HashMap<String, Object> values) {

        apiService.editReceivingAddress(timestamp, values, new ErrorSubscriber<BaseResponse<ReceivingAddressData>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<ReceivingAddressData> baseResponse) {
                if (baseResponse.getState() == 1) {
                    secondView.responeT1(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Marks an address as the default. Success passes the whole response to firstView.responeT2.
     */
    public void setDefaultReceivingAddress(long timestamp, HashMap<String, Object> values) {

        apiService.setDefaultReceivingAddress(timestamp, values, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                firstView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getState() == 1) {
                    firstView.responeT2(baseResponse);
                } else if (baseResponse.getState() == -1) {
                    firstView.tokenInvalid();
                } else {
                    firstView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * position is never sent to the API; only values tells the server which address to delete.
     * position is captured as final only so the success callback can hand it back.
     */
    public void deleteReceivingAddressAt(long timestamp, HashMap<String, Object> values, final int position) {

        apiService.deleteReceivingAddress(timestamp, values, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                firstView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Success carries no payload to the view. The caller's position is returned
                // instead, so the caller can tell which address was deleted.
                if (baseResponse.getState() == 1) {
                    // hands back the caller's position instead of the response
                    firstView.responeT3(position);
                } else if (baseResponse.getState() == -1) {
                    firstView.tokenInvalid();
                } else {
                    firstView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Calls the same delete endpoint as deleteReceivingAddressAt, but for a ReportCallback
     * presenter, and it returns the whole response through responeT2 instead of a position.
     */
    public void deleteReceivingAddress(long timestamp, HashMap<String, Object> values) {

        apiService.deleteReceivingAddress(timestamp, values, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getState() == 1) {
                    secondView.responeT2(baseResponse);
                } else if (baseResponse.getState() == -1) {
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Loads the logistics list into genericView.responeSuc.
     */
    public void getLogisticsList(long timestamp, HashMap<String, Object> values) {

        apiService.getLogisticsList(timestamp, values, new ErrorSubscriber<BaseResponse<List<LogisticsListResp>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<List<LogisticsListResp>> baseResponse) {
                if (baseResponse.getState() == 1) {
                    genericView.responeSuc(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Fetches video details for an ExamCallback presenter into responeSuc.
     */
    public void getVideoDetailInfo(long timestamp, HashMap<String, Object> values) {

        apiService.getVideoDetail(timestamp, values, new ErrorSubscriber<BaseResponse<VideoDetailInfoResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                thirdView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<VideoDetailInfoResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    thirdView.responeSuc(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    thirdView.tokenInvalid();
                } else {
                    thirdView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Fetches the free personal report into firstView.responeT1.
     */
    public void getPersonalFreeReport(long timestamp, HashMap<String, Object> values) {

        apiService.getPersonalFreeReport(timestamp, values, new ErrorSubscriber<BaseResponse<PersonalFreeReport>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                firstView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<PersonalFreeReport> baseResponse) {
                if (baseResponse.getState() == 1) {
                    firstView.responeT1(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    firstView.tokenInvalid();
                } else {
                    firstView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Fetches the VIP personal report. It uses the same firstView.responeT1 callback as
     * getPersonalFreeReport, so the view tells them apart by payload type.
     */
    public void getPersonalVIPReport(long timestamp, HashMap<String, Object> values) {

        apiService.getPersonalVipReport(timestamp, values, new ErrorSubscriber<BaseResponse<PersonalVIPReportResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                firstView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<PersonalVIPReportResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    firstView.responeT1(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    firstView.tokenInvalid();
                } else {
                    firstView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Loads the mini-course list into firstView.responeT1.
     */
    public void getMiniCourseList(long timestamp, HashMap<String, Object> values) {

        apiService.getMiniCourseList(timestamp, values, new ErrorSubscriber<BaseResponse<MiniCourseListResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                firstView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<MiniCourseListResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    firstView.responeT1(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    firstView.tokenInvalid();
                } else {
                    firstView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Loads series courses into secondView.responeT1.
     */
    public void getSeriesCourses(long timestamp, HashMap<String, Object> values) {

        apiService.getSeriesCourses(timestamp, values, new ErrorSubscriber<BaseResponse<SeriesCoursesResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<SeriesCoursesResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    secondView.responeT1(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Loads a mini-course page into secondView.responeT1. getRelatedVideoList sends the same
     * MiniCourseListPageDataResp type to the same callback.
     */
    public void getMiniCourseListPage(long timestamp, HashMap<String, Object> values) {

        apiService.getMiniCoursePage(timestamp, values, new ErrorSubscriber<BaseResponse<MiniCourseListPageDataResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<MiniCourseListPageDataResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    secondView.responeT1(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Fetches related videos in the MiniCourseListPageDataResp shape used by
     * getMiniCourseListPage.
     */
    public void getRelatedVideoList(long timestamp, HashMap<String, Object> values) {

        apiService.getRelatedVideoList(timestamp, values, new ErrorSubscriber<BaseResponse<MiniCourseListPageDataResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<MiniCourseListPageDataResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    secondView.responeT1(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(baseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Claims the free course through collectFreeCourse and delivers the response through
     * resAnwserSheet.
     */
    public void claimFreeCourse(long timestamp, HashMap<String, Object> values) {
        apiService.collectFreeCourse(timestamp, values, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                thirdView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getState() == 1) {
                    // The whole BaseResponse is passed, not its data. resAnwserSheet therefore
                    // receives this raw response here and an AnswerSheetResp in getAnswerSheetById
                    // and getAnswerSheetOptional.
                    thirdView.resAnwserSheet(baseResponse);
                } else if (baseResponse.getState() == -1) {
                    thirdView.tokenInvalid();
                } else {
                    thirdView.showError(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Creates an anonymous user for a DataView presenter. On success getData() is read five times
     * with no null check, so a state-1 reply must carry data.
     */
    public void getAnonymousUser(long timestamp, HashMap<String, Object> values) {
        apiService.createAnonymousUser(timestamp, values, new ErrorSubscriber<BaseResponse<AnonymousUserResp>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<AnonymousUserResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    genericView.responeSuc(baseResponse.getData());
                    // The anonymous account's IM credentials, token and login state are stored
                    // after the view is notified. A view that reads PrefsStore inside responeSuc
                    // still sees the previous values.
                    PrefsStore.getInstance().putString("im_userID", baseResponse.getData().getiMLogAccount());
                    PrefsStore.getInstance().putString("token", baseResponse.getData().getToken());
                    PrefsStore.getInstance().putInt("userLoginState", baseResponse.getData().getUserLoginState());
                    PrefsStore.getInstance().putString("im_userPsd", baseResponse.getData().getiMLogPsd());
                } else if (baseResponse.getState() == -1) {
                    genericView.tokenInvalid();
                } else {
                    genericView.showError(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Loads VIP price options. The list goes to firstView.responeT1 unchanged.
     */
    public void getVIPMemberPriceList(long timestamp, HashMap<String, Object> values) {
        apiService.getVipPriceList(timestamp, values, new ErrorSubscriber<BaseResponse<List<VIPMemberPriceListBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                firstView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<List<VIPMemberPriceListBean>> baseResponse) {
                if (baseResponse.getState() == 1) {
                    firstView.responeT1(baseResponse.getData());
                } else if (baseResponse.getState() == -1) {
                    firstView.tokenInvalid();
                } else {
                    firstView.showError(baseResponse.getMsg());
                }
            }
        });
    }
    
    /**
     * Fetches IM credentials from the backend, stores them in PrefsStore, then logs out of any
     * current chat session before logging in with the new account. The type argument is passed
     * through, but the startChatSession path does not branch on it.
     */
    public void requestChatAccount(final Activity activity, long timestamp, HashMap<String, Object> values, final int type, final Bundle bundle ) {
        // Both chat entry points request the same loginIm endpoint and differ only in the session
        // starter they call next.
        apiService.loginIm(timestamp, values, new ErrorSubscriber<BaseResponse<IMLoginResp>>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The views are told about a request failure only while the activity is alive;
                // with a null or finishing activity the error is dropped without notice.
                if (activity != null && !activity.isFinishing()) {
                    if (firstView != null) {
                        firstView.showError("");
                    }
                    if (thirdView != null) {
                        thirdView.showError("");
                    }
                    // The Thread object serves only as a Runnable: runOnUiThread runs its run
                    // method on the main thread, and no new thread is started.
                    activity.runOnUiThread(new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            ToastManager.show(activity, "客服系统维护中", 1, 2).fadeIn();
                        }
                    });
                }
            }

            @Override
            public void onNext(BaseResponse<IMLoginResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    // A fresh budget for each successful fetch, so failures from an earlier chat
                    // attempt don't cut the retries for this one.
                    retryCount = 5;
                    PrefsStore.getInstance().putString("im_userID", baseResponse.getData().getiMLogAccount());
                    PrefsStore.getInstance().putString("im_userPsd", baseResponse.getData().getiMLogPsd());
                    // startChatSession runs once the logout has finished; a logout error also
                    // surfaces, as an empty error on the views.
                    final String imAccount = baseResponse.getData().getiMLogAccount();
                    final String imPsd = baseResponse.getData().getiMLogPsd();
                    // Logging out first makes the following login use the freshly issued account,
                    // whether the logout succeeds or fails.
                    ChatClient.getInstance().logout(true, new Callback() {
                        @Override
                        public void onSuccess() {
                            startChatSession(activity, imAccount, imPsd, type, bundle);
                        }

                        @Override
                        public void onError(int code, String error) {
                            startChatSession(activity, imAccount, imPsd, type, bundle);
                            activity.runOnUiThread(new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    if (firstView != null) {
                                        firstView.showError("");
                                    }
                                    if (thirdView != null) {
                                        thirdView.showError("");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }
                    });
                } else if (baseResponse.getState() == -1) {
                    // An expired login goes to firstView and thirdView without an activity check
                    // and without the toast.
                    if (firstView != null) {
                        firstView.tokenInvalid();
                    }
                    if (thirdView != null) {
                        thirdView.tokenInvalid();
                    }
                } else {
                    // Any other state shows an empty error and the fixed toast, both posted to the
                    // UI thread, only if the activity is still alive.
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                if (firstView != null) {
                                    firstView.showError("");
                                }
                                if (thirdView != null) {
                                    thirdView.showError("");
                                }
                                ToastManager.show(activity, "客服系统维护中", 1, 2).fadeIn();
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Fetches IM credentials and opens the chat like requestChatAccount, but without a Bundle. It
     * hands type to startChatSessionSimple, which uses it to pick between the plain chat screen
     * and the welcome-message path.
     */
    public void loginAndOpenChatSimple(final Activity activity, long timestamp, HashMap<String, Object> values, final int type) {
        apiService.loginIm(timestamp, values, new ErrorSubscriber<BaseResponse<IMLoginResp>>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (activity != null && !activity.isFinishing()) {
                    if (firstView != null) {
                        firstView.showError("");
                    }
                    if (thirdView != null) {
                        thirdView.showError("");
                    }
                    activity.runOnUiThread(new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            ToastManager.show(activity, "客服系统维护中", 1, 2).fadeIn();
                        }
                    });
                }
            }

            @Override
            public void onNext(BaseResponse<IMLoginResp> baseResponse) {
                if (baseResponse.getState() == 1) {
                    // The login budget is refilled here as well, because retryCount is a single
                    // field shared by both chat flows.
                    retryCount = 5;
                    PrefsStore.getInstance().putString("im_userID", baseResponse.getData().getiMLogAccount());
                    PrefsStore.getInstance().putString("im_userPsd", baseResponse.getData().getiMLogPsd());
                    final String imAccount = baseResponse.getData().getiMLogAccount();
                    final String imPsd = baseResponse.getData().getiMLogPsd();
                    // After the logout, the new account logs in; a failed logout still leads to
                    // startChatSessionSimple, plus an empty error on the views.
                    ChatClient.getInstance().logout(true, new Callback() {
                        @Override
                        public void onSuccess() {
                            startChatSessionSimple(activity, imAccount, imPsd, type);
                        }

                        @Override
                        public void onError(int code, String error) {
                            startChatSessionSimple(activity, imAccount, imPsd, type);
                            activity.runOnUiThread(new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    if (firstView != null) {
                                        firstView.showError("");
                                    }
                                    if (thirdView != null) {
                                        thirdView.showError("");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }
                    });
                } else if (baseResponse.getState() == -1) {
                    // The views get tokenInvalid without the activity check that the other
                    // branches use.
                    if (firstView != null) {
                        firstView.tokenInvalid();
                    }
                    if (thirdView != null) {
                        thirdView.tokenInvalid();
                    }
                } else {
                    // The toast and the empty errors appear only while the activity is alive, and
                    // they are posted together on the UI thread.
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                if (firstView != null) {
                                    firstView.showError("");
                                }
                                if (thirdView != null) {
                                    thirdView.showError("");
                                }
                                ToastManager.show(activity, "客服系统维护中", 1, 2).fadeIn();
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * Logs into ChatClient with the given account and opens ChatActivity with the caller's bundle.
     * On failure it calls itself again while retryCount is above zero. type is accepted but never
     * read here.
     */
    private void startChatSession(final Activity activity, final String account, final String password, final int type, final Bundle bundle) {
        ChatClient.getInstance().login(account, password, new Callback() {
            @Override
            public void onSuccess() {
                // A finished or null activity skips the chat screen, though the ChatClient login
                // has already succeeded.
                if (activity != null && !activity.isFinishing()) {
                    // The intent sets the target class, service IM number, scheduled agent, title
                    // and bundle. These are the chat settings this flow passes on.
                    Intent intent = new IntentBuilder(activity)
                            .setTargetClass(ChatActivity.class)
                            .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                            .setScheduleAgent(ContentFactory.createAgentIdentityInfo("agent@support.example"))
                            .setTitleName("考啦公考客服")
                            .setBundle(bundle)
                            .build();
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String error) {
                // Each failure takes one from the shared budget and logs in again with the same
                // account and password. The retry starts before the toast is posted below, so both
                // happen on every failure.
                if (retryCount > 0) {
                    retryCount--;
                    startChatSession(activity, account, password, type, bundle);
                }
                // The error and toast are shown on every failed attempt, not just the last.
                // Starting from 5, six failures in a row give six toasts while the activity is
                // alive.
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            if (firstView != null) {
                                firstView.showError("");
                            }
                            if (thirdView != null) {
                                thirdView.showError("");
                            }
                            ToastManager.show(activity, "客服系统维护中", 1, 2).fadeIn();
                        }
                    });
                }
            }
        });



    }


    /**
     * Logs into ChatClient and opens the chat screen with no bundle or target class. With type 0
     * the intent names a scheduled agent; with any other type it may first store a welcome
     * message. Failed logins retry on the shared retryCount.
     */
    private void startChatSessionSimple(final Activity activity, final String account, final String password, final int type) {
        ChatClient.getInstance().login(account, password, new Callback() {
            @Override
            public void onSuccess() {
                if (activity != null && !activity.isFinishing()) {
                    // Only type 0 takes this branch. Any other value, for example 1 or -1, goes to
                    // the welcome-message path.
                    if (type == 0) {
                        Intent intent = new IntentBuilder(activity)
                                .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                                .setScheduleAgent(ContentFactory.createAgentIdentityInfo("agent@support.example"))
                                .setTitleName("考啦公考客服")
                                .build();
                        activity.startActivity(intent);
                    } else {

                        // The welcome time is kept in the provice_data preferences file, separate
                        // from PrefsStore, under PrefKeys.ROBOT_WELCOME_TIME.
                        SharedPreferences hx_log = activity.getSharedPreferences("provice_data", activity.MODE_PRIVATE);
                        String robtime = hx_log.getString(PrefKeys.ROBOT_WELCOME_TIME, "");
                        // The stored value is compared with the formatted current time as plain
                        // strings. A missing value or any difference triggers a new welcome
                        // message.
                        String currentTime = CommonUtils.formatDate(System.currentTimeMillis());
                        // save the welcome message into the chat at most once per day
                        if (TextUtils.isEmpty(robtime) || (!robtime.equals(currentTime))) {

                            String msgtime = currentTime;

                            // The message is built as a received text message, so it shows up as
                            // coming from the service side once it is saved.
                            Message msg = Message.createReceiveMessage(Message.Type.TXT);
                            String content = PrefsStore.getInstance().getRobWelcome();
                            EMTextMessageBody txtBody = null;
                            // hasChoice on the welcome text picks the body: without a choice the
                            // text becomes the message body; with one the body is empty and the
                            // text is parsed as JSON into the msgtype attribute.
                            if (!CommonUtils.hasChoice(content)) {
                                txtBody = new EMTextMessageBody(content);

                            } else {
                                // txtBody is set to an empty body before parsing. If new
                                // JSONObject throws because the text is not a JSON object, the
                                // message is still saved with an empty body and no msgtype
                                // attribute.
                                try {
                                    txtBody = new EMTextMessageBody("");
                                    msg.setAttribute("msgtype", new JSONObject(content));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // The sender is the service IM number, the time is now, the status is
                            // SUCCESS and the id is a random UUID. Each stored welcome message
                            // therefore gets its own id.
                            msg.setFrom("YOUR_SERVICE_IM_NUMBER");
                            msg.addBody(txtBody);
                            msg.setMsgTime(System.currentTimeMillis());
                            msg.setStatus(Message.Status.SUCCESS);
                            msg.setMsgId(UUID.randomUUID().toString());
                            // The message is only stored through chatManager().saveMessage;
                            // nothing in this method sends it.
                            ChatClient.getInstance().chatManager().saveMessage(msg);

                            // commit() writes synchronously. msgtime is the same string that was
                            // just compared, so the next call with an equal formatted time skips
                            // the insert.
                            hx_log.edit().putString(PrefKeys.ROBOT_WELCOME_TIME, msgtime).commit();
                        }
                        // This intent has no scheduled agent, unlike the type 0 path.
                        Intent intent = new IntentBuilder(activity)
                                .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                                .setTitleName("考啦公考客服")
                                .build();
                        activity.startActivity(intent);
                    }

                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String error) {
                // Shares the budget with startChatSession, so failures in either flow use up the
                // same retries until a credential fetch refills it.
                if (retryCount > 0) {
                    retryCount--;
                    startChatSessionSimple(activity, account, password, type);
                }
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            if (firstView != null) {
                                firstView.showError("");
                            }
                            if (thirdView != null) {
                                thirdView.showError("");
                            }
                            ToastManager.show(activity, "客服系统维护中", 1, 2).fadeIn();
                        }
                    });
                }
            }
        });

    }

    /**
     * Sends the remind-guide record and repeats it while the backend returns a state other than 1
     * or -1. tokenRetryCount starts at 5 and is shared by all calls, so at most 4 automatic
     * repeats happen before the error is shown. Example: states 0,0,0,0,0 give four retries, and
     * the fifth failure shows the message.
     */
    public void collectRemindGuide(final long timestamp, final HashMap<String, Object> values) {
        // Every repeat sends the same timestamp and the same values map, so the server gets
        // identical requests.
        apiService.collectRemindGuide(timestamp, values, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Transport errors are shown at once. They never retry and never change
                // tokenRetryCount.
                genericView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse t) {
                if (t.getState() == 1) {
                    // Success reaches no view. It only refills the budget, so the next streak of
                    // failures again gets four repeats.
                    tokenRetryCount = 5;
                } else if (t.getState() == -1) { //登录过期
                    // An expired login is reported without touching tokenRetryCount, so the count
                    // left by earlier failures carries over to later calls.
                    genericView.tokenInvalid();
                } else {
                    tokenRetryCount--;
                    // The count is tested for exactly 0 after decrementing. Because success and
                    // showing the error both reset it to 5, the count stays in the 1..5 range
                    // between calls.
                    if (tokenRetryCount == 0) {
                        tokenRetryCount = 5;
                        genericView.showError(t.getMsg());
                    } else {
                        // Overlapping calls decrement the same counter. Two calls failing together
                        // share the four repeats instead of getting four each.
                        collectRemindGuide(timestamp, values);
                    }

                }
            }
        });

    }

    /**
     * Loads hot search keywords. The List of String goes to secondView.responeT1 as the server
     * sent it.
     */
    public void getHotSearchList(long timestamp, HashMap<String, Object> values) {
        apiService.getHotKeywords(timestamp, values, new ErrorSubscriber<BaseResponse<List<String>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<List<String>> t) {
                if (t.getState() == 1) {
                    secondView.responeT1(t.getData());
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });
    }

    /**
     * keyword is not sent by this method; any search term the server uses must already be in
     * values. keyword is captured so it can be attached to the reply.
     */
    public void searchQuestions(long timestamp, HashMap<String, Object> values, final String keyword) {

        apiService.searchQuestions(timestamp, values, new ErrorSubscriber<BaseResponse<QuestionSearchResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<QuestionSearchResp> t) {
                if (t.getState() == 1) {
                    QuestionSearchResp data = t.getData();
                    // The keyword is written onto the reply object before it goes to responeT2, so
                    // the view gets results along with the caller's keyword. A state-1 reply with
                    // null data would fail here.
                    data.setKey(keyword);
                    secondView.responeT2(data);
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });

    }

    /**
     * Works like searchQuestions but returns a CourseSearchResp. Both send their results to
     * secondView.responeT2, so the view tells them apart by type.
     */
    public void searchCourses(long timestamp, HashMap<String, Object> values, final String keyword) {
        apiService.searchCourses(timestamp, values, new ErrorSubscriber<BaseResponse<CourseSearchResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                secondView.showError(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<CourseSearchResp> t) {
                if (t.getState() == 1) {
                    CourseSearchResp data = t.getData();
                    // The caller's keyword is stored on the course results through setKey before
                    // secondView.responeT2 receives them.
                    data.setKey(keyword);
                    secondView.responeT2(data);
                } else if (t.getState() == -1) { //登录过期
                    secondView.tokenInvalid();
                } else {
                    secondView.showError(t.getMsg());
                }
            }
        });

    }



}
