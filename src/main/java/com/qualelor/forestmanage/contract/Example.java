/*
 * Empty V and P pair, a template for a feature contract.
 */
package com.qualelor.forestmanage.contract;

/**
 * 这是个例子
 */
public interface Example extends Contract {

    interface V extends Contract.View {

    }

    interface P extends Contract.Presenter {

    }
}
