/*
 * Holds typed references to the fourteen views of the activity_video_fullscreen2 layout and offers
 * static factories that inflate that layout or attach to one already inflated. It declares no
 * bindable variables, so it only gives direct access to views; ViewDataBinding builds the concrete
 * subclass, which passes each view into the protected constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ActivityVideoFullscreen2Binding extends ViewDataBinding {
  @NonNull
  public final TextView actNumber;

  /**
   * The subclass fills this with slot 0, the root view of the layout.
   */
  @NonNull
  public final RelativeLayout activityVideoFullscreenRL;

  @NonNull
  public final ImageView bluetoothEnableFlag;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RelativeLayout currentActionRL;

  @NonNull
  public final RelativeLayout loadingVideo;

  @NonNull
  public final ImageView miracast;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topMenu;

  @NonNull
  public final TextView trainingTime;

  /**
   * Views are matched to fields only by parameter position, so the subclass must keep this order;
   * the values are stored and never reassigned.
   */
  protected ActivityVideoFullscreen2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actNumber, RelativeLayout activityVideoFullscreenRL,
      ImageView bluetoothEnableFlag, ImageView cancel, RelativeLayout currentActionRL,
      RelativeLayout loadingVideo, ImageView miracast, ImageView pause, ImageView play,
      ProgressBar progressBar, TextView progressTxt, TextView title, RelativeLayout topMenu,
      TextView trainingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actNumber = actNumber;
    this.activityVideoFullscreenRL = activityVideoFullscreenRL;
    this.bluetoothEnableFlag = bluetoothEnableFlag;
    this.cancel = cancel;
    this.currentActionRL = currentActionRL;
    this.loadingVideo = loadingVideo;
    this.miracast = miracast;
    this.pause = pause;
    this.play = play;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
    this.title = title;
    this.topMenu = topMenu;
    this.trainingTime = trainingTime;
  }

  /**
   * Fills in the default component. With attachToRoot false, LayoutInflater uses root only for
   * layout parameters.
   */
  @NonNull
  public static ActivityVideoFullscreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument variant, both fixed to
   * R.layout.activity_video_fullscreen2.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoFullscreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoFullscreen2Binding>inflateInternal(inflater, R.layout.activity_video_fullscreen2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static ActivityVideoFullscreen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoFullscreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoFullscreen2Binding>inflateInternal(inflater, R.layout.activity_video_fullscreen2, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_video_fullscreen2 layout.
   */
  public static ActivityVideoFullscreen2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoFullscreen2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVideoFullscreen2Binding)bind(component, view, R.layout.activity_video_fullscreen2);
  }
}
