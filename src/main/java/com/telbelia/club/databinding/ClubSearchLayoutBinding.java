/*
 * Typed holder for the views of club_search_layout. It covers a search bar with an editable text,
 * two images and a cancel text inside their ConstraintLayouts, and a result RecyclerView inside a
 * SmartRefreshLayout. The static inflate and bind factories are the only entry points. They pass
 * R.layout.club_search_layout to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the
 * shorter overloads add the default component. Data binding chooses the concrete subclass for that
 * layout id, and the constructor fixes every view reference for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.club.R;

@SuppressWarnings("unchecked")
public abstract class ClubSearchLayoutBinding extends ViewDataBinding {
  /**
   * Result list; refresh wraps it, so paging and pull-to-refresh gestures arrive through the
   * refresh layout.
   */
  @NonNull
  public final RecyclerView allRy;

  @NonNull
  public final ConstraintLayout clubSearchBar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView searchCancle;

  /**
   * Input field for the query; text changes and IME actions are read from this EditText.
   */
  @NonNull
  public final EditText searchEdt;

  @NonNull
  public final ImageView searchImg1;

  @NonNull
  public final ImageView searchImg2;

  @NonNull
  public final ConstraintLayout sreachLayout;

  protected ClubSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allRy, ConstraintLayout clubSearchBar, SmartRefreshLayout refresh,
      TextView searchCancle, EditText searchEdt, ImageView searchImg1, ImageView searchImg2,
      ConstraintLayout sreachLayout) {
    // The superclass stores the root and the component; _localFieldCount sizes its
    // observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.allRy = allRy;
    this.clubSearchBar = clubSearchBar;
    this.refresh = refresh;
    this.searchCancle = searchCancle;
    this.searchEdt = searchEdt;
    this.searchImg1 = searchImg1;
    this.searchImg2 = searchImg2;
    this.sreachLayout = sreachLayout;
  }

  @NonNull
  public static ClubSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies LayoutParams and the caller adds the view to
    // a container.
    return ViewDataBinding.<ClubSearchLayoutBinding>inflateInternal(inflater, R.layout.club_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the root element are not resolved; the
    // caller must attach getRoot().
    return ViewDataBinding.<ClubSearchLayoutBinding>inflateInternal(inflater, R.layout.club_search_layout, null, false, component);
  }

  public static ClubSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClubSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated club_search_layout, since the layout id passed here
    // decides which binding class is built.
    return (ClubSearchLayoutBinding)bind(component, view, R.layout.club_search_layout);
  }
}
