/*
 * Holds the title bar views of include_title: a back image, the ConstraintLayout root, a setting
 * image, two text views and a divider line. The static inflate and bind methods build or find a
 * binding for that layout. The inflate overloads converge on ViewDataBinding.inflateInternal with
 * R.layout.include_title, and the bind overloads converge on ViewDataBinding.bind. Where no
 * component is given, DataBindingUtil.getDefaultComponent() is supplied first. The concrete
 * subclass locates the views and passes them to the constructor.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class IncludeTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final TextView settingMore;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final View titleLayoutLine;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The subclass here
   * passes 0, since this layout observes nothing.
   */
  protected IncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout clTitle, ImageView settingImg, TextView settingMore,
      TextView settingTitle, View titleLayoutLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clTitle = clTitle;
    this.settingImg = settingImg;
    this.settingMore = settingMore;
    this.settingTitle = settingTitle;
    this.titleLayoutLine = titleLayoutLine;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTitleBinding>inflateInternal(inflater, R.layout.include_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached and parentless with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeTitleBinding>inflateInternal(inflater, R.layout.include_title, null, false, component);
  }

  public static IncludeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from include_title. The result is cast on the assumption that the
    // base bind produced this type for that id.
    return (IncludeTitleBinding)bind(component, view, R.layout.include_title);
  }
}
