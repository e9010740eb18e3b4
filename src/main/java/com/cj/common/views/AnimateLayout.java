/*
 * Custom LinearLayout for a device connection screen: the constructor inflates animate_layout
 * through data binding, builds the rotation animators and text spans, then adds the inflated root.
 * setState switches between the connecting, success and failure views, starting or resuming two
 * animator sets while connecting and pausing them otherwise. setProgressNum shows a percentage
 * with large digits and a small percent sign. onDestroy, run when the view observes a lifecycle,
 * cancels and releases the animators.
 */
package com.cj.common.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.example.lib_common_ui.R;
import com.example.lib_common_ui.databinding.AnimateLayoutBinding;

public class AnimateLayout extends LinearLayout implements DefaultLifecycleObserver {
    /**
     * Runtime simple class name, used as the log tag in setState; a subclass would log under its
     * own name.
     */
    private final String TAG = AnimateLayout.this.getClass().getSimpleName();
    private ObjectAnimator animator, animator1, animator2, animator3, animator4, animatorBottom;
    private AnimateLayoutBinding binding;
    //文本设置
    private SpannableStringBuilder textSpan;
    private AbsoluteSizeSpan spanBig, spanSmall;
    private AnimatorSet animatorSet, animatorLayerSet;

    public AnimateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToParent false and added by addView below; binding must exist before
        // animtaion() runs, since every animator targets one of its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.animate_layout, AnimateLayout.this, false);
        animtaion();
        // Pixel sizes for the percentage text: 40dp for the digits and 16dp for the percent sign.
        spanBig = new AbsoluteSizeSpan(ConvertUtils.dp2px(40));
        spanSmall = new AbsoluteSizeSpan(ConvertUtils.dp2px(16));
        this.addView(binding.getRoot());
        textSpan = new SpannableStringBuilder();
    }


    /**
     * Builds six rotations from 0 to 360 degrees that repeat without end (repeat count -1) with a
     * linear interpolator, so each turn runs at constant speed with no slowdown at the loop point.
     * The four layer images use 1000, 1500, 2000 and 2500 ms, so they turn at different rates. The
     * sets are only assembled here; setState starts them.
     */
    private void animtaion() {
        animatorBottom = ObjectAnimator.ofFloat(binding.bottomProgressbar, "rotation", 0, 360);
        animatorBottom.setRepeatCount(-1);
        animatorBottom.setInterpolator(new LinearInterpolator());
        animatorBottom.setDuration(1500);

        animator = ObjectAnimator.ofFloat(binding.progressbar, "rotation", 0, 360);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1500);

        animator1 = ObjectAnimator.ofFloat(binding.imgLayer1, "rotation", 0, 360);
        animator1.setRepeatCount(-1);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.setDuration(1000);

        animator2 = ObjectAnimator.ofFloat(binding.imgLayer2, "rotation", 0, 360);
        animator2.setRepeatCount(-1);
        animator2.setDuration(1500);
        animator2.setInterpolator(new LinearInterpolator());


        animator3 = ObjectAnimator.ofFloat(binding.imgLayer3, "rotation", 0, 360);
        animator3.setRepeatCount(-1);
        animator3.setDuration(2000);
        animator3.setInterpolator(new LinearInterpolator());

        animator4 = ObjectAnimator.ofFloat(binding.imgLayer4, "rotation", 0, 360);
        animator4.setRepeatCount(-1);
        animator4.setDuration(2500);
        animator4.setInterpolator(new LinearInterpolator());

        animatorSet = new AnimatorSet();
        // animatorSet drives both progress bars together; animatorLayerSet drives the four layer
        // images together.
        animatorSet.play(animatorBottom).with(animator);
        animatorLayerSet = new AnimatorSet();
        animatorLayerSet.play(animator1).with(animator2).with(animator3).with(animator4);


    }


    /**
     * 设置连接状态的UI
     *
     * @param state 0：正在连接 1：连接成功 2：连接失败
     */
    public void setState(int state) {
        LogUtils.showCoutomMessage(TAG, "state=" + state);
        // Values other than 0, 1 and 2 are only logged and change nothing.
        switch (state) {
            case 0:
                binding.connectingLayout.setVisibility(View.VISIBLE);
                // isPaused is true only after state 1 or 2 paused the sets, so reconnecting
                // resumes from the current angles; on first use the sets are started instead.
                if (animatorSet.isPaused()) {
                    animatorSet.resume();
                    animatorLayerSet.resume();
                } else {
                    animatorSet.start();
                    animatorLayerSet.start();
                }
                // Clears any success or failure icon left over from an earlier state.
                Glide.with(AnimateLayout.this).clear(binding.correctImg);
                binding.correctTv.setVisibility(View.GONE);
                binding.processState.setVisibility(View.VISIBLE);
                binding.processState.setText(MyApplication.converText("正在连接") + "...");
                break;
            case 1:
                // Pausing rather than cancelling keeps the sets resumable when state 0 is set
                // again.
                animatorSet.pause();
                animatorLayerSet.pause();
                binding.processState.setVisibility(View.GONE);
                binding.connectingLayout.setVisibility(View.GONE);
                Glide.with(AnimateLayout.this).load(getResources().getDrawable(R.drawable.correct)).into(binding.correctImg);
                binding.correctTv.setVisibility(View.VISIBLE);
                binding.correctTv.setText(MyApplication.converText("连接成功"));
                break;
            case 2:
                animatorSet.pause();
                animatorLayerSet.pause();
                binding.processState.setVisibility(View.GONE);
                Glide.with(AnimateLayout.this).load(getResources().getDrawable(R.drawable.wrong)).into(binding.correctImg);
                binding.correctTv.setVisibility(View.VISIBLE);
                binding.correctTv.setText(MyApplication.converText("连接失败"));
                binding.connectingLayout.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * For num = 75 the text is "75%": spanBig covers indices 0 to 2 ("75") and spanSmall covers 2
     * to 3 ("%"). The shared builder is cleared first so earlier text does not accumulate.
     */
    public void setProgressNum(int num) {
        String state = num + "%";
        binding.tvWeightState.setVisibility(View.VISIBLE);
        textSpan.clear();
        textSpan.append(state);
        textSpan.setSpan(spanBig, 0, state.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textSpan.setSpan(spanSmall, state.length() - 1, state.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvWeightState.setText(textSpan);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Each animator and set is cancelled and nulled behind a null check, so a second call does
        // nothing; afterwards setState would reach null sets, so the view must not be driven once
        // destroyed.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animator1 != null) {
            animator1.cancel();
            animator1 = null;
        }
        if (animator2 != null) {
            animator2.cancel();
            animator2 = null;
        }
        if (animator3 != null) {
            animator3.cancel();
            animator3 = null;
        }
        if (animator4 != null) {
            animator4.cancel();
            animator4 = null;
        }
        if (animatorBottom != null) {
            animatorBottom.cancel();
            animatorBottom = null;
        }
        if (animatorLayerSet != null) {
            animatorLayerSet.cancel();
            animatorLayerSet = null;
        }
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }
}
