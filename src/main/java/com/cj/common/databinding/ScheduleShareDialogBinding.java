/*
 * Holds typed references to the six views of schedule_share_dialog: the close and qrcode images,
 * the mainView LinearLayout, and the prompt, save and tips2 texts. A binding is made either by
 * inflating the layout or by binding its existing root. Each overload without a component supplies
 * DataBindingUtil's default component and calls the deprecated overload, which uses
 * ViewDataBinding.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class ScheduleShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  /**
   * mainView is not the root itself; the root is a FrameLayout kept by the subclass.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tips2;

  /**
   * Parameters follow alphabetical field order, so the subclass passes slot 6 first for close.
   */
  protected ScheduleShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, LinearLayout mainView, TextView prompt, ImageView qrcode, TextView save,
      TextView tips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.mainView = mainView;
    this.prompt = prompt;
    this.qrcode = qrcode;
    this.save = save;
    this.tips2 = tips2;
  }

  @NonNull
  public static ScheduleShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleShareDialogBinding>inflateInternal(inflater, R.layout.schedule_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root is not attached to any parent, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ScheduleShareDialogBinding>inflateInternal(inflater, R.layout.schedule_share_dialog, null, false, component);
  }

  public static ScheduleShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleShareDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the view to be the root of schedule_share_dialog.
    return (ScheduleShareDialogBinding)bind(component, view, R.layout.schedule_share_dialog);
  }
}
