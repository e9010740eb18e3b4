/*
 * Gives typed, non-null access to the two text views of the item_prize_details layout, and creates
 * or attaches a binding for that layout. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.item_prize_details. The bind overloads wrap a root
 * view that is already inflated. The one-argument form of each fills in
 * DataBindingUtil.getDefaultComponent(), and a subclass supplies the views through the protected
 * constructor.
 */
package com.example.steper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.steper.R;

public abstract class ItemPrizeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTime;

  /**
   * Both views are stored once, in final fields. tvDetails comes before tvTime and both are
   * TextView, so swapped arguments would still compile.
   */
  protected ItemPrizeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDetails, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetails = tvDetails;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrizeDetailsBinding>inflateInternal(inflater, R.layout.item_prize_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and without layout
    // parameters from a parent.
    return ViewDataBinding.<ItemPrizeDetailsBinding>inflateInternal(inflater, R.layout.item_prize_details, null, false, component);
  }

  public static ItemPrizeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrizeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPrizeDetailsBinding)bind(component, view, R.layout.item_prize_details);
  }
}
