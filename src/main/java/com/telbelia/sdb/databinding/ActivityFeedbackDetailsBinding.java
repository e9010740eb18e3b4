/*
 * Declares the typed view holder for the feedback-details layout and the static entry points that
 * produce it. Each inflate overload resolves to inflateInternal with
 * R.layout.activity_feedback_details, and each bind overload attaches to an already inflated view;
 * the one-argument forms fill in DataBindingUtil's default component. The constructor takes the
 * views already located by a subclass and stores them in final fields, so the fields are set once
 * and are fixed for the life of the object.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ActivityFeedbackDetailsBinding extends ViewDataBinding {
  /**
   * Unlike the TextView fields, this holds the binding object of the included status-bar layout,
   * not a view.
   */
  @NonNull
  public final CommonStatusBarBinding statusBar;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDetailsTime;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvReplayTime;

  @NonNull
  public final TextView tvReplayTitle;

  /**
   * Subclasses pass the views in this exact order, and _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected ActivityFeedbackDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonStatusBarBinding statusBar, TextView tvDetails,
      TextView tvDetailsTime, TextView tvReplay, TextView tvReplayTime, TextView tvReplayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.tvDetails = tvDetails;
    this.tvDetailsTime = tvDetailsTime;
    this.tvReplay = tvReplay;
    this.tvReplayTime = tvReplayTime;
    this.tvReplayTitle = tvReplayTitle;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets the parent supply layout parameters without
    // adding the view to it.
    return ViewDataBinding.<ActivityFeedbackDetailsBinding>inflateInternal(inflater, R.layout.activity_feedback_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the inflated view has no parent and is not attached anywhere.
    return ViewDataBinding.<ActivityFeedbackDetailsBinding>inflateInternal(inflater, R.layout.activity_feedback_details, null, false, component);
  }

  public static ActivityFeedbackDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view; the result is
    // cast to this type.
    return (ActivityFeedbackDetailsBinding)bind(component, view, R.layout.activity_feedback_details);
  }
}
