/*
 * Login contract. The presenter logs in and manages saved accounts: it searches them by keyword,
 * deletes them, checks whether there are more and initializes that state. The view gets the login
 * result, fills in a chosen account, shows or updates the account list and is told whether more
 * accounts exist.
 */
package com.qualelor.forestmanage.contract.main;

import com.qualelor.forestmanage.contract.Contract;

import java.util.List;

public interface ILogin extends Contract {


    interface V extends Contract.View {
        void loginSuccess(boolean isSuccess,String msg);
        //选择账号密码
        void chooseAccount(String  userId, String  psw);

        //将已经记录的数据返回--密码请返回空
        void showAccountWindow(boolean isFocus,List<String > data);
        //删除结果
        void deleteAccountResult(boolean isSuccess,List<String > data);
        //是否有更多账号
        void haveMoreAccount(boolean isMore);

    }

    interface P extends Contract.Presenter {
        /**
         * The outcome reaches the view through loginSuccess.
         */
        void login(String userId, String  psw);
        //查询已经存在的账号密码，模糊查询
        void findAccount(String word);
        //删除对应账号密码
        void deleteAccount(String word);
        //是否有更多账号密码
        void haveMoreAccount();
        //初始化
        void initMoreAccount();
    }
}
