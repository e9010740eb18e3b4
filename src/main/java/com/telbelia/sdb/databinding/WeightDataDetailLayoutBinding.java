/*
 * Gives typed access to the views of the weight_data_detail_layout resource: one image view, ten
 * text views and one constraint layout, each held in a public final field so callers use them
 * without looking views up by id. Callers get an instance from the static factories, which either
 * inflate the layout or wrap a view already inflated from it. Every overload without a component
 * argument forwards DataBindingUtil's default component to the overload that takes one, and both
 * inflate paths end in ViewDataBinding.inflateInternal with the same layout id.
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

public abstract class WeightDataDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bmi;

  @NonNull
  public final TextView bmiFix;

  @NonNull
  public final TextView bodyFatPercentage;

  @NonNull
  public final TextView bodyFatPercentageFix;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeFix;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView weightFix;

  protected WeightDataDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView bmi, TextView bmiFix, TextView bodyFatPercentage,
      TextView bodyFatPercentageFix, TextView delete, TextView settingTitle, TextView time,
      TextView timeFix, ConstraintLayout title, TextView weight, TextView weightFix) {
    // A subclass resolves each view before calling this; the first three arguments pass unchanged
    // to ViewDataBinding, and each view argument must be non-null to match its @NonNull field.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bmi = bmi;
    this.bmiFix = bmiFix;
    this.bodyFatPercentage = bodyFatPercentage;
    this.bodyFatPercentageFix = bodyFatPercentageFix;
    this.delete = delete;
    this.settingTitle = settingTitle;
    this.time = time;
    this.timeFix = timeFix;
    this.title = title;
    this.weight = weight;
    this.weightFix = weightFix;
  }

  @NonNull
  public static WeightDataDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightDataDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout parameters for the inflated
    // tree; when true, the tree is also added to root.
    return ViewDataBinding.<WeightDataDetailLayoutBinding>inflateInternal(inflater, R.layout.weight_data_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WeightDataDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightDataDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the tree detached, so its root's layout_ attributes are not resolved
    // against any container.
    return ViewDataBinding.<WeightDataDetailLayoutBinding>inflateInternal(inflater, R.layout.weight_data_detail_layout, null, false, component);
  }

  public static WeightDataDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeightDataDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is of another class.
    return (WeightDataDetailLayoutBinding)bind(component, view, R.layout.weight_data_detail_layout);
  }
}
