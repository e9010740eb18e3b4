/*
 * Exposes six views of the zero-buy layout as public final fields, with static factories that
 * either inflate R.layout.activity_zero_buy or bind to a view already built from it. The class
 * holds no data variables, only views.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbelia.rope.R;

public abstract class ActivityZeroBuyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final SwipeRefreshLayout smartRefreshView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final LinearLayout wvZero;

  /**
   * Stores views handed over by ViewDataBinding; parameters follow the field names alphabetically,
   * and the caller must pass them in that order.
   */
  protected ActivityZeroBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView ivRules, ImageView ivShare, SwipeRefreshLayout smartRefreshView,
      TextView tvProgress, LinearLayout wvZero) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivRules = ivRules;
    this.ivShare = ivShare;
    this.smartRefreshView = smartRefreshView;
    this.tvProgress = tvProgress;
    this.wvZero = wvZero;
  }

  /**
   * Default-component overload; attachToRoot decides whether the tree joins root or root only
   * lends layout parameters.
   */
  @NonNull
  public static ActivityZeroBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZeroBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZeroBuyBinding>inflateInternal(inflater, R.layout.activity_zero_buy, root, attachToRoot, component);
  }

  /**
   * No parent, so the root view has no layout parameters until placed in a container.
   */
  @NonNull
  public static ActivityZeroBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZeroBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityZeroBuyBinding>inflateInternal(inflater, R.layout.activity_zero_buy, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from activity_zero_buy; the cast narrows the base result
   * to this type.
   */
  public static ActivityZeroBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZeroBuyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityZeroBuyBinding)bind(component, view, R.layout.activity_zero_buy);
  }
}
