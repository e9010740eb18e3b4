/*
 * Footer for share images: a RelativeLayout whose three-argument constructor, reached by the other
 * two, inflates the footer layout directly into this view.
 */
package com.cj.common.views.shareviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.cj.common.R;

public class ShareBottomView extends RelativeLayout {
    public ShareBottomView(Context context) {
        this(context,null);
    }

    public ShareBottomView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShareBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the inflated content is added as this view's child.
        LayoutInflater.from(context).inflate(R.layout.layout_share_bottom,this,true);
    }
}
