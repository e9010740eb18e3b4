/*
 * Exposes the close ImageView and four TextViews of member_point_layout, with factories that
 * inflate that layout or bind a tree made from it. Both inflate chains end in
 * ViewDataBinding.inflateInternal with R.layout.member_point_layout. The bind chain casts
 * ViewDataBinding.bind for the same id. The five fields are final and set once, by the protected
 * constructor.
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

public abstract class MemberPointLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toSee;

  /**
   * Copies the view references as given; close is the only ImageView, and the four TextViews must
   * come in the declared order.
   */
  protected MemberPointLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView detail, TextView point, TextView title, TextView toSee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.detail = detail;
    this.point = point;
    this.title = title;
    this.toSee = toSee;
  }

  /**
   * Forwards the default component, which stays null unless one was registered with
   * DataBindingUtil.
   */
  @NonNull
  public static MemberPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemberPointLayoutBinding>inflateInternal(inflater, R.layout.member_point_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MemberPointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; it inflates with a null parent and attachToRoot false, so the returned root is
   * detached.
   */
  @NonNull
  @Deprecated
  public static MemberPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MemberPointLayoutBinding>inflateInternal(inflater, R.layout.member_point_layout, null, false, component);
  }

  /**
   * For a view tree inflated earlier from member_point_layout.
   */
  public static MemberPointLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberPointLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MemberPointLayoutBinding)bind(component, view, R.layout.member_point_layout);
  }
}
