/*
 * Splash presenter that adds nothing to the behaviour it inherits from BasePresenter.
 */
package com.qualelor.forestmanage.presenter.main;

import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.contract.main.ISplash;

public class SplashP extends BasePresenter<ISplash.V> implements ISplash.P {
}
