/*
 * Animated heart-rate display built from the child views heartImgRed, heartImgGray and
 * heartbeat_tv of its inflated layout. onFinishInflate finds them, starts one shared scale
 * animation on both images and reads the heart-rate limit once. Each setNum call updates the
 * number, then retunes the beat speed, fades the red image in above the limit or out at or below
 * it, and reports the crossing to a ThresholdChangeListener. The owner must call onDetach to drop
 * pending updates.
 */
package com.telbelia.rope.exam.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cj.common.ropeble.info.RopeHeartRadio;
import com.telbelia.rope.R;

public class HeartBeatView extends ConstraintLayout {
    private Context context;
    private int heartImgWidth;
    private int heartImgHeight;
    private ImageView imgRed;
    private ImageView imgGray;
    private TextView heartTv;
    /**
     * Main-looper handler, so setNum may be called from any thread; the number text is taken from
     * msg.arg1.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            heartTv.setText(String.valueOf(msg.arg1));
        }
    };
    private ScaleAnimation animation;

    /**
     * Heart-rate limit read from RopeHeartRadio once at inflation; later changes there are not
     * picked up.
     */
    private int threshold;
    private ThresholdChangeListener thresholdChangeListener;
    /**
     * Tracks the last reported side of the limit so onThresholdChange fires only on a crossing; it
     * is only updated while a listener is set.
     */
    private boolean isOver;

    public HeartBeatView(Context context) {
        this(context, null);
    }

    public HeartBeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public HeartBeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imgRed = findViewById(R.id.heartImgRed);

        imgGray = findViewById(R.id.heartImgGray);
        heartTv = findViewById(R.id.heartbeat_tv);
        imgGray.post(() -> {
            heartImgWidth = imgGray.getWidth();
            heartImgHeight = imgGray.getHeight();
        });

        animateHreatBeat();

        threshold = RopeHeartRadio.getHeartRadio();
    }

    public void setNum(int num) {
        // The text message is queued before the runnable below on the same looper, so the number
        // changes before the animation does.
        Message message = Message.obtain();
        message.arg1 = num;
        handler.sendMessage(message);

        //更新心率和动画
        handler.post(() -> {
            if (num > threshold) {
                // Percent is the overshoot relative to the limit. With a limit of 150 and num 180
                // it is 0.2, giving a 500 + 300 × 0.8 = 740 ms beat; from double the limit upward
                // the cap at 1 keeps the beat at 500 ms. Because the division is on doubles, a
                // zero limit yields infinity rather than an exception, and also gives 500 ms.
                double percent = (double) (num - threshold) / (double) threshold;

                //超出阈值越多，动画周期越短
                animation.setDuration((long) (500 + 300 * (1 - Math.min(percent, 1d)))); // 设置动画持续时间
                if (null != thresholdChangeListener) {
                    thresholdChangeListener.onThresholdValueChange(percent);
                    if (!isOver) {
                        thresholdChangeListener.onThresholdChange(true);
                        isOver = true;
                    }
                }

                //显示红色图片
                if (imgRed.getAlpha() == 0f) {
                    imgRed.animate().alpha(1f).setDuration(500);
                }
            } else {
                //隐藏红色图片
                if (imgRed.getAlpha() == 1f) {
                    imgRed.animate().alpha(0f).setDuration(500);
                }

                //低于阈值，1秒跳动一次
                animation.setDuration(1000);

                if (null != thresholdChangeListener) {
                    thresholdChangeListener.onThresholdValueChange(0);
                    if (isOver) {


                        thresholdChangeListener.onThresholdChange(false);
                        isOver = false;
                    }
                }
            }
        });
    }


    /**
     * One ScaleAnimation instance drives both images, so setDuration in setNum changes the beat of
     * both at once; it repeats indefinitely around each image's center.
     */
    private void animateHreatBeat() {
        // 创建缩放动画
        animation = new ScaleAnimation(
                0.9f, 1.2f, // X轴缩放因子（从90%缩放到120%）
                0.9f, 1.2f, // Y轴缩放因子（从90%缩放到120%）
                Animation.RELATIVE_TO_SELF, 0.5f, // 基准点 X 的百分比，相对于控件中心
                Animation.RELATIVE_TO_SELF, 0.5f); // 基准点 Y 的百分比，相对于控件中心
        animation.setRepeatCount(Animation.INFINITE); // 设置动画重复次数为无限
        animation.setDuration(1000); // 设置动画持续时间
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setFillAfter(false); // 设置动画结束后的状态是否保持
        // 将动画应用到视图
        imgRed.startAnimation(animation);
        imgGray.startAnimation(animation);
    }

    /**
     * Not a View lifecycle callback, so the owner must call it; it clears every pending text
     * update and posted runnable from setNum.
     */
    public void onDetach() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    public void setThresholdChangeListener(ThresholdChangeListener thresholdChangeListener) {
        this.thresholdChangeListener = thresholdChangeListener;
    }

    public interface ThresholdChangeListener {
        //是否超过阈值
        void onThresholdChange(boolean isOver);

        //超过阈值的百分比
        void onThresholdValueChange(double percent);
    }
}
