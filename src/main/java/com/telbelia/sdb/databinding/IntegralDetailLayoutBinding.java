/*
 * Gives typed access to the views of integral_detail_layout: two ImageViews, a TabLayout, a plain
 * View, two TextViews, a ConstraintLayout title area and a ViewPager2. No bindable variables
 * exist, so linking the tabs to the pager and filling them is left to callers. All inflate and
 * bind overloads route to ViewDataBinding with R.layout.integral_detail_layout.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telbelia.sdb.R;

public abstract class IntegralDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView detailBgImg;

  @NonNull
  public final TabLayout detailTab;

  @NonNull
  public final TextView integralRule;

  @NonNull
  public final TextView integralTitle;

  @NonNull
  public final View tabLine;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * A subclass supplies the views in this order. TabLayout and ViewPager2 have distinct types, but
   * the two ImageViews or two TextViews could be swapped without a compile error.
   */
  protected IntegralDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView detailBgImg, TabLayout detailTab, TextView integralRule,
      TextView integralTitle, View tabLine, ConstraintLayout titleLayout, ViewPager2 vp2) {
    // Java requires this call before the assignments. The base class keeps the root view that
    // getRoot later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.detailBgImg = detailBgImg;
    this.detailTab = detailTab;
    this.integralRule = integralRule;
    this.integralTitle = integralTitle;
    this.tabLine = tabLine;
    this.titleLayout = titleLayout;
    this.vp2 = vp2;
  }

  @NonNull
  public static IntegralDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component. When attachToRoot is true, the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IntegralDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the library's binding instance for this layout id, cast to this type.
    return ViewDataBinding.<IntegralDetailLayoutBinding>inflateInternal(inflater, R.layout.integral_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IntegralDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so XML root layout params are not applied
    // until the caller adds the view to a parent.
    return ViewDataBinding.<IntegralDetailLayoutBinding>inflateInternal(inflater, R.layout.integral_detail_layout, null, false, component);
  }

  @NonNull
  public static IntegralDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IntegralDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from integral_detail_layout.
    return (IntegralDetailLayoutBinding)bind(component, view, R.layout.integral_detail_layout);
  }
}
