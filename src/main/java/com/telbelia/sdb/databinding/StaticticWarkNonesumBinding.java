/*
 * Abstract binding for the statictic_wark_nonesum layout. It exposes nine views, including one
 * included IncludeCompareOneBinding, as final fields and holds six bindable variables with
 * getters. The setters are abstract, so a subclass decides which views each variable updates. The
 * static inflate and bind methods create or attach an instance for R.layout.statictic_wark_nonesum
 * and fall back to the default binding component when none is given.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.bean.StaticsBean;
import com.telbelia.sdb.R;
import com.telbelia.sdb.view.staticsic.HistogramView;
import java.util.List;

public abstract class StaticticWarkNonesumBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseDate;

  @NonNull
  public final TextView date;

  @NonNull
  public final IncludeCompareOneBinding include;

  @NonNull
  public final TextView staticStepValue;

  @NonNull
  public final TextView syncWechatStep;

  @NonNull
  public final TextView trainData;

  @NonNull
  public final TextView trainFixTitle;

  @NonNull
  public final TextView userHasTobeconfirmedData;

  @NonNull
  public final HistogramView warkHistogram;

  /**
   * These protected fields are written only by the subclass setters. The getters below return them
   * unchanged, so a getter reads the default 0 or false until its setter has run.
   */
  @Bindable
  protected List<StaticsBean> mBeanList;

  @Bindable
  protected int mDataType;

  @Bindable
  protected int mDateType;

  @Bindable
  protected boolean mIsHaveOffline;

  @Bindable
  protected long mTime;

  @Bindable
  protected int mType;

  /**
   * Receives views the subclass has already found and cast. The local field count sizes the
   * tracking of observed fields, one for each included binding.
   */
  protected StaticticWarkNonesumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chooseDate, TextView date, IncludeCompareOneBinding include,
      TextView staticStepValue, TextView syncWechatStep, TextView trainData, TextView trainFixTitle,
      TextView userHasTobeconfirmedData, HistogramView warkHistogram) {
    // Field assignment follows super, so the views are not yet set while the base constructor
    // runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDate = chooseDate;
    this.date = date;
    this.include = include;
    this.staticStepValue = staticStepValue;
    this.syncWechatStep = syncWechatStep;
    this.trainData = trainData;
    this.trainFixTitle = trainFixTitle;
    this.userHasTobeconfirmedData = userHasTobeconfirmedData;
    this.warkHistogram = warkHistogram;
  }

  /**
   * Implemented in the subclass, which also sets a dirty bit and requests a rebind.
   */
  public abstract void setBeanList(@Nullable List<StaticsBean> BeanList);

  @Nullable
  public List<StaticsBean> getBeanList() {
    return mBeanList;
  }

  public abstract void setDataType(int DataType);

  public int getDataType() {
    return mDataType;
  }

  public abstract void setDateType(int DateType);

  public int getDateType() {
    return mDateType;
  }

  public abstract void setIsHaveOffline(boolean IsHaveOffline);

  public boolean getIsHaveOffline() {
    return mIsHaveOffline;
  }

  public abstract void setTime(long Time);

  public long getTime() {
    return mTime;
  }

  public abstract void setType(int Type);

  public int getType() {
    return mType;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the view is left unattached.
   */
  @NonNull
  public static StaticticWarkNonesumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticticWarkNonesumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaticticWarkNonesumBinding>inflateInternal(inflater, R.layout.statictic_wark_nonesum, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller must add the returned root view to a
   * parent.
   */
  @NonNull
  public static StaticticWarkNonesumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticticWarkNonesumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StaticticWarkNonesumBinding>inflateInternal(inflater, R.layout.statictic_wark_nonesum, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static StaticticWarkNonesumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticticWarkNonesumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only when the view came from R.layout.statictic_wark_nonesum; a view from
    // another layout produces a binding of another type.
    return (StaticticWarkNonesumBinding)bind(component, view, R.layout.statictic_wark_nonesum);
  }
}
