/*
 * Gives typed access to the seven views of the action_video_layout resource, including the
 * VideoPlayerNew player, its SeekBar and position text. All inflate overloads finish in
 * inflateInternal with R.layout.action_video_layout, and both bind overloads finish in the
 * library's bind lookup for that layout. The variants without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The view fields are assigned once by a subclass
 * constructor and stay fixed afterwards.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;
import com.telbelia.video.view.VideoPlayerNew;

public abstract class ActionVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seekPositionTv;

  @NonNull
  public final View shadow;

  @NonNull
  public final ImageView videoControl;

  @NonNull
  public final VideoPlayerNew videoPlayer;

  /**
   * Assigns the views in parameter order without checking them, so a subclass must pass them in
   * exactly this order.
   */
  protected ActionVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView expand, SeekBar seekBar, TextView seekPositionTv, View shadow,
      ImageView videoControl, VideoPlayerNew videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.expand = expand;
    this.seekBar = seekBar;
    this.seekPositionTv = seekPositionTv;
    this.shadow = shadow;
    this.videoControl = videoControl;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActionVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; a non-null root also provides layout
    // params during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionVideoLayoutBinding>inflateInternal(inflater, R.layout.action_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActionVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the result is not attached and its root has no parent layout params.
    return ViewDataBinding.<ActionVideoLayoutBinding>inflateInternal(inflater, R.layout.action_video_layout, null, false, component);
  }

  public static ActionVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view came from action_video_layout; the result is cast to this type.
    return (ActionVideoLayoutBinding)bind(component, view, R.layout.action_video_layout);
  }
}
