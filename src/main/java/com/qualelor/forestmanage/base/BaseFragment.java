/*
 * Runs the same set-up chain as BaseActivity, but from onCreateView instead of onCreate, so it
 * repeats each time the fragment's view is rebuilt. On each run mPresenter and unbinder are
 * replaced by new ones. There is no isTask or setStatusBar hook here. The Contract.View methods
 * show their toasts and the loading dialog through the fragment's getContext().
 */
package com.qualelor.forestmanage.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualelor.forestmanage.contract.Contract;
import com.qualelor.forestmanage.utils.DialogUtils;
import com.qualelor.forestmanage.utils.ToastUtils;

/**
 * Base of the home pages. onCreateView inflates the layout, binds the views, creates and binds the
 * presenter, then runs initView, initListener and initData. getContext comes from Fragment.
 */
public abstract class BaseFragment<P extends Contract.Presenter> extends Fragment implements Contract.View {
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself; passing
        // container still lets the root's layout params resolve against it.
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = getPresenterInstance();
        if (mPresenter != null) {
            mPresenter.bindView(this);
        }
        // Views are bound and the presenter is bound before initView, so initView, initListener
        // and initData can all use both.
        initView(savedInstanceState);
        initListener();
        initData();
        return view;
    }

    //布局id
    public abstract int getContentViewId();

    //当前页面的presenter，没有时返回null
    public abstract P getPresenterInstance();

    public abstract void initView(Bundle savedInstanceState);

    public void initListener() {
    }

    public abstract void initData();

    //页面销毁时的处理
    public abstract void destroy();

    @Override
    public void onDestroy() {
        // Here super.onDestroy runs before destroy, the opposite of BaseActivity, and the bindings
        // are released in onDestroy, not in onDestroyView.
        super.onDestroy();
        destroy();
        if (mPresenter != null) {
            mPresenter.unBindView();
        }
        // Null when the view was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void initSuccess(boolean isSuccess, Object info) {
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(getContext(), msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(getContext(), msg);
    }

    @Override
    public void showLoading(String msg) {
        DialogUtils.showLoading(getContext(), msg);
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissDialog();
    }
}
