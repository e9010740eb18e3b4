/*
 * Exposes final references to the views of the activity_cancel_user layout, among them a
 * CodeEditText, a RecyclerView, an EditText and several ConstraintLayouts, and provides the
 * standard ways to create or attach a binding. It declares no bindable variables, so nothing is
 * filled from data here, and callers read and write the views directly after inflating. Every
 * factory forwards to ViewDataBinding.inflateInternal or the static bind with the
 * activity_cancel_user layout id, with the short forms supplying DataBindingUtil's default
 * component.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.lib_login.newimpl.custom.CodeEditText;
import com.telbelia.sdb.R;

public abstract class ActivityCancelUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView asTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clBase;

  @NonNull
  public final ConstraintLayout clCancelUserSecond;

  @NonNull
  public final ConstraintLayout clCode;

  /**
   * Typed as CodeEditText rather than EditText, so callers can use its own methods without a cast.
   */
  @NonNull
  public final CodeEditText etCode;

  @NonNull
  public final EditText etOtherCause;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCancelLogo;

  @NonNull
  public final RecyclerView rvCause;

  @NonNull
  public final NestedScrollView svCancelUserOne;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvCancelPromptTitle;

  @NonNull
  public final TextView tvCauseSize;

  @NonNull
  public final TextView tvCodePhoneNumber;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvOtherCause;

  @NonNull
  public final TextView tvSeletcdCause;

  @NonNull
  public final TextView tvTimeCutDown;

  @NonNull
  public final View v;

  /**
   * Views arrive in the same order as the fields are declared, and a concrete subclass supplies
   * them from the inflated tree; _localFieldCount tells the base class how many observed fields to
   * track.
   */
  protected ActivityCancelUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView asTitle, ImageView back, Button btnNext, ConstraintLayout clBase,
      ConstraintLayout clCancelUserSecond, ConstraintLayout clCode, CodeEditText etCode,
      EditText etOtherCause, ImageView ivBg, ImageView ivCancelLogo, RecyclerView rvCause,
      NestedScrollView svCancelUserOne, View titleLine, TextView tvCancelPromptTitle,
      TextView tvCauseSize, TextView tvCodePhoneNumber, TextView tvCodeTitle, TextView tvOtherCause,
      TextView tvSeletcdCause, TextView tvTimeCutDown, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asTitle = asTitle;
    this.back = back;
    this.btnNext = btnNext;
    this.clBase = clBase;
    this.clCancelUserSecond = clCancelUserSecond;
    this.clCode = clCode;
    this.etCode = etCode;
    this.etOtherCause = etOtherCause;
    this.ivBg = ivBg;
    this.ivCancelLogo = ivCancelLogo;
    this.rvCause = rvCause;
    this.svCancelUserOne = svCancelUserOne;
    this.titleLine = titleLine;
    this.tvCancelPromptTitle = tvCancelPromptTitle;
    this.tvCauseSize = tvCauseSize;
    this.tvCodePhoneNumber = tvCodePhoneNumber;
    this.tvCodeTitle = tvCodeTitle;
    this.tvOtherCause = tvOtherCause;
    this.tvSeletcdCause = tvSeletcdCause;
    this.tvTimeCutDown = tvTimeCutDown;
    this.v = v;
  }

  @NonNull
  public static ActivityCancelUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout parameters and, with attachToRoot
    // true, also receives the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelUserBinding>inflateInternal(inflater, R.layout.activity_cancel_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree is inflated detached, so the caller must add
    // binding.getRoot() to a parent or set it as content.
    return ViewDataBinding.<ActivityCancelUserBinding>inflateInternal(inflater, R.layout.activity_cancel_user, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_cancel_user, so no new views are created.
   */
  public static ActivityCancelUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component, which may be null; the result is cast to this
   * type.
   */
  @Deprecated
  public static ActivityCancelUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCancelUserBinding)bind(component, view, R.layout.activity_cancel_user);
  }
}
