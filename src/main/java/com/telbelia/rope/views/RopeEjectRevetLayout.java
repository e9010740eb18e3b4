/*
 * Shows a user's avatar ring, a total level label and a panel with two skill levels, and toggles
 * that panel with a fade when the ring is tapped. Each open builds a new animator and starts it.
 * Each close reverses the current animator and adds an end listener that hides the panel, reveals
 * the total level and then removes all listeners. The listener is told true when the panel opens
 * and false when a close finishes; animateClose and animateCloseNoCallback let callers close the
 * panel from code.
 */
package com.telbelia.rope.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.cj.base.mananger.MyApplication;
import com.cj.base.log.LogUtils;
import com.cj.common.views.CircleImageView;
import com.telbelia.rope.R;
import com.telbelia.rope.challenge.bean.MatchUserBean;
import com.telbelia.rope.views.drawable.ProgressDrawable;

/**
 * 小人和倍率的动画展示，点击展开和收起倍率效果
 */
public class RopeEjectRevetLayout extends LinearLayout {
    private CircleImageView headImageView;
    private ArcView arcView1;
    private ArcView arcView2;
    private final ArcView arcViewWhite;
    private RopeView ropeView;
    private TextView mtvLevel;
    private int width;
    /**
     * Null until the first open; recreated on each open and reversed by every close path.
     */
    private ObjectAnimator objectAnimator;
    private TextView noUninterruptedLevelTv;
    private TextView enduranceLevelTv;
    private TextView noUninterruptedTv;
    private TextView enduranceTv;
    private ConstraintLayout ejectLayout;
    private View noUninterruptedLevelLine;
    private View enduranceLevelLine;
    private OpenAndCloseListener openAndCloseListener;

    public RopeEjectRevetLayout(Context context) {
        this(context, null);
    }

    public RopeEjectRevetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RopeEjectRevetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated unattached, bound to the fields, and added as a child at the end of the
        // constructor.
        final View view = LayoutInflater.from(context).inflate(R.layout.rope_math_eject_revert_layout, this, false);
        headImageView = view.findViewById(R.id.rope_circle_view);
        arcView1 = view.findViewById(R.id.arcview1);
        arcView2 = view.findViewById(R.id.arcview2);
        arcViewWhite = view.findViewById(R.id.arcview_white);
        ropeView = view.findViewById(R.id.ropeView);
        mtvLevel = view.findViewById(R.id.ejectLevelTv);
        noUninterruptedLevelTv = view.findViewById(R.id.jianduanTv);
        enduranceLevelTv = view.findViewById(R.id.naliTv);
        noUninterruptedTv = view.findViewById(R.id.noUninterruptedTv);
        enduranceTv = view.findViewById(R.id.nali_jump);
        ejectLayout = view.findViewById(R.id.eject_layout);
        noUninterruptedLevelLine = view.findViewById(R.id.noUninterruptedLevelLine);
        enduranceLevelLine = view.findViewById(R.id.enduranceLevelLine);
        arcViewWhite.setRadio(1F);

        // Posted so it runs after construction; measure(0, 0) passes UNSPECIFIED specs to get the
        // panel's natural size, and the pivot is set to its right edge.
        ejectLayout.post(() -> {
            ejectLayout.measure(0, 0);
            LogUtils.showCoutomMessage("动画", "ejectLayout.getWidth()=" + ejectLayout.getMeasuredWidth());
            ejectLayout.setPivotX(ejectLayout.getMeasuredWidth());
        });

        ropeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while the animator runs, so a tap cannot start a second
                // animation on top of a running one.
                if (objectAnimator != null && objectAnimator.isRunning())
                    return;

