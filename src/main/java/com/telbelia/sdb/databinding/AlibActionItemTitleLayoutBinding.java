/*
 * Gives typed access to the single TextView, title, of alib_action_item_title_layout. The inflate
 * overloads create the tree and binding together, and bind wraps a tree already inflated; every
 * path resolves through ViewDataBinding helpers keyed by this layout's id.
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

public abstract class AlibActionItemTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The view is stored once in a final field; _localFieldCount is handed unchanged to the base
   * class.
   */
  protected AlibActionItemTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static AlibActionItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the process-wide default component and passes the parent settings through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlibActionItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must belong to this type, since the result is returned as it.
    return ViewDataBinding.<AlibActionItemTitleLayoutBinding>inflateInternal(inflater, R.layout.alib_action_item_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlibActionItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlibActionItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the result stays unattached and the top view's layout_ attributes are dropped.
    return ViewDataBinding.<AlibActionItemTitleLayoutBinding>inflateInternal(inflater, R.layout.alib_action_item_title_layout, null, false, component);
  }

  public static AlibActionItemTitleLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, which must be its top view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlibActionItemTitleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast back from the general binding returned by the base lookup.
    return (AlibActionItemTitleLayoutBinding)bind(component, view, R.layout.alib_action_item_title_layout);
  }
}
