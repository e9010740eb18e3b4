/*
 * Binds the live course details screen layout to typed view references: one field per view, with
 * the static factories either inflating the layout or attaching to a view that already holds it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout resource, so the subclass chosen for that layout fills the fields in its constructor. The
 * overloads that take no component pass the app-wide default from
 * DataBindingUtil.getDefaultComponent. No bindable variables are declared here, so the binding
 * only hands out views.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class ActivityLiveCourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clTopControl;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseRight;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareRight;

  @NonNull
  public final WebView wvLive;

  /**
   * The view arguments arrive in this fixed order from the subclass, which must cast each entry of
   * its mapped view array into the matching slot; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ActivityLiveCourseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAll, ConstraintLayout clTopControl,
      ImageView ivAudio, ImageView ivAudioRight, ImageView ivClose, ImageView ivCloseRight,
      ImageView ivShare, ImageView ivShareRight, WebView wvLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAll = clAll;
    this.clTopControl = clTopControl;
    this.ivAudio = ivAudio;
    this.ivAudioRight = ivAudioRight;
    this.ivClose = ivClose;
    this.ivCloseRight = ivCloseRight;
    this.ivShare = ivShare;
    this.ivShareRight = ivShareRight;
    this.wvLive = wvLive;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityLiveCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_live_course_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates with a null parent and attachToRoot false, so the returned root view is not
   * attached anywhere and the caller must add it.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_live_course_details, null, false, component);
  }

  /**
   * The view passed in must be the root of an already inflated activity_live_course_details
   * layout, because the layout id given to bind is fixed.
   */
  public static ActivityLiveCourseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveCourseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveCourseDetailsBinding)bind(component, view, R.layout.activity_live_course_details);
  }
}
