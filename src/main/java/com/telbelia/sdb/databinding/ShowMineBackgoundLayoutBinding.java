/*
 * Gives typed access to three views of the show_mine_backgound layout, two images and a text view,
 * through final fields set once in the constructor. The inflate overloads create the hierarchy
 * from that layout and the bind overloads wrap an existing one. Each overload without a component
 * uses DataBindingUtil's default component.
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

public abstract class ShowMineBackgoundLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final TextView changeBg;

  @NonNull
  public final ImageView close;

  /**
   * Hands the root and field count to ViewDataBinding before storing the three views unchanged.
   */
  protected ShowMineBackgoundLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImg, TextView changeBg, ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImg = backgroundImg;
    this.changeBg = changeBg;
    this.close = close;
  }

  @NonNull
  public static ShowMineBackgoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowMineBackgoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowMineBackgoundLayoutBinding>inflateInternal(inflater, R.layout.show_mine_backgound_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShowMineBackgoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowMineBackgoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root to a container.
    return ViewDataBinding.<ShowMineBackgoundLayoutBinding>inflateInternal(inflater, R.layout.show_mine_backgound_layout, null, false, component);
  }

  public static ShowMineBackgoundLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowMineBackgoundLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the hierarchy comes from show_mine_backgound_layout.
    return (ShowMineBackgoundLayoutBinding)bind(component, view, R.layout.show_mine_backgound_layout);
  }
}
