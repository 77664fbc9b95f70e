/*
 * Static helpers for an Android app: reading the installed package's version name and code,
 * checking whether a package is installed, and starting an activity with shared-element
 * transitions. Others download an update APK and hand it to the system installer, resolve cache
 * and file directories, and adjust window, screen and soft-keyboard settings. The update path ties
 * several together: showUpProgress calls getEnCachePath and getVersionName to choose the download
 * target. It drives a ProgressDialog from OkGo's download callbacks and, on success, starts the
 * install intent. No method keeps state between calls.
 */
package com.qualelor.forestmanage.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

public class AppUtils {

    /**
     * 获取应用版本名称
     * @param context
     * @return
     */
    public  static String getVersionName(Context context){
        // Stays null when the package lookup throws, so callers get null rather than an exception
        // and must check for it.
        String versionName=null;
        PackageManager packageManager = context.getPackageManager();
        //getPackageName()是当前应用的包名，0代表不附加额外标志
        try {
            versionName=packageManager.getPackageInfo(context.getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取应用版本代码
     * @param context
     * @return
     */
    public  static int getVersionCode(Context context){
        // -1 is returned unchanged when the lookup throws, marking a failed read.
        int versionCode=-1;
        PackageManager packageManager = context.getPackageManager();
        //getPackageName()是当前应用的包名，0代表不附加额外标志
        try {
            versionCode=packageManager.getPackageInfo(context.getPackageName(),0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * @param context
     * @return 判断是否安装指定的应用/判断应用是否安装
     */
    public static  boolean isAvilible(Context context, String packagename){
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageList=new ArrayList<>();
        //从pinfo中将包名字逐一取出，压入packageList中
        if(pinfo != null){
            // Copies every returned package name, then contains() needs an exact string match; a
            // null pinfo leaves the list empty, so the result is false.
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                packageList.add(pn);
            }
        }
        //判断packageList中是否有目标程序的包名，有TRUE，没有FALSE
        return packageList.contains(packagename);
    }



    /**
     * 带共享元素过场跳转
     * @param context
     * @param intent
     * @param pairs
     */
    public static void startActivity(Context context, Intent intent, Pair<View,String>... pairs){
         // The context must be an Activity, because it is cast for makeSceneTransitionAnimation;
         // each Pair links a view to the transition name the target screen shares.
         ActivityCompat.startActivity(context,intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,pairs).toBundle());
    }


    /**
     * 更新下载apk
     * @param context
     * @param url
     */
    public static void showUpProgress(Activity context, String url) {
        //定义进度对话框
        ProgressDialog progressDialog=new ProgressDialog(context);
        // The horizontal style is what makes setProgress draw a 0 to 100 bar, and since outside
        // taps don't close it, the dialog stays until onSuccess or onError dismisses it.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载,请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Downloads into the external cache directory as "forest" plus the current version name
        // plus ".apk", e.g. "forest1.2.apk" for version name 1.2; a null version name gives
        // "forestnull.apk".
        OkGo.get(url)
                .execute(new FileCallback(AppUtils.getEnCachePath(context),"forest"+AppUtils.getVersionName(context)+".apk") {

                             @Override
                             public void onSuccess(File apkFile, Call call, Response response) {
                                 Intent intent = new Intent(Intent.ACTION_VIEW);
                                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                                     //对目标应用临时授权该Uri所代表的文件
                                     intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                     //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
                                     Uri apkUri = FileProvider.getUriForFile(context, "com.qualelor.forestmanage.fileproviderforest", apkFile);
                                     intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                 } else {
                                     intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                                     // setFlags replaces earlier flags; on this branch the raw
                                     // file URI is passed and only FLAG_ACTIVITY_NEW_TASK is set.
                                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                 }
                                 // Hands the APK to the package installer with request code 0,
                                 // then closes the progress dialog.
                                 context.startActivityForResult(intent, 0);
                                 progressDialog.dismiss();
                             }

                             @Override
                             public void onError(Call call, Response response, Exception e) {
                                 super.onError(call, response, e);
                                 // Dismisses the dialog before the toast so a failed download does
                                 // not leave the uncancelable dialog on screen.
                                 progressDialog.dismiss();
                                 ToastUtils.showShort(context,"下载失败");
                             }

                             @Override
                             public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                                 //显示下载进度
                                 double p = ((double) currentSize / totalSize) * 100;
                                 // p is the percent from the two sizes, e.g. 512 of 2048 bytes
                                 // gives 25.0; it is capped at 100 so the bar never passes its
                                 // maximum, and the int cast truncates 25.9 to 25.
                                 if(p>100){
                                     p=100;
                                 }
                                 progressDialog.setProgress((int)p);
                             }
                         }
                );

    }


    public static String getEnCachePath(Context context) {
        // requireNonNull turns a null external cache directory, returned when shared storage is
        // unavailable, into an immediate NullPointerException here rather than later in the
        // download.
        return Objects.requireNonNull(context.getExternalCacheDir()).getAbsolutePath();
    }

    public static String getEnFilePath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }


    /**
     * 全屏
     * @param activity
     */
    public static  void fullScreen(Activity activity) {
        // The mask equals the flag, so only FLAG_FULLSCREEN is switched on and the other window
        // flags keep their values.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 获取屏幕宽度
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics from the default display; getScreenHeight repeats the same lookup and
        // reads heightPixels instead.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }



    /**
     * 获取状态栏高度
     * @param context
     * @return
     */
    public static int getStatusHeight(Context context) {
        int statusHeight = -1;
        try {
            // Reads the framework's internal status_bar_height resource id by reflection, then
            // converts that dimension to pixels; any failure on the way (class, field or resource)
            // is caught and -1 is returned.
            Class clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int resId = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 设置全局不弹出软件盘,并自动调整
     * @param activity
     */
    public static void setSoftInput(Activity activity) {
        // ALWAYS_HIDDEN keeps the keyboard closed when the window gains focus, and ADJUST_PAN
        // shifts the content instead of resizing it so the focused field stays visible.
        activity. getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

}
