package com.dravobex.kaola_exam_android.api;

import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.ExamQuestionBean;
import com.dravobex.kaola_exam_android.bean.GuangxiASTestResp;
import com.dravobex.kaola_exam_android.bean.QuickExeQSListResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;

import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Question-fetching calls. They follow the same pattern as ExamApi: timestamp first, then the
 * params map, with the result delivered only through the subscriber.
 */
public interface QuestionApi2 {
    /**
     * This is the only method here that takes ErrorSubscriber. All the other methods use
     * rx.Subscriber.
     */
    void getQuickExeQsAnalysis(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<QuickExeQSListResp>> subscriber);

    void getExamQuestion(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExamQuestionBean>> subscriber);

    /**
     * getActualQsAnalysis and getMockExamAnalysis both deliver ZhenTiViewPagerResp.
     */
    void getActualQsAnalysis(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber);

    void getMockExamAnalysis(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber);

    void getFeatureQsAnalysis(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<GuangxiASTestResp>> subscriber);
}
