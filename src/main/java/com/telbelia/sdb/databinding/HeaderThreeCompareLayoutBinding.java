/*
 * Base type for the header_three_compare_layout binding. It exposes three image views and nine
 * text views as public final fields that subclasses fill in through the constructor. The inflate
 * overloads all resolve to inflateInternal with R.layout.header_three_compare_layout, with the
 * short forms supplying DataBindingUtil.getDefaultComponent() as the component. The bind overloads
 * wrap a view already inflated from that layout and cast the result to this type.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class HeaderThreeCompareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageUnit;

  @NonNull
  public final ImageView itemFirstImg;

  @NonNull
  public final ImageView itemThreeImg;

  @NonNull
  public final ImageView itemTwoImg;

  @NonNull
  public final TextView poundsUnit;

  @NonNull
  public final TextView timeUnit;

  @NonNull
  public final TextView tvBodyAge;

  @NonNull
  public final TextView tvBodyAgeFixed;

  @NonNull
  public final TextView tvPounds;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrainTime;

  @NonNull
  public final TextView tvWeightPounds;

  /**
   * Parameter order matters: subclasses pass views positionally, so the argument order must follow
   * this list exactly. The two ImageView parameters placed between TextViews make a shifted
   * argument a compile error only where the types differ.
   */
  protected HeaderThreeCompareLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ageUnit, ImageView itemFirstImg, ImageView itemThreeImg,
      ImageView itemTwoImg, TextView poundsUnit, TextView timeUnit, TextView tvBodyAge,
      TextView tvBodyAgeFixed, TextView tvPounds, TextView tvTime, TextView tvTrainTime,
      TextView tvWeightPounds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageUnit = ageUnit;
    this.itemFirstImg = itemFirstImg;
    this.itemThreeImg = itemThreeImg;
    this.itemTwoImg = itemTwoImg;
    this.poundsUnit = poundsUnit;
    this.timeUnit = timeUnit;
    this.tvBodyAge = tvBodyAge;
    this.tvBodyAgeFixed = tvBodyAgeFixed;
    this.tvPounds = tvPounds;
    this.tvTime = tvTime;
    this.tvTrainTime = tvTrainTime;
    this.tvWeightPounds = tvWeightPounds;
  }

  @NonNull
  public static HeaderThreeCompareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that don't set one get the app-wide
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderThreeCompareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<HeaderThreeCompareLayoutBinding>inflateInternal(inflater, R.layout.header_three_compare_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderThreeCompareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderThreeCompareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view with no parent layout
    // parameters.
    return ViewDataBinding.<HeaderThreeCompareLayoutBinding>inflateInternal(inflater, R.layout.header_three_compare_layout, null, false, component);
  }

  public static HeaderThreeCompareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderThreeCompareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from header_three_compare_layout. Otherwise a binding of
    // another type is returned and the cast throws.
    return (HeaderThreeCompareLayoutBinding)bind(component, view, R.layout.header_three_compare_layout);
  }
}
