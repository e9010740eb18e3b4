/*
 * Gives typed access to the views of the dumbbell_main_layout resource: calendar, refresh, list,
 * pager, indicator, button, image and text views plus ConstraintLayout barriers. The abstract
 * class holds one final, @NonNull reference per view with an id. A concrete subclass fills these
 * references once through the protected constructor. The static inflate and bind methods hand the
 * layout id to ViewDataBinding, which returns that subclass, and the short overloads forward with
 * DataBindingUtil's default component. No adapter, listener or data is set here, so all behaviour
 * of these views comes from the layout and from the code that holds the binding.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.common.views.NestedScrollableHost;
import com.cj.common.views.TimeClassicsHeader;
import com.haibin.calendarview.CalendarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.views.DispatchTouchCalendarView;
import com.zhpan.indicator.IndicatorView;

public abstract class DumbbellMainLayoutBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier is a virtual helper whose position follows the outermost edge of
   * the views it references. It takes part in layout but draws nothing.
   */
  @NonNull
  public final Barrier Topbarrier;

  /**
   * A second Barrier of the same kind as Topbarrier.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Container type from the com.haibin.calendarview library. calendarView is a separate field
   * whose type is a project class.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final DispatchTouchCalendarView calendarView;

  @NonNull
  public final ConstraintLayout clActionEmpty;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clEmptyDevice;

  @NonNull
  public final ConstraintLayout clEmptyNoDevice;

  @NonNull
  public final ConstraintLayout clEmptyPlan;

  @NonNull
  public final ConstraintLayout clFirstPlan;

  /**
   * Typed as CardView, unlike the other cl-prefixed fields, which are all ConstraintLayout. Code
   * that treats every cl field as a ConstraintLayout must not include this one.
   */
  @NonNull
  public final CardView clFitnessHome;

  @NonNull
  public final ConstraintLayout clOfficial;

  @NonNull
  public final ConstraintLayout clPerson;

  @NonNull
  public final ConstraintLayout clPlan;

  @NonNull
  public final ConstraintLayout clPlanEmpty;

  @NonNull
  public final ConstraintLayout clSchedule;

  @NonNull
  public final ConstraintLayout clTrain;

  /**
   * Page indicator from the com.zhpan.indicator library. Nothing in this class links it to
   * vp2Train or to any other pager.
   */
  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivAddTemplate;

  @NonNull
  public final ImageView ivDumbbellAdd;

  @NonNull
  public final ImageView ivDumbbellScan;

  @NonNull
  public final ImageView ivDumbbellScanNew;

  @NonNull
  public final ImageView ivEmptyDevice;

  @NonNull
  public final ImageView ivEmptyPlan;

  @NonNull
  public final ImageView ivFitnessClose;

  @NonNull
  public final ImageView ivFitnessStatistics;

  @NonNull
  public final ImageView ivFitnessTrain;

  @NonNull
  public final ImageView ivHomeEmptyPlan;

  @NonNull
  public final ImageView ivHomeEmptyPlanNoDevice;

  @NonNull
  public final NestedScrollableHost nestedOfficialTitle;

  /**
   * Pull-to-refresh container from the com.scwang.smartrefresh library. This class holds it and
   * timeClassicsHeader as separate fields and links neither to the other.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * This class sets no adapter on rvAction or on any of the other three RecyclerView fields.
   */
  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final RecyclerView rvOfficialPlan;

  @NonNull
  public final RecyclerView rvOfficialTitle;

  @NonNull
  public final RecyclerView rvPerson;

  @NonNull
  public final NestedScrollableHost scheduleFragments;

  @NonNull
  public final AppCompatImageButton scheduleGo;

  @NonNull
  public final TimeClassicsHeader timeClassicsHeader;

  @NonNull
  public final TextView tvAddPlan;

  @NonNull
  public final TextView tvBindDevice;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyObt;

  @NonNull
  public final TextView tvEmptyPlanContent;

  @NonNull
  public final TextView tvEmptyPlanTitle;

  @NonNull
  public final TextView tvFirstContent;

  @NonNull
  public final TextView tvGoDumbbell;

  @NonNull
  public final TextView tvHomeEmptyObt;

  @NonNull
  public final TextView tvHomeEmptyObtDevice;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTodayTrain;

  @NonNull
  public final TextView tvTrain;

  /**
   * ViewPager2 shows its pages through a RecyclerView.Adapter, and none is set by this class.
   */
  @NonNull
  public final ViewPager2 vp2Train;

  /**
   * Parameters follow the same case-sensitive alphabetical order as the fields, so Topbarrier
   * comes before barrier because uppercase sorts first. A subclass must pass its views in exactly
   * this order. Many arguments share a type (19 TextView, 12 ConstraintLayout, 11 ImageView, 4
   * RecyclerView), so passing two of them in swapped order compiles and silently binds each field
   * to the other's view. _localFieldCount goes to ViewDataBinding as the number of observable
   * fields it tracks.
   */
  protected DumbbellMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier Topbarrier, Barrier barrier, CalendarLayout calendarLayout,
      DispatchTouchCalendarView calendarView, ConstraintLayout clActionEmpty, ConstraintLayout clAll,
      ConstraintLayout clEmptyDevice, ConstraintLayout clEmptyNoDevice,
      ConstraintLayout clEmptyPlan, ConstraintLayout clFirstPlan, CardView clFitnessHome,
      ConstraintLayout clOfficial, ConstraintLayout clPerson, ConstraintLayout clPlan,
      ConstraintLayout clPlanEmpty, ConstraintLayout clSchedule, ConstraintLayout clTrain,
      IndicatorView indicatorView, ImageView ivAddTemplate, ImageView ivDumbbellAdd,
      ImageView ivDumbbellScan, ImageView ivDumbbellScanNew, ImageView ivEmptyDevice,
      ImageView ivEmptyPlan, ImageView ivFitnessClose, ImageView ivFitnessStatistics,
      ImageView ivFitnessTrain, ImageView ivHomeEmptyPlan, ImageView ivHomeEmptyPlanNoDevice,
      NestedScrollableHost nestedOfficialTitle, SmartRefreshLayout refresh, RecyclerView rvAction,
      RecyclerView rvOfficialPlan, RecyclerView rvOfficialTitle, RecyclerView rvPerson,
      NestedScrollableHost scheduleFragments, AppCompatImageButton scheduleGo,
      TimeClassicsHeader timeClassicsHeader, TextView tvAddPlan, TextView tvBindDevice,
      TextView tvCycle, TextView tvDetails, TextView tvEditor, TextView tvEmptyContent,
      TextView tvEmptyObt, TextView tvEmptyPlanContent, TextView tvEmptyPlanTitle,
      TextView tvFirstContent, TextView tvGoDumbbell, TextView tvHomeEmptyObt,
      TextView tvHomeEmptyObtDevice, TextView tvOfficial, TextView tvPerson, TextView tvPlanTitle,
      TextView tvToday, TextView tvTodayTrain, TextView tvTrain, ViewPager2 vp2Train) {
    // Runs before any field assignment, so ViewDataBinding is set up before the final view fields
    // are written. Each view is then stored unchanged in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.Topbarrier = Topbarrier;
    this.barrier = barrier;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.clActionEmpty = clActionEmpty;
    this.clAll = clAll;
    this.clEmptyDevice = clEmptyDevice;
    this.clEmptyNoDevice = clEmptyNoDevice;
    this.clEmptyPlan = clEmptyPlan;
    this.clFirstPlan = clFirstPlan;
    this.clFitnessHome = clFitnessHome;
    this.clOfficial = clOfficial;
    this.clPerson = clPerson;
    this.clPlan = clPlan;
    this.clPlanEmpty = clPlanEmpty;
    this.clSchedule = clSchedule;
    this.clTrain = clTrain;
    this.indicatorView = indicatorView;
    this.ivAddTemplate = ivAddTemplate;
    this.ivDumbbellAdd = ivDumbbellAdd;
    this.ivDumbbellScan = ivDumbbellScan;
    this.ivDumbbellScanNew = ivDumbbellScanNew;
    this.ivEmptyDevice = ivEmptyDevice;
    this.ivEmptyPlan = ivEmptyPlan;
    this.ivFitnessClose = ivFitnessClose;
    this.ivFitnessStatistics = ivFitnessStatistics;
    this.ivFitnessTrain = ivFitnessTrain;
    this.ivHomeEmptyPlan = ivHomeEmptyPlan;
    this.ivHomeEmptyPlanNoDevice = ivHomeEmptyPlanNoDevice;
    this.nestedOfficialTitle = nestedOfficialTitle;
    this.refresh = refresh;
    this.rvAction = rvAction;
    this.rvOfficialPlan = rvOfficialPlan;
    this.rvOfficialTitle = rvOfficialTitle;
    this.rvPerson = rvPerson;
    this.scheduleFragments = scheduleFragments;
    this.scheduleGo = scheduleGo;
    this.timeClassicsHeader = timeClassicsHeader;
    this.tvAddPlan = tvAddPlan;
    this.tvBindDevice = tvBindDevice;
    this.tvCycle = tvCycle;
    this.tvDetails = tvDetails;
    this.tvEditor = tvEditor;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyObt = tvEmptyObt;
    this.tvEmptyPlanContent = tvEmptyPlanContent;
    this.tvEmptyPlanTitle = tvEmptyPlanTitle;
    this.tvFirstContent = tvFirstContent;
    this.tvGoDumbbell = tvGoDumbbell;
    this.tvHomeEmptyObt = tvHomeEmptyObt;
    this.tvHomeEmptyObtDevice = tvHomeEmptyObtDevice;
    this.tvOfficial = tvOfficial;
    this.tvPerson = tvPerson;
    this.tvPlanTitle = tvPlanTitle;
    this.tvToday = tvToday;
    this.tvTodayTrain = tvTodayTrain;
    this.tvTrain = tvTrain;
    this.vp2Train = vp2Train;
  }

  @NonNull
  public static DumbbellMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, which is null unless one was set through DataBindingUtil, so
    // this behaves like the deprecated overload given that value.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or 
   * {@link DataBindingUtil#inflate(
   *   LayoutInflater, int, ViewGroup, boolean,
   *   Object)} for best results.
   */
  @Deprecated
  @NonNull
  public static DumbbellMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates dumbbell_main_layout. With attachToParent true the root is added to parent; with
    // false, parent only supplies the root's layout parameters.
    return ViewDataBinding.<DumbbellMainLayoutBinding>inflateInternal(inflater, R.layout.dumbbell_main_layout, parent, attachToParent, component);
  }

  @NonNull
  public static DumbbellMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated parentless overload called with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} or 
   * {@link DataBindingUtil#inflate(
   *   LayoutInflater, int,
   *   Object)} for best results.
   */
  @Deprecated
  @NonNull
  public static DumbbellMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the root is never attached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<DumbbellMainLayoutBinding>inflateInternal(inflater, R.layout.dumbbell_main_layout, null, false, component);
  }

  @NonNull
  public static DumbbellMainLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} or {@link DataBindingUtil#bind(View,Object)} for best
   * results.
   */
  @Deprecated
  @NonNull
  public static DumbbellMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated dumbbell_main_layout. ViewDataBinding
    // picks the binding class from this layout id, which is what makes the cast to this type hold.
    return (DumbbellMainLayoutBinding)bind(component, view, R.layout.dumbbell_main_layout);
  }
}
