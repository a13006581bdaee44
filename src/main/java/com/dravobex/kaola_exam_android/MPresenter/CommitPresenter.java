/*
 * Sends account, registration, answer-submission and share requests through CommitBiz and reports
 * each result to a CommitView. Every method wraps the call in an anonymous BaseSubscriber. On
 * state 1 it calls commerResSuc(null), so the view learns only that the request succeeded and gets
 * no data. Most methods send state -1 to tokenInvalid and every other state to commerResError with
 * the server message. regStep2VCResend and getBackPsdStep1 have no -1 branch,
 * getRegStep1MobileCheck reports -1 as an error, and shareSubmit builds its own request map from
 * stored preferences and shows toasts.
 */
package com.dravobex.kaola_exam_android.MPresenter;

import android.app.Activity;

import com.dravobex.kaola_exam_android.KaolaSharedPreferences;
import com.dravobex.kaola_exam_android.MBiz.CommitBiz;
import com.dravobex.kaola_exam_android.MBiz.MBIml.CommitImpl;
import com.dravobex.kaola_exam_android.MService.BaseSubscriber;
import com.dravobex.kaola_exam_android.MView.CommitView;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.customview.CustomToast;

import java.util.HashMap;

public class CommitPresenter {
    private CommitView commerView;
    private CommitBiz commerBiz;

    public CommitPresenter(CommitView commerView) {
        this.commerView = commerView;
        // The presenter creates its own CommitImpl. commerView is held for the life of the
        // presenter and used from every callback.
        this.commerBiz = new CommitImpl();
    }

