/*
 * Home fragment contract: getBanner results arrive through setBanner as a string array.
 */
package com.qualelor.forestmanage.contract.main;

import com.qualelor.forestmanage.contract.Contract;

public interface IHomeFragment extends Contract {
    interface V extends Contract.View {
        void setBanner(boolean isSuccess, String[] banner);
    }
    interface P extends Contract.Presenter {
        void getBanner();
    }
}
