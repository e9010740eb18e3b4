/*
 * Footer block for long-picture sharing: it inflates its layout into itself and forces a fixed
 * size when measured, with the short constructors chaining to the three-argument one.
 */
package com.cj.common.views.shareviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cj.common.R;

public class ShareBottomLogoView extends LinearLayout {
    public ShareBottomLogoView(Context context) {
        this(context,null);
    }

    public ShareBottomLogoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShareBottomLogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the inflated content becomes a child of this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_longpic_share_bottom,this,true);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's specs are overridden after super.onMeasure has measured the children, so
        // the result is always full screen width by 100 dp.
        setMeasuredDimension(ScreenUtils.getScreenWidth(),ConvertUtils.dp2px(100));
    }
}
