/*
 * Typed handles to the views of club_exchange_name_layout: three TextViews, an ImageView and an
 * EditText. Subclasses find these in the inflated tree and pass them to the constructor, which
 * keeps each in a final field. Callers get an instance through the static inflate and bind
 * overloads. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which name this layout.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.club.R;

public abstract class ClubExchangeNameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView basicInfoTv;

  @NonNull
  public final ImageView homeTopmuneIv;

  /**
   * An EditText, so this is the only field here whose content the user can edit.
   */
  @NonNull
  public final EditText modifyName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView warningTv;

  /**
   * Arguments are stored exactly as given, so a caller that swaps two TextView arguments swaps the
   * meaning of basicInfoTv, tvSave or warningTv without any error.
   */
  protected ClubExchangeNameLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView basicInfoTv, ImageView homeTopmuneIv, EditText modifyName,
      TextView tvSave, TextView warningTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicInfoTv = basicInfoTv;
    this.homeTopmuneIv = homeTopmuneIv;
    this.modifyName = modifyName;
    this.tvSave = tvSave;
    this.warningTv = warningTv;
  }

  @NonNull
  public static ClubExchangeNameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubExchangeNameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ClubExchangeNameLayoutBinding>inflateInternal(inflater, R.layout.club_exchange_name_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubExchangeNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubExchangeNameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root comes back detached.
    return ViewDataBinding.<ClubExchangeNameLayoutBinding>inflateInternal(inflater, R.layout.club_exchange_name_layout, null, false, component);
  }

  public static ClubExchangeNameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClubExchangeNameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind builds for this layout id.
    return (ClubExchangeNameLayoutBinding)bind(component, view, R.layout.club_exchange_name_layout);
  }
}
