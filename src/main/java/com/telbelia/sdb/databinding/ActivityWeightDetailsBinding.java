/*
 * Holds final references to 42 views of the activity_weight_details layout. These include the
 * weight, BMI and body readouts with their unit labels, week, month and year selectors with
 * matching underline views, date navigation images, a WeightLineChatView, and a RecyclerView. It
 * also provides static inflate and bind factories that load R.layout.activity_weight_details
 * through ViewDataBinding, using the default component when none is passed.
 * ActivityWeightDetailsBindingImpl finds each view by id and passes all 42 to the protected
 * constructor. Adding a view therefore means changing the fields here, the constructor, and that
 * subclass's id table and argument list together.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.LeftDrawableCenterTextView;
import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.views.newstatistics.WeightLineChatView;

public abstract class ActivityWeightDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView calendarImg;

  @NonNull
  public final TextView chooseDateTv;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clLineChart;

  @NonNull
  public final ConstraintLayout clWeight;

  @NonNull
  public final LinearLayoutCompat clickMore;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final ImageView ivHomeOpen;

  @NonNull
  public final ImageView ivPointer;

  /**
   * The field is typed as WeightLineChatView, so that class's own methods can be called on it
   * without a cast.
   */
  @NonNull
  public final WeightLineChatView lineChar;

  @NonNull
  public final LinearLayoutCompat monthLayout;

  @NonNull
  public final ImageView next;

  @NonNull
  public final LinearLayoutCompat onCharLayout;

  @NonNull
  public final ImageView pre;

  /**
   * The list shows no rows until code sets an adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView tvAddHeight;

  /**
   * Typed as LeftDrawableCenterTextView, not a plain TextView, so that class's own members are
   * reachable here.
   */
  @NonNull
  public final LeftDrawableCenterTextView tvAddWeight;

  @NonNull
  public final TextView tvHomeWeight;

  @NonNull
  public final TextView tvHomeWeightUnit;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWeightBmi;

  @NonNull
  public final TextView tvWeightBody;

  @NonNull
  public final TextView tvWeightGoal;

  @NonNull
  public final TextView tvWeightTime;

  @NonNull
  public final TextView tvYear;

  /**
   * vAddHeight, vMonth, vWeek and vYear are plain Views. Anything beyond View methods needs a
   * cast.
   */
  @NonNull
  public final View vAddHeight;

  @NonNull
  public final View vMonth;

  @NonNull
  public final View vWeek;

  @NonNull
  public final View vYear;

  @NonNull
  public final LinearLayoutCompat weekLayout;

  @NonNull
  public final TextView weightBmi;

  @NonNull
  public final TextView weightBmiUnit;

  @NonNull
  public final TextView weightBody;

  @NonNull
  public final TextView weightBodyUnit;

  @NonNull
  public final TextView weightGoal;

  @NonNull
  public final TextView weightGoalUnit;

  @NonNull
  public final TextView weightUnitFix;

  @NonNull
  public final LinearLayoutCompat yearLayout;

  /**
   * Parameters are sorted by field name in character order, with upper case before lower case (for
   * example clWeight before clickMore). They do not follow the layout's view order.
   * ActivityWeightDetailsBindingImpl passes its array entries in this same order, so a new view
   * must be inserted at the same position in both places. Many neighbouring parameters are
   * TextViews, so a misplaced argument compiles but binds the wrong view.
   */
  protected ActivityWeightDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView calendarImg, TextView chooseDateTv,
      ConstraintLayout clAll, ConstraintLayout clLineChart, ConstraintLayout clWeight,
      LinearLayoutCompat clickMore, ConstraintLayout dateLayout, ImageView ivHomeOpen,
      ImageView ivPointer, WeightLineChatView lineChar, LinearLayoutCompat monthLayout,
      ImageView next, LinearLayoutCompat onCharLayout, ImageView pre, RecyclerView recyclerView,
      TextView settingTitle, ConstraintLayout title, TextView tvAddHeight,
      LeftDrawableCenterTextView tvAddWeight, TextView tvHomeWeight, TextView tvHomeWeightUnit,
      TextView tvMonth, TextView tvWeek, TextView tvWeightBmi, TextView tvWeightBody,
      TextView tvWeightGoal, TextView tvWeightTime, TextView tvYear, View vAddHeight, View vMonth,
      View vWeek, View vYear, LinearLayoutCompat weekLayout, TextView weightBmi,
      TextView weightBmiUnit, TextView weightBody, TextView weightBodyUnit, TextView weightGoal,
      TextView weightGoalUnit, TextView weightUnitFix, LinearLayoutCompat yearLayout) {
    // The local field count comes from the subclass; that subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.calendarImg = calendarImg;
    this.chooseDateTv = chooseDateTv;
    this.clAll = clAll;
    this.clLineChart = clLineChart;
    this.clWeight = clWeight;
    this.clickMore = clickMore;
    this.dateLayout = dateLayout;
    this.ivHomeOpen = ivHomeOpen;
    this.ivPointer = ivPointer;
    this.lineChar = lineChar;
    this.monthLayout = monthLayout;
    this.next = next;
    this.onCharLayout = onCharLayout;
    this.pre = pre;
    this.recyclerView = recyclerView;
    this.settingTitle = settingTitle;
    this.title = title;
    this.tvAddHeight = tvAddHeight;
    this.tvAddWeight = tvAddWeight;
    this.tvHomeWeight = tvHomeWeight;
    this.tvHomeWeightUnit = tvHomeWeightUnit;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
    this.tvWeightBmi = tvWeightBmi;
    this.tvWeightBody = tvWeightBody;
    this.tvWeightGoal = tvWeightGoal;
    this.tvWeightTime = tvWeightTime;
    this.tvYear = tvYear;
    this.vAddHeight = vAddHeight;
    this.vMonth = vMonth;
    this.vWeek = vWeek;
    this.vYear = vYear;
    this.weekLayout = weekLayout;
    this.weightBmi = weightBmi;
    this.weightBmiUnit = weightBmiUnit;
    this.weightBody = weightBody;
    this.weightBodyUnit = weightBodyUnit;
    this.weightGoal = weightGoal;
    this.weightGoalUnit = weightGoalUnit;
    this.weightUnitFix = weightUnitFix;
    this.yearLayout = yearLayout;
  }

  /**
   * The view is attached to root only when attachToRoot is true. A null root leaves the top
   * element's layout params unapplied.
   */
  @NonNull
  public static ActivityWeightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above, but with a caller-supplied component instead of the default; marked deprecated.
   */
  @Deprecated
  @NonNull
  public static ActivityWeightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeightDetailsBinding>inflateInternal(inflater, R.layout.activity_weight_details, root, attachToRoot, component);
  }

  /**
   * Uses a null root and no attachment, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityWeightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeightDetailsBinding>inflateInternal(inflater, R.layout.activity_weight_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_weight_details. The cast below narrows the base
   * type returned by the library bind.
   */
  public static ActivityWeightDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWeightDetailsBinding)bind(component, view, R.layout.activity_weight_details);
  }
}
