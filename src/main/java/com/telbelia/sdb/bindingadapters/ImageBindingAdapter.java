/*
 * Binds a head image URL to an ImageView through Glide.
 */
package com.telbelia.sdb.bindingadapters;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.telbelia.sdb.R;

public class ImageBindingAdapter {

    @BindingAdapter("head_img_url")
    public static void setHeadImg(ImageView imageView, String url) {
        // The headimg drawable shows while loading and replaces the image if the load fails.
        Glide.with(imageView.getContext()).load(url).error(R.drawable.headimg).placeholder(R.drawable.headimg).into(imageView);
    }

}
