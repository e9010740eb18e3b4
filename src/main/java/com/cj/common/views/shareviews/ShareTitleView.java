/*
 * Title bar for share images: it inflates its layout, keeps the title TextView found in it, and
 * lets callers replace that text through setTitle.
 */
package com.cj.common.views.shareviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cj.common.R;

public class ShareTitleView extends RelativeLayout {

    /**
     * Looked up once in the three-argument constructor, which both other constructors reach.
     */
    private TextView textView;
    public ShareTitleView(Context context) {
        this(context,null);
    }

    public ShareTitleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShareTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view=LayoutInflater.from(context).inflate(R.layout.layout_share_title,this,true);
        // The lookup runs on the inflated root, which with attachToRoot true is this view itself.
        textView=view.findViewById(R.id.title);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title){
        textView.setText(title);
    }

}
