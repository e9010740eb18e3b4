/*
 * Gives typed access to a RecyclerView, a SmartRefreshLayout, a TextView and a LinearLayout from
 * the club_have_data_layout resource. Static methods either inflate that layout or bind to a view
 * already inflated from it. The non-deprecated overloads supply DataBindingUtil's default
 * component and forward to the deprecated ones. Those pass the layout id to the data binding
 * library, which creates the concrete subclass and sets the four fields.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.club.R;

public abstract class ClubHaveDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView clubDataRy;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Typed as a TextView rather than an EditText, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView searchEdt;

  @NonNull
  public final LinearLayout sreachLayout;

  /**
   * Stores each view in its same-named field, and the views arrive in the order the fields are
   * declared.
   */
  protected ClubHaveDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView clubDataRy, SmartRefreshLayout refresh, TextView searchEdt,
      LinearLayout sreachLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clubDataRy = clubDataRy;
    this.refresh = refresh;
    this.searchEdt = searchEdt;
    this.sreachLayout = sreachLayout;
  }

  @NonNull
  public static ClubHaveDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ClubHaveDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag is passed through unchanged, so with true the inflated layout is added
    // to root at once.
    return ViewDataBinding.<ClubHaveDataLayoutBinding>inflateInternal(inflater, R.layout.club_have_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubHaveDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubHaveDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes of the layout's root element are not resolved against
    // any container, and the caller attaches the view later.
    return ViewDataBinding.<ClubHaveDataLayoutBinding>inflateInternal(inflater, R.layout.club_have_data_layout, null, false, component);
  }

  @NonNull
  public static ClubHaveDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubHaveDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from club_have_data_layout, because the lookup is
    // keyed by that layout id.
    return (ClubHaveDataLayoutBinding)bind(component, view, R.layout.club_have_data_layout);
  }
}
