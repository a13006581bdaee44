/*
 * Sends the password-recovery step and the two registration steps through SetPsdBiz and reports
 * each reply to a SetPsdView. In each method state 1 counts as success and every other state
 * passes the server message to responeError. Transport failures pass BaseSubscriber's errorMsg.
 * There is no token-invalid branch here, so a state -1 reply is shown as an ordinary error.
 */
package com.dravobex.kaola_exam_android.MPresenter;

import com.dravobex.kaola_exam_android.MBiz.MBIml.SetPsdIml;
import com.dravobex.kaola_exam_android.MBiz.SetPsdBiz;
import com.dravobex.kaola_exam_android.MService.BaseSubscriber;
import com.dravobex.kaola_exam_android.MView.SetPsdView;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;

import java.util.HashMap;

public class SetPsdPresenter {

    private SetPsdView setPsdView;
    private SetPsdBiz setPsdBiz;

    public SetPsdPresenter(SetPsdView setPsdView) {
        this.setPsdView = setPsdView;
        setPsdBiz = new SetPsdIml();
    }

    /**
     * On success, sends the LoginResp from the reply to the view.
     */
    public void getBackPsdStep2(long timeStamp, HashMap<String, Object> params) {
        setPsdBiz.getBackPsdStep2(timeStamp, params, new BaseSubscriber<BaseResponse<LoginResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Must come before reading errorMsg, which super.onError sets.
                super.onError(e);
                setPsdView.responeError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<LoginResp> responeStringBaseResponse) {
                if (responeStringBaseResponse.getState() == 1) {
                    setPsdView.responeSucc(responeStringBaseResponse.getData());
                } else {
                    setPsdView.responeError(responeStringBaseResponse.getMsg());
                }

            }
        });
    }

    /**
     * Gives the LoginResp to the view as it is; unlike LoginPresenter, nothing is written to
     * shared preferences here.
     */
    public void getRegStep3(long timeStamp, HashMap<String, Object> params) {
        setPsdBiz.getRegStep3(timeStamp, params, new BaseSubscriber<BaseResponse<LoginResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // errorMsg holds the message chosen by BaseSubscriber.onError for the exception
                // type.
                setPsdView.responeError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<LoginResp> responeStringBaseResponse) {
                if (responeStringBaseResponse.getState() == 1) {
                    setPsdView.responeSucc(responeStringBaseResponse.getData());
                } else {
                    setPsdView.responeError(responeStringBaseResponse.getMsg());
                }
            }
        });
    }



    /**
     * Uses a raw BaseResponse because no data is read from this reply.
     */
    public void getRegStep2(long timeStamp, HashMap<String, Object> params) {
        setPsdBiz.getRegStep2(timeStamp, params, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setPsdView.responeError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse responeStringBaseResponse) {
                if (responeStringBaseResponse.getState() == 1) {
                    // Success passes null, so the view's responeSucc must accept a null LoginResp
                    // when this step completes.
                    setPsdView.responeSucc(null);
                } else {
                    setPsdView.responeError(responeStringBaseResponse.getMsg());
                }
            }
        });
    }
}
