package com.qualelor.forestmanage.contract.my;

import com.qualelor.forestmanage.bean.request.RqMyInfo;
import com.qualelor.forestmanage.contract.Contract;

public interface IUpdateInfo extends Contract {
    interface P extends Presenter{

        /**
         * Submits the edited profile fields.
         */
        void update(RqMyInfo info);
    }
    interface V extends View{

        /**
         * isSuccess is the outcome flag, and msg accompanies it.
         */
        void updateSuccess(boolean isSuccess, String msg);

    }
}
