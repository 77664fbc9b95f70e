// Stand-in for OkGo 2 (com.lzy.okgo.request.BaseRequest): builds an OkHttp 3 request and runs it
// asynchronously; a request that cannot even be built (bad url) ends in the callback's onError.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    /**
     * The mode is only stored and execute never reads it, so every request goes to the network,
     * unlike OkGo 2, which caches according to this mode.
     */
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected long connectTimeout;

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** null for a GET. */
    protected abstract RequestBody body();

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R connTimeOut(long connTimeOut) {
        connectTimeout = connTimeOut;
        return (R) this;
    }

    public void execute(AbsCallback<?> callback) {
        Call call;
        try {
            RequestBody body = body();
            Request request = new Request.Builder().url(url).method(body == null ? "GET" : "POST", body).build();
            OkHttpClient client = OkGo.getInstance().getOkHttpClient();
            if (connectTimeout > 0) {
                client = client.newBuilder().connectTimeout(connectTimeout, TimeUnit.MILLISECONDS).build();
            }
            call = client.newCall(request);
        } catch (Exception e) {
            callback.fail(null, null, e);
            return;
        }
        call.enqueue(callback);
    }
}
