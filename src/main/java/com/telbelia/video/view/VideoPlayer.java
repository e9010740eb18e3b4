/*
 * A StandardGSYVideoPlayer that registers itself as its own callback and state listener and passes
 * selected events on to optional caller listeners (start, finish, error, click, screen change).
 * Player operations go through a VideoManager looked up by a key built from play position and play
 * tag. Each call to isVerticalVideo checks the OrientationUtils landscape state. When the state
 * differs from the cached screen value, the player notifies the listener, shows or hides the
 * system bars and resizes the video margins. Several base UI hooks are left empty, so the base
 * control widgets are not driven from here.
 */
package com.telbelia.video.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.telbelia.video.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoPlayer extends StandardGSYVideoPlayer implements GSYStateUiListener, VideoAllCallBack {

    private RelativeLayout mBackground;
    private static final String TAG = "VideoPlayer";

    public static final int SCREEN_VERTICAL = 0;
    public static final int SCREEN_HORIZONTAL = 1;

    /**
     * Cached orientation. It starts vertical and only isVerticalVideo changes it.
     */
    private int screen = SCREEN_VERTICAL;
    private boolean mNotReleaseWhenComplete = false;

    public void setViewClickListener(ViewClickListener mViewClickListener) {
        this.mViewClickListener = mViewClickListener;
    }

    private ViewClickListener mViewClickListener;

    public VideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayer(Context context) {
        super(context);
    }

    private VideoStartListener mVideoStartListener;

    public void setVideoStartListener(VideoStartListener mVideoStartListener) {
        this.mVideoStartListener = mVideoStartListener;
    }

    private OnFinishListener mOnFinishListener;

    public void setOnFinishListener(OnFinishListener mOnFinishListener) {
        this.mOnFinishListener = mOnFinishListener;
    }

    private OnErrorListener mOnErrorListener;

    public void setOnErrorListener(OnErrorListener mOnErrorListener) {
        this.mOnErrorListener = mOnErrorListener;
    }

    private OnScreenChangeListener mOnScreenChangeListener;

    public void setOnScreenChangeListener(OnScreenChangeListener mOnScreenChangeListener) {
        this.mOnScreenChangeListener = mOnScreenChangeListener;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mBackground = findViewById(R.id.base_layout);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        // The OnFinishListener and OnErrorListener calls below come through this
        // self-registration.
        this.setVideoAllCallBack(this);
        setGSYStateUiListener(this);
        // 忽略音频焦点变化
        onAudioFocusChangeListener = focusChange -> {
        };
    }

    @Override
    protected void addTextureView() {
        // Swaps in CustomRenderView, passing the same base fields the default render view would
        // take.
        mTextureView = new CustomRenderView();
        mTextureView.addView(getContext(), mTextureViewContainer, mRotate,
                this, this, mEffectFilter,
                mMatrixGL, mRenderer, mMode);
    }

    public void setOrientationUtils(OrientationUtils orientationUtils) {
        this.mOrientationUtils = orientationUtils;
    }

    public OrientationUtils getOrientationUtils() {
        if (mOrientationUtils == null) {
            // Created lazily on first request. The context must be an Activity, or the cast throws
            // ClassCastException.
            mOrientationUtils = new OrientationUtils((Activity) getContext(), this);
        }
        return mOrientationUtils;
    }

    public void setEnable(boolean enable) {
        // Applies the flag to the helper, which stays in place, so getOrientationUtils and
        // isVerticalVideo go on using the same instance.
        if (mOrientationUtils != null) {
            mOrientationUtils.setEnable(enable);
        }
    }


    /***
     * 水平镜像显示
     */
    public void resolveTransformRight() {
        if (mTextureView != null) {
            Matrix transform = new Matrix();
            // A scale of (-1, 1) about the horizontal centre mirrors the picture left to right.
            // resolveTransform restores a plain scale, replacing whatever matrix was set before.
            transform.setScale(-1, 1, (float) mTextureView.getWidth() / 2, 0);
            mTextureView.setTransform(transform);
            mTextureView.invalidate();
        }
    }

    /***
     * 恢复
     */
    public void resolveTransform() {
        if (mTextureView != null) {
            Matrix transform = new Matrix();
            transform.setScale(1, 1, (float) mTextureView.getWidth() / 2, 0);
            mTextureView.setTransform(transform);
            mTextureView.invalidate();
        }
    }

    /***
     * 设置视频四周的背景色
     * @param colorId 背景色
     */
    public void setBgColor(int colorId) {
        if (mBackground != null) {
            mBackground.setBackgroundColor(colorId);
        }
    }

    @Override
    public void startAfterPrepared() {
        if (mVideoStartListener != null) {
            // Runs before super, so the listener hears of the start before the base player begins
            // playback.
            mVideoStartListener.start();
        }
        super.startAfterPrepared();
    }

    public void setNotReleaseWhenComplete(boolean notRelease) {
        mNotReleaseWhenComplete = notRelease;
    }

    @Override
    public void onAutoCompletion() {
        if (mNotReleaseWhenComplete) {
            // With the flag set, the base class's completion handling is skipped entirely.
            return;
        }
        super.onAutoCompletion();
    }

    @Override
    protected int getFullId() {
        return super.getFullId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.rope_course_video2;
    }

    @Override
    public void onClick(View v) {
        LogUtils.dTag("video_click","onClick");
        // super is not called, so clicks reach only the listener and the base click handling never
        // runs.
        if (mViewClickListener != null) {
            mViewClickListener.click();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtils.dTag("video_click","onTouch");
        // The base touch handling is skipped, and returning false leaves the event unconsumed.
        return false;
    }

    @Override
    public void onStateChanged(int state) {
        LogUtils.dTag("stateChange","state=" + state);
    }

    /**
     * Left empty so that the base class shows no buffering UI while playing.
     */
    @Override
    protected void changeUiToPlayingBufferingShow() {

    }

    public void clickStart() {
        // Public entry to the base start-button logic, for callers that use their own start
        // control.
        startButtonLogic();
    }

    @Override
    protected void hideAllWidget() {

    }

    @Override
    protected void updateStartImage() {

    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    public void seekToKey(long time) {
        // Seeks the manager registered under this player's key.
        VideoManager.seekToKey(getKey(), time);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // initContext runs on every lookup with the application context. The second lookup returns
        // the same manager because the key is already registered.
        VideoManager.getVideoManager(getKey()).initContext(getContext().getApplicationContext());
        return VideoManager.getVideoManager(getKey());
    }

    public String getKey() {
        // The error message treats -22 as "position never set". Missing values are only logged;
        // the key is still built, for example position 3 and tag "list" give "VideoPlayer3list".
        if (mPlayPosition == -22) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* " + "PlayPosition never set. ********");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* " + "PlayTag never set. ********");
        }
        return "VideoPlayer" + mPlayPosition + mPlayTag;
    }

    @Override
    protected boolean isVerticalVideo() {
        // Fires changeUiToScreen only when the orientation changes, so repeated calls do not
        // reapply the bars and margins. The return value still comes from super.
        if (mOrientationUtils != null) {
            if (mOrientationUtils.getIsLand() == 0) {
                if (screen != SCREEN_VERTICAL) {
                    screen = SCREEN_VERTICAL;
                    changeUiToScreen();
                }
            } else {
                if (screen != SCREEN_HORIZONTAL) {
                    screen = SCREEN_HORIZONTAL;
                    changeUiToScreen();
                }
            }
        }
        return super.isVerticalVideo();
    }

    private void changeUiToScreen() {
        if (mOnScreenChangeListener != null) {
            mOnScreenChangeListener.onScreenChange(screen);
        }
        if (screen == SCREEN_VERTICAL) {
            // The status and navigation bars are shown in vertical mode and hidden in horizontal
            // mode. Both calls need an Activity context.
            BarUtils.setStatusBarVisibility((Activity) getContext(), true);
            BarUtils.setNavBarVisibility((Activity) getContext(), true);
        } else {
            BarUtils.setStatusBarVisibility((Activity) getContext(), false);
            BarUtils.setNavBarVisibility((Activity) getContext(), false);
        }
        changeToUiSize();
    }

    /**
     * 改变视频显示区域
     */
    public void changeToUiSize() {
        // Horizontal mode insets the video 80dp on both sides; vertical mode uses no inset. The
        // container's layout params must be MarginLayoutParams for the cast to succeed.
        int dp = screen == SCREEN_VERTICAL ? 0 : AutoSizeUtils.dp2px(getContext(), 80);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTextureViewContainer.getLayoutParams();
        layoutParams.setMargins(dp, 0, dp, 0);
        mTextureViewContainer.requestLayout();
    }

    public int getScreen() {
        return screen;
    }


    @Override
    protected void clearFullscreenLayout() {
        super.clearFullscreenLayout();
    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        // Reports the auto-completion callback as onAutoFinish; onComplete below reports onFinish
        // instead.
        LogUtils.dTag("com_log", "onAutoComplete");
        if (mOnFinishListener != null) {
            mOnFinishListener.onAutoFinish();
        }
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        LogUtils.dTag(TAG, "error: " + url);
        // The listener receives the URL, not the error code.
        if (mOnErrorListener != null){
            mOnErrorListener.onError(url);
        }
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {
        LogUtils.dTag("com_log", "onComplete");
        if (mOnFinishListener != null) {
            mOnFinishListener.onFinish();
        }
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    /**
     * Called from startAfterPrepared, just before playback starts.
     */
    public interface VideoStartListener {
        void start();
    }

    public interface OnFinishListener {
        void onAutoFinish();

        void onFinish();
    }

    public interface OnErrorListener {
        void onError(String error);
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {

    }

    /**
     * Receives SCREEN_VERTICAL or SCREEN_HORIZONTAL when the cached orientation changes.
     */
    public interface OnScreenChangeListener {
        void onScreenChange(int screen);
    }

    public interface ViewClickListener {
        void click();
    }
}
