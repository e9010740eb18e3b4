/*
 * Holds typed references to the views of the follow_item_layout resource: two TextViews, a
 * LinearLayoutCompat, a CircleImageView and a name TextView. Callers get an instance from the
 * static inflate overloads, which all end in ViewDataBinding.inflateInternal with
 * R.layout.follow_item_layout, or from bind on a view that has already been inflated. A concrete
 * subclass hands the looked-up views to the protected constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.CircleImageView;
import com.telbelia.sdb.R;

public abstract class FollowItemLayoutBinding extends ViewDataBinding {
  public final TextView btn;

  public final TextView btnAdd;

  public final LinearLayoutCompat btnLayout;

  public final CircleImageView followItemHeadImg;

  public final TextView followItemName;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
   * the views are stored exactly as passed.
   */
  protected FollowItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, TextView btnAdd, LinearLayoutCompat btnLayout,
      CircleImageView followItemHeadImg, TextView followItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnAdd = btnAdd;
    this.btnLayout = btnLayout;
    this.followItemHeadImg = followItemHeadImg;
    this.followItemName = followItemName;
  }

  @NonNull
  public static FollowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the process-wide default DataBindingComponent, which is null unless
    // DataBindingUtil.setDefaultComponent was called, and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<FollowItemLayoutBinding>inflateInternal(inflater, R.layout.follow_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FollowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return ViewDataBinding.<FollowItemLayoutBinding>inflateInternal(inflater, R.layout.follow_item_layout, null, false, component);
  }

  public static FollowItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of follow_item_layout and casts the binding found for it to this type.
    return (FollowItemLayoutBinding)bind(component, view, R.layout.follow_item_layout);
  }
}
