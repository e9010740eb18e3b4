/*
 * Gives typed access to the views of layout club_detail_setting_layout and to the binding of the
 * status bar it includes. Callers get an instance from an inflate overload, or attach to an
 * already inflated view with bind. Either path ends in a ViewDataBinding helper that builds the
 * concrete subclass, whose constructor then stores each view once in a final field. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * so every route goes through the two calls that name this layout.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.club.R;

public abstract class ClubDetailSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView clubFixedIntro;

  @NonNull
  public final ImageView clubImg;

  @NonNull
  public final TextView clubMemo;

  @NonNull
  public final TextView clubSetCode;

  @NonNull
  public final TextView clubSetDissolve;

  @NonNull
  public final TextView clubSetFixCode;

  @NonNull
  public final TextView clubSetFixImg;

  @NonNull
  public final TextView clubSetFixName;

  @NonNull
  public final TextView clubSetFixNumber;

  @NonNull
  public final TextView clubSetFixPosition;

  @NonNull
  public final TextView clubSetFixType;

  @NonNull
  public final TextView clubSetName;

  @NonNull
  public final TextView clubSetNumber;

  @NonNull
  public final TextView clubSetPosition;

  /**
   * Unlike the other fields, this holds a nested binding rather than a View; the included status
   * bar's own views are reached through its fields.
   */
  @NonNull
  public final ClubCommonStatusBarBinding clubSettingBar;

  /**
   * Subclasses pass in each view already found in the inflated tree. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its table of observed objects.
   */
  protected ClubDetailSettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clubFixedIntro, ImageView clubImg, TextView clubMemo,
      TextView clubSetCode, TextView clubSetDissolve, TextView clubSetFixCode,
      TextView clubSetFixImg, TextView clubSetFixName, TextView clubSetFixNumber,
      TextView clubSetFixPosition, TextView clubSetFixType, TextView clubSetName,
      TextView clubSetNumber, TextView clubSetPosition, ClubCommonStatusBarBinding clubSettingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clubFixedIntro = clubFixedIntro;
    this.clubImg = clubImg;
    this.clubMemo = clubMemo;
    this.clubSetCode = clubSetCode;
    this.clubSetDissolve = clubSetDissolve;
    this.clubSetFixCode = clubSetFixCode;
    this.clubSetFixImg = clubSetFixImg;
    this.clubSetFixName = clubSetFixName;
    this.clubSetFixNumber = clubSetFixNumber;
    this.clubSetFixPosition = clubSetFixPosition;
    this.clubSetFixType = clubSetFixType;
    this.clubSetName = clubSetName;
    this.clubSetNumber = clubSetNumber;
    this.clubSetPosition = clubSetPosition;
    this.clubSettingBar = clubSettingBar;
  }

  /**
   * Inflates the layout under root with the default binding component, attaching it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ClubDetailSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubDetailSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClubDetailSettingLayoutBinding>inflateInternal(inflater, R.layout.club_detail_setting_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is not attached
   * anywhere.
   */
  @NonNull
  public static ClubDetailSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubDetailSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ClubDetailSettingLayoutBinding>inflateInternal(inflater, R.layout.club_detail_setting_layout, null, false, component);
  }

  public static ClubDetailSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind to this type; the layout id tells the helper which
   * binding class to build for the view.
   */
  @Deprecated
  public static ClubDetailSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClubDetailSettingLayoutBinding)bind(component, view, R.layout.club_detail_setting_layout);
  }
}
