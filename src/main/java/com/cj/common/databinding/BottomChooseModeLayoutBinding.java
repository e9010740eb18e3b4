/*
 * Gives typed access to the sixteen views of the bottom_choose_mode_layout resource: three
 * ConstraintLayouts and thirteen TextViews. Instances come only from the static inflate and bind
 * factories, which pass the layout id to ViewDataBinding and let the data binding library build
 * the concrete subclass that fills these fields. Each field is final and set in a single
 * constructor call, so a binding always points at the views of the one tree it was created for.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class BottomChooseModeLayoutBinding extends ViewDataBinding {
  /**
   * Fields are declared in ASCII name order, the same order the constructor's parameters follow.
   */
  @NonNull
  public final TextView click3;

  @NonNull
  public final TextView clickCompleTv;

  @NonNull
  public final TextView clickCompleTv1;

  @NonNull
  public final TextView clickCompleTv2;

  @NonNull
  public final TextView free3;

  /**
   * freeModeLayout, oneClickLayout and trainLayout are the only container fields; every other
   * field is a TextView.
   */
  @NonNull
  public final ConstraintLayout freeModeLayout;

  @NonNull
  public final TextView freeTv;

  @NonNull
  public final TextView freeTv1;

  @NonNull
  public final TextView freeTv2;

  @NonNull
  public final ConstraintLayout oneClickLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView train3;

  @NonNull
  public final ConstraintLayout trainLayout;

  @NonNull
  public final TextView trainTv;

  @NonNull
  public final TextView trainTv1;

  @NonNull
  public final TextView trainTv2;

  /**
   * Parameters after _localFieldCount are positional and sorted by name, so click3 comes before
   * clickCompleTv because '3' sorts before 'C'. Swapping two TextView arguments would still
   * compile but fill the wrong fields.
   */
  protected BottomChooseModeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView click3, TextView clickCompleTv, TextView clickCompleTv1,
      TextView clickCompleTv2, TextView free3, ConstraintLayout freeModeLayout, TextView freeTv,
      TextView freeTv1, TextView freeTv2, ConstraintLayout oneClickLayout, TextView title,
      TextView train3, ConstraintLayout trainLayout, TextView trainTv, TextView trainTv1,
      TextView trainTv2) {
    // Hands the root and the observed-field count to ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.click3 = click3;
    this.clickCompleTv = clickCompleTv;
    this.clickCompleTv1 = clickCompleTv1;
    this.clickCompleTv2 = clickCompleTv2;
    this.free3 = free3;
    this.freeModeLayout = freeModeLayout;
    this.freeTv = freeTv;
    this.freeTv1 = freeTv1;
    this.freeTv2 = freeTv2;
    this.oneClickLayout = oneClickLayout;
    this.title = title;
    this.train3 = train3;
    this.trainLayout = trainLayout;
    this.trainTv = trainTv;
    this.trainTv1 = trainTv1;
    this.trainTv2 = trainTv2;
  }

  @NonNull
  public static BottomChooseModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomChooseModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<BottomChooseModeLayoutBinding>inflateInternal(inflater, R.layout.bottom_choose_mode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomChooseModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomChooseModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<BottomChooseModeLayoutBinding>inflateInternal(inflater, R.layout.bottom_choose_mode_layout, null, false, component);
  }

  public static BottomChooseModeLayoutBinding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomChooseModeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the library supplies the binding and the cast narrows
    // it.
    return (BottomChooseModeLayoutBinding)bind(component, view, R.layout.bottom_choose_mode_layout);
  }
}
