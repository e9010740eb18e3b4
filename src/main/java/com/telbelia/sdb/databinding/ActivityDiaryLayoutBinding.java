/*
 * Keeps final references to the twelve views with ids in activity_diary_layout: three ImageViews,
 * three ConstraintLayouts, a LinearLayout, two TextViews, a VideoPlayer and two views typed only
 * as View. The static inflate and bind methods inflate that layout or bind an existing tree
 * through ViewDataBinding. The overloads without a component pass DataBindingUtil's default to the
 * deprecated ones. Each field is assigned once in the protected constructor and never changes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;
import com.telbelia.video.view.VideoPlayer;

public abstract class ActivityDiaryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * vLine and viewControl are typed as plain View, so code that needs a subtype must cast them
   * itself.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final VideoPlayer videoPlayer;

  @NonNull
  public final View viewControl;

  /**
   * Parameters follow the alphabetical order of the fields. vLine and viewControl share the View
   * type, as do the three ImageViews and the three ConstraintLayouts, so a swap among them would
   * pass every type check.
   */
  protected ActivityDiaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout clAll, ConstraintLayout clTop, ConstraintLayout clVideo,
      ImageView ivAdd, ImageView ivShare, LinearLayout layout, TextView tvSave, TextView tvTitle,
      View vLine, VideoPlayer videoPlayer, View viewControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clAll = clAll;
    this.clTop = clTop;
    this.clVideo = clVideo;
    this.ivAdd = ivAdd;
    this.ivShare = ivShare;
    this.layout = layout;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.videoPlayer = videoPlayer;
    this.viewControl = viewControl;
  }

  @NonNull
  public static ActivityDiaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, the usual entry point for callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiaryLayoutBinding>inflateInternal(inflater, R.layout.activity_diary_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller gets a detached root and must
    // attach it.
    return ViewDataBinding.<ActivityDiaryLayoutBinding>inflateInternal(inflater, R.layout.activity_diary_layout, null, false, component);
  }

  public static ActivityDiaryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiaryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an activity_diary_layout tree.
    return (ActivityDiaryLayoutBinding)bind(component, view, R.layout.activity_diary_layout);
  }
}
