/*
 * Holds final references to seven views of the item_scheduleparticulars_vp2 layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Callers reach the views through the public fields once a factory returns. The factories without
 * a component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding's inflateInternal or bind with the layout resource id.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.RecyclerviewViewPager2New;
import com.telbelia.sdb.R;

public abstract class ItemScheduleparticularsVp2Binding extends ViewDataBinding {
  @NonNull
  public final TextView equipment;

  @NonNull
  public final RecyclerviewViewPager2New equipmentRy;

  @NonNull
  public final RadioButton formalTraining;

  @NonNull
  public final View heightView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RadioButton warm;

  /**
   * Only subclasses construct this. Each view is stored as given, and the local field count goes
   * to ViewDataBinding unchanged.
   */
  protected ItemScheduleparticularsVp2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView equipment, RecyclerviewViewPager2New equipmentRy,
      RadioButton formalTraining, View heightView, RadioGroup radioGroup, RecyclerView rv,
      RadioButton warm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equipment = equipment;
    this.equipmentRy = equipmentRy;
    this.formalTraining = formalTraining;
    this.heightView = heightView;
    this.radioGroup = radioGroup;
    this.rv = rv;
    this.warm = warm;
  }

  @NonNull
  public static ItemScheduleparticularsVp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleparticularsVp2Binding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passing a null parent and false returns a detached root, so the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<ItemScheduleparticularsVp2Binding>inflateInternal(inflater, R.layout.item_scheduleparticulars_vp2, null, false, component);
  }

  @NonNull
  public static ItemScheduleparticularsVp2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleparticularsVp2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return ViewDataBinding.<ItemScheduleparticularsVp2Binding>inflateInternal(inflater, R.layout.item_scheduleparticulars_vp2, parent, attachToParent, component);
  }

  public static ItemScheduleparticularsVp2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleparticularsVp2Binding bind(@NonNull View view, Object component) {
    // Looks up or builds the binding for view using this layout id, then casts it to this type.
    return (ItemScheduleparticularsVp2Binding)bind(component, view, R.layout.item_scheduleparticulars_vp2);
  }
}
