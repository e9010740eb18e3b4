/*
 * Gives typed access to the views of the share_month_nomal_layout resource. It has the same field
 * names and types as ShareDumbbellLayoutBinding, plus a DispatchTouchCalendarView and a
 * ConstraintLayout named dataLayout. Every field is final and set once by the protected
 * constructor. Callers get an instance from the inflate overloads, which inflate
 * R.layout.share_month_nomal_layout, or from bind for a view already inflated from that layout.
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
import com.telbelia.sdb.mvvm.views.DispatchTouchCalendarView;

public abstract class ShareMonthNomalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomBg;

  /**
   * Typed as DispatchTouchCalendarView, so callers can reach its own methods without a cast.
   */
  @NonNull
  public final DispatchTouchCalendarView calendarView;

  @NonNull
  public final TextView calorieName;

  @NonNull
  public final TextView calorieValue;

  /**
   * Typed as ConstraintLayout, so callers can work with its children directly.
   */
  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final TextView dateFixTv;

  @NonNull
  public final TextView dateTv;

  /**
   * An ImageFilterView from ConstraintLayout's utils package, not a plain ImageView.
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
   * Parameters follow alphabetical field order, and many share the TextView type, so a subclass
   * that swapped two would compile yet fill the wrong fields.
   */
  protected ShareMonthNomalLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bg, View bottomBg, DispatchTouchCalendarView calendarView,
      TextView calorieName, TextView calorieValue, ConstraintLayout dataLayout, TextView dateFixTv,
      TextView dateTv, ImageFilterView headImgView, ImageView ivShareDownload,
      ImageView ivShareLogo, TextView name, TextView numberName, TextView numberValue,
      TextView timeName, TextView timeValue, TextView tvAppName, TextView tvSlogan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bottomBg = bottomBg;
    this.calendarView = calendarView;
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
   * Inflates with the default DataBindingComponent; attachToRoot decides whether the result joins
   * root.
   */
  @NonNull
  public static ShareMonthNomalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that passes an explicit component straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ShareMonthNomalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareMonthNomalLayoutBinding>inflateInternal(inflater, R.layout.share_month_nomal_layout, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so no parent layout params are applied.
   */
  @NonNull
  public static ShareMonthNomalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareMonthNomalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareMonthNomalLayoutBinding>inflateInternal(inflater, R.layout.share_month_nomal_layout, null, false, component);
  }

  /**
   * Binds an existing view, using the default component.
   */
  public static ShareMonthNomalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the framework which binding to build; the result is cast to this type.
   */
  @Deprecated
  public static ShareMonthNomalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareMonthNomalLayoutBinding)bind(component, view, R.layout.share_month_nomal_layout);
  }
}
