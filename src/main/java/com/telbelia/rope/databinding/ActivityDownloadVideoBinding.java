/*
 * Defines the public binding type for the download-video layout: four final view references set
 * once by the constructor, plus static factory methods. The inflate and bind overloads without a
 * component argument delegate to the ones that take it, passing
 * DataBindingUtil.getDefaultComponent(). Those overloads inflate R.layout.activity_download_video
 * through inflateInternal, or look up the binding of an existing view of that layout.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.TargetProgressView;
import com.telbelia.rope.R;

public abstract class ActivityDownloadVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TargetProgressView targetProgress;

  /**
   * Called by the concrete subclass with views already resolved from the layout. The superclass
   * receives the component, the root and the observable field count.
   */
  protected ActivityDownloadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView downloadTitle, TextView progressTv,
      TargetProgressView targetProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.downloadTitle = downloadTitle;
    this.progressTv = progressTv;
    this.targetProgress = targetProgress;
  }

  @NonNull
  public static ActivityDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight through; when attachToRoot is true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadVideoBinding>inflateInternal(inflater, R.layout.activity_download_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what the single-argument overload relies on.
    return ViewDataBinding.<ActivityDownloadVideoBinding>inflateInternal(inflater, R.layout.activity_download_video, null, false, component);
  }

  /**
   * The view should be the root of activity_download_video, because the lookup below is made
   * against that layout id.
   */
  public static ActivityDownloadVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the lookup to this binding type.
    return (ActivityDownloadVideoBinding)bind(component, view, R.layout.activity_download_video);
  }
}
