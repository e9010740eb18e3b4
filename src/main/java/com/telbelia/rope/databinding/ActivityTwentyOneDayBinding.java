/*
 * Holds the typed views of the twenty-one-day screen layout and the two bindable values it
 * displays, an ActivityBean and a CourseBean. Callers get an instance from inflate or bind, which
 * hand the layout resource to ViewDataBinding so the subclass for that layout can map views into
 * the final fields. Values go in through the abstract setters, whose implementation stores them in
 * mData and mCourse and schedules a rebind that copies their text into the views. The getters only
 * return the stored fields.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.TargetProgressView;
import com.telbelia.rope.R;
import com.telbelia.rope.twentyoneday.bean.ActivityBean;
import com.telbelia.rope.twentyoneday.bean.CourseBean;
import com.telbelia.rope.twentyoneday.view.NestCollapsingToolbarLayout;

public abstract class ActivityTwentyOneDayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clDateCard;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final TargetProgressView progressLayout;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final NestCollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvClockAward;

  @NonNull
  public final TextView tvClockDay;

  @NonNull
  public final TextView tvKcalAll;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTimeAll;

  @Bindable
  protected ActivityBean mData;

  /**
   * Holds the course whose name the layout shows; like mData it stays null until setCourse is
   * called, and null leaves the bound text empty.
   */
  @Bindable
  protected CourseBean mCourse;

  /**
   * The long view list must match, position by position, the casts made by the subclass from its
   * mapped view array; a reordering here without the same change there would assign views to the
   * wrong fields or fail a cast.
   */
  protected ActivityTwentyOneDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout clDateCard, ConstraintLayout clTop,
      CoordinatorLayout coordinator, TextView createButton, ImageView ivRules, ImageView ivShare,
      ImageView ivTitle, ImageView ivTopBack, TargetProgressView progressLayout,
      RecyclerView rvCourse, RecyclerView rvWeek, NestCollapsingToolbarLayout toolbarLayout,
      TextView topTitle, TextView tvClockAward, TextView tvClockDay, TextView tvKcalAll,
      TextView tvLike, TextView tvNum, TextView tvTimeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clDateCard = clDateCard;
    this.clTop = clTop;
    this.coordinator = coordinator;
    this.createButton = createButton;
    this.ivRules = ivRules;
    this.ivShare = ivShare;
    this.ivTitle = ivTitle;
    this.ivTopBack = ivTopBack;
    this.progressLayout = progressLayout;
    this.rvCourse = rvCourse;
    this.rvWeek = rvWeek;
    this.toolbarLayout = toolbarLayout;
    this.topTitle = topTitle;
    this.tvClockAward = tvClockAward;
    this.tvClockDay = tvClockDay;
    this.tvKcalAll = tvKcalAll;
    this.tvLike = tvLike;
    this.tvNum = tvNum;
    this.tvTimeAll = tvTimeAll;
  }

  /**
   * The implementation must both store the value in mData and mark it dirty, since getData only
   * reads the field and the views change only during the rebind that follows.
   */
  public abstract void setData(@Nullable ActivityBean data);

  /**
   * Returns the last value given to setData, or null if none was set; it does not reflect pending
   * text not yet applied to the views.
   */
  @Nullable
  public ActivityBean getData() {
    return mData;
  }

  /**
   * Same contract as setData, but for mCourse; the two values are tracked by separate dirty bits
   * so updating one does not refresh the other's views.
   */
  public abstract void setCourse(@Nullable CourseBean course);

  @Nullable
  public CourseBean getCourse() {
    return mCourse;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view stays
   * detached.
   */
  @NonNull
  public static ActivityTwentyOneDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTwentyOneDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTwentyOneDayBinding>inflateInternal(inflater, R.layout.activity_twenty_one_day, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTwentyOneDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so layout parameters of the root come only from
   * the layout resource.
   */
  @NonNull
  @Deprecated
  public static ActivityTwentyOneDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTwentyOneDayBinding>inflateInternal(inflater, R.layout.activity_twenty_one_day, null, false, component);
  }

  /**
   * Works only on a view that is the root of an inflated activity_twenty_one_day layout, because
   * the layout id handed to bind is fixed.
   */
  public static ActivityTwentyOneDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTwentyOneDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTwentyOneDayBinding)bind(component, view, R.layout.activity_twenty_one_day);
  }
}
