package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telbelia.rope.R;

public abstract class ActivityActivityCenterMineBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding activityTitle;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. The view fields are assigned
   * once here and never reassigned.
   */
  protected ActivityActivityCenterMineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeTitleBinding activityTitle, TabLayout tab, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.tab = tab;
    this.vp2 = vp2;
  }

  /**
   * Uses the default component. When attachToRoot is true the new view is added to root; when
   * false, root only gives layout params and may be null.
   */
  @NonNull
  public static ActivityActivityCenterMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.generated.
   * layout_name, root, attachToRoot, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ActivityActivityCenterMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivityCenterMineBinding>inflateInternal(inflater, R.layout.activity_activity_center_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params until it is added to a
   * container.
   */
  @NonNull
  public static ActivityActivityCenterMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.generated.
   * layout_name, null, false, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ActivityActivityCenterMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActivityCenterMineBinding>inflateInternal(inflater, R.layout.activity_activity_center_mine, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_activity_center_mine. A view already carrying a
   * binding returns that existing binding.
   */
  public static ActivityActivityCenterMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *     instead.
   */
  @Deprecated
  public static ActivityActivityCenterMineBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityActivityCenterMineBinding)bind(component, view, R.layout.activity_activity_center_mine);
  }
}
