/*
 * Declares the one typed field of a layout whose bound view is a RecyclerView, plus static
 * factories that inflate or bind R.layout.static_new_rank_layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * The concrete subclass supplies the RecyclerView through the constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class StaticNewRankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView messageRecycler;

  /**
   * The subclass passes the RecyclerView it found in the inflated tree, along with its
   * observed-field count.
   */
  protected StaticNewRankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView messageRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageRecycler = messageRecycler;
  }

  @NonNull
  public static StaticNewRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot pass through unchanged to the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticNewRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id and returns its binding typed to this class.
    return ViewDataBinding.<StaticNewRankLayoutBinding>inflateInternal(inflater, R.layout.static_new_rank_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StaticNewRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticNewRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and is not attached; the caller adds it.
    return ViewDataBinding.<StaticNewRankLayoutBinding>inflateInternal(inflater, R.layout.static_new_rank_layout, null, false, component);
  }

  public static StaticNewRankLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticNewRankLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of static_new_rank_layout for the cast to hold.
    return (StaticNewRankLayoutBinding)bind(component, view, R.layout.static_new_rank_layout);
  }
}
