/*
 * Splash screen contract with no members beyond Contract's.
 */
package com.qualelor.forestmanage.contract.main;

import com.qualelor.forestmanage.contract.Contract;

public interface ISplash extends Contract{
    interface V extends Contract.View {

    }

    interface P extends Contract.Presenter {

    }
}
