/*
 * Gives typed access to six views of the video_loading_view resource: a ConstraintLayout named
 * clLoading, three text views, an image view and a LottieAnimationView named progress. The static
 * inflate and bind methods all call into the data binding library with
 * R.layout.video_loading_view, and the library builds the concrete subclass, which fills these
 * fields once through the protected constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.telbelia.rope.R;

public abstract class VideoLoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ImageView downloadMing;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final TextView progressTv;

  /**
   * The subclass passes the views positionally, so the parameter order here and in its super call
   * must match.
   */
  protected VideoLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, ConstraintLayout clLoading, ImageView downloadMing, TextView downloadTitle,
      LottieAnimationView progress, TextView progressTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clLoading = clLoading;
    this.downloadMing = downloadMing;
    this.downloadTitle = downloadTitle;
    this.progress = progress;
    this.progressTv = progressTv;
  }

  @NonNull
  public static VideoLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<VideoLoadingViewBinding>inflateInternal(inflater, R.layout.video_loading_view, root, attachToRoot, component);
  }

  @NonNull
  public static VideoLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated top view gets no layout parameters from a parent.
    return ViewDataBinding.<VideoLoadingViewBinding>inflateInternal(inflater, R.layout.video_loading_view, null, false, component);
  }

  public static VideoLoadingViewBinding bind(@NonNull View view) {
    // The given view must be the root of a tree inflated from video_loading_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete class, and the cast narrows the library's result.
    return (VideoLoadingViewBinding)bind(component, view, R.layout.video_loading_view);
  }
}
