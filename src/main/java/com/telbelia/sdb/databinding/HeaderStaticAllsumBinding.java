/*
 * Declares typed handles to the header_static_allsum views, including five nested bindings. It
 * also declares three bindable values and static factories that inflate or bind that layout. Each
 * factory takes the default component from DataBindingUtil and lets ViewDataBinding build the
 * concrete subclass. That subclass fills every final field through the protected constructor and
 * implements the three setters, which mark the value dirty and request a rebind. Getters return
 * the stored fields directly.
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

public abstract class HeaderStaticAllsumBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout balanceUserScordBgLayout;

  @NonNull
  public final TargetProgressView balanceViewTarget;

  @NonNull
  public final TextView bmiRule;

  @NonNull
  public final TextView bmiTitle;

  @NonNull
  public final TextView bmiValue;

  @NonNull
  public final ConstraintLayout bmitextview;

  @NonNull
  public final View cmandkg;

  @NonNull
  public final ConstraintLayout popLayout;

  @NonNull
  public final TextView singleday;

  @NonNull
  public final TextView sportTv;

  /**
   * sumCalorie, sumNumber and sumSportTime are three separate nested bindings of the same item
   * layout.
   */
  @NonNull
  public final ItemStaticsAllSumBinding sumCalorie;

  @NonNull
  public final ItemStaticsAllSumBinding sumNumber;

  @NonNull
  public final ItemStaticsAllSumBinding sumSportTime;

  @NonNull
  public final IncludeStaticsThreeweightBinding threeweight;

  /**
   * In the subclass, timedata receives this binding's type and time values during each binding
   * pass in which either value changed.
   */
  @NonNull
  public final IncludeStaticsTimedataBinding timedata;

  @NonNull
  public final TextView trainExplain;

  @NonNull
  public final TextView userHasTobeconfirmedData;

  /**
   * Stays false until setIsHaveOffline runs.
   */
  @Bindable
  protected boolean mIsHaveOffline;

  /**
   * mType and mTime stay 0 until set. In the subclass they are only forwarded to timedata and are
   * not shown by any view of this layout directly.
   */
  @Bindable
  protected int mType;

  @Bindable
  protected long mTime;

  protected HeaderStaticAllsumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout balanceUserScordBgLayout, TargetProgressView balanceViewTarget, TextView bmiRule,
      TextView bmiTitle, TextView bmiValue, ConstraintLayout bmitextview, View cmandkg,
      ConstraintLayout popLayout, TextView singleday, TextView sportTv,
      ItemStaticsAllSumBinding sumCalorie, ItemStaticsAllSumBinding sumNumber,
      ItemStaticsAllSumBinding sumSportTime, IncludeStaticsThreeweightBinding threeweight,
      IncludeStaticsTimedataBinding timedata, TextView trainExplain,
      TextView userHasTobeconfirmedData) {
    // The local field count tells the base class how many observed slots to track, one for each
    // nested binding the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceUserScordBgLayout = balanceUserScordBgLayout;
    this.balanceViewTarget = balanceViewTarget;
    this.bmiRule = bmiRule;
    this.bmiTitle = bmiTitle;
    this.bmiValue = bmiValue;
    this.bmitextview = bmitextview;
    this.cmandkg = cmandkg;
    this.popLayout = popLayout;
    this.singleday = singleday;
    this.sportTv = sportTv;
    this.sumCalorie = sumCalorie;
    this.sumNumber = sumNumber;
    this.sumSportTime = sumSportTime;
    this.threeweight = threeweight;
    this.timedata = timedata;
    this.trainExplain = trainExplain;
    this.userHasTobeconfirmedData = userHasTobeconfirmedData;
  }

  public abstract void setIsHaveOffline(boolean IsHaveOffline);

  public boolean getIsHaveOffline() {
    return mIsHaveOffline;
  }

  /**
   * Implementations store the value and schedule a rebind. The views change on the next pass, not
   * during this call.
   */
  public abstract void setType(int Type);

  public int getType() {
    return mType;
  }

  /**
   * time is a long, so values passed through setVariable must be boxed as Long, not Integer.
   */
  public abstract void setTime(long Time);

  public long getTime() {
    return mTime;
  }

  @NonNull
  public static HeaderStaticAllsumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered with DataBindingUtil, which may be null. With a null
    // root, nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStaticAllsumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderStaticAllsumBinding>inflateInternal(inflater, R.layout.header_static_allsum, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderStaticAllsumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStaticAllsumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no container layout params until
    // the caller adds it.
    return ViewDataBinding.<HeaderStaticAllsumBinding>inflateInternal(inflater, R.layout.header_static_allsum, null, false, component);
  }

  public static HeaderStaticAllsumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderStaticAllsumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated header_static_allsum, and the result is cast to
    // this type.
    return (HeaderStaticAllsumBinding)bind(component, view, R.layout.header_static_allsum);
  }
}
