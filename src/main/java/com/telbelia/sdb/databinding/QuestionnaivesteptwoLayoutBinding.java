/*
 * Holds the views of the second questionnaire step, plus two bindable boolean flags. The views
 * include two ScrollRulerLayout rulers, NoPaddingTextView values with RightDrawableCenterTextView
 * units, labels, and back, next and skip controls. The flags are protected fields with public
 * getters, but their setters are abstract, so the concrete subclass decides how a new value is
 * stored and rebound. Static factories inflate questionnaivesteptwo_layout or bind an existing
 * view from it, and they supply the default component when none is given.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.NoPaddingTextView;
import com.telbelia.sdb.R;
import com.telbelia.sdb.view.RightDrawableCenterTextView;
import com.telbelia.sdb.view.rule.ScrollRulerLayout;

public abstract class QuestionnaivesteptwoLayoutBinding extends ViewDataBinding {
  @Bindable
  protected boolean mIsHeightTouched;

  /**
   * Follows the same pattern as mIsHeightTouched, and it also starts as false.
   */
  @Bindable
  protected boolean mIsWidthTouched;

  @NonNull
  public final ImageView back;

  @NonNull
  public final NoPaddingTextView bodyHeight;

  @NonNull
  public final RightDrawableCenterTextView bodyHeightUnit;

  @NonNull
  public final NoPaddingTextView bodyWeight;

  @NonNull
  public final RightDrawableCenterTextView bodyWeightUnit;

  @NonNull
  public final TextView fixBodyHeight;

  @NonNull
  public final TextView fixBodyWeight;

  @NonNull
  public final ScrollRulerLayout heightRule;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView step1Title;

  @NonNull
  public final TextView step1Title2;

  @NonNull
  public final ScrollRulerLayout widthRule;

  /**
   * Parameters are in alphabetical field order, and several share a type (two NoPaddingTextView,
   * two RightDrawableCenterTextView, two ScrollRulerLayout). A subclass that swaps a pair still
   * compiles but fills the wrong fields.
   */
  protected QuestionnaivesteptwoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, NoPaddingTextView bodyHeight,
      RightDrawableCenterTextView bodyHeightUnit, NoPaddingTextView bodyWeight,
      RightDrawableCenterTextView bodyWeightUnit, TextView fixBodyHeight, TextView fixBodyWeight,
      ScrollRulerLayout heightRule, TextView next, TextView skip, TextView step1Title,
      TextView step1Title2, ScrollRulerLayout widthRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bodyHeight = bodyHeight;
    this.bodyHeightUnit = bodyHeightUnit;
    this.bodyWeight = bodyWeight;
    this.bodyWeightUnit = bodyWeightUnit;
    this.fixBodyHeight = fixBodyHeight;
    this.fixBodyWeight = fixBodyWeight;
    this.heightRule = heightRule;
    this.next = next;
    this.skip = skip;
    this.step1Title = step1Title;
    this.step1Title2 = step1Title2;
    this.widthRule = widthRule;
  }

  /**
   * Left abstract, so the concrete binding class supplies how the value is stored and how a rebind
   * is requested.
   */
  public abstract void setIsHeightTouched(boolean IsHeightTouched);

  /**
   * Returns the stored field directly. It stays false until some subclass code writes it.
   */
  public boolean getIsHeightTouched() {
    return mIsHeightTouched;
  }

  public abstract void setIsWidthTouched(boolean IsWidthTouched);

  /**
   * Reads mIsWidthTouched as it stands, with no rebind or notification involved.
   */
  public boolean getIsWidthTouched() {
    return mIsWidthTouched;
  }

  @NonNull
  public static QuestionnaivesteptwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionnaivesteptwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless variant, always with
    // R.layout.questionnaivesteptwo_layout.
    return ViewDataBinding.<QuestionnaivesteptwoLayoutBinding>inflateInternal(inflater, R.layout.questionnaivesteptwo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionnaivesteptwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionnaivesteptwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached, and the caller attaches it.
    return ViewDataBinding.<QuestionnaivesteptwoLayoutBinding>inflateInternal(inflater, R.layout.questionnaivesteptwo_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from questionnaivesteptwo_layout, using the default component.
   */
  public static QuestionnaivesteptwoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionnaivesteptwoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QuestionnaivesteptwoLayoutBinding)bind(component, view, R.layout.questionnaivesteptwo_layout);
  }
}
