/*
 * Loads exam questions, submits answers, and fetches favorite ids, favorite question details and
 * share data through a QuestionApi, reporting to an ApiCallback. Each public method wraps reply
 * handling in an anonymous ErrorSubscriber, passes it with the timestamp and parameter map to one
 * model method, and routes on the reply's state in handleResponse. State -1 always goes to
 * tokenInvalid, and unmatched states and transport failures go to showError. Success goes to a
 * different callback per call, with responeSuc receiving a mode number alongside the question
 * data.
 */
package com.dravobex.kaola_exam_android.presenter;

import com.dravobex.kaola_exam_android.api.QuestionApi;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
import com.dravobex.kaola_exam_android.view.ApiCallback;

import java.util.HashMap;

public class ExamPresenter {
    private ApiCallback           view;
    /**
     * Typed as the api.QuestionApi interface; the constructor fills it with the
     * network.QuestionApi class, which has the same simple name.
     */
    private QuestionApi model;

    public ExamPresenter(ApiCallback view) {
        this.view = view;
        // Written fully qualified because the imported interface already takes the simple name
        // QuestionApi in this file.
        model = new com.dravobex.kaola_exam_android.network.QuestionApi();
    }

    /**
     * mode is captured by the anonymous subscriber and echoed back to the view on success.
     */
    public void getQuestion(final int mode, long timestamp, HashMap<String, Object> params) {

        ErrorSubscriber errorSubscriber = new ErrorSubscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object value) {
                handleResponse((BaseResponse<QuestionResp>) value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(errorMessage);
            }

            public void handleResponse(BaseResponse<QuestionResp> response) {
                if (response.getState().intValue() == 1) {

                    // The caller's mode is passed through unchanged: getQuestion(3, ...) with a
                    // state-1 reply calls responeSuc(data, 3).
                    view.responeSuc(response.getData(), mode);

                } else if (response.getState() == -53) {
                    // State -53 still delivers the data, but with -53 in place of mode; a caller
                    // passing -53 as its own mode would produce the same callback, so the view
                    // could not tell the two apart.
                    view.responeSuc(response.getData(), -53);
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.showError(response.getMsg());
                }
            }

        };

        model.getQuestionList(timestamp, params, errorSubscriber);

    }

    public void commitAnswer(long timestamp, HashMap<String, Object> params) {

        ErrorSubscriber errorSubscriber = new ErrorSubscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object value) {
                // The raw BaseResponse type is used because only state and message are read.
                handleResponse((BaseResponse) value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(errorMessage);
            }

            public void handleResponse(BaseResponse response) {
                if (response.getState().intValue() == 1) {

                    view.commitSuccess();
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.showError(response.getMsg());
                }
            }

        };

        model.submitAnswer(timestamp, params, errorSubscriber);

    }

    public void loadFavoriteId(long timestamp, HashMap<String, Object> params) {

        ErrorSubscriber errorSubscriber = new ErrorSubscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object value) {
                handleResponse((BaseResponse<GetFavoriteIdBean>) value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(errorMessage);
            }

            public void handleResponse(BaseResponse<GetFavoriteIdBean> response) {
                // Any positive state counts as success, not just 1: state 2 reaches responeT2,
                // while state 0 falls past both checks to showError.
                if (response.getState().intValue() > 0) {
                    // The whole response is passed rather than getData(), unlike the other success
                    // callbacks in this class.
                    view.responeT2(response);
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.showError(response.getMsg());
                }
            }
        };
        model.getFavoriteId(timestamp, params, errorSubscriber);
    }


    public void getFavoriteQuestion(long timestamp, HashMap<String, Object> params) {

        ErrorSubscriber errorSubscriber = new ErrorSubscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object value) {
                handleResponse((BaseResponse<QuestionResp>) value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(errorMessage);
            }

            public void handleResponse(BaseResponse<QuestionResp> response) {
                if (response.getState().intValue() == 1) {

                    // Mode is fixed at 1, so the view receives the same mode a successful
                    // getQuestion(1, ...) call would give it.
                    view.responeSuc(response.getData(), 1);

                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.showError(response.getMsg());
                }
            }

        };

        model.getQuestionDetail(timestamp, params, errorSubscriber);

    }
    public void getShareData(long timestamp, HashMap<String, Object> params) {

        ErrorSubscriber errorSubscriber = new ErrorSubscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object value) {
                handleResponse((BaseResponse<AppShareDataGetResp>) value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(errorMessage);
            }

            public void handleResponse(BaseResponse<AppShareDataGetResp> response) {
                if (response.getState() == 1) {

                    // Only the data is forwarded; state and message are dropped on success.
                    view.responeT3(response.getData());

                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.showError(response.getMsg());
                }
            }

        };

        model.getShareData(timestamp, params, errorSubscriber);

    }
}
