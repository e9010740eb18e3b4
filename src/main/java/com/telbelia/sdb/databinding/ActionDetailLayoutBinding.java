/*
 * Typed binding for action_detail_layout. It holds twenty-two final view references, among them a
 * NestedScrollView, a ConstraintLayout group and a VideoPlayer. Callers get an instance through
 * the static inflate or bind methods. These fill in DataBindingUtil's default component when none
 * is given and delegate to ViewDataBinding to inflate the resource or attach to an existing root.
 * After creation the fields are only read by callers, and this class defines no rebind logic of
 * its own.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;
import com.telbelia.video.view.VideoPlayer;

/**
 * Binding for action_detail_layout. It has no variables and holds only final view references.
 * videoPlayer has type VideoPlayer from com.telbelia.video.view, so that class must be present to
 * compile.
 */
public abstract class ActionDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView action;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView editImg;

  @NonNull
  public final TextView explain;

  @NonNull
  public final View fixLineView1;

  @NonNull
  public final View fixLineView2;

  @NonNull
  public final View fixLineView3;

  @NonNull
  public final View fixLineView4;

  @NonNull
  public final ImageView noVideoFix;

  @NonNull
  public final ConstraintLayout noVideoLayout;

  @NonNull
  public final TextView noVideoTextFix;

  @NonNull
  public final TextView prepar;

  @NonNull
  public final TextView preparTv;

  /**
   * Keeping the NestedScrollView type lets callers use its scroll API directly without a cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoExpand;

  @NonNull
  public final ImageView videoMachine;

  /**
   * Typed as the player class itself, so callers reach its methods without casting.
   */
  @NonNull
  public final VideoPlayer videoPlayer;

  @NonNull
  public final ImageView videoStateImg;

  /**
   * Parameters arrive in alphabetical field order, and a subclass must pass views in exactly that
   * order. Same-typed neighbours, such as the four fixLineView arguments or the runs of TextViews
   * and ImageViews, would otherwise swap without any type error.
   */
  protected ActionDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action, TextView actionTv, ImageView back, ImageView editImg, TextView explain,
      View fixLineView1, View fixLineView2, View fixLineView3, View fixLineView4,
      ImageView noVideoFix, ConstraintLayout noVideoLayout, TextView noVideoTextFix, TextView prepar,
      TextView preparTv, NestedScrollView scrollView, TextView tips, TextView tipsTv, TextView title,
      ImageView videoExpand, ImageView videoMachine, VideoPlayer videoPlayer,
      ImageView videoStateImg) {
    // ViewDataBinding sizes its observer slots from _localFieldCount before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.actionTv = actionTv;
    this.back = back;
    this.editImg = editImg;
    this.explain = explain;
    this.fixLineView1 = fixLineView1;
    this.fixLineView2 = fixLineView2;
    this.fixLineView3 = fixLineView3;
    this.fixLineView4 = fixLineView4;
    this.noVideoFix = noVideoFix;
    this.noVideoLayout = noVideoLayout;
    this.noVideoTextFix = noVideoTextFix;
    this.prepar = prepar;
    this.preparTv = preparTv;
    this.scrollView = scrollView;
    this.tips = tips;
    this.tipsTv = tipsTv;
    this.title = title;
    this.videoExpand = videoExpand;
    this.videoMachine = videoMachine;
    this.videoPlayer = videoPlayer;
    this.videoStateImg = videoStateImg;
  }

  @NonNull
  public static ActionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root. With false, root only lends layout parameters
    // and the result stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects action_detail_layout, so the returned binding is that layout's
    // implementation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.action_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false together, giving a detached tree.
    return ViewDataBinding.<ActionDetailLayoutBinding>inflateInternal(inflater, R.layout.action_detail_layout, null, false, component);
  }

  public static ActionDetailLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated action_detail_layout root instead of inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActionDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because this layout id resolves to this class's implementation.
    return (ActionDetailLayoutBinding)bind(component, view, R.layout.action_detail_layout);
  }
}
