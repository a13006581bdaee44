/*
 * Loads exam questions and several kinds of question analysis through an ExamQuestionApi and
 * passes each reply to an AnalysisCallback. Each method gives the model an anonymous
 * ErrorSubscriber that maps the reply state the same way. State 1 sends the data to getSuccess, -1
 * calls tokenInvalid, any other state sends the server message to getError, and a transport
 * failure sends the inherited errorMessage to getError. The three methods that return Subscriber
 * hand back the subscriber they registered, so a caller can unsubscribe to stop later callbacks;
 * loadQuestions and loadExamInfo keep theirs. Every reply type reaches the same getSuccess, so the
 * view must tell the data types apart itself.
 */
package com.dravobex.kaola_exam_android.presenter;

import com.dravobex.kaola_exam_android.api.QuestionApi2;
import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.ExamQuestionBean;
import com.dravobex.kaola_exam_android.bean.GuangxiASTestResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;
import com.dravobex.kaola_exam_android.view.AnalysisCallback;
import com.dravobex.kaola_exam_android.network.ExamQuestionApi;

import java.util.HashMap;

import rx.Subscriber;

/**
 * The type parameter T is used only by loadExamInfo, to cast its reply; the other methods name
 * their response types directly.
 */
public class ExamPresenter3<T> {

    private QuestionApi2 model;
    private AnalysisCallback view;

    public ExamPresenter3(AnalysisCallback view) {
        this.view = view;
        model = new ExamQuestionApi();
    }

    public void loadQuestions(long currentTimeStamp, HashMap<String, Object> params) {
        // loadExamInfo calls the same getExamQuestion endpoint; this method casts the reply to
        // ExamQuestionBean data instead of T.
        model.getExamQuestion(currentTimeStamp, params, new ErrorSubscriber() {

            @Override
            public void onNext(Object bean) {
                handleResponse((BaseResponse<ExamQuestionBean>) bean);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // errorMessage is passed on after the base class has handled the throwable; every
                // method in this class reports transport failures this way.
                view.getError(errorMessage);
            }


            @Override
            public void onCompleted() {

            }

            public void handleResponse(BaseResponse<ExamQuestionBean> response) {
                if (response.getState() == 1) {
                    view.getSuccess(response.getData());
                } else if (response.getState() == -1) {
                    // A -1 state goes only to tokenInvalid, with no getError call, so the view
                    // must handle an expired token by itself.
                    view.tokenInvalid();
                } else {
                    view.getError(response.getMsg());
                }

            }

        });
    }

    public Subscriber loadViewPager(long currentTimeStamp, HashMap<String, Object> params) {
        ErrorSubscriber errorSubscriber = new ErrorSubscriber() {

            @Override
            public void onNext(Object bean) {
                handleResponse((BaseResponse<ZhenTiViewPagerResp>) bean);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.getError(errorMessage);
            }


            @Override
            public void onCompleted() {

            }

            public void handleResponse(BaseResponse<ZhenTiViewPagerResp> response) {
                if (response.getState() == 1) {
                    view.getSuccess(response.getData());
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.getError(response.getMsg());
                }

            }

        };
        // The subscriber is built first and then handed to the model, so the same reference can be
        // returned for unsubscribing.
        model.getActualQsAnalysis(currentTimeStamp, params, errorSubscriber);
        return errorSubscriber;

    }


    /**
     * Handles the same response type as loadViewPager but calls getMockExamAnalysis, so both reach
     * the view through getSuccess.
     */
    public Subscriber loadZhenTiPage(long currentTimeStamp, HashMap<String, Object> params) {
        ErrorSubscriber errorSubscriber = new ErrorSubscriber() {

            @Override
            public void onNext(Object bean) {
                handleResponse((BaseResponse<ZhenTiViewPagerResp>) bean);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.getError(errorMessage);
            }


            @Override
            public void onCompleted() {

            }

            public void handleResponse(BaseResponse<ZhenTiViewPagerResp> response) {
                if (response.getState() == 1) {
                    view.getSuccess(response.getData());
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.getError(response.getMsg());
                }

            }

        };
        model.getMockExamAnalysis(currentTimeStamp, params, errorSubscriber);
        return errorSubscriber;

    }


    public Subscriber loadGuangxiAsTest(long currentTimeStamp, HashMap<String, Object> params) {
        ErrorSubscriber errorSubscriber = new ErrorSubscriber() {

            @Override
            public void onNext(Object bean) {
                handleResponse((BaseResponse<GuangxiASTestResp>) bean);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.getError(errorMessage);
            }


            @Override
            public void onCompleted() {

            }

            public void handleResponse(BaseResponse<GuangxiASTestResp> response) {
                if (response.getState() == 1) {
                    view.getSuccess(response.getData());
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.getError(response.getMsg());
                }

            }

        };
        // The state handling matches the other analysis loads, but the data is typed
        // GuangxiASTestResp and comes from getFeatureQsAnalysis.
        model.getFeatureQsAnalysis(currentTimeStamp, params, errorSubscriber);
        return errorSubscriber;
    }



    public void loadExamInfo(long currentTimeStamp, HashMap<String, Object> params) {
        model.getExamQuestion(currentTimeStamp, params, new ErrorSubscriber() {

            // The cast to BaseResponse<T> is unchecked because T is erased; whatever data the
            // reply holds goes to getSuccess as it is, and a mismatch with T shows up only where
            // the caller uses it.
            @SuppressWarnings("unchecked")
            @Override
            public void onNext(Object t) {
                handleResponse((BaseResponse<T>) t);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.getError(errorMessage);
            }

            @Override
            public void onCompleted() {

            }
            public void handleResponse(BaseResponse<T> response){
                if (response.getState() == 1) {
                    view.getSuccess(response.getData());
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.getError(response.getMsg());
                }
            }
        });
    }
}
