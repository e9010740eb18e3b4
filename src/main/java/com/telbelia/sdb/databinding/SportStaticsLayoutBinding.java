/*
 * Declares the typed fields for a layout with a date TextView and a ViewPager2, plus static
 * factories that create or attach a binding for R.layout.sport_statics_layout. Every overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its sibling.
 * inflateInternal creates the binding from an inflater, and bind attaches one to an already
 * inflated view.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telbelia.sdb.R;

public abstract class SportStaticsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseDate;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * The view arguments arrive in slot order from the concrete subclass, and _localFieldCount is
   * the number of observed fields it tracks.
   */
  protected SportStaticsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chooseDate, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDate = chooseDate;
    this.vp2 = vp2;
  }

  @NonNull
  public static SportStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot are passed through, so the parent can size the root even when it
    // is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id and returns the binding created for it, typed to this class.
    return ViewDataBinding.<SportStaticsLayoutBinding>inflateInternal(inflater, R.layout.sport_statics_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SportStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, so the caller must add it to
    // a container.
    return ViewDataBinding.<SportStaticsLayoutBinding>inflateInternal(inflater, R.layout.sport_statics_layout, null, false, component);
  }

  public static SportStaticsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportStaticsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of sport_statics_layout; the cast assumes that the returned
    // binding belongs to this class.
    return (SportStaticsLayoutBinding)bind(component, view, R.layout.sport_statics_layout);
  }
}
