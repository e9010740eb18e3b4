/*
 * Binds water_choose_dialog and keeps ten of its views as final fields. They include add and sub
 * TextViews, a WaterRulerView, a FrameLayout named ruleLayout, a sure TextView and close controls.
 * This class wires no listeners between them, so the code that holds the binding connects add,
 * sub, sure and the ruler. Inflate and bind overloads pass the layout id to ViewDataBinding, which
 * builds the concrete subclass that fills the fields.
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

import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.water.customview.WaterRulerView;

public abstract class WaterChooseDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayoutCompat closeLayout;

  @NonNull
  public final TextView current;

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

  /**
   * The field is named waterRuleView while its type is WaterRulerView; callers reach the custom
   * view's own methods through this field.
   */
  @NonNull
  public final WaterRulerView waterRuleView;

  /**
   * Parameters match fields in order; add, sub, sure, current and title are all TextView, so a
   * swap among them would compile and still misroute those views.
   */
  protected WaterChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, ImageView close, LinearLayoutCompat closeLayout, TextView current,
      FrameLayout ruleLayout, TextView sub, TextView sure, TextView title, ImageView triangle,
      WaterRulerView waterRuleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.close = close;
    this.closeLayout = closeLayout;
    this.current = current;
    this.ruleLayout = ruleLayout;
    this.sub = sub;
    this.sure = sure;
    this.title = title;
    this.triangle = triangle;
    this.waterRuleView = waterRuleView;
  }

  @NonNull
  public static WaterChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, null if never set, to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaterChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true returns a tree already added to root; with false,
    // root only shapes the layout parameters.
    return ViewDataBinding.<WaterChooseDialogBinding>inflateInternal(inflater, R.layout.water_choose_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WaterChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaterChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, which suits building a dialog's content, because the root comes
    // back detached and its XML layout parameters are dropped.
    return ViewDataBinding.<WaterChooseDialogBinding>inflateInternal(inflater, R.layout.water_choose_dialog, null, false, component);
  }

  public static WaterChooseDialogBinding bind(@NonNull View view) {
    // Wraps an already inflated water_choose_dialog tree and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaterChooseDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic binding is cast to this type, so the view is expected to be from this layout.
    return (WaterChooseDialogBinding)bind(component, view, R.layout.water_choose_dialog);
  }
}
