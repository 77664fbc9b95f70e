/*
 * Notice presenter that adds nothing to the behaviour it inherits from BasePresenter.
 */
package com.qualelor.forestmanage.presenter.main;

import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.contract.notice.INotice;

public class NoticeP extends BasePresenter<INotice.V> implements INotice.P {
}
