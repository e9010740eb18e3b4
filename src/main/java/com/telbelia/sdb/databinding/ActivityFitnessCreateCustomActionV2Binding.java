/*
 * Declares the typed view holder for version 2 of the create-custom-action layout: nineteen final,
 * non-null view references covering name and text inputs, image panes, a switch and text labels. A
 * subclass locates the views and passes them to the constructor in declaration order, which fixes
 * each field for the life of the binding. Every inflate overload ends in inflateInternal with
 * R.layout.activity_fitness_create_custom_action_v2, and the bind overloads wrap a view that was
 * already inflated; the short forms use DataBindingUtil's default component.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ActivityFitnessCreateCustomActionV2Binding extends ViewDataBinding {
  /**
   * Every field below is final and marked non-null, so it is set once in the constructor and needs
   * no null check by callers.
   */
  @NonNull
  public final ImageView back;

  /**
   * etName, noteTipsText, prepareEditText and stepEditText are the four EditText fields; the
   * remaining text fields are TextView.
   */
  @NonNull
  public final EditText etName;

  /**
   * gifBg and videoBg are the two ConstraintLayout containers, each paired with an ImageView
   * field.
   */
  @NonNull
  public final ConstraintLayout gifBg;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final EditText noteTipsText;

  /**
   * The field keeps the perpare spelling; renaming it must match the view id and the subclass
   * argument list.
   */
  @NonNull
  public final TextView perpareTextNumber;

  @NonNull
  public final EditText prepareEditText;

  @NonNull
  public final EditText stepEditText;

  @NonNull
  public final TextView stepTextNumber;

  /**
   * The single SwitchCompat in the layout, exposed as a plain final reference.
   */
  @NonNull
  public final SwitchCompat switchCapacity;

  @NonNull
  public final TextView tipsTextNumber;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitNum;

  @NonNull
  public final TextView tvUnitTime;

  @NonNull
  public final ConstraintLayout videoBg;

  @NonNull
  public final ImageView videoImage;

  /**
   * Parameters follow the field order exactly; the subclass casts its view array in that same
   * order, so adding or moving a view means changing both lists together.
   */
  protected ActivityFitnessCreateCustomActionV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, EditText etName, ConstraintLayout gifBg,
      ImageView gifImage, EditText noteTipsText, TextView perpareTextNumber,
      EditText prepareEditText, EditText stepEditText, TextView stepTextNumber,
      SwitchCompat switchCapacity, TextView tipsTextNumber, TextView tvConfirm, TextView tvDelete,
      TextView tvSort, TextView tvTitle, TextView tvUnitNum, TextView tvUnitTime,
      ConstraintLayout videoBg, ImageView videoImage) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etName = etName;
    this.gifBg = gifBg;
    this.gifImage = gifImage;
    this.noteTipsText = noteTipsText;
    this.perpareTextNumber = perpareTextNumber;
    this.prepareEditText = prepareEditText;
    this.stepEditText = stepEditText;
    this.stepTextNumber = stepTextNumber;
    this.switchCapacity = switchCapacity;
    this.tipsTextNumber = tipsTextNumber;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
    this.tvUnitNum = tvUnitNum;
    this.tvUnitTime = tvUnitTime;
    this.videoBg = videoBg;
    this.videoImage = videoImage;
  }

  @NonNull
  public static ActivityFitnessCreateCustomActionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFitnessCreateCustomActionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id picks which layout is inflated and which binding class is built.
    return ViewDataBinding.<ActivityFitnessCreateCustomActionV2Binding>inflateInternal(inflater, R.layout.activity_fitness_create_custom_action_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFitnessCreateCustomActionV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters come from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFitnessCreateCustomActionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false leave the inflated view detached.
    return ViewDataBinding.<ActivityFitnessCreateCustomActionV2Binding>inflateInternal(inflater, R.layout.activity_fitness_create_custom_action_v2, null, false, component);
  }

  public static ActivityFitnessCreateCustomActionV2Binding bind(@NonNull View view) {
    // The view passed in should be the root of this layout, since the overload below casts the
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFitnessCreateCustomActionV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id; the cast fails if the view belongs to
    // another layout.
    return (ActivityFitnessCreateCustomActionV2Binding)bind(component, view, R.layout.activity_fitness_create_custom_action_v2);
  }
}
