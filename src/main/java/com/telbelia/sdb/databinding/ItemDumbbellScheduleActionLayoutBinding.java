/*
 * Binds the item_dumbbell_schedule_action_layout layout, exposing an image, two text views and a
 * plain View field. It offers inflate and bind factories that reach ViewDataBinding with that
 * layout id. Overloads without a component argument pass DataBindingUtil's default component,
 * which is null unless one was set.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ItemDumbbellScheduleActionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so without a cast only generic View operations such as visibility or
   * background are available on vLine.
   */
  @NonNull
  public final View vLine;

  /**
   * The four child views come from a subclass and stay fixed for the binding's lifetime because
   * the fields are final.
   */
  protected ItemDumbbellScheduleActionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAction, TextView tvGroup, TextView tvName, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAction = ivAction;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemDumbbellScheduleActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDumbbellScheduleActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both the layout id and the component go to inflateInternal, and the attach flag decides
    // whether the root is added to parent before it is returned.
    return ViewDataBinding.<ItemDumbbellScheduleActionLayoutBinding>inflateInternal(inflater, R.layout.item_dumbbell_schedule_action_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDumbbellScheduleActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDumbbellScheduleActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ItemDumbbellScheduleActionLayoutBinding>inflateInternal(inflater, R.layout.item_dumbbell_schedule_action_layout, null, false, component);
  }

  public static ItemDumbbellScheduleActionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDumbbellScheduleActionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDumbbellScheduleActionLayoutBinding)bind(component, view, R.layout.item_dumbbell_schedule_action_layout);
  }
}
