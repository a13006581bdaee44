/*
 * Fetches sign-up data in several steps and submits a sign-up, passing each result to a
 * FiveRequestView. Each of the five methods sends the caller's timestamp and request map through
 * FiveRequestBiz with an anonymous BaseSubscriber. On state 1 the response data goes to a separate
 * numbered callback, responeT1 to responeT5, one for each request. State -1 calls tokenInvalid,
 * any other state shows the server message, and transport errors show the base subscriber's
 * errorMsg. All outcomes are handled in onNext and onError, so the empty onCompleted methods do
 * nothing.
 */
package com.dravobex.kaola_exam_android.MPresenter;

import com.dravobex.kaola_exam_android.MBiz.FiveRequestBiz;
import com.dravobex.kaola_exam_android.MBiz.MBIml.FiveRequestIml;
import com.dravobex.kaola_exam_android.MService.BaseSubscriber;
import com.dravobex.kaola_exam_android.MView.FiveRequestView;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.NetSignUpResp;
import com.dravobex.kaola_exam_android.bean.SecondPageAgencyResp;
import com.dravobex.kaola_exam_android.bean.SecondPageEmpPostsResp;
import com.dravobex.kaola_exam_android.bean.SignUpFirstPageResp;
import com.dravobex.kaola_exam_android.bean.ExamInfoBean;

import java.util.HashMap;
import java.util.List;

public class FiveRequestPresenter<T> {
    private FiveRequestView fiveRequestView;
    private FiveRequestBiz fiveRequestBiz;

    public FiveRequestPresenter(FiveRequestView fiveRequestView) {
        this.fiveRequestView = fiveRequestView;
        // The presenter creates its own FiveRequestIml and keeps the view for every later
        // callback.
        this.fiveRequestBiz = new FiveRequestIml();
    }

    /**
     * The result is delivered to responeT1. The view tells the five requests apart only by which
     * numbered callback fires, so each method must keep its own number.
     */
    public void getSignUpFirstPage(long timeStamp, HashMap<String, Object> requestMap){
        fiveRequestBiz.getSignUpFirstPage(timeStamp, requestMap, new BaseSubscriber<BaseResponse<SignUpFirstPageResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // super.onError(e) runs before errorMsg is read, so the base class handles the
                // throwable first.
                super.onError(e);
                fiveRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<SignUpFirstPageResp> response) {
                // Only state 1 passes data to the view. Any other state except -1 goes to
                // showError, so a null or empty message from the server reaches the view
                // unchanged.
                if(response.getState()==1)
                    fiveRequestView.responeT1(response.getData());
                else if(response.getState()==-1)
                    fiveRequestView.tokenInvalid();
                else
                    fiveRequestView.showError(response.getMsg());

            }
        });
    }
    public void getSecondPageAgencyList(long timeStamp, HashMap<String, Object> requestMap){
        // The data here is a list of agency entries sent to responeT2. An empty list with state 1
        // still counts as success and is passed on as is.
        fiveRequestBiz.getSecondPageAgencyList(timeStamp, requestMap, new BaseSubscriber<BaseResponse<List<SecondPageAgencyResp>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fiveRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<List<SecondPageAgencyResp>> response) {
                if(response.getState()==1)
                    fiveRequestView.responeT2(response.getData());
                else if(response.getState()==-1)
                    fiveRequestView.tokenInvalid();
                else
                    fiveRequestView.showError(response.getMsg());
            }
        });
    }

    public void getSecondPageEmpPostsList(long timeStamp, HashMap<String, Object> requestMap){
        fiveRequestBiz.getSecondPageEmpPostsList(timeStamp, requestMap, new BaseSubscriber<BaseResponse<SecondPageEmpPostsResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fiveRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<SecondPageEmpPostsResp> response) {
                if(response.getState()==1)
                    fiveRequestView.responeT3(response.getData());
                else if(response.getState()==-1)
                    fiveRequestView.tokenInvalid();
                else
                    fiveRequestView.showError(response.getMsg());
            }
        });
    }

    public void commitSignUp(long timeStamp, HashMap<String, Object> requestMap){
        fiveRequestBiz.commitSignUp(timeStamp, requestMap, new BaseSubscriber<BaseResponse<ExamInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fiveRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<ExamInfoBean> response) {
                // A successful sign-up returns an ExamInfoBean, which goes to responeT4.
                if(response.getState()==1)
                    fiveRequestView.responeT4(response.getData());
                else if(response.getState()==-1)
                    fiveRequestView.tokenInvalid();
                else
                    fiveRequestView.showError(response.getMsg());
            }
        });
    }
    public void getNetSignUpData(long timeStamp, HashMap<String, Object> requestMap){
        fiveRequestBiz.getNetSignUpData(timeStamp, requestMap, new BaseSubscriber<BaseResponse<NetSignUpResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fiveRequestView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<NetSignUpResp> response) {
                // The sign-up data result goes to responeT5 and follows the same state rules as
                // the other four requests.
                if(response.getState()==1)
                    fiveRequestView.responeT5(response.getData());
                else if(response.getState()==-1)
                    fiveRequestView.tokenInvalid();
                else
                    fiveRequestView.showError(response.getMsg());
            }
        });
    }
}
