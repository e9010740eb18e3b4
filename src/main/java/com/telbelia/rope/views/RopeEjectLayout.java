/*
 * Shows a user's avatar ring and a panel with two skill levels and their progress bars, and opens
 * that user's profile when the ring is tapped. setData fills the arcs, labels and bars from a
 * MatchUserBean and records the user id and deleted flag that the click handler reads later. One
 * fade animator is built in the constructor and shared by both close methods. Each close reverses
 * it and installs a single end listener that hides the panel and reveals the total level label,
 * and only animateClose reports the close to the OpenAndCloseListener.
 */
package com.telbelia.rope.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.views.CircleImageView;
import com.telbelia.rope.R;
import com.telbelia.rope.challenge.bean.MatchUserBean;
import com.telbelia.rope.views.drawable.ProgressDrawable;

/**
 * 小人和倍率的动画展示
 */
public class RopeEjectLayout extends LinearLayout {
    private  CircleImageView headImageView;
    private  ArcView arcView1;
    private  ArcView arcView2;
    private final ArcView arcViewWhite;
    private  RopeView ropeView;
    private TextView mtvLevel;
    private int width;
    /**
     * Set by setData and read by the avatar click handler; until setData runs, ownerIsDelete is
     * false and userId is 0.
     */
    private boolean ownerIsDelete;
    private long userId;
    /**
     * Built once in the constructor and reused by both close methods.
     */
    private ObjectAnimator objectAnimator;
    private  TextView noUninterruptedLevelTv;
    private  TextView enduranceLevelTv;
    private  TextView noUninterruptedTv;
    private  TextView enduranceTv;
    public ConstraintLayout getEjectLayout() {
        return ejectLayout;
    }

    private final ConstraintLayout ejectLayout;
    private View noUninterruptedLevelLine;
    private View enduranceLevelLine;
    private OpenAndCloseListener openAndCloseListener;

    public RopeEjectLayout(Context context) {
        this(context,null);
    }

    public RopeEjectLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RopeEjectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching so the fields can be bound first; the view is added as a
        // child at the end of the constructor.
        final View view = LayoutInflater.from(context).inflate(R.layout.rope_math_eject_layout,this,false);
        headImageView = view.findViewById(R.id.rope_circle_view);
        arcView1 = view.findViewById(R.id.arcview1);
        arcView2 = view.findViewById(R.id.arcview2);
        arcViewWhite = view.findViewById(R.id.arcview_white);
        ropeView = view.findViewById(R.id.ropeView);
        mtvLevel = view.findViewById(R.id.ejectLevelTv);
        // The total level label stays hidden until a close animation ends.
        mtvLevel.setVisibility(View.GONE);
        noUninterruptedLevelTv = view.findViewById(R.id.jianduanTv);
        enduranceLevelTv = view.findViewById(R.id.naliTv);
        noUninterruptedTv = view.findViewById(R.id.noUninterruptedTv);
        enduranceTv = view.findViewById(R.id.nali_jump);
        ejectLayout = view.findViewById(R.id.eject_layout);
        noUninterruptedLevelLine = view.findViewById(R.id.noUninterruptedLevelLine);
        enduranceLevelLine = view.findViewById(R.id.enduranceLevelLine);
        // The white arc is set once to a full ratio of 1.
        arcViewWhite.setRadio(1F);

        // Fades the panel from transparent to opaque over 300 ms; translationX only moves from 0
        // to 1 pixel, so the motion is a slight shift.
        objectAnimator = ObjectAnimator.ofPropertyValuesHolder(ejectLayout,
                PropertyValuesHolder.ofFloat("alpha", 0, 1),
                PropertyValuesHolder.ofFloat("translationX", 0, 1)).setDuration(300);


