/*
 * Shows the current user's profile (name, phone, avatar) and a settings list: voice and vibration
 * switches, profile, password change, map package download, app update check and logout. initData
 * fills the views from stored user info and preferences, and onCheckedChanged writes each switch
 * back under the same key that initData reads. onViewClicked handles every row. When
 * Type.LOGIN_TYPE is 1, the password, map and update rows show a toast instead of acting. The
 * update row calls the presenter, which answers through checkVersion.
 */
package com.qualelor.forestmanage.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseFragment;
import com.qualelor.forestmanage.bean.UserInfo;
import com.qualelor.forestmanage.bean.response.RpVersionInfo;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.my.IMy;
import com.qualelor.forestmanage.presenter.main.MyP;
import com.qualelor.forestmanage.utils.AppUtils;
import com.qualelor.forestmanage.utils.DialogUtils;
import com.qualelor.forestmanage.utils.GlideUtils;
import com.qualelor.forestmanage.utils.SPUtils;
import com.qualelor.forestmanage.utils.UserInfoM;
import com.qualelor.forestmanage.view.activity.main.LoginActivity;
import com.qualelor.forestmanage.view.activity.my.MyInfoActivity;
import com.qualelor.forestmanage.view.activity.my.UpdatePswActivity;

import java.util.Objects;

public class MyFragment extends BaseFragment<IMy.P> implements IMy.V {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.sw_voice)
    Switch swVoice;
    @BindView(R.id.sw_vibration)
    Switch swVibration;
    @BindView(R.id.ll_update_psw)
    LinearLayout llUpdatePsw;
    @BindView(R.id.ll_online_map)
    LinearLayout llOnlineMap;
    @BindView(R.id.ll_update_app)
    LinearLayout llUpdateApp;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    /**
     * Read from UserInfoM in initData and used only there to fill the views.
     */
    private UserInfo.DataBean userInfo;
    /**
     * Holds the data part of the last successful version response, which checkVersion sets.
     */
    private RpVersionInfo.DataBean versionInfo;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my;
    }

    @Override
    public IMy.P getPresenterInstance() {
        return new MyP();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // requireNonNull throws if no user info is stored, so this screen needs a logged-in user
        // before initData runs.
        userInfo = Objects.requireNonNull(UserInfoM.getUserInfo(getActivity())).getData();
        tvName.setText(userInfo.getRealname());
        tvPhone.setText(userInfo.getMobile());
        // Both switches default to off when no value has been saved; the keys must match those
        // written in onCheckedChanged.
        swVoice.setChecked(SPUtils.getBoolean(Objects.requireNonNull(getActivity()), "is_voice", false));
        swVibration.setChecked(SPUtils.getBoolean(getActivity(), "is_vibration", false));
        // login type 1 is offline login
        if (Type.LOGIN_TYPE == 1) {
            GlideUtils.loadImageCircle(getActivity(), R.mipmap.deaft_head, ivHead);
        } else {
            // The avatar value from user info is a path, appended to a fixed host prefix to form
            // the image address.
            GlideUtils.loadImageCircle(getActivity(), "https://api.example" + userInfo.getAvatar(), ivHead);
        }
    }

    @Override
    public void checkVersion(boolean isSucceed, RpVersionInfo rpVersionInfo) {
        if (isSucceed) {
            versionInfo = rpVersionInfo.getData();
            int versionCode = AppUtils.getVersionCode(Objects.requireNonNull(getContext()));
            if (Integer.parseInt(versionInfo.getVersionCode()) > versionCode) {
                AppUtils.showUpProgress(getActivity(), versionInfo.getDownloadurl());
            } else {
                DialogUtils.showSucceed(getActivity(), "当前版本已是最新版本!");
            }
        }
    }

    @Override
    public void destroy() {

    }

    @OnClick({R.id.ll_head, R.id.sw_voice, R.id.sw_vibration, R.id.ll_update_psw, R.id.ll_online_map, R.id.ll_update_app, R.id.ll_logout})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_head:
                intent = new Intent(getActivity(), MyInfoActivity.class);
                break;
            case R.id.ll_update_psw:
                if (Type.LOGIN_TYPE != 1) {
                    intent = new Intent(getActivity(), UpdatePswActivity.class);
                    // The extra tells UpdatePswActivity which mode to open in.
                    intent.putExtra("intent_key", "pwd_update");
                } else {
                    showToast("离线登录状态，无法修改密码！");
                }
                break;
            case R.id.ll_online_map:
                if (Type.LOGIN_TYPE != 1) {
                    intent = new Intent(getActivity(), OfflineMapActivity.class);
                } else {
                    showToast("离线登录状态，无法下载地图包！");
                }
                break;
            case R.id.ll_update_app:
                if (Type.LOGIN_TYPE != 1) {
                    // No intent here; the result comes back asynchronously through checkVersion.
                    mPresenter.checkVersion();
                } else {
                    showToast("离线登录状态，无法检查版本更新！");
                }
                break;
            case R.id.ll_logout:
                // The login flag is cleared before the host activity is finished and LoginActivity
                // is started, so the flag is already false when the login screen opens.
                SPUtils.setBoolean(Objects.requireNonNull(getActivity()), "manage_isLogined", false);
                intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().finish();
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @OnCheckedChanged({R.id.sw_vibration, R.id.sw_voice})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_vibration:
                SPUtils.setBoolean(Objects.requireNonNull(getActivity()), "is_vibration", isChecked);
                break;
            case R.id.sw_voice:
                SPUtils.setBoolean(Objects.requireNonNull(getActivity()), "is_voice", isChecked);
                break;
        }
    }
}
