/*
 * Lets the user pick one receiving address from the server list and hands it back to the caller
 * through setResult before finishing. onCreate reads the current addressId and, when online, asks
 * RequestPresenter for the list. responeT1 stores that list in addressList and ticks the entry
 * whose id matches. A tap, the back button and the back key all end in returnAddress, which looks
 * the id up in addressList again. The add, manage and login screens report back through
 * onActivityResult, which either takes a managed list as it is or reloads from the server.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.SelectAddressAdapter;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.ReceivingAddressData;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.view.ErrorView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 选择收货地址. Lists the receiving addresses with the one in use ("addressId") ticked; a tap returns
 * the chosen one (addressId, address, phone, name). Adding and managing go to AddNewAddressActivity
 * and ManagementAddressActivity. Leaving returns the chosen address again, or "null" once it is
 * gone from the list.
 */
public class SelectAddressActivity extends BaseTopActivity implements ErrorView<List<ReceivingAddressData>, BaseResponse, Integer> {

    /**
     * The view fields are set by the binding created in onCreate.
     */
    RecyclerView recyleView;
    DrawableCenterTextView addNewAddress;
    LinearLayout animationLoading;
    AppCompatTextView tvRight;
    TextView topBarTitle;

    private Unbinder unbinder;
    private RequestPresenter presenter = new RequestPresenter(this);
    private SelectAddressAdapter adapter;
    private List<ReceivingAddressData> addressList;
    /**
     * Id of the chosen address: the "addressId" extra at start (-1 when absent), then the id of
     * each tapped row.
     */
    private int addressId;
    private PrefsStore prefs = PrefsStore.getInstance();

    /**
     * Any message it dispatches opens LoginActivity for request 1888. loadAddressList and
     * oneShowError post one after 1000 ms, so the login-first toast shows before the screen
     * changes.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            startActivityForResult(new Intent(SelectAddressActivity.this, LoginActivity.class), 1888);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // There is no SelectAddressActivity_ViewBinder, so the binding is created here.
        unbinder = new SelectAddressActivityBinding<>(this, Finder.ACTIVITY, this);
        addressId = getIntent().getIntExtra("addressId", -1);
        topBarTitle.setText("选择收货地址");
        tvRight.setText("管理");
        recyleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SelectAddressAdapter() {
            @Override
            public void bindItem(Object object, int position) {
                // A tap ticks the row and returns at once; there is no separate confirm step.
                addressId = ((ReceivingAddressData) object).getRecAddressId();
                setSelectedPosition(position);
                returnAddress();
            }
        };
        recyleView.setAdapter(adapter);
        // Offline, only the no-net view is set and nothing loads; onNetChange starts the load once
        // the network returns.
        showNoNetLoading(NetUtil.isNetConnected(this));
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
            loadAddressList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "课程-选择收货地址页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "课程-选择收货地址页");
    }

    private void loadAddressList() {
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        // Any login state other than 100 stops here with the toast and the delayed login.
        // onActivityResult reloads when that login returns RESULT_OK with state 100.
        if (prefs.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        presenter.getReceivingAddressList(System.currentTimeMillis(), new HashMap<String, Object>());
    }

    private void showAddresses(List<ReceivingAddressData> list) {
        addressList = list;
        int selected = -1;
        // The loop has no break, so the last match wins: with ids 5, 7, 5 and addressId 5 the tick
        // goes to position 2. No match passes -1.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRecAddressId() == addressId) {
                selected = i;
            }
        }
        adapter.setAddresses(list, selected);
    }

    /**
     * Linear search by addressId. It returns null when the list was never loaded or holds no such
     * id, for example after the chosen address was deleted on the manage screen.
     */
    private ReceivingAddressData chosenAddress() {
        if (addressList != null) {
            for (ReceivingAddressData address : addressList) {
                if (address.getRecAddressId() == addressId) {
                    return address;
                }
            }
        }
        return null;
    }

