/*
 * Lists the user's delivery addresses in a RecyclerView. The list comes from the launching
 * intent's "list" extra, or is fetched through RequestPresenter when that extra is empty. Adapter
 * row callbacks drive set-default, delete and edit. Before each network action, the code records
 * it in pendingAction, selectedAddressId and pendingPosition, so that a reconnect, a login result
 * or loginSuc can run it again. Presenter results come back through responeT1 (list), responeT2
 * (default set) and responeT3 (deleted position), and each one clears pendingAction. Results from
 * AddNewAddressActivity are merged into addressList, and the list goes back to the caller as the
 * "list" result.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.ManagementAddressAdapter;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.ReceivingAddressData;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.view.ErrorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 管理收货地址
 */

public class ManagementAddressActivity extends BaseTopActivity implements ErrorView<List<ReceivingAddressData>, BaseResponse, Integer> {

    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    @BindView(R.id.addNewAddress)
    DrawableCenterTextView addNewAddress;
    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;

    /**
     * The presenter is built with this activity as its view, so its results and errors arrive in
     * the responeT*, showError and oneShowError callbacks below.
     */
    private RequestPresenter presenter = new RequestPresenter(this);

    private ManagementAddressAdapter adapter;

    /**
     * This one list is changed in place by markDefault, addAddress and responeT3, and then handed
     * back to the adapter. It stays null when the intent carried no list and no load has returned.
     */
    private List<ReceivingAddressData> addressList;
    private PrefsStore prefs;


    /**
     * Holds the address id of the last set-default or delete request, which is reused when that
     * action is run again after login or reconnect.
     */
    private int selectedAddressId;
    // 加载list type =1
    // set 默认地址 type = 2
    // 删除地址 type = 3
    private int pendingAction = -1;
    /**
     * Holds the list position of the pending delete; it goes to the presenter and comes back in
     * responeT3 as the row to remove.
     */
    private int pendingPosition;

