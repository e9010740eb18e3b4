/*
 * Holds the eleven views of the zero_share_layout resource: a ViewPager2 inside a CardView, a
 * SlidingTabLayout, a HorizontalScrollView of share image views, a download image view and a close
 * image view. Instances come only through the static inflate and bind methods. Each method reaches
 * the data binding library with R.layout.zero_share_layout, and the library constructs the
 * concrete subclass, which supplies every view to the protected constructor. Fields are final and
 * assigned once, so callers can keep references such as vp2 and attach adapters or listeners to
 * them.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.common.tablayout.widget.SlidingTabLayout;
import com.telbelia.rope.R;

public abstract class ZeroShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareQqzone;

  @NonNull
  public final ImageView ivShareWeibo;

  @NonNull
  public final ImageView ivShareWepyq;

  @NonNull
  public final ImageView ivShareWx;

  @NonNull
  public final SlidingTabLayout projectItem;

  @NonNull
  public final HorizontalScrollView shareLayout;

  @NonNull
  public final ViewPager2 vp2;

  @NonNull
  public final CardView vp2Container;

  /**
   * The concrete subclass passes the views positionally in this order, so changing it means
   * updating that subclass's super call too. _localFieldCount tells the base class how many
   * observables to track.
   */
  protected ZeroShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView ivDownload, ImageView ivShareQq, ImageView ivShareQqzone,
      ImageView ivShareWeibo, ImageView ivShareWepyq, ImageView ivShareWx,
      SlidingTabLayout projectItem, HorizontalScrollView shareLayout, ViewPager2 vp2,
      CardView vp2Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ivDownload = ivDownload;
    this.ivShareQq = ivShareQq;
    this.ivShareQqzone = ivShareQqzone;
    this.ivShareWeibo = ivShareWeibo;
    this.ivShareWepyq = ivShareWepyq;
    this.ivShareWx = ivShareWx;
    this.projectItem = projectItem;
    this.shareLayout = shareLayout;
    this.vp2 = vp2;
    this.vp2Container = vp2Container;
  }

  @NonNull
  public static ZeroShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component can be null, and it is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZeroShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters whenever it is non-null; the tree is added to root only if
    // attachToRoot is also true.
    return ViewDataBinding.<ZeroShareLayoutBinding>inflateInternal(inflater, R.layout.zero_share_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ZeroShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must place the returned root into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZeroShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree detached, with no layout parameters from a parent.
    return ViewDataBinding.<ZeroShareLayoutBinding>inflateInternal(inflater, R.layout.zero_share_layout, null, false, component);
  }

  public static ZeroShareLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from zero_share_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZeroShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete class, and the cast narrows the library's ViewDataBinding
    // result to this type.
    return (ZeroShareLayoutBinding)bind(component, view, R.layout.zero_share_layout);
  }
}
