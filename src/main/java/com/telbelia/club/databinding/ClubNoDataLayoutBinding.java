/*
 * Typed holder for the views of club_no_data_layout: an add icon, two texts describing creation,
 * the RelativeLayout wrapping them, a ConstraintLayout, a search text and the LinearLayout around
 * it. The static inflate and bind methods are the only ways to obtain one. They all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.club_no_data_layout, and
 * the two-argument forms fill in the default component. Data binding chooses the concrete subclass
 * for that layout id, and each view field is assigned once in the constructor.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.club.R;

@SuppressWarnings("unchecked")
public abstract class ClubNoDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView createDetailTv;

  /**
   * Group holding the add icon and the two create texts, so a single listener can be set on it.
   */
  @NonNull
  public final RelativeLayout createLayout;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final ConstraintLayout navHost;

  /**
   * Typed as TextView, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView searchEdt;

  @NonNull
  public final LinearLayout sreachLayout;

  protected ClubNoDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIcon, TextView createDetailTv, RelativeLayout createLayout, TextView createTv,
      ConstraintLayout navHost, TextView searchEdt, LinearLayout sreachLayout) {
    // The superclass keeps the root and the component; the count tells it how many observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.createDetailTv = createDetailTv;
    this.createLayout = createLayout;
    this.createTv = createTv;
    this.navHost = navHost;
    this.searchEdt = searchEdt;
    this.sreachLayout = sreachLayout;
  }

  @NonNull
  public static ClubNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides LayoutParams and the caller attaches the result.
    return ViewDataBinding.<ClubNoDataLayoutBinding>inflateInternal(inflater, R.layout.club_no_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout_ attributes are not resolved and the
    // caller adds getRoot() to a container.
    return ViewDataBinding.<ClubNoDataLayoutBinding>inflateInternal(inflater, R.layout.club_no_data_layout, null, false, component);
  }

  public static ClubNoDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClubNoDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated club_no_data_layout, because the layout id given
    // here picks the binding class.
    return (ClubNoDataLayoutBinding)bind(component, view, R.layout.club_no_data_layout);
  }
}
