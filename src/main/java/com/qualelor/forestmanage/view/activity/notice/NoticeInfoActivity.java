/*
 * Shows a notice page in a WebView loaded from the URL in the "intent_info" extra, with JavaScript
 * and DOM storage on, and passes the "intent_id" extra to the presenter's initData.
 */
package com.qualelor.forestmanage.view.activity.notice;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity;
import com.qualelor.forestmanage.contract.Contract;
import com.qualelor.forestmanage.presenter.notice.NoticeInfoP;

/**
 * 通知详情：显示 "intent_info" 的页面，并把 "intent_id" 的通知标为已读。
 */
public class NoticeInfoActivity extends BaseRightSlipBackActivity {
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public Contract.Presenter getPresenterInstance() {
        return new NoticeInfoP();
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight) {
        tvTitle.setText("通知详情");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("intent_info"));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The id is read from the extras as an untyped Object, so whatever type the caller put in
        // reaches the presenter unchanged.
        mPresenter.initData(getIntent().getExtras().get("intent_id"));
    }

    @Override
    public void destroy() {
        // The WebView is destroyed to release its resources when the screen ends.
        webView.destroy();
    }
}
