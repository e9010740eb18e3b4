/*
 * Binding for the layout dialog_my_prize, exposing six views with ids: a ConstraintLayout, a close
 * ImageView, two RecyclerViews and two TextViews. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent and defer to the deprecated ones. Those deprecated overloads
 * pass R.layout.dialog_my_prize to inflateInternal or bind.
 */
package com.example.steper.databinding;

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

import com.example.steper.R;

public abstract class DialogMyPrizeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNoPrize;

  @NonNull
  public final ImageView ivPrizeClose;

  @NonNull
  public final RecyclerView rvPrize;

  @NonNull
  public final RecyclerView rvPrizeDetails;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvScore;

  /**
   * The six views arrive in the order of the parameters, which is alphabetical by field name and
   * not the order of the array slots in the subclass.
   */
  protected DialogMyPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNoPrize, ImageView ivPrizeClose, RecyclerView rvPrize,
      RecyclerView rvPrizeDetails, TextView tvMoney, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoPrize = clNoPrize;
    this.ivPrizeClose = ivPrizeClose;
    this.rvPrize = rvPrize;
    this.rvPrizeDetails = rvPrizeDetails;
    this.tvMoney = tvMoney;
    this.tvScore = tvScore;
  }

  @NonNull
  public static DialogMyPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged, so attaching needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component parameter is typed Object here and is handed on to inflateInternal as it is.
    return ViewDataBinding.<DialogMyPrizeBinding>inflateInternal(inflater, R.layout.dialog_my_prize, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, since the next overload passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMyPrizeBinding>inflateInternal(inflater, R.layout.dialog_my_prize, null, false, component);
  }

  public static DialogMyPrizeBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyPrizeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding returned for the view is the one for dialog_my_prize.
    return (DialogMyPrizeBinding)bind(component, view, R.layout.dialog_my_prize);
  }
}
