/*
 * Binds the header_rope_statistics layout, a statistics header with a histogram, a rank button, a
 * date label and several groups of value and unit texts. It keeps one final reference per view and
 * two bindable variables, an int type and a NormalStaticsBean. The concrete subclass stores these,
 * marks them dirty and later writes them into the views. Instances come from the inflate
 * overloads, which inflate the layout and bind it, or from bind, which wraps a view that is
 * already inflated. Either way the base class finds the views and passes them to the constructor.
 */
package com.telbelia.rope.databinding;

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

import com.cj.common.utils.histogram.HistogramView;
import com.telbelia.rope.R;
import com.telbelia.rope.statistics.beans.NormalStaticsBean;

public abstract class HeaderRopeStatisticsBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the views the base class found, so code
   * holding the binding reaches them without findViewById.
   */
  @NonNull
  public final TextView ageUnit;

  @NonNull
  public final ConstraintLayout bodyAgeLayout;

  @NonNull
  public final TextView datetv;

  @NonNull
  public final TextView essentials;

  @NonNull
  public final TextView headUnit;

  @NonNull
  public final HistogramView histogram;

  @NonNull
  public final TextView poundsUnit;

  @NonNull
  public final Button rankBtn;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ConstraintLayout threeBounds;

  @NonNull
  public final TextView timeUnit;

  @NonNull
  public final ConstraintLayout trainTime;

  @NonNull
  public final TextView tvBodyAge;

  @NonNull
  public final TextView tvBodyAgeFixed;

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
   * A primitive int, so it reads 0 before setType is ever called rather than null.
   */
  @Bindable
  protected int mType;

  /**
   * Returned by getBean; null until setBean runs, and a null bean is accepted by the setter's
   * signature.
   */
  @Bindable
  protected NormalStaticsBean mBean;

  /**
   * The argument order is fixed by the matching super call; swapping two views of the same type
   * would compile but bind them to the wrong fields.
   */
  protected HeaderRopeStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageUnit, ConstraintLayout bodyAgeLayout, TextView datetv, TextView essentials,
      TextView headUnit, HistogramView histogram, TextView poundsUnit, Button rankBtn,
      ConstraintLayout shareLayout, ConstraintLayout threeBounds, TextView timeUnit,
      ConstraintLayout trainTime, TextView tvBodyAge, TextView tvBodyAgeFixed, TextView tvPounds,
      TextView tvTime, TextView tvTrainTime, TextView tvWeightPounds, RelativeLayout valueLayout,
      TextView valueUnit, ConstraintLayout weightPounds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageUnit = ageUnit;
    this.bodyAgeLayout = bodyAgeLayout;
    this.datetv = datetv;
    this.essentials = essentials;
    this.headUnit = headUnit;
    this.histogram = histogram;
    this.poundsUnit = poundsUnit;
    this.rankBtn = rankBtn;
    this.shareLayout = shareLayout;
    this.threeBounds = threeBounds;
    this.timeUnit = timeUnit;
    this.trainTime = trainTime;
    this.tvBodyAge = tvBodyAge;
    this.tvBodyAgeFixed = tvBodyAgeFixed;
    this.tvPounds = tvPounds;
    this.tvTime = tvTime;
    this.tvTrainTime = tvTrainTime;
    this.tvWeightPounds = tvWeightPounds;
    this.valueLayout = valueLayout;
    this.valueUnit = valueUnit;
    this.weightPounds = weightPounds;
  }

  /**
   * Concrete bindings implement this to store the value and request a rebind.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  /**
   * Same contract as setType: store the bean, then schedule a refresh of the dependent views.
   */
  public abstract void setBean(@Nullable NormalStaticsBean bean);

  @Nullable
  public NormalStaticsBean getBean() {
    return mBean;
  }

  @NonNull
  public static HeaderRopeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderRopeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root right away or only sized
    // against it.
    return ViewDataBinding.<HeaderRopeStatisticsBinding>inflateInternal(inflater, R.layout.header_rope_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderRopeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderRopeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached and the caller attaches it.
    return ViewDataBinding.<HeaderRopeStatisticsBinding>inflateInternal(inflater, R.layout.header_rope_statistics, null, false, component);
  }

  public static HeaderRopeStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderRopeStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from header_rope_statistics, or the cast does not hold.
    return (HeaderRopeStatisticsBinding)bind(component, view, R.layout.header_rope_statistics);
  }
}
