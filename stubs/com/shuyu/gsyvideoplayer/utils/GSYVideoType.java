// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.GSYVideoType (not served): how the picture is fitted
// to the player (the show type), read by the measure helpers.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /** The whole picture, at its own aspect ratio. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** The picture covers the player, cropped at its own aspect ratio. */
    public static final int SCREEN_TYPE_FULL = 4;
    /** The picture is stretched to the player's size. */
    public static final int SCREEN_MATCH_FULL = -4;

    private static int sShowType = SCREEN_TYPE_DEFAULT;
    private static float sScreenScaleRatio;

    public static int getShowType() {
        return sShowType;
    }

    public static void setShowType(int showType) {
        sShowType = showType;
    }

    public static float getScreenScaleRatio() {
        return sScreenScaleRatio;
    }
}
