/*
 * Holds typed references to the views of the header_static_walk layout, including a nested include
 * binding, plus two bindable values, type and time. Instances come only from the static inflate
 * and bind factories, which pass the layout id to ViewDataBinding. The concrete subclass supplies
 * the setters that store the values and schedule a rebind. Callers read the view fields directly
 * after creation.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;
import com.telbelia.sdb.view.staticsic.HistogramView;

public abstract class HeaderStaticWalkBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  /**
   * This is the binding of a nested layout, not a view, so its own views are reached through it.
   * The subclass registers it as a contained binding so that it rebinds together with this one.
   */
  @NonNull
  public final IncludeCompareOneBinding includeNarmal;

  @NonNull
  public final Button rank;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView staticStepValue;

  @NonNull
  public final RelativeLayout stepLayout;

  @NonNull
  public final TextView trainData;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final HistogramView warkHistogram;

  /**
   * The subclass writes this field through setType, which also marks it dirty. Assigning the field
   * directly skips the rebind.
   */
  @Bindable
  protected int mType;

  @Bindable
  protected long mTime;

  /**
   * The view arguments arrive already cast from the subclass's index-ordered binding array.
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  protected HeaderStaticWalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, IncludeCompareOneBinding includeNarmal, Button rank,
      ConstraintLayout shareLayout, TextView staticStepValue, RelativeLayout stepLayout,
      TextView trainData, TextView tvStep, HistogramView warkHistogram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.includeNarmal = includeNarmal;
    this.rank = rank;
    this.shareLayout = shareLayout;
    this.staticStepValue = staticStepValue;
    this.stepLayout = stepLayout;
    this.trainData = trainData;
    this.tvStep = tvStep;
    this.warkHistogram = warkHistogram;
  }

  public abstract void setType(int Type);

  public int getType() {
    return mType;
  }

  public abstract void setTime(long Time);

  public long getTime() {
    return mTime;
  }

  @NonNull
  public static HeaderStaticWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. The deprecated overload is the one that
    // actually inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStaticWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderStaticWalkBinding>inflateInternal(inflater, R.layout.header_static_walk, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderStaticWalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStaticWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no layout params from a parent and
    // stays detached.
    return ViewDataBinding.<HeaderStaticWalkBinding>inflateInternal(inflater, R.layout.header_static_walk, null, false, component);
  }

  public static HeaderStaticWalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderStaticWalkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // header_static_walk.
    return (HeaderStaticWalkBinding)bind(component, view, R.layout.header_static_walk);
  }
}
