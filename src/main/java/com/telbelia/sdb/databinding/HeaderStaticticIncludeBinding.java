/*
 * Base type for the header_statictic_include binding. It holds the four child views as public
 * final fields and offers static factories. Each inflate overload ends in inflateInternal with
 * R.layout.header_statictic_include. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and each bind overload casts what the binder returns for
 * that layout.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;
import com.telbelia.sdb.view.staticsic.PolygonView;

public abstract class HeaderStaticticIncludeBinding extends ViewDataBinding {
  @NonNull
  public final TextView compareMuscle;

  @NonNull
  public final TextView oldtimePunch;

  @NonNull
  public final PolygonView polygonView;

  @NonNull
  public final TextView thisPunch;

  /**
   * Subclasses look the views up first and pass them in. _localFieldCount goes to ViewDataBinding
   * as the number of fields it observes.
   */
  protected HeaderStaticticIncludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView compareMuscle, TextView oldtimePunch, PolygonView polygonView,
      TextView thisPunch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compareMuscle = compareMuscle;
    this.oldtimePunch = oldtimePunch;
    this.polygonView = polygonView;
    this.thisPunch = thisPunch;
  }

  @NonNull
  public static HeaderStaticticIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStaticticIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<HeaderStaticticIncludeBinding>inflateInternal(inflater, R.layout.header_statictic_include, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderStaticticIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStaticticIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned view has no parent and
    // no parent layout parameters.
    return ViewDataBinding.<HeaderStaticticIncludeBinding>inflateInternal(inflater, R.layout.header_statictic_include, null, false, component);
  }

  public static HeaderStaticticIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderStaticticIncludeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from header_statictic_include. A view from another
    // layout yields another binding type and fails here.
    return (HeaderStaticticIncludeBinding)bind(component, view, R.layout.header_statictic_include);
  }
}
