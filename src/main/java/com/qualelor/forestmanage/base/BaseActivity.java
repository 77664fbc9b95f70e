package com.qualelor.forestmanage.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualelor.forestmanage.contract.Contract;
import com.qualelor.forestmanage.utils.DialogUtils;
import com.qualelor.forestmanage.utils.ToastUtils;

/**
 * Base of every screen. onCreate runs isTask, sets the layout, binds the views, setStatusBar,
 * creates and binds the presenter (null for screens without one), then initView, initListener and
 * initData in that order. onDestroy runs destroy before the presenter and views are unbound.
 */
public abstract class BaseActivity<P extends Contract.Presenter> extends AppCompatActivity implements Contract.View {
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTask();
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        setStatusBar();
        mPresenter = getPresenterInstance();
        if (mPresenter != null) {
            mPresenter.bindView(this);
        }
        initView(savedInstanceState);
        initListener();
        initData();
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

    //任务栈检查，子类按需重写
    protected void isTask() {
    }

    //状态栏设置，子类按需重写
    protected void setStatusBar() {
    }

    @Override
    protected void onDestroy() {
        destroy();
        if (mPresenter != null) {
            mPresenter.unBindView();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initSuccess(boolean isSuccess, Object info) {
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showLoading(String msg) {
        DialogUtils.showLoading(this, msg);
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissDialog();
    }
}
