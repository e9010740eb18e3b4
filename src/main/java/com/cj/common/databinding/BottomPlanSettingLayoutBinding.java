/*
 * Binds the bottom_plan_setting_layout resource, exposing thirty-seven views: seven
 * ConstraintLayouts, seven ImageViews, one Switch and twenty-two TextViews. Apart from Img and
 * title, the fields come in named groups, each a base name with a 2 and a 3 text variant, an image
 * and a container, plus isAutoSetWeight sitting beside the autoSetWeight texts instead of an
 * image. Static inflate and bind factories pass the layout id to ViewDataBinding, which builds the
 * concrete subclass and calls the constructor once, so every field is final and tied to a single
 * view tree.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class BottomPlanSettingLayoutBinding extends ViewDataBinding {
  /**
   * Starts with an uppercase letter, unlike the other fields, and must be referenced as Img.
   */
  @NonNull
  public final ImageView Img;

  @NonNull
  public final TextView autoSetWeight;

  @NonNull
  public final TextView autoSetWeight2;

  /**
   * The three autoSetWeight texts share one type, as do the 2 and 3 variants in every group, so
   * code reading them must name each field exactly.
   */
  @NonNull
  public final TextView autoSetWeight3;

  /**
   * One of the seven container fields; the others are deleteAllPlanLayout, deleteSingleLayout,
   * edtDaysPlan, edtPlan, restartPlan and shareLayout.
   */
  @NonNull
  public final ConstraintLayout autoSetWeightLayout;

  @NonNull
  public final TextView deleteAll;

  @NonNull
  public final TextView deleteAll2;

  @NonNull
  public final TextView deleteAll3;

  /**
   * Each group except autoSetWeight has its own ImageView like this one.
   */
  @NonNull
  public final ImageView deleteAllImg;

  @NonNull
  public final ConstraintLayout deleteAllPlanLayout;

  @NonNull
  public final TextView deleteSingle;

  @NonNull
  public final TextView deleteSingle2;

  @NonNull
  public final TextView deleteSingle3;

  @NonNull
  public final ImageView deleteSingleImg;

  @NonNull
  public final ConstraintLayout deleteSingleLayout;

  @NonNull
  public final TextView edt;

  @NonNull
  public final TextView edt2;

  @NonNull
  public final TextView edt3;

  @NonNull
  public final TextView edtDays;

  @NonNull
  public final TextView edtDays2;

  @NonNull
  public final TextView edtDays3;

  @NonNull
  public final ImageView edtDaysImg;

  @NonNull
  public final ConstraintLayout edtDaysPlan;

  @NonNull
  public final ImageView edtImg;

  @NonNull
  public final ConstraintLayout edtPlan;

  /**
   * The only Switch in the layout; its checked state is read from the view, as the binding stores
   * no copy.
   */
  @NonNull
  public final Switch isAutoSetWeight;

  @NonNull
  public final TextView restart;

  @NonNull
  public final TextView restart2;

  @NonNull
  public final TextView restart3;

  @NonNull
  public final ImageView restartImg;

  @NonNull
  public final ConstraintLayout restartPlan;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView share2;

  @NonNull
  public final TextView share3;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final ConstraintLayout shareLayout;

  /**
   * Last field because lowercase 't' sorts after the other names.
   */
  @NonNull
  public final TextView title;

  /**
   * Parameters follow ASCII name order, which is why Img comes first: uppercase letters sort
   * before lowercase. Within a group the order runs base, 2, 3, then Img, then the container, for
   * example deleteAll, deleteAll2, deleteAll3, deleteAllImg, deleteAllPlanLayout. With twenty-two
   * TextViews in a row, a misplaced argument compiles but binds the wrong view.
   */
  protected BottomPlanSettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView Img, TextView autoSetWeight, TextView autoSetWeight2,
      TextView autoSetWeight3, ConstraintLayout autoSetWeightLayout, TextView deleteAll,
      TextView deleteAll2, TextView deleteAll3, ImageView deleteAllImg,
      ConstraintLayout deleteAllPlanLayout, TextView deleteSingle, TextView deleteSingle2,
      TextView deleteSingle3, ImageView deleteSingleImg, ConstraintLayout deleteSingleLayout,
      TextView edt, TextView edt2, TextView edt3, TextView edtDays, TextView edtDays2,
      TextView edtDays3, ImageView edtDaysImg, ConstraintLayout edtDaysPlan, ImageView edtImg,
      ConstraintLayout edtPlan, Switch isAutoSetWeight, TextView restart, TextView restart2,
      TextView restart3, ImageView restartImg, ConstraintLayout restartPlan, TextView share,
      TextView share2, TextView share3, ImageView shareImg, ConstraintLayout shareLayout,
      TextView title) {
    // Passes the root and observed-field count to the parent before the thirty-seven assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.Img = Img;
    this.autoSetWeight = autoSetWeight;
    this.autoSetWeight2 = autoSetWeight2;
    this.autoSetWeight3 = autoSetWeight3;
    this.autoSetWeightLayout = autoSetWeightLayout;
    this.deleteAll = deleteAll;
    this.deleteAll2 = deleteAll2;
    this.deleteAll3 = deleteAll3;
    this.deleteAllImg = deleteAllImg;
    this.deleteAllPlanLayout = deleteAllPlanLayout;
    this.deleteSingle = deleteSingle;
    this.deleteSingle2 = deleteSingle2;
    this.deleteSingle3 = deleteSingle3;
    this.deleteSingleImg = deleteSingleImg;
    this.deleteSingleLayout = deleteSingleLayout;
    this.edt = edt;
    this.edt2 = edt2;
    this.edt3 = edt3;
    this.edtDays = edtDays;
    this.edtDays2 = edtDays2;
    this.edtDays3 = edtDays3;
    this.edtDaysImg = edtDaysImg;
    this.edtDaysPlan = edtDaysPlan;
    this.edtImg = edtImg;
    this.edtPlan = edtPlan;
    // Assigned between the edt group and the restart group because 'i' falls between 'e' and 'r'.
    this.isAutoSetWeight = isAutoSetWeight;
    this.restart = restart;
    this.restart2 = restart2;
    this.restart3 = restart3;
    this.restartImg = restartImg;
    this.restartPlan = restartPlan;
    this.share = share;
    this.share2 = share2;
    this.share3 = share3;
    this.shareImg = shareImg;
    this.shareLayout = shareLayout;
    this.title = title;
  }

  @NonNull
  public static BottomPlanSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPlanSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<BottomPlanSettingLayoutBinding>inflateInternal(inflater, R.layout.bottom_plan_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomPlanSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPlanSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces an unattached tree that the caller must add to a parent.
    return ViewDataBinding.<BottomPlanSettingLayoutBinding>inflateInternal(inflater, R.layout.bottom_plan_setting_layout, null, false, component);
  }

  public static BottomPlanSettingLayoutBinding bind(@NonNull View view) {
    // Uses the default component to find or create the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomPlanSettingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, otherwise the cast fails.
    return (BottomPlanSettingLayoutBinding)bind(component, view, R.layout.bottom_plan_setting_layout);
  }
}
