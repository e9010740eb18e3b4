/*
 * Exposes ten views of the valentinesday_layout resource as public final fields, three of them
 * typed to custom view classes from other packages, and provides static factories that inflate
 * that layout or wrap a view already inflated from it. Each factory ends in a library call keyed
 * by R.layout.valentinesday_layout, and the concrete binding that call creates fills the fields
 * once through the protected constructor. Because inflating the layout constructs the custom
 * views, any work those classes do in their constructors runs inside the inflate factories.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.NoPaddingTextView;
import com.telbelia.rope.views.LongClickProgressView;
import com.telbelia.sdb.R;
import com.telbelia.paddle_lite.view.CameraSurfaceView;

public abstract class ValentinesdayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allView;

  @NonNull
  public final FrameLayout btnLayout;

  /**
   * Typed to the custom class, so callers reach its own methods without a cast.
   */
  @NonNull
  public final CameraSurfaceView cameraSurfaceView;

  @NonNull
  public final ConstraintLayout controlView;

  @NonNull
  public final TextView countdownImg;

  /**
   * Also typed to its custom class, like cameraSurfaceView and number.
   */
  @NonNull
  public final LongClickProgressView longClickView;

  @NonNull
  public final NoPaddingTextView number;

  @NonNull
  public final ConstraintLayout numberLayout;

  @NonNull
  public final ImageView stopBtn;

  @NonNull
  public final TextView stopTips;

  /**
   * Each view argument is stored unchanged in the field of the same name; _localFieldCount is
   * forwarded so the base class can size its observer slots.
   */
  protected ValentinesdayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allView, FrameLayout btnLayout, CameraSurfaceView cameraSurfaceView,
      ConstraintLayout controlView, TextView countdownImg, LongClickProgressView longClickView,
      NoPaddingTextView number, ConstraintLayout numberLayout, ImageView stopBtn,
      TextView stopTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allView = allView;
    this.btnLayout = btnLayout;
    this.cameraSurfaceView = cameraSurfaceView;
    this.controlView = controlView;
    this.countdownImg = countdownImg;
    this.longClickView = longClickView;
    this.number = number;
    this.numberLayout = numberLayout;
    this.stopBtn = stopBtn;
    this.stopTips = stopTips;
  }

  @NonNull
  public static ValentinesdayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ValentinesdayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root before the binding is returned;
    // with false, root only lends layout parameters.
    return ViewDataBinding.<ValentinesdayLayoutBinding>inflateInternal(inflater, R.layout.valentinesday_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ValentinesdayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the resulting view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ValentinesdayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view detached, so the caller must add it to a container.
    return ViewDataBinding.<ValentinesdayLayoutBinding>inflateInternal(inflater, R.layout.valentinesday_layout, null, false, component);
  }

  public static ValentinesdayLayoutBinding bind(@NonNull View view) {
    // Fills in the default component; the view is expected to be the root inflated from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ValentinesdayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base type, narrowed here by the cast.
    return (ValentinesdayLayoutBinding)bind(component, view, R.layout.valentinesday_layout);
  }
}
