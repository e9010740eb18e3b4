/*
 * Gives typed access to three views of choosephonecode_layout: a TextView, an ExpandableListView
 * and a LetterBar. The binding is built either by inflating that layout or by binding an existing
 * view. Each public overload without a component passes DataBindingUtil.getDefaultComponent() to
 * its counterpart, which calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.choosephonecode_layout. No bindable variables are declared, so callers drive these
 * views directly.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;
import com.telbelia.sdb.view.LetterBar;

public abstract class ChoosephonecodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final ExpandableListView expandablelistview;

  /**
   * LetterBar is a project view type. The binding only holds the reference and attaches no
   * behaviour to it.
   */
  @NonNull
  public final LetterBar letterbar;

  protected ChoosephonecodeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView close, ExpandableListView expandablelistview,
      LetterBar letterbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.expandablelistview = expandablelistview;
    this.letterbar = letterbar;
  }

  @NonNull
  public static ChoosephonecodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoosephonecodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChoosephonecodeLayoutBinding>inflateInternal(inflater, R.layout.choosephonecode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChoosephonecodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoosephonecodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means root-level layout parameters in the XML are not
    // resolved against any parent. The caller must attach the returned root itself.
    return ViewDataBinding.<ChoosephonecodeLayoutBinding>inflateInternal(inflater, R.layout.choosephonecode_layout, null, false, component);
  }

  public static ChoosephonecodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoosephonecodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChoosephonecodeLayoutBinding)bind(component, view, R.layout.choosephonecode_layout);
  }
}
