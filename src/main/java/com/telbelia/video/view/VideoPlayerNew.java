/*
 * Wraps a GSY standard video player in a view that registers itself as its own all-events callback
 * and state listener, then passes a few of those events (start after prepare, completion,
 * auto-completion, play error) to listeners set from outside. Playback goes through a manager
 * looked up from VideoManager by a key built from TAG, position and play tag, so each view can
 * hold its own player instance. Whenever the base class asks isVerticalVideo, the landscape state
 * of an OrientationUtils is read. A change flips the screen field, toggles the system bars,
 * resizes the side margins of the surface container and notifies the screen listener. Several base
 * UI hooks are overridden as empty, so the base code for them does not run.
 */
package com.telbelia.video.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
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

public class VideoPlayerNew extends StandardGSYVideoPlayer implements GSYStateUiListener, VideoAllCallBack {

    private static final String TAG = "VideoPlayer";

    /**
     * Each listener is optional, and every call site checks it for null, so an unset listener just
     * drops its event.
     */
    private VideoStartListener mVideoStartListener;
    private OnFinishListener mOnFinishListener;
    private OnErrorListener mOnErrorListener;
    private OnScreenChangeListener mOnScreenChangeListener;

    private final Handler handler = new android.os.Handler();
    /**
     * When true, onAutoCompletion returns before the base completion handling runs.
     */
    private boolean mNotReleaseWhenComplete = false;
    private View.OnClickListener mOnClickListener;
    private RelativeLayout mBackground;

