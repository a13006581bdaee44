/*
 * Callbacks for an answer screen: token invalidation, an error message, commit success, a question
 * response with its type, and two generic results.
 */
package com.dravobex.kaola_exam_android.MView;

import com.dravobex.kaola_exam_android.bean.QuestionResp;

public interface AnswerInterfaceView<T2,T3> {
    void tokenInvalid();

    void showError(String s);

    void commitSuccess();

    void responeSuc(QuestionResp s, int qsType);
    void responeT2(T2 s);
    void responeT3(T3 s);

}
