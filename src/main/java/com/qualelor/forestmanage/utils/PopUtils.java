/*
 * Shows a drop-down list anchored under a view. The window gets the anchor's current width, closes
 * on an outside tap, and reports the chosen position through OnItemClickListener after it has
 * closed.
 */
package com.qualelor.forestmanage.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.adapter.PopAdapter;

import java.util.List;

public class PopUtils {

    /**
     * 下拉选择：在 view 下方弹出与它同宽的列表，点击一项后关闭并回调它的位置
     */
    public static void PopSpinner(Activity activity, View view, List<String> list, OnItemClickListener onItemClickListener) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        PopAdapter popAdapter = new PopAdapter(list, false);
        recyclerView.setAdapter(popAdapter);
        // view.getWidth() is 0 before layout, so call this only after the anchor has been laid
        // out. focusable true lets the back key close the window.
        PopupWindow popupWindow = new PopupWindow(recyclerView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The window has a background set, so outside touches can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.white)));
        popupWindow.setOutsideTouchable(true);
        // Closing first and then calling back lets the callback open another pop-up without the
        // two overlapping.
        popAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            popupWindow.dismiss();
            onItemClickListener.onItemClick(position);
        });
        popupWindow.showAsDropDown(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
