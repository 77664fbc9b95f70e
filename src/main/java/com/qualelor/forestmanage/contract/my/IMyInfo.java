package com.qualelor.forestmanage.contract.my;

import com.luck.picture.lib.entity.LocalMedia;
import com.qualelor.forestmanage.contract.Contract;

public interface IMyInfo extends Contract {
    interface P extends Presenter{

        /**
         * Uploads the chosen image as the new head picture.
         */
        void updateHead(LocalMedia localMedia);
    }
    interface V extends View{

        /**
         * isSuccess is the outcome flag, and msg accompanies it.
         */
        void updateHeadSuccess(boolean isSuccess, String msg);
    }
}
