/*
 * Gives typed access to the views of happy_html_activity_layout: a top bar with back, title,
 * share, save and add controls, a divider view and a LinearLayout container under a root
 * ConstraintLayout. The layout declares no bindable variables, so the class only stores views and
 * offers inflate and bind factories. Each factory ends in a ViewDataBinding call fixed to
 * R.layout.happy_html_activity_layout, and the variants without a component pass
 * DataBindingUtil.getDefaultComponent(). Concrete instances come from a subclass that locates the
 * views and passes them to the protected constructor.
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

public abstract class HappyHtmlActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Parameters arrive in alphabetical order of field name, and a subclass must pass the views in
   * exactly this order or the fields receive the wrong widgets.
   */
  protected HappyHtmlActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ConstraintLayout clAll, ConstraintLayout clTop,
      ImageView ivAdd, ImageView ivShare, LinearLayout layout, TextView tvSave, TextView tvTitle,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clAll = clAll;
    this.clTop = clTop;
    this.ivAdd = ivAdd;
    this.ivShare = ivShare;
    this.layout = layout;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static HappyHtmlActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that fills in the default component and otherwise forwards its arguments
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HappyHtmlActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the activity layout under root, attaching it only when attachToRoot is true, and
    // returns the binding for the resulting tree.
    return ViewDataBinding.<HappyHtmlActivityLayoutBinding>inflateInternal(inflater, R.layout.happy_html_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HappyHtmlActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HappyHtmlActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned tree is not attached anywhere; the caller
    // adds it, for example through setContentView.
    return ViewDataBinding.<HappyHtmlActivityLayoutBinding>inflateInternal(inflater, R.layout.happy_html_activity_layout, null, false, component);
  }

  public static HappyHtmlActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HappyHtmlActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose tree came from happy_html_activity_layout; the lookup result is
    // cast to this class.
    return (HappyHtmlActivityLayoutBinding)bind(component, view, R.layout.happy_html_activity_layout);
  }
}
