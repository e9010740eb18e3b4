/*
 * Declares the 24 views of R.layout.activity_schedule_details as public final fields, set once
 * through the protected constructor by ActivityScheduleDetailsBindingImpl after it maps the
 * inflated views. The inflate overloads create the layout and its binding through inflateInternal.
 * The bind overloads wrap a view that was already inflated from that layout. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to their deprecated twins, so callers
 * then reach views through fields such as player or rvAction instead of looking them up by id.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ActivityScheduleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardPlayer;

  @NonNull
  public final ConstraintLayout clNote;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final ConstraintLayout clWarmUpNote;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverOverlay;

  @NonNull
  public final ImageView ivEditor;

  @NonNull
  public final TextView note;

  @NonNull
  public final CustomVideoPlayer player;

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
  public final TextView warmUpNote;

  /**
   * Parameters follow the field order, so a subclass must pass views in exactly this sequence;
   * swapping two of the same type, such as two TextViews, would compile but wire the wrong view.
   */
  protected ActivityScheduleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardPlayer, ConstraintLayout clNote, ConstraintLayout clStart,
      ConstraintLayout clWarmUpNote, ImageView ivBack, ImageView ivCover, ImageView ivCoverOverlay,
      ImageView ivEditor, TextView note, CustomVideoPlayer player, RecyclerView rvAction,
      NestedScrollView scrollView, TextView tvCourse, TextView tvGroupNumber, TextView tvName,
      TextView tvNote, TextView tvNoteMore, TextView tvOver, TextView tvStart, TextView tvWarmUpNote,
      TextView tvWarmUpNoteMore, View vNoteMore, View vWarmUpNoteMore, TextView warmUpNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPlayer = cardPlayer;
    this.clNote = clNote;
    this.clStart = clStart;
    this.clWarmUpNote = clWarmUpNote;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivCoverOverlay = ivCoverOverlay;
    this.ivEditor = ivEditor;
    this.note = note;
    this.player = player;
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
    this.warmUpNote = warmUpNote;
  }

  @NonNull
  public static ActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated layout is added to root, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_schedule_details into root and binds it, returning the
    // typed binding.
    return ViewDataBinding.<ActivityScheduleDetailsBinding>inflateInternal(inflater, R.layout.activity_schedule_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is attached nowhere until the caller adds its root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means no parent's layout params are applied at inflation.
    return ViewDataBinding.<ActivityScheduleDetailsBinding>inflateInternal(inflater, R.layout.activity_schedule_details, null, false, component);
  }

  public static ActivityScheduleDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind finds or creates for view to this type.
    return (ActivityScheduleDetailsBinding)bind(component, view, R.layout.activity_schedule_details);
  }
}
