package com.qualelor.forestmanage.base;

import com.qualelor.forestmanage.contract.Contract;

/**
 * Holds the bound view in mView between bindView and unBindView. Subclasses that extend the raw
 * type see mView as a Contract.View.
 */
public class BasePresenter<V extends Contract.View> implements Contract.Presenter {
    protected V mView;

    @SuppressWarnings("unchecked")
    @Override
    public void bindView(Contract.View view) {
        mView = (V) view;
    }

    @Override
    public void unBindView() {
        mView = null;
    }

    @Override
    public boolean isBindView() {
        return mView != null;
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void initData(Object info) {
    }
}
