/*
 * Builds a horizontal bottom bar from items queued with addItem, each pairing a title and icon
 * with a Fragment page. init must come before carete, because carete uses the fragment manager and
 * container id. setRippleColor must also precede carete, since tabs read rippleRes when they are
 * built. carete adds every page to the container in one transaction and creates one equal-width
 * tab per item. showSubPage then shows one page, hides the rest and recolours the tabs; tab clicks
 * route through it before reaching the BottomBarOnClick listener.
 */
package com.qualelor.forestmanage.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.interfaces.BottomBarOnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每一项对应一个页面，所有页面一次加入同一个容器，切换时只显示选中的页面。
 * carete、showSubPage、showRed、hideRed 的页码从 1 开始；点击回调 onClickBar 的 index 从 0 开始。
 */
public class BottomAppBar extends LinearLayout {
    private FragmentManager fragmentManager;
    private int containerId;
    private int rippleRes;
    private final List<Item> items = new ArrayList<>();
    private BottomBarOnClick bottomBarOnClick;

    /**
     * One tab's record: addItem fills the first four fields, and carete fills view, text and red
     * when it builds the tab, so showRed, hideRed and showSubPage need carete to have run.
     */
    private static class Item {
        String title;
        Drawable icon;
        Fragment page;
        boolean canShowRed;
        View view;
        TextView text;
        View red;
    }

    public BottomAppBar(Context context) {
        this(context, null);
    }

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomAppBar init(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        return this;
    }

    // 每一项的背景
    public BottomAppBar setRippleColor(int drawableRes) {
        rippleRes = drawableRes;
        return this;
    }

    public BottomAppBar addItem(String title, Drawable icon, Fragment page, boolean canShowRed) {
        Item item = new Item();
        item.title = title;
        item.icon = icon;
        item.page = page;
        item.canShowRed = canShowRed;
        items.add(item);
        return this;
    }

    // 生成各项并把全部页面加入容器，显示第 page 页
    public void carete(int page) {
        // Clears the tabs from any earlier carete call so they are not added twice.
        removeAllViews();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            transaction.add(containerId, item.page);
            // Width 0 with weight 1 splits the bar equally, so with four items each tab takes a
            // quarter.
            addView(createItemView(item, i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // commitNow applies the adds synchronously, so the show/hide transaction in showSubPage
        // finds every page already in the container.
        transaction.commitNow();
        showSubPage(page);
    }

    private View createItemView(Item item, int index) {
        // Whole pixels per dp, the density cast to int, used to size the 24 dp icon and the 8 dp
        // dot and its margins.
        int dp = (int) getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(item.icon);
        content.addView(icon, 24 * dp, 24 * dp);
        item.text = new TextView(getContext());
        item.text.setText(item.title);
        item.text.setTextSize(12);
        content.addView(item.text);

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        item.red = new View(getContext());
        item.red.setBackground(dot);
        item.red.setVisibility(GONE);
        FrameLayout.LayoutParams redParams = new FrameLayout.LayoutParams(8 * dp, 8 * dp, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With top-centre gravity, the 16 dp left margin shifts the dot right of centre and the 4
        // dp top margin lowers it, placing it beside the icon's upper edge.
        redParams.setMargins(16 * dp, 4 * dp, 0, 0);

        FrameLayout itemView = new FrameLayout(getContext());
        // 0 means setRippleColor was never called, so the tab keeps no background.
        if (rippleRes != 0) itemView.setBackgroundResource(rippleRes);
        itemView.addView(content, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        itemView.addView(item.red, redParams);
        itemView.setOnClickListener(v -> {
            // index is 0-based while showSubPage counts from 1, hence index + 1; the listener
            // still receives the 0-based index.
            showSubPage(index + 1);
            if (bottomBarOnClick != null) bottomBarOnClick.onClickBar(v, index);
        });
        item.view = itemView;
        return itemView;
    }

    public void setOnBottomBarOnClick(BottomBarOnClick bottomBarOnClick) {
        this.bottomBarOnClick = bottomBarOnClick;
    }

    // 显示第 page 页并选中对应项
    public void showSubPage(int page) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            // page is 1-based, so page 1 selects item 0. A page outside 1..size selects nothing
            // and hides every page.
            boolean selected = i == page - 1;
            if (selected) transaction.show(item.page);
            else transaction.hide(item.page);
            // Marks the tab selected so that any drawable states keyed on selection apply to it.
            item.view.setSelected(selected);
            item.text.setTextColor(selected ? getResources().getColor(R.color.colorAccent) : Color.GRAY);
        }
        transaction.commitNow();
    }

    public void showRed(int page) {
        Item item = items.get(page - 1);
        // page is 1-based and must lie within the item count, or items.get throws. Items added
        // with canShowRed false never show the dot.
        if (item.canShowRed) item.red.setVisibility(VISIBLE);
    }

    public void hideRed(int page) {
        // Unlike showRed, this ignores canShowRed.
        items.get(page - 1).red.setVisibility(GONE);
    }
}
