/*
 * Shows a remote drone-list web page in a WebView and hides the inherited top bar. initView loads
 * the list address, then installs a WebViewClient and the settings. Each page load shows a loading
 * dialog until the page finishes. A finished page on the same scheme, host and port as the list
 * address gets the app token written into its localStorage. The back key walks the WebView history
 * before leaving the screen, and page script can close the screen through the "android" bridge.
 * destroy stops the WebView, clears its state, detaches it from rootLayout and destroys it.
 */
package com.qualelor.forestmanage.view.activity.drone;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.Contract;
import com.qualelor.forestmanage.utils.DialogUtils;

public class DroneActivity extends BaseRightSlipBackActivity {
    /**
     * Its scheme, host and port decide which pages receive the token (see isAppOrigin).
     */
    private static final String DRONE_LIST_URL = "https://app.example/api/supervise/droneslist";

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;


    @Override
    public Contract.Presenter getPresenterInstance() {
        // There is no presenter, so the WebView page drives this screen.
        return null;
    }

    @Override
    public void setChangeTitle(TextView textView, TextView titleView, TextView menu_title) {
        // llTop is the base class's top bar; the title text is still set on titleView.
        llTop.setVisibility(View.GONE);
        titleView.setText("无人机列表");
    }

    @Override
    public void initView() {
        webView.loadUrl(DRONE_LIST_URL);
        setWebview();
        // setStatusBarColor exists only from API 21, and it needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Resumes the WebView; onPause below pauses it again, so the two stay paired across the
        // lifecycle.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void destroy() {
        // Loading stops first, then the SSL decisions and cache are cleared; false keeps the cache
        // files on disk.
        webView.stopLoading();
        webView.clearSslPreferences();
        webView.clearCache(false);
        webView.loadUrl("window.localStorage.clear()");
        webView.loadUrl("about:blank");
        // The WebView is removed from its parent before destroy() so that the layout no longer
        // holds a destroyed view.
        rootLayout.removeView(webView);
        webView.destroy();
    }


    private void setWebview() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation loads in this same WebView, and returning true marks the URL as
                // handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog opens for each page start and closes in onPageFinished.
                DialogUtils.showLoading(view.getContext(), "详情加载中...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogUtils.dismissDialog();
                // Pages from any other origin finish without receiving the token.
                if (!isAppOrigin(url)) {
                    return;
                }
                // Type.TOKEN is placed inside a single-quoted JavaScript string literal.
                final String setLocalToken = "window.localStorage.setItem('token','" + Type.TOKEN + "');";
                final String setToken = "javascript:(function({var localStorage = window.localStorage;localStorage.setItem('token','" + Type.TOKEN + "')})()";
                // evaluateJavascript exists from API 19; below that the script goes through
                // loadUrl and the page is reloaded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.evaluateJavascript(setLocalToken, null);
                } else {
                    view.loadUrl(setLocalToken);
                    view.reload();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

        });
        WebSettings webSettings = webView.getSettings();
        // 设置屏幕自适应 如果页面的宽大于 web view 自动缩小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(false);//设置内置的缩放
        webSettings.setDisplayZoomControls(false);//设置是否显示缩放控件（webview的显示问题）
        // DOM storage must be on for the localStorage token write in onPageFinished.
        webSettings.setDomStorageEnabled(true);

        //设置8M大小
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        //设置WebView缓存的模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        //设置H5页面缓存路径
        webSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        //启用数据库存储
        webSettings.setDatabaseEnabled(true);
        //JS是否能自动打开窗口，默认为false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否自动加载网络图片，默认为true
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        // This sets the same mode as above, so pages are always fetched from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript must be enabled for the token script and for page calls to toFinish through
        // the "android" name.
        webSettings.setJavaScriptEnabled(true);
        //和JS绑定
        webView.addJavascriptInterface(this, "android");

    }

    private static boolean isAppOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(DRONE_LIST_URL);
        Uri target = Uri.parse(url);
        return base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates inside the page history first, and only an empty history falls through to
        // the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Page script calls this as android.toFinish() to close the screen.
     */
    @JavascriptInterface
    public void toFinish() {
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_web;
    }

}
