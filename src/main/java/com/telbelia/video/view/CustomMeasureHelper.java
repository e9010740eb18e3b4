/*
 * Computes the width and height a video surface should be measured at. It works from the video's
 * pixel size, sample aspect ratio (SAR) and rotation, together with the parent's measure specs and
 * the global show type. Callers feed it through the setters, or through prepareMeasure, which
 * pulls current values from the player's params listener and then runs doMeasure. The result is
 * read back with getMeasuredWidth and getMeasuredHeight. All inputs and outputs are kept in
 * fields, so the getters return whatever the last pass left, and a pass with no known video size
 * yields 1 by 1.
 */
package com.telbelia.video.view;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import java.lang.ref.WeakReference;

/*
 *描述：自定义处理视频宽高
 */
public final class CustomMeasureHelper {

    /**
     * Held weakly so the helper does not keep the view alive; getView returns null once the view
     * has been collected.
     */
    private final WeakReference<View> mWeakView;

    private int mVideoWidth;

    private int mVideoHeight;

    /**
     * Sample aspect ratio parts; while either is 0 the video width is used without correction.
     */
    private int mVideoSarNum;
    private int mVideoSarDen;
    /**
     * Only 90 and 270 have an effect: they swap the incoming specs and invert the preset ratios.
     */
    private int mVideoRotationDegree;
    //视频显示类型
    private int mCurrentAspectRatio = 0;
    /**
     * Output of the last doMeasure pass; 0 until one has run.
     */
    private int mMeasuredWidth;
    private int mMeasuredHeight;

    /**
     * May be null, in which case prepareMeasure does nothing.
     */
    private final MeasureHelper.MeasureFormVideoParamsListener mParamsListener;

    public CustomMeasureHelper(View view, MeasureHelper.MeasureFormVideoParamsListener listener) {
        mParamsListener = listener;
        mWeakView = new WeakReference<>(view);

    }

    public View getView() {
        return mWeakView.get();
    }

    /**
     * 视频原始大小
     *
     * @param videoWidth  width
     * @param videoHeight height
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
    }

    /**
     * 视频采样比例
     * 1.0/1.0，3.0/4.0，1.0/2.0等
     *
     * @param num 分子
     * @param den 分母
     */
    public void setVideoSampleAspectRatio(int num, int den) {
        mVideoSarNum = num;
        mVideoSarDen = den;
    }

    /**
     * 视频旋转角度
     *
     * @param degree
     */
    public void setVideoRotation(int degree) {
        mVideoRotationDegree = degree;
    }

    /**
     * 根据显示类型和测量规格计算视频显示宽高
     *
     * @param widthMeasureSpec  width
     * @param heightMeasureSpec height
     */
    public void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //读取当前显示类型
        mCurrentAspectRatio = GSYVideoType.getShowType();
        // Without a known video size the view gets a 1x1 placeholder, and rotation and SAR are not
        // looked at.
        if (mVideoHeight == 0 || mVideoWidth == 0) {
            mMeasuredWidth = 1;
            mMeasuredHeight = 1;
            return;
        }

