/*
 * Declares the typed view fields of the invite code dialog and the static entry points that
 * produce them. The inflate overloads inflate R.layout.dialog_invite_code, and the bind overloads
 * attach to a view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. The concrete subclass
 * supplies the views through the protected constructor.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class DialogInviteCodeBinding extends ViewDataBinding {
  /**
   * The six fields are final and annotated non-null, and each is set only once, by the
   * constructor.
   */
  @NonNull
  public final Button cancle;

  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHint;

  /**
   * _localFieldCount is passed through to ViewDataBinding and is the number of observed fields the
   * subclass tracks.
   */
  protected DialogInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancle, EditText etInvitationCode, ImageView ivClose, Button sure, TextView title,
      TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.etInvitationCode = etInvitationCode;
    this.ivClose = ivClose;
    this.sure = sure;
    this.title = title;
    this.tvHint = tvHint;
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. When attachToRoot is true, the inflated tree
    // is added to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout against root and returns the binding created for
    // it, cast to this type.
    return ViewDataBinding.<DialogInviteCodeBinding>inflateInternal(inflater, R.layout.dialog_invite_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and its caller must add it
    // to a view hierarchy.
    return ViewDataBinding.<DialogInviteCodeBinding>inflateInternal(inflater, R.layout.dialog_invite_code, null, false, component);
  }

  public static DialogInviteCodeBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind looks up the binding for this layout id and view; the result is cast to
    // this type.
    return (DialogInviteCodeBinding)bind(component, view, R.layout.dialog_invite_code);
  }
}
