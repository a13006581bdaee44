package com.dravobex.kaola_exam_android.MView;

import com.dravobex.kaola_exam_android.bean.LoginResp;

/**
 * Callbacks reporting a commit result: a LoginResp on success, a message on error, or token
 * invalidation.
 */
public interface CommitView {

    void commerResSuc(LoginResp o);
    void commerResError(String o);

    void tokenInvalid();
}