        int width = widthMeasureSpec;
        int height = heightMeasureSpec;
        // For a quarter-turn video the parent's width spec bounds the video's height and vice
        // versa, so the specs are swapped before any size is derived.
        if (mVideoRotationDegree == 90 || mVideoRotationDegree == 270) {
            width = heightMeasureSpec;
            height = widthMeasureSpec;
        }
        // 最终显示视频的宽
        int videoWidth = mVideoWidth;
        //按采样比例修正宽度
        if (mVideoSarNum != 0 && mVideoSarDen != 0) {
            // Example: width 720 with SAR 4/3 gives (int)(1.333 × 720) = 960.
            videoWidth = (int) (((double) mVideoSarNum) / mVideoSarDen * mVideoWidth);
        }
        // -4：拉伸全屏，直接使用测量规格
        if (mCurrentAspectRatio == -4) {
            // Stretch mode keeps the specs, swapped or not, and ignores the video's ratio.
            mMeasuredWidth = width;
            mMeasuredHeight = height;
            return;
        }
        if (videoWidth <= 0 || mVideoHeight <= 0) {
            // getDefaultSize yields the spec size for AT_MOST and EXACTLY and falls back to the
            // video value only for UNSPECIFIED.
            mMeasuredWidth = View.getDefaultSize(videoWidth, width);
            mMeasuredHeight = View.getDefaultSize(mVideoHeight, height);
            return;
        }
        int wMode = View.MeasureSpec.getMode(width);
        int widthSpecSize = View.MeasureSpec.getSize(width);
        int hMode = View.MeasureSpec.getMode(height);
        int heightSpecSize = View.MeasureSpec.getSize(height);
        if (wMode == View.MeasureSpec.AT_MOST && hMode == View.MeasureSpec.AT_MOST) {
            LogUtils.dTag("should_log", "widthSpecSize= " + widthSpecSize + " , heightSpecSize=" + heightSpecSize);
            // 控件宽高比
            float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
            float displayAspectRatio;
            // First switch picks the target width/height ratio for the show type; preset ratios
            // are inverted for quarter-turn video because the specs were swapped above.
            switch (mCurrentAspectRatio) {
                case PlayerState.SCREEN_TYPE_CUSTOM://不参考采样比例
                    displayAspectRatio = (float) videoWidth / (float) mVideoHeight;
                    break;
                case -5://自定义比例
                    displayAspectRatio = GSYVideoType.getScreenScaleRatio();
                    if (mVideoRotationDegree == 90 || mVideoRotationDegree == 270) {
                        displayAspectRatio = 1.0f / displayAspectRatio;
                    }
                    break;
                case 1://16:9
                    if (mVideoRotationDegree == 90 || mVideoRotationDegree == 270) {
                        displayAspectRatio = 9.0f / 16.0f;
                    } else {
                        displayAspectRatio = 16.0f / 9.0f;
                    }
                    break;
                case 2://4:3
                    if (mVideoRotationDegree == 90 || mVideoRotationDegree == 270) {
                        displayAspectRatio = 3.0f / 4.0f;
                    } else {
                        displayAspectRatio = 4.0f / 3.0f;
                    }
                    break;
                case 6://18:9
                    if (mVideoRotationDegree == 90 || mVideoRotationDegree == 270) {
                        displayAspectRatio = 9.0f / 18.0f;
                    } else {
                        displayAspectRatio = 18.0f / 9.0f;
                    }
                    break;
                default://原始比例
                    // Raw width over height, then scaled by SAR; this matches videoWidth /
                    // mVideoHeight except for the integer truncation applied to videoWidth.
                    displayAspectRatio = (float) mVideoWidth / (float) mVideoHeight;
                    if (mVideoSarNum != 0 && mVideoSarDen != 0) {
                        displayAspectRatio = displayAspectRatio * mVideoSarNum / mVideoSarDen;
                    }
                    break;
            }
            LogUtils.dTag("should_log", "displayAspectRatio= " + displayAspectRatio + " , specAspectRatio=" + specAspectRatio);
            //true 说明视频比控件更宽
            boolean shouldBeWider = displayAspectRatio > specAspectRatio;
            LogUtils.dTag("should_log", "should=" + shouldBeWider);
            // Second switch turns the ratio into a size: the fit types keep one spec edge and
            // derive the other, type 4 does the reverse so the video overflows the area, and the
            // default also caps at the video's own pixel size.
            switch (mCurrentAspectRatio) {
                case PlayerState.SCREEN_TYPE_SCHEDULE:
                    // Example: area 1000x500 (ratio 2.0) with a 16:9 video is not wider, so width
                    // becomes 1200 and height 1200 / 1.778 = 675.
                    if (!shouldBeWider) {
                        // 宽度放大后算出高度
                        widthSpecSize = (int) (widthSpecSize * 1.2);
                        heightSpecSize = (int) (widthSpecSize / displayAspectRatio);
                    } else {
                        // 高度放大后算出宽度
                        heightSpecSize = (int) (heightSpecSize * 1.2);
                        widthSpecSize = (int) (heightSpecSize * displayAspectRatio);
                    }
                    break;
                case PlayerState.SCREEN_TYPE_CUSTOM:
                    // Square video: the square's side is the larger spec edge, the height in a
                    // portrait area and the width otherwise.
                    if (displayAspectRatio == 1.0f) {
                        if (specAspectRatio < 1.0f) {
                            widthSpecSize = heightSpecSize;
                            heightSpecSize = (int) (heightSpecSize * displayAspectRatio);
                        } else {
                            heightSpecSize = widthSpecSize;
                            widthSpecSize = (int) (widthSpecSize * displayAspectRatio);
                        }
                    } else {
                        // Other ratios: a portrait area gets width at 90% of the area height with
                        // height derived from it, and a landscape area gets height at 110% with
                        // width derived.
                        if (specAspectRatio < 1.0f) {
                            widthSpecSize = (int) (heightSpecSize * 0.9f);
                            heightSpecSize = (int) (widthSpecSize / displayAspectRatio);
                        } else {
                            heightSpecSize = (int) (heightSpecSize * 1.1f);
                            widthSpecSize = (int) (heightSpecSize * displayAspectRatio);
                        }
                    }
                    break;
                case -5:
                case 0:
                case 1:
                case 2:
                case 6:
                    // Example: a 1920x1080 video in a 1080x1920 area has ratio 1.778, above
                    // 0.5625, so width stays 1080 and height becomes 1080 / 1.778 = 607.
                    if (!shouldBeWider) {
                        // 根据高度算出宽度
                        widthSpecSize = (int) (heightSpecSize * displayAspectRatio);
                    } else {
                        // 根据宽度算出高度
                        heightSpecSize = (int) (widthSpecSize / displayAspectRatio);
                    }
                    break;
                case 4://全屏裁剪
                    // Crop fill: the edge a fit would have shrunk is grown instead, so one
                    // dimension exceeds the area.
                    if (shouldBeWider) {
                        widthSpecSize = (int) (heightSpecSize * displayAspectRatio);
                    } else {
                        heightSpecSize = (int) (widthSpecSize / displayAspectRatio);
                    }
                    break;
                default:
                    if (shouldBeWider) {
                        // Capping at the video's own pixel size keeps small videos from being
                        // scaled up.
                        widthSpecSize = Math.min(videoWidth, widthSpecSize);
                        heightSpecSize = (int) (widthSpecSize / displayAspectRatio);
                    } else {
                        heightSpecSize = Math.min(mVideoHeight, heightSpecSize);
                        widthSpecSize = (int) (heightSpecSize * displayAspectRatio);
                    }
                    break;
            }
        } else if (wMode == View.MeasureSpec.EXACTLY && hMode == View.MeasureSpec.EXACTLY) {
            // 宽高都是精确值时，按视频比例缩小其中一边
            int heightSpecByVideoWidth = videoWidth * heightSpecSize;
            // The cross-multiplied compare avoids float division. Example: a 1920x1080 video in a
            // 1080x1080 area gives 2,073,600 > 1,166,400, so height becomes 1080 × 1080 / 1920 =
            // 607; equal ratios leave both edges untouched.
            if (heightSpecByVideoWidth < widthSpecSize * mVideoHeight) {
                widthSpecSize = heightSpecByVideoWidth / mVideoHeight;
            } else if (heightSpecByVideoWidth > widthSpecSize * mVideoHeight) {
                heightSpecSize = mVideoHeight * widthSpecSize / videoWidth;
            }
        } else if (wMode == View.MeasureSpec.EXACTLY) {
            // 只有宽度是精确值，按宽高比计算高度
            int measuredHeight = mVideoHeight * widthSpecSize / videoWidth;
            //高度为最大值时，计算高度不能超过控件高度
            if (hMode != View.MeasureSpec.AT_MOST || measuredHeight <= heightSpecSize) {
                heightSpecSize = measuredHeight;
            }
        } else if (hMode == View.MeasureSpec.EXACTLY) {
            // 只有高度是精确值，按宽高比计算宽度
            int measuredWidth = videoWidth * heightSpecSize / mVideoHeight;
            //宽度为最大值时，计算宽度不能超过控件宽度
            if (wMode != View.MeasureSpec.AT_MOST || measuredWidth <= widthSpecSize) {
                widthSpecSize = measuredWidth;
            }
        } else {
            // 以视频原本的大小参与测算
            int measuredWidth;
            // Reached when neither edge is EXACTLY and they are not both AT_MOST. Example: a
            // 1280x720 video with height AT_MOST 500 and width UNSPECIFIED 800 has 720 > 500, so
            // width becomes 500 × 1280 / 720 = 888, and since the width is not AT_MOST the result
            // is 888x500.
            if (hMode == View.MeasureSpec.AT_MOST && mVideoHeight > heightSpecSize) {
                measuredWidth = heightSpecSize * videoWidth / mVideoHeight;
            } else {
                measuredWidth = videoWidth;
                heightSpecSize = mVideoHeight;
            }
            if (wMode == View.MeasureSpec.AT_MOST && measuredWidth > widthSpecSize) {
                heightSpecSize = mVideoHeight * widthSpecSize / videoWidth;
            } else {
                widthSpecSize = measuredWidth;
            }
        }
        //最后得出的视频画面的宽高
        mMeasuredWidth = widthSpecSize;
        mMeasuredHeight = heightSpecSize;
    }

    /**
     * 读取视频参数并测量
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     * @param currentVideoRotation
     */
    public void prepareMeasure(int widthMeasureSpec, int heightMeasureSpec, int currentVideoRotation) {
        // Without a listener the whole step is skipped and earlier measured values stay.
        if (mParamsListener != null) {
            // Any exception from the listener or from measuring is printed and swallowed, leaving
            // the previous measured size in place.
            try {
                int currentVideoWidth = mParamsListener.getCurrentVideoWidth();
                int currentVideoHeight = mParamsListener.getCurrentVideoHeight();
                int videoSarNum = mParamsListener.getVideoSarNum();
                int videoSarDen = mParamsListener.getVideoSarDen();
                //视频宽高有一个为0，则不设置
                if (currentVideoWidth > 0 && currentVideoHeight > 0) {
                    setVideoSampleAspectRatio(videoSarNum, videoSarDen);
                    //保存播放器的视频宽高度
                    setVideoSize(currentVideoWidth, currentVideoHeight);
                }
                //旋转角度
                setVideoRotation(currentVideoRotation);
                //计算测量结果
                doMeasure(widthMeasureSpec, heightMeasureSpec);

                LogUtils.dTag("should_log", "mMeasuredWidth=" + mMeasuredWidth + " , mMeasuredHeight=" + mMeasuredHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public int getMeasuredWidth() {
        return mMeasuredWidth;
    }

    public int getMeasuredHeight() {
        return mMeasuredHeight;
    }

    /**
     * Lasts only until the next doMeasure, which overwrites the field from
     * GSYVideoType.getShowType() before using it.
     */
    public void setAspectRatio(int currentAspectRatio) {
        mCurrentAspectRatio = currentAspectRatio;
    }


}
