/*
 * Holds typed, final references to the views of the activity_schedule_training_new layout, plus
 * static factories that either inflate that layout or attach a binding to a view tree already
 * built from it. The overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to the overloads that take one. Those hand the layout id to ViewDataBinding, which
 * creates the concrete subclass, and the subclass passes every view into the protected
 * constructor. Each field is assigned once there and never reassigned, so callers read the views
 * straight from the fields once a factory has returned.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.cj.common.views.GradientTextView;
import com.cj.common.views.ScheduleRestTimeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telbelia.sdb.R;
import com.telbelia.sdb.view.HorizontalProgressBar;

/**
 * Abstract so that callers only ever hold this type; the static factories return the concrete
 * subclass, which locates the views and feeds them to the constructor below.
 */
public abstract class ActivityScheduleTrainingNewBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalProgressBar actionProgress;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ConstraintLayout clActionSort;

  @NonNull
  public final ConstraintLayout clAddAction;

  /**
   * The layout's root view: the concrete subclass fills this from slot 0 of its bindings array,
   * the slot that holds the root.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clCollapsed;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ConstraintLayout clDrag;

  @NonNull
  public final ConstraintLayout clEnd;

  /**
   * Typed as LinearLayoutCompat, unlike the other cl-prefixed containers, which are
   * ConstraintLayout; code that treats the containers alike must allow for this type.
   */
  @NonNull
  public final LinearLayoutCompat clEquipment;

  @NonNull
  public final LinearLayoutCompat clEquipmentFirst;

  @NonNull
  public final ConstraintLayout clNextActionCombine;

  @NonNull
  public final ConstraintLayout clNextActionSingle;

  /**
   * Fields ending in First (rest container, next-action row, equipment row and their children)
   * repeat a group of views under their own ids. Updating one group leaves the matching First
   * views untouched, so each group has to be changed separately.
   */
  @NonNull
  public final ConstraintLayout clNextActionSingleFirst;

  @NonNull
  public final ConstraintLayout clRest;

  @NonNull
  public final ConstraintLayout clRestFirst;

  @NonNull
  public final ConstraintLayout clRestTimeLayout;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final HorizontalProgressBar collapsedProgress;

  @NonNull
  public final ImageView dumbbellWeightImg;

  @NonNull
  public final ImageView dumbbellWeightImgFirst;

  @NonNull
  public final TextView dumbbellWeightTv;

  @NonNull
  public final TextView dumbbellWeightTvFirst;

  @NonNull
  public final RecyclerView instrumentRy;

  @NonNull
  public final AppCompatTextView instrumentTv;

  /**
   * Fresco's SimpleDraweeView, like ivActionRestFirst and the four ivRest fields; images reach it
   * through Fresco's URI or controller API rather than through plain ImageView setters alone.
   */
  @NonNull
  public final SimpleDraweeView ivActionRest;

  @NonNull
  public final SimpleDraweeView ivActionRestFirst;

  @NonNull
  public final ImageView ivAddAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivControlClose;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final SimpleDraweeView ivRest1;

  @NonNull
  public final SimpleDraweeView ivRest2;

  @NonNull
  public final SimpleDraweeView ivRest3;

  @NonNull
  public final SimpleDraweeView ivRest4;

  @NonNull
  public final ImageView ivSortAction;

  @NonNull
  public final TextView nextActionName;

  @NonNull
  public final TextView nextActionNameCombine;

  @NonNull
  public final TextView nextActionNameFirst;

  @NonNull
  public final TextView nextActionWeightCombine;

  @NonNull
  public final TextView nextActionWeightFirst;

  @NonNull
  public final ScheduleRestTimeView restTimeView;

  @NonNull
  public final ImageView restView;

  /**
   * A SwipeMenuRecyclerView from the com.aitsuki.swipe library, a different type from rvAction and
   * instrumentRy, which are plain RecyclerViews.
   */
  @NonNull
  public final SwipeMenuRecyclerView rv;

  @NonNull
  public final RecyclerView rvAction;

  /**
   * A separate Barrier from barrierTop, with its own id, so the two are not interchangeable.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final TextView totleAction;

  @NonNull
  public final TextView totleCapacity;

  @NonNull
  public final TextView totleGroup;

  @NonNull
  public final TextView totleTime;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActionProgress;

  @NonNull
  public final TextView tvAddAction;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancelDrag;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvCollapsedTime;

  @NonNull
  public final TextView tvCurrentNum;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndControl;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvMaxNum;

  @NonNull
  public final AppCompatTextView tvMinus;

  @NonNull
  public final TextView tvNextAction;

  @NonNull
  public final TextView tvNextActionCombine;

  @NonNull
  public final TextView tvNextActionFirst;

  @NonNull
  public final AppCompatTextView tvPlus;

  /**
   * Typed as the custom GradientTextView, not a plain TextView, so callers can use that view's own
   * API without a cast.
   */
  @NonNull
  public final GradientTextView tvRestTime;

  @NonNull
  public final TextView tvSaveDrag;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final TextView tvSortAction;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * vTop, vTopBar and vWindow are plain Views, so only base View methods such as visibility,
   * background and layout params apply to them.
   */
  @NonNull
  public final View vTop;

  @NonNull
  public final View vTopBar;

  @NonNull
  public final View vWindow;

  /**
   * Parameter order must match the argument order in the concrete subclass's super call. Many
   * neighbouring parameters share a type (dozens of TextViews in a row), so a swapped pair still
   * compiles and leaves two fields pointing at each other's views.
   */
  protected ActivityScheduleTrainingNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalProgressBar actionProgress, Barrier barrier,
      Barrier barrierTop, ConstraintLayout clActionSort, ConstraintLayout clAddAction,
      ConstraintLayout clAll, ConstraintLayout clBack, ConstraintLayout clCollapsed,
      ConstraintLayout clControl, ConstraintLayout clDrag, ConstraintLayout clEnd,
      LinearLayoutCompat clEquipment, LinearLayoutCompat clEquipmentFirst,
      ConstraintLayout clNextActionCombine, ConstraintLayout clNextActionSingle,
      ConstraintLayout clNextActionSingleFirst, ConstraintLayout clRest, ConstraintLayout clRestFirst,
      ConstraintLayout clRestTimeLayout, ConstraintLayout clTop,
      HorizontalProgressBar collapsedProgress, ImageView dumbbellWeightImg,
      ImageView dumbbellWeightImgFirst, TextView dumbbellWeightTv, TextView dumbbellWeightTvFirst,
      RecyclerView instrumentRy, AppCompatTextView instrumentTv, SimpleDraweeView ivActionRest,
      SimpleDraweeView ivActionRestFirst, ImageView ivAddAction, ImageView ivBack,
      ImageView ivBluetooth, ImageView ivControlClose, ImageView ivEnd, SimpleDraweeView ivRest1,
      SimpleDraweeView ivRest2, SimpleDraweeView ivRest3, SimpleDraweeView ivRest4,
      ImageView ivSortAction, TextView nextActionName, TextView nextActionNameCombine,
      TextView nextActionNameFirst, TextView nextActionWeightCombine, TextView nextActionWeightFirst,
      ScheduleRestTimeView restTimeView, ImageView restView, SwipeMenuRecyclerView rv,
      RecyclerView rvAction, Barrier topBarrier, TextView totleAction, TextView totleCapacity,
      TextView totleGroup, TextView totleTime, TextView tvAction, TextView tvActionProgress,
      TextView tvAddAction, TextView tvBack, TextView tvCancelDrag, TextView tvCapacity,
      TextView tvCollapsedTime, TextView tvCurrentNum, TextView tvEnd, TextView tvEndControl,
      TextView tvGroup, TextView tvMaxNum, AppCompatTextView tvMinus, TextView tvNextAction,
      TextView tvNextActionCombine, TextView tvNextActionFirst, AppCompatTextView tvPlus,
      GradientTextView tvRestTime, TextView tvSaveDrag, AppCompatTextView tvSkip,
      TextView tvSortAction, TextView tvTime, TextView tvTips, View vTop, View vTopBar, View vWindow) {
    // The base class keeps the binding component, the root view and the number of observable local
    // fields; the concrete subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionProgress = actionProgress;
    this.barrier = barrier;
    this.barrierTop = barrierTop;
    this.clActionSort = clActionSort;
    this.clAddAction = clAddAction;
    this.clAll = clAll;
    this.clBack = clBack;
    this.clCollapsed = clCollapsed;
    this.clControl = clControl;
    this.clDrag = clDrag;
    this.clEnd = clEnd;
    this.clEquipment = clEquipment;
    this.clEquipmentFirst = clEquipmentFirst;
    this.clNextActionCombine = clNextActionCombine;
    this.clNextActionSingle = clNextActionSingle;
    this.clNextActionSingleFirst = clNextActionSingleFirst;
    this.clRest = clRest;
    this.clRestFirst = clRestFirst;
    this.clRestTimeLayout = clRestTimeLayout;
    this.clTop = clTop;
    this.collapsedProgress = collapsedProgress;
    this.dumbbellWeightImg = dumbbellWeightImg;
    this.dumbbellWeightImgFirst = dumbbellWeightImgFirst;
    this.dumbbellWeightTv = dumbbellWeightTv;
    this.dumbbellWeightTvFirst = dumbbellWeightTvFirst;
    this.instrumentRy = instrumentRy;
    this.instrumentTv = instrumentTv;
    this.ivActionRest = ivActionRest;
    this.ivActionRestFirst = ivActionRestFirst;
    this.ivAddAction = ivAddAction;
    this.ivBack = ivBack;
    this.ivBluetooth = ivBluetooth;
    this.ivControlClose = ivControlClose;
    this.ivEnd = ivEnd;
    this.ivRest1 = ivRest1;
    this.ivRest2 = ivRest2;
    this.ivRest3 = ivRest3;
    this.ivRest4 = ivRest4;
    this.ivSortAction = ivSortAction;
    this.nextActionName = nextActionName;
    this.nextActionNameCombine = nextActionNameCombine;
    this.nextActionNameFirst = nextActionNameFirst;
    this.nextActionWeightCombine = nextActionWeightCombine;
    this.nextActionWeightFirst = nextActionWeightFirst;
    this.restTimeView = restTimeView;
    this.restView = restView;
    this.rv = rv;
    this.rvAction = rvAction;
    this.topBarrier = topBarrier;
    this.totleAction = totleAction;
    this.totleCapacity = totleCapacity;
    this.totleGroup = totleGroup;
    this.totleTime = totleTime;
    this.tvAction = tvAction;
    this.tvActionProgress = tvActionProgress;
    this.tvAddAction = tvAddAction;
    this.tvBack = tvBack;
    this.tvCancelDrag = tvCancelDrag;
    this.tvCapacity = tvCapacity;
    this.tvCollapsedTime = tvCollapsedTime;
    this.tvCurrentNum = tvCurrentNum;
    this.tvEnd = tvEnd;
    this.tvEndControl = tvEndControl;
    this.tvGroup = tvGroup;
    this.tvMaxNum = tvMaxNum;
    this.tvMinus = tvMinus;
    this.tvNextAction = tvNextAction;
    this.tvNextActionCombine = tvNextActionCombine;
    this.tvNextActionFirst = tvNextActionFirst;
    this.tvPlus = tvPlus;
    this.tvRestTime = tvRestTime;
    this.tvSaveDrag = tvSaveDrag;
    this.tvSkip = tvSkip;
    this.tvSortAction = tvSortAction;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.vTop = vTop;
    this.vTopBar = vTopBar;
    this.vWindow = vWindow;
  }

  /**
   * Standard LayoutInflater rules apply: root supplies layout params for the inflated root, and
   * attachToRoot true also adds the new tree to root. The default component may be null if none
   * was ever registered with DataBindingUtil.
   */
  @NonNull
  public static ActivityScheduleTrainingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleTrainingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_schedule_training_new and returns its binding. The explicit type
    // argument lets inflateInternal's generic result come back as this type without a cast.
    return ViewDataBinding.<ActivityScheduleTrainingNewBinding>inflateInternal(inflater, R.layout.activity_schedule_training_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against one until
   * the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityScheduleTrainingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleTrainingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the returned tree
    // is detached.
    return ViewDataBinding.<ActivityScheduleTrainingNewBinding>inflateInternal(inflater, R.layout.activity_schedule_training_new, null, false, component);
  }

  /**
   * For a view that has already been inflated, for example by setContentView. The view must be the
   * root of activity_schedule_training_new, since the lookup below is keyed on that layout id.
   */
  public static ActivityScheduleTrainingNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleTrainingNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the static bind(Object, View, int) inherited from ViewDataBinding, which picks the
    // binding class by layout id; the cast narrows its ViewDataBinding result.
    return (ActivityScheduleTrainingNewBinding)bind(component, view, R.layout.activity_schedule_training_new);
  }
}
