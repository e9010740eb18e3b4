/*
 * Gives typed access to the six views of the heartbeatlayout layout: two heart images, a detail
 * row, an image frame, a text view and a HeartBeatView. An instance comes either from inflating
 * that layout or from attaching to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.heartbeatlayout, and both bind overloads end in
 * ViewDataBinding.bind with the same id, so each path yields a binding for that one layout.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and then
 * delegate.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;
import com.telbelia.rope.exam.view.HeartBeatView;

public abstract class HeartbeatlayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView heartImgGray;

  @NonNull
  public final ImageView heartImgRed;

  @NonNull
  public final LinearLayout heartbeatDetailLayout;

  @NonNull
  public final FrameLayout heartbeatImg;

  @NonNull
  public final TextView heartbeatTv;

  @NonNull
  public final HeartBeatView heartlayout;

  /**
   * A subclass passes in the views it has already located. Each is stored once in a final field,
   * so the references stay fixed for the life of the binding.
   */
  protected HeartbeatlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView heartImgGray, ImageView heartImgRed, LinearLayout heartbeatDetailLayout,
      FrameLayout heartbeatImg, TextView heartbeatTv, HeartBeatView heartlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartImgGray = heartImgGray;
    this.heartImgRed = heartImgRed;
    this.heartbeatDetailLayout = heartbeatDetailLayout;
    this.heartbeatImg = heartbeatImg;
    this.heartbeatTv = heartbeatTv;
    this.heartlayout = heartlayout;
  }

  @NonNull
  public static HeartbeatlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeartbeatlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeartbeatlayoutBinding>inflateInternal(inflater, R.layout.heartbeatlayout, root, attachToRoot, component);
  }

  @NonNull
  public static HeartbeatlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the component overload below passes
    // null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeartbeatlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeartbeatlayoutBinding>inflateInternal(inflater, R.layout.heartbeatlayout, null, false, component);
  }

  public static HeartbeatlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeartbeatlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a heartbeatlayout inflation. The cast relies on the
    // base bind returning a binding created for that layout id.
    return (HeartbeatlayoutBinding)bind(component, view, R.layout.heartbeatlayout);
  }
}