        ropeView.setOnClickListener(view12 -> {
            // The tap is recorded before the deleted check, so taps on a deleted user are still
            // counted but open nothing.
            CommonBuryPointUtil.buryPointData("pk_details_user_head");
            if (ownerIsDelete)
            {
                return;
            }

            try {
                // The profile activity is looked up by name at run time; if the class is absent,
                // the exception is printed and no screen opens.
                Class c = Class.forName("com.telbelia.sdb.mvvm.activity.PersonCenterActivity");
                Bundle bundle = new Bundle();
                // The user id travels inside a Bundle stored under the "bundle" extra, not as a
                // top-level extra.
                bundle.putLong("userId", userId);
                Intent intent = new Intent(context, c);
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
                // The slide-in transition is applied to the activity returned by
                // MyApplication.gContext.getActivity(), not to context.
                MyApplication.gContext.getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        });
        addView(view);

    }

    public void setData(MatchUserBean matchUserBean) {
        // A null bean is ignored and leaves the previous data on screen.
        if (matchUserBean != null) {
            userId = matchUserBean.getUserId();
            ownerIsDelete = matchUserBean.isOwnerIsDelete();
            Glide.with(getContext()).load(matchUserBean.getImg()).error(R.drawable.headimg).placeholder(R.drawable.headimg).into(headImageView);
            // Levels become a 0..1 ratio by dividing by 6.0, so level 3 gives 0.5; arcView2 shows
            // the uninterrupted level and arcView1 the endurance level.
            arcView2.setRadio((float) (matchUserBean.getUninterruptedLevel() / 6.0));
            arcView1.setRadio((float) (matchUserBean.getEnduranceLevel() / 6.0));

            // The total is the sum of both levels, so levels 3 and 2 show "Lv.5".
            mtvLevel.setText("Lv." +(matchUserBean.getUninterruptedLevel() + matchUserBean.getEnduranceLevel()));
            noUninterruptedTv.setText(MyApplication.converText("不间断"));
            enduranceTv.setText(MyApplication.converText("耐力跳"));
            noUninterruptedLevelTv.setText("Lv." +matchUserBean.getUninterruptedLevel());
            enduranceLevelTv.setText("Lv." +matchUserBean.getEnduranceLevel());

            // The bars use the same level/6 ratio as the arcs, blue for uninterrupted and the
            // theme red for endurance.
            noUninterruptedLevelLine.setBackground(new ProgressDrawable((float) (matchUserBean.getUninterruptedLevel() / 6.0), Color.parseColor("#334BC0")));
            enduranceLevelLine.setBackground(new ProgressDrawable((float) (matchUserBean.getEnduranceLevel() / 6.0), ContextCompat.getColor(getContext(), R.color.app_theme_red)));

        }
    }


    public void setOpenAndCloseListener(OpenAndCloseListener openAndCloseListener) {
        this.openAndCloseListener = openAndCloseListener;
    }


    /**
     * view 收起动画
     */
    public void animateClose() {
        // The panel is hidden at once, before the reverse animation runs, and hidden again when it
        // ends.
        getEjectLayout().setVisibility(View.GONE);

        if (objectAnimator != null)
        {
            // Reverse plays the fade from opaque back to transparent; the listener added just
            // after still receives the end of this run.
            objectAnimator.reverse();

            // Earlier listeners are cleared first, so only this one runs when the animator ends.
            objectAnimator.removeAllListeners();
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    ejectLayout.setVisibility(View.GONE);
                    mtvLevel.setVisibility(VISIBLE);
                    // false tells the listener the panel is now closed.
                    if (openAndCloseListener != null)
                        openAndCloseListener.openAndClose(false);
                }
            });
        }
    }

    public void animateCloseNoCallback() {
        // Same close as animateClose, but the OpenAndCloseListener is not called.
        getEjectLayout().setVisibility(View.GONE);

        if (objectAnimator != null)
        {
            objectAnimator.reverse();
            objectAnimator.removeAllListeners();
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    ejectLayout.setVisibility(View.GONE);
                    mtvLevel.setVisibility(VISIBLE);
                    // Clears the listeners at the end so this close leaves none behind for the
                    // next run.
                    objectAnimator.removeAllListeners();
                }
            });
        }
    }
}
