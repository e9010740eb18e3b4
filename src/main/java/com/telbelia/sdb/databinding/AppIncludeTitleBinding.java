/*
 * Gives typed access to four views of the app_include_title layout (an ImageView, two TextViews
 * and a plain View) and static factories that inflate that layout or bind to a view already
 * inflated from it. The overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated ones, which call ViewDataBinding. No bindable variables are
 * declared, so these fields are the binding's whole public state.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class AppIncludeTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView settingMore;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final View titleLayoutLine;

  /**
   * Parameters must be passed in this order. settingMore and settingTitle are both TextView, so
   * swapping them compiles but binds the wrong view.
   */
  protected AppIncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView settingMore, TextView settingTitle, View titleLayoutLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.settingMore = settingMore;
    this.settingTitle = settingTitle;
    this.titleLayoutLine = titleLayoutLine;
  }

  @NonNull
  public static AppIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot with a non-null root adds the inflated tree to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppIncludeTitleBinding>inflateInternal(inflater, R.layout.app_include_title, root, attachToRoot, component);
  }

  @NonNull
  public static AppIncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from one until the caller attaches it.
    return ViewDataBinding.<AppIncludeTitleBinding>inflateInternal(inflater, R.layout.app_include_title, null, false, component);
  }

  public static AppIncludeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppIncludeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppIncludeTitleBinding)bind(component, view, R.layout.app_include_title);
  }
}
