/*
 * Lets the user create or edit one shipping address (receiver, phone, province/city/district
 * chosen on three linked wheels, street details) and then save or delete it through
 * RequestPresenter. onCreate reads the "position", "size" and "data" extras. initView then fills
 * the fields, starts a background parse of the region XML asset into a province tree, and attaches
 * watchers that enable the commit button only when every field is valid. Each save or delete first
 * records pendingAction, so a later login, a login-screen result or a network reconnect repeats
 * the same request. Replies arrive in responeT1 or responeT2, and handler message 1 returns the
 * outcome to the caller one second later.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.AddressBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.ReceivingAddressData;
import com.dravobex.kaola_exam_android.callback.ReportCallback;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.AddressXmlHandler;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.wheel.OnWheelChangedListener;
import com.dravobex.kaola_exam_android.wheel.WheelView;
import com.dravobex.kaola_exam_android.wheel.adapter.AddressWheelAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * The presenter calls back into this activity: responeT1 treats its ReceivingAddressData as the
 * saved address, and responeT2 only shows the BaseResponse message before closing.
 */
public class AddNewAddressActivity extends BaseTopActivity implements ReportCallback<ReceivingAddressData, BaseResponse> {

    @BindView(R.id.etName)ClearEditText etName;// 收件人姓名
    @BindView(R.id.etPhone)ClearEditText etPhone; // 手机号码
    @BindView(R.id.etAddress) ClearEditText etAddress; // 所在区域
    @BindView(R.id.etDetails) ClearEditText etDetails;// 详细地址
    @BindView(R.id.btnCommit) AppCompatButton btnCommit;// 提交
    @BindView(R.id.top_bar_title) TextView topBarTitle;//title
    @BindView(R.id.tvRight) AppCompatTextView tvRight;
    /**
     * Written before the network and login checks run, so loginSuc, onNetChange and
     * onActivityResult know which request to repeat. Reset to -1 only when a response arrives in
     * responeT1 or responeT2.
     */
    private int pendingAction = -1;//1：添加、编辑   2：删除
    /**
     * Remembers the id passed to deleteAddress so that a retry after login or reconnect can delete
     * the same address again.
     */
    private int pendingAddressId;
    /**
     * Tree of regions: each province's getAddressList holds its cities, and each city's list holds
     * its districts. Assigned on the AsyncTask's background thread once parsing finishes.
     */
    private List<AddressBean> provinces;
    /**
     * Looked up again from each newly inflated dialog in showAreaDialog, so they always refer to
     * the most recent picker.
     */
    private WheelView provinceWheel,cityWheel, districtWheel;//省 市 区 wheel
    private AddressWheelAdapter provinceAdapter,cityAdapter,districtAdapter;
    private AddressBean selectedProvince;//选中的省
    private AddressBean selectedCity;//选中的市
    private AddressBean selectedDistrict;//选中的区
    /**
     * Starting positions for the wheels. The setup*Wheel methods find them by matching names, and
     * the wheel listeners and the confirm button update them.
     */
    private int provinceIndex, cityIndex, districtIndex;//保存对应下标
    /**
     * Seeded from the edited address in onCreate and replaced only when the picker's confirm
     * button succeeds. saveAddress sends the ids, so an edit that never reopens the picker keeps
     * its original region.
     */
    private String provinceName, cityName, districtName;//省 市 区 名称
    private int provinceId, cityId, districtId;//省 市 区 id
    private ReceivingAddressData addressData;
    /**
     * addressCount comes from the "size" extra, and a value of 0 makes the new address the
     * default. position comes from the "position" extra: -1 means add mode, anything else means
     * edit mode, and the value is echoed back in the result intent.
     */
    private int addressCount, position;
    private PrefsStore preferences;
    private RequestPresenter presenter = new RequestPresenter<>(this);
    /**
     * Holds the address returned by a save so handler message 1 can put it in the result.
     * responeT2 sets it to null.
     */
    private ReceivingAddressData responseData;
    private Dialog loadingDialog;
    /**
     * Message 0 opens LoginActivity with request code 1888, which onActivityResult matches.
     * Message 1 returns RESULT_OK with the "resp" and "position" extras and closes the screen.
     * Both are sent with a 1000 ms delay, after a toast has been shown.
     */
    private Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what){
                case 0:startActivityForResult(new Intent(AddNewAddressActivity.this,LoginActivity.class),1888);
                    break;
                case 1:
                    Intent i=new Intent();
                    i.putExtra("resp",responseData);
                    i.putExtra("position",position);
                    setResult(RESULT_OK,i);
                    finish();
                    break;
            }
        }
    };

    /**
     * The delete button in tvRight checks the same flag, so a save and a delete can't both be in
     * flight.
     */
    private boolean canSubmit = true;//防止重复提交

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        ButterKnife.bind(this);
        // With no extra, the default of -1 puts the screen in add mode. That changes the title,
        // hides delete and selects the success text.
        position = getIntent().getIntExtra("position",-1);
        addressCount = getIntent().getIntExtra("size",0);
        // Null in add mode. When present, its region names feed the wheel matching in setup*Wheel
        // and its ids are resent by saveAddress unchanged.
        addressData = (ReceivingAddressData) getIntent().getSerializableExtra("data");
        if (addressData != null) {
            provinceName = addressData.getProvinceName();
            provinceId = addressData.getProvinceId(); //区域的ID
            cityName = addressData.getCityName();
            cityId = addressData.getCityId();
            districtName = addressData.getDistrictName();
            districtId = addressData.getDistrictId();
        }
        preferences = PrefsStore.getInstance();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "课程-地址添加页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "课程-地址添加页");
    }

    private void initView() {
        // Shown before the asynchronous parse starts and dismissed in that task's onPostExecute.
        loadingDialog = DialogUtility.showProgressLoading(this);
        loadProvinceXml();//加载省市区地址信息
        String name = null;
        String phone = null;
        String address = null;
        if (addressData != null) {
            name = addressData.getReceiver();
            phone = addressData.getMobileNumber();
            address = addressData.getStreetInfo(); //街道详情
        }
        // Hides the cursors of later fields while earlier ones are empty. They reappear as earlier
        // steps complete, for example when focus leaves a filled name field or when a region is
        // confirmed.
        if (TextUtils.isEmpty(name))  { //姓名
            etPhone.setCursorVisible(false);
            etDetails.setCursorVisible(false);
        } else { //姓名
            etName.setText(name);
            etName.setSelection(name.length());
            etPhone.setCursorVisible(true);
        }

        if (!TextUtils.isEmpty(phone)) {
            // Groups the stored number as 3-4-4 and relies on it having at least 11 characters.
            // For example, 13812345678 becomes "138 1234 5678", which is 13 characters, the length
            // the watchers require.
            phone = phone.substring(0,3)+" "+phone.substring(3,7)+" "+phone.substring(7,11); //手机
            etPhone.setText(phone);
            etPhone.setSelection(phone.length());
        } else {
            etDetails.setCursorVisible(false);
        }
        if (TextUtils.isEmpty(provinceName))  { //区域
            etDetails.setCursorVisible(false);
        } else { //区域地址  和市区地址
            etAddress.setText(provinceName + " " + cityName + " " + districtName);
            etDetails.setCursorVisible(true);
        }

        // Street text is restored only when a province name was loaded from the address data.
        if (!TextUtils.isEmpty(provinceName)) {   //街道地址
            etDetails.setText(address);
            etDetails.setSelection(address.length());
        }

        // At start-up any non-empty phone counts as filled. From then on the listeners require
        // exactly 13 characters beginning with "1".
        if (etName.getText().toString().trim().length() > 0  //收件人名字
                && etPhone.getText().toString().length() > 0//手机号码
                && etAddress.getText().toString().trim().length() > 0//市 区地址
                && etDetails.getText().toString().trim().length() > 0) {//详细地址
            btnCommit.setEnabled(true);
            btnCommit.setClickable(true);
        } else {
            btnCommit.setEnabled(false);
            btnCommit.setClickable(false);
        }

        if (position < 0) {
            topBarTitle.setText("添加收货地址");
        } else {
            topBarTitle.setText("编辑收货地址");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("删除");
            tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_color_c12));
        }

        // All three callbacks are overridden without calling super, so the grouping below replaces
        // the base watcher's formatting.
        etPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            // 记录新输入或者删除时，光标的偏移量
            private  int cursorOffset = 0;
            // 记录是否是删除动作
            private boolean isDeleting = false;
            private boolean isFormatting = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Measures the cursor's distance from the end of the text, so the cursor can be
                // put back at the same distance after the text is reformatted.
                cursorOffset = s.length() - etPhone.getSelectionStart();
                // True when fewer characters replace the ones removed, as with backspace.
                // Deletions skip reformatting so the user can erase the separating spaces.
                isDeleting = (count > after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Thirteen characters is a fully grouped number. If it doesn't start with "1",
                // this shows a toast and returns without updating the button state.
                if (s.length() == 13 && !s.toString().startsWith("1")) {
                    ToastManager.show(AddNewAddressActivity.this, "请输入正确的手机号码", 0, 2)
                            .fadeIn();
                    return;
                }
                // The same validity rule is used by every watcher and focus listener: trimmed name
                // non-empty, phone exactly 13 characters starting with "1", and non-empty region
                // and details.
                if (etName.getText().toString().trim().length() > 0 //收件人名字
                        && s.toString().length() == 13//手机号码
                        && s.toString().startsWith("1" )
                        && etAddress.getText().toString().trim().length() > 0//市 区地址
                        && etDetails.getText().toString().trim().length() > 0) {//详细地址
                    btnCommit.setEnabled(true);
                    btnCommit.setClickable(true);
                } else {
                    btnCommit.setEnabled(false);
                    btnCommit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String originalText = s.toString();
                // Reduces the text to bare digits, so the grouping is always rebuilt from scratch
                // whatever spaces were already there.
                String str = originalText.replaceAll("[^\\d]", "");
                // The setText calls below run this watcher again. The flag makes that nested call
                // return once, without reformatting.
                if (isFormatting) {
                    // The change came from our own formatting: skip it
                    isFormatting = false;
                    return;
                }
                // Insert separators unless deleting
                if (str.length() >= 7 && !isDeleting) {
                    isFormatting = true;
                    str = str.substring(0, 3) + " " + str.substring(3, 7) + " " + str.substring(7);
                    etPhone.setText(str);
                    // A cursorOffset of 0, meaning the user typed at the end, puts the cursor at
                    // the new end of the text.
                    etPhone.setSelection(etPhone.getText().length() - cursorOffset);
                } else if (str.length() >= 3 && !isDeleting) {
                    isFormatting = true;
                    str = str.substring(0, 3) + " " + str.substring(3);
                    etPhone.setText(str);
                    etPhone.setSelection(etPhone.getText().length() - cursorOffset);
                }
            }
        });

        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etName.onFocusChange(v,hasFocus);
                // Reveals the phone cursor only when focus leaves a name field that has text.
                if (!hasFocus) { //真从姓名输入框离开了
                    if (etName.getText().length() > 0) {
                        etPhone.setCursorVisible(true);
                    }
                }

                if (etName.getText().toString().trim().length() > 0 //收件人名字
                        && etPhone.getText().toString().length() == 13//手机号码
                        && etPhone.getText().toString().startsWith("1" )
                        && etAddress.getText().toString().trim().length() > 0//市 区地址
                        && etDetails.getText().toString().trim().length() > 0) {//详细地址
                    btnCommit.setEnabled(true);
                    btnCommit.setClickable(true);
                } else {
                    btnCommit.setEnabled(false);
                    btnCommit.setClickable(false);
                }
            }
        });


        // Runs on both gain and loss of focus. An empty name sends focus back to the name field.
        // Otherwise, losing focus warns about a missing phone, a phone shorter than 13 characters,
        // or a 13-character phone not starting with "1".
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etPhone.onFocusChange(v,hasFocus);
                if (etName.getText().length() <= 0) { //姓名没有填写的时候,给出提示
                    etName.requestFocus();
                    ToastManager.show(AddNewAddressActivity.this, "请先填写收货人姓名", 0, 2)
                            .fadeIn();
                } else {
                    if (!hasFocus) { //真从手机号码输入框离开了
                        String phone = etPhone.getText().toString();
                        if (phone.length() <= 0) { //没有填写手机号码
                            ToastManager.show(AddNewAddressActivity.this, "请先填写手机号码", 0, 2)
                                    .fadeIn();
                        } else if (phone.length() < 13
                                || (phone.length() == 13 && !phone.toString().startsWith("1"))) {
                            ToastManager.show(AddNewAddressActivity.this, "请填写正确的手机号码", 0, 2)
                                    .fadeIn();
                        }
                    }
                }
            }
        });

        // Checks name, then phone, then region, in that order. The first one that fails pulls
        // focus back to its own field. The region warning appears only when the details field
        // gains focus.
        etDetails.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etDetails.onFocusChange(v,hasFocus);
                if (etName.getText().length() <= 0) { //姓名没有填写的时候,给出提示
                    etName.requestFocus();
                    ToastManager.show(AddNewAddressActivity.this, "请先填写收货人姓名", 0, 2)
                            .fadeIn();
                } else {
                    String phone = etPhone.getText().toString();
                    if (phone.length() <= 0) { //手机号码没有填写的时候
                        etPhone.requestFocus();
                        ToastManager.show(AddNewAddressActivity.this, "请先填写手机号码", 0, 2)
                                .fadeIn();
                    } else if (phone.length() < 13
                            || (phone.length() == 13 && !phone.toString().startsWith("1"))) {
                        etPhone.requestFocus();
                        ToastManager.show(AddNewAddressActivity.this, "请填写正确的手机号码", 0, 2)
                                .fadeIn();
                    } else {
                        if (hasFocus) { //详细地址输入框获取到焦点
                            if (etAddress.getText().length() <= 0) { //省市区还没有选择
                                ToastManager.show(AddNewAddressActivity.this, "请先填写省市区", 0, 2)
                                        .fadeIn();
                            }
                        }
                    }
                }
            }
        });

        etDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here s is the new details text, so the check sees the edit before
                // afterTextChanged.
                if (etName.getText().toString().trim().length() > 0 //收件人名字
                        && etPhone.getText().toString().length() == 13//手机号码
                        && etPhone.getText().toString().startsWith("1" )
                        && etAddress.getText().toString().trim().length() > 0//市 区地址
                        && s.toString().trim().length() > 0) {//详细地址
                    btnCommit.setEnabled(true);
                    btnCommit.setClickable(true);
                }else {
                    btnCommit.setEnabled(false);
                    btnCommit.setClickable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here s is etName's own text, so the name is tested both through etName and
                // through s.
                if (etName.getText().toString().trim().length() > 0 //收件人名字
                        && etPhone.getText().toString().length() == 13//手机号码
                        && etPhone.getText().toString().startsWith("1" )
                        && etAddress.getText().toString().trim().length() > 0//市 区地址
                        && s.toString().trim().length() > 0) {//收件人名字
                    btnCommit.setEnabled(true);
                    btnCommit.setClickable(true);
                }else {
                    btnCommit.setEnabled(false);
                    btnCommit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * ButterKnife routes clicks on these five views here. etAddress and ivNext both open the
     * region picker.
     */
    @OnClick({R.id.etAddress, R.id.top_bar_back_button, R.id.btnCommit, R.id.ivNext, R.id.tvRight})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.etAddress:
            case R.id.ivNext:
                // The picker opens only after a name and a valid phone have been entered, the same
                // order the details focus listener enforces.
                if (etName.getText().length() <= 0) { //姓名没有填写的时候,给出提示
                    ToastManager.show(this, "请先填写收货人姓名", 0, 2)
                            .fadeIn();
                    return;
                } else {
                    String phone = etPhone.getText().toString();
                    if (phone.length() <= 0) { //手机号码没有填写的时候
                        ToastManager.show(this, "请先填写手机号码", 0, 2)
                                .fadeIn();
                        return;
                    } else if (phone.length() < 13
                            || (phone.length() == 13 && !phone.toString().startsWith("1"))) {
                        ToastManager.show(this, "请填写正确的手机号码", 0, 2)
                                .fadeIn();
                        return;
                    } else {
                        CommonUtils.hideSoftInput(this, v);
                        showAreaDialog();
                    }
                }
                break;
            case R.id.top_bar_back_button:  //根据输入的内容有变化(和原始数据有变化)与否, 弹出提示
                if (etName.getText().length() <= 0) {
                    finish();
                } else {
                    //如果没有做任何改动的情况下, 就默认关闭此页面
                    if (addressData != null
                            && etName.getText().toString().trim().equals(addressData.getReceiver())//收件人名字
                            && etPhone.getText().toString().replace(" ", "").trim().equals(addressData.getMobileNumber())// 手机号码
                            && etAddress.getText().toString().trim().equals(addressData.getProvinceName() + ' ' + addressData.getCityName() + ' ' + addressData.getDistrictName())
                            && etDetails.getText().toString().trim().equals(addressData.getStreetInfo())) {// 详细地址
                        finish();
                    } else {
                        // The first label, 确定, runs the listener that closes the screen. The
                        // second label, 取消, has no listener.
                        DialogUtility.comfirm(this, "注意", "录入的信息尚未保存，确认现在返回吗？", "确定", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CommonUtils.hideSoftInput(AddNewAddressActivity.this,etAddress);
                                finish();
                            }
                        }, null);
                    }
                }

                break;
            case R.id.btnCommit://保存 提交
                // Guards against double taps. It stays false until an error callback, or a return
                // from the login screen without a log-in, resets it.
                if (canSubmit) {
                    canSubmit = false;
                    saveAddress();
                }
                break;
            case R.id.tvRight:
                if (canSubmit) {
                    // Here the labels are swapped: 取消 comes first with no listener, and the second
                    // label, 删除, runs the delete.
                    DialogUtility.comfirm(this, "注意", "确定要删除该地址？", "取消", "删除",
                            null, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The flag is cleared only once deletion is confirmed, so
                                    // cancelling the dialog leaves submit available.
                                    canSubmit = false;
                                    deleteAddress(addressData.getRecAddressId());
                                }
                            });
                }

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An empty name means there is nothing to lose and the key goes on to super, which
            // closes the screen; while the confirm dialog is shown the key is consumed.
            if (etName.getText().length() <= 0) {
            } else {
                //如果没有做任何改动的情况下, 就默认关闭此页面
                if (addressData != null
                        && etName.getText().toString().trim().equals(addressData.getReceiver())//收件人名字
                        && etPhone.getText().toString().replace(" ", "").trim().equals(addressData.getMobileNumber())// 手机号码
                        && etAddress.getText().toString().trim().equals(addressData.getProvinceName() + ' ' + addressData.getCityName() + ' ' + addressData.getDistrictName())
                        && etDetails.getText().toString().trim().equals(addressData.getStreetInfo())) {// 详细地址
                    finish();
                } else {
                    DialogUtility.comfirm(this, "注意", "录入的信息尚未保存，确认现在返回吗？", "确定", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommonUtils.hideSoftInput(AddNewAddressActivity.this,etAddress);
                            finish();
                        }
                    }, null);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores the pending id and action first. Without a network it shows the no-network layout and
     * returns, and onNetChange(true) retries. A userLoginState other than 100 leads to a toast and
     * handler message 0. Otherwise the id is sent as "RecAddressId".
     */
    private void deleteAddress(int addressId) {
        pendingAddressId=addressId;
        pendingAction=2;
        if(!NetUtil.isNetConnected(this)){
            showNoNetLayout(false);
            return;
        }
        if(preferences.getInt("userLoginState", 0) != 100){
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0,1000);
        }else{
            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("RecAddressId", addressId);
            presenter.deleteReceivingAddress(System.currentTimeMillis(),parameters);
        }
    }

    /**
     * Uses the same network and login checks as deleteAddress, and sets pendingAction to 1 so the
     * save is repeated after a reconnect or a login.
     */
    private void saveAddress() {
        pendingAction=1;
        if(!NetUtil.isNetConnected(this)){
            showNoNetLayout(false);
            return;
        }
        if(preferences.getInt("userLoginState", 0) != 100){
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0,1000);
        }else{
            HashMap<String, Object> parameters = new HashMap<>();
            // An id of 0 is sent for a new address, when there is no addressData.
            parameters.put("RecAddressId", addressData == null ? 0 : addressData.getRecAddressId());//收货地址id
            parameters.put("Receiver", etName.getText().toString().trim());//名字
            // Removes the display spaces, so "138 1234 5678" is sent as "13812345678".
            parameters.put("MobileNumber", etPhone.getText().toString().trim().replace(" ", ""));//手机号码
            // These ids come from the edited address or from the last confirmed picker selection,
            // whichever was set most recently.
            parameters.put("ProvinceId", provinceId); //住址的ID
            parameters.put("CityId", cityId);
            parameters.put("DistrictId", districtId);
            parameters.put("StreetInfo", etDetails.getText().toString().trim());// 详细地址
            // If the caller passed "size" 0, the address is forced to be the default. Otherwise an
            // edit keeps its existing flag and a new address sends 0.
            if (addressCount == 0) {
                parameters.put("IsDefault", 1);
            } else {
                parameters.put("IsDefault", addressData != null ? addressData.getIsDefault() : 0);//是否设为默认地址
            }
            presenter.saveReceivingAddress(System.currentTimeMillis(),parameters);
        }
    }

    /**
     * 加载地区集合
     */
    private void loadAreas() {
        // The province wheel must be set up first, because updateCityWheel reads provinceWheel's
        // current item and updateDistrictWheel reads selectedProvince.
        setupProvinceWheel();
        updateCityWheel();  // 变更城市
    }

    /**
     * 省数据加载
     */
    private void setupProvinceWheel() {
        // Keeps the last province whose name matches. With no match, provinceIndex keeps its
        // previous value, which is 0 initially.
        if (!TextUtils.isEmpty(provinceName)) {
            for (int i=0; i<provinces.size(); i++) {
                if (provinces.get(i).getAdminName().equals(provinceName)) {
                    provinceIndex = i;   //先遍历匹配上以后,再赋值给索引,有时候会很多,不好直接取值
                }
            }
        } else {
            provinceIndex = 0;
        }
        //定义显示的省的数据
        provinceAdapter = new AddressWheelAdapter(this, provinces, provinceIndex);
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCurrentItem(provinceIndex);//设置省滚轮显示的索引
        selectedProvince = provinces.get(provinceIndex);
    }

    /**
     * 根据省切换城市
     */
    private void updateCityWheel() {
        // Clamps the index to the last province when the wheel position is past the list end.
        int index = provinceWheel.getCurrentItem();
        if (index >= provinces.size()) {
            index = provinces.size() - 1;
        }
        selectedProvince = provinces.get(index);
        List<AddressBean> addresses = selectedProvince.getAddressList();
        // A province with a null city list gets an empty list, which leaves the city wheel empty
        // and selectedCity null.
        if (addresses == null) {
            addresses = new ArrayList<AddressBean>();
        }
        setupCityWheel(addresses); //将内容填入到市滚轮中
        updateDistrictWheel();//将内容填入到区域滚轮中
    }

    /**
     * 根据城市切换区域
     */
    private void updateDistrictWheel() {
        int index = cityWheel.getCurrentItem();
        // A null city list is treated as empty. The clamp below then gives -1, which the next step
        // checks for.
        List<AddressBean> cities = selectedProvince.getAddressList() == null ? new ArrayList<AddressBean>() : selectedProvince.getAddressList();
        if (index >= cities.size()) {
            index = cities.size() - 1;
        }
        //定义显示的区域的数据 (a province without cities has no districts)
        List<AddressBean> addresses = index < 0 ? null : cities.get(index).getAddressList();
        if (addresses == null) {
            addresses = new ArrayList<AddressBean>();
        }
        setupDistrictWheel(addresses);//将内容填入到区域滚轮中
    }
    /**
     * 区域数据加载
     * @param districts 区域列表
     */
    private void setupDistrictWheel(List<AddressBean> districts) {
        // 设置区域
        if (!TextUtils.isEmpty(districtName)) {
            // As with provinces, the last district whose name matches wins. With no match, the
            // previous districtIndex is kept.
            for (int i=0; i<districts.size(); i++) {
                if (districts.get(i).getAdminName().equals(districtName)) {
                    districtIndex = i;
                }
            }
        } else {
            districtIndex = 0;
        }

        // Only when the city listener has cleared selectedDistrict and the list is non-empty does
        // this reset an index left over from another city. For example, index 5 with 3 districts
        // becomes 0.
        if (selectedDistrict == null && districts.size() > 0) {
            if (districtIndex >= districts.size()) {
                districtIndex = 0;
            }
        }

        // A city without districts leaves none selected.
        selectedDistrict = districts.isEmpty() ? null : districts.get(districtIndex);
        districtAdapter = new AddressWheelAdapter(this, districts, districtIndex);
        districtWheel.setViewAdapter(districtAdapter); //将相关内容设置到区域滚轮上
        districtWheel.setCurrentItem(districtIndex); //指定原先索引
        // If the wheel's current item is still past the end of the list, it falls back to the
        // first entry and its highlight.
        if (districtWheel.getCurrentItem() >= districts.size()) {
            districtWheel.setCurrentItem(0);
            districtAdapter.updateSelection(0, districtWheel);
        }
    }

    /**
     * 城市数据加载
     */
    private void setupCityWheel(List<AddressBean> cities) {
        // 设置当前城市
        if (!TextUtils.isEmpty(cityName)) {
            for (int i=0; i<cities.size(); i++) {
                if (cities.get(i).getAdminName().equals(cityName)) {
                    cityIndex = i;
                }
            }
        } else {
            cityIndex = 0;
        }

        // Mirrors the district reset: an index carried over from another province is set to 0 once
        // the province listener has cleared selectedCity.
        if (selectedCity == null && cities.size() > 0) {
            if (cityIndex >= cities.size()) {
                cityIndex = 0;
            }
        }

        selectedCity = cities.isEmpty() ? null : cities.get(cityIndex);
        //定义展示的城市的数据
        cityAdapter = new AddressWheelAdapter(this, cities, cityIndex);
        cityWheel.setViewAdapter(cityAdapter);  //将相关内容设置到滚轮上
        cityWheel.setCurrentItem(cityIndex);    //指定原先索引
        if (cityWheel.getCurrentItem() >= cities.size()) {
            cityWheel.setCurrentItem(0);
            cityAdapter.updateSelection(0, cityWheel);
        }
    }

    /**
     * 加载省市区数据
     */
    private void loadProvinceXml() {
        // Parses the region XML off the main thread and assigns provinces there. onPostExecute
        // runs on the main thread and dismisses the loading dialog. Parse and I/O exceptions are
        // only printed.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
            @Override
            protected Void doInBackground(Void... arg0) {
                AssetManager assetManager = getAssets();
                try {
                    InputStream inputStream = assetManager.open("provices.xml");//加载assets目录下的文件
                    SAXParserFactory factory = SAXParserFactory.newInstance();//加载XML解析器
                    SAXParser parser = factory.newSAXParser();
                    AddressXmlHandler xmlHandler = new AddressXmlHandler();
                    parser.parse(inputStream, xmlHandler);
                    provinces = xmlHandler.getProvinces();
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ParserConfigurationException e) {
                    e.printStackTrace();
                } catch (SAXException e) {
                    e.printStackTrace();
                }
                return null;
            }
            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                if(loadingDialog!=null&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }
        }.execute();
    }

    /**
     * 选择地区
     */
    private void showAreaDialog() {
        // Each call inflates a new view and dialog, rebinds the three wheel fields, attaches the
        // listeners, fills the wheels through loadAreas, and copies the choice into the fields
        // only when confirm is pressed.
        View view = CommonUtils.getLayoutInflater(this).inflate(R.layout.province_wheel_dialog, null);
        final AlertDialog dialog=new AlertDialog.Builder(this, R.style.MyAlertDialog).setView(view).create();
        dialog.show();

        ((AppCompatTextView)view.findViewById(R.id.title)).setText("选择省市区");

        provinceWheel = (WheelView) view.findViewById(R.id.wheelProvince);
        cityWheel = (WheelView) view.findViewById(R.id.wheelCity);
        districtWheel = (WheelView) view.findViewById(R.id.wheelDist);
        //添加监听器
        OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Changing the district updates only the index and the adapter's highlight, not
                // selectedDistrict. The confirm button reads the wheel directly.
                districtIndex = newValue;
                int index = newValue;
                if (index >= selectedCity.getAddressList().size()) {
                    index = selectedCity.getAddressList().size();
                }
                districtAdapter.updateSelection(index, districtWheel);
            }

        };
        OnWheelChangedListener wheelListenerCity = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Clears selectedDistrict so setupDistrictWheel may reset an out-of-range index.
                // It then rebuilds the districts from cityWheel's new item before updating the
                // highlight and selectedCity.
                selectedDistrict = null;
                cityIndex = newValue;
                updateDistrictWheel();
                cityAdapter.updateSelection(newValue, cityWheel);
                selectedCity = cityAdapter.getAddress(newValue);
            }
        };
        OnWheelChangedListener wheelListenerProvince = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A province change clears both lower selections, then rebuilds the city wheel
                // and, through it, the district wheel.
                selectedCity = null;
                selectedDistrict = null;
                updateCityWheel();
                provinceAdapter.updateSelection(newValue, provinceWheel);
            }
        };

        districtWheel.addChangingListener(wheelListener);
        cityWheel.addChangingListener(wheelListenerCity);
        provinceWheel.addChangingListener(wheelListenerProvince);

        // Fills the wheels after the listeners are attached. The initial positions come from the
        // names and indexes currently stored in the fields.
        loadAreas();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Stretches the bottom-anchored dialog to the full screen width. The attributes are set
        // after show.
        layoutParams.width = CommonUtils.getScreenWidth(this);
        dialog.getWindow().setAttributes(layoutParams);

        AppCompatTextView textView = (AppCompatTextView) view.findViewById(R.id.sure);
        textView.setCompoundDrawables(null, null, null, null);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the wheels' current items instead of the stored indexes, then resolves
                // each entry through its adapter.
                provinceIndex = provinceWheel.getCurrentItem();
                selectedProvince = provinceAdapter.getAddress(provinceIndex);
                cityIndex = cityWheel.getCurrentItem();
                selectedCity = cityAdapter.getAddress(cityIndex);
                districtIndex = districtWheel.getCurrentItem();
                selectedDistrict = districtAdapter.getAddress(districtIndex);
                // An area without a city or district can't be picked.
                if (selectedCity == null || selectedDistrict == null) {
                    return;
                }

                provinceName = selectedProvince.getAdminName(); //省的名字
                cityName = selectedCity.getAdminName();
                districtName = selectedDistrict.getAdminName();

                // The zone ids are parsed as integers, so Integer.valueOf throws
                // NumberFormatException if an id isn't numeric.
                provinceId = Integer.valueOf(selectedProvince.getAdminZoneId());
                cityId = Integer.valueOf(selectedCity.getAdminZoneId());
                districtId = Integer.valueOf(selectedDistrict.getAdminZoneId());

                String address = provinceName + ' ' + cityName + ' '
                        + districtName ;
                etAddress.setText(address);//地区的地址
                dialog.dismiss();
                etDetails.setCursorVisible(true);
                etDetails.requestFocus();
                // Clears the street field and moves focus there. The empty details then make the
                // details watcher disable commit until new text is typed.
                etDetails.setText("");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard when the screen is destroyed, using etAddress as the view
        // reference.
        CommonUtils.hideSoftInput(this, etAddress);
    }

    /**
     * Clears pendingAction, so later login or network events no longer resubmit. A null reply
     * returns without toast or result. Otherwise the success text follows add or edit mode, and
     * message 1 returns the address after one second.
     */
    @Override
    public void responeT1(ReceivingAddressData receivingAddressData) {
        pendingAction=-1;
        if(receivingAddressData==null){
            return;
        }
        responseData=receivingAddressData;
        if (position >= 0) {
            showToast("修改成功");
        } else {
            showToast("添加成功");
        }
        CommonUtils.hideSoftInput(this,etAddress);
        handler.sendEmptyMessageDelayed(1,1000);
    }

    @Override
    public void loginSuc(LoginResp resp) {
        super.loginSuc(resp);
        if(pendingAction==1){
            //登录成功后重新提交
            saveAddress();
        }else if(pendingAction==2){
            deleteAddress(pendingAddressId);
        }
    }

    @Override
    public void onNetChange(boolean b) {
        super.onNetChange(b);
        if(b){
            if(pendingAction==1){
                saveAddress();
            }else if(pendingAction==2){
                deleteAddress(pendingAddressId);
            }
        }
        showNoNetLayout(b);
    }

    @Override
    public void showError(String msg) {
        canSubmit = true;
        showToast(msg);
    }

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        canSubmit = true;
        if(isNowLogin){
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0,1000);
            isNowLogin=false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1888
                && resultCode == RESULT_OK ) {
            if(pendingAction==1){
                saveAddress();
            }else if(pendingAction==2){
                deleteAddress(pendingAddressId);
            }
        } else if (requestCode == 1888) {
            canSubmit = true;
        }
    }

    /**
     * Empty or null messages show no toast. This covers responeT2 when the response carries no
     * message.
     */
    private void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastManager.show(AddNewAddressActivity.this, message, 1, 2)
                    .fadeIn();
        }
    }

    @Override
    public void tokenInvalid() {
        super.tokenInvalid();
        canSubmit = true;
    }

    @Override
    public void responeT2(BaseResponse baseResponse) {
        pendingAction=-1;
        showToast(baseResponse.getMsg());
        responseData = null;
        CommonUtils.hideSoftInput(this,etAddress);
        handler.sendEmptyMessageDelayed(1,1000);
    }
}
