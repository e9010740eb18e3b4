/*
 * Declares the typed binding for the download layout, with public fields for the back text, an
 * image, the progress bar and the progress text. It also holds two bindable String properties: the
 * close-button text and the course name. The setters are abstract so the concrete binding can mark
 * its dirty bits and request a rebind when either value changes. The getters just return the
 * stored fields. The static inflate and bind overloads resolve the download_layout resource and
 * take the component from DataBindingUtil when none is given.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class DownloadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView downloadMing;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressTv;

  /**
   * Set through setCloseDownload and shown as the text of the back view on the next rebind.
   */
  @Bindable
  protected String mCloseDownload;

  /**
   * Set through setCourseName and bound to an inner TextView that has no public field.
   */
  @Bindable
  protected String mCourseName;

  /**
   * The four views arrive already cast by the concrete constructor, in this parameter order.
   */
  protected DownloadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, ImageView downloadMing, ProgressBar progress, TextView progressTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.downloadMing = downloadMing;
    this.progress = progress;
    this.progressTv = progressTv;
  }

  /**
   * Implementations must store the value in mCloseDownload and schedule a rebind, because
   * getCloseDownload reads the field directly.
   */
  public abstract void setCloseDownload(@Nullable String closeDownload);

  @Nullable
  public String getCloseDownload() {
    return mCloseDownload;
  }

  /**
   * Implementations must store the value in mCourseName, because getCourseName reads that field.
   */
  public abstract void setCourseName(@Nullable String courseName);

  @Nullable
  public String getCourseName() {
    return mCourseName;
  }

  @NonNull
  public static DownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root.
    return ViewDataBinding.<DownloadLayoutBinding>inflateInternal(inflater, R.layout.download_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout params on the root element in the XML are not
    // applied.
    return ViewDataBinding.<DownloadLayoutBinding>inflateInternal(inflater, R.layout.download_layout, null, false, component);
  }

  public static DownloadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from download_layout.
    return (DownloadLayoutBinding)bind(component, view, R.layout.download_layout);
  }
}
