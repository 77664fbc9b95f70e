/*
 * Validates input for three password flows and posts each to its own endpoint: requesting a
 * verification code for a mobile number, changing the password with the old one, and resetting a
 * forgotten password with a code. Each method stops with a toast at the first empty required
 * field, in the order checked. Otherwise code 1 goes to a success callback and any other code goes
 * to showError with the server's msg.
 */
package com.qualelor.forestmanage.presenter.my;

import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.base.BaseRpBean;
import com.qualelor.forestmanage.bean.RqUid;
import com.qualelor.forestmanage.bean.request.RqChangePsw;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.my.IUpdatePsw;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;
import com.qualelor.forestmanage.utils.TextsUtils;

public class UpdatePswP extends BasePresenter<IUpdatePsw.V> implements IUpdatePsw.P {

    @Override
    public void getCode(String mobile) {
        if (TextsUtils.isEmpty(mobile)) {
            mView.showToast("手机号不能为空!");
            return;
        }
        RqUid rq = new RqUid();
        rq.setMobile(mobile);
        // The code request carries only the mobile number, with no token.
        HttpUtils.postJson(mView.getContext(), "supervise/sendcode", false, rq, s -> {
            BaseRpBean bean = GsonUtil.gsonToBean(s, BaseRpBean.class);
            if (bean.getCode() == 1) {
                mView.getCodeSuccess(true, bean.getMsg());
            } else {
                mView.showError(bean.getMsg());
            }
        });
    }

    @Override
    public void changePsw(RqChangePsw rq) {
        // Old password is checked before new, so with both empty only the old-password toast
        // shows.
        if (TextsUtils.isEmpty(rq.getOld_password())) {
            mView.showToast("旧密码不能为空!");
            return;
        }
        if (TextsUtils.isEmpty(rq.getPassword())) {
            mView.showToast("新密码不能为空");
            return;
        }
        // The token is set only after validation passes, so a rejected call leaves rq unchanged.
        rq.setToken(Type.TOKEN);
        HttpUtils.postJson(mView.getContext(), "supervise/changePassword", true, rq, s -> {
            BaseRpBean bean = GsonUtil.gsonToBean(s, BaseRpBean.class);
            if (bean.getCode() == 1) {
                mView.changePswSuccess(true, bean.getMsg());
            } else {
                mView.showError(bean.getMsg());
            }
        });
    }

    @Override
    public void forgetPsw(RqChangePsw rq) {
        // Fields are checked as mobile, new password, then code; with mobile and code both empty
        // only the mobile toast appears.
        if (TextsUtils.isEmpty(rq.getMobile())) {
            mView.showToast("手机号不能为空!");
            return;
        }
        if (TextsUtils.isEmpty(rq.getPassword())) {
            mView.showToast("新密码不能为空");
            return;
        }
        if (TextsUtils.isEmpty(rq.getVerification_code())) {
            mView.showToast("验证码不能为空");
            return;
        }
        // Unlike changePsw, no token is set here, yet success is still reported through
        // changePswSuccess.
        HttpUtils.postJson(mView.getContext(), "supervise/passwordReset", true, rq, s -> {
            BaseRpBean bean = GsonUtil.gsonToBean(s, BaseRpBean.class);
            if (bean.getCode() == 1) {
                mView.changePswSuccess(true, bean.getMsg());
            } else {
                mView.showError(bean.getMsg());
            }
        });
    }
}
