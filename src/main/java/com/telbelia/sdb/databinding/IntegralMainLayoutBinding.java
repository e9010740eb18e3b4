/*
 * Gives typed access to the fourteen views of integral_main_layout. Among them are a
 * SmartRefreshLayout and a RecyclerView, two ArcImageView instances, an ImageView named back, six
 * text views of three types, and three container layouts. As with the other layouts, the overloads
 * without a component use DataBindingUtil's default one and forward to the component-taking
 * overloads. Those give the layout id to ViewDataBinding, which builds the concrete subclass and
 * fills the protected constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.ArcImageView;
import com.cj.common.views.LeftDrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;
import com.telbelia.sdb.view.RightDrawableCenterTextView;

public abstract class IntegralMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ArcImageView arcImageView;

  @NonNull
  public final ArcImageView arcImageView1;

  @NonNull
  public final ImageView back;

  /**
   * exchangeGift and myGift share the LeftDrawableCenterTextView type, while pintDetailTv below
   * uses RightDrawableCenterTextView from this app's view package.
   */
  @NonNull
  public final LeftDrawableCenterTextView exchangeGift;

  @NonNull
  public final TextView giftDayTitle;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final SmartRefreshLayout integralRefresh;

  @NonNull
  public final TextView integralRule;

  @NonNull
  public final RecyclerView integralRy;

  @NonNull
  public final TextView integralTitle;

  @NonNull
  public final LeftDrawableCenterTextView myGift;

  @NonNull
  public final RightDrawableCenterTextView pintDetailTv;

  @NonNull
  public final LinearLayoutCompat sumPoint;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Parameters come in the same alphabetical order as the fields, from arcImageView to
   * titleLayout, and each is assigned once to its final field. Several share a type, for example
   * three TextViews and two ConstraintLayouts, so a swapped argument would still compile but wire
   * the wrong view.
   */
  protected IntegralMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcImageView arcImageView, ArcImageView arcImageView1, ImageView back,
      LeftDrawableCenterTextView exchangeGift, TextView giftDayTitle, ConstraintLayout giftLayout,
      SmartRefreshLayout integralRefresh, TextView integralRule, RecyclerView integralRy,
      TextView integralTitle, LeftDrawableCenterTextView myGift,
      RightDrawableCenterTextView pintDetailTv, LinearLayoutCompat sumPoint,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcImageView = arcImageView;
    this.arcImageView1 = arcImageView1;
    this.back = back;
    this.exchangeGift = exchangeGift;
    this.giftDayTitle = giftDayTitle;
    this.giftLayout = giftLayout;
    this.integralRefresh = integralRefresh;
    this.integralRule = integralRule;
    this.integralRy = integralRy;
    this.integralTitle = integralTitle;
    this.myGift = myGift;
    this.pintDetailTv = pintDetailTv;
    this.sumPoint = sumPoint;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static IntegralMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true attaches the inflated tree; otherwise root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<IntegralMainLayoutBinding>inflateInternal(inflater, R.layout.integral_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is detached.
    return ViewDataBinding.<IntegralMainLayoutBinding>inflateInternal(inflater, R.layout.integral_main_layout, null, false, component);
  }

  public static IntegralMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of integral_main_layout; the cast narrows the generic result.
    return (IntegralMainLayoutBinding)bind(component, view, R.layout.integral_main_layout);
  }
}
