/*
 * Static view animation helpers. Each flip method runs two rotations in sequence: the old view
 * turns edge-on, and when that ends it is hidden and the new view turns in from the opposite edge
 * with an overshoot and is made visible, so the whole flip takes twice the given time. The Return
 * variants mirror the rotation direction. The slide helpers move views through translation
 * properties, some also changing visibility. The deleteToRight helpers slide a view toward the
 * right edge and then notify an adapter or remove a child.
 */
package com.qualelor.forestmanage.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;

public class AnimUtil {

    private static AnimatorSet.Builder play;

    /**
     * 给某一个view设置透明度变化
     *
     * @param view
     * @param start
     * @param end
     */
    public static void viewAlpha(View view, float start, float end) {

        // Fixed one-second fade; the view keeps the end alpha afterwards.
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(view, "alpha", start, end);

        objectAnimatorAlpha.setDuration(1000);
        objectAnimatorAlpha.start();

    }


    /**
     * 以x轴为旋转轴   上下翻转动画
     * @param oldView
     * @param newView
     * @param time
     */
    public static void FlipAnimatorX(final View oldView, final View newView, final long time) {

        // The old view rotates 0 to 90 degrees about the X axis while the new view is set to start
        // at -90, so the flip looks like one continuous turn.
        ObjectAnimator oldViewAnimator = ObjectAnimator.ofFloat(oldView, "rotationX",
                0, 90);

        final ObjectAnimator newViewAnimator = ObjectAnimator.ofFloat(newView, "rotationX",
                -90, 0);

        // A tension of 2 makes the new view swing past 0 degrees before settling.
        newViewAnimator.setInterpolator(new OvershootInterpolator(2f));

        oldViewAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The second rotation starts only after the first ends, so the two never animate
                // together, and the old view is GONE before the new one is VISIBLE.
                oldView.setVisibility(View.GONE);
                newViewAnimator.setDuration(time).start();
                newView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oldViewAnimator.setDuration(time).start();
    }

    /**
     * 以x轴为旋转轴   上下翻转返回动画
     * @param oldView
     * @param newView
     * @param time
     */
    public static void FlipAnimatorXReturn(final View oldView, final View newView, final long time) {

        // Turns the other way (old to -90, new from 90), so it visually reverses FlipAnimatorX.
        ObjectAnimator oldViewAnimator = ObjectAnimator.ofFloat(oldView, "rotationX",
                0, -90);

        final ObjectAnimator newViewAnimator = ObjectAnimator.ofFloat(newView, "rotationX",
                90, 0);

        newViewAnimator.setInterpolator(new OvershootInterpolator(2f));

        oldViewAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                oldView.setVisibility(View.GONE);
                newViewAnimator.setDuration(time).start();
                newView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oldViewAnimator.setDuration(time).start();
    }

    /**
     * 以Y轴为旋转轴  左右翻转动画
     * @param oldView
     * @param newView
     * @param time
     */
    public static void FlipAnimatorY(final View oldView, final View newView, final long time) {

        // Same two-stage sequence as FlipAnimatorX, rotating about the Y axis for a left-right
        // flip.
        ObjectAnimator oldViewAnimator = ObjectAnimator.ofFloat(oldView, "rotationY",
                0, 90);

        final ObjectAnimator newViewAnimator = ObjectAnimator.ofFloat(newView, "rotationY",
                -90, 0);
        newViewAnimator.setInterpolator(new OvershootInterpolator(2f));

        oldViewAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                oldView.setVisibility(View.GONE);
                newViewAnimator.setDuration(time).start();
                newView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oldViewAnimator.setDuration(time).start();
    }

    /**
     * 以Y轴为旋转轴  左右翻转返回动画
     * @param oldView
     * @param newView
     * @param time
     */
    public static void FlipAnimatorYReturn(final View oldView, final View newView, final long time) {

        // Mirror of FlipAnimatorY: the old view turns to -90 and the new view comes in from 90.
        ObjectAnimator oldViewAnimator = ObjectAnimator.ofFloat(oldView, "rotationY",
                0, -90);

        final ObjectAnimator newViewAnimator = ObjectAnimator.ofFloat(newView, "rotationY",
                90, 0);
        newViewAnimator.setInterpolator(new OvershootInterpolator(2f));


        oldViewAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                oldView.setVisibility(View.GONE);
                newViewAnimator.setDuration(time).start();
                newView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oldViewAnimator.setDuration(time).start();
    }

    /**
     * 给某一个view设置从下向上显示的变化
     *
     * @param view
     * @param time
     */
    public static void showToUp(View view, long time) {
        // The view is made visible before sliding, so it is seen rising from 200 px below its
        // layout position; the overshoot carries it briefly above that position.
        view.setVisibility(View.VISIBLE);

        ObjectAnimator objectAnimator = ObjectAnimator.
                ofFloat(view, "translationY", 200, 0);
        objectAnimator.setInterpolator(new OvershootInterpolator(2f));
        objectAnimator.setDuration(time).start();
    }

    /**
     *  给某一个view设置隐藏变化
     * @param view
     * @param time
     */
    public static void hideTodown(final View view, long time) {

        // Slides 200 px down and sets the view GONE when the slide ends; translationY stays at
        // 200, which is where showToUp starts.
        ObjectAnimator objectAnimator = ObjectAnimator.
                ofFloat(view, "translationY", 0, 200);
        objectAnimator.setInterpolator(new OvershootInterpolator(2f));

        objectAnimator.setDuration(time).start();
        // Attached right after start(); the GONE change happens in onAnimationEnd once the slide
        // finishes.
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Shifts the view 230 px left and leaves it there, with no visibility change.
     */
    public static void showToLeft(View view, long time) {
        ObjectAnimator objectAnimator = ObjectAnimator.
                ofFloat(view, "translationX", 0, -230);
        objectAnimator.setInterpolator(new OvershootInterpolator());
        objectAnimator.setDuration(time).start();
    }


    /**
     * Slides from -leftWidth back to 0. After showToLeft, passing 230 continues smoothly from
     * where that left the view; another value makes it jump first.
     */
    public static void showToRight(View view, int leftWidth, long time) {
        ObjectAnimator objectAnimator = ObjectAnimator.
                ofFloat(view, "translationX", -leftWidth, 0);
        objectAnimator.setInterpolator(new OvershootInterpolator());
        objectAnimator.setDuration(time).start();
    }

    /**
     * A view animation moves only the drawing across one full screen width; the layout position is
     * unchanged, and the adapter is notified when the slide ends.
     */
    public static void deleteToRight(Context context, BaseAdapter adapter, View view, long time) {
        int width = AppUtils.getScreenWidth(context);
        TranslateAnimation animation = new TranslateAnimation(0, width, 0, 0);
        animation.setDuration(time);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                adapter.notifyDataSetChanged();
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Slides 230 px less than the screen width, then removes child from viewGroup; the animated
     * view and the removed child are separate arguments.
     */
    public static void deleteToRight(Context context, View view,
                                     ViewGroup viewGroup, View child, long time) {

        int width = AppUtils.getScreenWidth(context);

        TranslateAnimation animation = new TranslateAnimation(0, width - 230, 0, 0);
        animation.setDuration(time);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                viewGroup.removeView(child);
            }
        });
        view.startAnimation(animation);
    }


}
