/*
 * Gives typed access to the views of the share_month_walk_layout layout: a WalkShareBarCharView,
 * paired name and value text views for number, time and calorie, two date texts, a head image and
 * share branding views. Callers get an instance from a static inflate or bind method, and each of
 * these routes to ViewDataBinding with R.layout.share_month_walk_layout. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). The constructor hands the root and local
 * field count to ViewDataBinding, then stores every view in a final field. No bindable variable is
 * declared, so callers set data on the views directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.views.newstatistics.WalkShareBarCharView;

public abstract class ShareMonthWalkLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it keeps pointing at the view it
   * was built with for the life of the binding.
   */
  @NonNull
  public final WalkShareBarCharView barChar;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView calorieName;

  @NonNull
  public final TextView calorieValue;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final TextView dateFixTv;

  @NonNull
  public final TextView dateTv;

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
   * Views are assigned one to one in parameter order, so a subclass must pass them in exactly this
   * order; swapping two of the eleven TextView arguments compiles but puts the views in the wrong
   * fields.
   */
  protected ShareMonthWalkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WalkShareBarCharView barChar, ImageView bg, View bottomBg, TextView calorieName,
      TextView calorieValue, ConstraintLayout dataLayout, TextView dateFixTv, TextView dateTv,
      ImageFilterView headImgView, ImageView ivShareDownload, ImageView ivShareLogo, TextView name,
      TextView numberName, TextView numberValue, TextView timeName, TextView timeValue,
      TextView tvAppName, TextView tvSlogan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChar = barChar;
    this.bg = bg;
    this.bottomBg = bottomBg;
    this.calorieName = calorieName;
    this.calorieValue = calorieValue;
    this.dataLayout = dataLayout;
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
   * Delegates to the four-argument overload with the default component; with a non-null root and
   * attachToRoot true the inflated layout is also added to root.
   */
  @NonNull
  public static ShareMonthWalkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareMonthWalkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareMonthWalkLayoutBinding>inflateInternal(inflater, R.layout.share_month_walk_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as a null root and attachToRoot false, so the caller must
   * add getRoot() to a view tree itself.
   */
  @NonNull
  public static ShareMonthWalkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareMonthWalkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareMonthWalkLayoutBinding>inflateInternal(inflater, R.layout.share_month_walk_layout, null, false, component);
  }

  public static ShareMonthWalkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from share_month_walk_layout instead of inflating a new one, and
   * casts the resulting binding to this type.
   */
  @Deprecated
  public static ShareMonthWalkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareMonthWalkLayoutBinding)bind(component, view, R.layout.share_month_walk_layout);
  }
}
