/*
 * Holds final references to the five views with ids in activity_custom_action: an ImageView, a
 * ConstraintLayout, two RecyclerViews and a TextView. The static inflate and bind methods inflate
 * that layout or attach to an existing tree through ViewDataBinding, supplying DataBindingUtil's
 * default component when the caller gives none. ActivityCustomActionBindingImpl builds the
 * instance and passes the views in slot order.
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

import com.telbelia.sdb.R;

public abstract class ActivityCustomActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clLoad;

  /**
   * rvAction and rvGroup share a type, so only the argument order keeps them apart; no cast would
   * catch a swap.
   */
  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvCustom;

  /**
   * Parameters come in the order back, clLoad, rvAction, rvGroup, tvCustom, which matches slots 1
   * to 5 in ActivityCustomActionBindingImpl.
   */
  protected ActivityCustomActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout clLoad, RecyclerView rvAction, RecyclerView rvGroup,
      TextView tvCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clLoad = clLoad;
    this.rvAction = rvAction;
    this.rvGroup = rvGroup;
    this.tvCustom = tvCustom;
  }

  @NonNull
  public static ActivityCustomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomActionBinding>inflateInternal(inflater, R.layout.activity_custom_action, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomActionBinding>inflateInternal(inflater, R.layout.activity_custom_action, null, false, component);
  }

  public static ActivityCustomActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated. The view should be the root of an
    // activity_custom_action layout.
    return (ActivityCustomActionBinding)bind(component, view, R.layout.activity_custom_action);
  }
}
