/*
 * Exposes the views of the dialog_title_edittext_layout layout as typed fields and offers static
 * ways to get them. The inflate overloads build a new view tree from that layout, while the bind
 * overloads wrap a tree that already exists. Each chain ends in a ViewDataBinding helper that is
 * given R.layout.dialog_title_edittext_layout. The four view fields are final and are set once, by
 * the constructor, which a concrete subclass calls after it has located the views.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class DialogTitleEdittextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  /**
   * Only copies the references the subclass found; _localFieldCount goes straight up to
   * ViewDataBinding.
   */
  protected DialogTitleEdittextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, EditText editText, TextView sure, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.editText = editText;
    this.sure = sure;
    this.title = title;
  }

  /**
   * DataBindingUtil.getDefaultComponent returns whatever component was registered process-wide,
   * which is null unless one was set.
   */
  @NonNull
  public static DialogTitleEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTitleEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTitleEdittextLayoutBinding>inflateInternal(inflater, R.layout.dialog_title_edittext_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTitleEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToRoot false means the returned root is detached and gets no layout
   * params from a parent.
   */
  @NonNull
  @Deprecated
  public static DialogTitleEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTitleEdittextLayoutBinding>inflateInternal(inflater, R.layout.dialog_title_edittext_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of creating a new one.
   */
  public static DialogTitleEdittextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTitleEdittextLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogTitleEdittextLayoutBinding)bind(component, view, R.layout.dialog_title_edittext_layout);
  }
}
