/*
 * Gives typed access to the views of the item_prize_debris layout: one content image, five debris
 * images, a view named line5 and a confirm text. Each inflate overload without a component passes
 * DataBindingUtil's default component to its deprecated twin, which inflates the layout through
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated.
 * ItemPrizeDebrisBindingImpl looks the views up and hands them to the protected constructor.
 */
package com.example.steper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.steper.R;

public abstract class ItemPrizeDebrisBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContent;

  /**
   * The five debris fields are filled from mapped indexes 2 to 5 and 7, because line5 takes index
   * 6 between them.
   */
  @NonNull
  public final ImageView ivDebris1;

  @NonNull
  public final ImageView ivDebris2;

  @NonNull
  public final ImageView ivDebris3;

  @NonNull
  public final ImageView ivDebris4;

  @NonNull
  public final ImageView ivDebris5;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView tvConfirm;

  /**
   * _localFieldCount is passed on unchanged; the subclass passes 0 because nothing in this layout
   * is observed.
   */
  protected ItemPrizeDebrisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContent, ImageView ivDebris1, ImageView ivDebris2, ImageView ivDebris3,
      ImageView ivDebris4, ImageView ivDebris5, View line5, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.ivDebris1 = ivDebris1;
    this.ivDebris2 = ivDebris2;
    this.ivDebris3 = ivDebris3;
    this.ivDebris4 = ivDebris4;
    this.ivDebris5 = ivDebris5;
    this.line5 = line5;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ItemPrizeDebrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrizeDebrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root, if given, only
    // supplies layout params.
    return ViewDataBinding.<ItemPrizeDebrisBinding>inflateInternal(inflater, R.layout.item_prize_debris, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrizeDebrisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrizeDebrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no parent layout params until the caller adds
    // it to a container.
    return ViewDataBinding.<ItemPrizeDebrisBinding>inflateInternal(inflater, R.layout.item_prize_debris, null, false, component);
  }

  public static ItemPrizeDebrisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrizeDebrisBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPrizeDebrisBinding)bind(component, view, R.layout.item_prize_debris);
  }
}
