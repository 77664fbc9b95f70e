/*
 * Base MVP contract. A View exposes its Context, an init result and toast and loading feedback. A
 * Presenter binds and unbinds a View and loads initial data.
 */
package com.qualelor.forestmanage.contract;

import android.content.Context;

public interface Contract {

    interface View {
        Context getContext();

        //初始化成功
        void initSuccess(boolean isSuccess, Object info);

        //错误提示toast
        void showError(String msg);

        //提示
        void showToast(String msg);

        //显示加载框
        void showLoading(String msg);

        //隐藏加载框
        void hideLoading();
    }

    interface Presenter {
        //绑定
        void bindView(View view);

        //解绑
        void unBindView();

        /**
         * Reports whether a View is bound, as set by bindView and cleared by unBindView.
         */
        boolean isBindView();

        //初始化数据
        void initData(Object info);
    }
}