    public VideoPlayerNew(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayerNew(Context context) {
        super(context);
    }

    public VideoPlayerNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoStartListener(VideoStartListener mVideoStartListener) {
        this.mVideoStartListener = mVideoStartListener;
    }

    public void setOnFinishListener(OnFinishListener mOnFinishListener) {
        this.mOnFinishListener = mOnFinishListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.mOnErrorListener = onErrorListener;
    }

    public void setOnScreenChangeListener(OnScreenChangeListener onScreenChangeListener) {
        this.mOnScreenChangeListener = onScreenChangeListener;
    }

    /**
     * Runs from the base constructors in place of the base init. The layout must contain
     * surface_container, base_layout and thumb, since those views are bound by id right after
     * inflating.
     */
    @Override
    protected void init(Context context) {
        if (getActivityContext() != null) {
            this.mContext = getActivityContext();
        } else {
            this.mContext = context;
        }

        initInflate(mContext);

        mTextureViewContainer = (ViewGroup) findViewById(R.id.surface_container);
        mBackground = findViewById(R.id.base_layout);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        // Registering this view as its own callback is what routes onAutoComplete, onComplete and
        // onPlayError to the outer listeners.
        setVideoAllCallBack(this);
        setGSYStateUiListener(this);
        mAudioManager = (AudioManager) mContext.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        // With an empty focus listener, audio focus changes get no reaction from this view.
        onAudioFocusChangeListener = focusChange -> {
        };
    }

    public void setOrientationUtils(OrientationUtils orientationUtils) {
        this.mOrientationUtils = orientationUtils;
    }

    /**
     * Created lazily on the first call by casting getContext() to Activity, so the view must live
     * in an Activity. isVerticalVideo and setEnable see an instance only after this or
     * setOrientationUtils has run.
     */
    public OrientationUtils getOrientationUtils() {
        if (mOrientationUtils == null) {
            mOrientationUtils = new OrientationUtils((Activity) getContext(), this);
        }
        return mOrientationUtils;
    }

    /**
     * The flag goes to the current instance, which stays in place, so getOrientationUtils and
     * isVerticalVideo go on using it.
     */
    public void setEnable(boolean b) {
        if (mOrientationUtils != null) {
            mOrientationUtils.setEnable(b);
        }
    }

    public void setBgColor(int color) {
        if (mBackground != null) {
            mBackground.setBackgroundColor(color);
        }
    }

    @Override
    public void startAfterPrepared() {
        // The start listener fires before the base start logic runs.
        if (mVideoStartListener != null) {
            mVideoStartListener.start();
        }
        super.startAfterPrepared();
    }

    public void setNotReleaseWhenComplete(boolean val) {
        mNotReleaseWhenComplete = val;
    }

    @Override
    public void onAutoCompletion() {
        if (mNotReleaseWhenComplete) {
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
    public void onStateChanged(int state) {
        LogUtils.dTag("stateChange", "state=" + state);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {

    }

    @Override
    protected void updateStartImage() {


    }

    /**
     * Exposes the protected base startButtonLogic to outside callers.
     */
    public void clickStart() {
        startButtonLogic();
    }

    @Override
    protected void hideAllWidget() {

    }

    @Override
    public void onClick(View v) {
        LogUtils.dTag("train_log", "onClick");
        super.onClick(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtils.dTag("train_log", "onTouch");
        return true;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    /***
     * Seeks the player instance bound to this view's key.
     *
     * @param seekTime seek position
     */
    public void seekToKey(long seekTime) {
        VideoManager.seekToKey(getKey(), seekTime);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        VideoManager.getVideoManager(getKey()).initContext(getContext().getApplicationContext());
        return VideoManager.getVideoManager(getKey());
    }

    public String getKey() {
        // Missing values are only logged, so a key is still built. For example, position 3 and
        // play tag "a" give "VideoPlayer3a".
        if (mPlayPosition == -22) {
            Debuger.printfError(getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        }
        return TAG + mPlayPosition + mPlayTag;
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        LogUtils.dTag("com_log", "onAutoComplete");
        if (mOnFinishListener != null) {
            mOnFinishListener.onAutoFinish();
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

    public final static int SCREEN_VERTICAL = 0;
    public final static int SCREEN_HORIZONTAL = 1;
    /**
     * Starts vertical, so the first landscape reading triggers changeUiToScreen but a first
     * portrait reading does not.
     */
    private int screen = SCREEN_VERTICAL;

    @Override
    protected boolean isVerticalVideo() {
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
        // Notifies the listener first, then shows both system bars when vertical and hides them
        // otherwise. It casts getContext() to Activity, as getOrientationUtils does.
        if (mOnScreenChangeListener != null) {
            mOnScreenChangeListener.onScreenChange(screen);
        }
        if (screen == SCREEN_VERTICAL) {
            BarUtils.setStatusBarVisibility((Activity) getContext(), true);
            BarUtils.setNavBarVisibility((Activity) getContext(), true);
        } else {
            BarUtils.setStatusBarVisibility((Activity) getContext(), false);
            BarUtils.setNavBarVisibility((Activity) getContext(), false);
        }
        changeToUiSize();
    }

    public void changeToUiSize() {
        // The cast requires the container's layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) mTextureViewContainer.getLayoutParams();
        int margin = 0;
        if (screen != SCREEN_VERTICAL) {
            margin = AutoSizeUtils.dp2px(getContext(), 80);
        }
        // Left and right margins are 0 when vertical and 80 dp each when horizontal; top and
        // bottom are always reset to 0.
        layoutParams.setMargins(margin, 0, margin, 0);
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
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {
        LogUtils.dTag("com_log", "onComplete");
        if (mOnFinishListener != null) {
            mOnFinishListener.onFinish();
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
        // Only the url reaches the error listener; the extra objects are dropped.
        LogUtils.dTag(TAG, "error: " + url);
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(url);
        }
    }

    public interface VideoStartListener {
        void start();
    }

    /**
     * onFinish comes from onComplete, and onAutoFinish comes from onAutoComplete.
     */
    public interface OnFinishListener {

        void onFinish();

        void onAutoFinish();
    }

    public interface OnErrorListener {
        void onError(String url);
    }

    public interface OnScreenChangeListener {
        void onScreenChange(int screen);
    }

    public interface ViewClickListener {
        void click();
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
    }

}
