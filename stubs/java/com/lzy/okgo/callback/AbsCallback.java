// Stand-in for OkGo 2 (com.lzy.okgo.callback.AbsCallback): receives OkHttp's answer on its thread,
// converts it there and hands the result to onSuccess/onError on the Android main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class AbsCallback<T> implements Callback {

    /** Runs on OkHttp's thread; any HTTP answer counts. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fail(call, null, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (Response closing = response) {
            T t = convertSuccess(closing);
            runOnUiThread(() -> onSuccess(t, call, response));
        } catch (Exception e) {
            fail(call, response, e);
        }
    }

    public void fail(Call call, Response response, Exception e) {
        runOnUiThread(() -> onError(call, response, e));
    }

    protected void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
