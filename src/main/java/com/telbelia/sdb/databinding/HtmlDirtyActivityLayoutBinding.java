/*
 * Holds final references to the views of html_dirty_activity_layout so callers can reach them
 * without findViewById: image buttons, month labels, a CalendarLayout around a
 * DispatchTouchCalendarView, several ConstraintLayout sections and a VideoPlayer. Every static
 * inflate and bind overload ends in ViewDataBinding with R.layout.html_dirty_activity_layout. The
 * library then builds a concrete subclass, which hands each view to the protected constructor. No
 * bindable variables are declared, so the binding only gives access to views and has no data to
 * refresh.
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

import com.haibin.calendarview.CalendarLayout;
import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.views.DiaryConstraintLayout;
import com.telbelia.sdb.mvvm.views.DispatchTouchCalendarView;
import com.telbelia.video.view.VideoPlayer;

public abstract class HtmlDirtyActivityLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and NonNull. It is set once in the constructor from the inflated tree
   * and points to the same widget for the life of this binding.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final DispatchTouchCalendarView calendarView;

  @NonNull
  public final DiaryConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvNextMonth;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View vLine;

  @NonNull
  public final VideoPlayer videoPlayer;

  @NonNull
  public final View viewControl;

  /**
   * Only a subclass calls this, passing the views in this fixed parameter order. Two views of the
   * same type passed in swapped positions would still compile but would wire the fields to the
   * wrong widgets.
   */
  protected HtmlDirtyActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, CalendarLayout calendarLayout,
      DispatchTouchCalendarView calendarView, DiaryConstraintLayout clAction,
      ConstraintLayout clAll, ConstraintLayout clTime, ConstraintLayout clTop,
      ConstraintLayout clVideo, ImageView ivAdd, ImageView ivDown, ImageView ivLastMonth,
      ImageView ivNextMonth, ImageView ivRules, ImageView ivShare, LinearLayout layout,
      TextView tvLastMonth, TextView tvNextMonth, TextView tvSave, TextView tvTitle, TextView tvYear,
      View vLine, VideoPlayer videoPlayer, View viewControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.clAction = clAction;
    this.clAll = clAll;
    this.clTime = clTime;
    this.clTop = clTop;
    this.clVideo = clVideo;
    this.ivAdd = ivAdd;
    this.ivDown = ivDown;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.ivRules = ivRules;
    this.ivShare = ivShare;
    this.layout = layout;
    this.tvLastMonth = tvLastMonth;
    this.tvNextMonth = tvNextMonth;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.vLine = vLine;
    this.videoPlayer = videoPlayer;
    this.viewControl = viewControl;
  }

  @NonNull
  public static HtmlDirtyActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app-wide default component from DataBindingUtil. When attachToRoot is
    // true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HtmlDirtyActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through DataBindingUtil and returns the binding
    // instance the library makes for it, cast to this type.
    return ViewDataBinding.<HtmlDirtyActivityLayoutBinding>inflateInternal(inflater, R.layout.html_dirty_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HtmlDirtyActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HtmlDirtyActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller gets an unattached root. Its XML
    // root layout params are not applied until the caller adds it to a container.
    return ViewDataBinding.<HtmlDirtyActivityLayoutBinding>inflateInternal(inflater, R.layout.html_dirty_activity_layout, null, false, component);
  }

  @NonNull
  public static HtmlDirtyActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HtmlDirtyActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result. The view must be the root of a tree inflated from
    // html_dirty_activity_layout.
    return (HtmlDirtyActivityLayoutBinding)bind(component, view, R.layout.html_dirty_activity_layout);
  }
}
