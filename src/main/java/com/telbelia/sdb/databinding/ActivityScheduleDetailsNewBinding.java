/*
 * Declares the 35 views of R.layout.activity_schedule_details_new as public final fields, assigned
 * once through the protected constructor. They cover the same 24 views as
 * ActivityScheduleDetailsBinding plus 11 more, among them a RadioGroup, two RadioButtons and a
 * second RecyclerView, instrumentRy. The inflate overloads create the layout and its binding
 * through inflateInternal. The bind overloads wrap a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;
import com.telbelia.video.view.CustomVideoPlayer;

public abstract class ActivityScheduleDetailsNewBinding extends ViewDataBinding {
  /**
   * Handles such as baseView, line, vNoteMore and vWarmUpNoteMore are typed only as View, so code
   * using them gets just the base View API.
   */
  @NonNull
  public final View baseView;

  @NonNull
  public final CardView cardPlayer;

  @NonNull
  public final ConstraintLayout clNote;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final ConstraintLayout clStart2;

  @NonNull
  public final ConstraintLayout clWarmUpNote;

  @NonNull
  public final RadioButton formalTraining;

  @NonNull
  public final ImageView go;

  @NonNull
  public final TextView instrumentFix;

  @NonNull
  public final RecyclerView instrumentRy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverOverlay;

  @NonNull
  public final ImageView ivEditor;

  @NonNull
  public final View line;

  @NonNull
  public final TextView modeChoose;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView note;

  /**
   * Kept as the concrete CustomVideoPlayer type so its own methods can be called without a cast.
   */
  @NonNull
  public final CustomVideoPlayer player;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvGroupNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteMore;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvWarmUpNote;

  @NonNull
  public final TextView tvWarmUpNoteMore;

  @NonNull
  public final View vNoteMore;

  @NonNull
  public final View vWarmUpNoteMore;

  @NonNull
  public final RadioButton warm;

  @NonNull
  public final TextView warmUpNote;

  /**
   * Takes 35 views in field order; a subclass must match this order, and long runs share a type
   * (tvCourse through tvWarmUpNoteMore are all TextViews), so a slip would compile yet wire the
   * wrong view.
   */
  protected ActivityScheduleDetailsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View baseView, CardView cardPlayer, ConstraintLayout clNote,
      ConstraintLayout clStart, ConstraintLayout clStart2, ConstraintLayout clWarmUpNote,
      RadioButton formalTraining, ImageView go, TextView instrumentFix, RecyclerView instrumentRy,
      ImageView ivBack, ImageView ivCover, ImageView ivCoverOverlay, ImageView ivEditor, View line,
      TextView modeChoose, TextView more, TextView note, CustomVideoPlayer player,
      RadioGroup radioGroup, RecyclerView rvAction, NestedScrollView scrollView, TextView tvCourse,
      TextView tvGroupNumber, TextView tvName, TextView tvNote, TextView tvNoteMore, TextView tvOver,
      TextView tvStart, TextView tvWarmUpNote, TextView tvWarmUpNoteMore, View vNoteMore,
      View vWarmUpNoteMore, RadioButton warm, TextView warmUpNote) {
    // _localFieldCount goes to ViewDataBinding to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseView = baseView;
    this.cardPlayer = cardPlayer;
    this.clNote = clNote;
    this.clStart = clStart;
    this.clStart2 = clStart2;
    this.clWarmUpNote = clWarmUpNote;
    this.formalTraining = formalTraining;
    this.go = go;
    this.instrumentFix = instrumentFix;
    this.instrumentRy = instrumentRy;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivCoverOverlay = ivCoverOverlay;
    this.ivEditor = ivEditor;
    this.line = line;
    this.modeChoose = modeChoose;
    this.more = more;
    this.note = note;
    this.player = player;
    this.radioGroup = radioGroup;
    this.rvAction = rvAction;
    this.scrollView = scrollView;
    this.tvCourse = tvCourse;
    this.tvGroupNumber = tvGroupNumber;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvNoteMore = tvNoteMore;
    this.tvOver = tvOver;
    this.tvStart = tvStart;
    this.tvWarmUpNote = tvWarmUpNote;
    this.tvWarmUpNoteMore = tvWarmUpNoteMore;
    this.vNoteMore = vNoteMore;
    this.vWarmUpNoteMore = vWarmUpNoteMore;
    this.warm = warm;
    this.warmUpNote = warmUpNote;
  }

  @NonNull
  public static ActivityScheduleDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_schedule_details_new and returns its binding typed as this
    // class.
    return ViewDataBinding.<ActivityScheduleDetailsNewBinding>inflateInternal(inflater, R.layout.activity_schedule_details_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScheduleDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means no parent's layout params are applied at inflation.
    return ViewDataBinding.<ActivityScheduleDetailsNewBinding>inflateInternal(inflater, R.layout.activity_schedule_details_new, null, false, component);
  }

  public static ActivityScheduleDetailsNewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleDetailsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind finds or creates for view to this type.
    return (ActivityScheduleDetailsNewBinding)bind(component, view, R.layout.activity_schedule_details_new);
  }
}
