/*
 * Holds final references to the eight views of the activity_new_year_rule layout and offers static
 * factories that inflate the layout or bind an already inflated view to it. A subclass resolves
 * the views and hands them to the protected constructor, which stores each one once. The factories
 * reach that subclass through ViewDataBinding and DataBindingUtil.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ActivityNewYearRuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clAnim;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSignUp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a LinearLayout container, so only LinearLayout methods are available on it directly.
   */
  @NonNull
  public final LinearLayout webView;

  /**
   * Parameter order is the contract with the subclass, which must pass its cast views in exactly
   * this order.
   */
  protected ActivityNewYearRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout clAnim, ConstraintLayout clTop, ImageView ivAnim,
      ImageView ivShare, ImageView ivSignUp, TextView tvTitle, LinearLayout webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clAnim = clAnim;
    this.clTop = clTop;
    this.ivAnim = ivAnim;
    this.ivShare = ivShare;
    this.ivSignUp = ivSignUp;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityNewYearRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewYearRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_new_year_rule, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityNewYearRuleBinding>inflateInternal(inflater, R.layout.activity_new_year_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewYearRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewYearRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the root view gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityNewYearRuleBinding>inflateInternal(inflater, R.layout.activity_new_year_rule, null, false, component);
  }

  public static ActivityNewYearRuleBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewYearRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewYearRuleBinding)bind(component, view, R.layout.activity_new_year_rule);
  }
}
