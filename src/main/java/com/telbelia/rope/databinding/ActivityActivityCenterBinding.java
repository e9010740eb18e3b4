package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.rope.R;

/**
 * Typed view holder for activity_activity_center. activityTitle is the binding of the included
 * title layout, not a plain view. The other fields are views taken by id.
 */
public abstract class ActivityActivityCenterBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding activityTitle;

  @NonNull
  public final RecyclerView rvActivityAll;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. The view fields are assigned
   * once here and never reassigned.
   */
  protected ActivityActivityCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding activityTitle, RecyclerView rvActivityAll,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.rvActivityAll = rvActivityAll;
    this.smartRefresh = smartRefresh;
  }

  /**
   * Uses the default component. When attachToRoot is true the new view is added to root; when
   * false, root only supplies layout params and may be null.
   */
  @NonNull
  public static ActivityActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.generated.
   * layout_name, root, attachToRoot, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ActivityActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivityCenterBinding>inflateInternal(inflater, R.layout.activity_activity_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout params until someone adds it
   * to a container.
   */
  @NonNull
  public static ActivityActivityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.generated.
   * layout_name, null, false, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ActivityActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActivityCenterBinding>inflateInternal(inflater, R.layout.activity_activity_center, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_activity_center. A view that already carries a
   * binding returns that same binding rather than a new one.
   */
  public static ActivityActivityCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *     instead.
   */
  @Deprecated
  public static ActivityActivityCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityActivityCenterBinding)bind(component, view, R.layout.activity_activity_center);
  }
}
