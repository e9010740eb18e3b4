/*
 * Gives typed access to the views of the share_rope_step_data_layout layout: name and value text
 * pairs for number, time and calorie, two date texts, a head image, a background image and share
 * branding. ShareRopeStepDataLayoutBindingImpl extends this class and passes each view from its
 * bindings array into this constructor. The static inflate and bind methods route to
 * ViewDataBinding with R.layout.share_rope_step_data_layout. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent(). No bindable variable is declared, so callers fill
 * in the views.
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

public abstract class ShareRopeStepDataLayoutBinding extends ViewDataBinding {
  /**
   * These fields are final and set once in the constructor; each keeps the view it was given for
   * the life of the binding.
   */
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
   * Arguments are assigned in parameter order, which is alphabetical by field name and differs
   * from the slot order of the subclass's bindings array, so each slot has to be matched to the
   * right parameter by hand; for example, slot 12 goes second, as bottomBg.
   */
  protected ShareRopeStepDataLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bg, View bottomBg, TextView calorieName, TextView calorieValue,
      TextView dateFixTv, TextView dateTv, ImageFilterView headImgView, ImageView ivShareDownload,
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

  /**
   * Delegates with the default component; a non-null root with attachToRoot true also adds the
   * inflated view to root.
   */
  @NonNull
  public static ShareRopeStepDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareRopeStepDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareRopeStepDataLayoutBinding>inflateInternal(inflater, R.layout.share_rope_step_data_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, like a null root and attachToRoot false; the caller places
   * getRoot() itself.
   */
  @NonNull
  public static ShareRopeStepDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareRopeStepDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareRopeStepDataLayoutBinding>inflateInternal(inflater, R.layout.share_rope_step_data_layout, null, false, component);
  }

  public static ShareRopeStepDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from share_rope_step_data_layout and casts the resulting binding
   * to this type.
   */
  @Deprecated
  public static ShareRopeStepDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareRopeStepDataLayoutBinding)bind(component, view, R.layout.share_rope_step_data_layout);
  }
}
