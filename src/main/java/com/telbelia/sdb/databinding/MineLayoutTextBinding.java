/*
 * Holds typed references to the views of the mine_layout_text resource and one bindable UserClient
 * value. The static inflate and bind methods create or wrap that layout through ViewDataBinding,
 * which then calls the protected constructor with the found views. This class does not extend
 * MineLayoutBinding, so the two bindings cannot be cast to each other even though both carry a
 * user.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.base.bean.user.UserClient;
import com.cj.common.views.NoPaddingTextView;
import com.telbelia.sdb.R;

/**
 * Abstract: a concrete subclass supplies setUser and is what the factories return.
 */
public abstract class MineLayoutTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView calorieIcon;

  @NonNull
  public final ConstraintLayout calorieLayout;

  @NonNull
  public final TextView calorieTv;

  @NonNull
  public final TextView complateTv1;

  @NonNull
  public final TextView complateTv2;

  @NonNull
  public final ConstraintLayout completeLayout;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final TextView consumHeatUnit;

  /**
   * Typed as NoPaddingTextView rather than TextView, so that class's methods are reachable without
   * a cast; the follow field below is typed the same way.
   */
  @NonNull
  public final NoPaddingTextView fans;

  @NonNull
  public final NoPaddingTextView follow;

  @NonNull
  public final ConstraintLayout memberBgLayout;

  @NonNull
  public final LinearLayoutCompat mineDevices;

  @NonNull
  public final TextView mineMemo;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final LinearLayoutCompat mineOrder;

  @NonNull
  public final LinearLayoutCompat minePoint;

  @NonNull
  public final LinearLayoutCompat mineWallet;

  @NonNull
  public final TextView minuteFixTv;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView newfans;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final ConstraintLayout sportTimeLayout;

  /**
   * Backing field for getUser. Nothing in this class assigns it, so it is null until a user is
   * set.
   */
  @Bindable
  protected UserClient mUser;

  /**
   * Positional parameters must match the field order the base class passes. Swapping two TextView
   * or LinearLayoutCompat arguments would compile but bind the wrong views.
   */
  protected MineLayoutTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView calorieIcon, ConstraintLayout calorieLayout, TextView calorieTv,
      TextView complateTv1, TextView complateTv2, ConstraintLayout completeLayout,
      TextView completeTv, TextView consumHeatUnit, NoPaddingTextView fans,
      NoPaddingTextView follow, ConstraintLayout memberBgLayout, LinearLayoutCompat mineDevices,
      TextView mineMemo, TextView mineName, LinearLayoutCompat mineOrder,
      LinearLayoutCompat minePoint, LinearLayoutCompat mineWallet, TextView minuteFixTv,
      TextView minuteTv, NestedScrollView nestedScrollView, TextView newfans, ImageView sportIcon,
      ConstraintLayout sportTimeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calorieIcon = calorieIcon;
    this.calorieLayout = calorieLayout;
    this.calorieTv = calorieTv;
    this.complateTv1 = complateTv1;
    this.complateTv2 = complateTv2;
    this.completeLayout = completeLayout;
    this.completeTv = completeTv;
    this.consumHeatUnit = consumHeatUnit;
    this.fans = fans;
    this.follow = follow;
    this.memberBgLayout = memberBgLayout;
    this.mineDevices = mineDevices;
    this.mineMemo = mineMemo;
    this.mineName = mineName;
    this.mineOrder = mineOrder;
    this.minePoint = minePoint;
    this.mineWallet = mineWallet;
    this.minuteFixTv = minuteFixTv;
    this.minuteTv = minuteTv;
    this.nestedScrollView = nestedScrollView;
    this.newfans = newfans;
    this.sportIcon = sportIcon;
    this.sportTimeLayout = sportTimeLayout;
  }

  public abstract void setUser(@Nullable UserClient user);

  @Nullable
  public UserClient getUser() {
    return mUser;
  }

  @NonNull
  public static MineLayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineLayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single point where R.layout.mine_layout_text is inflated for every inflate overload
    // taking a root; the other overloads pass a null root and false.
    return ViewDataBinding.<MineLayoutTextBinding>inflateInternal(inflater, R.layout.mine_layout_text, root, attachToRoot, component);
  }

  @NonNull
  public static MineLayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineLayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineLayoutTextBinding>inflateInternal(inflater, R.layout.mine_layout_text, null, false, component);
  }

  public static MineLayoutTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineLayoutTextBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a mine_layout_text tree; the cast narrows the base class's
    // general ViewDataBinding result.
    return (MineLayoutTextBinding)bind(component, view, R.layout.mine_layout_text);
  }
}
