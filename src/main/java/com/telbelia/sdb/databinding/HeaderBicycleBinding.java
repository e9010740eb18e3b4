/*
 * Gives typed access to the views of the header_bicycle layout: a date label, a HistogramView,
 * value and unit labels and three ConstraintLayout summary blocks. It also holds two bindable
 * inputs, an int type and a BicycleBean. Callers set these through the abstract setType and
 * setBean, and the concrete subclass turns each call into a scheduled rebind that refreshes the
 * text views. The getters just return the last stored values. As with the other bindings, each
 * inflate and bind overload is tied to R.layout.header_bicycle and falls back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;
import com.telbelia.sdb.fragments.staticsic.bean.BicycleBean;
import com.telbelia.sdb.view.staticsic.HistogramView;

public abstract class HeaderBicycleBinding extends ViewDataBinding {
  @NonNull
  public final TextView datetv;

  @NonNull
  public final TextView gaiYao;

  @NonNull
  public final TextView headUnit;

  @NonNull
  public final HistogramView histogram;

  @NonNull
  public final TextView poundsUnit;

  @NonNull
  public final ConstraintLayout threeBounds;

  @NonNull
  public final TextView timeUnit;

  @NonNull
  public final ConstraintLayout trainTime;

  @NonNull
  public final TextView tvPounds;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrainTime;

  @NonNull
  public final TextView tvWeightPounds;

  @NonNull
  public final RelativeLayout valueLayout;

  @NonNull
  public final TextView valueUnit;

  @NonNull
  public final ConstraintLayout weightPounds;

  /**
   * Last value given to setType; the subclass passes it with the bean's time to the date
   * formatter, and it stays 0 until set.
   */
  @Bindable
  protected int mType;

  /**
   * Last bean given to setBean; it may be null, and then the subclass shows zeros and passes a
   * time of 0.
   */
  @Bindable
  protected BicycleBean mBean;

  protected HeaderBicycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView datetv, TextView gaiYao, TextView headUnit, HistogramView histogram,
      TextView poundsUnit, ConstraintLayout threeBounds, TextView timeUnit,
      ConstraintLayout trainTime, TextView tvPounds, TextView tvTime, TextView tvTrainTime,
      TextView tvWeightPounds, RelativeLayout valueLayout, TextView valueUnit,
      ConstraintLayout weightPounds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datetv = datetv;
    this.gaiYao = gaiYao;
    this.headUnit = headUnit;
    this.histogram = histogram;
    this.poundsUnit = poundsUnit;
    this.threeBounds = threeBounds;
    this.timeUnit = timeUnit;
    this.trainTime = trainTime;
    this.tvPounds = tvPounds;
    this.tvTime = tvTime;
    this.tvTrainTime = tvTrainTime;
    this.tvWeightPounds = tvWeightPounds;
    this.valueLayout = valueLayout;
    this.valueUnit = valueUnit;
    this.weightPounds = weightPounds;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than updating views
   * at once.
   */
  public abstract void setType(int type);

  /**
   * Returns the stored field directly and does not trigger a rebind.
   */
  public int getType() {
    return mType;
  }

  /**
   * Accepts null; the stored reference is what the next rebind reads.
   */
  public abstract void setBean(@Nullable BicycleBean bean);

  /**
   * Returns the same reference that setBean stored, or null if none was set.
   */
  public BicycleBean getBean() {
    return mBean;
  }

  @NonNull
  public static HeaderBicycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HeaderBicycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates header_bicycle, attaching it to root only when attachToRoot is true, and returns
    // the binding for the new tree.
    return ViewDataBinding.<HeaderBicycleBinding>inflateInternal(inflater, R.layout.header_bicycle, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderBicycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HeaderBicycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the header tree comes back detached, so it fits cases such as adding it as a
    // list header later.
    return ViewDataBinding.<HeaderBicycleBinding>inflateInternal(inflater, R.layout.header_bicycle, null, false, component);
  }

  public static HeaderBicycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HeaderBicycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from header_bicycle.
    return (HeaderBicycleBinding)bind(component, view, R.layout.header_bicycle);
  }
}
