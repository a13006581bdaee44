/*
 * Connects screens to the MainBiz network layer. Each public method passes its timestamp and
 * parameter map unchanged to the matching MainBiz call, along with an anonymous BaseSubscriber
 * that turns the reply into a view callback. Which of four view types the presenter holds depends
 * on the constructor used, and each request method reports only to the view type it was written
 * for. Replies are sorted by their state field: 1 (or any positive value, for the setFavorite
 * family) is success, -1 means the token is no longer valid, and any other value shows the
 * server's message. Transport failures go through onError, which shows BaseSubscriber's errorMsg.
 */
package com.dravobex.kaola_exam_android.MPresenter;

import com.dravobex.kaola_exam_android.MBiz.MBIml.MainIml;
import com.dravobex.kaola_exam_android.MBiz.MainBiz;
import com.dravobex.kaola_exam_android.MService.BaseSubscriber;
import com.dravobex.kaola_exam_android.MView.MainView;
import com.dravobex.kaola_exam_android.MView.ThreeRequestView;
import com.dravobex.kaola_exam_android.MView.TwoRequestView;
import com.dravobex.kaola_exam_android.MView.ZhenTiView;
import com.dravobex.kaola_exam_android.bean.AboutUsBean;
import com.dravobex.kaola_exam_android.bean.AnswerSheetResp;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.AppVersionBean;
import com.dravobex.kaola_exam_android.bean.ExamChoiceResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.DailyTaskResp;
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

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * The type parameter T only types the MainView taken by the first constructor. No request method's
 * callback uses T, so presenters built from the other three constructors can leave it unbound.
 */
public class MainPresenter<T> {
    /**
     * Every constructor sets this to a new MainIml. Each presenter therefore owns its own business
     * object, and all requests from one presenter go through the same instance.
     */
    private MainBiz mainBiz;

    /**
     * Only one of these four view references is assigned, by whichever constructor ran; the other
     * three remain null. A request method that talks to an unassigned view without a null check
     * will dereference null inside its callback. Only setFavorite, adminZoneUpdate,
     * getQSShareDataGet and getFeatureQSAnswerSheet test for null first.
     */
    private MainView mainView;
    private ZhenTiView zhenTiView;
    private TwoRequestView twoRequestView;
    private ThreeRequestView threeRequestView;

    /**
     * For screens with a single success callback, responeSuc. getPractiseIndex, getExerciseTree,
     * getSchoolReportResult, getZhenTiReady, the wrong-question first and second steps,
     * getLearningLog, getLevelExplain, getSignUpFirstPage, both commitFeekBack overloads,
     * getAboutUsData and getTaskGrowthData require a presenter built this way.
     */
    public MainPresenter(MainView<T> mainView) {
        this.mainView = mainView;
        mainBiz = new MainIml();
    }

    /**
     * For question-paging screens. Paged questions arrive through responeSuc, answer sheets
     * through resAnwserSheet, deletions and favorites through responeT2, and share data through
     * responeT3, so one ZhenTiView can handle several requests without mixing up the replies.
     */
    public MainPresenter(ZhenTiView mainView) {
        this.zhenTiView = mainView;
        mainBiz = new MainIml();
    }

    /**
     * For screens that combine requests, delivered through responeT1 and responeT2. The slot a
     * method uses is how the screen tells the replies apart. For example, getTestIndexData and
     * getIndex4MockExamStatus both return a TestIndexResp but land in responeT1 and responeT2
     * respectively.
     */
    public MainPresenter(TwoRequestView twoRequestView) {
        this.twoRequestView = twoRequestView;
        mainBiz = new MainIml();
    }

    /**
     * For screens with up to three callbacks. getMineData and getExerciseTestList use responeT1,
     * setFavorite and adminZoneUpdate use responeT2, and getAppShareDataGet and getQSShareDataGet
     * use responeT3.
     */
    public MainPresenter(ThreeRequestView threeRequestView) {
        this.threeRequestView = threeRequestView;
        mainBiz = new MainIml();
    }

