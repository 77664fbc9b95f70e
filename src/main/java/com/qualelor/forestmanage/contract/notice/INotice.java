/*
 * Presenter and view contract for notices that adds no methods to Contract.
 */
package com.qualelor.forestmanage.contract.notice;

import com.qualelor.forestmanage.contract.Contract;

public interface INotice extends Contract {
    interface P extends Presenter{

    }
    interface V extends View{

    }
}
