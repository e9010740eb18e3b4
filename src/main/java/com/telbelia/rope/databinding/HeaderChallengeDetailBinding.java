/*
 * Binds the header_challenge_detail layout. It holds one final reference per view with an id, plus
 * two bindable variables, a head image string and a DetailBean, which a concrete subclass turns
 * into view updates. Callers get an instance in one of two ways: the static inflate overloads
 * inflate the layout, and bind wraps a view that is already inflated. Both routes end in the
 * ViewDataBinding base class, which looks up the views and hands them to the constructor.
 * Variables are then pushed in through setHeadImg and setBean.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.CircleImageView;
import com.telbelia.rope.R;
import com.telbelia.rope.challenge.bean.DetailBean;

public abstract class HeaderChallengeDetailBinding extends ViewDataBinding {
  /**
   * View fields are assigned once in the constructor and never reassigned, so they stay valid for
   * the life of this binding and the layout it was built from.
   */
  @NonNull
  public final TextView challengeName;

  @NonNull
  public final View challengeTitleBg;

  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final CircleImageView creatorImg;

  @NonNull
  public final TextView creatorName;

  @NonNull
  public final TextView detailTime;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final ImageView ivItemChallenge;

  @NonNull
  public final ImageView ivItemChallengeOfficial;

  @NonNull
  public final TextView matchType;

  @NonNull
  public final TextView tvChallengeIntegral;

  @NonNull
  public final TextView watchPeople;

  /**
   * Backing value returned by getHeadImg; nothing in this class assigns it, so it stays null until
   * a setter stores a value.
   */
  @Bindable
  protected String mHeadImg;

  @Bindable
  protected DetailBean mBean;

  /**
   * Views arrive in the order the calling super call lists them; several share the TextView type,
   * so a wrong order would still compile but put views in the wrong fields.
   */
  protected HeaderChallengeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView challengeName, View challengeTitleBg, TextView copyBtn, CircleImageView creatorImg,
      TextView creatorName, TextView detailTime, TextView detailTv, TextView inviteCode,
      ImageView ivItemChallenge, ImageView ivItemChallengeOfficial, TextView matchType,
      TextView tvChallengeIntegral, TextView watchPeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeName = challengeName;
    this.challengeTitleBg = challengeTitleBg;
    this.copyBtn = copyBtn;
    this.creatorImg = creatorImg;
    this.creatorName = creatorName;
    this.detailTime = detailTime;
    this.detailTv = detailTv;
    this.inviteCode = inviteCode;
    this.ivItemChallenge = ivItemChallenge;
    this.ivItemChallengeOfficial = ivItemChallengeOfficial;
    this.matchType = matchType;
    this.tvChallengeIntegral = tvChallengeIntegral;
    this.watchPeople = watchPeople;
  }

  /**
   * Each concrete subclass supplies the storage and refresh for this variable.
   */
  public abstract void setHeadImg(@Nullable String headImg);

  @Nullable
  public String getHeadImg() {
    return mHeadImg;
  }

  public abstract void setBean(@Nullable DetailBean bean);

  @Nullable
  public DetailBean getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component, which is null unless the app installed one.
   */
  @NonNull
  public static HeaderChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<HeaderChallengeDetailBinding>inflateInternal(inflater, R.layout.header_challenge_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root parameters are not resolved against any container until
    // the view is added somewhere.
    return ViewDataBinding.<HeaderChallengeDetailBinding>inflateInternal(inflater, R.layout.header_challenge_detail, null, false, component);
  }

  public static HeaderChallengeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderChallengeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from header_challenge_detail; the cast assumes the view
    // really came from that layout.
    return (HeaderChallengeDetailBinding)bind(component, view, R.layout.header_challenge_detail);
  }
}
