/*
 * Exposes the two id-bearing views of dumbbell_layout: a RecyclerView and a Material Components
 * FloatingActionButton. The static inflate and bind methods hand the layout id to ViewDataBinding,
 * which builds the matching concrete subclass. The result comes back as this type, with both
 * fields set once through the protected constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telbelia.sdb.R;

public abstract class DumbbellLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dumbbellRecycler;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * Both views come from the subclass and are stored unchanged. Because their types differ,
   * passing them in swapped order fails to compile.
   */
  protected DumbbellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dumbbellRecycler, FloatingActionButton floatingActionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dumbbellRecycler = dumbbellRecycler;
    this.floatingActionButton = floatingActionButton;
  }

  @NonNull
  public static DumbbellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component, which is null unless one was set through DataBindingUtil.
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
  public static DumbbellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root joins parent. With false, parent only supplies layout
    // parameters, and a null parent supplies none.
    return ViewDataBinding.<DumbbellLayoutBinding>inflateInternal(inflater, R.layout.dumbbell_layout, parent, attachToParent, component);
  }

  @NonNull
  public static DumbbellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parentless overload called with the default component.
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
  public static DumbbellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for placing the root in a view
    // hierarchy.
    return ViewDataBinding.<DumbbellLayoutBinding>inflateInternal(inflater, R.layout.dumbbell_layout, null, false, component);
  }

  @NonNull
  public static DumbbellLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} or {@link DataBindingUtil#bind(View,Object)} for best
   * results.
   */
  @Deprecated
  @NonNull
  public static DumbbellLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dumbbell_layout, because ViewDataBinding
    // picks the binding class from the layout id passed here.
    return (DumbbellLayoutBinding)bind(component, view, R.layout.dumbbell_layout);
  }
}
