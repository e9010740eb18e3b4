/*
 * Binds the views of schedule_particulars_layout to final fields so code can reach them without
 * lookups. The layout is built around a CoordinatorLayout and an AppBarLayout and holds a
 * DslTabLayout and a ViewPager2. The protected constructor stores each view once, and the
 * library-supplied subclass calls it after mapping the tree. The inflate overloads create a new
 * tree from the layout, and bind wraps one that already exists. The component-free overloads
 * forward DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding's helpers.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.telbelia.sdb.R;

public abstract class ScheduleParticularsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View appbarSubView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final View baseView;

  @NonNull
  public final ImageView btnBackground;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View gd1;

  @NonNull
  public final ImageView go;

  @NonNull
  public final TextView modeChoose;

  @NonNull
  public final TextView more;

  /**
   * sdltablayout and vp2 are held as separate views. Nothing in this class links the tab strip to
   * the pager, so any syncing between them is done by the code that holds the binding.
   */
  @NonNull
  public final DslTabLayout sdltablayout;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Arguments map to fields by position, not by name. Swapping two views of the same type, such as
   * the ImageViews back and backgroundImg, would still compile but would bind the wrong view to
   * each field.
   */
  protected ScheduleParticularsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, View appbarSubView, ImageView back,
      ImageView backgroundImg, View baseView, ImageView btnBackground, ConstraintLayout btnLayout,
      ConstraintLayout content, CoordinatorLayout coordinator, View gd1, ImageView go,
      TextView modeChoose, TextView more, DslTabLayout sdltablayout, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.appbarSubView = appbarSubView;
    this.back = back;
    this.backgroundImg = backgroundImg;
    this.baseView = baseView;
    this.btnBackground = btnBackground;
    this.btnLayout = btnLayout;
    this.content = content;
    this.coordinator = coordinator;
    this.gd1 = gd1;
    this.go = go;
    this.modeChoose = modeChoose;
    this.more = more;
    this.sdltablayout = sdltablayout;
    this.vp2 = vp2;
  }

  /**
   * When root is non-null it provides the layout params for the inflated top view. attachToRoot
   * true also adds that view to root, and the binding's root is still the inflated view.
   */
  @NonNull
  public static ScheduleParticularsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleParticularsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleParticularsLayoutBinding>inflateInternal(inflater, R.layout.schedule_particulars_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleParticularsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached: with no parent the top view gets no parent layout params until a caller
   * adds it somewhere.
   */
  @Deprecated
  @NonNull
  public static ScheduleParticularsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleParticularsLayoutBinding>inflateInternal(inflater, R.layout.schedule_particulars_layout, null, false, component);
  }

  /**
   * Used when the tree was inflated elsewhere. The view must be this layout's root and must keep
   * its layout tag, or binding fails.
   */
  public static ScheduleParticularsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleParticularsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScheduleParticularsLayoutBinding)bind(component, view, R.layout.schedule_particulars_layout);
  }
}
