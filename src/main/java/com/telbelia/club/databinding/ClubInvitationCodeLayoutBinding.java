/*
 * Wraps the club_invitation_code_layout resource, giving typed fields for an EditText and three
 * TextViews, and static factories that inflate the layout or bind an existing view of it. Each
 * pair of overloads differs only in whether the caller names the binding component; the short form
 * fills in DataBindingUtil's default and forwards. The data binding library then builds the
 * concrete binding keyed by the layout id and sets the four fields through the protected
 * constructor.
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

public abstract class ClubInvitationCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final EditText clubCodeEdt;

  @NonNull
  public final TextView clubCodeTitle;

  @NonNull
  public final TextView sure;

  /**
   * Three of the four parameters are TextViews, so passing them out of order would still compile
   * but would fill the wrong fields.
   */
  protected ClubInvitationCodeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancle, EditText clubCodeEdt, TextView clubCodeTitle,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.clubCodeEdt = clubCodeEdt;
    this.clubCodeTitle = clubCodeTitle;
    this.sure = sure;
  }

  @NonNull
  public static ClubInvitationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubInvitationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClubInvitationCodeLayoutBinding>inflateInternal(inflater, R.layout.club_invitation_code_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubInvitationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubInvitationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, which leaves the caller responsible for
    // adding the returned root view.
    return ViewDataBinding.<ClubInvitationCodeLayoutBinding>inflateInternal(inflater, R.layout.club_invitation_code_layout, null, false, component);
  }

  @NonNull
  public static ClubInvitationCodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubInvitationCodeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from club_invitation_code_layout, because the lookup uses that id and the
    // result is cast to this type.
    return (ClubInvitationCodeLayoutBinding)bind(component, view, R.layout.club_invitation_code_layout);
  }
}
