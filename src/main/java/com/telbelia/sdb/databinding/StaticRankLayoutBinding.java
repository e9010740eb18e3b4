/*
 * Base binding type for static_rank_layout. It exposes a radio group, two radio buttons, a
 * TabLayout and a ViewPager2 as public final fields. Callers either inflate the layout through one
 * of the inflate overloads or wrap an already inflated view with bind. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding with the layout id. A concrete subclass finds the views and hands them in
 * through the protected constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telbelia.sdb.R;

public abstract class StaticRankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup analysisRadiogroup;

  @NonNull
  public final RadioButton friends;

  @NonNull
  public final RadioButton global;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Takes views the subclass has already looked up; _localFieldCount tells ViewDataBinding how
   * many observable fields this binding may register.
   */
  protected StaticRankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup analysisRadiogroup, RadioButton friends, RadioButton global, TabLayout tablayout,
      ViewPager2 viewpager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisRadiogroup = analysisRadiogroup;
    this.friends = friends;
    this.global = global;
    this.tablayout = tablayout;
    this.viewpager2 = viewpager2;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters, and a null root gives none.
   */
  @NonNull
  public static StaticRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding so the matching concrete binding for
    // static_rank_layout is built and returned.
    return ViewDataBinding.<StaticRankLayoutBinding>inflateInternal(inflater, R.layout.static_rank_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StaticRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StaticRankLayoutBinding>inflateInternal(inflater, R.layout.static_rank_layout, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from static_rank_layout, using the default
   * component.
   */
  public static StaticRankLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticRankLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for this layout id being a StaticRankLayoutBinding.
    return (StaticRankLayoutBinding)bind(component, view, R.layout.static_rank_layout);
  }
}
