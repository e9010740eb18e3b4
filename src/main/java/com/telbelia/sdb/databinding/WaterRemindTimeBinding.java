package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.telbelia.sdb.R;

/**
 * Typed view holder for R.layout.water_remind_time: a close icon and its container, a confirm
 * text, and two WheelViews for hour and minute. Fields are final and set once.
 */
public abstract class WaterRemindTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayoutCompat closeLayout;

  @NonNull
  public final TextView sure;

  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMinute;

  /**
   * Parameter order must match the order in which the subclass passes the views. Reordering here
   * without changing it there assigns views to the wrong fields.
   */
  protected WaterRemindTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, LinearLayoutCompat closeLayout, TextView sure, WheelView wheelHour,
      WheelView wheelMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.closeLayout = closeLayout;
    this.sure = sure;
    this.wheelHour = wheelHour;
    this.wheelMinute = wheelMinute;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned root view stays
   * detached.
   */
  @NonNull
  public static WaterRemindTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * App developers should not use this method.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.water_remind_time, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WaterRemindTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WaterRemindTimeBinding>inflateInternal(inflater, R.layout.water_remind_time, root, attachToRoot, component);
  }

  @NonNull
  public static WaterRemindTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * App developers should not use this method.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.water_remind_time, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WaterRemindTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false together, because there is no parent to attach to.
    return ViewDataBinding.<WaterRemindTimeBinding>inflateInternal(inflater, R.layout.water_remind_time, null, false, component);
  }

  /**
   * Wraps a view already inflated from water_remind_time using the default component.
   */
  public static WaterRemindTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * App developers should not use this method.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WaterRemindTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of water_remind_time, since the result is cast to this type.
    return (WaterRemindTimeBinding)bind(component, view, R.layout.water_remind_time);
  }
}
