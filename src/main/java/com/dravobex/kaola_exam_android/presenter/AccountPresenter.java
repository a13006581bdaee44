/*
 * Sends account requests (password reset, completing registration, asking for a registration
 * verification code) through a UserApi made in the constructor and turns each reply into one call
 * on the AccountView. Each method gives the model an anonymous ErrorSubscriber whose onNext casts
 * the reply and checks its state. State 1 means success, any other state reports the reply's
 * message, and a transport failure reports the inherited errorMessage. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.dravobex.kaola_exam_android.presenter;

import com.dravobex.kaola_exam_android.api.LoginApi2;
import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.view.AccountView;
import com.dravobex.kaola_exam_android.network.UserApi;

import java.util.HashMap;

public class AccountPresenter {
    private AccountView view;
    private LoginApi2 model;

    public AccountPresenter(AccountView view) {
        this.view = view;
        // The model is always this concrete UserApi; only the view is passed in.
        model = new UserApi();
    }

    public void resetPsd(long currentTimeStamp, HashMap<String, Object> params) {
        model.verifyPasswordReset(currentTimeStamp, params, new ErrorSubscriber() {
            @Override
            public void onNext(Object bean) {
                // The cast checks only that the object is a BaseResponse; the LoginResp type
                // argument is erased, so a reply carrying other data gets past this line and fails
                // later, where the data is used.
                handleResponse((BaseResponse<LoginResp>) bean);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // errorMessage is read only after the base class has handled the throwable.
                view.responeError(errorMessage);
            }

            @Override
            public void onCompleted() {

            }

            public void handleResponse(BaseResponse<LoginResp> response) {
                // Unlike ExamPresenter3, there is no separate case for state -1; it goes to
                // responeError with the server's message.
                if (response.getState() == 1) {
                    view.responeSucc(response.getData());
                } else {
                    view.responeError(response.getMsg());
                }
            }
        });
    }

    public void completeRegistration(long currentTimeStamp, HashMap<String, Object> params) {
        model.completeRegistration(currentTimeStamp, params, new ErrorSubscriber() {
            @Override
            public void onNext(Object bean) {
                handleResponse((BaseResponse<LoginResp>) bean);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.responeError(errorMessage);
            }

            @Override
            public void onCompleted() {

            }

            public void handleResponse(BaseResponse<LoginResp> response) {
                if (response.getState() == 1) {
                    view.responeSucc(response.getData());
                } else {
                    view.responeError(response.getMsg());
                }
            }
        });
    }

    public void requestRegisterCode(long currentTimeStamp, HashMap<String, Object> params){
        model.requestRegVerifyCode(currentTimeStamp, params, new ErrorSubscriber() {
            @Override
            public void onNext(Object bean) {
                handleResponse((BaseResponse) bean);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.responeError(errorMessage);
            }

            @Override
            public void onCompleted() {

            }

            // On success the view gets null, so responeSucc must accept null data after the code
            // request.
            public void handleResponse(BaseResponse response) {
                if (response.getState() == 1) {
                    view.responeSucc(null);
                } else {
                    view.responeError(response.getMsg());
                }
            }
        });
    }

}
