/*
 * Runs a password screen in one of two modes, chosen by the "intent_key" extra. In "pwd_update"
 * mode it shows the old-password row, and in "pwd_reset" mode it shows the phone and
 * verification-code rows instead. Every edit in the five inputs goes through afterTextChanged,
 * which stores the trimmed texts in string fields and refreshes the submit button, and
 * onViewClicked then reads those fields rather than the views. Requests go to the presenter from
 * getPresenterInstance, which answers through getCodeSuccess and changePswSuccess. A successful
 * code request starts a worker thread that posts a one-second countdown to mHandler, which
 * relabels the code button on the main thread.
 */
package com.qualelor.forestmanage.view.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity;
import com.qualelor.forestmanage.bean.request.RqChangePsw;
import com.qualelor.forestmanage.contract.my.IUpdatePsw;
import com.qualelor.forestmanage.presenter.my.UpdatePswP;
import com.qualelor.forestmanage.utils.GlideUtils;
import com.qualelor.forestmanage.utils.TextsUtils;
import com.qualelor.forestmanage.view.activity.main.LoginActivity;

public class UpdatePswActivity extends BaseRightSlipBackActivity<IUpdatePsw.P> implements IUpdatePsw.V {

    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_del_phone)
    ImageView ivDelPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.iv_del_phone_code)
    ImageView ivDelPhoneCode;
    @BindView(R.id.tv_get_phone_code)
    TextView tvGetPhoneCode;
    @BindView(R.id.ll_phone_code)
    LinearLayout llPhoneCode;
    @BindView(R.id.et_psw_old)
    EditText etPswOld;
    @BindView(R.id.iv_look_psw_old)
    ImageView ivLookPswOld;
    @BindView(R.id.ll_psw_old)
    LinearLayout llPswOld;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.iv_look_psw)
    ImageView ivLookPsw;
    @BindView(R.id.et_psw_sure)
    EditText etPswSure;
    @BindView(R.id.iv_look_psw_sure)
    ImageView ivLookPswSure;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Title shown in both the title bar and tvHead. initView overwrites it only in the two known
     * modes, so any other mode keeps this default.
     */
    private String strUpdate = "修改信息";
    /**
     * Mode string set in initView and read again by afterTextChanged, the submit branch and
     * changePswSuccess. Any value other than the two known ones makes all three skip their
     * mode-specific work.
     */
    private String intentKey;
    /**
     * Each flag records whether its password field currently shows plain text. All start false, so
     * the first tap on an eye icon reveals the text.
     */
    private boolean eyeOpenPswOld, eyeOpenPswNew, eyeOpenPswSure;
    /**
     * Trimmed copies of the inputs, refreshed together on every text change. They stay null until
     * the first edit.
     */
    private String phone;
    private String phoneCode;
    private String pswOld;
    private String pswNew;
    private String pswSure;

    @Override
    public int getContentViewId() {
        return R.layout.activity_update_psw;
    }

    @Override
    public void initView() {
        // Switching on a null String throws NullPointerException, so the launching Intent must
        // carry this extra.
        intentKey = getIntent().getStringExtra("intent_key");
        switch (intentKey) {
            case "pwd_update":
                strUpdate = getResources().getString(R.string.update_psw);
                llPhone.setVisibility(View.GONE);
                llPhoneCode.setVisibility(View.GONE);
                llPswOld.setVisibility(View.VISIBLE);
                break;
            case "pwd_reset":
                strUpdate = getResources().getString(R.string.forgotpsw);
                llPhone.setVisibility(View.VISIBLE);
                llPhoneCode.setVisibility(View.VISIBLE);
                llPswOld.setVisibility(View.GONE);
                break;
        }
        // Passes true, the same value afterTextChanged passes when required fields are empty, so
        // the button starts in that state.
        TextsUtils.btBg(tvSubmit,true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public IUpdatePsw.P getPresenterInstance() {
        return new UpdatePswP();
    }

    @Override
    public void setChangeTitle(TextView leftView, TextView titleView, TextView rightView) {
        titleView.setText(strUpdate);
        tvHead.setText(strUpdate);
    }

    @Override
    public void destroy() {
        // Closing this screen finishes the activity and drops pending countdown ticks.
        finish();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    @OnClick({R.id.iv_del_phone, R.id.iv_del_phone_code, R.id.tv_get_phone_code, R.id.iv_look_psw_old, R.id.iv_look_psw, R.id.iv_look_psw_sure, R.id.tv_submit})
    public void onViewClicked(View view) {
        Integer openIcon, closeIcon;
        switch (view.getId()) {
            case R.id.iv_del_phone: // 清空手机号
                etPhone.setText("");
                break;
            case R.id.iv_del_phone_code: // 删除手机验证码
                etPhoneCode.setText("");
                break;
            case R.id.tv_get_phone_code: // 获取手机验证码
                // Sends the phone value cached by the last text change rather than reading etPhone
                // again.
                mPresenter.getCode(phone);
                break;
            case R.id.iv_look_psw_old: // 查看旧密码
                // Each eye toggle flips its flag, switches the field between masked
                // (PasswordTransformationMethod) and plain (HideReturnsTransformationMethod) text,
                // and loads the matching icon. For example, the first tap changes the flag from
                // false to true, shows the text and loads eye_open.
                closeIcon = R.mipmap.eye_close;
                openIcon = R.mipmap.eye_open;
                if (eyeOpenPswOld) {
                    eyeOpenPswOld = false;
                    etPswOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    GlideUtils.loadImage(this, closeIcon, ivLookPswOld);
                } else {
                    eyeOpenPswOld = true;
                    etPswOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    GlideUtils.loadImage(this, openIcon, ivLookPswOld);
                }
                break;
            case R.id.iv_look_psw: // 查看新密码
                closeIcon = R.mipmap.eye_close;
                openIcon = R.mipmap.eye_open;
                if (eyeOpenPswNew) {
                    eyeOpenPswNew = false;
                    etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    GlideUtils.loadImage(this, closeIcon, ivLookPsw);
                } else {
                    eyeOpenPswNew = true;
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    GlideUtils.loadImage(this, openIcon, ivLookPsw);
                }
                break;
            case R.id.iv_look_psw_sure: // 查看确认密码
                closeIcon = R.mipmap.eye_close;
                openIcon = R.mipmap.eye_open;
                if (eyeOpenPswSure) {
                    eyeOpenPswSure = false;
                    etPswSure.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    GlideUtils.loadImage(this, closeIcon, ivLookPswSure);
                } else {
                    eyeOpenPswSure = true;
                    etPswSure.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    GlideUtils.loadImage(this, openIcon, ivLookPswSure);
                }
                break;
            case R.id.tv_submit: // 提交新密码
                // The request is built before the mode check. In both modes, pswSure is checked
                // equal to pswNew before anything is sent.
                RqChangePsw rqChangePsw = new RqChangePsw(phone, pswOld, pswSure, phoneCode);
                // The mode picks the presenter call: changePsw for "pwd_update" and forgetPsw for
                // "pwd_reset". Any other mode sends nothing.
                switch (intentKey) {
                    case "pwd_update":
                        if (pswSure.equals(pswNew)) {
                            mPresenter.changePsw(rqChangePsw);
                        } else {
                            showToast("确认密码和新密码两次输入不一致!");
                        }
                        break;
                    case "pwd_reset":
                        if (pswSure.equals(pswNew)) {
                            mPresenter.forgetPsw(rqChangePsw);
                        } else {
                            showToast("确认密码和新密码两次输入不一致!");
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 判断是否能提交
     */
    @OnTextChanged({R.id.et_phone, R.id.et_psw_old, R.id.et_phone_code, R.id.et_psw, R.id.et_psw_sure})
    public void afterTextChanged(Editable editable) {
        // All five inputs are re-read whichever EditText fired, so after each edit every cached
        // field matches its view.
        phone = etPhone.getText().toString().trim();
        phoneCode = etPhoneCode.getText().toString().trim();
        pswOld = etPswOld.getText().toString().trim();
        pswNew = etPsw.getText().toString().trim();
        pswSure = etPswSure.getText().toString().trim();

        if (TextsUtils.isEmpty(phone)) {
            ivDelPhone.setVisibility(View.GONE);
        } else {
            ivDelPhone.setVisibility(View.VISIBLE);
        }

        // Only the inputs visible in the current mode are checked. Update needs old, new and
        // confirm; reset needs phone, code, new and confirm. With an unknown mode, empty stays
        // false.
        boolean empty = false;
        switch (intentKey) {
            case "pwd_update":
                empty = TextsUtils.isEmpty(pswOld, pswNew, pswSure);
                break;
            case "pwd_reset":
                empty = TextsUtils.isEmpty(phone, phoneCode, pswNew, pswSure);
                break;
        }
        TextsUtils.btBg(tvSubmit, empty);
    }

    /**
     * 获取验证码
     *
     * @param success 是否成功
     * @param message 反回消息
     */
    @Override
    public void getCodeSuccess(boolean success, String message) {
        // On failure nothing is shown and the button stays clickable. On success the button stays
        // locked until the countdown reaches zero.
        if (success) {
            showToast(message);
            tvGetPhoneCode.setClickable(false);
            startTimer();
        }
    }

    /**
     * 修改密码返回结果
     *
     * @param success 是否成功
     * @param message 反回消息
     */
    @Override
    public void changePswSuccess(boolean success, String message) {
        if (success) {
            showToast("密码重置成功");
            // Only the update flow opens LoginActivity; the reset flow just closes this screen.
            // Both flows then call destroy, which finishes the activity and clears queued
            // countdown messages.
            if (!intentKey.equals("pwd_reset")) {
                startActivity(new Intent(this, LoginActivity.class));
            }
            destroy();
        } else {
            showError(message);
        }
    }

    /**
     * 定时器
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // For example, a timer of 5 shows "5 S ". At 0 the label is set and then replaced by
            // the original text, and the button becomes clickable again.
            int timer = msg.getData().getInt("timer");
            tvGetPhoneCode.setText(timer + " S ");
            if (timer == 0) {
                tvGetPhoneCode.setClickable(true);
                tvGetPhoneCode.setText("获取验证码");
            }
            // Returning false lets Handler go on to its own handleMessage, which does nothing by
            // default.
            return false;
        }
    });

    private void startTimer() {
        new Thread(() -> {
            // Posts 59 down to 0, one message per second, which is about a 60-second countdown.
            // It stops once the screen is destroyed.
            for (int i = 59; i >= 0 && !isDestroyed(); i--) {
                // Each tick gets a new Message whose count is stored in a Bundle under "timer",
                // the key handleMessage reads.
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt("timer", i);
                message.setData(bundle);
                mHandler.sendMessage(message);
                try {
                    // An interrupt is only logged; the loop keeps counting.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
