/*
 * Holds a typed reference to each view of the schedule question layout, so callers reach views
 * through fields instead of looking them up by id. An instance comes from one of two routes. The
 * inflate overloads inflate R.layout.activity_schedule_question. The bind overloads wrap a root
 * that is already inflated. Both routes end in ViewDataBinding, which creates the concrete
 * subclass, and that subclass passes each located view into the protected constructor. The
 * overloads without a component argument supply DataBindingUtil's default component and delegate
 * to the deprecated overloads that take the component as Object. Every field is final, so the view
 * references are fixed once construction returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.telbelia.sdb.R;
import com.telbelia.sdb.view.BMIView;
import com.telbelia.sdb.view.CheckTextView;
import com.telbelia.sdb.view.HeightSelectorView;
import com.telbelia.sdb.view.HorizontalProgressBar;
import com.telbelia.sdb.view.QuestionCircleProgressBar;
import com.telbelia.sdb.view.validata.WeightSelectorView;

/**
 * Abstract because a subclass, such as ActivityScheduleQuestionBindingImpl, does the work of
 * finding the views. This type only declares the fields and stores the references it is given.
 */
public abstract class ActivityScheduleQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView birthdayContent;

  @NonNull
  public final ConstraintLayout birthdaySelector;

  @NonNull
  public final BMIView bmiView;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final DateWheelLayout dateTimeWheel;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ConstraintLayout femaleSelector;

  @NonNull
  public final View femaleView;

  @NonNull
  public final TextView genderContent;

  @NonNull
  public final ConstraintLayout genderSelector;

  @NonNull
  public final TextView heightContent;

  @NonNull
  public final HeightSelectorView heightSelect;

  @NonNull
  public final ConstraintLayout heightSelector;

  @NonNull
  public final TextView inputContent;

  @NonNull
  public final ConstraintLayout inputSelector;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final CheckTextView inputUnKnow;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivInput;

  @NonNull
  public final ImageView ivInputBg;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ConstraintLayout listSelector;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final ConstraintLayout maleSelector;

  @NonNull
  public final View maleView;

  @NonNull
  public final QuestionCircleProgressBar progress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final HorizontalProgressBar topProgress;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvBmiContent;

  @NonNull
  public final TextView tvBmiInfo;

  @NonNull
  public final TextView tvFemale;

  /**
   * The seven day fields, tvMon through tvSun, all share the CheckTextView type, as does
   * inputUnKnow. Plain labels such as tvNext and tvMale are TextView, so only the day fields can
   * be handled as one kind of view.
   */
  @NonNull
  public final CheckTextView tvFri;

  @NonNull
  public final TextView tvInputContent;

  @NonNull
  public final TextView tvInputUnit;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final CheckTextView tvMon;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final CheckTextView tvSat;

  @NonNull
  public final CheckTextView tvSun;

  @NonNull
  public final CheckTextView tvThu;

  @NonNull
  public final CheckTextView tvTue;

  @NonNull
  public final CheckTextView tvWed;

  @NonNull
  public final TextView weekContent;

  @NonNull
  public final ConstraintLayout weekSelector;

  @NonNull
  public final TextView weekTitle;

  /**
   * WeightSelectorView is imported from the view.validata package, while HeightSelectorView and
   * the other custom views come from view. Moving or renaming either class means changing this
   * import separately.
   */
  @NonNull
  public final WeightSelectorView weightSelect;

  @NonNull
  public final ConstraintLayout weightSelector;

  @NonNull
  public final TextView yourBirthday;

  @NonNull
  public final TextView yourGender;

  @NonNull
  public final TextView yourHeight;

  @NonNull
  public final TextView yourWeight;

  /**
   * After the binding component, the root and the local field count, the parameters arrive in the
   * same order as the fields are declared. Many neighbouring parameters share a type (TextView,
   * ConstraintLayout, CheckTextView), so a swapped argument still compiles but wires the wrong
   * view to a field.
   */
  protected ActivityScheduleQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView birthdayContent,
      ConstraintLayout birthdaySelector, BMIView bmiView, ConstraintLayout clAll,
      ConstraintLayout clEnd, ConstraintLayout clInput, DateWheelLayout dateTimeWheel,
      EditText etInput, ConstraintLayout femaleSelector, View femaleView, TextView genderContent,
      ConstraintLayout genderSelector, TextView heightContent, HeightSelectorView heightSelect,
      ConstraintLayout heightSelector, TextView inputContent, ConstraintLayout inputSelector,
      TextView inputTitle, CheckTextView inputUnKnow, ImageView ivFemale, ImageView ivInput,
      ImageView ivInputBg, ImageView ivMale, ConstraintLayout listSelector, TextView listTitle,
      ConstraintLayout maleSelector, View maleView, QuestionCircleProgressBar progress,
      RecyclerView rvList, HorizontalProgressBar topProgress, TextView tvBmi, TextView tvBmiContent,
      TextView tvBmiInfo, TextView tvFemale, CheckTextView tvFri, TextView tvInputContent,
      TextView tvInputUnit, TextView tvMale, CheckTextView tvMon, TextView tvNext,
      CheckTextView tvSat, CheckTextView tvSun, CheckTextView tvThu, CheckTextView tvTue,
      CheckTextView tvWed, TextView weekContent, ConstraintLayout weekSelector, TextView weekTitle,
      WeightSelectorView weightSelect, ConstraintLayout weightSelector, TextView yourBirthday,
      TextView yourGender, TextView yourHeight, TextView yourWeight) {
    // ViewDataBinding keeps the component and the root. _localFieldCount is the number of
    // observable fields the binding tracks, and the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.birthdayContent = birthdayContent;
    this.birthdaySelector = birthdaySelector;
    this.bmiView = bmiView;
    this.clAll = clAll;
    this.clEnd = clEnd;
    this.clInput = clInput;
    this.dateTimeWheel = dateTimeWheel;
    this.etInput = etInput;
    this.femaleSelector = femaleSelector;
    this.femaleView = femaleView;
    this.genderContent = genderContent;
    this.genderSelector = genderSelector;
    this.heightContent = heightContent;
    this.heightSelect = heightSelect;
    this.heightSelector = heightSelector;
    this.inputContent = inputContent;
    this.inputSelector = inputSelector;
    this.inputTitle = inputTitle;
    this.inputUnKnow = inputUnKnow;
    this.ivFemale = ivFemale;
    this.ivInput = ivInput;
    this.ivInputBg = ivInputBg;
    this.ivMale = ivMale;
    this.listSelector = listSelector;
    this.listTitle = listTitle;
    this.maleSelector = maleSelector;
    this.maleView = maleView;
    this.progress = progress;
    this.rvList = rvList;
    this.topProgress = topProgress;
    this.tvBmi = tvBmi;
    this.tvBmiContent = tvBmiContent;
    this.tvBmiInfo = tvBmiInfo;
    this.tvFemale = tvFemale;
    this.tvFri = tvFri;
    this.tvInputContent = tvInputContent;
    this.tvInputUnit = tvInputUnit;
    this.tvMale = tvMale;
    this.tvMon = tvMon;
    this.tvNext = tvNext;
    this.tvSat = tvSat;
    this.tvSun = tvSun;
    this.tvThu = tvThu;
    this.tvTue = tvTue;
    this.tvWed = tvWed;
    this.weekContent = weekContent;
    this.weekSelector = weekSelector;
    this.weekTitle = weekTitle;
    this.weightSelect = weightSelect;
    this.weightSelector = weightSelector;
    this.yourBirthday = yourBirthday;
    this.yourGender = yourGender;
    this.yourHeight = yourHeight;
    this.yourWeight = yourWeight;
  }

  /**
   * Inflates with the app-wide default component. When root is given, it supplies layout
   * parameters for the new root view, and attachToRoot decides whether the hierarchy is also added
   * to root.
   */
  @NonNull
  public static ActivityScheduleQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityScheduleQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.activity_schedule_question ties this binding to that single layout. The
    // library builds the binding for that layout and returns it typed as this class.
    return ViewDataBinding.<ActivityScheduleQuestionBinding>inflateInternal(inflater, R.layout.activity_schedule_question, root, attachToRoot, component);
  }

  /**
   * Convenience for inflating with no parent container. It goes through the component overload
   * below, which fixes root to null and attachToRoot to false.
   */
  @NonNull
  public static ActivityScheduleQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityScheduleQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false attach, the returned tree is detached. Its root gets no layout
    // parameters from a parent until the caller adds it somewhere.
    return ViewDataBinding.<ActivityScheduleQuestionBinding>inflateInternal(inflater, R.layout.activity_schedule_question, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_schedule_question instead of inflating a new one.
   * The view passed should be that layout's root.
   */
  public static ActivityScheduleQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityScheduleQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, hence the cast to this
    // type.
    return (ActivityScheduleQuestionBinding)bind(component, view, R.layout.activity_schedule_question);
  }
}
