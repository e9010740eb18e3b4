/*
 * Gives typed access to ten views of the header_two_compare_layout resource: two image views, six
 * text views and two constraint layouts. A caller gets an instance from inflate, which builds the
 * view tree from that layout and binds it, or from bind, which wraps a tree already inflated from
 * it. Both paths end in ViewDataBinding helpers keyed on R.layout.header_two_compare_layout, and
 * those helpers return a concrete subclass that passes the found views to the protected
 * constructor. Each field is final and set once there, so it refers to the same view for the life
 * of the binding.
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

import com.telbelia.sdb.R;

public abstract class HeaderTwoCompareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemFirstImg;

  @NonNull
  public final ImageView itemTwoImg;

  @NonNull
  public final TextView poundsUnit;

  @NonNull
  public final TextView timeUnit;

  @NonNull
  public final ConstraintLayout trainTime;

  @NonNull
  public final TextView tvPounds;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrainTime;

  @NonNull
  public final TextView tvWeightPounds;

  @NonNull
  public final ConstraintLayout weightPounds;

  /**
   * Views are taken by position, so a subclass must pass them in exactly this order;
   * _localFieldCount tells the base class how many observable fields it has to track.
   */
  protected HeaderTwoCompareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemFirstImg, ImageView itemTwoImg, TextView poundsUnit, TextView timeUnit,
      ConstraintLayout trainTime, TextView tvPounds, TextView tvTime, TextView tvTrainTime,
      TextView tvWeightPounds, ConstraintLayout weightPounds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFirstImg = itemFirstImg;
    this.itemTwoImg = itemTwoImg;
    this.poundsUnit = poundsUnit;
    this.timeUnit = timeUnit;
    this.trainTime = trainTime;
    this.tvPounds = tvPounds;
    this.tvTime = tvTime;
    this.tvTrainTime = tvTrainTime;
    this.tvWeightPounds = tvWeightPounds;
    this.weightPounds = weightPounds;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the new tree is added
   * to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static HeaderTwoCompareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; takes the component explicitly. The three-argument inflate ends here, and
   * R.layout.header_two_compare_layout selects which binding class is built.
   */
  @Deprecated
  @NonNull
  public static HeaderTwoCompareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderTwoCompareLayoutBinding>inflateInternal(inflater, R.layout.header_two_compare_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static HeaderTwoCompareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderTwoCompareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as root and false as attachToRoot, which is the detached case described above.
    return ViewDataBinding.<HeaderTwoCompareLayoutBinding>inflateInternal(inflater, R.layout.header_two_compare_layout, null, false, component);
  }

  /**
   * The view must have been inflated from header_two_compare_layout, because the lookup below is
   * keyed on that layout id.
   */
  @NonNull
  public static HeaderTwoCompareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderTwoCompareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderTwoCompareLayoutBinding)bind(component, view, R.layout.header_two_compare_layout);
  }
}
