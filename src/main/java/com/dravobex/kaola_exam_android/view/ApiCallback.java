/*
 * Delivers a QuestionResp with its position, two typed results, an error, a commit confirmation,
 * or an invalid token.
 */
package com.dravobex.kaola_exam_android.view;

import com.dravobex.kaola_exam_android.bean.QuestionResp;

public interface ApiCallback<T2, T3> {

    void responeSuc(QuestionResp obj, int position);

    void responeT2(T2 obj);

    void responeT3(T3 obj);

    void showError(String errMsg);

    void commitSuccess();

    void tokenInvalid();
}
