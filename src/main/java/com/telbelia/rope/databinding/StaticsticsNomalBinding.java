/*
 * Binds the staticstics_nomal layout, exposing its one RecyclerView as normalRy, and supplies
 * static inflate and bind entry points. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), so each entry style ends in a single call that names the
 * layout id.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.rope.R;

public abstract class StaticsticsNomalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView normalRy;

  /**
   * normalRy is assigned once here from the subclass's view lookup and never changes afterward.
   */
  protected StaticsticsNomalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView normalRy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalRy = normalRy;
  }

  @NonNull
  public static StaticsticsNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaticsticsNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaticsticsNomalBinding>inflateInternal(inflater, R.layout.staticstics_nomal, root, attachToRoot, component);
  }

  @NonNull
  public static StaticsticsNomalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaticsticsNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root element's layout params are not applied, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<StaticsticsNomalBinding>inflateInternal(inflater, R.layout.staticstics_nomal, null, false, component);
  }

  public static StaticsticsNomalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticsticsNomalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of staticstics_nomal, since the result is cast to this type.
    return (StaticsticsNomalBinding)bind(component, view, R.layout.staticstics_nomal);
  }
}
