/*
 * Exposes the only bound view of the item_plan_tips resource, a TextView held as title. The
 * inflate overloads build a new view tree and the bind overloads wrap an existing one, all routed
 * through ViewDataBinding.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ItemPlanTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Stores the title view once. The field is final, so a binding never switches to another view.
   */
  protected ItemPlanTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ItemPlanTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlanTipsBinding>inflateInternal(inflater, R.layout.item_plan_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlanTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null when none has been set. The
    // deprecated overload it calls accepts null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view, which the caller must add to a
    // parent.
    return ViewDataBinding.<ItemPlanTipsBinding>inflateInternal(inflater, R.layout.item_plan_tips, null, false, component);
  }

  public static ItemPlanTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlanTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlanTipsBinding)bind(component, view, R.layout.item_plan_tips);
  }
}
