/*
 * Binds the bottom_plan_action_detail_layout resource, giving typed access to a RadioGroup, two
 * RadioButtons, a RecyclerView and a TextView. The static factories either inflate the layout or
 * wrap an inflated view, each passing the layout id to ViewDataBinding so the data binding library
 * builds the concrete subclass and calls the constructor with the mapped views. Every field is
 * final, so references stay fixed for the binding's lifetime; selection state and list content
 * live in the views themselves and are not tracked here.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.R;

public abstract class BottomPlanActionDetailLayoutBinding extends ViewDataBinding {
  /**
   * formalTraining and warm are the two RadioButton fields; radioGroup is exposed separately.
   */
  @NonNull
  public final RadioButton formalTraining;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The only list view in this layout; callers set its adapter through this field.
   */
  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioButton warm;

  /**
   * Views arrive positionally in field-name order: formalTraining, radioGroup, ry, title, warm.
   * The two RadioButtons share a type, so swapping them would compile but bind each to the other's
   * view.
   */
  protected BottomPlanActionDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton formalTraining, RadioGroup radioGroup, RecyclerView ry,
      TextView title, RadioButton warm) {
    // Registers the root and observed-field count with the parent before assigning views.
    super(_bindingComponent, _root, _localFieldCount);
    this.formalTraining = formalTraining;
    this.radioGroup = radioGroup;
    this.ry = ry;
    this.title = title;
    this.warm = warm;
  }

  @NonNull
  public static BottomPlanActionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the overload that performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPlanActionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes layout parameters.
    return ViewDataBinding.<BottomPlanActionDetailLayoutBinding>inflateInternal(inflater, R.layout.bottom_plan_action_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomPlanActionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPlanActionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached tree; the caller must add the root to a parent.
    return ViewDataBinding.<BottomPlanActionDetailLayoutBinding>inflateInternal(inflater, R.layout.bottom_plan_action_detail_layout, null, false, component);
  }

  public static BottomPlanActionDetailLayoutBinding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomPlanActionDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout or the cast throws.
    return (BottomPlanActionDetailLayoutBinding)bind(component, view, R.layout.bottom_plan_action_detail_layout);
  }
}
