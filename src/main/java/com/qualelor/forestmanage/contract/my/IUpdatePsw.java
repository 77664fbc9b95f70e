/*
 * Contract for password screens: the presenter changes or resets a password and requests a code
 * for a phone, and the view receives success flags with messages.
 */
package com.qualelor.forestmanage.contract.my;

import com.qualelor.forestmanage.bean.request.RqChangePsw;
import com.qualelor.forestmanage.contract.Contract;

public interface IUpdatePsw extends Contract {
    interface P extends Presenter{

        void changePsw(RqChangePsw info);

        void getCode(String phone);

        void forgetPsw(RqChangePsw info);
    }
    interface V extends View{

        void changePswSuccess(boolean isSuccess, String msg);

        void getCodeSuccess(boolean isSuccess, String msg);
    }
}
