/*
 * Binds water_drink_remind_layout and exposes six of its views plus statusBar, which is itself a
 * binding of type CommonStatusImgBarBinding rather than a view. Callers handle the SwitchCompat
 * state, the RecyclerView contents and the clicks on addMoreTime and delete. This class wires none
 * of them. As in the sibling bindings, inflate and bind overloads delegate to ViewDataBinding,
 * which creates the concrete subclass that passes these objects to the constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class WaterDrinkRemindLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addMoreTime;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remindFixText;

  @NonNull
  public final ConstraintLayout remindLayout;

  /**
   * SwitchCompat is exposed directly; its checked state and change listener are managed by the
   * code that holds the binding.
   */
  @NonNull
  public final SwitchCompat remindSwitch;

  /**
   * Being a binding, statusBar gives its own views through its fields and its root view through
   * getRoot().
   */
  @NonNull
  public final CommonStatusImgBarBinding statusBar;

  /**
   * Stores six views and the statusBar binding in final fields in parameter order;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected WaterDrinkRemindLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addMoreTime, ImageView delete, RecyclerView recyclerView,
      TextView remindFixText, ConstraintLayout remindLayout, SwitchCompat remindSwitch,
      CommonStatusImgBarBinding statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoreTime = addMoreTime;
    this.delete = delete;
    this.recyclerView = recyclerView;
    this.remindFixText = remindFixText;
    this.remindLayout = remindLayout;
    this.remindSwitch = remindSwitch;
    this.statusBar = statusBar;
  }

  @NonNull
  public static WaterDrinkRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null if never set, and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaterDrinkRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the result is already a child of root; with
    // false, root only provides layout parameters.
    return ViewDataBinding.<WaterDrinkRemindLayoutBinding>inflateInternal(inflater, R.layout.water_drink_remind_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WaterDrinkRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaterDrinkRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root's XML layout parameters are dropped until it
    // is added to a container.
    return ViewDataBinding.<WaterDrinkRemindLayoutBinding>inflateInternal(inflater, R.layout.water_drink_remind_layout, null, false, component);
  }

  public static WaterDrinkRemindLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated water_drink_remind_layout tree instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaterDrinkRemindLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding result to this type; the view is expected to be this layout's
    // root.
    return (WaterDrinkRemindLayoutBinding)bind(component, view, R.layout.water_drink_remind_layout);
  }
}
