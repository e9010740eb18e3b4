/*
 * Holds typed references to the views of bicycle_all_layout and a bindable BicycleAllBean, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.bicycle_all_layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The bean setter is abstract, so the concrete subclass
 * decides what storing a bean triggers.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;
import com.telbelia.sdb.fragments.staticsic.bean.BicycleAllBean;

public abstract class BicycleAllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bicycleSumRy;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView sumBest;

  /**
   * This is the binding of the included three-weight layout, not a plain view.
   * BicycleAllLayoutBindingImpl registers it as a contained binding, so it is invalidated and
   * rebound together with this one.
   */
  @NonNull
  public final IncludeStaticsThreeweightBinding threeweight;

  @Bindable
  protected BicycleAllBean mBean;

  protected BicycleAllLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bicycleSumRy, TextView sum, TextView sumBest,
      IncludeStaticsThreeweightBinding threeweight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bicycleSumRy = bicycleSumRy;
    this.sum = sum;
    this.sumBest = sumBest;
    this.threeweight = threeweight;
  }

  /**
   * The subclass implements this. getBean returns whatever that implementation last stored in
   * mBean, or null until something is set.
   */
  public abstract void setBean(@Nullable BicycleAllBean Bean);

  @Nullable
  public BicycleAllBean getBean() {
    return mBean;
  }

  @NonNull
  public static BicycleAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BicycleAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BicycleAllLayoutBinding>inflateInternal(inflater, R.layout.bicycle_all_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BicycleAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BicycleAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and attachToRoot false, so the caller must add the
    // returned root view to a hierarchy itself.
    return ViewDataBinding.<BicycleAllLayoutBinding>inflateInternal(inflater, R.layout.bicycle_all_layout, null, false, component);
  }

  public static BicycleAllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BicycleAllLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BicycleAllLayoutBinding)bind(component, view, R.layout.bicycle_all_layout);
  }
}
