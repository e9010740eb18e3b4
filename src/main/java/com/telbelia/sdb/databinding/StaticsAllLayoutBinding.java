/*
 * Exposes the ChartHorRecyclerView onlyallRecycler of statics_all_layout. Inflate overloads go
 * through inflateInternal and bind overloads go through ViewDataBinding.bind, all with
 * R.layout.statics_all_layout. Overloads that lack a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.ChartHorRecyclerView;
import com.telbelia.sdb.R;

public abstract class StaticsAllLayoutBinding extends ViewDataBinding {

  @NonNull public final ChartHorRecyclerView onlyallRecycler;

  protected StaticsAllLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChartHorRecyclerView onlyallRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    // Kept final, so this reference stays the view found at binding time even if the tree is
    // changed later.
    this.onlyallRecycler = onlyallRecycler;
  }

  @NonNull
  public static StaticsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to DataBindingUtil, which builds the concrete binding for
    // this layout id.
    return ViewDataBinding.<StaticsAllLayoutBinding>inflateInternal(inflater, R.layout.statics_all_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StaticsAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means no parent layout parameters and no attachment, so callers add getRoot() to a
    // container themselves.
    return ViewDataBinding.<StaticsAllLayoutBinding>inflateInternal(inflater, R.layout.statics_all_layout, null, false, component);
  }

  public static StaticsAllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticsAllLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from statics_all_layout; a root from another layout yields a
    // different binding type.
    return (StaticsAllLayoutBinding)bind(component, view, R.layout.statics_all_layout);
  }
}
