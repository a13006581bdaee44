/*
 * Loads, submits and favourites exam questions and passes each server reply to an
 * AnswerInterfaceView. Each public method forwards the caller's timestamp and request map to
 * AnswerInterfaceBiz together with an anonymous BaseSubscriber, and that subscriber turns the
 * response into a view callback. A state of 1 counts as success (setFavorite accepts any positive
 * state), -1 goes to tokenInvalid, and any other state shows the server's message through
 * showError. Transport failures go to showError with the base subscriber's errorMsg.
 */
package com.dravobex.kaola_exam_android.MPresenter;

import com.dravobex.kaola_exam_android.MBiz.AnswerInterfaceBiz;
import com.dravobex.kaola_exam_android.MBiz.MBIml.AnswerInterfaceIml;
import com.dravobex.kaola_exam_android.MService.BaseSubscriber;
import com.dravobex.kaola_exam_android.MView.AnswerInterfaceView;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;

import java.util.HashMap;

public class AnswerInterfacePresenter {
    private AnswerInterfaceView answerInterfaceView;
    private AnswerInterfaceBiz answerInterfaceBiz;

    public AnswerInterfacePresenter(AnswerInterfaceView answerInterfaceView) {
        this.answerInterfaceView = answerInterfaceView;
        // Each presenter creates its own AnswerInterfaceIml instead of receiving one.
        this.answerInterfaceBiz = new AnswerInterfaceIml();
    }

    /**
     * type is final so the anonymous subscriber can capture it, and it is passed back with the
     * data so the view can tell which kind of question load finished.
     */
    public void getQuestions(final int type, long timeStamp, HashMap<String, Object> requestMap) {
        answerInterfaceBiz.getQuestions(timeStamp, requestMap, new BaseSubscriber<BaseResponse<QuestionResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // super.onError(e) runs first, so the base subscriber's own handling of the
                // throwable happens before its errorMsg field is read and passed to the view.
                super.onError(e);
                answerInterfaceView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<QuestionResp> questionResp) {
                if (questionResp.getState() == 1) {//成功
                    answerInterfaceView.responeSuc(questionResp.getData(), type);
                } else if (questionResp.getState() == -53) {
                    answerInterfaceView.responeSuc(questionResp.getData(), -53);
                } else if (questionResp.getState() == -1) {//登录失效
                    answerInterfaceView.tokenInvalid();
                } else {
                    answerInterfaceView.showError(questionResp.getMsg());
                }
            }
        });
    }


    public void commitAnswer(long timeStamp, HashMap<String, Object> requestMap) {
        answerInterfaceBiz.commitAnswer(timeStamp, requestMap, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                answerInterfaceView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse questionResp) {
                if (questionResp.getState() == 1) {//成功
                    answerInterfaceView.commitSuccess();
                } else if (questionResp.getState() == -1) {//登录失效
                    answerInterfaceView.tokenInvalid();
                } else {
                    answerInterfaceView.showError(questionResp.getMsg());
                }
            }
        });
    }

    public void setFavorite(long timeStamp, HashMap<String, Object> requestMap) {
        answerInterfaceBiz.setFavorite(timeStamp, requestMap, new BaseSubscriber<BaseResponse<GetFavoriteIdBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                answerInterfaceView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<GetFavoriteIdBean> response) {
                // Any positive state counts as success here, not just 1, so a state of 2 also
                // reaches responeT2. The whole response is passed, not only getData(), so the view
                // can read the state and message too.
                if (response.getState() > 0) {//成功
                    answerInterfaceView.responeT2(response);
                } else if (response.getState() == -1) {//登录失效
                    answerInterfaceView.tokenInvalid();
                } else {
                    answerInterfaceView.showError(response.getMsg());
                }
            }
        });
    }

    public void getCollectData(long timeStamp, HashMap<String, Object> requestMap) {
        answerInterfaceBiz.getCollectData(timeStamp, requestMap, new BaseSubscriber<BaseResponse<QuestionResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                answerInterfaceView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<QuestionResp> response) {
                if (response.getState() == 1) {//成功
                    // The type slot that getQuestions fills from its caller is fixed to 3 here, so
                    // the view handles collected-question data in the same callback.
                    answerInterfaceView.responeSuc(response.getData(), 3);
                } else if (response.getState() == -1) {//登录失效
                    answerInterfaceView.tokenInvalid();
                } else {
                    answerInterfaceView.showError(response.getMsg());
                }
            }
        });
    }

    public void getQSShareDataGet(long timeStamp, HashMap<String, Object> requestMap) {
        answerInterfaceBiz.getQSShareDataGet(timeStamp, requestMap, new BaseSubscriber<BaseResponse<AppShareDataGetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                answerInterfaceView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<AppShareDataGetResp> response) {
                if (response.getState() == 1) {//成功
                    answerInterfaceView.responeT3(response.getData());
                } else if (response.getState() == -1) {//登录失效
                    answerInterfaceView.tokenInvalid();
                } else {
                    answerInterfaceView.showError(response.getMsg());
                }
            }
        });
    }
}
