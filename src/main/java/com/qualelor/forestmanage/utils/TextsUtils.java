/*
 * Checks strings for emptiness and switches a submit button or a title-bar text between a disabled
 * grey look and an enabled, coloured look.
 */
package com.qualelor.forestmanage.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualelor.forestmanage.R;

public class TextsUtils {

    /**
     * 有一个为空（null 或 ""）就返回 true
     */
    public static boolean isEmpty(String... strs) {
        // Returns true at the first null or zero-length argument, and whitespace-only strings
        // count as filled. With no arguments the loop never runs and the result is false.
        for (String str : strs) {
            if (str == null || str.length() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 提交按钮：内容为空时灰色且不能点击，填写完整后为主题色可点击
     */
    public static void btBg(TextView textView, boolean empty) {
        textView.setEnabled(!empty);
        textView.setClickable(!empty);
        // The button is disabled and grey while empty is true; otherwise it is enabled with the
        // colorAccent background.
        textView.setBackgroundColor(empty ? Color.LTGRAY : ContextCompat.getColor(textView.getContext(), R.color.colorAccent));
    }

    /**
     * 标题栏文字：内容为空时灰色且不能点击，否则白色可点击
     */
    public static void tvColorWhite(Context context, TextView textView, boolean empty) {
        textView.setEnabled(!empty);
        textView.setClickable(!empty);
        textView.setTextColor(empty ? Color.GRAY : ContextCompat.getColor(context, R.color.white));
    }
}
