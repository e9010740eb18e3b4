/*
 * Gives typed access to the thirteen id-bearing views of the share_long_pic_layout resource, and
 * supplies the static entry points that create or attach the binding. The abstract class only
 * stores references that a subclass passes through the protected constructor. The inflate and bind
 * overloads funnel into ViewDataBinding.inflateInternal or bind with that one layout id. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). No variables or
 * observable fields are declared, so the class acts purely as a view holder.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.photoview.PhotoView;
import com.telbelia.rope.R;

/**
 * Fields are public and final: callers reach the views directly, and no reference changes after
 * construction.
 */
public abstract class ShareLongPicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  /**
   * img is a PhotoView from the xpopup library rather than a plain ImageView, so that library must
   * be present wherever this layout is used.
   */
  @NonNull
  public final PhotoView img;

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
  public final ConstraintLayout moveHideLayout;

  @NonNull
  public final ImageView moveImg;

  @NonNull
  public final TextView moveTv;

  @NonNull
  public final HorizontalScrollView shareLayout;

  @NonNull
  public final CardView vp2Container;

  /**
   * Parameters come in alphabetical field order, not layout order. Because eight of them are
   * ImageView, swapping two arguments still compiles but binds the wrong view; for example, the
   * view meant for ivShareWeibo would end up in ivShareQq.
   */
  protected ShareLongPicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, PhotoView img, ImageView ivDownload, ImageView ivShareQq,
      ImageView ivShareQqzone, ImageView ivShareWeibo, ImageView ivShareWepyq, ImageView ivShareWx,
      ConstraintLayout moveHideLayout, ImageView moveImg, TextView moveTv,
      HorizontalScrollView shareLayout, CardView vp2Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.img = img;
    this.ivDownload = ivDownload;
    this.ivShareQq = ivShareQq;
    this.ivShareQqzone = ivShareQqzone;
    this.ivShareWeibo = ivShareWeibo;
    this.ivShareWepyq = ivShareWepyq;
    this.ivShareWx = ivShareWx;
    this.moveHideLayout = moveHideLayout;
    this.moveImg = moveImg;
    this.moveTv = moveTv;
    this.shareLayout = shareLayout;
    this.vp2Container = vp2Container;
  }

  @NonNull
  public static ShareLongPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareLongPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareLongPicLayoutBinding>inflateInternal(inflater, R.layout.share_long_pic_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShareLongPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareLongPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the root element's layout params are dropped and the
    // caller adds the view.
    return ViewDataBinding.<ShareLongPicLayoutBinding>inflateInternal(inflater, R.layout.share_long_pic_layout, null, false, component);
  }

  public static ShareLongPicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareLongPicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of share_long_pic_layout; the cast assumes the binding returned
    // for that layout id is this class.
    return (ShareLongPicLayoutBinding)bind(component, view, R.layout.share_long_pic_layout);
  }
}
