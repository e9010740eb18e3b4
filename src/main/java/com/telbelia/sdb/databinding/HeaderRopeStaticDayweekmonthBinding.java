/*
 * Gives typed access to the views of header_rope_static_dayweekmonth, including a HistogramView,
 * kcal/number/time labels, a share area and a nested compare section. It declares six bindable
 * inputs: type, time, a list of StaticsBean, date type, data type and an offline flag. Callers set
 * them through the abstract setters, and a concrete subclass implements the rebind. The getters
 * return the stored fields. Each inflate and bind overload is tied to
 * R.layout.header_rope_static_dayweekmonth and uses DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.bean.StaticsBean;
import com.telbelia.sdb.R;
import com.telbelia.sdb.view.staticsic.HistogramView;

import java.util.List;

public abstract class HeaderRopeStaticDayweekmonthBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseDate;

  /**
   * The compare section is an included layout with its own binding, so its views are reached
   * through this object and not as fields of this class.
   */
  @NonNull
  public final HeaderThreeCompareLayoutBinding compareLayout;

  @NonNull
  public final TextView compareTv;

  @NonNull
  public final TextView datetv;

  @NonNull
  public final TextView headerKcal;

  @NonNull
  public final TextView headerNumber;

  @NonNull
  public final TextView headerTime;

  @NonNull
  public final HistogramView histogram;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView trainData;

  @NonNull
  public final ImageView trainExplain;

  @NonNull
  public final RelativeLayout userHasTobeconfirmedData;

  @Bindable
  protected int mType;

  @Bindable
  protected long mTime;

  /**
   * Holds the list reference as given; it may be null.
   */
  @Bindable
  protected List<StaticsBean> mBeanList;

  @Bindable
  protected int mDateType;

  @Bindable
  protected int mDataType;

  /**
   * Read through getIsHaveOffline, following the bean getter naming for an "is"-prefixed property.
   */
  @Bindable
  protected boolean mIsHaveOffline;

  /**
   * Views arrive in alphabetical field order, with the included compare binding passed as a
   * binding object and not as a view.
   */
  protected HeaderRopeStaticDayweekmonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chooseDate,
      HeaderThreeCompareLayoutBinding compareLayout, TextView compareTv, TextView datetv,
      TextView headerKcal, TextView headerNumber, TextView headerTime,
      HistogramView histogram, ConstraintLayout shareLayout, TextView trainData,
      ImageView trainExplain, RelativeLayout userHasTobeconfirmedData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDate = chooseDate;
    this.compareLayout = compareLayout;
    this.compareTv = compareTv;
    this.datetv = datetv;
    this.headerKcal = headerKcal;
    this.headerNumber = headerNumber;
    this.headerTime = headerTime;
    this.histogram = histogram;
    this.shareLayout = shareLayout;
    this.trainData = trainData;
    this.trainExplain = trainExplain;
    this.userHasTobeconfirmedData = userHasTobeconfirmedData;
  }

  /**
   * Each abstract setter here is expected to store its value and schedule a rebind in the
   * subclass; none of them updates views directly.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  /**
   * Takes the time as a long, kept separate from the type and date-type ints.
   */
  public abstract void setTime(long time);

  public long getTime() {
    return mTime;
  }

  /**
   * Takes a nullable list, and getBeanList returns that same reference.
   */
  public abstract void setBeanList(@Nullable List<StaticsBean> BeanList);

  public List<StaticsBean> getBeanList() {
    return mBeanList;
  }

  public abstract void setDateType(int DateType);

  public int getDateType() {
    return mDateType;
  }

  public abstract void setDataType(int DataType);

  public int getDataType() {
    return mDataType;
  }

  public abstract void setIsHaveOffline(boolean isHaveOffline);

  public boolean getIsHaveOffline() {
    return mIsHaveOffline;
  }

  @NonNull
  public static HeaderRopeStaticDayweekmonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HeaderRopeStaticDayweekmonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<HeaderRopeStaticDayweekmonthBinding>inflateInternal(inflater, R.layout.header_rope_static_dayweekmonth, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderRopeStaticDayweekmonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HeaderRopeStaticDayweekmonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false the header comes back detached, ready to be placed by the
    // caller.
    return ViewDataBinding.<HeaderRopeStaticDayweekmonthBinding>inflateInternal(inflater, R.layout.header_rope_static_dayweekmonth, null, false, component);
  }

  public static HeaderRopeStaticDayweekmonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HeaderRopeStaticDayweekmonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fits only a view tree inflated from header_rope_static_dayweekmonth.
    return (HeaderRopeStaticDayweekmonthBinding)bind(component, view, R.layout.header_rope_static_dayweekmonth);
  }
}
