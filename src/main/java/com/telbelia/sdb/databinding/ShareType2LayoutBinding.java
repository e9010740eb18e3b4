/*
 * Holds direct, final references to the sixteen views of the share_type2 layout, set once in the
 * constructor. Callers get an instance from the inflate overloads, which inflate
 * R.layout.share_type2_layout, or from bind, which wraps a view already inflated from it. Every
 * overload without a component delegates to the one with a component and passes DataBindingUtil's
 * default.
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

/**
 * Being abstract, it is created only through a subclass; the factory methods return it typed as
 * this class.
 */
public abstract class ShareType2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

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
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields are tracked. The
   * views are stored exactly as passed, so the caller's argument order decides which field gets
   * which view.
   */
  protected ShareType2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, View bottomBg, TextView calorieName, TextView calorieValue, TextView dateFixTv,
      TextView dateTv, ImageFilterView headImgView, ImageView ivShareDownload,
      ImageView ivShareLogo, TextView name, TextView numberName, TextView numberValue,
      TextView timeName, TextView timeValue, TextView tvAppName, TextView tvSlogan) {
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

  @NonNull
  public static ShareType2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareType2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new hierarchy is added to root. With a null
    // root it gets no parent and attachToRoot has no effect.
    return ViewDataBinding.<ShareType2LayoutBinding>inflateInternal(inflater, R.layout.share_type2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShareType2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareType2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ShareType2LayoutBinding>inflateInternal(inflater, R.layout.share_type2_layout, null, false, component);
  }

  public static ShareType2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareType2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing hierarchy; the cast assumes the view was inflated from
    // share_type2_layout.
    return (ShareType2LayoutBinding)bind(component, view, R.layout.share_type2_layout);
  }
}
