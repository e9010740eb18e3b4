/*
 * Gives typed, final access to the views of the add_device_layout resource: seven ConstraintLayout
 * containers, thirteen TextViews and a nested binding for the included status bar. The static
 * inflate overloads create the view tree and its binding together, while bind wraps a tree that
 * was already inflated. Both paths end in ViewDataBinding helpers keyed by the same layout id, so
 * the layout and this type must stay in step. The concrete subclass finds each view and passes it
 * to the protected constructor, which is the only place the fields are set.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class AddDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout deviceBalance;

  @NonNull
  public final ConstraintLayout deviceBluetootk;

  @NonNull
  public final TextView deviceRopeBluetook;

  @NonNull
  public final TextView deviceRopeHeart;

  @NonNull
  public final TextView deviceRopeStudent;

  @NonNull
  public final TextView deviceSteperBluetook;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final TextView deviceTypeBluetook;

  @NonNull
  public final TextView dumbbellType;

  @NonNull
  public final ConstraintLayout ropeAdultDeviceLayout;

  @NonNull
  public final TextView ropeAdultTypeTv;

  @NonNull
  public final ConstraintLayout ropeHeartDeviceLayout;

  @NonNull
  public final TextView ropeHeartTypeTv;

  @NonNull
  public final TextView ropeStudent;

  @NonNull
  public final ConstraintLayout ropeStudentDeviceLayout;

  @NonNull
  public final TextView ropeStudentType;

  @NonNull
  public final TextView ropeStudentTypeTv;

  /**
   * Unlike the other fields this is a binding, not a view: the included status bar keeps its own
   * views behind it, and the subclass runs its pending updates along with this one's.
   */
  @NonNull
  public final CommonStatusBarBinding statusBar;

  @NonNull
  public final ConstraintLayout stepDevice;

  @NonNull
  public final TextView steperTypeTv;

  @NonNull
  public final ConstraintLayout studentLayout;

  /**
   * Each argument is stored once into a final field, so views cannot be swapped later;
   * _localFieldCount tells the base class how many observed fields the subclass tracks, which is
   * one in the implementation below.
   */
  protected AddDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout deviceBalance, ConstraintLayout deviceBluetootk, TextView deviceRopeBluetook,
      TextView deviceRopeHeart, TextView deviceRopeStudent, TextView deviceSteperBluetook,
      TextView deviceType, TextView deviceTypeBluetook, TextView dumbbellType,
      ConstraintLayout ropeAdultDeviceLayout, TextView ropeAdultTypeTv,
      ConstraintLayout ropeHeartDeviceLayout, TextView ropeHeartTypeTv, TextView ropeStudent,
      ConstraintLayout ropeStudentDeviceLayout, TextView ropeStudentType, TextView ropeStudentTypeTv,
      CommonStatusBarBinding statusBar, ConstraintLayout stepDevice, TextView steperTypeTv,
      ConstraintLayout studentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceBalance = deviceBalance;
    this.deviceBluetootk = deviceBluetootk;
    this.deviceRopeBluetook = deviceRopeBluetook;
    this.deviceRopeHeart = deviceRopeHeart;
    this.deviceRopeStudent = deviceRopeStudent;
    this.deviceSteperBluetook = deviceSteperBluetook;
    this.deviceType = deviceType;
    this.deviceTypeBluetook = deviceTypeBluetook;
    this.dumbbellType = dumbbellType;
    this.ropeAdultDeviceLayout = ropeAdultDeviceLayout;
    this.ropeAdultTypeTv = ropeAdultTypeTv;
    this.ropeHeartDeviceLayout = ropeHeartDeviceLayout;
    this.ropeHeartTypeTv = ropeHeartTypeTv;
    this.ropeStudent = ropeStudent;
    this.ropeStudentDeviceLayout = ropeStudentDeviceLayout;
    this.ropeStudentType = ropeStudentType;
    this.ropeStudentTypeTv = ropeStudentTypeTv;
    this.statusBar = statusBar;
    this.stepDevice = stepDevice;
    this.steperTypeTv = steperTypeTv;
    this.studentLayout = studentLayout;
  }

  /**
   * Uses the process-wide default component; with attachToRoot true the new tree is added to root,
   * otherwise root only supplies layout parameters for the tree's top view.
   */
  @NonNull
  public static AddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding made for that layout, so the id passed here
    // must be the one this type belongs to.
    return ViewDataBinding.<AddDeviceLayoutBinding>inflateInternal(inflater, R.layout.add_device_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view's layout_ attributes from the XML are not applied and
    // the new tree is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddDeviceLayoutBinding>inflateInternal(inflater, R.layout.add_device_layout, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere; it must be the top view of add_device_layout, since the
   * lookup is keyed by that layout id.
   */
  public static AddDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns a general binding, so it is cast back to this layout's type.
    return (AddDeviceLayoutBinding)bind(component, view, R.layout.add_device_layout);
  }
}
