package com.qualelor.forestmanage.contract.my;

import com.qualelor.forestmanage.bean.response.RpVersionInfo;
import com.qualelor.forestmanage.contract.Contract;

/**
 * Contract for the "my" screen.
 */
public interface IMy extends Contract {
    interface P extends Presenter{

        /**
         * Asks for version info. The result arrives through V.checkVersion.
         */
        void checkVersion();
    }
    interface V extends View{

        /**
         * isSuccess is the outcome flag, and data holds the version info.
         */
        void checkVersion(boolean isSuccess, RpVersionInfo data);

    }
}
