/*
 * Confirms and pays for a course or video purchase through Alipay. initData reads the intent
 * extras and calls loadOrder, which needs a connection and a logged-in state before it asks
 * RequestPresenter to generate an order; responeT1 then fills the order, price and address views.
 * The purchase button runs the Alipay SDK payV2 call on a worker thread and posts the result to
 * payHandler. On status 9000, payHandler calls payOrder to report the payment to the server, which
 * answers in responeT2. pendingAction records whether loading or paying was last tried, so the
 * login, network and retry callbacks can repeat it, and address choices return through
 * onActivityResult.
 */
package com.dravobex.kaola_exam_android.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.GenerateOrderResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.PayResultResp;
import com.dravobex.kaola_exam_android.bean.ReceivingAddressData;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.AlipayAuthResult;
import com.dravobex.kaola_exam_android.utils.AlipayResult;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.view.ReportCallback;

import java.util.HashMap;
import java.util.Map;

public class OrderConfirmActivity extends BaseTopActivity implements ReportCallback<GenerateOrderResp, PayResultResp> {

    @BindView(R.id.payFail)
    DrawableCenterTextView payFail;
    @BindView(R.id.tvOrder)
    AppCompatTextView tvOrder;
    @BindView(R.id.coursesTitle)
    AppCompatTextView coursesTitle;
    @BindView(R.id.price)
    AppCompatTextView price;
    @BindView(R.id.classHour)
    AppCompatTextView classHour;
    @BindView(R.id.currentPrice)
    AppCompatTextView currentPrice;
    @BindView(R.id.btnPurchase)
    AppCompatTextView btnPurchase;
    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.tvPhone)
    AppCompatTextView tvPhone;
    @BindView(R.id.tvAddress)
    AppCompatTextView tvAddress;
    @BindView(R.id.addressLayout)
    RelativeLayout addressLayout;
    @BindView(R.id.addTAddress)
    DrawableCenterTextView addTAddress;
    @BindView(R.id.tv2)
    AppCompatTextView tv2;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;

    private PrefsStore prefs;

    /**
     * Reports back to this activity through responeT1 for a generated order and responeT2 for a
     * payment result.
     */
    private RequestPresenter orderPresenter = new RequestPresenter<>(this);

    /**
     * Set from the CourseId extra, or -1 when the extra is absent, and sent as ObjectId when the
     * order is generated.
     */
    private int courseId;
    /**
     * Defaults to 100 when the extra is missing. The value 100 puts the courseDuration text in the
     * hour label; any other value shows the formatted videoDuration.
     */
    private int buyObjectClass;

    /**
     * Null until responeT1 runs. onNetChange and showError check it to choose between the
     * full-screen error states and a toast.
     */
    private GenerateOrderResp orderResp;

    /**
     * Message 0 opens LoginActivity with request code 1888, so onActivityResult can resume the
     * pending step; message 1 opens it without waiting for a result. loadOrder and payOrder send 0
     * one second after showing the login message.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(OrderConfirmActivity.this,
                            LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(OrderConfirmActivity.this,
                            LoginActivity.class));
                    break;
            }
        }
    };

    /**
     * Hides the payment-failure banner. Callers show payFail and send a message here delayed by
     * 2000 ms, so the banner stays up for two seconds.
     */
    private Handler payFailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            payFail.setVisibility(View.GONE);
        }
    };

    /**
     * -1 means no receiving address has been chosen; the purchase button refuses to pay while an
     * address is required and this is still -1.
     */
    private int addressId = -1;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the payV2 result map posted by the pay thread; what 2 carries an
            // authorization result map.
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 moves on to payOrder to confirm the payment with the server; any
                    // other status shows the failure banner for two seconds and does nothing more.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payOrder();
                    } else {
                        payFail.setVisibility(View.VISIBLE);
                        payFailHandler.sendEmptyMessageDelayed(1, 2000);
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AlipayAuthResult authResult = new AlipayAuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderConfirmActivity.this,
                                ""
                                        + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderConfirmActivity.this,
                                ""
                                        + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Set at the start of loadOrder and payOrder even when they return early, and reset by
     * responeT1 and responeT2, so the retry paths know which step to redo.
     */
    private int pendingAction = -1;    //-1 无操作，1 加载订单， 2 支付

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);

        setTopBar("", true);

        initData();
    }

    private void initData() {
        prefs = PrefsStore.getInstance();

        courseId = getIntent().getIntExtra("CourseId", -1);
        buyObjectClass = getIntent().getIntExtra("BuyObjectClass", 100);
        if (buyObjectClass == 100) {
            classHour.setText("" + getIntent().getStringExtra("courseDuration") + "");
        } else {
            classHour.setText("" + CommonUtils.formatMinutesSeconds(getIntent().getIntExtra("videoDuration", 0)));
        }

        // Without a connection loadOrder is never called, so pendingAction stays -1 and a later
        // network change only updates the no-network view; a reload then comes through
        // onRetryLoad.
        showNoNetLoading(NetUtil.isNetConnected(this));
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
            loadOrder();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Baidu Mobile Statistics page timing: onPageStart here pairs with onPageEnd in onPause.
        StatService.onPageStart(OrderConfirmActivity.this, "");
    }

    @Override
    protected void onPause() {
        super.onPause();

        StatService.onPageEnd(OrderConfirmActivity.this, "");
    }

    private void loadOrder() {
        pendingAction = 1;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }

        // A stored userLoginState other than 100 stops the request: the login message shows,
        // LoginActivity opens a second later, and pendingAction 1 lets the login result run this
        // method again.
        if (prefs.getInt("userLoginState", 0) != 100) {
            showMessage(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }

        HashMap<String, Object> data = new HashMap<>();
        data.put("ObjectId", courseId);
        data.put("BuyObjectClass", buyObjectClass);
        // The current time in milliseconds is the first argument; the order data holds only the
        // object id and its class.
        orderPresenter.getGenerateOrder(System.currentTimeMillis(), data);
    }

    private void showMessage(String message) {
        // Null or empty messages are dropped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastManager.show(OrderConfirmActivity.this, message,
                    1, 2).fadeIn();
        }
    }


    @OnClick({R.id.btnPurchase, R.id.addressLayout, R.id.addTAddress})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnPurchase:
                StatService.onEvent(OrderConfirmActivity.this, "order_confirm_pay", "");
                // An order whose IsNeedReceivingAddress is 100 cannot be paid until an address is
                // set; orderResp has to be loaded already when the button is tapped.
                if (orderResp.getIsNeedReceivingAddress() == 100 &&
                        addressId == -1) {
                    showMessage("请先添加收货地址");
                    return;
                }

                // payV2 blocks until the user finishes in Alipay, so it runs on a new thread and
                // hands its map to payHandler with what 1; the handler was created on the main
                // thread, so the result is handled there.
                Runnable payTask = new Runnable() {
                    @Override
                    public void run() {
                        PayTask payTask = new PayTask(OrderConfirmActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = payTask.payV2(orderResp.getAlipayOrderString(), true);

                        Log.i("", result.toString());

                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payTask);
                payThread.start();
                break;
            case R.id.addressLayout:
                StatService.onEvent(OrderConfirmActivity.this, "order_confirm_select", "");
                // The current addressId goes to the picker, and its answer comes back under
                // request code 1001.
                startActivityForResult(new Intent(this, SelectAddressActivity.class).
                        putExtra("addressId", addressId), 1001);
                break;
            case R.id.addTAddress:
                StatService.onEvent(OrderConfirmActivity.this, "order_confirm_add", "");
                // Passes size 0 to the add-address screen; the new address comes back under
                // request code 1002.
                startActivityForResult(new Intent(this, AddNewAddressActivity.class).
                        putExtra("size", 0), 1002);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 is the address picker. An extra named null means the chosen address was
        // removed, so the id returns to -1 and the add button comes back. Otherwise the id and the
        // texts from the result are shown, and only addressId changes, not the address stored in
        // orderResp.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.hasExtra("null")) {    //删除了地址
                    addressId = -1;
                    orderResp.setReceivingAddress(null);
                    addTAddress.setVisibility(View.VISIBLE);
                    addressLayout.setVisibility(View.GONE);
                } else {
                    addressId = data.getIntExtra("addressId", 0);
                    tvAddress.setText("" + data.
                            getStringExtra("address"));
                    tvPhone.setText(data.getStringExtra("phone"));
                    tvName.setText("" + data.getStringExtra("name"));
                    addTAddress.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (data != null) {
                // Code 1002 returns a full ReceivingAddressData under resp, which replaces the
                // order's address. The address line joins province, city, district and street with
                // no separators.
                ReceivingAddressData receivingAddressData = (ReceivingAddressData)
                        data.getSerializableExtra("resp");
                orderResp.setReceivingAddress(receivingAddressData);
                addressId = receivingAddressData.getRecAddressId();

                tvName.setText("" + receivingAddressData.getReceiver());
                tvPhone.setText(receivingAddressData.getMobileNumber());
                tvAddress.setText("" + receivingAddressData.getProvinceName()
                        + receivingAddressData.getCityName() + receivingAddressData.getDistrictName()
                        + receivingAddressData.getStreetInfo());
                addTAddress.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 1888 && resultCode == RESULT_OK) {
            // Code 1888 is the login screen that loginHandler starts. After a successful login the
            // step in pendingAction runs again: 1 loads the order and 2 reports the payment.
            if (prefs.getInt("userLoginState", 0) == 100) {
                if (pendingAction == 1) {
                    loadOrder();
                } else if (pendingAction == 2) {
                    payOrder();
                }
            }
        }
    }

    private void payOrder() {
        pendingAction = 2;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }

        if (prefs.getInt("userLoginState", 0) != 100) {
            showMessage(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }

        HashMap<String, Object> data = new HashMap<>();
        // The out_trade_no and passback params from the generated order tell the server which
        // Alipay trade to settle. RecAddressId is the chosen address only when an address is
        // required, and 0 otherwise.
        data.put("Out_trade_no", orderResp.getBizContent().getOut_trade_no());
        data.put("Passback_params", orderResp.getBizContent().getPassback_params());
        data.put("RecAddressId", orderResp.getIsNeedReceivingAddress() == 100 ?
                addressId : 0);


        orderPresenter.submitPayResult(System.currentTimeMillis(), data);
    }

    @Override
    protected void onRetryLoad() {
        // The retry button on the error view starts the order load again with the loading
        // animation visible.
        super.onRetryLoad();

        animationLoading.setVisibility(View.VISIBLE);
        loadOrder();
    }

    @Override
    public void onNetChange(boolean netMobile) {
        super.onNetChange(netMobile);

        // Once an order is loaded, only the no-network layout is toggled. Before that, a restored
        // connection repeats the pending step, and the loading view is then updated from the
        // current connection state.
        if (orderResp != null) {
            showNoNetLayout(netMobile);
        } else {
            if (netMobile) {
                if (pendingAction == 1) {
                    animationLoading.setVisibility(View.VISIBLE);
                    loadOrder();
                } else if (pendingAction == 2) {
                    payOrder();
                }
            }
            showNoNetLoading(NetUtil.isNetConnected(this));
        }
    }

    @Override
    public void responeT1(GenerateOrderResp response) {
        // Reset first so that later network or login callbacks do not repeat the load.
        pendingAction = -1;

        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }

        orderResp = response;

        // A null response leaves the views unchanged and orderResp null again, so later errors
        // show the full loading error.
        if (orderResp == null) {
            return;
        }

        tvOrder.setText("" + orderResp.getBizContent().getOut_trade_no());

        coursesTitle.setText(orderResp.getBizContent().getBody());

        // The colour span runs from index 3 to the end of the amount text. For the text "199.00",
        // characters 0 to 2 keep the default colour and ".00" gets number_color.
        Spannable span = new SpannableString("" + orderResp.getBizContent().getTotal_amount());
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.number_color)), 3,
                span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        price.setText(span);

        currentPrice.setText("" + orderResp.getBizContent().getTotal_amount());

        // A value of 100 means an address is required: tv2 appears, and either the stored address
        // is shown, with its id copied into addressId, or the add button is offered. For any other
        // value all address views are hidden.
        if (orderResp.getIsNeedReceivingAddress() == 100) {
            tv2.setVisibility(View.VISIBLE);
            if (orderResp.getReceivingAddress() == null) {
                addTAddress.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.GONE);
            } else {
                addressId = orderResp.getReceivingAddress().getRecAddressId();

                ReceivingAddressData address = orderResp.getReceivingAddress();
                tvName.setText("" + address.getReceiver());
                tvPhone.setText(address.getMobileNumber());
                tvAddress.setText("" + address.getProvinceName()
                        + address.getCityName() + address.getDistrictName()
                        + address.getStreetInfo());
                addTAddress.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
            }
        } else {
            addressLayout.setVisibility(View.GONE);
            addTAddress.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        // With an order already on screen the error appears as a toast; before that,
        // showLoadingError shows it in place of the content. A failed payment report
        // (pendingAction 2) also shows the failure banner for two seconds.
        if (orderResp != null) {
            showMessage(error);
        } else {
            showLoadingError(true, error);
        }

        if (pendingAction == 2) {
            payFail.setVisibility(View.VISIBLE);
            payFailHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    @Override
    public void oneShowError(String error) {
        super.oneShowError(error);
        // isNowLogin comes from the superclass. When it is set, the error is handled as a login
        // requirement: the login screen opens a second later and the flag is reset so this happens
        // only once.
        if (isNowLogin) {
            showMessage(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void loginSuc(LoginResp response) {
        super.loginSuc(response);

        if (animationLoading != null) {
            animationLoading.setVisibility(View.VISIBLE);
        }
        // After a login handled by the superclass, the step that was interrupted runs again.
        if (pendingAction == 1) {
            loadOrder();
        } else if (pendingAction == 2) {
            payOrder();
        }
    }

    @Override
    public void tokenInvalid() {
        super.tokenInvalid();

        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void responeT2(PayResultResp response) {
        pendingAction = -1;
        // A PayResult of 100 closes the screen with RESULT_OK and passes back the caller's pos
        // extra when one was given. Any other value shows the failure banner for two seconds and
        // leaves the order screen open.
        if (response.getPayResult() == 100) {
            int pos = getIntent().getIntExtra("pos", -1);
            if (pos != -1) {
                Intent intent = new Intent();
                intent.putExtra("pos", pos);
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        } else {
            payFail.setVisibility(View.VISIBLE);
            payFailHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }
}
