/*
 * Handles login and the list of accounts remembered on the device. login checks the input and
 * connectivity and posts the credentials. When the account is active, it stores the credentials,
 * token and expiry in shared preferences, records the account in the local LitePal table and marks
 * the app as logged in. The other methods read or edit that table so the view can offer a picker
 * once more than one account is stored. findAccount fills the chosen account's password back into
 * the form.
 */
package com.qualelor.forestmanage.presenter.main;

import android.content.ContentValues;
import android.content.Context;

import com.qualelor.forestmanage.MyApp;
import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.bean.UserInfo;
import com.qualelor.forestmanage.bean.litepal.DBUserAccount;
import com.qualelor.forestmanage.bean.request.RqCheckLogin;
import com.qualelor.forestmanage.contract.main.ILogin;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;
import com.qualelor.forestmanage.utils.NetUtils;
import com.qualelor.forestmanage.utils.SPUtils;
import com.qualelor.forestmanage.utils.TextsUtils;
import com.qualelor.forestmanage.utils.UserInfoM;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LoginP extends BasePresenter<ILogin.V> implements ILogin.P{
    @Override
    public void login(String account, String psw) {
        // The checks run in order and each returns early, so only the first problem is shown.
        if (TextsUtils.isEmpty(account)){
            mView.showError("账号为空");
            return;
        }

        if (TextsUtils.isEmpty(psw)){
            mView.showError("密码为空!");
            return;
        }

        // Without a network no request is made and only a toast is shown.
        if(!NetUtils.isNetworkAvailable(MyApp.getInstance())) {
            mView.showToast("登录失败，当前网络异常，可选择离线登录！");
            return;
        }

        // These are written before the request, so they persist even if the login then fails.
        SPUtils.setString(mView.getContext(),"phone",account);
        SPUtils.setString(mView.getContext(),"psw",psw);

        RqCheckLogin login=new RqCheckLogin();
        login.setUsername(account);
        login.setPassword(psw);
        HttpUtils.postJson(mView.getContext(),"supervise/login",true ,login,json->{
            try {
                UserInfo userInfo= GsonUtil.gsonToBean(json,UserInfo.class);
                if(userInfo.getCode()==1){
                    // Only a user_status of "1" is allowed; any other value blocks login even
                    // though the reply code was 1.
                    if(userInfo.getData().getUser_status().equals("1")){
                        // These writes cast mView to Context, so the view must itself be a
                        // Context. A ClassCastException would be caught below and reported as a
                        // request error.
                        SPUtils.setString((Context) mView,"manage_user_account",account);
                        SPUtils.setString((Context) mView,"manage_user_psw",psw);
                        SPUtils.setString((Context) mView,"manage_user_token",userInfo.getData().getToken());
                        SPUtils.setString((Context) mView,"manage_user_expire_time",userInfo.getData().getExpire_time());
                        saveAccount(account,psw);

                        UserInfoM.saveUserInfor((Context) mView,userInfo);
                        SPUtils.setBoolean((Context) mView,"manage_isLogined",true);
                        mView.loginSuccess(true,userInfo.getMsg());
                    }else mView.showError("账号限制登录!");

                }else
                    mView.showError(userInfo.getMsg());
            }catch (Exception e){
                // Catches parse errors and a null data object and reports both with one generic
                // message.
                mView.showError("登录请求异常!");
            }

        });
    }

    @Override
    public void haveMoreAccount() {
        List<DBUserAccount> accounts = LitePal.findAll(DBUserAccount.class);
        // A single stored account needs no picker, so only a count above one reports true.
        if(accounts!=null&&accounts.size()>1)  mView.haveMoreAccount(true);
        else mView.haveMoreAccount(false);
    }

    @Override
    public void initMoreAccount() {
        List<DBUserAccount> accounts = LitePal.findAll(DBUserAccount.class);
        // With one or zero accounts the view is not called.
        if(accounts!=null&&accounts.size()>1){
            ArrayList<String> accountList=new ArrayList<>();
            for (int i = 0; i < accounts.size(); i++) {
                accountList.add(accounts.get(i).getAccount());
            }
            mView.showAccountWindow(true,accountList);
        }
    }

    @Override
    public void deleteAccount(String account) {
        // After the delete the remaining rows are reloaded. false tells the view that at most one
        // account is left.
        LitePal.deleteAll(DBUserAccount.class,"account = ?",account);
        List<DBUserAccount> accounts = LitePal.findAll(DBUserAccount.class);
        if(accounts!=null&&accounts.size()>1){
            ArrayList<String> accountList=new ArrayList<>();
            for (int i = 0; i < accounts.size(); i++) {
                accountList.add(accounts.get(i).getAccount());
            }
            mView.deleteAccountResult(true,accountList);
        }else {
            mView.deleteAccountResult(false,null);
        }
    }

    @Override
    public void findAccount(String account) {
        List<DBUserAccount> accounts= LitePal.where("account = ?",account).find(DBUserAccount.class);
        // The first matching row is used; with no match the view is left untouched.
        if(accounts.size()>0){
            mView.chooseAccount(accounts.get(0).getAccount(),accounts.get(0).getPsw());
        }
    }

    /**
     * Inserts a row for an unknown account; otherwise it overwrites the stored password when it
     * differs. For a new account the second query finds nothing, because the row just saved
     * already holds psw.
     */
    private void saveAccount(String account,String psw){
        List<DBUserAccount> accounts= LitePal.where("account = ?",account).find(DBUserAccount.class);
        if(accounts.size()==0){
            DBUserAccount userAccount=new DBUserAccount(account,psw);
            userAccount.save();
        }

        // an existing account whose stored password differs gets the new one
        List<DBUserAccount> changedAccounts = LitePal.where("account = ? and psw != ? ",account,psw).find(DBUserAccount.class);
        if(changedAccounts.size()>0){
            ContentValues accountValues=new ContentValues();
            accountValues.put("psw",psw);
            LitePal.updateAll(DBUserAccount.class,accountValues,"account = ?",account);
        }

    }
}
