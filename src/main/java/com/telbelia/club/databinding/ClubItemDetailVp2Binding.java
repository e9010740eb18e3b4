package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.club.R;

/**
 * Binding for R.layout.club_item_detail_vp2. It holds a RecyclerView and the SmartRefreshLayout
 * that is the layout root.
 */
public abstract class ClubItemDetailVp2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemRy;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * The constructor only stores the two views passed in, which are set once and never reassigned.
   */
  protected ClubItemDetailVp2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemRy, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRy = itemRy;
    this.refresh = refresh;
  }

  @NonNull
  public static ClubItemDetailVp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent shared by the whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubItemDetailVp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true the new tree becomes its child.
    return ViewDataBinding.<ClubItemDetailVp2Binding>inflateInternal(inflater, R.layout.club_item_detail_vp2, root, attachToRoot, component);
  }

  @NonNull
  public static ClubItemDetailVp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubItemDetailVp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree has no parent; the caller attaches it.
    return ViewDataBinding.<ClubItemDetailVp2Binding>inflateInternal(inflater, R.layout.club_item_detail_vp2, null, false, component);
  }

  @NonNull
  public static ClubItemDetailVp2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubItemDetailVp2Binding bind(@NonNull View view, @Nullable Object component) {
    // Accepts only the root view of a club_item_detail_vp2 inflated through data binding.
    return (ClubItemDetailVp2Binding)bind(component, view, R.layout.club_item_detail_vp2);
  }
}
