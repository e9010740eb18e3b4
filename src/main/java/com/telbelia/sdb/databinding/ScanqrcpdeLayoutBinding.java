/*
 * Declares the typed holder for scanqrcpde_layout. It exposes three TextViews, a LinearLayout, an
 * ImageView, a CameraX PreviewView and statusBar; statusBar is itself a CommonStatusBarBinding for
 * an included layout, not a plain view. Instances come only from the static inflate and bind
 * factories, which pass R.layout.scanqrcpde_layout to ViewDataBinding. ScanqrcpdeLayoutBindingImpl
 * finds the views and fills these final fields.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ScanqrcpdeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseByAlbum;

  @NonNull
  public final TextView fix1;

  @NonNull
  public final LinearLayout lightLayout;

  @NonNull
  public final ImageView qrLine;

  /**
   * Nested binding of the included status bar. The subclass registers it as a contained binding,
   * so its rebinds and lifecycle owner follow this binding.
   */
  @NonNull
  public final CommonStatusBarBinding statusBar;

  @NonNull
  public final PreviewView surface;

  @NonNull
  public final TextView tv1;

  /**
   * The subclass passes 1 as _localFieldCount, one slot kept for watching statusBar.
   */
  protected ScanqrcpdeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chooseByAlbum, TextView fix1, LinearLayout lightLayout, ImageView qrLine,
      CommonStatusBarBinding statusBar, PreviewView surface, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseByAlbum = chooseByAlbum;
    this.fix1 = fix1;
    this.lightLayout = lightLayout;
    this.qrLine = qrLine;
    this.statusBar = statusBar;
    this.surface = surface;
    this.tv1 = tv1;
  }

  @NonNull
  public static ScanqrcpdeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanqrcpdeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and attachToRoot decides whether the new tree
    // is also added to it.
    return ViewDataBinding.<ScanqrcpdeLayoutBinding>inflateInternal(inflater, R.layout.scanqrcpde_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScanqrcpdeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanqrcpdeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<ScanqrcpdeLayoutBinding>inflateInternal(inflater, R.layout.scanqrcpde_layout, null, false, component);
  }

  public static ScanqrcpdeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanqrcpdeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree of this layout instead of inflating one. The base bind returns
    // ViewDataBinding, hence the cast.
    return (ScanqrcpdeLayoutBinding)bind(component, view, R.layout.scanqrcpde_layout);
  }
}
