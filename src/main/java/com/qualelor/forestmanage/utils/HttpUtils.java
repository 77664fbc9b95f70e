/*
 * Sends the app's HTTP calls through OkGo against one base URL and turns each outcome into toasts,
 * log lines and listener callbacks. Every request method first checks network availability,
 * optionally shows a loading dialog, then reads and bumps a REQUEST_COUNT value through SPUtils.
 * The old value prefixes that request's log lines so a request and its result can be matched. The
 * success and error callbacks both dismiss the dialog first. postAttachment wraps one file and
 * delegates to postAttachmentMultiple, and the two postJson overloads differ in whether the
 * listener also hears about failures.
 */
package com.qualelor.forestmanage.utils;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qualelor.forestmanage.MyApp;
import com.qualelor.forestmanage.bean.response.RpAttachment;
import com.qualelor.forestmanage.common.Type;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HttpUtils {

    /**
     * Paths are joined by plain concatenation, so this value, whether from the forest.api.url
     * system property or the default, must end with a slash and paths must not begin with one.
     */
    private static final String BaseURL = System.getProperty("forest.api.url", "https://api.forestapp.example/api/");

    /**
     * GET请求
     *
     * @param context
     * @param path            参数
     * @param showLoadDialog  是否显示等待的动画
     * @param listener 回调
     */
    public static void useGet(final Context context, String path, boolean showLoadDialog, final onResultListener listener) {

            // Without network nothing is sent and the listener is never called; the user only sees
            // the toast.
            if (NetUtils.isNetworkAvailable(MyApp.getInstance())) {

                if (showLoadDialog) {
                    DialogUtils.showLoading(context, null);
                }

                final String url = BaseURL + path;

                //请求次数
                final int req_num = SPUtils.getInt(context, "REQUEST_COUNT", 0);
                // req_num keeps the old value for the log prefix while the stored counter moves
                // on: a stored 5 logs this call as request 5 and leaves 6 for the next one. The
                // other request methods share the same counter.
                SPUtils.setInt(context, "REQUEST_COUNT", req_num + 1);

                LogUtils.e(req_num + "get请求的url=> " + url);

                OkGo.get(url)
                        .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//先读取缓存，再请求网络更新数据
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                DialogUtils.dismissDialog();
                                LogUtils.e(req_num + "get请求-result=> " + result);

                                // Listener exceptions are caught and printed so they do not escape
                                // into OkGo's callback.
                                if (listener != null) {
                                    try {
                                        listener.onResponse(result);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                DialogUtils.dismissDialog();
                                LogUtils.e(req_num + "get请求-result-onError");
                                // The listener is not told about the failure; the user only sees
                                // this toast.
                                ToastUtils.showShort(context, "服务器错误，请求失败");

                            }


                        });
            } else {
                ToastUtils.showShort(context, "网络服务不可用");

            }

    }

    /**
     * POST请求  RequestBody
     *
     * @param context
     * @param path            参数
     * @param showLoadDialog  是否显示等待的动画
     * @param mapParams  请求集合的参数
     * @param listener 回调
     */
    public static void postJson(final Context context, String path, boolean showLoadDialog, Object mapParams, final onResultListener listener) {

        if (NetUtils.isNetworkAvailable(MyApp.getInstance())) {

            if (showLoadDialog) {
                DialogUtils.showLoading(context, null);
            }

            // A null mapParams is replaced by the object from Type.token(); any other object is
            // serialized by Gson as given, without that object added.
            final String params = GsonUtil.gsonString(mapParams == null ? Type.token() : mapParams);

            //请求次数
            final int req_num = SPUtils.getInt(context, "REQUEST_COUNT", 0);
            SPUtils.setInt(context, "REQUEST_COUNT", req_num + 1);

            LogUtils.e(req_num + "请求的url=>" + BaseURL + path);
            LogUtils.e(req_num + "请求的params=>" + params);

            // The JSON goes out as the request body, with no cache, so no cached reply is ever
            // delivered, and a 15 000 ms connect timeout.
            OkGo.post(BaseURL + path)
                    .upJson(params)
                    .cacheMode(CacheMode.NO_CACHE)
                    .connTimeOut(15 * 1000L)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String result, Call call, Response response) {
                            DialogUtils.dismissDialog();
                            LogUtils.e(req_num + "result=>" + result);
                            // Only 2xx responses reach the listener; any other code ends with a
                            // logged status code and a toast.
                            if (response.isSuccessful()) {
                                if (listener != null) {
                                    try {
                                        listener.onResponse(result);
                                    } catch (Exception e) {
                                        //防止listener出现异常，会抛上来
                                        LogUtils.e(context.getClass().toString(),"HttpUtils--postJson--onResponse数据处理异常");
                                        // A listener that throws leads to a data-handling toast,
                                        // and the exception does not leave the callback.
                                        ToastUtils.showShort(context, "数据处理异常！");
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                LogUtils.e("请求错误--错误码：" + response.code() + "   请求失败，请重试");
                                ToastUtils.showShort(context, "请求错误，请重试");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            DialogUtils.dismissDialog();
                            // errCode stays 500 when OkGo passes no Response, as on a connection
                            // failure; the code is only logged and the listener is not called.
                            int errCode = 500;
                            if (response != null) {
                                errCode = response.code();
                            }
                            LogUtils.e(req_num + "服务器内部错误--errCode：" + errCode);
                            ToastUtils.showShort(context, "服务器错误，请求失败");
                        }
                    });
        } else {
            LogUtils.e("网络错误");
            ToastUtils.showShort(context, "网络错误，请检查网络是否正常");
        }




    }

    /**
     * POST请求  RequestBody
     *
     * @param context
     * @param path            参数
     * @param showLoadDialog  是否显示等待的动画
     * @param mapParams  请求集合的参数
     * @param listener 回调
     */
    public static void postJson(final Context context, String path, boolean showLoadDialog, Object mapParams, final onResultListenerError listener) {

        // Sends the same request as the other postJson, but the listener's onError also gets a
        // message on a non-2xx status, on a transport error and when there is no network. The two
        // listener types are unrelated interfaces, so a bare null listener argument is ambiguous
        // between the overloads and does not compile.
        if (NetUtils.isNetworkAvailable(MyApp.getInstance())) {

            if (showLoadDialog) {
                DialogUtils.showLoading(context, null);
            }

            final String params = GsonUtil.gsonString(mapParams == null ? Type.token() : mapParams);

            //请求次数
            final int req_num = SPUtils.getInt(context, "REQUEST_COUNT", 0);
            SPUtils.setInt(context, "REQUEST_COUNT", req_num + 1);

            LogUtils.e(req_num + "请求的url=>" + BaseURL + path);
            LogUtils.e(req_num + "请求的params=>" + params);

            OkGo.post(BaseURL + path)
                    .upJson(params)
                    .cacheMode(CacheMode.NO_CACHE)
                    .connTimeOut(15 * 1000L)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String result, Call call, Response response) {
                            DialogUtils.dismissDialog();
                            LogUtils.e(req_num + "result=>" + result);
                            if (response.isSuccessful()) {
                                if (listener != null) {
                                    try {
                                        listener.onResponse(result);
                                    } catch (Exception e) {
                                        //防止listener出现异常，会抛上来
                                        LogUtils.e(context.getClass().toString(),"HttpUtils--postJson--onResponse数据处理异常");
                                        ToastUtils.showShort(context, "数据处理异常！");
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                LogUtils.e("请求错误--错误码：" + response.code() + "   请求失败，请重试");
                                ToastUtils.showShort(context, "请求错误，请重试");
                                // Unlike the other overload, a failed status also reaches the
                                // listener, after the toast.
                                listener.onError("请求错误，请重试");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            DialogUtils.dismissDialog();
                            int errCode = 500;
                            if (response != null) {
                                errCode = response.code();
                            }
                            LogUtils.e(req_num + "服务器内部错误--errCode：" + errCode);
                            ToastUtils.showShort(context, "服务器错误，请求失败");
                            listener.onError("服务器内部错误，请求失败");

                        }
                    });
        } else {
            listener.onError("网络错误，请检查网络是否正常");
            LogUtils.e("网络错误");
            ToastUtils.showShort(context, "网络错误，请检查网络是否正常");
        }




    }

    /**
     * POST请求  上传文件
     *
     * @param context
     * @param localMedia            参数
     * @param listener 回调
     */
    public static void postAttachment(final Context context,final LocalMedia localMedia, final onResultListener listener) {
        // A null localMedia is only logged, so nothing is sent and the listener is not called.
        // Otherwise the single item goes through the multi-file path with the upload dialog turned
        // on.
        if (localMedia != null) {
            List<LocalMedia> localMedias = new ArrayList<>();
            localMedias.add(localMedia);
            postAttachmentMultiple(context, localMedias, true, listener);
        } else {
            LogUtils.e("postAttachment","多媒体文件上传为空");
        }


    }

    /**
     * POST请求  multipart/form-data; 多文件上传
     *
     * @param context
     * @param fileLists  文件List列表
     * @param showLoadDialog  true--”文件上传中，请稍后...“ false--不显示
     * @param listener 回调
     */
    public static void postAttachmentMultiple(final Context context, List<LocalMedia> fileLists, boolean showLoadDialog, final onResultListener listener) {
        if (NetUtils.isNetworkAvailable(MyApp.getInstance())) {

            if (showLoadDialog && !ListUtils.isEmpty(fileLists)) {
                DialogUtils.showLoading(context, "文件上传中，请稍后...");
            }

            // Every upload goes to the fixed supervise/upload path under BaseURL.
            final String url = BaseURL + "supervise/upload";

            //请求次数
            final int req_num = SPUtils.getInt(context, "REQUEST_COUNT", 0);
            // The counter moves on before the list is checked, so an empty upload still uses up a
            // request number.
            SPUtils.setInt(context, "REQUEST_COUNT", req_num + 1);

            LogUtils.e(req_num + "请求的url=>" + url);
            // With a null or empty list no dialog is shown, no request is sent and the listener is
            // never called.
            if (!ListUtils.isEmpty(fileLists)) {
                List<File> files = new ArrayList<>();
                for (LocalMedia item: fileLists) {
                    String imgPath = "";
                    // Picks one file per item. Cut but not compressed uses the cut path, neither
                    // cut nor compressed uses the original path, and any compressed item, cut or
                    // not, uses the compressed path; a cropped and compressed album pick therefore
                    // uploads getCompressPath().
                    if (item.isCut() && !item.isCompressed()) {
                        //裁剪过
                        imgPath = item.getCutPath();
                    } else if (!item.isCompressed() && (!item.isCut() || !item.isCompressed())) {
                        //原图
                        imgPath = item.getPath();
                    } else {
                        //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        imgPath = item.getCompressPath();
                    }
                    files.add(new File(imgPath));//准备多文件
                }

                // The Type.token() object is sent as ordinary form fields next to the files.
                PostRequest request = OkGo.post(url)
                        .params(Type.token());

                // All files share the one multipart field files[], in the order of fileLists.
                request.addFileParams("files[]", files);//添加多个文件
                LogUtils.e(req_num + "请求的img-paramskey=>" + "imgs[]" + "---请求的img-size=>" + files.size());

                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        DialogUtils.dismissDialog();
                        LogUtils.e(req_num + "result=>" + result);
                        if (response.isSuccessful()) {
                            RpAttachment attachment = GsonUtil.gsonToBean(result, RpAttachment.class);
                            // Code 1 passes getData().getFiles() to the listener; any other code
                            // shows the server's msg as a toast and the listener is not called.
                            if (attachment.getCode() == 1) {
                                if (listener != null) {
                                    try {
                                        listener.onResponse(attachment.getData().getFiles());
                                    } catch (Exception e) {
                                        //防止listener出现异常，会抛上来
                                        ToastUtils.showShort(context, "文件上传回调解析异常！");
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                ToastUtils.showShort(context, attachment.getMsg());
                            }

                        } else {
                            LogUtils.e("文件上传失败--errCode：" + response.code() + "   请求失败，请重试");
                            ToastUtils.showShort(context, "文件上传失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog();
                        // As in postJson, 500 is logged when there is no Response, and the
                        // listener is not told.
                        int errCode = 500;
                        if (response != null) {
                            errCode = response.code();
                        }
                        LogUtils.e(req_num + "服务器内部错误，文件上传失败--errCode：" + errCode);
                        ToastUtils.showShort(context, "服务器错误，文件上传失败");
                    }
                });
            }

        } else {
            ToastUtils.showShort(context, "网络错误，请检查网络是否正常");
        }



    }


    /**
     * Receives the raw response body for GET and JSON posts, or getFiles() for uploads; whatever
     * it throws is caught by the callers above.
     */
    public interface onResultListener{
        void onResponse(String result);
    }
    /**
     * Adds onError, which gets a short user-facing message for each failure path of the second
     * postJson.
     */
    public interface onResultListenerError{
        void onResponse(String result);
        void onError(String msg);
    }
}
