/*
 * Holds typed references to the views of the header_statics_all layout, among them a histogram, a
 * trend view, a target progress view and two nested include bindings. It also holds two bindable
 * values, type and time. Instances are created only through the static inflate and bind factories,
 * each of which passes the header_statics_all layout id to ViewDataBinding; the non-deprecated
 * overloads supply the default DataBindingComponent. The setters for type and time are abstract,
 * so storing a value and scheduling a rebind is left to a concrete subclass, while the getters
 * just return the protected fields.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.TargetProgressView;
import com.telbelia.sdb.R;
import com.telbelia.sdb.view.staticsic.HistogramView;
import com.telbelia.sdb.view.staticsic.TrendView;

public abstract class HeaderStaticsAllBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout balanceUserScordBgLayout;

  @NonNull
  public final TargetProgressView balanceViewTarget;

  @NonNull
  public final TextView bmiRule;

  @NonNull
  public final TextView bmiValue;

  @NonNull
  public final ConstraintLayout bmitextview;

  @NonNull
  public final TextView bmitv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cmandkg;

  @NonNull
  public final HistogramView histogram;

  @NonNull
  public final TextView histogramTitle;

  @NonNull
  public final TextView onlyallTitle;

  @NonNull
  public final ConstraintLayout popLayout;

  @NonNull
  public final ConstraintLayout shareLl;

  /**
   * Together with timedata below, a binding for an included layout. Their views are reached
   * through these objects, not through direct fields of this class.
   */
  @NonNull
  public final IncludeStaticsThreeweightBinding threeweight;

  @NonNull
  public final IncludeStaticsTimedataBinding timedata;

  @NonNull
  public final TrendView trendview;

  @NonNull
  public final TextView weightTitle;

  /**
   * getType returns this field directly, and writing it is left to the abstract setType; mTime and
   * getTime follow the same pattern.
   */
  @Bindable
  protected int mType;

  @Bindable
  protected long mTime;

  /**
   * Any subclass must pass the views in this parameter order. A mismatch would assign views to the
   * wrong fields or fail on the cast.
   */
  protected HeaderStaticsAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout balanceUserScordBgLayout, TargetProgressView balanceViewTarget, TextView bmiRule,
      TextView bmiValue, ConstraintLayout bmitextview, TextView bmitv, View cmandkg,
      HistogramView histogram, TextView histogramTitle, TextView onlyallTitle,
      ConstraintLayout popLayout, ConstraintLayout shareLl, IncludeStaticsThreeweightBinding threeweight,
      IncludeStaticsTimedataBinding timedata, TrendView trendview, TextView weightTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceUserScordBgLayout = balanceUserScordBgLayout;
    this.balanceViewTarget = balanceViewTarget;
    this.bmiRule = bmiRule;
    this.bmiValue = bmiValue;
    this.bmitextview = bmitextview;
    this.bmitv = bmitv;
    this.cmandkg = cmandkg;
    this.histogram = histogram;
    this.histogramTitle = histogramTitle;
    this.onlyallTitle = onlyallTitle;
    this.popLayout = popLayout;
    this.shareLl = shareLl;
    this.threeweight = threeweight;
    this.timedata = timedata;
    this.trendview = trendview;
    this.weightTitle = weightTitle;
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
  public static HeaderStaticsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root with the default component. When attachToRoot is false, root only
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStaticsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderStaticsAllBinding>inflateInternal(inflater, R.layout.header_statics_all, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderStaticsAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStaticsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the returned root has no layout params from a parent.
    return ViewDataBinding.<HeaderStaticsAllBinding>inflateInternal(inflater, R.layout.header_statics_all, null, false, component);
  }

  public static HeaderStaticsAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderStaticsAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from header_statics_all; a view from another layout won't
    // yield this type.
    return (HeaderStaticsAllBinding)bind(component, view, R.layout.header_statics_all);
  }
}
