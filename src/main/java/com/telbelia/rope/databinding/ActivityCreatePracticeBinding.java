/*
 * Base binding for the activity_create_practice layout: it holds each view of the layout as a
 * final, non-null public field. A concrete subclass passes every view in through the protected
 * constructor. Callers get an instance from the static inflate overloads, which inflate the
 * layout, or from the bind overloads, which wrap a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil's default component, and every path passes
 * R.layout.activity_create_practice so the matching binding is built.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.telbelia.rope.R;

public abstract class ActivityCreatePracticeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout clAdd;

    @NonNull
    public final ConstraintLayout clLoad;

    @NonNull
    public final ConstraintLayout clLoop;

    @NonNull
    public final ConstraintLayout clName;

    @NonNull
    public final ConstraintLayout clTime;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivLoop;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LinearLayout lltContribute;

    @NonNull
    public final TextView name;

    @NonNull
    public final RecyclerView rvMusic;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvLoop;

    @NonNull
    public final TextView tvMusicCalorie;

    @NonNull
    public final TextView tvMusicNum;

    @NonNull
    public final TextView tvMusicTime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View vEnd;

    @NonNull
    public final View vPlayBg;

    /**
     * The view arguments come in a fixed order and are stored as they are. _localFieldCount tells
     * the superclass how many observable field slots the subclass will track.
     */
    protected ActivityCreatePracticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ConstraintLayout clAdd, ConstraintLayout clLoad, ConstraintLayout clLoop, ConstraintLayout clName, ConstraintLayout clTime, ConstraintLayout clTitle, EditText etName, ImageView ivLoop, ImageView ivPlay, LinearLayout lltContribute, TextView name, RecyclerView rvMusic, ShadowLayout shadowLayout, TextView time, TextView title, TextView tvLoop, TextView tvMusicCalorie, TextView tvMusicNum, TextView tvMusicTime, TextView tvName, TextView tvSave, TextView tvTime, View vEnd, View vPlayBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.clAdd = clAdd;
        this.clLoad = clLoad;
        this.clLoop = clLoop;
        this.clName = clName;
        this.clTime = clTime;
        this.clTitle = clTitle;
        this.etName = etName;
        this.ivLoop = ivLoop;
        this.ivPlay = ivPlay;
        this.lltContribute = lltContribute;
        this.name = name;
        this.rvMusic = rvMusic;
        this.shadowLayout = shadowLayout;
        this.time = time;
        this.title = title;
        this.tvLoop = tvLoop;
        this.tvMusicCalorie = tvMusicCalorie;
        this.tvMusicNum = tvMusicNum;
        this.tvMusicTime = tvMusicTime;
        this.tvName = tvName;
        this.tvSave = tvSave;
        this.tvTime = tvTime;
        this.vEnd = vEnd;
        this.vPlayBg = vPlayBg;
    }

    /**
     * As with LayoutInflater, when attachToRoot is false the root only supplies layout parameters
     * and the inflated view is not added to it.
     */
    @NonNull
    public static ActivityCreatePracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant that takes an explicit binding component in place of the default one. It
     * inflates through inflateInternal with this layout id.
     */
    @Deprecated
    @NonNull
    public static ActivityCreatePracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreatePracticeBinding>inflateInternal(inflater, R.layout.activity_create_practice, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, through the component variant with the
     * default component.
     */
    @NonNull
    public static ActivityCreatePracticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreatePracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the returned root has no parent until the caller adds it.
        return ViewDataBinding.<ActivityCreatePracticeBinding>inflateInternal(inflater, R.layout.activity_create_practice, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout and uses the default component.
     */
    public static ActivityCreatePracticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreatePracticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the binding lookup build the class for this layout, and the result is
        // cast to this type.
        return (ActivityCreatePracticeBinding)bind(component, view, R.layout.activity_create_practice);
    }
}
