/*
 * Drives the login screen. Account and password fields are filled from saved preferences or from a
 * saved-account popup, and login runs online through the presenter or offline without the network.
 * The presenter answers through callbacks: haveMoreAccount sets the dropdown icon,
 * showAccountWindow opens the popup, chooseAccount fills the fields, deleteAccountResult refreshes
 * or closes the popup, and loginSuccess finishes an online login. Both login paths end in goLogin,
 * which stores login type 0 (online) or 1 (offline), opens HomeMainActivity and finishes this
 * screen. Every activity start from here also plays a slide-in transition.
 */
package com.qualelor.forestmanage.view.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.qualelor.forestmanage.MyApp;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.adapter.AccountPopAdapter;
import com.qualelor.forestmanage.base.BaseActivity;
import com.qualelor.forestmanage.contract.main.ILogin;
import com.qualelor.forestmanage.interfaces.DialogOnClick;
import com.qualelor.forestmanage.presenter.main.LoginP;
import com.qualelor.forestmanage.utils.AppUtils;
import com.qualelor.forestmanage.utils.DialogUtils;
import com.qualelor.forestmanage.utils.LogUtils;
import com.qualelor.forestmanage.utils.NetUtils;
import com.qualelor.forestmanage.utils.SPUtils;
import com.qualelor.forestmanage.utils.TextsUtils;
import com.qualelor.forestmanage.utils.UserInfoM;
import com.qualelor.forestmanage.view.activity.my.UpdatePswActivity;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity<ILogin.P> implements ILogin.V {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.iv_look_psw)
    ImageView ivLookPsw;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ll)
    LinearLayout ll;

    // 是否多用户
    private boolean haveMore = false;
    // 多用户 弹窗列表
    private AccountPopAdapter accountPopAdapter;
    // 账号输入框宽度 用于弹窗适配
    private int etPhoneWidth;
    // 多账号弹窗
    private PopupWindow popupWindow;
    // 账号列表
    private ArrayList<String> accountLists;
    // 密码是否显示
    private boolean eyeOpen = false;

    @Override
    public void initListener() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBar();
        AppUtils.setSoftInput(this);
        TextsUtils.btBg(tvSubmit, true);
        LogUtils.e("LoginActivity","initView");
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public ILogin.P getPresenterInstance() {
        return new LoginP();
    }

    @Override
    public void initData() {
        // Each visit to this screen first marks the user as not logged in, before anything else is
        // loaded.
        SPUtils.setBoolean(this, "manage_isLogined", false);
        mPresenter.haveMoreAccount();
        String user = SPUtils.getString(this, "manage_user_account", null);
        String pwd = SPUtils.getString(this, "manage_user_psw", null);
        // Both fields are prefilled only when the saved account and the saved password are both
        // non-empty; otherwise they stay blank.
        if (!TextsUtils.isEmpty(user) && !TextsUtils.isEmpty(pwd)) {
            etPhone.setText(user);
            etPsw.setText(pwd);
        }
        // The width is read in a posted task because views have no measured width until layout. It
        // is taken from the password field and later sizes the account popup.
        etPhone.post(() -> etPhoneWidth = etPsw.getWidth());
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_font_333333), 0);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void haveMoreAccount(boolean have) {
        // This flag decides what the arrow button does: open the account list, or clear the
        // account field.
        haveMore = have;
        if (have) {
            ivMore.setImageResource(R.mipmap.down_arrow);
        } else {
            ivMore.setImageResource(R.mipmap.exit_gary);
        }
    }

    @Override
    public void chooseAccount(String username, String psw) {
        etPsw.setText(psw);
        etPhone.setText(username);
    }

    @Override
    public void deleteAccountResult(boolean have, List<String> lists) {
        // After a deletion, a non-empty list refreshes the open popup and an empty one closes it.
        // This relies on showWindow having created popupWindow, since deletion starts from the
        // popup's long-click.
        if (have) {
            accountPopAdapter.setList(lists);
        } else {
            popupWindow.dismiss();
        }
    }

    @Override
    public void showAccountWindow(boolean have, List<String> lists) {
        // The list is kept in accountLists, and the popup opens under the account field at the
        // width measured in initData.
        if (have) {
            accountLists = (ArrayList<String>) lists;
            showWindow(LoginActivity.this, etPhone, etPhoneWidth, lists);
        }
    }

    @Override
    public void loginSuccess(boolean success, String msg) {
        // A failed login produces no effect here.
        if (success) {
            goLogin(0, msg);
        }
    }

    /**
     * type is 0 for online and 1 for offline login. It is saved as login_type, which
     * HomeMainActivity.initData reads back to decide whether to contact the server, and it is also
     * sent as intent_key.
     */
    private void goLogin(int type, String msg) {
        showToast(msg);
        Intent intent = new Intent(LoginActivity.this, HomeMainActivity.class);
        intent.putExtra("intent_key", type);
        SPUtils.setInt(this, "login_type", type);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.iv_more, R.id.iv_look_psw, R.id.tv_forget_password, R.id.tv_submit, R.id.tv_offline})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_more:
                // With several saved accounts, the presenter is asked for the list and answers
                // through showAccountWindow. Otherwise the button only clears the account field.
                if (haveMore) {
                    mPresenter.initMoreAccount();
                } else {
                    etPhone.setText("");
                }
                break;
            case R.id.tv_forget_password:
                // 忘记密码
                intent = new Intent(this, UpdatePswActivity.class);
                // The "pwd_reset" extra is sent to UpdatePswActivity, which starts after the
                // switch because intent is then non-null.
                intent.putExtra("intent_key", "pwd_reset");
                break;
            case R.id.iv_look_psw:
                // Switches between hidden and plain password text and swaps the eye icon to match.
                // eyeOpen records the current state.
                if (eyeOpen) {
                    etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Glide.with(this).load(R.mipmap.eye_close).into(ivLookPsw);
                    eyeOpen = false;
                } else {
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Glide.with(this).load(R.mipmap.eye_open).into(ivLookPsw);
                    eyeOpen = true;
                }
                // Puts the cursor back at the end of the password after the display mode changes.
                etPsw.setSelection(etPsw.getText().toString().length());
                break;
            case R.id.tv_offline:
                // Offline login needs user info stored locally; without it, only a toast is shown.
                if (null == UserInfoM.getUserInfo(this)) {
                    showToast("必须正常登录过一次过后才可进行离线登录！");
                } else {
                    // With a network present, the user must confirm offline login in a dialog, and
                    // cancelling does nothing. With no network, offline login proceeds at once.
                    if (NetUtils.isNetworkAvailable(MyApp.getInstance())) {
                        DialogUtils.selectOkAndCancelDialog(this, "离线登录",
                                "当前网络畅通，建议正常登录，是否继续进行离线登录？",
                                "是", "否",
                                new DialogOnClick() {
                                    @Override
                                    public void sure() {
                                        // 离线登录
                                        goLogin(1, "离线登录成功");
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                    } else {
                        goLogin(1, "离线登录成功");
                    }
                }
                break;
            case R.id.tv_submit:
                // Both values are trimmed before being passed to the presenter, which handles the
                // result through loginSuccess.
                String phone = etPhone.getText().toString().trim();
                String psw = etPsw.getText().toString().trim();
                mPresenter.login(phone, psw);
                break;
            default:
                break;
        }
        if (null != intent) {
            startActivity(intent);
        }
    }

    /**
     * Runs on every edit of either field. It checks whether the trimmed account or password is
     * empty and sends that flag to the submit button's styling; initView starts it with true.
     */
    @OnTextChanged({R.id.et_phone, R.id.et_psw})
    public void afterTextChanged(Editable editable) {
        boolean empty = TextsUtils.isEmpty(etPhone.getText().toString().trim(),
                etPsw.getText().toString().trim());
        TextsUtils.btBg(tvSubmit, empty);
    }

    // 多用户 弹窗
    private void showWindow(Context context, final View view, int width, final List<String> list) {
        // Each call inflates a new list, adapter and popup and replaces the fields, so
        // deleteAccountResult always acts on the most recent popup.
        View contentView = LayoutInflater.from(context).inflate(R.layout.account_pop_window, null);
        RecyclerView lv = contentView.findViewById(R.id.lv);
        lv.setLayoutManager(new LinearLayoutManager(context));
        accountPopAdapter = new AccountPopAdapter();
        accountPopAdapter.setList(list);
        lv.setAdapter(accountPopAdapter);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.myPupopAnimStyle);
        // A focusable popup takes input and key events, so it must be dismissed explicitly or
        // through the item handlers below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.showAsDropDown(view, 0, 0);

        // Tapping an account asks the presenter to look it up, which then fills both fields
        // through chooseAccount, and the popup closes.
        accountPopAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            mPresenter.findAccount(accountPopAdapter.getData().get(position));
            popupWindow.dismiss();
        });
        accountPopAdapter.setOnItemLongClickListener((adapter, itemView, position) -> {
            mPresenter.deleteAccount(accountPopAdapter.getData().get(position));
            // Returning true consumes the long press, so deleting an entry does not also count as
            // a tap that selects it.
            return true;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 101 and request 2 with result 102 are handled the same way. Both
        // take the phone from the PHONE extra and clear the password; other codes are ignored.
        if (1 == requestCode && 101 == resultCode) {
            etPhone.setText(data.getStringExtra("PHONE"));
            etPsw.setText("");
        } else if (2 == requestCode && 102 == resultCode) {
            etPhone.setText(data.getStringExtra("PHONE"));
            etPsw.setText("");
        }

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Both start methods add the same right-to-left slide, so it also applies to goLogin and
        // the forget-password screen.
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.enter_from_right, R.anim.out_to_left);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.out_to_left);
    }
}
