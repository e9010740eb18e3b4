/*
 * Declares typed view handles for the activity_schedule_training layout and the static ways to
 * obtain them. The inflate overloads that take no component pass DataBindingUtil's default
 * component to the deprecated overloads. Those call ViewDataBinding.inflateInternal with
 * R.layout.activity_schedule_training, and bind does the same for a view that is already inflated.
 * ActivityScheduleTrainingBindingImpl finds the views and supplies them through the protected
 * constructor. That constructor only stores them in final fields, so each field is set once and
 * never reassigned.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.CircleProgressViewFit;
import com.cj.common.views.FitnessTopProgressView;
import com.cj.common.views.GradientTextView;
import com.lihang.ShadowLayout;
import com.telbelia.sdb.R;
import com.telbelia.sdb.fitnessSchedule.views.DraggableTextView;

public abstract class ActivityScheduleTrainingBinding extends ViewDataBinding {
    /**
     * Every view field below is final and assigned only in the constructor, so callers read the
     * views directly instead of calling findViewById.
     */
    @NonNull
    public final ConstraintLayout clCountdown;
    @NonNull
    public final ConstraintLayout clDetails;
    /**
     * Receives the layout's root view: the subclass passes bindings[0], the slot that mapBindings
     * reserves for the root.
     */
    @NonNull
    public final ConstraintLayout clLoad;
    @NonNull
    public final ConstraintLayout clPause;
    @NonNull
    public final ConstraintLayout clRest;
    @NonNull
    public final ConstraintLayout clTime;
    /**
     * Typed as a plain View, which matches the android.view.View cast the subclass applies to
     * bindings[30].
     */
    @NonNull
    public final View clickLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivPlayer;
    @NonNull
    public final ImageView ivSuccess;
    @NonNull
    public final ConstraintLayout pause;
    /**
     * playerView and shadowTime hold ShadowLayout from com.lihang. progress, topProgress,
     * tvCountdown and tvRestTime hold widgets from com.cj.common.views. This binding therefore
     * depends on both libraries being on the classpath.
     */
    @NonNull
    public final ShadowLayout playerView;
    @NonNull
    public final CircleProgressViewFit progress;
    @NonNull
    public final ImageView restView;
    @NonNull
    public final RecyclerView rvAction;
    @NonNull
    public final RecyclerView rvMovement;
    @NonNull
    public final RecyclerView rvPause;
    @NonNull
    public final RecyclerView rvPlayer;
    @NonNull
    public final ShadowLayout shadowTime;
    @NonNull
    public final FitnessTopProgressView topProgress;
    @NonNull
    public final TextView tvActionTime;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final GradientTextView tvCountdown;
    @NonNull
    public final TextView tvMinus;
    @NonNull
    public final TextView tvPlus;
    @NonNull
    public final TextView tvQuit;
    @NonNull
    public final GradientTextView tvRestTime;
    @NonNull
    public final TextView tvSkip;
    /**
     * Holds the project's DraggableTextView rather than a plain TextView; the subclass casts
     * bindings[20] to this type.
     */
    @NonNull
    public final DraggableTextView tvTitle;
    @NonNull
    public final TextView tvTotleTime;

    /**
     * Parameter order is the contract with the subclass's super call, so every argument must
     * arrive in exactly this order. _localFieldCount tells ViewDataBinding how many observable
     * fields to track, and the subclass passes 0. Adding or reordering a parameter means changing
     * that super call as well.
     */
    protected ActivityScheduleTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clCountdown, ConstraintLayout clDetails, ConstraintLayout clLoad,
            ConstraintLayout clPause, ConstraintLayout clRest, ConstraintLayout clTime, View clickLayout, ImageView ivBack,
            ImageView ivPlay, ImageView ivPlayer, ImageView ivSuccess, ConstraintLayout pause,
            ShadowLayout playerView, CircleProgressViewFit progress, ImageView restView, RecyclerView rvAction,
            RecyclerView rvMovement, RecyclerView rvPause, RecyclerView rvPlayer, ShadowLayout shadowTime,
            FitnessTopProgressView topProgress, TextView tvActionTime, TextView tvConfirm, GradientTextView tvCountdown,
            TextView tvMinus, TextView tvPlus, TextView tvQuit, GradientTextView tvRestTime, TextView tvSkip,
            DraggableTextView tvTitle, TextView tvTotleTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCountdown = clCountdown;
        this.clDetails = clDetails;
        this.clLoad = clLoad;
        this.clPause = clPause;
        this.clRest = clRest;
        this.clTime = clTime;
        this.clickLayout = clickLayout;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.ivPlayer = ivPlayer;
        this.ivSuccess = ivSuccess;
        this.pause = pause;
        this.playerView = playerView;
        this.progress = progress;
        this.restView = restView;
        this.rvAction = rvAction;
        this.rvMovement = rvMovement;
        this.rvPause = rvPause;
        this.rvPlayer = rvPlayer;
        this.shadowTime = shadowTime;
        this.topProgress = topProgress;
        this.tvActionTime = tvActionTime;
        this.tvConfirm = tvConfirm;
        this.tvCountdown = tvCountdown;
        this.tvMinus = tvMinus;
        this.tvPlus = tvPlus;
        this.tvQuit = tvQuit;
        this.tvRestTime = tvRestTime;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
        this.tvTotleTime = tvTotleTime;
    }

    /**
     * Inflates with no parent and without attaching, by going through the component overload with
     * DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityScheduleTrainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this overload when a parent ViewGroup is known. root supplies the layout params, and
     * attachToRoot decides whether the inflated view is added to it, following LayoutInflater's
     * usual rules.
     */
    @NonNull
    public static ActivityScheduleTrainingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both non-deprecated inflate forms end here or in the next overload, passing
     * DataBindingUtil.getDefaultComponent() as the Object component.
     */
    @NonNull
    @Deprecated
    public static ActivityScheduleTrainingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityScheduleTrainingBinding>inflateInternal(inflater, R.layout.activity_schedule_training, root, attachToRoot, component);
    }

    /**
     * Behaves like the parent-aware overload with root null and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ActivityScheduleTrainingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityScheduleTrainingBinding>inflateInternal(inflater, R.layout.activity_schedule_training, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_schedule_training, using the default
     * component.
     */
    @NonNull
    public static ActivityScheduleTrainingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScheduleTrainingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The static ViewDataBinding.bind is given the layout id so it can produce the binding for
        // that layout. The result is cast to this abstract type.
        return (ActivityScheduleTrainingBinding)bind(component, view, R.layout.activity_schedule_training);
    }
}
