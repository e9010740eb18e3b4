package com.cj.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Classic load-more footer that can be told whether there is nothing more to load.
 */
public class LoadMoreFooter extends ClassicsFooter {

    public LoadMoreFooter(Context context) {
        super(context);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadNotMore(boolean notMore) {
        setNoMoreData(notMore);
    }
}
