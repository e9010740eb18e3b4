/*
 * Typed handle for the club creation form. It holds the title bar as a nested
 * ClubCommonStatusBarBinding, together with the rows for the head image, name, intro, position and
 * type, the switch-and-copy row for invideCode, and the create button. The static inflate and bind
 * overloads resolve a component and pass R.layout.club_create_layout to ViewDataBinding, which
 * builds the concrete binding.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.club.R;

public abstract class ClubCreateLayoutBinding extends ViewDataBinding {
  /**
   * This field is a binding, not a view, so the title bar's back image and title text are reached
   * through it.
   */
  @NonNull
  public final ClubCommonStatusBarBinding clubCreateTitleLayout;

  @NonNull
  public final TextView clubFixedIntro;

  @NonNull
  public final TextView clubFixedName;

  @NonNull
  public final TextView clubHeadHint;

  /**
   * Head image of the form; clubHeadHint is the text next to it in clubImgLayout.
   */
  @NonNull
  public final ImageView clubHeadImg;

  @NonNull
  public final LinearLayout clubImgLayout;

  @NonNull
  public final LinearLayout clubMemoLayout;

  @NonNull
  public final TextView clubMemoTv;

  @NonNull
  public final TextView clubNameTv;

  @NonNull
  public final LinearLayout clubNickName;

  @NonNull
  public final LinearLayout clubPositionLayout;

  @NonNull
  public final TextView clubPositionTv;

  @NonNull
  public final LinearLayout clubTypeLayout;

  @NonNull
  public final TextView clubTypeTv;

  @NonNull
  public final LinearLayout copyCodeLayout;

  @NonNull
  public final TextView copyToClipboard;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final LinearLayout createContainer;

  @NonNull
  public final TextView fixedInvideCode;

  @NonNull
  public final TextView fixedInvideCodeDetail;

  @NonNull
  public final TextView invideCode;

  /**
   * This is the platform android.widget.Switch; callers read or set its checked state directly,
   * because no expression binds it.
   */
  @NonNull
  public final Switch invideCodeSwitch;

  /**
   * The parameters come in alphabetical order of the field names, and the subclass must pass its
   * casts in this same order. Swapping two views of the same type, such as two TextViews, would
   * compile but point the fields at the wrong views.
   */
  protected ClubCreateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClubCommonStatusBarBinding clubCreateTitleLayout, TextView clubFixedIntro,
      TextView clubFixedName, TextView clubHeadHint, ImageView clubHeadImg,
      LinearLayout clubImgLayout, LinearLayout clubMemoLayout, TextView clubMemoTv,
      TextView clubNameTv, LinearLayout clubNickName, LinearLayout clubPositionLayout,
      TextView clubPositionTv, LinearLayout clubTypeLayout, TextView clubTypeTv,
      LinearLayout copyCodeLayout, TextView copyToClipboard, TextView createButton,
      LinearLayout createContainer, TextView fixedInvideCode, TextView fixedInvideCodeDetail,
      TextView invideCode, Switch invideCodeSwitch) {
    // _localFieldCount is passed through unchanged. The concrete subclass passes 1, for the nested
    // title bar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clubCreateTitleLayout = clubCreateTitleLayout;
    this.clubFixedIntro = clubFixedIntro;
    this.clubFixedName = clubFixedName;
    this.clubHeadHint = clubHeadHint;
    this.clubHeadImg = clubHeadImg;
    this.clubImgLayout = clubImgLayout;
    this.clubMemoLayout = clubMemoLayout;
    this.clubMemoTv = clubMemoTv;
    this.clubNameTv = clubNameTv;
    this.clubNickName = clubNickName;
    this.clubPositionLayout = clubPositionLayout;
    this.clubPositionTv = clubPositionTv;
    this.clubTypeLayout = clubTypeLayout;
    this.clubTypeTv = clubTypeTv;
    this.copyCodeLayout = copyCodeLayout;
    this.copyToClipboard = copyToClipboard;
    this.createButton = createButton;
    this.createContainer = createContainer;
    this.fixedInvideCode = fixedInvideCode;
    this.fixedInvideCodeDetail = fixedInvideCodeDetail;
    this.invideCode = invideCode;
    this.invideCodeSwitch = invideCodeSwitch;
  }

  @NonNull
  public static ClubCreateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component that was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubCreateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the concrete binding class.
    return ViewDataBinding.<ClubCreateLayoutBinding>inflateInternal(inflater, R.layout.club_create_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubCreateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above, but with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubCreateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root comes back detached.
    return ViewDataBinding.<ClubCreateLayoutBinding>inflateInternal(inflater, R.layout.club_create_layout, null, false, component);
  }

  public static ClubCreateLayoutBinding bind(@NonNull View view) {
    // Takes a view that is already inflated from club_create_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClubCreateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class bind result to this type.
    return (ClubCreateLayoutBinding)bind(component, view, R.layout.club_create_layout);
  }
}
