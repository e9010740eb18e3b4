/*
 * Gives typed access to the two text views of the rope_statistics_free_score layout, scoreTv and
 * scoreDelTv. Callers either inflate that layout through one of the inflate overloads or attach to
 * an existing root with bind. The overloads that take no component fill in DataBindingUtil's
 * default component and forward to the deprecated ones.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class RopeStatisticsFreeScoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView scoreDelTv;

  @NonNull
  public final TextView scoreTv;

  /**
   * Takes scoreDelTv before scoreTv, following field name order rather than layout slot order.
   */
  protected RopeStatisticsFreeScoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView scoreDelTv, TextView scoreTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreDelTv = scoreDelTv;
    this.scoreTv = scoreTv;
  }

  @NonNull
  public static RopeStatisticsFreeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeStatisticsFreeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding, which inflates the layout and returns the binding created for
    // it, typed as this class by the type argument.
    return ViewDataBinding.<RopeStatisticsFreeScoreBinding>inflateInternal(inflater, R.layout.rope_statistics_free_score, root, attachToRoot, component);
  }

  @NonNull
  public static RopeStatisticsFreeScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeStatisticsFreeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RopeStatisticsFreeScoreBinding>inflateInternal(inflater, R.layout.rope_statistics_free_score, null, false, component);
  }

  /**
   * Uses the default component, which is null unless one was set on DataBindingUtil.
   */
  public static RopeStatisticsFreeScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeStatisticsFreeScoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RopeStatisticsFreeScoreBinding)bind(component, view, R.layout.rope_statistics_free_score);
  }
}
