/*
 * Plugs UCrop into the picture selector's crop step. onStartCrop builds UCrop options from the
 * ratio stored by setRatio, gives UCrop a Glide-based image loader for its previews and full
 * bitmaps, and starts the crop screen from the calling fragment so the result returns there.
 */
package com.cj.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.util.ArrayList;

public class ImageFileCropEngine implements CropFileEngine {
    /**
     * Both stay 0 until setRatio is called; they are read only when a crop starts, so setRatio
     * must come before onStartCrop.
     */
    private float ratio_x;
    private float ratio_y;

    /**
     * Returns this so the ratio can be set in the same expression that creates the engine.
     */
    public ImageFileCropEngine setRatio(float ratio_x, float ratio_y) {
        this.ratio_x = ratio_x;
        this.ratio_y = ratio_y;
        return this;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = buildOptions();
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Skips the load when the context's activity is finishing or destroyed, where
                // Glide would fail.
                if (!ImageLoaderUtils.assertValidRequest(context)) {
                    return;
                }
                // Preview thumbnails are decoded at 180 by 180 pixels.
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                // The bitmap is requested at the size limits the crop screen passes in.
                Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (call != null) {
                            call.onCall(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // When the load is cleared the callback receives null, so it must accept a
                        // null bitmap.
                        if (call != null) {
                            call.onCall(null);
                        }
                    }
                });
            }
        });
        // requireActivity throws IllegalStateException if the fragment is not attached; the crop
        // result comes back to the fragment under requestCode.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(ratio_x, ratio_y);
        return options;
    }
}
