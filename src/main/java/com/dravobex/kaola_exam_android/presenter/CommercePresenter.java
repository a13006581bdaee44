/*
 * Sends account requests through a StudyApi and turns each reply into CommerView callbacks. Every
 * public method follows the same path: it builds an anonymous ErrorSubscriber whose onNext casts
 * the reply to BaseResponse<Void> and branches on its state, then hands that subscriber, the
 * timestamp and a parameter map to one ActionApi method. Transport failures go through onError
 * instead of handleResponse. The presenter's own state is the view and the model, both set in the
 * constructor. submitShare also reads its request fields from the PrefsStore singleton.
 */
package com.dravobex.kaola_exam_android.presenter;

import android.app.Activity;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.api.ActionApi;
import com.dravobex.kaola_exam_android.network.StudyApi;
import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.customview.ToastHelper;
import com.dravobex.kaola_exam_android.view.CommerView;

import java.util.HashMap;

/**
 * Presenter for account actions (nickname, verification codes, registration check, password
 * change and check, share record): every call reports its result through commerResSuc or
 * commerResError on CommerView, and most calls also report an expired token through tokenInvalid.
 */
public class CommercePresenter {
    /**
     * Each anonymous subscriber reaches this field through the enclosing presenter, so it is read
     * when the reply or failure arrives, not when the request is made.
     */
    private CommerView view;
    /**
     * Declared as the ActionApi interface, but the constructor always creates a new StudyApi here,
     * so each presenter instance uses its own model object.
     */
    private ActionApi model;

    public CommercePresenter(CommerView view) {
        this.view = view;
        model = new StudyApi();
    }

    /**
     * The nickname update, password change, password check and share follow the same state
     * handling: 1 is success, -1 calls tokenInvalid, and any other state shows the server message.
     */
    public void updateNickname(long timestamp, HashMap<String, Object> params) {

        ErrorSubscriber errorSubscriber = new ErrorSubscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object value) {
                // The cast is unchecked: the value must be a BaseResponse, and its Void type
                // argument is not verified at run time.
                handleResponse((BaseResponse<Void>) value);
            }

            @Override
            public void onError(Throwable e) {
                // errorMessage is an inherited ErrorSubscriber field, read only after
                // super.onError(e) has run; every method in this class forwards it to
                // commerResError the same way.
                super.onError(e);
                view.commerResError(errorMessage);
            }

            public void handleResponse(BaseResponse<Void> response) {
                // getState() returns a boxed number that is unboxed for each comparison, so a
                // reply with no state throws NullPointerException here instead of reaching the
                // view.
                if (response.getState() == 1) {

                    // A Void reply carries no payload, so success is reported with null.
                    view.commerResSuc(null);
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.commerResError(response.getMsg());
                }
            }

        };

        model.updatePetName(timestamp, params, errorSubscriber);

    }


    public void resendVerifyCode(long timestamp, HashMap<String, Object> params) {

        ErrorSubscriber errorSubscriber = new ErrorSubscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object value) {
                handleResponse((BaseResponse<Void>) value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.commerResError(errorMessage);
            }

            public void handleResponse(BaseResponse<Void> response) {
                // There is no token check in this method; only state 1 counts as success and every
                // other state shows the server message.
                if (response.getState().intValue() == 1) {

                    view.commerResSuc(null);
                } else {
                    view.commerResError(response.getMsg());
                }
            }

        };
        model.resendRegVerifyCode(timestamp, params, errorSubscriber);

    }

    public void requestPasswordReset(long timestamp, HashMap<String, Object> params) {

        ErrorSubscriber mSubscriber = new ErrorSubscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object value) {
                handleResponse((BaseResponse<Void>) value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.commerResError(errorMessage);
            }

            // Like resendVerifyCode, a -1 state here falls through to commerResError rather than
            // tokenInvalid.
            public void handleResponse(BaseResponse<Void> response) {
                if (response.getState().intValue() == 1) {
                    view.commerResSuc(null);
                } else {
                    view.commerResError(response.getMsg());
                }
            }

        };

        model.requestPasswordReset(timestamp, params, mSubscriber);

    }


    public void checkMobileRegistration(long timestamp, HashMap<String, Object> params) {

        ErrorSubscriber errorSubscriber = new ErrorSubscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object value) {
                handleResponse((BaseResponse<Void>) value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.commerResError(errorMessage);
            }

            public void handleResponse(BaseResponse<Void> response) {
                if (response.getState() == 1) {

                    view.commerResSuc(null);
                } else if (response.getState() == -1) {
                    // Unlike the other methods, -1 does not call tokenInvalid and does not show
                    // the server message: the view gets the fixed string "-->", so a view that
                    // must tell this case apart has to compare against that exact text.
                    view.commerResError("-->");
                } else {
                    view.commerResError(response.getMsg());
                }
            }

        };

        model.checkMobileRegistration(timestamp, params, errorSubscriber);

    }
    public void changePassword(long timestamp, HashMap<String, Object> params) {

        ErrorSubscriber errorSubscriber = new ErrorSubscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object value) {
                handleResponse((BaseResponse<Void>) value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.commerResError(errorMessage);
            }

            public void handleResponse(BaseResponse<Void> response) {
                // The branches match updateNickname exactly; only the model method,
                // modifyPassword, differs.
                if (response.getState() == 1) {

                    view.commerResSuc(null);
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.commerResError(response.getMsg());
                }
            }

        };

        model.modifyPassword(timestamp, params, errorSubscriber);
    }

    public void checkCurrentPassword(long timestamp, HashMap<String, Object> params) {
        ErrorSubscriber errorSubscriber = new ErrorSubscriber() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onNext(Object value) {
                handleResponse((BaseResponse<Void>) value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.commerResError(errorMessage);
            }

            public void handleResponse(BaseResponse<Void> response) {
                if (response.getState() == 1) {
                    view.commerResSuc(null);
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.commerResError(response.getMsg());
                }
            }

        };

        model.checkCurrentPassword(timestamp, params, errorSubscriber);
    }

    /**
     * The request body is built from values stored in PrefsStore, not from the caller, so those
     * values must be saved before this runs; only timestamp comes from the arguments.
     */
    public void submitShare(long timestamp, Activity shareActivity) {

        // The map is filled when submitShare is called, so share values saved to PrefsStore after
        // this point are not part of this request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ShareObjectId", PrefsStore.getInstance().getShareObjectId());
        map.put("ParameterString", PrefsStore.getInstance().getParameterString());
        map.put("ShareToWhere", PrefsStore.getInstance().getShareToWhere());

        ErrorSubscriber errorSubscriber = new ErrorSubscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object value) {
                handleResponse((BaseResponse<Void>) value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.commerResError(errorMessage);
            }

            public void handleResponse(BaseResponse<Void> response) {
                if (response.getState() == 1) {
                    // On success a toast with the errcode_success string resource is shown before
                    // the view is notified; the -1 branch below shows no toast.
                    ToastHelper.makeToast(shareActivity, shareActivity.getString(R.string.errcode_success), 1, 2).show();
                    view.commerResSuc(null);
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    // The server message is shown as a toast and also passed to the view; a
                    // transport failure in onError shows no toast at all.
                    ToastHelper.makeToast(shareActivity, response.getMsg(), 1, 2).show();
                    view.commerResError(response.getMsg());
                }
            }

        };

        model.submitShare(timestamp, map, errorSubscriber);
    }

}
