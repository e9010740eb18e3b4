/*
 * Holds typed references to the views of the share_dumbbell_layout resource and offers static ways
 * to get one, either by inflating the layout or by binding a view already inflated from it. Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.share_dumbbell_layout, and
 * ShareDumbbellLayoutBindingImpl supplies the views through the protected constructor. The view
 * fields are assigned once there and cannot change afterwards.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ShareDumbbellLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  /**
   * Typed as a plain View, so callers only get View methods on it without a cast.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView calorieName;

  @NonNull
  public final TextView calorieValue;

  @NonNull
  public final TextView dateFixTv;

  @NonNull
  public final TextView dateTv;

  /**
   * An ImageFilterView from ConstraintLayout's utils package rather than a plain ImageView.
   */
  @NonNull
  public final ImageFilterView headImgView;

  @NonNull
  public final ImageView ivShareDownload;

  @NonNull
  public final ImageView ivShareLogo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numberName;

  @NonNull
  public final TextView numberValue;

  @NonNull
  public final TextView timeName;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvSlogan;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view parameters come in alphabetical
   * field order, and because many share the TextView type, a swapped argument in a subclass would
   * compile yet fill the wrong field.
   */
  protected ShareDumbbellLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bg, View bottomBg, TextView calorieName,
      TextView calorieValue, TextView dateFixTv, TextView dateTv, ImageFilterView headImgView,
      ImageView ivShareDownload, ImageView ivShareLogo, TextView name, TextView numberName,
      TextView numberValue, TextView timeName, TextView timeValue, TextView tvAppName,
      TextView tvSlogan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bottomBg = bottomBg;
    this.calorieName = calorieName;
    this.calorieValue = calorieValue;
    this.dateFixTv = dateFixTv;
    this.dateTv = dateTv;
    this.headImgView = headImgView;
    this.ivShareDownload = ivShareDownload;
    this.ivShareLogo = ivShareLogo;
    this.name = name;
    this.numberName = numberName;
    this.numberValue = numberValue;
    this.timeName = timeName;
    this.timeValue = timeValue;
    this.tvAppName = tvAppName;
    this.tvSlogan = tvSlogan;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static ShareDumbbellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overloads without a component; hands the component unchanged to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ShareDumbbellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareDumbbellLayoutBinding>inflateInternal(inflater, R.layout.share_dumbbell_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied.
   */
  @NonNull
  public static ShareDumbbellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDumbbellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareDumbbellLayoutBinding>inflateInternal(inflater, R.layout.share_dumbbell_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ShareDumbbellLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDumbbellLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding to build for the view; the result is cast to
    // this type.
    return (ShareDumbbellLayoutBinding)bind(component, view, R.layout.share_dumbbell_layout);
  }
}
