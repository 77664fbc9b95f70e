/*
 * Presenter with no behaviour of its own beyond what BasePresenter supplies.
 */
package com.qualelor.forestmanage.presenter.my;

import com.qualelor.forestmanage.base.BasePresenter;

public class MyFragmentP extends BasePresenter {
}
