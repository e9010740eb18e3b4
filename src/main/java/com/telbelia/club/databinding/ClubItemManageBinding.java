package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.CircleImageView;
import com.telbelia.club.R;

/**
 * Binding for R.layout.club_item_manage. It holds a delete text view, a CircleImageView and a name
 * text view, set once at construction.
 */
public abstract class ClubItemManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final CircleImageView itemNumberImg;

  @NonNull
  public final TextView itemNumberName;

  /**
   * The caller supplies already-found views, and they are stored unchanged.
   */
  protected ClubItemManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete, CircleImageView itemNumberImg, TextView itemNumberName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.itemNumberImg = itemNumberImg;
    this.itemNumberName = itemNumberName;
  }

  @NonNull
  public static ClubItemManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, keeping globally installed adapters in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubItemManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. A null root yields a detached
    // tree.
    return ViewDataBinding.<ClubItemManageBinding>inflateInternal(inflater, R.layout.club_item_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ClubItemManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubItemManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent and no attach.
    return ViewDataBinding.<ClubItemManageBinding>inflateInternal(inflater, R.layout.club_item_manage, null, false, component);
  }

  @NonNull
  public static ClubItemManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubItemManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a club_item_manage inflated with data binding, or the library
    // throws.
    return (ClubItemManageBinding)bind(component, view, R.layout.club_item_manage);
  }
}
