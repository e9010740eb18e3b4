/*
 * Gives code typed, direct access to the views of the activity_fitness_plan_create layout. The
 * inflate overloads build a new view tree from R.layout.activity_fitness_plan_create through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. The overloads that
 * take a component do the work, and the shorter ones forward to them with the default component.
 * Either way, the returned object gets its view fields set once by its constructor, so callers
 * read views from fields instead of searching the tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class ActivityFitnessPlanCreateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addActionGroup;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rvActionGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCreateFitness;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvSortComplete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vNameBg;

  @NonNull
  public final View vWindow;

  /**
   * Subclasses must pass the views in exactly this parameter order, since each one is stored as
   * given with no check. _localFieldCount, the number of observed fields, goes to the base class
   * unchanged.
   */
  protected ActivityFitnessPlanCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addActionGroup, ImageView back, EditText etName,
      ImageView ivAdd, TextView name, RecyclerView rvActionGroup, NestedScrollView scrollView,
      TextView tvAdd, TextView tvCreateFitness, TextView tvName, TextView tvOver,
      TextView tvSortComplete, TextView tvTitle, View vNameBg, View vWindow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addActionGroup = addActionGroup;
    this.back = back;
    this.etName = etName;
    this.ivAdd = ivAdd;
    this.name = name;
    this.rvActionGroup = rvActionGroup;
    this.scrollView = scrollView;
    this.tvAdd = tvAdd;
    this.tvCreateFitness = tvCreateFitness;
    this.tvName = tvName;
    this.tvOver = tvOver;
    this.tvSortComplete = tvSortComplete;
    this.tvTitle = tvTitle;
    this.vNameBg = vNameBg;
    this.vWindow = vWindow;
  }

  /**
   * Forwards with DataBindingUtil.getDefaultComponent(), which is null unless the app has set one
   * through setDefaultComponent.
   */
  @NonNull
  public static ActivityFitnessPlanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the new tree is added to root, with false
   * root only supplies layout parameters, and a null root supplies none.
   */
  @NonNull
  @Deprecated
  public static ActivityFitnessPlanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFitnessPlanCreateBinding>inflateInternal(inflater, R.layout.activity_fitness_plan_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFitnessPlanCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFitnessPlanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no parent layout
    // parameters until it is added to a container, for example through setContentView.
    return ViewDataBinding.<ActivityFitnessPlanCreateBinding>inflateInternal(inflater, R.layout.activity_fitness_plan_create, null, false, component);
  }

  /**
   * Use this for a view tree already inflated from this layout. The cast at the end assumes
   * ViewDataBinding.bind returns a binding for R.layout.activity_fitness_plan_create.
   */
  public static ActivityFitnessPlanCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFitnessPlanCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFitnessPlanCreateBinding)bind(component, view, R.layout.activity_fitness_plan_create);
  }
}
