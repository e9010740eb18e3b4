/*
 * Exposes the views of the club_item_layout resource as final fields: an image, a second image,
 * and six text views for title, memo, type, region, people and add type. Static factories inflate
 * that layout or attach to a tree inflated from it. Each one ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.club_item_layout, which lets the library hand back the
 * subclass that locates the views. The field names follow the view ids in snake case turned to
 * camel case, e.g. club_item_add_type gives clubItemAddType.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class ClubItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView clubItemAddType;

  @NonNull
  public final ImageView clubItemImg;

  @NonNull
  public final TextView clubItemMemo;

  @NonNull
  public final TextView clubItemPeople;

  @NonNull
  public final TextView clubItemRegion;

  @NonNull
  public final TextView clubItemTitle;

  @NonNull
  public final TextView clubItemType;

  @NonNull
  public final ImageView haveInvitationCodeImg;

  /**
   * Parameters follow the field order, not the order of the views in the layout; a subclass must
   * pass the views in exactly this sequence.
   */
  protected ClubItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clubItemAddType, ImageView clubItemImg, TextView clubItemMemo,
      TextView clubItemPeople, TextView clubItemRegion, TextView clubItemTitle,
      TextView clubItemType, ImageView haveInvitationCodeImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clubItemAddType = clubItemAddType;
    this.clubItemImg = clubItemImg;
    this.clubItemMemo = clubItemMemo;
    this.clubItemPeople = clubItemPeople;
    this.clubItemRegion = clubItemRegion;
    this.clubItemTitle = clubItemTitle;
    this.clubItemType = clubItemType;
    this.haveInvitationCodeImg = haveInvitationCodeImg;
  }

  @NonNull
  public static ClubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component when none is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params, and the caller adds the
    // returned root to a parent.
    return ViewDataBinding.<ClubItemLayoutBinding>inflateInternal(inflater, R.layout.club_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root has no container layout params yet.
    return ViewDataBinding.<ClubItemLayoutBinding>inflateInternal(inflater, R.layout.club_item_layout, null, false, component);
  }

  public static ClubItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClubItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a club_item_layout tree; views are looked up by that layout id before
    // the cast.
    return (ClubItemLayoutBinding)bind(component, view, R.layout.club_item_layout);
  }
}
