/*
 * Gives typed access to the views of the fragment_statistics_home layout, which include a date
 * label, previous/next arrows, a calendar RecyclerView inside a SmartRefreshLayout and a share
 * area. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.fragment_statistics_home, so one class always matches one layout. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent(). The class is abstract and its
 * constructor only stores the views it is handed, so finding the views is left to the superclass
 * helpers and to a concrete subclass.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.TimeClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public abstract class FragmentStatisticsHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseDateTv;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clCalendar;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final LinearLayout lltHome;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView pre;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final TimeClassicsHeader timeClassicsHeader;

  /**
   * Takes views that were already found, in a fixed parameter order, and stores each one
   * unchanged; the superclass receives the component, the root view and the number of observable
   * local fields it must track.
   */
  protected FragmentStatisticsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chooseDateTv, ConstraintLayout clAll, ConstraintLayout clCalendar,
      ConstraintLayout dateLayout, LinearLayout lltHome, ImageView next, ImageView pre,
      SmartRefreshLayout refresh, RecyclerView rvCalendar, ConstraintLayout share,
      TimeClassicsHeader timeClassicsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDateTv = chooseDateTv;
    this.clAll = clAll;
    this.clCalendar = clCalendar;
    this.dateLayout = dateLayout;
    this.lltHome = lltHome;
    this.next = next;
    this.pre = pre;
    this.refresh = refresh;
    this.rvCalendar = rvCalendar;
    this.share = share;
    this.timeClassicsHeader = timeClassicsHeader;
  }

  @NonNull
  public static FragmentStatisticsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need none; root and attachToRoot go to the
    // inflater as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStatisticsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters, and the returned binding wraps the new views either way.
    return ViewDataBinding.<FragmentStatisticsHomeBinding>inflateInternal(inflater, R.layout.fragment_statistics_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatisticsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStatisticsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, and the root view's
    // parent-dependent layout_ attributes take effect only once it is added to a container.
    return ViewDataBinding.<FragmentStatisticsHomeBinding>inflateInternal(inflater, R.layout.fragment_statistics_home, null, false, component);
  }

  public static FragmentStatisticsHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStatisticsHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass lookup result is cast to this type, which fits only a view inflated from
    // fragment_statistics_home.
    return (FragmentStatisticsHomeBinding)bind(component, view, R.layout.fragment_statistics_home);
  }
}
