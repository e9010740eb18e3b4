/*
 * Typed holder for the views of club_number_manage_layout. It holds an owner row made of a
 * ConstraintLayout, a round image and a name text, plus a delete text, a RecyclerView wrapped in a
 * SmartRefreshLayout and a nested status-bar binding. Instances come only from the static inflate
 * and bind methods, which end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.club_number_manage_layout. Every field is final and set once in the constructor, so
 * callers read views straight from the binding rather than calling findViewById.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.club.R;

@SuppressWarnings("unchecked")
public abstract class ClubNumberManageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCircleOwner;

  /**
   * Holds another binding object rather than a view, so that part of the tree is reached through
   * this object and its own fields.
   */
  @NonNull
  public final ClubCommonStatusBarBinding clubManageBar;

  @NonNull
  public final TextView delete;

  @NonNull
  public final CircleImageView itemNumberImg;

  @NonNull
  public final TextView itemNumberName;

  /**
   * List of members; it sits inside refresh, so pull-to-refresh and load-more gestures come from
   * the SmartRefreshLayout and not from the list.
   */
  @NonNull
  public final RecyclerView managerRy;

  @NonNull
  public final SmartRefreshLayout refresh;

  protected ClubNumberManageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCircleOwner,
      ClubCommonStatusBarBinding clubManageBar, TextView delete, CircleImageView itemNumberImg,
      TextView itemNumberName, RecyclerView managerRy, SmartRefreshLayout refresh) {
    // The superclass stores the root and the component and sizes its observable-field tracking
    // from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCircleOwner = clCircleOwner;
    this.clubManageBar = clubManageBar;
    this.delete = delete;
    this.itemNumberImg = itemNumberImg;
    this.itemNumberName = itemNumberName;
    this.managerRy = managerRy;
    this.refresh = refresh;
  }

  @NonNull
  public static ClubNumberManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form with the default component, null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubNumberManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root at once; false uses root only for LayoutParams.
    return ViewDataBinding.<ClubNumberManageLayoutBinding>inflateInternal(inflater, R.layout.club_number_manage_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubNumberManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubNumberManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not resolved; the caller must
    // attach getRoot() itself.
    return ViewDataBinding.<ClubNumberManageLayoutBinding>inflateInternal(inflater, R.layout.club_number_manage_layout, null, false, component);
  }

  public static ClubNumberManageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClubNumberManageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated club_number_manage_layout, since the layout id
    // passed here picks the binding class.
    return (ClubNumberManageLayoutBinding)bind(component, view, R.layout.club_number_manage_layout);
  }
}
