/*
 * Wraps the statistics_log_stats_layout resource, whose only referenced view is the RecyclerView
 * rvLog. inflate creates the tree from that layout, and bind wraps a tree already inflated from
 * it; both go through ViewDataBinding with this layout id. The list field is final and set once.
 * Nothing here attaches an adapter or layout manager, so callers must do that on rvLog.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class StatisticsLogStatsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLog;

  /**
   * _localFieldCount is passed straight to ViewDataBinding for observed-field tracking. rvLog must
   * be the list view taken from the inflated layout.
   */
  protected StatisticsLogStatsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLog = rvLog;
  }

  @NonNull
  public static StatisticsLogStatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatisticsLogStatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatisticsLogStatsLayoutBinding>inflateInternal(inflater, R.layout.statistics_log_stats_layout, root, attachToRoot, component);
  }

  /**
   * Shorthand for a detached inflate that uses the default component.
   */
  @NonNull
  public static StatisticsLogStatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatisticsLogStatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatisticsLogStatsLayoutBinding>inflateInternal(inflater, R.layout.statistics_log_stats_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from statistics_log_stats_layout. The result is
   * cast to this type.
   */
  public static StatisticsLogStatsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatisticsLogStatsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StatisticsLogStatsLayoutBinding)bind(component, view, R.layout.statistics_log_stats_layout);
  }
}
