/*
 * Declares the typed view holder for the challenge_all_number layout. It exposes a list, a refresh
 * wrapper, a title text and the binding of an included title layout, each as a final field set
 * once by the constructor. Callers start from the static inflate and bind methods. The short
 * overloads pass the default binding component to the deprecated overloads, and those hand the
 * layout id to ViewDataBinding, which inflates or attaches the tree and returns the concrete
 * binding for it.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.rope.R;

public abstract class ChallengeAllNumberBinding extends ViewDataBinding {

    /**
     * Called by the concrete subclass with views it has already looked up; _localFieldCount tells
     * the base class how many observed slots to keep, and the subclass passes one for the nested
     * title binding.
     */
    protected ChallengeAllNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView allRy, IncludeTitleBinding challengeAllNumTitleLayout
            , SmartRefreshLayout refresh, TextView seeAllTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allRy = allRy;
        this.challengeAllNumTitleLayout = challengeAllNumTitleLayout;
        this.refresh = refresh;
        this.seeAllTitle = seeAllTitle;
    }

    @NonNull
    public final RecyclerView allRy;

    /**
     * This field is a child binding rather than a view, so its bindings run only when this binding
     * runs them.
     */
    @NonNull
    public final IncludeTitleBinding challengeAllNumTitleLayout;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final TextView seeAllTitle;

    @NonNull
    public static ChallengeAllNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChallengeAllNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so the cast holds only while R.layout.challenge_all_number maps
        // to this binding class.
        return (ChallengeAllNumberBinding)ViewDataBinding.<ChallengeAllNumberBinding>inflateInternal(inflater, R.layout.challenge_all_number, root, attachToRoot, component);
    }

    @NonNull
    public static ChallengeAllNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChallengeAllNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the returned root gets its layout params only
        // when a caller adds it to a container.
        return (ChallengeAllNumberBinding)ViewDataBinding.<ChallengeAllNumberBinding>inflateInternal(inflater, R.layout.challenge_all_number, null, false, component);
    }

    public static ChallengeAllNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChallengeAllNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that is already inflated from challenge_all_number instead of
        // inflating a new one.
        return (ChallengeAllNumberBinding)bind(component, view, R.layout.challenge_all_number);
    }
}
