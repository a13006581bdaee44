/*
 * Declares six more request operations in the same shape as the main contract: a timestamp, a
 * parameter map, and a subscriber receiving a typed BaseResponse. Results come back only through
 * that subscriber.
 */
package com.dravobex.kaola_exam_android.MBiz;

import com.dravobex.kaola_exam_android.MService.BaseSubscriber;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.ExamQuestionBean;
import com.dravobex.kaola_exam_android.bean.GuangxiASTestResp;
import com.dravobex.kaola_exam_android.bean.QuickExeQSListResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;

import java.util.HashMap;

import rx.Subscriber;

public interface NetCommerBiz {

    void getExamQuestionById(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExamQuestionBean>> responseCallback);

    void adminZoneUpdate(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse> responseCallback);

    /**
     * This method and getMockExamAnalysis both deliver ZhenTiViewPagerResp.
     */
    void getAnalysis(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiViewPagerResp>> responseCallback);

    void getMockExamAnalysis(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiViewPagerResp>> responseCallback);

    /**
     * This is the only method here that requires BaseSubscriber; the rest accept a plain
     * rx.Subscriber.
     */
    void getQuickExeQSAnalysis(long timeStamp, HashMap<String, Object> params, BaseSubscriber<BaseResponse<QuickExeQSListResp>> responseCallback);

    void getFeatureQSAnalysis(long timeStamp, HashMap<String, Object> params, Subscriber<BaseResponse<GuangxiASTestResp>> responseCallback);
}
