/*
 * Declares the view handles for R.layout.header_challenge, two bindable values (a MineAchieveBean
 * and a String), and static factories that inflate the layout or wrap an existing view. A concrete
 * subclass supplies the views to the protected constructor and implements setBean and
 * setManyPeople. getBean and getManyPeople only return the protected fields mBean and mManyPeople.
 * Every factory path ends in inflateInternal or bind with the same layout id.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;
import com.telbelia.rope.challenge.bean.MineAchieveBean;

public abstract class HeaderChallengeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bronzeMedal;

  @NonNull
  public final TextView goldMedal;

  @NonNull
  public final TextView mineSingleMedal;

  @NonNull
  public final TextView personRecord;

  @NonNull
  public final TextView silverMedal;

  @NonNull
  public final TextView teamRecordOne;

  @NonNull
  public final TextView teamRecordTeam;

  @NonNull
  public final TextView teamSingleMedal;

  @NonNull
  public final View vMineOneBg;

  @NonNull
  public final View vMineTeamBg;

  /**
   * Returned by getBean. It is null until something assigns it.
   */
  @Bindable
  protected MineAchieveBean mBean;

  /**
   * Returned by getManyPeople. It is null until something assigns it.
   */
  @Bindable
  protected String mManyPeople;

  /**
   * The views arrive in this fixed order from the subclass, whose casts must match it. Each view
   * is stored once in a final field.
   */
  protected HeaderChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bronzeMedal, TextView goldMedal, TextView mineSingleMedal, TextView personRecord,
      TextView silverMedal, TextView teamRecordOne, TextView teamRecordTeam,
      TextView teamSingleMedal, View vMineOneBg, View vMineTeamBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bronzeMedal = bronzeMedal;
    this.goldMedal = goldMedal;
    this.mineSingleMedal = mineSingleMedal;
    this.personRecord = personRecord;
    this.silverMedal = silverMedal;
    this.teamRecordOne = teamRecordOne;
    this.teamRecordTeam = teamRecordTeam;
    this.teamSingleMedal = teamSingleMedal;
    this.vMineOneBg = vMineOneBg;
    this.vMineTeamBg = vMineTeamBg;
  }

  /**
   * Abstract, so storing the value and refreshing views is left to the concrete binding.
   */
  public abstract void setManyPeople(@Nullable String manyPeople);

  @Nullable
  public String getManyPeople() {
    return mManyPeople;
  }

  /**
   * getBean below does not call into this method; it only returns mBean.
   */
  public abstract void setBean(@Nullable MineAchieveBean bean);

  @Nullable
  public MineAchieveBean getBean() {
    return mBean;
  }

  @NonNull
  public static HeaderChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller must add the
    // returned root.
    return ViewDataBinding.<HeaderChallengeBinding>inflateInternal(inflater, R.layout.header_challenge, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attaches nothing, so the caller must place the root view.
    return ViewDataBinding.<HeaderChallengeBinding>inflateInternal(inflater, R.layout.header_challenge, null, false, component);
  }

  public static HeaderChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a header_challenge inflation. The result is cast to this type.
    return (HeaderChallengeBinding)bind(component, view, R.layout.header_challenge);
  }
}
