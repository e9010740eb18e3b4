/*
 * Typed holder for the views of fragment_circle_activity: a ConstraintLayout and a RecyclerView
 * inside it. Instances come only from the static inflate and bind methods, which end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_circle_activity.
 * Data binding selects the concrete subclass for that layout id. Both fields are set once in the
 * constructor.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.club.R;

@SuppressWarnings("unchecked")
public abstract class FragmentCircleActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final RecyclerView rv;

  protected FragmentCircleActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAll, RecyclerView rv) {
    // The superclass keeps the root and the component; _localFieldCount sets how many observable
    // fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAll = clAll;
    this.rv = rv;
  }

  @NonNull
  public static FragmentCircleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false root only lends its LayoutParams.
    return ViewDataBinding.<FragmentCircleActivityBinding>inflateInternal(inflater, R.layout.fragment_circle_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved and the caller
    // adds getRoot() to a container.
    return ViewDataBinding.<FragmentCircleActivityBinding>inflateInternal(inflater, R.layout.fragment_circle_activity, null, false, component);
  }

  public static FragmentCircleActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_circle_activity, since the layout id
    // passed here selects the binding class.
    return (FragmentCircleActivityBinding)bind(component, view, R.layout.fragment_circle_activity);
  }
}
