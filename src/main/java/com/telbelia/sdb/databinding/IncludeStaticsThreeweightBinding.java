/*
 * Gives typed access to six TextViews of include_statics_threeweight plus one bindable variable,
 * an AllViewModel held in mVm. The variable is written only through the abstract setVm, whose body
 * each subclass supplies, and read back through getVm. Every inflate and bind overload reaches
 * ViewDataBinding with R.layout.include_statics_threeweight. The library decides which concrete
 * subclass it builds for that layout id.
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

import com.telbelia.sdb.R;
import com.telbelia.sdb.fragments.staticsic.viewmodels.AllViewModel;

public abstract class IncludeStaticsThreeweightBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentWeight;

  @NonNull
  public final TextView fixCurrentWeight;

  @NonNull
  public final TextView fixMaxweightWeight;

  @NonNull
  public final TextView fixSmallWeight;

  @NonNull
  public final TextView maxweightWeight;

  @NonNull
  public final TextView smallWeight;

  /**
   * Protected so that a subclass setter can assign it. It starts null, so getVm returns null until
   * setVm has run.
   */
  @Bindable
  protected AllViewModel mVm;

  /**
   * The six views arrive in alphabetical order of field name, not in layout order. Subclass
   * constructors must pass them in that same order.
   */
  protected IncludeStaticsThreeweightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currentWeight, TextView fixCurrentWeight,
      TextView fixMaxweightWeight, TextView fixSmallWeight, TextView maxweightWeight,
      TextView smallWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentWeight = currentWeight;
    this.fixCurrentWeight = fixCurrentWeight;
    this.fixMaxweightWeight = fixMaxweightWeight;
    this.fixSmallWeight = fixSmallWeight;
    this.maxweightWeight = maxweightWeight;
    this.smallWeight = smallWeight;
  }

  /**
   * Abstract, so the subclass decides what storing the model triggers. Callers can also reach it
   * through setVariable with the variable id the subclass accepts.
   */
  public abstract void setVm(@Nullable AllViewModel vm);

  @Nullable
  public AllViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IncludeStaticsThreeweightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeStaticsThreeweightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is a subclass instance chosen by the library for this layout id, cast to this
    // base type.
    return ViewDataBinding.<IncludeStaticsThreeweightBinding>inflateInternal(inflater, R.layout.include_statics_threeweight, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeStaticsThreeweightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeStaticsThreeweightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root comes back unattached.
    return ViewDataBinding.<IncludeStaticsThreeweightBinding>inflateInternal(inflater, R.layout.include_statics_threeweight, null, false, component);
  }

  @NonNull
  public static IncludeStaticsThreeweightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeStaticsThreeweightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from include_statics_threeweight.
    return (IncludeStaticsThreeweightBinding)bind(component, view, R.layout.include_statics_threeweight);
  }
}
