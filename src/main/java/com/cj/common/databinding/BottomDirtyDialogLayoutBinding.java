/*
 * Binds the bottom_dirty_dialog_layout resource, exposing its three TextViews as final fields set
 * once in the constructor. The static inflate factories create the view tree and binding together,
 * while bind wraps a view that was already inflated; all of them pass the same layout id to
 * ViewDataBinding, which chooses the concrete subclass.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class BottomDirtyDialogLayoutBinding extends ViewDataBinding {
  /**
   * The three fields are set only through the constructor and never change afterwards.
   */
  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView cancleText;

  @NonNull
  public final TextView topText;

  /**
   * Argument order is bottomText, cancleText, topText, matching the name-sorted fields; all three
   * share one type, so a swap would compile yet bind the wrong views.
   */
  protected BottomDirtyDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomText, TextView cancleText, TextView topText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.cancleText = cancleText;
    this.topText = topText;
  }

  @NonNull
  public static BottomDirtyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDirtyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent.
    return ViewDataBinding.<BottomDirtyDialogLayoutBinding>inflateInternal(inflater, R.layout.bottom_dirty_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomDirtyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDirtyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root has no parent layout parameters until the caller adds it.
    return ViewDataBinding.<BottomDirtyDialogLayoutBinding>inflateInternal(inflater, R.layout.bottom_dirty_dialog_layout, null, false, component);
  }

  public static BottomDirtyDialogLayoutBinding bind(@NonNull View view) {
    // Looks the view up with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomDirtyDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails at the cast if the view belongs to another layout's binding.
    return (BottomDirtyDialogLayoutBinding)bind(component, view, R.layout.bottom_dirty_dialog_layout);
  }
}
