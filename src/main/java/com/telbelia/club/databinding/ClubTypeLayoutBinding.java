/*
 * Typed holder for the views of club_type_layout: a title text, an EditText for a code, a
 * violation text, and two action texts for cancel and confirm. The static inflate and bind
 * overloads are the only entry points. They pass R.layout.club_type_layout to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and data binding supplies the concrete
 * subclass for that layout id. The constructor sets each view reference once.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.club.R;

@SuppressWarnings("unchecked")
public abstract class ClubTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  /**
   * The value entered here is read by callers on confirm; the binding itself does not read it.
   */
  @NonNull
  public final EditText clubCodeEdt;

  @NonNull
  public final TextView clubCodeTitle;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tvViolation;

  protected ClubTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancle, EditText clubCodeEdt, TextView clubCodeTitle, TextView sure,
      TextView tvViolation) {
    // The superclass stores the root and the component and sizes observable-field tracking from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.clubCodeEdt = clubCodeEdt;
    this.clubCodeTitle = clubCodeTitle;
    this.sure = sure;
    this.tvViolation = tvViolation;
  }

  @NonNull
  public static ClubTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only supplies LayoutParams and the caller attaches the view.
    return ViewDataBinding.<ClubTypeLayoutBinding>inflateInternal(inflater, R.layout.club_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not resolved; the caller adds
    // getRoot() itself.
    return ViewDataBinding.<ClubTypeLayoutBinding>inflateInternal(inflater, R.layout.club_type_layout, null, false, component);
  }

  public static ClubTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClubTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated club_type_layout, because the layout id passed here
    // selects the binding class.
    return (ClubTypeLayoutBinding)bind(component, view, R.layout.club_type_layout);
  }
}
