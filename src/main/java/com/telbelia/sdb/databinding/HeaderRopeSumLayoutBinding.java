/*
 * Declares typed handles to the header_rope_sum_layout views, one bindable offline flag, and
 * static factories that inflate or bind that layout. Each factory takes the default component from
 * DataBindingUtil and hands the layout id to ViewDataBinding, which builds the concrete subclass.
 * That subclass fills the final fields through the protected constructor and implements the
 * setter. Callers read views from the public fields and change the flag with setIsHaveOffline, and
 * the views pick up the change on the next binding pass.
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

import com.telbelia.sdb.R;

public abstract class HeaderRopeSumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseDate;

  @NonNull
  public final TextView currentWeight;

  @NonNull
  public final TextView fixCurrentWeight;

  @NonNull
  public final TextView fixMaxweightWeight;

  @NonNull
  public final TextView fixSmallWeight;

  @NonNull
  public final TextView maxweightWeight;

  @NonNull
  public final TextView smallWeight;

  @NonNull
  public final TextView sportFix;

  /**
   * Three nested bindings share one included item layout. Each is its own ViewDataBinding with its
   * own views.
   */
  @NonNull
  public final ItemStaticsAllSumBinding sumCalorie;

  @NonNull
  public final TextView sumMaxTitle;

  @NonNull
  public final ItemStaticsAllSumBinding sumNumber;

  @NonNull
  public final ItemStaticsAllSumBinding sumSportTime;

  @NonNull
  public final TextView sumTv;

  @NonNull
  public final TextView trainExplain;

  @NonNull
  public final TextView userHasTobeconfirmedData;

  /**
   * Only the subclass setter writes this field. It stays false until that setter runs, and the
   * getter returns it directly.
   */
  @Bindable
  protected boolean mIsHaveOffline;

  protected HeaderRopeSumLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chooseDate, TextView currentWeight, TextView fixCurrentWeight,
      TextView fixMaxweightWeight, TextView fixSmallWeight, TextView maxweightWeight,
      TextView smallWeight, TextView sportFix, ItemStaticsAllSumBinding sumCalorie,
      TextView sumMaxTitle, ItemStaticsAllSumBinding sumNumber,
      ItemStaticsAllSumBinding sumSportTime, TextView sumTv, TextView trainExplain,
      TextView userHasTobeconfirmedData) {
    // The local field count tells the base class how many observed slots to track, one for each
    // nested binding that the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDate = chooseDate;
    this.currentWeight = currentWeight;
    this.fixCurrentWeight = fixCurrentWeight;
    this.fixMaxweightWeight = fixMaxweightWeight;
    this.fixSmallWeight = fixSmallWeight;
    this.maxweightWeight = maxweightWeight;
    this.smallWeight = smallWeight;
    this.sportFix = sportFix;
    this.sumCalorie = sumCalorie;
    this.sumMaxTitle = sumMaxTitle;
    this.sumNumber = sumNumber;
    this.sumSportTime = sumSportTime;
    this.sumTv = sumTv;
    this.trainExplain = trainExplain;
    this.userHasTobeconfirmedData = userHasTobeconfirmedData;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind instead of changing the
   * view at once.
   */
  public abstract void setIsHaveOffline(boolean IsHaveOffline);

  public boolean getIsHaveOffline() {
    return mIsHaveOffline;
  }

  @NonNull
  public static HeaderRopeSumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered with DataBindingUtil, which may be null. With a null
    // root, nothing is attached and no parent supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderRopeSumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderRopeSumLayoutBinding>inflateInternal(inflater, R.layout.header_rope_sum_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderRopeSumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderRopeSumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no container layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<HeaderRopeSumLayoutBinding>inflateInternal(inflater, R.layout.header_rope_sum_layout, null, false, component);
  }

  public static HeaderRopeSumLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderRopeSumLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated header_rope_sum_layout, and the result is cast to
    // this type.
    return (HeaderRopeSumLayoutBinding)bind(component, view, R.layout.header_rope_sum_layout);
  }
}
