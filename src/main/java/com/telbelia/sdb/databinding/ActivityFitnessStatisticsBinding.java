/*
 * Exposes the views of the activity_fitness_statistics layout as typed fields and provides the
 * factory methods that produce this holder. The inflate methods create a new tree from
 * R.layout.activity_fitness_statistics through ViewDataBinding.inflateInternal. bind instead wraps
 * a tree that was inflated earlier and casts the binding ViewDataBinding returns. The deprecated
 * overloads accept an explicit component, and the others pass DataBindingUtil's default component
 * to them. After construction, the twenty-one view fields never change, and callers use them in
 * place of lookups by id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class ActivityFitnessStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clLoad;

  @NonNull
  public final ConstraintLayout clRecordContent;

  @NonNull
  public final ConstraintLayout clTime;

  /**
   * A ConstraintLayout Guideline, a view that only serves as an anchor for constraints and draws
   * nothing.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivWeight;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * The NestedScrollView is kept as a field so callers can scroll or measure it directly.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordContent;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordWeight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Subclasses supply all twenty-one views in this exact parameter order. Each view is stored as
   * given, and _localFieldCount, the number of observed fields, goes unchanged to ViewDataBinding.
   */
  protected ActivityFitnessStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ConstraintLayout clAll, ConstraintLayout clLoad,
      ConstraintLayout clRecordContent, ConstraintLayout clTime, Guideline guideline12,
      ImageView ivHead, ImageView ivTime, ImageView ivWeight, RecyclerView rvRecord,
      NestedScrollView scrollView, ImageView share, TextView tvName, TextView tvRecord,
      TextView tvRecordContent, TextView tvRecordName, TextView tvRecordTime,
      TextView tvRecordWeight, TextView tvTime, TextView tvTimeUnit, TextView tvWeightUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clAll = clAll;
    this.clLoad = clLoad;
    this.clRecordContent = clRecordContent;
    this.clTime = clTime;
    this.guideline12 = guideline12;
    this.ivHead = ivHead;
    this.ivTime = ivTime;
    this.ivWeight = ivWeight;
    this.rvRecord = rvRecord;
    this.scrollView = scrollView;
    this.share = share;
    this.tvName = tvName;
    this.tvRecord = tvRecord;
    this.tvRecordContent = tvRecordContent;
    this.tvRecordName = tvRecordName;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordWeight = tvRecordWeight;
    this.tvTime = tvTime;
    this.tvTimeUnit = tvTimeUnit;
    this.tvWeightUnit = tvWeightUnit;
  }

  @NonNull
  public static ActivityFitnessStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent(), which is null unless the app has
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Standard LayoutInflater meaning: with attachToRoot true the tree is added to root, with false
   * root only lends layout parameters, and with a null root no parameters apply.
   */
  @NonNull
  @Deprecated
  public static ActivityFitnessStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFitnessStatisticsBinding>inflateInternal(inflater, R.layout.activity_fitness_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFitnessStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, again with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFitnessStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The returned root is detached and has no
    // parent layout parameters until it is added somewhere.
    return ViewDataBinding.<ActivityFitnessStatisticsBinding>inflateInternal(inflater, R.layout.activity_fitness_statistics, null, false, component);
  }

  /**
   * Meant for a view tree already inflated from this layout, such as one produced by
   * setContentView.
   */
  public static ActivityFitnessStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFitnessStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing a binding of this type for
    // R.layout.activity_fitness_statistics.
    return (ActivityFitnessStatisticsBinding)bind(component, view, R.layout.activity_fitness_statistics);
  }
}
