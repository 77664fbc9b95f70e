/*
 * Draws a horizontal row of filled dots centred on the view's width and highlights the dot whose
 * index matches the selected page. Callers set radius, spacing, count and colours through chained
 * setters, then call changePager whenever the page changes. onMeasure stores half the width, and
 * each onDraw works out the first dot's x from it before painting every dot.
 */
package com.qualelor.forestmanage.widget.navDotViewPager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 这是一个根据viewpager的状态改变的画小圆点的画布
 */

public class PagerPointDotView extends View {
    /**
     * 小圆点的半径
     */
    private int RADUIS;
    /**
     * view的高度
     */
    private int height;
    /**
     * 当前的Viewpager 的索引
     */
    private int selectedPager;
    /**
     * 小圆点的间距
     */
    private int MARGING;
    /**
     * view 宽度的一半
     */
    private int halfViewWidth;
    /**
     * 第一个圆点的x坐标
     */
    private int firstDat;
    /**
     * 圆点的数量
     */
    private int dotCount;
    /**
     * 绘制的画笔
     */
    private Paint paint;
    /**
     * 点默认颜色
     */
    private int dotNormalColor;
    /**
     * 圆点选中颜色
     */
    private int dotSelectColor;
    Context context;

    public PagerPointDotView(Context context) {
        this(context, null);
    }


    public PagerPointDotView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PagerPointDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // One shared Paint is reused for every dot; its colour is reset for each dot while
        // drawing.
        paint = new Paint();
        paint.setColor(dotNormalColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCricle(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This half width is the centre point that the dot row is spaced around, and it is
        // refreshed on every measure pass.
        halfViewWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
    }

    /**
     * 画圆点
     *
     * @param canvas 画布
     */
    private void drawCricle(Canvas canvas) {

        //计算出开始第一个圆点的x坐标
        if (dotCount % 2 == 0) {//偶数
            // With 4 dots, spacing 20 and half width 100: 100 - (40 - 10) = 70, so dots sit at 70,
            // 90, 110 and 130, centred on 100.
            firstDat = halfViewWidth - (dotCount / 2 * MARGING - MARGING / 2);
        } else {//奇数
            // With 3 dots, spacing 20 and half width 100: ceil(1.5) - 1 = 1, so the first dot is
            // at 80, giving 80, 100 and 120.
            firstDat = halfViewWidth - ((int) Math.ceil(dotCount / 2.0) - 1) * MARGING;
        }
        //画圆点
        for (int i = 0; i < dotCount; i++) {
            // If the selected index is outside 0 to dotCount-1, every dot keeps the normal colour.
            if (selectedPager == i) {
                paint.setColor(dotSelectColor);
            } else {
                paint.setColor(dotNormalColor);
            }
            // The y coordinate is fixed at 30 pixels, whatever the view's height.
            canvas.drawCircle(firstDat + i * MARGING, 30, RADUIS, paint);
        }
    }

    /**
     * 设置圆点半径
     */
    public PagerPointDotView setRaduis(int raduis) {
        // The setters only store their value; the change appears on the next redraw, for example
        // after changePager.
        this.RADUIS = raduis;
        return this;
    }

    /**
     * 设置默认的点间距
     */
    public PagerPointDotView setMaring(int maring) {
        this.MARGING = maring;
        return this;
    }

    /**
     * 设置parent的高度
     */
    public PagerPointDotView setparentHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * 设置圆点数量
     */
    public PagerPointDotView setDotCount(int dotCount) {
        this.dotCount = dotCount;
        return this;
    }

    /**
     * 设置圆点默认颜色
     */
    public PagerPointDotView setdotNormalColor(int dotNormalColor) {
        this.dotNormalColor = dotNormalColor;
        return this;
    }

    /**
     * 设置圆点选中颜色
     */
    public PagerPointDotView setdotSelectColor(int dotSelectColor) {
        this.dotSelectColor = dotSelectColor;
        return this;
    }


    /**
     * 响应viewpager的改变
     */
    public PagerPointDotView changePager(int selectedPager) {
        this.selectedPager = selectedPager;
        // postInvalidate works from any thread and schedules onDraw on the UI thread.
        postInvalidate();
        return this;
    }


}
