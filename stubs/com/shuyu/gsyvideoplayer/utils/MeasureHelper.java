// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.MeasureHelper (not served): sizes a render view from
// the video's size and sample aspect ratio and GSYVideoType's show type.
package com.shuyu.gsyvideoplayer.utils;

import android.view.View;

public class MeasureHelper {

    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();

        int getVideoSarNum();

        int getVideoSarDen();
    }

    private final MeasureFormVideoParamsListener paramsListener;
    private int measuredWidth;
    private int measuredHeight;

    public MeasureHelper(MeasureFormVideoParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Show types other than SCREEN_TYPE_FULL and SCREEN_MATCH_FULL are fitted like the default
     * here, and rotation is ignored. The library also applies fixed ratios such as 16:9.
     */
    public void prepareMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int videoWidth = paramsListener.getCurrentVideoWidth();
        int videoHeight = paramsListener.getCurrentVideoHeight();
        measuredWidth = width;
        measuredHeight = height;
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0
                || GSYVideoType.getShowType() == GSYVideoType.SCREEN_MATCH_FULL) {
            return;
        }
        float ratio = (float) videoWidth / videoHeight;
        if (paramsListener.getVideoSarNum() > 0 && paramsListener.getVideoSarDen() > 0) {
            ratio = ratio * paramsListener.getVideoSarNum() / paramsListener.getVideoSarDen();
        }
        boolean wider = ratio > (float) width / height;
        if (wider != (GSYVideoType.getShowType() == GSYVideoType.SCREEN_TYPE_FULL)) {
            measuredHeight = (int) (width / ratio);
        } else {
            measuredWidth = (int) (height * ratio);
        }
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }
}