    /**
     * Hands the chosen address back to the order; "null" when it no longer exists.
     */
    private void returnAddress() {
        // Before any list has loaded no result is set, so the caller gets the default
        // RESULT_CANCELED; the screen finishes either way.
        if (addressList != null) {
            ReceivingAddressData address = chosenAddress();
            Intent intent = new Intent();
            if (address == null) {
                intent.putExtra("null", true);
            } else {
                // The address line joins province, city, district and street with no separator
                // between them.
                intent.putExtra("addressId", address.getRecAddressId())
                        .putExtra("address", address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getStreetInfo())
                        .putExtra("phone", address.getMobileNumber())
                        .putExtra("name", address.getReceiver());
            }
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_back_button:
                returnAddress();
                break;
            case R.id.addNewAddress:
                // The same cap of ten addresses as ManagementAddressActivity.
                if (addressList != null && addressList.size() >= 10) {
                    ToastManager.show(this, "地址数量已满", 0, 2).fadeIn();
                    return;
                }
                // The current count goes along as "size"; a RESULT_OK from the add screen triggers
                // a reload in onActivityResult.
                startActivityForResult(new Intent(this, AddNewAddressActivity.class).putExtra("size", addressList == null ? 0 : addressList.size()), 1002);
                break;
            case R.id.tvRight:
                // The manage screen gets the current list; a list it hands back under 1003
                // replaces this one in onActivityResult without a server call.
                startActivityForResult(new Intent(this, ManagementAddressActivity.class).putExtra("list", (Serializable) addressList), 1003);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnAddress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003 && resultCode == RESULT_OK && data != null && data.getSerializableExtra("list") != null) {
            // The returned list replaces addressList and the tick is searched again. If the chosen
            // address was deleted, -1 is passed and returnAddress later sends "null".
            showAddresses((List<ReceivingAddressData>) data.getSerializableExtra("list"));
        } else if ((requestCode == 1002 && resultCode == RESULT_OK)
                || (requestCode == 1888 && resultCode == RESULT_OK && prefs.getInt("userLoginState", 0) == 100)) {
            // A new address (or a fresh login): the list is read again from the server.
            animationLoading.setVisibility(View.VISIBLE);
            loadAddressList();
        }
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        if (animationLoading != null) {
            animationLoading.setVisibility(View.VISIBLE);
            loadAddressList();
        }
    }

    @Override
    public void responeT1(List<ReceivingAddressData> result) {
        // A null result is ignored and leaves the loading view showing.
        if (result != null && animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
            showAddresses(result);
        }
    }

    @Override
    public void responeT2(BaseResponse result) {
    }

    @Override
    public void responeT3(Integer result) {
    }

    @Override
    public void showError(String errormsg) {
        if (animationLoading == null) return;
        animationLoading.setVisibility(View.GONE);
        // With a list already on screen the error is only a toast; before the first list arrives
        // it becomes the full loading-error view.
        if (addressList != null) {
            showToast(errormsg);
        } else {
            showLoadingError(true, errormsg);
        }
    }

    @Override
    public void oneShowError(String errormsg) {
        super.oneShowError(errormsg);
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        // isNowLogin is inherited. It is cleared after one toast and one delayed login, so each
        // time the flag is set the prompt fires once.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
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
    protected void onRetryLoad() {
        animationLoading.setVisibility(View.VISIBLE);
        loadAddressList();
    }

    @Override
    public void onNetChange(boolean b) {
        super.onNetChange(b);
        if (animationLoading == null) return;
        // Before the first list, a reconnect starts loading; after it, only the no-net banner is
        // toggled and the shown list stays.
        if (addressList == null) {
            showNoNetLoading(b);
            if (b) {
                animationLoading.setVisibility(View.VISIBLE);
                loadAddressList();
            }
        } else {
            showNoNetLayout(b);
        }
    }

    private void showToast(String msg) {
        // Empty or null messages are dropped without a toast.
        if (!TextUtils.isEmpty(msg))
            ToastManager.show(this, msg, 1, 2).fadeIn();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