    // what 0: 登录后返回本页继续操作; what 1: 直接打开登录页
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Every message sent by this class uses what 0. That path opens login with request
            // code 1888, and onActivityResult uses that code to resume the pending action.
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(ManagementAddressActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(ManagementAddressActivity.this, LoginActivity.class));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management_address);
        // Binding must happen before setupContent, because setupContent uses the bound views at
        // once.
        ButterKnife.bind(this);

        prefs = PrefsStore.getInstance();
        setupContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "课程-地址管理页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "课程-地址管理页");
    }

    private void setupContent() {
        // This is an unchecked cast of the extra. It yields null when the caller passed no list,
        // which sends setup down the load-from-network branch.
        addressList = (List<ReceivingAddressData>) getIntent().getSerializableExtra("list");
        topBarTitle.setText("管理收货地址");

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyleView.setLayoutManager(manager);
        adapter = new ManagementAddressAdapter() {
            @Override
            public void bindItem(Object object, int position) {
                // Each time the adapter calls bindItem, that row becomes the default and a
                // set-default request is sent.
                markDefault((ReceivingAddressData) object, position);

            }

            @Override
            public void selectAddress(final ReceivingAddressData address, final int position) {
                // The dialog's first button has a null listener; deleteAddress runs only from the
                // delete button's listener.
                DialogUtility.comfirm(ManagementAddressActivity.this, "注意", "确定要删除该地址？"
                        , "取消", "删除", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteAddress(address.getRecAddressId(), position);
                            }
                        });
            }

            @Override
            public void editAddress(ReceivingAddressData address, int position) {
                // Request code 1001 routes the editor's result to addAddress. The row position is
                // sent so that the result can replace or remove that exact row.
                startActivityForResult(new Intent(ManagementAddressActivity.this, AddNewAddressActivity.class)
                        .putExtra("position", position).putExtra("data", address).putExtra("size", addressList.size()), 1001);

            }

            public void markDefault(ReceivingAddressData object, int position) {
                // This position is replaced almost at once, because setDefaultAddress stores the
                // address id in the same field.
                selectedAddressId = position;
                // Only the chosen row keeps flag 1. For example, choosing position 2 in a list of
                // four leaves the flags as 0,0,1,0. The adapter is refreshed on every pass of the
                // loop.
                for (int i = 0; i < addressList.size(); i++) {
                    if (position == i) {
                        addressList.get(i).setIsDefault(1);
                    } else {
                        addressList.get(i).setIsDefault(0);
                    }
                    adapter.setAddressList(addressList);
                }
                setDefaultAddress(object.getRecAddressId());
            }

        };

        recyleView.setAdapter(adapter);
        // A non-empty intent list is shown at once, with no request. Otherwise the no-network
        // state is shown, and a load starts only if a connection exists.
        if (addressList != null && addressList.size() > 0) {
            adapter.setItems(addressList);
        } else {
            showNoNetLoading(NetUtil.isNetConnected(ManagementAddressActivity.this));
            if (NetUtil.isNetConnected(this)) {
                animationLoading.setVisibility(View.VISIBLE);
                loadAddressList();
            }
        }
    }

    /**
     * 删除地址
     */
    private void deleteAddress(int recAddressId, int position) {
        // The request is recorded before the network and login checks, so that onNetChange,
        // onActivityResult or loginSuc can run it again after a failed check.
        selectedAddressId = recAddressId;
        pendingPosition = position;
        pendingAction = 3;
        if (!NetUtil.isNetConnected(ManagementAddressActivity.this)) {
            showNoNetLayout(false);
            return;
        }
        // Any userLoginState other than 100 (0 when unset) stops the request. It shows a toast,
        // and one second later opens login for a result.
        if (prefs.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("RecAddressId", recAddressId);
        // The position travels with the request and comes back in responeT3, which uses it to
        // remove the row locally.
        presenter.deleteReceivingAddressAt(System.currentTimeMillis(), map, position);
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddress(int recAddressId) {
        selectedAddressId = recAddressId;
        pendingAction = 2;
        if (!NetUtil.isNetConnected(ManagementAddressActivity.this)) {

            showNoNetLayout(false);
            return;
        }
        if (prefs.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        // The local isDefault flags were already updated by markDefault. This request only makes
        // the server agree.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("RecAddressId", recAddressId);
        presenter.setDefaultReceivingAddress(System.currentTimeMillis(), map);
    }

    /**
     * 获取地址列表
     */
    private void loadAddressList() {
        // Unlike the other two actions, being offline here shows no no-network layout; the callers
        // handle the visible state.
        pendingAction = 1;
        if (!NetUtil.isNetConnected(ManagementAddressActivity.this)) {
            return;
        }
        if (prefs.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        presenter.getReceivingAddressList(System.currentTimeMillis(), map);
    }

    @OnClick({R.id.top_bar_back_button, R.id.addNewAddress})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_back_button:
                Intent intent = new Intent();
                // The list is returned even when it is null or was never loaded.
                intent.putExtra("list", (Serializable) addressList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.addNewAddress:
                // Caps the list at ten addresses. A list that was never loaded counts as empty.
                if (addressList != null && addressList.size() >= 10) {
                    ToastManager.show(ManagementAddressActivity.this, "地址数量已满", 0, 2).fadeIn();
                    return;
                }
                // A null list is reported to the editor as size 0.
                startActivityForResult(new Intent(this, AddNewAddressActivity.class).putExtra("size", addressList == null ? 0 : addressList.size()), 1001);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is only set here; super.onKeyDown still handles the key, so the usual
            // back behaviour finishes the activity.
            Intent intent = new Intent();
            intent.putExtra("list", (Serializable) addressList);
            setResult(RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        loadAddressList();
    }

    @Override
    public void onNetChange(boolean b) {
        super.onNetChange(b);
        // Returns early when the loading view is not bound, so nothing below touches a missing
        // view.
        if (animationLoading == null) return;
        if (b) {
            // A reload of an empty list takes priority over a pending set-default or delete;
            // pendingAction 1 is always covered by this branch.
            if (addressList == null || addressList.size() <= 0) {
                animationLoading.setVisibility(View.VISIBLE);
                loadAddressList();
            } else if (pendingAction == 2) {
                setDefaultAddress(selectedAddressId);
            } else if (pendingAction == 3) {
                deleteAddress(selectedAddressId, pendingPosition);
            }
        }
        // With data present, only the no-network bar is toggled. With no data, the full loading or
        // no-network page is used.
        if (addressList != null && addressList.size() > 0) {
            showNoNetLayout(b);
        } else {
            showNoNetLoading(NetUtil.isNetConnected(ManagementAddressActivity.this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                // Position -1 means a new address. Otherwise a null "resp" means the editor
                // deleted that row, and a non-null one replaces it.
                int position = data.getIntExtra("position", -1);
                ReceivingAddressData address = (ReceivingAddressData) data.getSerializableExtra("resp");
                addAddress(position, address);
                adapter.setAddressList(addressList);
            }
        } else if (requestCode == 1888 && resultCode == RESULT_OK) {
            // The pending action is run again only if login really succeeded.
            if (prefs.getInt("userLoginState", 0) == 100) {
                if (pendingAction == 1) {
                    animationLoading.setVisibility(View.VISIBLE);
                    loadAddressList();
                } else if (pendingAction == 2) {
                    setDefaultAddress(selectedAddressId);
                } else if (pendingAction == 3) {
                    deleteAddress(selectedAddressId, pendingPosition);
                }

            }
        }

    }

    private void addAddress(int position, ReceivingAddressData address) {
        // A new address goes first into an empty list and last into a one-item list. In a longer
        // list it goes right after the first default entry: [A*, B, C] becomes [A*, new, B, C]. If
        // no entry is flagged default, nothing is inserted.
        if (position == -1) {
            if (addressList == null) addressList = new ArrayList<>();
            if (addressList.size() <= 0) {
                addressList.add(0, address);
            } else if (addressList.size() == 1) {
                addressList.add(address);
            } else {
                for (int i = 0; i < addressList.size(); i++) {
                    if (addressList.get(i).getIsDefault() == 1) {
                        addressList.add(i + 1, address);
                        break;
                    }
                }
            }
        } else {
            // This branch needs a non-null addressList and a position in range. Removing the
            // default row passes the default to the row that slides into its place, or to row 0 if
            // the last row was removed. For example, [A, B*, C] with 1 removed gives [A, C*], and
            // [A, B, C*] with 2 removed gives [A*, B].
            if (address == null) {
                if (addressList.get(position).getIsDefault() == 1) {
                    addressList.remove(position);
                    if (addressList.size() > 0) {
                        if (position >= addressList.size()) {
                            for (int i = 0; i < addressList.size(); i++) {
                                if (i == 0) {
                                    addressList.get(i).setIsDefault(1);
                                } else {
                                    addressList.get(i).setIsDefault(0);
                                }
                            }

                        } else {
                            for (int i = 0; i < addressList.size(); i++) {
                                if (i == position) {
                                    addressList.get(i).setIsDefault(1);
                                } else {
                                    addressList.get(i).setIsDefault(0);
                                }
                            }
                        }
                    }

                } else {
                    addressList.remove(position);
                }
            } else {
                // The edited address replaces the old entry in place, keeping its position.
                addressList.set(position, address);
            }
        }
    }

    @Override
    public void responeT1(List<ReceivingAddressData> result) {
        // The pending flag is cleared even when the result is null. In that case the loading view
        // and the old list are left unchanged.
        pendingAction = -1;
        if (result != null && animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
            addressList = result;
            // The server list replaces the local list object itself, so later edits change the
            // fetched list.
            adapter.setItems(addressList);
        }
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        // A pending load is retried only when views are bound. Otherwise any pending set-default
        // or delete is run again.
        if (pendingAction == 1 && animationLoading != null) {
            animationLoading.setVisibility(View.VISIBLE);
            loadAddressList();
        } else {
            if (pendingAction == 2) {
                setDefaultAddress(selectedAddressId);
            } else if (pendingAction == 3) {
                deleteAddress(selectedAddressId, pendingPosition);
            }
        }
    }

    @Override
    public void showError(String errormsg) {
        if (animationLoading == null) return;
        animationLoading.setVisibility(View.GONE);
        // When a list is already on screen, the error shows only as a toast. With no list, the
        // full error page is shown.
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
        // isNowLogin comes from the base class. It is reset after scheduling login, so that one
        // error opens login only once.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    private void showToast(String errormsg) {
        // Empty or null messages are silently skipped.
        if (!TextUtils.isEmpty(errormsg))
            ToastManager.show(this, errormsg, 1, 2).fadeIn();
    }

    @Override
    public void responeT2(BaseResponse result) {
        pendingAction = -1;
    }

    @Override
    public void responeT3(Integer result) {
        pendingAction = -1;
        showToast("删除成功");
        // The Integer is unboxed, so the position returned by the presenter must be non-null and
        // inside the current list.
        int position = result;
        // This uses the same reassignment as the deletion branch of addAddress: the default passes
        // to the row now at the removed position, or to row 0 if the removed row was last.
        if (addressList.get(position).getIsDefault() == 1) {
            addressList.remove(position);
            if (addressList.size() > 0) {
                if (position >= addressList.size()) {
                    for (int i = 0; i < addressList.size(); i++) {
                        if (i == 0) {
                            addressList.get(i).setIsDefault(1);
                        } else {
                            addressList.get(i).setIsDefault(0);
                        }
                    }

                } else {
                    for (int i = 0; i < addressList.size(); i++) {
                        if (i == position) {
                            addressList.get(i).setIsDefault(1);
                        } else {
                            addressList.get(i).setIsDefault(0);
                        }
                    }
                }
            }
        } else {
            addressList.remove(position);
        }
        // The adapter is refreshed once, after the list and its flags are consistent.
        adapter.setAddressList(addressList);
    }

    @Override
    public void tokenInvalid() {
        super.tokenInvalid();
        // Hides the spinner so that it does not stay visible after the base class handles the
        // invalid token.
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
    }
}
