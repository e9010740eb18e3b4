/*
 * Gives typed access to eighteen views of html_activity_layout: eight image views, four constraint
 * layouts, two text views, two plain View fields, a DispatchTouchLayout and a VideoPlayer. A
 * caller gets an instance from inflate, which builds the tree from that layout and binds it, or
 * from bind, which wraps a tree already inflated from it. Both paths use ViewDataBinding helpers
 * keyed on R.layout.html_activity_layout, and those helpers return a concrete subclass that passes
 * each view to the protected constructor. Every field is final and set once there, so callers hold
 * fixed references for as long as the binding lives.
 */
package com.telbelia.sdb.databinding;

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

import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.views.DispatchTouchLayout;
import com.telbelia.video.view.VideoPlayer;

public abstract class HtmlActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * In the concrete binding this is the root view of the layout, not a child of it.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clRightControl;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ImageView isanewImg;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAudioRight;

  @NonNull
  public final ImageView ivCloseRight;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView kfImg;

  /**
   * Typed as the project's DispatchTouchLayout, so callers can use that class's own methods
   * without a cast.
   */
  @NonNull
  public final DispatchTouchLayout layout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * The player type comes from the com.telbelia.video.view package.
   */
  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Also declared as plain View, so any more specific type would need a cast.
   */
  @NonNull
  public final View viewControl;

  /**
   * Arguments are positional, and a subclass must pass all eighteen views in this exact order.
   */
  protected HtmlActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout clAll, ConstraintLayout clRightControl,
      ConstraintLayout clTop, ConstraintLayout clVideo, ImageView isanewImg, ImageView ivAdd,
      ImageView ivAudioRight, ImageView ivCloseRight, ImageView ivRules, ImageView ivShare,
      ImageView kfImg, DispatchTouchLayout layout, TextView tvSave, TextView tvTitle, View vLine,
      VideoPlayer videoPlayer, View viewControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clAll = clAll;
    this.clRightControl = clRightControl;
    this.clTop = clTop;
    this.clVideo = clVideo;
    this.isanewImg = isanewImg;
    this.ivAdd = ivAdd;
    this.ivAudioRight = ivAudioRight;
    this.ivCloseRight = ivCloseRight;
    this.ivRules = ivRules;
    this.ivShare = ivShare;
    this.kfImg = kfImg;
    this.layout = layout;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.videoPlayer = videoPlayer;
    this.viewControl = viewControl;
  }

  /**
   * Uses the default component. When attachToRoot is true the tree is added to root; when false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static HtmlActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; takes the component explicitly. The id R.layout.html_activity_layout picks
   * which binding class is built.
   */
  @Deprecated
  @NonNull
  public static HtmlActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HtmlActivityLayoutBinding>inflateInternal(inflater, R.layout.html_activity_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static HtmlActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HtmlActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as root and false as attachToRoot, which gives a detached tree.
    return ViewDataBinding.<HtmlActivityLayoutBinding>inflateInternal(inflater, R.layout.html_activity_layout, null, false, component);
  }

  /**
   * The view must come from html_activity_layout, because the lookup is keyed on that layout id.
   */
  @NonNull
  public static HtmlActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HtmlActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Marked deprecated; the result of the base bind is cast to this type.
    return (HtmlActivityLayoutBinding)bind(component, view, R.layout.html_activity_layout);
  }
}
