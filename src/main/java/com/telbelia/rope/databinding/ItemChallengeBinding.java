/*
 * Exposes the ten views of item_challenge, including a Chronometer for the countdown and a
 * CircleImageView for the creator, along with one bindable MatchBean item. The static inflate and
 * bind methods create or find a binding for that layout, all ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_challenge. Callers
 * supply the data through setItem, which a subclass implements. getItem returns whatever is
 * currently held in mItem.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.CircleImageView;
import com.telbelia.rope.R;
import com.telbelia.rope.challenge.bean.MatchBean;

public abstract class ItemChallengeBinding extends ViewDataBinding {
  @NonNull
  public final TextView challengeExplain;

  @NonNull
  public final TextView challengeName;

  @NonNull
  public final Chronometer countDownTv;

  @NonNull
  public final TextView creatorName;

  @NonNull
  public final CircleImageView creatorPersonImg;

  @NonNull
  public final TextView hasPeople;

  @NonNull
  public final TextView itemAllBtn;

  @NonNull
  public final View lineDivision;

  @NonNull
  public final TextView matchName;

  @NonNull
  public final TextView showCountDownTv;

  /**
   * The item the layout draws its values from. It is marked Bindable and written only by
   * subclasses, since it is protected and this class never assigns it.
   */
  @Bindable
  protected MatchBean mItem;

  /**
   * The view parameters are listed in alphabetical order of the field names. Any subclass must
   * pass its located views in that same order.
   */
  protected ItemChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView challengeExplain, TextView challengeName, Chronometer countDownTv,
      TextView creatorName, CircleImageView creatorPersonImg, TextView hasPeople,
      TextView itemAllBtn, View lineDivision, TextView matchName, TextView showCountDownTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeExplain = challengeExplain;
    this.challengeName = challengeName;
    this.countDownTv = countDownTv;
    this.creatorName = creatorName;
    this.creatorPersonImg = creatorPersonImg;
    this.hasPeople = hasPeople;
    this.itemAllBtn = itemAllBtn;
    this.lineDivision = lineDivision;
    this.matchName = matchName;
    this.showCountDownTv = showCountDownTv;
  }

  /**
   * Implemented by a subclass. Until it stores a value, mItem and so getItem stay null.
   */
  public abstract void setItem(@Nullable MatchBean item);

  @Nullable
  public MatchBean getItem() {
    // Returns the field as it stands, which may be null.
    return mItem;
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root may be null and serves only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChallengeBinding>inflateInternal(inflater, R.layout.item_challenge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChallengeBinding>inflateInternal(inflater, R.layout.item_challenge, null, false, component);
  }

  public static ItemChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_challenge. The cast assumes the base bind returned a
    // binding for that id.
    return (ItemChallengeBinding)bind(component, view, R.layout.item_challenge);
  }
}
