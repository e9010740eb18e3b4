/*
 * Exposes the six views of the item_rope_evaluation layout as final fields, one of them a
 * CustomSemiCircleView, and supplies the inflate and bind entry points that create them. The
 * overloads without a component argument pass the default binding component to the deprecated
 * overloads. Those call ViewDataBinding to inflate the layout or attach to an existing tree, and
 * return the subclass that filled the fields.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;
import com.telbelia.rope.views.CustomSemiCircleView;

public abstract class ItemRopeEvaluationBinding extends ViewDataBinding {
  /**
   * Typed as the custom view, so callers can use its own methods without a cast.
   */
  @NonNull
  public final CustomSemiCircleView customSemiCircleView;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The views arrive from the subclass already found, and each one is stored once.
   */
  protected ItemRopeEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSemiCircleView customSemiCircleView, TextView detailTv, TextView itemDetail,
      ImageView itemImg, TextView levelTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customSemiCircleView = customSemiCircleView;
    this.detailTv = detailTv;
    this.itemDetail = itemDetail;
    this.itemImg = itemImg;
    this.levelTv = levelTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemRopeEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRopeEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<ItemRopeEvaluationBinding>inflateInternal(inflater, R.layout.item_rope_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRopeEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRopeEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<ItemRopeEvaluationBinding>inflateInternal(inflater, R.layout.item_rope_evaluation, null, false, component);
  }

  public static ItemRopeEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRopeEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view was inflated from item_rope_evaluation.
    return (ItemRopeEvaluationBinding)bind(component, view, R.layout.item_rope_evaluation);
  }
}
