/*
 * Exposes the twenty views of item_challenge_new and one bindable MatchBean item. The views
 * include three ConstraintLayout groups for applying and for one or many head images, a FlowLayout
 * of heads, a Chronometer countdown and several text and image views. Instances come from the
 * static inflate overloads, which converge on ViewDataBinding.inflateInternal with
 * R.layout.item_challenge_new. They can also come from the bind overloads, which converge on
 * ViewDataBinding.bind with the same id. Data enters through setItem, implemented by a subclass,
 * and getItem returns the stored value.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.CircleImageView;
import com.cj.common.views.FlowLayout;
import com.telbelia.rope.R;
import com.telbelia.rope.challenge.bean.MatchBean;

public abstract class ItemChallengeNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView challengeName;

  @NonNull
  public final ConstraintLayout clChallengeApply;

  @NonNull
  public final ConstraintLayout clMoreHead;

  @NonNull
  public final ConstraintLayout clOneHead;

  @NonNull
  public final TextView creatorName;

  @NonNull
  public final FlowLayout flHead;

  @NonNull
  public final TextView hasPeople;

  @NonNull
  public final ImageView ivApplyRight;

  @NonNull
  public final ImageView ivItemChallenge;

  @NonNull
  public final ImageView ivItemChallengeOfficial;

  @NonNull
  public final CircleImageView ivPersonHead;

  @NonNull
  public final TextView matchName;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvChallengeApply;

  @NonNull
  public final TextView tvChallengeProject;

  @NonNull
  public final TextView tvChallengeTypeEn;

  @NonNull
  public final Chronometer tvCountDown;

  @NonNull
  public final TextView tvInThe;

  @NonNull
  public final TextView tvStartCountDown;

  @NonNull
  public final View vHasPeopleBg;

  /**
   * Marked Bindable and protected. Only a subclass can set it, and it is null until that happens.
   */
  @Bindable
  protected MatchBean mItem;

  /**
   * Views arrive in alphabetical order of their field names, from challengeName to vHasPeopleBg. A
   * subclass must match this order exactly, because all twenty are assigned positionally to final
   * fields.
   */
  protected ItemChallengeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView challengeName, ConstraintLayout clChallengeApply, ConstraintLayout clMoreHead,
      ConstraintLayout clOneHead, TextView creatorName, FlowLayout flHead, TextView hasPeople,
      ImageView ivApplyRight, ImageView ivItemChallenge, ImageView ivItemChallengeOfficial,
      CircleImageView ivPersonHead, TextView matchName, View topBg, TextView tvChallengeApply,
      TextView tvChallengeProject, TextView tvChallengeTypeEn, Chronometer tvCountDown,
      TextView tvInThe, TextView tvStartCountDown, View vHasPeopleBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeName = challengeName;
    this.clChallengeApply = clChallengeApply;
    this.clMoreHead = clMoreHead;
    this.clOneHead = clOneHead;
    this.creatorName = creatorName;
    this.flHead = flHead;
    this.hasPeople = hasPeople;
    this.ivApplyRight = ivApplyRight;
    this.ivItemChallenge = ivItemChallenge;
    this.ivItemChallengeOfficial = ivItemChallengeOfficial;
    this.ivPersonHead = ivPersonHead;
    this.matchName = matchName;
    this.topBg = topBg;
    this.tvChallengeApply = tvChallengeApply;
    this.tvChallengeProject = tvChallengeProject;
    this.tvChallengeTypeEn = tvChallengeTypeEn;
    this.tvCountDown = tvCountDown;
    this.tvInThe = tvInThe;
    this.tvStartCountDown = tvStartCountDown;
    this.vHasPeopleBg = vHasPeopleBg;
  }

  /**
   * Implementations are expected to store the item in mItem; getItem reads only that field.
   */
  public abstract void setItem(@Nullable MatchBean item);

  @Nullable
  public MatchBean getItem() {
    // Null until a subclass stores an item.
    return mItem;
  }

  @NonNull
  public static ItemChallengeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on every call, so a component set later through
    // DataBindingUtil affects only bindings inflated after that point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChallengeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight to the inflater. With false and a non-null root,
    // the layout gets parameters from root but is not added to it.
    return ViewDataBinding.<ItemChallengeNewBinding>inflateInternal(inflater, R.layout.item_challenge_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChallengeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChallengeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated tree has no parent until the caller adds it.
    return ViewDataBinding.<ItemChallengeNewBinding>inflateInternal(inflater, R.layout.item_challenge_new, null, false, component);
  }

  public static ItemChallengeNewBinding bind(@NonNull View view) {
    // Binds to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChallengeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from item_challenge_new. The cast relies on the base bind creating a
    // binding for that layout id.
    return (ItemChallengeNewBinding)bind(component, view, R.layout.item_challenge_new);
  }
}
