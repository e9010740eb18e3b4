// Stand-in for XPopup's com.lxj.xpopup.util.SmartGlideImageLoader (not served): loads a viewer's image with the
// served Glide.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SmartGlideImageLoader {

    public void loadImage(Object url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
