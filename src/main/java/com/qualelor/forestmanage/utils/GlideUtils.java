/*
 * Static helpers that load images into ImageViews through Glide and open the PictureSelector
 * camera, album and preview screens. Each load method builds its own RequestOptions and hands the
 * source and target to Glide in one chain, so no state is shared between calls. The picker methods
 * return results to the calling Activity under the given request code. The cut and compressed
 * paths on each returned LocalMedia are what HttpUtils.postAttachmentMultiple later chooses
 * between when uploading.
 */
package com.qualelor.forestmanage.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.common.Global;
import com.qualelor.forestmanage.widget.GlideEngine;

import java.util.List;

public class GlideUtils {

    /**
     * While loading, the app colour is shown as a placeholder, and both the downloaded original
     * and the center-cropped result are cached on disk.
     */
    public static void loadImage(Context context, String uriPath, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.app_color_f6).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
        Glide.with(context).load(uriPath).apply(requestOptions).into(imageView);
    }

    /**
     * Loads a drawable resource ID with center-crop only, without the placeholder or disk-cache
     * settings of the String overload.
     */
    public static void loadImage(Context context, Integer resIdPath, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        Glide.with(context).load(resIdPath).apply(requestOptions).into(imageView);
    }

    /**
     * Decodes at exactly width by height pixels before cropping, so 200, 200 gives a 200×200
     * bitmap whatever size the view has.
     */
    public static void loadImageSize(Context context, String uriPath, ImageView imageView, int width, int height) {
        RequestOptions requestOptions = new RequestOptions().override(width, height).centerCrop();
        Glide.with(context).load(uriPath).apply(requestOptions).into(imageView);
    }

    /**
     * Uses the default error image as both placeholder and error image, then resizes the view so
     * its height follows the image's aspect ratio at the view's current width.
     */
    public static void loadImageAuto(Context context, String uri, final ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.err_default).error(R.mipmap.err_default);
        Glide.with(context).load(uri).apply(requestOptions).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide put the error image into the view as usual.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (imageView == null) {
                    return false;
                }
                // FIT_XY stretches the drawable to the bounds computed below; the aspect ratio is
                // kept by that height calculation, not by the scale type.
                if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Works from the content width: a view 420 wide with 10 px left and right padding
                // gives vw 400, and a 200×100 drawable then gives scale 2.0 and height 200 plus
                // vertical padding. The view must already be laid out, because with getWidth() at
                // 0 the height becomes only the padding.
                int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                float scale = (float) vw / resource.getIntrinsicWidth();
                int vh = Math.round(resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                params.height = vh;
                imageView.setLayoutParams(params);
                // Returning false lets Glide still set the drawable into the view after the
                // resize.
                return false;
            }
        }).into(imageView);
    }

    public static void loadAsGifImage(Context context, String uriPath, ImageView imageView) {
        Glide.with(context).asGif().load(uriPath).into(imageView);
    }

    public static void loadImageCircle(Context context, String uriPath, ImageView imageView) {
        // CircleCrop scales and crops the bitmap into a circle, with no placeholder or cache
        // options added.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context).load(uriPath).apply(options).into(imageView);
    }

    public static void loadImageCircle(Context context, Integer resIdPath, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context).load(resIdPath).apply(options).into(imageView);
    }

    /**
     * The result comes back through onActivityResult under requestCode, as a PNG compressed at
     * quality 80, unless the file is smaller than Global.IMAGE_COMPRESS_SIZE.
     */
    public static void openCamera(Activity context, int requestCode) {

        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageFormat(PictureMimeType.PNG)
                .isOpenClickSound(true)
                .compressQuality(80)
                .isCompress(true)
                .minimumCompressSize(Global.IMAGE_COMPRESS_SIZE)
                .forResult(requestCode);
    }

    public static void openAlbum(Activity context, int maxSelectNum, int requestCode) {
        // Any value above 1 allows several picks, so 3 gives MULTIPLE, while 1, 0 or a negative
        // value gives SINGLE.
        int selectMode;
        if (maxSelectNum > 1) {
            selectMode = PictureConfig.MULTIPLE;
        } else {
            selectMode = PictureConfig.SINGLE;
        }
        // Every chosen image goes through a square 1:1 crop with 800×800 output and is then
        // compressed, so a result can carry both a cut path and a compressed path.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .isEnableCrop(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .cropImageWideHigh(800, 800)
                .withAspectRatio(1,1)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .isCompress(true)
                .showCropGrid(true)
                .rotateEnabled(false)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(selectMode)
                .forResult(requestCode);
    }

    /**
     * Opens a full-screen preview of list starting at index position, with downloading from the
     * preview turned off.
     */
    public static void showImage(Activity context, int position, List<LocalMedia> list) {
        PictureSelector.create(context)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, list);
    }
}
