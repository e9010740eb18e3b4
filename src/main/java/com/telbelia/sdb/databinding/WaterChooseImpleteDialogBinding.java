/*
 * Holds eleven views of water_choose_implete_dialog in final fields. These are the ten views of
 * WaterChooseDialogBinding, with the same names and types, plus a RecyclerView. Code that drives
 * one dialog binding can drive this one too, but it must also set up the list. No adapter,
 * listener or ruler wiring lives here. Factories hand the layout id to ViewDataBinding, which
 * inflates or binds and creates the subclass that fills the fields.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.water.customview.WaterRulerView;

public abstract class WaterChooseImpleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayoutCompat closeLayout;

  @NonNull
  public final TextView current;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; the holder of the binding
   * provides what the list needs.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout ruleLayout;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView triangle;

  @NonNull
  public final WaterRulerView waterRuleView;

  /**
   * Eleven views are stored in declaration order; recyclerView sits between current and ruleLayout
   * both here and in the field list.
   */
  protected WaterChooseImpleteDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView add, ImageView close, LinearLayoutCompat closeLayout,
      TextView current, RecyclerView recyclerView, FrameLayout ruleLayout, TextView sub,
      TextView sure, TextView title, ImageView triangle, WaterRulerView waterRuleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.close = close;
    this.closeLayout = closeLayout;
    this.current = current;
    this.recyclerView = recyclerView;
    this.ruleLayout = ruleLayout;
    this.sub = sub;
    this.sure = sure;
    this.title = title;
    this.triangle = triangle;
    this.waterRuleView = waterRuleView;
  }

  @NonNull
  public static WaterChooseImpleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), which is null when none was registered, and
    // delegates to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaterChooseImpleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated tree to root; false uses root only
    // for layout parameters.
    return ViewDataBinding.<WaterChooseImpleteDialogBinding>inflateInternal(inflater, R.layout.water_choose_implete_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WaterChooseImpleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaterChooseImpleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is returned detached and its XML layout parameters are discarded, so
    // the dialog or container that receives it sets its own.
    return ViewDataBinding.<WaterChooseImpleteDialogBinding>inflateInternal(inflater, R.layout.water_choose_implete_dialog, null, false, component);
  }

  public static WaterChooseImpleteDialogBinding bind(@NonNull View view) {
    // For an existing water_choose_implete_dialog tree; it wraps the views rather than inflating
    // new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaterChooseImpleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to this layout id.
    return (WaterChooseImpleteDialogBinding)bind(component, view, R.layout.water_choose_implete_dialog);
  }
}
