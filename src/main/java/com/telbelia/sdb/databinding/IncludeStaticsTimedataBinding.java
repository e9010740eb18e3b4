/*
 * Gives typed access to the include_statics_timedata views, four TextViews and the
 * ConstraintLayout tlayout. It also holds two bindable primitives, a long in mTime and an int in
 * mType. Both are written only through abstract setters, which the subclass uses to refresh
 * timeTile, and read back by plain getters. Every inflate and bind overload routes to
 * ViewDataBinding with R.layout.include_statics_timedata.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class IncludeStaticsTimedataBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseDate;

  @NonNull
  public final TextView timeTile;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final ConstraintLayout tlayout;

  @NonNull
  public final TextView trainAmountValue;

  /**
   * As a primitive it reads 0 until setTime runs, so getTime cannot tell an unset value from an
   * explicit zero.
   */
  @Bindable
  protected long mTime;

  /**
   * Likewise reads 0 before setType is called.
   */
  @Bindable
  protected int mType;

  /**
   * Views arrive in alphabetical order of field name. tlayout is the only ConstraintLayout, so a
   * subclass that mixes it up with a TextView slot fails at its own cast.
   */
  protected IncludeStaticsTimedataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chooseDate, TextView timeTile, TextView timeValue,
      ConstraintLayout tlayout, TextView trainAmountValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDate = chooseDate;
    this.timeTile = timeTile;
    this.timeValue = timeValue;
    this.tlayout = tlayout;
    this.trainAmountValue = trainAmountValue;
  }

  /**
   * Abstract so the subclass can mark which value changed and request a rebind. The getters only
   * return the stored field.
   */
  public abstract void setTime(long time);

  public long getTime() {
    return mTime;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  @NonNull
  public static IncludeStaticsTimedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeStaticsTimedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeStaticsTimedataBinding>inflateInternal(inflater, R.layout.include_statics_timedata, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeStaticsTimedataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeStaticsTimedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller gets an unattached root and must
    // add it to a container.
    return ViewDataBinding.<IncludeStaticsTimedataBinding>inflateInternal(inflater, R.layout.include_statics_timedata, null, false, component);
  }

  @NonNull
  public static IncludeStaticsTimedataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeStaticsTimedataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from include_statics_timedata.
    return (IncludeStaticsTimedataBinding)bind(component, view, R.layout.include_statics_timedata);
  }
}
