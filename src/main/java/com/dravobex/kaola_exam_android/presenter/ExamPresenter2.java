/*
 * Wraps one remote call per public method and turns each reply into one callback on a screen
 * interface. Each method gives the api a new ErrorSubscriber whose onNext branches on the reply's
 * state: 1 (or any positive state in loadFavoriteId) delivers data, -1 calls tokenInvalid, and
 * anything else shows the server message. Transport errors show the subscriber's inherited
 * errorMessage. The presenter is built around either an ExamView or a MainView, and each method
 * reports to only one of them, so callers must use methods that match the constructor they chose.
 * The login flows and the greeting fetch also keep retry counters in fields shared across calls,
 * and they write credentials and text to PrefsStore.
 */
package com.dravobex.kaola_exam_android.presenter;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.api.MainApi;
import com.dravobex.kaola_exam_android.network.ExamApi;
import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
import com.dravobex.kaola_exam_android.bean.AnonymousUserResp;
import com.dravobex.kaola_exam_android.bean.AppCoreDataResp;
import com.dravobex.kaola_exam_android.bean.AppNewUserRegGiftResp;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.AppVersionBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.ExamInfoBean;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.KeFuMessage;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.RegGiftGetNoticeResp;
import com.dravobex.kaola_exam_android.bean.SecondPageEmpPostsResp;
import com.dravobex.kaola_exam_android.bean.SignUpFirstPageResp;
import com.dravobex.kaola_exam_android.view.ExamView;
import com.dravobex.kaola_exam_android.view.MainView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamPresenter2<T> {
    /**
     * Set only by the ExamView constructor and null otherwise, so the methods from
     * loadSignUpFirstPage through loadFavoriteId work only on a presenter built that way.
     */
    private ExamView view;
    /**
     * Set only by the MainView constructor; the methods from loadCoreDataNew onward report here,
     * except sendGreeting, which uses neither view.
     */
    private MainView pageView;
    /**
     * One ExamApi per presenter, used by every call; each call supplies its own subscriber, but
     * the retry counters below are fields of the presenter and are shared by all calls.
     */
    private MainApi api;

    /**
     * Leaves pageView null, so the MainView-reporting methods must not be called on this instance.
     */
    public ExamPresenter2(ExamView view) {
        this.view = view;
        api = new ExamApi();
    }

    /**
     * Leaves view null, so the ExamView-reporting methods must not be called on this instance.
     */
    public ExamPresenter2(MainView pageView) {
        this.pageView = pageView;
        api = new ExamApi();
    }

    /**
     * Requests the first sign-up page and routes the reply by state: state 1 sends getData() to
     * view.responeT1, state -1 calls tokenInvalid, and state 0 or 2 shows getMsg().
     */
    public void loadSignUpFirstPage(long timestamp, HashMap<String, Object> params) {
        api.getSignUpFirstPage(timestamp, params, new ErrorSubscriber<BaseResponse<SignUpFirstPageResp>>() {
            // Completion needs no action; all results go out through onNext or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<SignUpFirstPageResp> beanBaseResponse) {
                handleResponse(beanBaseResponse);
            }

            @Override
            public void onError(Throwable e) {
                // Runs the inherited error handling first, then shows the inherited errorMessage
                // field.
                super.onError(e);
                view.showError(this.errorMessage);
            }

            // Only state exactly 1 counts as success here, so a positive state such as 2 still
            // ends in showError.
            public void handleResponse(BaseResponse<SignUpFirstPageResp> response) {
                if (response.getState() == 1) {
                    view.responeT1(response.getData());
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.showError(response.getMsg());
                }
            }
        });
    }

    /**
     * Delivers the agency list, as untyped objects, to view.responeT2; deleteWrongQuestion uses
     * the same callback to deliver a whole response.
     */
    public void loadSignUpAgencies(long timestamp, HashMap<String, Object> params) {
        api.getSignUpAgencyList(timestamp, params, new ErrorSubscriber<BaseResponse<List<Object>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<List<Object>> examCourseRespBaseResponse) {
                handleResponse(examCourseRespBaseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(this.errorMessage);
            }

            public void handleResponse(BaseResponse<List<Object>> response) {
                if (response.getState() == 1) {
                    view.responeT2(response.getData());
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.showError(response.getMsg());
                }
            }
        });
    }

    /**
     * Delivers the posts data to view.responeT3, the callback answerWrongQuestion also uses, there
     * with a whole response.
     */
    public void loadSecondPagePosts(long timestamp, HashMap<String, Object> params) {
        api.getSecondPagePosts(timestamp, params, new ErrorSubscriber<BaseResponse<SecondPageEmpPostsResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<SecondPageEmpPostsResp> secondPageEmpPostsRespBaseResponse) {
                handleResponse(secondPageEmpPostsRespBaseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(errorMessage);
            }

            public void handleResponse(BaseResponse<SecondPageEmpPostsResp> response) {
                if (response.getState() == 1) {
                    view.responeT3(response.getData());
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.showError(response.getMsg());
                }
            }

        });
    }

    /**
     * Fetches through api.getSignUpEndPage and delivers an ExamInfoBean to view.responeT4, the
     * same callback loadShareData fills with share data.
     */
    public void loadExamInfo(long timestamp, HashMap<String, Object> params) {
        api.getSignUpEndPage(timestamp, params, new ErrorSubscriber<BaseResponse<ExamInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<ExamInfoBean> examInfoBeanBaseResponse) {
                handleResponse(examInfoBeanBaseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(errorMessage);
            }

            public void handleResponse(BaseResponse<ExamInfoBean> response) {
                if (response.getState() == 1) {
                    view.responeT4(response.getData());
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.showError(response.getMsg());
                }
            }
        });
    }

    /**
     * Delivers a QuestionResp to view.responeT1, the same callback loadSignUpFirstPage uses, so a
     * view serving both receives two different types there.
     */
    public void loadWrongQuestion(long timestamp, HashMap<String, Object> params) {
        api.getWrongQuestionInfo(timestamp, params, new ErrorSubscriber<BaseResponse<QuestionResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<QuestionResp> questionRespBaseResponse) {
                handleResponse(questionRespBaseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(errorMessage);
            }

            public void handleResponse(BaseResponse<QuestionResp> response) {
                if (response.getState() == 1) {
                    view.responeT1(response.getData());
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.showError(response.getMsg());
                }
            }
        });
    }

    /**
     * Uses a raw BaseResponse, and on state 1 passes the whole response, not getData(), to
     * view.responeT3.
     */
    public void answerWrongQuestion(long timestamp, HashMap<String, Object> params) {
        api.answerWrongQuestion(timestamp, params, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse examInfoBeanBaseResponse) {
                handleResponse(examInfoBeanBaseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(errorMessage);
            }

            public void handleResponse(BaseResponse response) {
                if (response.getState() == 1) {
                    view.responeT3(response);
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.showError(response.getMsg());
                }
            }
        });
    }

    /**
     * Fetches through api.getShareDataCallback and delivers AppShareDataGetResp to view.responeT4.
     */
    public void loadShareData(long timestamp, HashMap<String, Object> params) {
        api.getShareDataCallback(timestamp, params, new ErrorSubscriber<BaseResponse<AppShareDataGetResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<AppShareDataGetResp> examInfoBeanBaseResponse) {
                handleResponse(examInfoBeanBaseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(errorMessage);
            }

            public void handleResponse(BaseResponse<AppShareDataGetResp> response) {
                if (response.getState() == 1) {
                    view.responeT4(response.getData());
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.showError(response.getMsg());
                }
            }
        });
    }

    /**
     * Like answerWrongQuestion, this passes the whole untyped response to responeT2, the same
     * callback loadSignUpAgencies uses with a list.
     */
    public void deleteWrongQuestion(long timestamp, HashMap<String, Object> params) {
        api.deleteWrongQuestion(timestamp, params, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse noticeResp) {
                handleResponse(noticeResp);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(errorMessage);
            }

            public void handleResponse(BaseResponse response) {
                if (response.getState() == 1) {
                    view.responeT2(response);
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.showError(response.getMsg());
                }
            }
        });
    }

    /**
     * Passes the whole response, not just its data, to view.responeT5.
     */
    public void loadFavoriteId(long timestamp, HashMap<String, Object> params) {
        api.getFavoriteId(timestamp, params, new ErrorSubscriber<BaseResponse<GetFavoriteIdBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<GetFavoriteIdBean> examInfoBeanBaseResponse) {
                handleResponse(examInfoBeanBaseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(errorMessage);
            }

            public void handleResponse(BaseResponse<GetFavoriteIdBean> response) {
                // Unlike the other handlers, any positive state counts as success: state 2 reaches
                // responeT5 here. State -1 still calls tokenInvalid, and 0 or any other negative
                // value shows the message.
                if (response.getState() > 0) {
                    view.responeT5(response);
                } else if (response.getState() == -1) {
                    view.tokenInvalid();
                } else {
                    view.showError(response.getMsg());
                }
            }
        });
    }

    /**
     * Fetches core data through api.loadCoreData; loadCoreDataNotNew fetches the same type through
     * api.getCoreData.
     */
    public void loadCoreDataNew(long timestamp, HashMap<String, Object> params) {
        api.loadCoreData(timestamp, params, new ErrorSubscriber<BaseResponse<AppCoreDataResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<AppCoreDataResp> baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageView.showError(this.errorMessage);
            }

            // The parameter is a raw BaseResponse, so getData() returns Object and must be cast to
            // AppCoreDataResp before setNew can be called.
            public void handleResponse(BaseResponse response) {
                if (response.getState() == 1) {
                    AppCoreDataResp respondData = (AppCoreDataResp) response.getData();
                    // Marks the data true here, while loadCoreDataNotNew marks it false; both
                    // deliver to pageView.responeT3, so this flag is what tells the two sources
                    // apart.
                    respondData.setNew(true);
                    pageView.responeT3(respondData);
                } else if (response.getState() == -1) {
                    pageView.tokenInvalid();
                } else {
                    pageView.showError(response.getMsg());
                }
            }
        });
    }

    /**
     * Sends the zone update and, on state 1, passes the reply's untyped data to
     * pageView.responeT1.
     */
    public void updateAdminZone(long timestamp, HashMap<String, Object> params) {
        api.updateAdminZone(timestamp, params, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageView.showError(this.errorMessage);
            }

            public void handleResponse(BaseResponse response) {
                if (response.getState() == 1) {
                    pageView.responeT1(response.getData());
                } else if (response.getState() == -1) {
                    pageView.tokenInvalid();
                } else {
                    pageView.showError(response.getMsg());
                }
            }
        });
    }

    /**
     * Checks the app version and delivers an AppVersionBean to pageView.responeT2.
     */
    public void loadAppVersion(long timestamp, HashMap<String, Object> params) {
        api.checkAppVersion(timestamp, params, new ErrorSubscriber<BaseResponse<AppVersionBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<AppVersionBean> baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageView.showError(this.errorMessage);
            }

            public void handleResponse(BaseResponse<AppVersionBean> response) {
                if (response.getState() == 1) {
                    pageView.responeT2(response.getData());
                } else if (response.getState() == -1) {
                    pageView.tokenInvalid();
                } else {
                    pageView.showError(response.getMsg());
                }
            }
        });
    }

    /**
     * Delivers the registration gift notice to pageView.responeT5.
     */
    public void loadRegGiftNotice(long timestamp, HashMap<String, Object> params) {
        api.getRegGiftNotice(timestamp, params, new ErrorSubscriber<BaseResponse<RegGiftGetNoticeResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<RegGiftGetNoticeResp> resp) {
                handleResponse(resp);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageView.showError(this.errorMessage);
            }

            public void handleResponse(BaseResponse<RegGiftGetNoticeResp> response) {
                if (response.getState() == 1) {
                    pageView.responeT5(response.getData());
                } else if (response.getState() == -1) {
                    pageView.tokenInvalid();
                } else {
                    pageView.showError(response.getMsg());
                }
            }
        });
    }

    /**
     * This version reports the reply data to pageView.responeT4 and stores nothing itself.
     */
    public void reportPushToken(long timestamp, HashMap<String, Object> params) {
        api.reportPushToken(timestamp, params, new ErrorSubscriber<BaseResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageView.showError(this.errorMessage);
            }

            public void handleResponse(BaseResponse response) {
                if (response.getState() == 1) {
                    pageView.responeT4(response.getData());
                } else if (response.getState() == -1) {
                    pageView.tokenInvalid();
                } else {
                    pageView.showError(response.getMsg());
                }

            }
        });
    }

    /**
     * Sends the action record and passes the reply data to pageView.responeT6.
     */
    public void collectUserAction(long timestamp, HashMap<String, Object> params) {
        api.collectUserAction(timestamp, params, new ErrorSubscriber<BaseResponse>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageView.showError(this.errorMessage);

            }

            public void handleResponse(BaseResponse response) {
                if (response.getState() == 1) {
                    pageView.responeT6(response.getData());
                } else if (response.getState() == -1) {
                    pageView.tokenInvalid();
                } else {
                    pageView.showError(response.getMsg());
                }
            }
        });
    }

    // remaining attempts for the chat server login
    private int loginRetries = 5;

    /**
     * Fetches an anonymous user. On state 1 it hands the data to pageView.responeT7, resets the
     * chat retry counter, saves the login state, token and chat account and password under four
     * PrefsStore keys, then logs out of ChatClient and logs in with the new chat account.
     */
    public void anonymousLogin(long timestamp, HashMap<String, Object> params) {
        api.getAnonymousUser(timestamp, params, new ErrorSubscriber<BaseResponse<AnonymousUserResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<AnonymousUserResp> baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageView.showError(errorMessage);
            }

            public void handleResponse(BaseResponse<AnonymousUserResp> response) {
                if (response.getState() == 1) {
                    // The view is called before the token and chat credentials are written, so
                    // code run from responeT7 that reads these keys sees the values from before
                    // this reply.
                    pageView.responeT7(response.getData());
                    // Resetting before the chat login gives this login the full retry budget, even
                    // if an earlier flow used some of it up.
                    loginRetries = 5;
                    PrefsStore.getInstance().putInt("userLoginState", response.getData().getUserLoginState());
                    PrefsStore.getInstance().putString("token", response.getData().getToken());
                    PrefsStore.getInstance().putString("im_userID", response.getData().getiMLogAccount());
                    PrefsStore.getInstance().putString("im_userPsd", response.getData().getiMLogPsd());
                    // Logout runs before login so the client drops the previous account. Logout
                    // failures are ignored, and login starts only once logout has finished.
                    final String imAccount = response.getData().getiMLogAccount();
                    final String imPsd = response.getData().getiMLogPsd();
                    ChatClient.getInstance().logout(true, new Callback() {
                        @Override
                        public void onSuccess() {
                            loginIm(imAccount, imPsd);
                        }

                        @Override
                        public void onError(int code, String error) {
                            loginIm(imAccount, imPsd);
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                    });

                } else if (response.getState() == -1) {
                    pageView.tokenInvalid();
                } else {
                    pageView.showError(response.getMsg());
                }
            }
        });
    }

    /**
     * Logs into the chat service and ignores success and progress. Each error retries while
     * loginRetries is above zero, decrementing first. Starting at 5, failures leave 4, 3, 2, 1 and
     * then 0, so there is one first attempt plus five retries, six in all; after that, failures
     * stop without notice. The counter is shared by every login flow in this presenter and is
     * reset only when a server login succeeds.
     */
    private void loginIm(final String uerID, final String psd) {
        ChatClient.getInstance().login(uerID, psd, new Callback() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                if (loginRetries > 0) {
                    loginRetries--;
                    loginIm(uerID, psd);
                }
            }
        });
    }

    /**
     * Does the same as anonymousLogin on state 1, delivering to responeT7 and writing the same
     * four PrefsStore keys.
     */
    public void updateOldUserLoginState(long timestamp, HashMap<String, Object> params) {
        api.updateOldUserLoginState(timestamp, params, new ErrorSubscriber<BaseResponse<AnonymousUserResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<AnonymousUserResp> baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageView.showError(errorMessage);
            }

            public void handleResponse(BaseResponse<AnonymousUserResp> response) {
                if (response.getState() == 1) {
                    pageView.responeT7(response.getData());
                    loginRetries = 5;
                    PrefsStore.getInstance().putInt("userLoginState", response.getData().getUserLoginState());
                    PrefsStore.getInstance().putString("token", response.getData().getToken());
                    PrefsStore.getInstance().putString("im_userID", response.getData().getiMLogAccount());
                    PrefsStore.getInstance().putString("im_userPsd", response.getData().getiMLogPsd());
                    // Unlike anonymousLogin, this starts the chat login directly, with no
                    // ChatClient logout first.
                    loginIm(response.getData().getiMLogAccount(), response.getData().getiMLogPsd());

                } else if (response.getState() == -1) {
                    pageView.tokenInvalid();

                } else {
                    pageView.showError(response.getMsg());
                }
            }
        });
    }

    /**
     * Delivers the list of new-user gifts to pageView.responeT8.
     */
    public void loadNewUserGifts(long timestamp, HashMap<String, Object> params) {
        api.getNewUserGifts(timestamp, params, new ErrorSubscriber<BaseResponse<List<AppNewUserRegGiftResp>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<List<AppNewUserRegGiftResp>> baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageView.showError(errorMessage);
            }

            public void handleResponse(BaseResponse<List<AppNewUserRegGiftResp>> response) {
                if (response.getState() == 1) {
                    pageView.responeT8(response.getData());
                } else if (response.getState() == -1) {
                    pageView.tokenInvalid();
                } else {
                    pageView.showError(response.getMsg());
                }
            }
        });
    }

    /**
     * Fetches core data through api.getCoreData and marks it not new before delivery.
     */
    public void loadCoreDataNotNew(long timestamp, HashMap<String, Object> params) {
        api.getCoreData(timestamp, params, new ErrorSubscriber<BaseResponse<AppCoreDataResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<AppCoreDataResp> baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageView.showError(this.errorMessage);
            }

            public void handleResponse(BaseResponse response) {
                if (response.getState() == 1) {
                    AppCoreDataResp respondData = (AppCoreDataResp) response.getData();
                    // False here and true in loadCoreDataNew is the only difference the view sees,
                    // since both reach responeT3.
                    respondData.setNew(false);
                    pageView.responeT3(respondData);
                } else if (response.getState() == -1) {
                    pageView.tokenInvalid();
                } else {
                    pageView.showError(response.getMsg());
                }
            }
        });
    }

    // remaining attempts for fetching the greeting message
    private int greetingRetries = 5;

    /**
     * Fetches the support greeting, retrying while greetingRetries stays positive. There is no
     * view callback; the result only goes into PrefsStore.
     */
    public void sendGreeting(String kefuID) {
        // The reply is a bare KeFuMessage with no state field, so every delivered message goes
        // straight to handleMessage.
        api.getKeFuMessage(kefuID, new ErrorSubscriber<KeFuMessage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(KeFuMessage greetingMessage) {
                handleMessage(greetingMessage);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The counter is decremented before the test: from 5, failures leave 4, 3, 2 and 1
                // with a retry each time, and the fifth failure reaches 0 and stops, so at most
                // five requests run in a row. Each retry builds a new subscriber through
                // recursion.
                greetingRetries--;
                if (greetingRetries > 0) {
                    sendGreeting(kefuID);
                }
            }

            public void handleMessage(KeFuMessage textMessage) {
                // Resets on any message received, even one whose type stores nothing.
                greetingRetries = 5;
                // Type 0 stores the text as it arrives; type 1 is parsed as JSON; any other type
                // leaves the stored welcome unchanged.
                if (textMessage.getGreetingTextType() == 0) {
                    PrefsStore.getInstance().setRobWelcome(textMessage.getGreetingText());
                } else if (textMessage.getGreetingTextType() == 1) {
                    String messageText = textMessage.getGreetingText();
                    // the JSON arrives with HTML-escaped quotes
                    messageText = messageText.replaceAll("&quot;", "\"");
                    try {
                        JSONObject json = new JSONObject(messageText);
                        // getJSONObject throws JSONException if "ext" or "msgtype" is missing or
                        // is not an object, and the code then goes to the catch block; otherwise
                        // the msgtype object's JSON text is stored.
                        json = json.getJSONObject("ext").getJSONObject("msgtype");
                        PrefsStore.getInstance().setRobWelcome(json.toString());
                    } catch (JSONException e) {
                        // On a parse failure only the trace is printed and nothing is stored; the
                        // counter has already been reset and no retry follows.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
