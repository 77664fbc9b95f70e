/*
 * Sets up app-wide services when the process starts. The static block registers the default
 * refresh header and footer for every SmartRefreshLayout when the class loads, which is before any
 * layout exists. onCreate then runs in a fixed order: LitePal, the singleton, ARouter, logging,
 * the Glide tag, OkGo, the crash handler, and finally a one-time copy of city.db from assets into
 * internal storage. getInstance returns null until onCreate has stored this. sHA1 is a standalone
 * helper that formats the SHA-1 fingerprint of the app's first signing certificate.
 */
package com.qualelor.forestmanage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Handler;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.ViewTarget;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.qualelor.forestmanage.utils.LogUtils;
import com.qualelor.forestmanage.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.logging.Level;

import org.litepal.LitePal;

public class MyApp extends MultiDexApplication {

    private static MyApp m_application;
    /**
     * Created during class initialization, so it is bound to the looper of the thread that first
     * loads MyApp.
     */
    public static Handler handler = new Handler();
    public static MyApp getInstance() {
        return m_application;
    }

    private boolean isDebug = true;
    // 除 debug 模式之外，正常使用的时候请将其关闭

    /**
     * 设置全局刷新变量 & 加载更多
     */
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Headers built by this creator do not show the last-refresh time.
                return new ClassicsHeader(context).setEnableLastTime(false);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The footer creator also turns load-more off on the layout that asks for it. A
                // screen using the default footer therefore loads nothing more unless it
                // re-enables load-more after the footer is created.
                layout.setEnableLoadMore(false).setEnableLoadMoreWhenContentNotFull(false);
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
    

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        // Stored right after LitePal starts and before anything below calls getInstance().
        // loadCityData and the crash handler depend on this.
        m_application = this;
        // 这两行必须写在init之前，否则这些配置在init过程中将无效
        ARouter.openLog();     // 打印日志
        ARouter.openDebug();   // 开启调试模式
        ARouter.init(this);    // 尽可能早，推荐在Application中初始化
        //--------------------基础配置-----------------------
        LogUtils.setDebug(isDebug);

        ViewTarget.setTagId(R.id.glide_tag);    // 配置Glide ，解决tag冲突问题
        //--------------------OK GO 网络库-----------------------
        initOKGO();
        //---------------程序异常检测---------------------
        getAnyException();

        loadCityData();
    }

    /**
     * 初始化 OK Go 网络库
     */
    private void initOKGO() {
        //必须调用初始化
        //所有的设置参数都是全局的，对所有请求生效，也可以自己为每个请求单独设置参数
        OkGo.init(this);

        try {
            // Each timeout is 10000 ms (10 s) and applies to every request. If this chain throws,
            // the stack trace is printed and startup continues; OkGo has been initialized but may
            // not have these settings.
            OkGo.getInstance()
                    .setConnectTimeout(10000L)               //全局的连接超时时间
                    .setReadTimeOut(10000L)                  //全局的读取超时时间
                    .setWriteTimeOut(10000L)                 //全局的写入超时时间
                    .setCookieStore(new PersistentCookieStore())        // cookie持久化存储，如果cookie不过期，则一直有效
                    .debug("OkGo", Level.INFO, true);                                //是否打开调试
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 检测运行时异常
     */
    private void getAnyException() {
        // Replaces the default handler for every thread that has no handler of its own. An
        // uncaught exception prints its stack trace and ends the process with System.exit(0).
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            e.printStackTrace();
            System.exit(0);
            Toast.makeText(MyApp.getInstance(), "程序出现异常！", Toast.LENGTH_SHORT).show();
            LogUtils.e("-------------------");
        });
    }

    /**
     * Copies the bundled city.db into getFilesDir() only when no file of that name exists yet, so
     * after one successful copy later starts return at once.
     */
    public void loadCityData() {
        // 获取assets管理对象
        AssetManager assetManager = getInstance().getAssets();
        // 创建内部存储目录
        File filesPath = getInstance().getFilesDir();
        // 创建数据库文件
        File file = new File(filesPath, "city.db");
        // 判断当前的文件是否已经存在，如果存在就不需要创建，直接进入APP
        if (file.exists()) {
            return;
        }

        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            // 创建输入流，读取assets目录下的资源文件
            inputStream = assetManager.open("city.db");
            // 将读取的文件写到手机内部存储
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len = -1;
            // read returns the byte count it filled, or -1 at end of stream. Only len bytes are
            // written because the last chunk is usually partial: a 10000-byte file is written as
            // 8192 bytes and then 1808.
            while ((len = (inputStream.read(buffer))) != -1) {
                fos.write(buffer, 0, len);
            }

        } catch (Exception e) {
            // Any failure while opening the asset or writing the file lands here. The user is
            // asked to check folder permissions.
            ToastUtils.showShort(this,"数据加载失败，请检查文件夹权限是否开放！");
            e.printStackTrace();
            // A partly copied file is removed, so the next start copies it again.
            file.delete();
        } finally {
            try {
                inputStream.close();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed, so an app signed with several certificates
            // reports just that one.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // The 0xFF mask turns signed bytes into 0–255 before formatting. For example, byte
                // 0x0A becomes "a", then "A", and then gets a leading "0", giving "0A:".
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                if (appendString.length() == 1) hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon. A 20-byte SHA-1 digest gives 20 pairs and 19 colons, 59
            // characters in all.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
