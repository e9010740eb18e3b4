/*
 * Holds typed references to the five views of the activity_search layout and gives static ways to
 * get a binding for it. A caller either inflates the layout, optionally into a parent and attached
 * to it, or binds a view already inflated from that layout. Every path ends in a ViewDataBinding
 * helper that is given R.layout.activity_search and a binding component. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent().
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView bind;

  @NonNull
  public final ImageView bindSearch;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final RelativeLayout rlUpper;

  @NonNull
  public final TextView scan;

  /**
   * Stores views that a subclass has already found in the inflated tree; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bind, ImageView bindSearch, RecyclerView deviceList, RelativeLayout rlUpper,
      TextView scan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bind = bind;
    this.bindSearch = bindSearch;
    this.deviceList = deviceList;
    this.rlUpper = rlUpper;
    this.scan = scan;
  }

  /**
   * Inflates the layout under root when one is given. attachToRoot decides whether the new tree is
   * also added to that parent.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * With no parent the layout is inflated detached, because the delegate passes a null root and
   * false for attachToRoot.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_search, since the result of the
   * lookup is cast to this type.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
