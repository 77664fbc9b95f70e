// Stand-in for AutoLayout (com.zhy.autolayout.utils.AutoUtils): scales a view's pixel sizes from
// the design width (manifest meta-data "design_width") to the screen's width.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {

    /** Width and height when positive, margins and padding; nothing when no design width is declared. */
    public static void autoSize(View view) {
        // AutoLayout's autoSize scales only width and height, height by the design height, and
        // skips views it has already scaled; this stub also scales margins and padding, and scales
        // again on each call.
        float scale = scale(view.getContext());
        if (scale <= 0) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) params.width = Math.round(params.width * scale);
            if (params.height > 0) params.height = Math.round(params.height * scale);
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(Math.round(margins.leftMargin * scale), Math.round(margins.topMargin * scale),
                        Math.round(margins.rightMargin * scale), Math.round(margins.bottomMargin * scale));
            }
            view.setLayoutParams(params);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
    }

    private static float scale(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            int designWidth = metaData == null ? 0 : metaData.getInt("design_width");
            return designWidth > 0 ? (float) context.getResources().getDisplayMetrics().widthPixels / designWidth : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
