/*
 * Wraps the app's dialogs. The loading dialog lives in one static field, so a showLoading from any
 * screen replaces the dialog that is showing, and a hideLoading from any screen closes it. The
 * confirm, picker and success dialogs are not tracked and close themselves when a button or item
 * is tapped.
 */
package com.qualelor.forestmanage.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelor.forestmanage.adapter.PhotoAdapter;
import com.qualelor.forestmanage.interfaces.DialogOnClick;
import com.qualelor.forestmanage.interfaces.DialogOnClickItem;

import java.util.List;

public class DialogUtils {
    //当前的加载框，同一时间只有一个
    private static ProgressDialog loadingDialog;

    /**
     * 显示加载框，msg 为 null 时显示"加载中..."。A new one replaces the one showing; a closing
     * activity gets none.
     */
    public static void showLoading(Context context, String msg) {
        // Closing the old dialog first means it is never lost from the field while still on
        // screen.
        dismissDialog();
        // Showing a window for an activity that is finishing can fail with a bad window token, so
        // loadingDialog stays null instead.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(msg == null ? "加载中..." : msg);
        // A tap outside does not close it; only dismissDialog does, or the back key, since it is
        // still cancelable.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    //关闭加载框
    public static void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even if the dialog was not showing, so the field never holds a closed dialog.
        loadingDialog = null;
    }

    /**
     * 确认、取消对话框
     */
    public static void selectOkAndCancelDialog(Context context, String title, String message, String okText, String cancelText, DialogOnClick dialogOnClick) {
        // dialogOnClick must be non-null, because either button calls it; the dialog closes itself
        // after either button.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, (dialog, which) -> dialogOnClick.sure())
                .setNegativeButton(cancelText, (dialog, which) -> dialogOnClick.cancel())
                .show();
    }

    /**
     * 选择列表（拍照、相册），点击一项后关闭并回调它的位置
     */
    public static void photoSelect(Activity activity, List<String> list, DialogOnClickItem dialogOnClickItem) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        PhotoAdapter photoAdapter = new PhotoAdapter(list);
        recyclerView.setAdapter(photoAdapter);
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setView(recyclerView)
                .setNegativeButton("取消", (dialog, which) -> dialogOnClickItem.cancel())
                .create();
        // The listener is set after create() so it can refer to alertDialog. The dialog closes
        // before the callback, so a callback that opens another dialog is not hidden behind this
        // one.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            alertDialog.dismiss();
            dialogOnClickItem.sure(position);
        });
        alertDialog.show();
    }

    /**
     * 成功提示
     */
    public static void showSucceed(Context context, String message) {
        // A null listener means the button only closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