    public void changeNic(long timeStamp, HashMap<String, Object> requestMap) {
        commerBiz.changeNic(timeStamp, requestMap, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // super.onError(e) comes first so the base class has handled the throwable before
                // errorMsg is read. Transport failures and server-side failures both end in
                // commerResError, so the view cannot tell them apart by callback.
                super.onError(e);
                commerView.commerResError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse response) {
                // Only state 1 is success. The null argument means the view receives no payload
                // from any method in this class.
                if (response.getState() ==1 )
                    commerView.commerResSuc(null);
                else if(response.getState()==-1){
                    commerView.tokenInvalid();
                }else
                    commerView.commerResError(response.getMsg());


            }
        });

    }
    /**
     * commitExerciseTestAnswer, commitZhenTiTestAnswer, commitMockExamTestAnswer and
     * commitFeatureQSAnswer handle responses the same way and differ only in the CommitBiz method
     * that sends the map.
     */
    public void commitExerciseTestAnswer(long timeStamp, HashMap<String, Object> requestMap) {
        commerBiz.commitExerciseTestAnswer(timeStamp, requestMap, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                commerView.commerResError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.getState() ==1 )
                    commerView.commerResSuc(null);
                else if(response.getState()==-1){
                    commerView.tokenInvalid();
                }else
                    commerView.commerResError(response.getMsg());


            }
        });

    }
    public void regStep2VCResend(long timeStamp, HashMap<String, Object> requestMap) {
        commerBiz.regStep2VCResend(timeStamp, requestMap, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                commerView.commerResError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse response) {
                // There is no -1 branch here, so state -1 is shown as an ordinary error with the
                // server message and tokenInvalid is never called.
                if (response.getState() ==1 )
                    commerView.commerResSuc(null);
                else
                    commerView.commerResError(response.getMsg());


            }
        });

    }
    public void getBackPsdStep1(long timeStamp, HashMap<String, Object> requestMap) {
        commerBiz.getBackPsdStep1(timeStamp, requestMap, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                commerView.commerResError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse response) {
                // As in regStep2VCResend, every non-1 state, -1 included, goes to commerResError.
                if (response.getState() ==1 )
                    commerView.commerResSuc(null);
                else
                    commerView.commerResError(response.getMsg());


            }
        });

    }

    public void getRegStep1MobileCheck(long timeStamp, HashMap<String, Object> requestMap) {
        commerBiz.getRegStep1MobileCheck(timeStamp, requestMap, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                commerView.commerResError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.getState() ==1 )
                    commerView.commerResSuc(null);
                else if(response.getState()==-1){
                    // On state -1 the view gets the fixed string "-->" instead of the server
                    // message, and tokenInvalid is not called. Any view code that checks for this
                    // case must compare against exactly this string.
                    commerView.commerResError("-->");
                }else
                    commerView.commerResError(response.getMsg());


            }
        });

    }

    public void commitZhenTiTestAnswer(long timeStamp, HashMap<String, Object> requestMap) {
        commerBiz.commitZhenTiTestAnswer(timeStamp, requestMap, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                commerView.commerResError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.getState() ==1 )
                    commerView.commerResSuc(null);
                else if(response.getState()==-1){
                    commerView.tokenInvalid();
                }else
                    commerView.commerResError(response.getMsg());


            }
        });

    }

    public void changePsd(long timeStamp, HashMap<String, Object> requestMap) {
        commerBiz.changePsd(timeStamp, requestMap, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                commerView.commerResError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.getState() ==1 )
                    commerView.commerResSuc(null);
                else if(response.getState()==-1){
                    commerView.tokenInvalid();
                }else
                    commerView.commerResError(response.getMsg());


            }
        });

    }

    public void currectPsdCheck(long timeStamp, HashMap<String, Object> requestMap) {
        commerBiz.currectPsdCheck(timeStamp, requestMap, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                commerView.commerResError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.getState() ==1 )
                    commerView.commerResSuc(null);
                else if(response.getState()==-1){
                    commerView.tokenInvalid();
                }else
                    commerView.commerResError(response.getMsg());


            }
        });

    }
    public void commitMockExamTestAnswer(long timeStamp, HashMap<String, Object> requestMap) {
        commerBiz.commitMockExamTestAnswer(timeStamp, requestMap, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                commerView.commerResError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.getState() ==1 )
                    commerView.commerResSuc(null);
                else if(response.getState()==-1){
                    commerView.tokenInvalid();
                }else
                    commerView.commerResError(response.getMsg());


            }
        });

    }

    /**
     * Unlike the other methods, this one builds its own request map from three values stored in
     * KaolaSharedPreferences, so they must be saved before it is called. The Activity is final
     * because the subscriber uses it later to show toasts.
     */
    public void shareSubmit(long timeStamp, final Activity context) {
        HashMap<String,Object>requestMap=new HashMap<>();
        requestMap.put("ShareObjectId", KaolaSharedPreferences.getInstance().getShareObjectId());
        requestMap.put("ParameterString", KaolaSharedPreferences.getInstance().getParameterString());
        requestMap.put("ShareToWhere", KaolaSharedPreferences.getInstance().getShareToWhere());
        commerBiz.shareSubmit(timeStamp, requestMap, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A transport failure shows no toast here; only commerResError is called.
                commerView.commerResError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.getState() ==1 ){
                    // On success a toast shows the errcode_success string resource, and the view
                    // is then told of success. The toast needs a live Activity, because it is
                    // shown when the response arrives.
                    CustomToast.makeText(context, context.getString(R.string.errcode_success), 1, 2).show();
                    commerView.commerResSuc(null);}
                else if(response.getState()==-1){
                    // Token expiry shows no toast and only calls tokenInvalid.
                    commerView.tokenInvalid();
                }else {
                    // Any other state shows the server message both as a toast and through
                    // commerResError.
                    CustomToast.makeText(context, response.getMsg(), 1, 2).show();
                    commerView.commerResError(response.getMsg());
                }


            }
        });

    }
    public void commitFeatureQSAnswer(long timeStamp, HashMap<String, Object> requestMap) {
        commerBiz.commitFeatureQSAnswer(timeStamp, requestMap, new BaseSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                commerView.commerResError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse response) {
                // Same handling as the other answer submissions: 1 is success, -1 is token expiry,
                // anything else is an error message.
                if (response.getState() ==1 )
                    commerView.commerResSuc(null);
                else if(response.getState()==-1){
                    commerView.tokenInvalid();
                }else
                    commerView.commerResError(response.getMsg());


            }
        });

    }

}
