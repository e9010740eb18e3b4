/*
 * Holds typed references to the nine views of follow_sreach_layout: a RecyclerviewViewPager2, a
 * SmartRefreshLayout, two ConstraintLayouts, a TextView, an EditText, two ImageViews and a plain
 * View. A concrete subclass passes the views in through the protected constructor. Callers get an
 * instance from the inflate overloads, which all end in ViewDataBinding.inflateInternal with
 * R.layout.follow_sreach_layout, or from bind on a view that has already been inflated. The
 * overloads without a component argument fill in DataBindingUtil's default component and then
 * delegate.
 */
package com.telbelia.sdb.databinding;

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

import com.cj.common.views.RecyclerviewViewPager2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public abstract class FollowSreachLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerviewViewPager2 allRy;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final TextView searchCancle;

  @NonNull
  public final EditText searchEdt;

  @NonNull
  public final ImageView searchImg1;

  @NonNull
  public final ImageView searchImg2;

  /**
   * Declared as a bare View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View searchLine;

  @NonNull
  public final ConstraintLayout sreachLayout;

  /**
   * Assigns each field from the argument of the same name; the argument order follows the field
   * order, not the order of the views in the layout.
   */
  protected FollowSreachLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerviewViewPager2 allRy, SmartRefreshLayout refresh, ConstraintLayout searchBar,
      TextView searchCancle, EditText searchEdt, ImageView searchImg1, ImageView searchImg2,
      View searchLine, ConstraintLayout sreachLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRy = allRy;
    this.refresh = refresh;
    this.searchBar = searchBar;
    this.searchCancle = searchCancle;
    this.searchEdt = searchEdt;
    this.searchImg1 = searchImg1;
    this.searchImg2 = searchImg2;
    this.searchLine = searchLine;
    this.sreachLayout = sreachLayout;
  }

  @NonNull
  public static FollowSreachLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowSreachLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree becomes a child of root; if it is false, root only
    // provides layout params.
    return ViewDataBinding.<FollowSreachLayoutBinding>inflateInternal(inflater, R.layout.follow_sreach_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FollowSreachLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowSreachLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller owns attaching the returned root
    // view.
    return ViewDataBinding.<FollowSreachLayoutBinding>inflateInternal(inflater, R.layout.follow_sreach_layout, null, false, component);
  }

  public static FollowSreachLayoutBinding bind(@NonNull View view) {
    // Looks up the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowSreachLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of follow_sreach_layout; the resulting binding is cast to this
    // type.
    return (FollowSreachLayoutBinding)bind(component, view, R.layout.follow_sreach_layout);
  }
}
