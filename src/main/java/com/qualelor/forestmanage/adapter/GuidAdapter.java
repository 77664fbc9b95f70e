package com.qualelor.forestmanage.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

/**
 * Pager adapter that shows one full-bleed image per page through Glide, taken either from drawable
 * ids or from string sources.
 */
public class GuidAdapter extends PagerAdapter {
    public int[] imgId;
    public String[] imgIds;
    public Activity activity;
    /**
     * Set only by the constructor: 0 means imgId is used, 1 means imgIds is used. The array not
     * chosen stays null, and getCount and instantiateItem read only the chosen one.
     */
    public int sourceType;         //指定图片来源 0 为 R.id 的id资源 ，1 为 String 链接资源

    public GuidAdapter(Activity activity, int[] imgId) {
        this.activity = activity;
        this.imgId = imgId;
        sourceType = 0;
    }

    public GuidAdapter(Activity activity, String[] imgId) {
        this.activity = activity;
        this.imgIds = imgId;
        sourceType = 1;
    }

    @Override
    public int getCount() {
        return sourceType == 0 ? imgId.length : imgIds.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page key returned by instantiateItem is the ImageView itself, so identity comparison
        // is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new ImageView is built for every page. It is added to the container and returned as
        // the key, and destroyItem later removes that same view.
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (sourceType == 0) {
            Glide.with(activity).
                    load(imgId[position]).
                    into(image);
        } else if (sourceType == 1) {
            Glide.with(activity).
                    load(imgIds[position]).
                    into(image);
        }
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
