/*
 * Wraps five exam-related requests to NetCommerBiz and reports each result to a single
 * NetCommerView. Every method builds a BaseSubscriber with the same mapping. Transport errors go
 * to getError with the errorMsg that BaseSubscriber.onError sets. State 1 sends getData() to
 * getSuccess, state -1 calls tokenInvalid, and any other state sends the server message to
 * getError. All results share the one getSuccess callback, so the view must cast the data to
 * whichever request it made. getAnalysis, getMockExamAnalysis and getFeatureQSAnalysis also return
 * their subscriber so the caller can unsubscribe from it.
 */
package com.dravobex.kaola_exam_android.MPresenter;

import com.dravobex.kaola_exam_android.MBiz.MBIml.NetCommerImpl;
import com.dravobex.kaola_exam_android.MBiz.NetCommerBiz;
import com.dravobex.kaola_exam_android.MService.BaseSubscriber;
import com.dravobex.kaola_exam_android.MView.NetCommerView;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.ExamQuestionBean;
import com.dravobex.kaola_exam_android.bean.GuangxiASTestResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;

import java.util.HashMap;

import rx.Subscriber;

public class NetCommerPresenter<T> {
    private NetCommerView netCommerView;

    private NetCommerBiz netCommerBiz;

    public NetCommerPresenter(NetCommerView netCommerViews) {
        netCommerView = netCommerViews;
        netCommerBiz = new NetCommerImpl();
    }

    /**
     * The subscriber is created inline and not returned, so the caller has no handle to cancel
     * this request.
     */
    @SuppressWarnings("unchecked")
    public void getExamQuestionById(long timeStamp, HashMap<String, Object> map) {
        netCommerBiz.getExamQuestionById(timeStamp, map,
                new BaseSubscriber<BaseResponse<ExamQuestionBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Called first so errorMsg is filled before it is passed to the view.
                        super.onError(e);
                        netCommerView.getError(errorMsg);
                    }

                    @Override
                    public void onNext(BaseResponse<ExamQuestionBean> examQuestionBeanBaseResponse) {
                        if (examQuestionBeanBaseResponse.getState() == 1) {
                            netCommerView.getSuccess(examQuestionBeanBaseResponse.getData());
                        } else if (examQuestionBeanBaseResponse.getState() == -1) {
                            // State -1 goes to tokenInvalid rather than getError, so the server
                            // message for it is never shown.
                            netCommerView.tokenInvalid();
                        } else {
                            netCommerView.getError(examQuestionBeanBaseResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * Returns the same subscriber handed to the business layer; unsubscribing it stops later
     * onNext or onError calls from reaching the view.
     */
    @SuppressWarnings("unchecked")
    public Subscriber getAnalysis(long timeStamp, HashMap<String, Object> map) {
        Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber = new BaseSubscriber<BaseResponse<ZhenTiViewPagerResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                netCommerView.getError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<ZhenTiViewPagerResp> zhenTiViewPagerRespBaseResponse) {
                if (zhenTiViewPagerRespBaseResponse.getState() == 1) {
                    netCommerView.getSuccess(zhenTiViewPagerRespBaseResponse.getData());
                } else if (zhenTiViewPagerRespBaseResponse.getState() == -1) {
                    netCommerView.tokenInvalid();
                } else {
                    netCommerView.getError(zhenTiViewPagerRespBaseResponse.getMsg());
                }
            }
        };
        // The request is started before the subscriber is returned, so a caller that unsubscribes
        // right away cancels a request already in flight.
        netCommerBiz.getAnalysis(timeStamp, map, subscriber);
        return subscriber;
    }

    /**
     * Uses a raw BaseResponse, so the data given to getSuccess is an untyped Object, and nothing
     * is returned for cancelling.
     */
    @SuppressWarnings("unchecked")
    public void adminZoneUpdate(long timeStamp, HashMap<String, Object> map) {
        netCommerBiz.adminZoneUpdate(timeStamp, map,
                new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        netCommerView.getError(errorMsg);
                    }

                    @Override
                    public void onNext(BaseResponse ususeQuesIdsBeanBaseResponse) {
                        if (ususeQuesIdsBeanBaseResponse.getState() == 1) {
                            netCommerView.getSuccess(ususeQuesIdsBeanBaseResponse.getData());
                        } else if (ususeQuesIdsBeanBaseResponse.getState() == -1) {
                            netCommerView.tokenInvalid();
                        } else {
                            netCommerView.getError(ususeQuesIdsBeanBaseResponse.getMsg());
                        }
                    }

                });
    }

    /**
     * Handles replies exactly as getAnalysis does, with the same ZhenTiViewPagerResp data type,
     * but sends the request through getMockExamAnalysis.
     */
    @SuppressWarnings("unchecked")
    public Subscriber getMockExamAnalysis(long timeStamp, HashMap<String, Object> map) {
        Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber = new BaseSubscriber<BaseResponse<ZhenTiViewPagerResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                netCommerView.getError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<ZhenTiViewPagerResp> zhenTiViewPagerRespBaseResponse) {
                if (zhenTiViewPagerRespBaseResponse.getState() == 1) {
                    netCommerView.getSuccess(zhenTiViewPagerRespBaseResponse.getData());
                } else if (zhenTiViewPagerRespBaseResponse.getState() == -1) {
                    netCommerView.tokenInvalid();
                } else {
                    netCommerView.getError(zhenTiViewPagerRespBaseResponse.getMsg());
                }
            }
        };
        // As in getAnalysis, the request starts before the subscriber is returned to the caller.
        netCommerBiz.getMockExamAnalysis(timeStamp, map, subscriber);
        return subscriber;
    }

    /**
     * Delivers GuangxiASTestResp data to getSuccess and, like the other analysis methods, returns
     * its subscriber for cancelling.
     */
    @SuppressWarnings("unchecked")
    public Subscriber getFeatureQSAnalysis(long timeStamp, HashMap<String, Object> map) {
        Subscriber<BaseResponse<GuangxiASTestResp>> subscriber = new BaseSubscriber<BaseResponse<GuangxiASTestResp>>(){
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                netCommerView.getError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<GuangxiASTestResp> guangxiASTestRespBaseResponse) {
                if (guangxiASTestRespBaseResponse.getState() == 1) {
                    netCommerView.getSuccess(guangxiASTestRespBaseResponse.getData());
                } else if (guangxiASTestRespBaseResponse.getState() == -1) {
                    netCommerView.tokenInvalid();
                } else {
                    netCommerView.getError(guangxiASTestRespBaseResponse.getMsg());
                }
            }
        };
        netCommerBiz.getFeatureQSAnalysis(timeStamp, map, subscriber);
        return subscriber;
    }
}
