/*
 * Medal footer for share images: a LinearLayout that inflates its layout into itself in the
 * three-argument constructor, which the other two constructors reach by chaining.
 */
package com.cj.common.views.shareviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cj.common.R;

/**
 * 奖章
 */
public class ShareBottomMedalView extends LinearLayout {
    public ShareBottomMedalView(Context context) {
        // Passing null attributes and style 0 keeps the inflation in one place.
        this(context,null);
    }

    public ShareBottomMedalView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShareBottomMedalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_share_medal_bottom,this,true);
    }
}
