/*
 * Declares the typed view fields of the rope detail screen and the static ways to obtain an
 * instance. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.rope_detail_layout, and the bind overloads wrap a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The subclass
 * assigns every field once in the constructor, so the fields are final and keep the same views for
 * the binding's life.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class RopeDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkVersion;

  @NonNull
  public final TextView clickConnect;

  @NonNull
  public final RelativeLayout deviceNameLayout;

  @NonNull
  public final TextView devicePower;

  @NonNull
  public final TextView deviceState;

  @NonNull
  public final TextView dumbbellName;

  @NonNull
  public final TextView editionTv;

  @NonNull
  public final TextView fixEdition;

  @NonNull
  public final TextView fixName;

  @NonNull
  public final TextView fixPower;

  @NonNull
  public final TextView fixState;

  @NonNull
  public final TextView fixType;

  /**
   * The included status bar is held as a binding object of its own, not as a view.
   */
  @NonNull
  public final CommonStatusBarBinding statusBar;

  @NonNull
  public final Button unbindDevice;

  /**
   * _localFieldCount sizes the table of observed fields in ViewDataBinding;
   * RopeDetailLayoutBindingImpl passes 1 for the status bar.
   */
  protected RopeDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkVersion, TextView clickConnect, RelativeLayout deviceNameLayout,
      TextView devicePower, TextView deviceState, TextView dumbbellName, TextView editionTv,
      TextView fixEdition, TextView fixName, TextView fixPower, TextView fixState, TextView fixType,
      CommonStatusBarBinding statusBar, Button unbindDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkVersion = checkVersion;
    this.clickConnect = clickConnect;
    this.deviceNameLayout = deviceNameLayout;
    this.devicePower = devicePower;
    this.deviceState = deviceState;
    this.dumbbellName = dumbbellName;
    this.editionTv = editionTv;
    this.fixEdition = fixEdition;
    this.fixName = fixName;
    this.fixPower = fixPower;
    this.fixState = fixState;
    this.fixType = fixType;
    this.statusBar = statusBar;
    this.unbindDevice = unbindDevice;
  }

  @NonNull
  public static RopeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent supplies layout params but the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated and which binding is made for it; the result is
    // typed to this class.
    return ViewDataBinding.<RopeDetailLayoutBinding>inflateInternal(inflater, R.layout.rope_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RopeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout params are built from the root's XML attributes, and the
    // container's defaults apply once the caller adds the view.
    return ViewDataBinding.<RopeDetailLayoutBinding>inflateInternal(inflater, R.layout.rope_detail_layout, null, false, component);
  }

  public static RopeDetailLayoutBinding bind(@NonNull View view) {
    // Use this when the view was inflated without data binding and already contains this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the framework choose the binding class that matches the view.
    return (RopeDetailLayoutBinding)bind(component, view, R.layout.rope_detail_layout);
  }
}
