/*
 * Holds typed, final references to the views of the activity_basicinfo_set layout, plus a nested
 * binding for its included status bar, and carries one bindable UserClient variable. Callers get
 * an instance through the inflate or bind factories and then hand it a user through setUser. The
 * concrete subclass records the value, marks it dirty and later copies the user's image into
 * civPortrait. Every other view here is only referenced, never filled from the user, and getUser
 * just returns whatever was last set.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.base.bean.user.UserClient;
import com.cj.common.views.CircleImageView;
import com.telbelia.sdb.R;

public abstract class ActivityBasicinfoSetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView birthArrow;

  /**
   * The one view with a binding expression: its head image is set from the user's img value
   * whenever the user changes or everything is invalidated.
   */
  @NonNull
  public final CircleImageView civPortrait;

  @NonNull
  public final TextView etBmi;

  @NonNull
  public final TextView etEmail;

  @NonNull
  public final TextView etGender;

  @NonNull
  public final TextView etMemo;

  @NonNull
  public final TextView etName;

  @NonNull
  public final ImageView genderArrow;

  @NonNull
  public final RelativeLayout genderLayout;

  @NonNull
  public final ImageView goalArrow;

  @NonNull
  public final RelativeLayout headImgLayout;

  @NonNull
  public final TextView headText;

  @NonNull
  public final ImageView headimgArrow;

  @NonNull
  public final ImageView heightArrow;

  @NonNull
  public final LinearLayout idSetting;

  @NonNull
  public final ImageView memoArrow;

  @NonNull
  public final ImageView memoClear;

  @NonNull
  public final ImageView nameArrow;

  @NonNull
  public final ImageView nameClear;

  @NonNull
  public final RelativeLayout rlBirth;

  @NonNull
  public final RelativeLayout rlGoal;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlMemo;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView settingBmi;

  @NonNull
  public final TextView settingBrithday;

  @NonNull
  public final TextView settingEmail;

  @NonNull
  public final TextView settingGoal;

  @NonNull
  public final TextView settingHeight;

  @NonNull
  public final LinearLayout settingMianLl;

  @NonNull
  public final TextView settingUserGender;

  @NonNull
  public final TextView settingUsermemo;

  @NonNull
  public final TextView settingUsername;

  @NonNull
  public final TextView settingWeight;

  /**
   * Binding of the included status bar layout; the subclass forwards invalidation, the lifecycle
   * owner and pending-binding checks to it, and runs its bindings after its own.
   */
  @NonNull
  public final CommonStatusBarBinding statusBar;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final ImageView weightArrow;

  /**
   * Written only through setUser in the subclass and null until a user is set; a null user leaves
   * the portrait bound to a null image path.
   */
  @Bindable
  protected UserClient mUser;

  /**
   * Every view argument must come from the same inflated tree. The subclass passes them straight
   * out of the array built while mapping the layout, so each argument's position must match the
   * slot that holds that view.
   */
  protected ActivityBasicinfoSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView birthArrow, CircleImageView civPortrait, TextView etBmi, TextView etEmail,
      TextView etGender, TextView etMemo, TextView etName, ImageView genderArrow,
      RelativeLayout genderLayout, ImageView goalArrow, RelativeLayout headImgLayout,
      TextView headText, ImageView headimgArrow, ImageView heightArrow, LinearLayout idSetting,
      ImageView memoArrow, ImageView memoClear, ImageView nameArrow, ImageView nameClear,
      RelativeLayout rlBirth, RelativeLayout rlGoal, RelativeLayout rlHeight,
      RelativeLayout rlMemo, RelativeLayout rlName, RelativeLayout rlWeight, TextView settingBmi,
      TextView settingBrithday, TextView settingEmail, TextView settingGoal, TextView settingHeight,
      LinearLayout settingMianLl, TextView settingUserGender, TextView settingUsermemo,
      TextView settingUsername, TextView settingWeight, CommonStatusBarBinding statusBar,
      TextView tvBirth, TextView tvGoal, TextView tvHeight, TextView tvWeight,
      ImageView weightArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthArrow = birthArrow;
    this.civPortrait = civPortrait;
    this.etBmi = etBmi;
    this.etEmail = etEmail;
    this.etGender = etGender;
    this.etMemo = etMemo;
    this.etName = etName;
    this.genderArrow = genderArrow;
    this.genderLayout = genderLayout;
    this.goalArrow = goalArrow;
    this.headImgLayout = headImgLayout;
    this.headText = headText;
    this.headimgArrow = headimgArrow;
    this.heightArrow = heightArrow;
    this.idSetting = idSetting;
    this.memoArrow = memoArrow;
    this.memoClear = memoClear;
    this.nameArrow = nameArrow;
    this.nameClear = nameClear;
    this.rlBirth = rlBirth;
    this.rlGoal = rlGoal;
    this.rlHeight = rlHeight;
    this.rlMemo = rlMemo;
    this.rlName = rlName;
    this.rlWeight = rlWeight;
    this.settingBmi = settingBmi;
    this.settingBrithday = settingBrithday;
    this.settingEmail = settingEmail;
    this.settingGoal = settingGoal;
    this.settingHeight = settingHeight;
    this.settingMianLl = settingMianLl;
    this.settingUserGender = settingUserGender;
    this.settingUsermemo = settingUsermemo;
    this.settingUsername = settingUsername;
    this.settingWeight = settingWeight;
    this.statusBar = statusBar;
    this.tvBirth = tvBirth;
    this.tvGoal = tvGoal;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
    this.weightArrow = weightArrow;
  }

  /**
   * Implemented by the subclass, which also schedules a rebind, so the view changes happen on the
   * next binding pass rather than during this call.
   */
  public abstract void setUser(@Nullable UserClient User);

  @Nullable
  public UserClient getUser() {
    return mUser;
  }

  /**
   * Inflates with root supplying layout parameters; with attachToRoot true the new tree is also
   * added to root.
   */
  @NonNull
  public static ActivityBasicinfoSetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload that uses the default component; component may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityBasicinfoSetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBasicinfoSetBinding>inflateInternal(inflater, R.layout.activity_basicinfo_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBasicinfoSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the tree is created detached and without parent layout
   * parameters, and the caller must add the root view itself.
   */
  @NonNull
  @Deprecated
  public static ActivityBasicinfoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBasicinfoSetBinding>inflateInternal(inflater, R.layout.activity_basicinfo_set, null, false, component);
  }

  /**
   * For a view already inflated from activity_basicinfo_set, such as one set as an activity's
   * content; the cast assumes the returned binding is of this type.
   */
  public static ActivityBasicinfoSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBasicinfoSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBasicinfoSetBinding)bind(component, view, R.layout.activity_basicinfo_set);
  }
}
