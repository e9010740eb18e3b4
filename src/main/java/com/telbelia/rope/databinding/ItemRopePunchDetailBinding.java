/*
 * Exposes the state and text views of the item_rope_punch_detail layout, and holds one bindable
 * boolean, isComplete. setIsComplete is left to subclasses, and getIsComplete returns the stored
 * value, which is false until it is first set. The inflate and bind overloads build the tree from
 * the layout or attach to an existing one. They use the default binding component when none is
 * given.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class ItemRopePunchDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemPunchDetailState;

  @NonNull
  public final TextView itemPunchDetailTv;

  @Bindable
  protected boolean mIsComplete;

  protected ItemRopePunchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemPunchDetailState, TextView itemPunchDetailTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPunchDetailState = itemPunchDetailState;
    this.itemPunchDetailTv = itemPunchDetailTv;
  }

  /**
   * The concrete binding implements this and decides how a change reaches the views.
   */
  public abstract void setIsComplete(boolean isComplete);

  public boolean getIsComplete() {
    return mIsComplete;
  }

  @NonNull
  public static ItemRopePunchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRopePunchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.<ItemRopePunchDetailBinding>inflateInternal(inflater, R.layout.item_rope_punch_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRopePunchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRopePunchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent, so its root gets no parent layout parameters.
    return ViewDataBinding.<ItemRopePunchDetailBinding>inflateInternal(inflater, R.layout.item_rope_punch_detail, null, false, component);
  }

  public static ItemRopePunchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRopePunchDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_rope_punch_detail for the cast to succeed.
    return (ItemRopePunchDetailBinding)bind(component, view, R.layout.item_rope_punch_detail);
  }
}
