/*
 * Declares the typed view holder for the challenge_all_type layout. It exposes a top bar with a
 * back image, a radio group holding two radio buttons, a divider view and a ViewPager2, each as a
 * final field filled once by the constructor. Callers obtain an instance through the static
 * inflate and bind methods. The short overloads pass the default binding component to the
 * deprecated overloads, and those pass the layout id to ViewDataBinding to build or attach the
 * tree and return the matching concrete binding.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telbelia.rope.R;

public abstract class ChallengeAllTypeBinding extends ViewDataBinding {

    /**
     * The subclass supplies each view from its mapped array; the argument order here must match
     * the casts it performs.
     */
    protected ChallengeAllTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RadioGroup analysisRadiogroup, ImageView back, RadioButton componentId
            , View divisionLine, RelativeLayout topLayout, RadioButton trendId, ViewPager2 vp2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.analysisRadiogroup = analysisRadiogroup;
        this.back = back;
        this.componentId = componentId;
        this.divisionLine = divisionLine;
        this.topLayout = topLayout;
        this.trendId = trendId;
        this.vp2 = vp2;
    }

    @NonNull
    public final RadioGroup analysisRadiogroup;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RadioButton componentId;

    @NonNull
    public final View divisionLine;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final RadioButton trendId;

    @NonNull
    public final ViewPager2 vp2;

    @NonNull
    public static ChallengeAllTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChallengeAllTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on R.layout.challenge_all_type mapping to this binding class.
        return (ChallengeAllTypeBinding)ViewDataBinding.<ChallengeAllTypeBinding>inflateInternal(inflater, R.layout.challenge_all_type, root, attachToRoot, component);
    }

    @NonNull
    public static ChallengeAllTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChallengeAllTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root has no layout params until a caller adds it to a
        // container.
        return (ChallengeAllTypeBinding)ViewDataBinding.<ChallengeAllTypeBinding>inflateInternal(inflater, R.layout.challenge_all_type, null, false, component);
    }

    public static ChallengeAllTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChallengeAllTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view tree already inflated from challenge_all_type rather than inflating a
        // new one.
        return (ChallengeAllTypeBinding)bind(component, view, R.layout.challenge_all_type);
    }
}
