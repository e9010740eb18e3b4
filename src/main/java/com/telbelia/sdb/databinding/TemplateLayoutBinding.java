/*
 * Declares typed access to the template_layout resource. It exposes an add text, a check box, a
 * RecyclerView, a scan image, a tips text, and statusBar, which is the binding of a nested common
 * status bar layout rather than a plain view. inflate creates the tree from template_layout, and
 * bind wraps a tree already inflated from it; both go through ViewDataBinding with this layout id.
 * TemplateLayoutBindingImpl supplies the constructor arguments.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class TemplateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTemplate;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView scan;

  /**
   * Because this is a binding, the status bar's own views are reached through its fields. Its
   * pending work is run from TemplateLayoutBindingImpl's executeBindings.
   */
  @NonNull
  public final CommonStatusBarBinding statusBar;

  @NonNull
  public final TextView tips;

  /**
   * _localFieldCount counts statusBar as an observed local field, which is why
   * TemplateLayoutBindingImpl passes 1.
   */
  protected TemplateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addTemplate, CheckBox checkBox, RecyclerView recyclerView, ImageView scan,
      CommonStatusBarBinding statusBar, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTemplate = addTemplate;
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
    this.scan = scan;
    this.statusBar = statusBar;
    this.tips = tips;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only lends layout parameters.
   */
  @NonNull
  public static TemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateLayoutBinding>inflateInternal(inflater, R.layout.template_layout, root, attachToRoot, component);
  }

  /**
   * Detached inflate with no parent and the default component.
   */
  @NonNull
  public static TemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateLayoutBinding>inflateInternal(inflater, R.layout.template_layout, null, false, component);
  }

  /**
   * The view must be the root of a template_layout tree.
   */
  public static TemplateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TemplateLayoutBinding)bind(component, view, R.layout.template_layout);
  }
}