                // Visibility decides the direction: any state other than VISIBLE opens the panel,
                // and VISIBLE closes it.
                if (ejectLayout.getVisibility() != View.VISIBLE) {
                    ejectLayout.setVisibility(View.VISIBLE);

                    PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
                    PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", 0, 1);

                    // Fades in over 300 ms; translationX moves only from 0 to 1 pixel.
                    objectAnimator = ObjectAnimator.ofPropertyValuesHolder(ejectLayout, alpha, translationX).setDuration(300);
                    objectAnimator.start();
                    // The total level label is hidden while the panel is open and shown again when
                    // a close ends.
                    mtvLevel.setVisibility(View.GONE);
                    if (openAndCloseListener != null)
                        openAndCloseListener.openAndClose(true);
                }
                else
                {
                    // Closing uses the animator made by an earlier open; reverse plays it from
                    // opaque back to transparent.
                    objectAnimator.reverse();
                    objectAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            super.onAnimationEnd(animation);
                            ejectLayout.setVisibility(View.GONE);
                            mtvLevel.setVisibility(VISIBLE);
                            if (openAndCloseListener != null)
                                openAndCloseListener.openAndClose(false);
                            // Removes every listener at the end so the next close starts with only
                            // the listener it adds.
                            objectAnimator.removeAllListeners();
                        }
                    });
                }
            }
        });
        addView(view);

    }


    public void setData(MatchUserBean matchUserBean) {
        // Null is ignored. No user id is kept, because the tap only toggles the panel.
        if (matchUserBean != null) {
            Glide.with(getContext()).load(matchUserBean.getImg()).error(R.drawable.headimg).placeholder(R.drawable.headimg).into(headImageView);
            // Levels become a 0..1 ratio by dividing by 6.0, so level 4 gives about 0.67; arcView2
            // is the uninterrupted level and arcView1 the endurance level.
            arcView2.setRadio((float) (matchUserBean.getUninterruptedLevel() / 6.0));
            arcView1.setRadio((float) (matchUserBean.getEnduranceLevel() / 6.0));
            // The total is the sum of both levels, so levels 4 and 1 show "Lv.5".
            mtvLevel.setText("Lv." + (matchUserBean.getUninterruptedLevel() + matchUserBean.getEnduranceLevel()));

            noUninterruptedTv.setText(MyApplication.converText("不间断"));
            enduranceTv.setText(MyApplication.converText("耐力跳"));
            noUninterruptedLevelTv.setText("Lv." + matchUserBean.getUninterruptedLevel());
            enduranceLevelTv.setText("Lv." + matchUserBean.getEnduranceLevel());
            // The bars reuse the level/6 ratio, blue for uninterrupted and the theme red for
            // endurance.
            noUninterruptedLevelLine.setBackground(new ProgressDrawable((float) (matchUserBean.getUninterruptedLevel() / 6.0), Color.parseColor("#334BC0")));
            enduranceLevelLine.setBackground(new ProgressDrawable((float) (matchUserBean.getEnduranceLevel() / 6.0), ContextCompat.getColor(getContext(), R.color.app_theme_red)));

        }
    }


    public void setOpenAndCloseListener(OpenAndCloseListener openAndCloseListener) {
        this.openAndCloseListener = openAndCloseListener;
    }


    /**
     * 收起动画
     */
    public void animateClose() {
        // Only acts after at least one open has created the animator. The listener added here
        // replaces any earlier one and is removed on end.
        if (objectAnimator != null)
        {
            objectAnimator.removeAllListeners();
            objectAnimator.reverse();
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    ejectLayout.setVisibility(View.GONE);
                    mtvLevel.setVisibility(VISIBLE);
                    // Reports false once the panel has been hidden.
                    if (openAndCloseListener != null)
                        openAndCloseListener.openAndClose(false);
                    objectAnimator.removeAllListeners();
                }
            });
        }
    }

    public void animateCloseNoCallback() {
        // Before any open has created the animator, this call does nothing.
        if (objectAnimator != null)
        {
            // Plays the same reverse fade as animateClose but does not notify the listener.
            objectAnimator.reverse();
            // Earlier listeners are not cleared before this one is added; all of them are removed
            // when the animation ends.
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    ejectLayout.setVisibility(View.GONE);
                    mtvLevel.setVisibility(VISIBLE);
                    objectAnimator.removeAllListeners();
                }
            });
        }
    }
}
