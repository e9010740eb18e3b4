/*
 * Sizes a VideoView so it always spans the display's width, with a height taken from a width and
 * height ratio passed in as strings. init reads the display size into SCREEN_WIDTH and
 * SCREEN_HEIGHT. setWidthScale turns the ratio into the width and height fields and asks for a new
 * layout. onMeasure reports those fields directly, and onConfigurationChanged reads the display
 * size again after rotation.
 */
package com.telbelia.sdb.view;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.VideoView;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;

public class MyVideoView extends VideoView {

    private int SCREEN_WIDTH;
    private int SCREEN_HEIGHT;
    private double scale;
    private int height;
    private int width;

    /**
     * init is called here too, so SCREEN_WIDTH and SCREEN_HEIGHT hold the real screen size.
     */
    public MyVideoView(Context context) {
        super(context);
        init(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics gives the full display size, without taking away space used by system
        // bars.
        wm.getDefaultDisplay().getRealMetrics(dm);
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
    }

    public void setWidthScale(String width, String height) {
        if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
            // Either string can throw NumberFormatException if it is not a number. For "16" and
            // "9" on a 1080-pixel screen, scale is 0.5625. The height becomes (int) 607.5, which
            // is 607.
            scale = Double.parseDouble(height) / Double.parseDouble(width);
            this.width = SCREEN_WIDTH;
            this.height = (int) (this.width * scale);
            LogUtils.showCoutomMessage("MyVideoView", "SCREEN_HEIGHT=" + SCREEN_HEIGHT, "i");
            LogUtils.showCoutomMessage("MyVideoView", "SCREEN_WIDTH=" + SCREEN_WIDTH, "i");
            LogUtils.showCoutomMessage("MyVideoView", "width=" + this.width, "i");
            LogUtils.showCoutomMessage("MyVideoView", "scale=" + scale, "i");
            LogUtils.showCoutomMessage("MyVideoView", "height=" + this.height, "i");
            this.requestLayout();
        } else {
            // With an empty or null value, only a toast appears, and the earlier sizes stay
            // unchanged.
            ToastUitls.showShortToast(getContext(), MyApplication.converText("此视频无法播放"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored. Until setWidthScale succeeds, both fields are 0,
        // so the view measures as 0 by 0.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        init(getContext());
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            LogUtils.showCoutomMessage("MyVideoView", "切换到竖屏", "i");
        } else {
            LogUtils.showCoutomMessage("MyVideoView", "切换到横屏=" + SCREEN_WIDTH, "i");
            if (scale == 1) {
                // Only the width follows the new landscape screen width. The height keeps the
                // value that setWidthScale computed.
                width = SCREEN_WIDTH;
            } else {
                width = SCREEN_WIDTH;
            }
            this.requestLayout();
        }
    }
}
