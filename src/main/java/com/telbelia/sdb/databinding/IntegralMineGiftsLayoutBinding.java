/*
 * Gives typed access to the integral_mine_gifts_layout views: an ImageView, the included title
 * layout as an AppIncludeTitleBinding, a RecyclerView, two TextViews, a SmartRefreshLayout and a
 * ConstraintLayout named unreceiveLayout. Inflate and bind overloads without a component use
 * DataBindingUtil's default one and forward to the overloads that take a component. Those give the
 * layout id to ViewDataBinding to build the concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public abstract class IntegralMineGiftsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBigbang;

  /**
   * Unlike the other fields this is a binding object, not a View; its views are reached through
   * its own fields.
   */
  @NonNull
  public final AppIncludeTitleBinding integralMineTitleLayout;

  @NonNull
  public final RecyclerView mineRy;

  @NonNull
  public final TextView receiveAgain;

  @NonNull
  public final TextView receiveTv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ConstraintLayout unreceiveLayout;

  /**
   * Each argument is stored once in its final field; receiveAgain and receiveTv are both TextView,
   * so their order here decides which field gets which view.
   */
  protected IntegralMineGiftsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBigbang,
      AppIncludeTitleBinding integralMineTitleLayout, RecyclerView mineRy, TextView receiveAgain,
      TextView receiveTv, SmartRefreshLayout smartRefresh, ConstraintLayout unreceiveLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBigbang = imgBigbang;
    this.integralMineTitleLayout = integralMineTitleLayout;
    this.mineRy = mineRy;
    this.receiveAgain = receiveAgain;
    this.receiveTv = receiveTv;
    this.smartRefresh = smartRefresh;
    this.unreceiveLayout = unreceiveLayout;
  }

  @NonNull
  public static IntegralMineGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralMineGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; root may be null.
    return ViewDataBinding.<IntegralMineGiftsLayoutBinding>inflateInternal(inflater, R.layout.integral_mine_gifts_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralMineGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralMineGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root detached.
    return ViewDataBinding.<IntegralMineGiftsLayoutBinding>inflateInternal(inflater, R.layout.integral_mine_gifts_layout, null, false, component);
  }

  public static IntegralMineGiftsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralMineGiftsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be this layout's root; the result is cast to this type.
    return (IntegralMineGiftsLayoutBinding)bind(component, view, R.layout.integral_mine_gifts_layout);
  }
}