    /**
     * Requires a presenter built with a ThreeRequestView, because threeRequestView is used here
     * without a null check. Only the data object, not the whole response, goes to responeT1.
     */
    public void getMineData (long timeStamp, HashMap<String, Object> params) {
        mainBiz.getMineData(timeStamp, params, new BaseSubscriber<BaseResponse<MineDataResp>>() {
            // Left empty in every subscriber in this class. The view learns a request has ended
            // only through the onNext or onError callbacks, so any progress display has to be
            // cleared from those.
            @Override
            public void onCompleted() {

            }

            // super.onError(e) runs first so the base subscriber handles the throwable before the
            // view is notified. The view then receives the inherited errorMsg field instead of the
            // throwable itself.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                threeRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<MineDataResp> resp) {
                // The state is compared with ==, so only exactly 1 counts as success. A reply with
                // state 2 falls through to showError with the server message here, whereas
                // setFavorite would treat the same 2 as success.
                if (resp.getState() == 1) {
                    threeRequestView.responeT1(resp.getData());
                } else if (resp.getState() == -1) {
                    // -1 is tested before the catch-all branch so that a lost login calls
                    // tokenInvalid instead of showing an error text. Removing this branch would
                    // surface expired sessions as ordinary errors.
                    threeRequestView.tokenInvalid();
                } else {
                    threeRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Requires a TwoRequestView. The TestIndexResp data is delivered through responeT1, leaving
     * responeT2 for getIndex4MockExamStatus, which returns the same type. A screen issuing both
     * calls can separate them only by callback.
     */
    public void getTestIndexData (long timeStamp, HashMap<String, Object> params) {
        mainBiz.getTestIndexData(timeStamp, params, new BaseSubscriber<BaseResponse<TestIndexResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<TestIndexResp> resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT1(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Reports to a MainView. The payload is a list of PractiseResp passed straight from getData().
     * Neither emptiness nor null is checked, so responeSuc gets whatever the server sent with
     * state 1, including an empty list.
     */
    public void getPractiseIndex (long timeStamp, HashMap<String, Object> params) {
        mainBiz.getPractiseIndex(timeStamp, params, new BaseSubscriber<BaseResponse<List<PractiseResp>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mainView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<List<PractiseResp>> resp) {
                if (resp.getState() == 1) {
                    mainView.responeSuc(resp.getData());
                } else if (resp.getState() == -1) {
                    mainView.tokenInvalid();
                } else {
                    mainView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Requires a ThreeRequestView. The question list goes to responeT1, the same slot getMineData
     * uses, so a screen issuing both must tell them apart by the runtime type of the payload.
     */
    public void getExerciseTestList (long timeStamp, HashMap<String, Object> params) {
        mainBiz.getExerciseTestList(timeStamp, params, new BaseSubscriber<BaseResponse<List<QuestionResp>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                threeRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<List<QuestionResp>> resp) {
                if (resp.getState() == 1) {
                    threeRequestView.responeT1(resp.getData());
                } else if (resp.getState() == -1) {
                    threeRequestView.tokenInvalid();
                } else {
                    threeRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Uses the same three-way state handling as the other MainView requests. The ExerciseTreeResp
     * data reaches responeSuc only when the state is exactly 1.
     */
    public void getExerciseTree (long timeStamp, HashMap<String, Object> params) {
        mainBiz.getExerciseTree(timeStamp, params, new BaseSubscriber<BaseResponse<ExerciseTreeResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mainView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<ExerciseTreeResp> resp) {
                if (resp.getState() == 1) {
                    mainView.responeSuc(resp.getData());
                } else if (resp.getState() == -1) {
                    mainView.tokenInvalid();
                } else {
                    mainView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Delivers the TestResultResp data to a MainView's responeSuc. Transport failures and states
     * other than 1 or -1 both end in showError, with errorMsg and the server message respectively.
     */
    public void getSchoolReportResult(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getSchoolReportResult(timeStamp, params, new BaseSubscriber<BaseResponse<TestResultResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mainView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<TestResultResp> resp) {
                if (resp.getState() == 1) {
                    mainView.responeSuc(resp.getData());
                } else if (resp.getState() == -1) {
                    mainView.tokenInvalid();
                } else {
                    mainView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Unlike getZhenTiReady, which uses a MainView, this request expects a TwoRequestView and
     * fills its first slot, responeT1.
     */
    public void getZhenTiData(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getZhenTiData(timeStamp, params, new BaseSubscriber<BaseResponse<ZhenTiResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<ZhenTiResp> resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT1(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Reports to a MainView's single success callback. Any state besides 1 and -1, including 0,
     * shows the server message.
     */
    public void getZhenTiReady(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getZhenTiReady(timeStamp, params, new BaseSubscriber<BaseResponse<ZhenTiReadyResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mainView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<ZhenTiReadyResp> resp) {
                if (resp.getState() == 1) {
                    mainView.responeSuc(resp.getData());
                } else if (resp.getState() == -1) {
                    mainView.tokenInvalid();
                } else {
                    mainView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * For a ZhenTiView. The paged question data (ZhenTiViewPagerResp) goes to responeSuc, the same
     * callback used by getMockExamQSList, getWrongQS3rd and getFeatureQSList, with three different
     * payload types.
     */
    public void getActualQSList(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getActualQSList(timeStamp, params, new BaseSubscriber<BaseResponse<ZhenTiViewPagerResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                zhenTiView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<ZhenTiViewPagerResp> resp) {
                if (resp.getState() == 1) {
                    zhenTiView.responeSuc(resp.getData());
                } else if (resp.getState() == -1) {
                    zhenTiView.tokenInvalid();
                } else {
                    zhenTiView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * The answer sheet goes to resAnwserSheet rather than responeSuc, so a ZhenTiView holding
     * question pages from getActualQSList can receive the sheet from this separate request without
     * overwriting them.
     */
    public void getAnswerSheet(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getAnswerSheet(timeStamp, params, new BaseSubscriber<BaseResponse<AnswerSheetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                zhenTiView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<AnswerSheetResp> resp) {
                if (resp.getState() == 1) {
                    zhenTiView.resAnwserSheet(resp.getData());
                } else if (resp.getState() == -1) {
                    zhenTiView.tokenInvalid();
                } else {
                    zhenTiView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Requires a TwoRequestView. The report card data arrives through responeT1; a screen that
     * also fetches share data uses getActualQSReportCardShareDataGet, which answers on responeT2.
     */
    public void getZhenTiReportCard(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getZhenTiReportCard(timeStamp, params, new BaseSubscriber<BaseResponse<ZhenTiReportCardResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<ZhenTiReportCardResp> resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT1(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Reports to a MainView. The data is handed over as is, so a state-1 reply with null data
     * reaches responeSuc as null.
     */
    public void getFirstWrongQuestion(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getFirstWrongQuestion(timeStamp, params, new BaseSubscriber<BaseResponse<WrongQS1stResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mainView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<WrongQS1stResp> resp) {
                if (resp.getState() == 1) {
                    mainView.responeSuc(resp.getData());
                } else if (resp.getState() == -1) {
                    mainView.tokenInvalid();
                } else {
                    mainView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Same routing as getFirstWrongQuestion: a MainView's responeSuc on state 1, tokenInvalid on
     * -1, showError otherwise.
     */
    public void getWrongQuestionSecond(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getWrongQuestionSecond(timeStamp, params, new BaseSubscriber<BaseResponse<WrongQuestionSecondResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mainView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<WrongQuestionSecondResp> resp) {
                if (resp.getState() == 1) {
                    mainView.responeSuc(resp.getData());
                } else if (resp.getState() == -1) {
                    mainView.tokenInvalid();
                } else {
                    mainView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Unlike getFirstWrongQuestion and getWrongQuestionSecond, which report to a MainView, this
     * request needs a ZhenTiView. Its WrongQSListResp arrives through responeSuc, the same
     * callback used for paged exam questions.
     */
    public void getWrongQS3rd(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getWrongQS3rd(timeStamp, params, new BaseSubscriber<BaseResponse<WrongQSListResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                zhenTiView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<WrongQSListResp> resp) {
                if (resp.getState() == 1) {
                    zhenTiView.responeSuc(resp.getData());
                } else if (resp.getState() == -1) {
                    zhenTiView.tokenInvalid();
                } else {
                    zhenTiView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * The response is typed BaseResponse<Object>. Whatever data the server returns with state 1,
     * possibly null, goes to the ZhenTiView's responeT2 without inspection, so that callback
     * cannot rely on a specific type.
     */
    public void deleteItemById(long timeStamp, HashMap<String, Object> params) {
        mainBiz.deleteItemById(timeStamp, params, new BaseSubscriber<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                zhenTiView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<Object> resp) {
                if (resp.getState() == 1) {
                    zhenTiView.responeT2(resp.getData());
                } else if (resp.getState() == -1) {
                    zhenTiView.tokenInvalid();
                } else {
                    zhenTiView.showError(resp.getMsg());
                }
            }
        });
    }

    public void getLearningLog(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getLearningLog(timeStamp, params, new BaseSubscriber<BaseResponse<LearningLogResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mainView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<LearningLogResp> resp) {
                if (resp.getState() == 1) {
                    mainView.responeSuc(resp.getData());
                } else if (resp.getState() == -1) {
                    mainView.tokenInvalid();
                } else {
                    mainView.showError(resp.getMsg());
                }
            }
        });
    }

    public void getMyCollectList(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getMyCollectList(timeStamp, params, new BaseSubscriber<BaseResponse<FavoriteInfoListResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<FavoriteInfoListResp> resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT1(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * The only favorite variant for two- and three-request screens. Both view references are
     * null-checked, success means any positive state, and the whole BaseResponse (not getData())
     * is passed on so the view can read the state and message too.
     */
    public void setFavorite(long timeStamp, HashMap<String, Object> params) {
        mainBiz.setFavorite(timeStamp, params, new BaseSubscriber<BaseResponse<GetFavoriteIdBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The two checks are independent (the second if is not an else), so both views
                // would be notified if both were set. With the constructors shown, only one of
                // them can be non-null.
                if (twoRequestView != null) {
                    twoRequestView.showError(errorMsg);
                } if (threeRequestView != null) {
                    threeRequestView.showError(errorMsg);
                }
            }

            @Override
            public void onNext(BaseResponse<GetFavoriteIdBean> resp) {
                // The state > 0 test differs from the == 1 used elsewhere. Traced: state 1 or 2
                // reaches responeT2, -1 reaches tokenInvalid, and 0 or -2 reaches showError with
                // the server message.
                if (threeRequestView != null) {
                    if (resp.getState() > 0) {
                        threeRequestView.responeT2(resp);
                    } else if (resp.getState() == -1) {
                        threeRequestView.tokenInvalid();
                    } else {
                        threeRequestView.showError(resp.getMsg());
                    }
                }
                // Evaluated after the three-request branch, not instead of it. On a presenter
                // built with a TwoRequestView, only this block acts, because threeRequestView is
                // null.
                if (twoRequestView != null) {
                    if (resp.getState() > 0) {
                        twoRequestView.responeT2(resp);
                    } else if (resp.getState() == -1) {
                        twoRequestView.tokenInvalid();
                    } else {
                        twoRequestView.showError(resp.getMsg());
                    }
                }

            }
        });
    }

    /**
     * Sends the same mainBiz.setFavorite request as setFavorite but reports to a ZhenTiView
     * through responeT2. zhenTiView is not null-checked, so the presenter must have been built
     * with a ZhenTiView.
     */
    public void setFavorite1(long timeStamp, HashMap<String, Object> params) {
        mainBiz.setFavorite(timeStamp, params, new BaseSubscriber<BaseResponse<GetFavoriteIdBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                    zhenTiView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<GetFavoriteIdBean> resp) {
                // Any positive state counts as success, matching setFavorite. The whole
                // BaseResponse, not just the GetFavoriteIdBean, goes to responeT2.
                if (resp.getState() > 0) {
                    zhenTiView.responeT2(resp);
                } else if (resp.getState() == -1) {
                    zhenTiView.tokenInvalid();
                } else {
                    zhenTiView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Identical request and state test to setFavorite1, but success goes to resAnwserSheet instead
     * of responeT2. Choosing between the two decides which ZhenTiView callback handles the
     * favorite result.
     */
    public void setFavorite2(long timeStamp, HashMap<String, Object> params) {
        mainBiz.setFavorite(timeStamp, params, new BaseSubscriber<BaseResponse<GetFavoriteIdBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                zhenTiView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<GetFavoriteIdBean> resp) {
                if (resp.getState() > 0) {
                    // Here resAnwserSheet receives a whole BaseResponse<GetFavoriteIdBean>, while
                    // the answer-sheet requests pass it an AnswerSheetResp. The implementing view
                    // has to check which shape arrived.
                    zhenTiView.resAnwserSheet(resp);
                } else if (resp.getState() == -1) {
                    zhenTiView.tokenInvalid();
                } else {
                    zhenTiView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Requires a TwoRequestView. The ExamChoiceResp data is passed to responeT1; commitExamChoose
     * answers on responeT2, so a screen that loads and then submits a choice receives the two
     * replies on different slots.
     */
    public void getExamChooseResult(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getExamChooseResult(timeStamp, params, new BaseSubscriber<BaseResponse<ExamChoiceResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<ExamChoiceResp> resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT1(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Uses the raw BaseResponse type, so getData() is an untyped Object handed to responeT2
     * without a cast. Only state 1 is success.
     */
    public void commitExamChoose(long timeStamp, HashMap<String, Object> params) {
        mainBiz.commitExamChoose(timeStamp, params, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT2(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Works with either a ThreeRequestView or a TwoRequestView, because both are null-checked.
     * Success is reported on different slots depending on which view is set.
     */
    public void adminZoneUpdate(long timeStamp, HashMap<String, Object> params) {
        mainBiz.adminZoneUpdate(timeStamp, params, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (threeRequestView != null) {
                    threeRequestView.showError(errorMsg);
                }
                if (twoRequestView != null) {
                    twoRequestView.showError(errorMsg);
                }
            }

            @Override
            public void onNext(BaseResponse resp) {
                // A ThreeRequestView receives the data on responeT2, because responeT1 on those
                // screens carries getMineData.
                if (threeRequestView != null) {
                    if (resp.getState() == 1) {
                        threeRequestView.responeT2(resp.getData());
                    } else if (resp.getState() == -1) {
                        threeRequestView.tokenInvalid();
                    } else {
                        threeRequestView.showError(resp.getMsg());
                    }
                }
                // A TwoRequestView receives the same data on responeT1, not responeT2. Screens of
                // that type must read this update's result from their first slot.
                if (twoRequestView != null) {
                    if (resp.getState() == 1) {
                        twoRequestView.responeT1(resp.getData());
                    } else if (resp.getState() == -1) {
                        twoRequestView.tokenInvalid();
                    } else {
                        twoRequestView.showError(resp.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Requires a TwoRequestView. The GrowthIndexResp data goes to responeT1, the slot also used by
     * getDailyTaskList, so a screen issuing both must distinguish them by payload type.
     */
    public void getGrowthIndex(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getGrowthIndex(timeStamp, params, new BaseSubscriber<BaseResponse<GrowthIndexResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<GrowthIndexResp> resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT1(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Reports to a MainView. Only state 1 delivers the LevelExplainResp data; other states other
     * than -1 show the server's message.
     */
    public void getLevelExplain(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getLevelExplain(timeStamp, params, new BaseSubscriber<BaseResponse<LevelExplainResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mainView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<LevelExplainResp> resp) {
                if (resp.getState() == 1) {
                    mainView.responeSuc(resp.getData());
                } else if (resp.getState() == -1) {
                    mainView.tokenInvalid();
                } else {
                    mainView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * The payload is a List of DailyTaskResp passed to a TwoRequestView's responeT1. An empty list
     * is delivered as success, with no special handling.
     */
    public void getDailyTaskList(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getDailyTaskList(timeStamp, params, new BaseSubscriber<BaseResponse<List<DailyTaskResp>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<List<DailyTaskResp>> resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT1(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * The whole BaseResponse, not just its data, goes to responeT2 on success, so the view
     * receives the state and message along with whatever data came back.
     */
    public void commitPrizeShowSet(long timeStamp, HashMap<String, Object> params) {
        mainBiz.commitPrizeShowSet(timeStamp, params, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT2(resp);
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Requires a TwoRequestView. The MockExamPrepareResp data arrives through responeT1 only when
     * the state is exactly 1.
     */
    public void getMockExamPrepare(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getMockExamPrepare(timeStamp, params, new BaseSubscriber<BaseResponse<MockExamPrepareResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<MockExamPrepareResp> resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT1(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Same routing as getMockExamPrepare, also on responeT1. A screen that triggers both receives
     * them on one slot and must tell them apart by type.
     */
    public void getExamRoomDivision(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getExamRoomDivision(timeStamp, params, new BaseSubscriber<BaseResponse<ExamRoomDivisionResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<ExamRoomDivisionResp> resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT1(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * The mock-exam counterpart of getActualQSList. It returns the same ZhenTiViewPagerResp type
     * and delivers it through the same ZhenTiView callback, responeSuc.
     */
    public void getMockExamQSList(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getMockExamQSList(timeStamp, params, new BaseSubscriber<BaseResponse<ZhenTiViewPagerResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                zhenTiView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<ZhenTiViewPagerResp> resp) {
                if (resp.getState() == 1) {
                    zhenTiView.responeSuc(resp.getData());
                } else if (resp.getState() == -1) {
                    zhenTiView.tokenInvalid();
                } else {
                    zhenTiView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * The mock-exam counterpart of getAnswerSheet. The AnswerSheetResp data goes to resAnwserSheet
     * on state 1, and zhenTiView must be set.
     */
    public void getMockExamAnswerSheet(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getMockExamAnswerSheet(timeStamp, params, new BaseSubscriber<BaseResponse<AnswerSheetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                zhenTiView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<AnswerSheetResp> resp) {
                if (resp.getState() == 1) {
                    zhenTiView.resAnwserSheet(resp.getData());
                } else if (resp.getState() == -1) {
                    zhenTiView.tokenInvalid();
                } else {
                    zhenTiView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Requires a TwoRequestView. The MockExamReportCardResp data goes to responeT1 on state 1;
     * tokenInvalid handles -1, and showError handles all other states.
     */
    public void getMockExamReportCard(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getMockExamReportCard(timeStamp, params, new BaseSubscriber<BaseResponse<MockExamReportCardResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<MockExamReportCardResp> resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT1(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Uses the third slot, responeT3, which only the share-data requests fill on a
     * ThreeRequestView. The presenter must hold a ThreeRequestView, since there is no null check.
     */
    public void getAppShareDataGet(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getAppShareDataGet(timeStamp, params, new BaseSubscriber<BaseResponse<AppShareDataGetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                threeRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<AppShareDataGetResp> resp) {
                if (resp.getState() == 1) {
                    threeRequestView.responeT3(resp.getData());
                } else if (resp.getState() == -1) {
                    threeRequestView.tokenInvalid();
                } else {
                    threeRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Works for either a ThreeRequestView or a ZhenTiView, both filling responeT3. The else-if
     * gives the three-request view precedence. If neither was set, both onError and onNext do
     * nothing.
     */
    public void getQSShareDataGet(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getQSShareDataGet(timeStamp, params, new BaseSubscriber<BaseResponse<AppShareDataGetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (threeRequestView != null) {
                    threeRequestView.showError(errorMsg);
                } else if (zhenTiView != null) {
                    zhenTiView.showError(errorMsg);
                }
            }

            @Override
            public void onNext(BaseResponse<AppShareDataGetResp> resp) {
                // The same precedence as onError. A ZhenTiView is used only when threeRequestView
                // is null, so the two paths never both run for one reply.
                if (threeRequestView != null) {
                    if (resp.getState() == 1) {
                        threeRequestView.responeT3(resp.getData());
                    } else if (resp.getState() == -1) {
                        threeRequestView.tokenInvalid();
                    } else {
                        threeRequestView.showError(resp.getMsg());
                    }
                } else if (zhenTiView != null) {
                    if (resp.getState() == 1) {
                        zhenTiView.responeT3(resp.getData());
                    } else if (resp.getState() == -1) {
                        zhenTiView.tokenInvalid();
                    } else {
                        zhenTiView.showError(resp.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Unlike the app and question share requests, which use responeT3, this report-card share data
     * goes to a TwoRequestView's responeT2. responeT1 on those screens holds the report card
     * itself.
     */
    public void getExamReportCardShareDataGet(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getExamReportCardShareDataGet(timeStamp, params, new BaseSubscriber<BaseResponse<AppShareDataGetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<AppShareDataGetResp> resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT2(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Same shape as getExamReportCardShareDataGet: AppShareDataGetResp data on responeT2 of a
     * TwoRequestView, next to the report card that getZhenTiReportCard delivers on responeT1.
     */
    public void getActualQSReportCardShareDataGet(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getActualQSReportCardShareDataGet(timeStamp, params, new BaseSubscriber<BaseResponse<AppShareDataGetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<AppShareDataGetResp> resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT2(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Only state 1 passes the data to responeSuc. Failure states show the server message.
     */
    public void getSignUpFirstPage(long timeStamp, HashMap<String, Object> params) {
        // Requires a MainView. State -1 goes to tokenInvalid rather than a message, and a
        // transport failure shows the inherited errorMsg.
        mainBiz.getSignUpFirstPage(timeStamp, params, new BaseSubscriber<BaseResponse<SignUpFirstPageResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mainView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<SignUpFirstPageResp> resp) {
                if (resp.getState() == 1) {
                    mainView.responeSuc(resp.getData());
                } else if (resp.getState() == -1) {
                    mainView.tokenInvalid();
                } else {
                    mainView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * For a ZhenTiView. The GuangxiASTestResp data goes to responeSuc, the same callback that
     * receives ZhenTiViewPagerResp and WrongQSListResp from the other list requests, so the view
     * must tell them apart by type.
     */
    public void getFeatureQSList(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getFeatureQSList(timeStamp, params, new BaseSubscriber<BaseResponse<GuangxiASTestResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                zhenTiView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<GuangxiASTestResp> resp) {
                if (resp.getState() == 1) {
                    zhenTiView.responeSuc(resp.getData());
                } else if (resp.getState() == -1) {
                    zhenTiView.tokenInvalid();
                } else {
                    zhenTiView.showError(resp.getMsg());
                }
            }
        });
    }

    public void getFeatureQSAnswerSheet(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getFeatureQSAnswerSheet(timeStamp, params, new BaseSubscriber<BaseResponse<AnswerSheetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // One of the few places that tolerates a missing ZhenTiView. Without one, both the
                // error and the reply are dropped silently instead of dereferencing null.
                if (zhenTiView != null) {
                    zhenTiView.showError(errorMsg);
                }
            }

            @Override
            public void onNext(BaseResponse<AnswerSheetResp> resp) {
                // The whole state check sits inside the null guard, so a presenter built with any
                // other view type ignores this reply, including state -1.
                if (zhenTiView != null) {
                    if (resp.getState() == 1) {
                        zhenTiView.resAnwserSheet(resp.getData());
                    } else if (resp.getState() == -1) {
                        zhenTiView.tokenInvalid();
                    } else {
                        zhenTiView.showError(resp.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Requires a TwoRequestView. The FeatureQSReportCardResp data goes to responeT1 when the state
     * is exactly 1.
     */
    public void getFeatureQSReportCard(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getFeatureQSReportCard(timeStamp, params, new BaseSubscriber<BaseResponse<FeatureQSReportCardResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<FeatureQSReportCardResp> resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT1(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * The whole BaseResponse goes to responeT2 on state 1, like commitPrizeShowSet. No data type
     * is declared, so the view receives the response envelope rather than a bean.
     */
    public void sendPracticeCreate(long timeStamp, HashMap<String, Object> params) {
        mainBiz.sendPracticeCreate(timeStamp, params, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT2(resp);
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Returns the same TestIndexResp type as getTestIndexData but delivers it on responeT2. A
     * TwoRequestView screen calling both can tell which request answered by the callback slot.
     */
    public void getIndex4MockExamStatus(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getIndex4MockExamStatus(timeStamp, params, new BaseSubscriber<BaseResponse<TestIndexResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<TestIndexResp> resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT2(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Requires a TwoRequestView. The AppVersionBean data reaches responeT2 only on state 1, and
     * any other non-(-1) state shows the server's message.
     */
    public void checkUpdata(long timeStamp, HashMap<String, Object> params) {
        mainBiz.checkUpdata(timeStamp, params, new BaseSubscriber<BaseResponse<AppVersionBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                twoRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<AppVersionBean> resp) {
                if (resp.getState() == 1) {
                    twoRequestView.responeT2(resp.getData());
                } else if (resp.getState() == -1) {
                    twoRequestView.tokenInvalid();
                } else {
                    twoRequestView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Multipart variant: the feedback text, parameter string, feedback type and the array of
     * multipart parts go to the matching MainBiz overload. Success passes the whole response, not
     * getData(), to a MainView's responeSuc.
     */
    public void commitFeekBack(long timeStamp, HashMap<String, Object> params, String feedBackContent, String parameterString,
                               int feedbackType, MultipartBody.Part[] part) {
        mainBiz.commitFeekBack(timeStamp, params, feedBackContent, parameterString, feedbackType, part, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mainView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse resp) {
                if (resp.getState() == 1) {
                    mainView.responeSuc(resp);
                } else if (resp.getState() == -1) {
                    mainView.tokenInvalid();
                } else {
                    mainView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * The overload without attachments calls the MainBiz commitFeekBack that takes no parts. State
     * handling and view routing are the same as the multipart version, so callers can pick either
     * without changing the view.
     */
    public void commitFeekBack(long timeStamp, HashMap<String, Object> params, String feedBackContent, String parameterString,
                               int feedbackType) {
        mainBiz.commitFeekBack(timeStamp, params, feedBackContent, parameterString, feedbackType, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mainView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse resp) {
                if (resp.getState() == 1) {
                    mainView.responeSuc(resp);
                } else if (resp.getState() == -1) {
                    mainView.tokenInvalid();
                } else {
                    mainView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * Reports to a MainView. The AboutUsBean data goes to responeSuc only when the state is
     * exactly 1.
     */
    public void getAboutUsData(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getAboutUsData(timeStamp, params, new BaseSubscriber<BaseResponse<AboutUsBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mainView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<AboutUsBean> resp) {
                if (resp.getState() == 1) {
                    mainView.responeSuc(resp.getData());
                } else if (resp.getState() == -1) {
                    mainView.tokenInvalid();
                } else {
                    mainView.showError(resp.getMsg());
                }
            }
        });
    }

    /**
     * The payload is a List of TaskGrowthResp passed unchanged to a MainView's responeSuc. An
     * empty list counts as success, and the size is never checked.
     */
    public void getTaskGrowthData(long timeStamp, HashMap<String, Object> params) {
        mainBiz.getTaskGrowthData(timeStamp, params, new BaseSubscriber<BaseResponse<List<TaskGrowthResp>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mainView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<List<TaskGrowthResp>> resp) {
                if (resp.getState() == 1) {
                    mainView.responeSuc(resp.getData());
                } else if (resp.getState() == -1) {
                    mainView.tokenInvalid();
                } else {
                    mainView.showError(resp.getMsg());
                }
            }
        });
    }
}
