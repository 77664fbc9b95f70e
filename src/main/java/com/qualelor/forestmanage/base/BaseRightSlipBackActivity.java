package com.qualelor.forestmanage.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.contract.Contract;

/**
 * Base of the secondary screens: the shared title bar (tv_left closes the screen, tv_right reaches
 * onViewClicked) and a swipe to the right that goes back.
 */
public abstract class BaseRightSlipBackActivity<P extends Contract.Presenter> extends BaseActivity<P> {
    @BindView(R.id.ll_top)
    protected LinearLayout llTop;
    @BindView(R.id.tv_left)
    protected TextView tvLeft;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.tv_right)
    protected TextView tvRight;

    //手指按下的位置
    private float downX, downY;

    /**
     * The subclass's initView runs first, so setChangeTitle can use what it read from the intent.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initView();
        setChangeTitle(tvLeft, tvTitle, tvRight);
    }

    public abstract void initView();

    //设置标题栏
    public abstract void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight);

    /**
     * Clicks on tv_right arrive here. Subclasses override it for their own buttons as well.
     */
    public void onViewClicked(View view) {
    }

    /**
     * 右滑返回: a gesture that ends more than a third of the screen width to the right of where it
     * began, and moves mostly sideways, closes the screen. Every event still reaches the views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getRawX() - downX;
            if (dx > getResources().getDisplayMetrics().widthPixels / 3f
                    && dx > 2 * Math.abs(ev.getRawY() - downY)) {
                finish();
            }
        }
        return handled;
    }
}
