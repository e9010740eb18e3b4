/*
 * Exposes the five views of the common_title resource as final fields: a back image, a settings
 * image, two text views and a plain View line. Static factories either inflate that layout or bind
 * a tree already inflated from it. All of them reach ViewDataBinding's inflateInternal or bind
 * with R.layout.common_title, and the library returns the concrete subclass that fills the fields.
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

public abstract class CommonTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final TextView settingMore;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final View titleLayoutLine;

  /**
   * Views arrive already cast and in field order; titleLayoutLine is typed only as View, so it
   * supports nothing beyond View's methods.
   */
  protected CommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView settingImg, TextView settingMore, TextView settingTitle,
      View titleLayoutLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.settingImg = settingImg;
    this.settingMore = settingMore;
    this.settingTitle = settingTitle;
    this.titleLayoutLine = titleLayoutLine;
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params; it gets the view as a child only when attachToRoot is true.
    return ViewDataBinding.<CommonTitleBinding>inflateInternal(inflater, R.layout.common_title, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<CommonTitleBinding>inflateInternal(inflater, R.layout.common_title, null, false, component);
  }

  public static CommonTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of a common_title tree for the id lookup to succeed.
    return (CommonTitleBinding)bind(component, view, R.layout.common_title);
  }
}
