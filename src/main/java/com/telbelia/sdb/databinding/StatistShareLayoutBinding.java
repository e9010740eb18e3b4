/*
 * Gives direct access to the views of statist_share_layout: a ConstraintLayout, seven ImageViews,
 * a SlidingTabLayout, a ViewPager2 and a CardView. All the static inflate and bind methods reach
 * ViewDataBinding with R.layout.statist_share_layout. The instance they return has every field set
 * once in its constructor, and the fields cannot be reassigned afterwards.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.common.tablayout.widget.SlidingTabLayout;
import com.telbelia.sdb.R;

@SuppressWarnings("unchecked")
public abstract class StatistShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clShareAll;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView ivCancelShare;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareQqzone;

  @NonNull
  public final ImageView ivShareWeibo;

  @NonNull
  public final ImageView ivShareWepyq;

  @NonNull
  public final ImageView ivShareWx;

  /**
   * SlidingTabLayout comes from the com.cj.common library rather than the platform; the binding
   * only holds the reference.
   */
  @NonNull
  public final SlidingTabLayout projectItem;

  @NonNull
  public final ViewPager2 vp2;

  @NonNull
  public final CardView vp2Container;

  /**
   * Stores the eleven views in parameter order. A subclass supplies them, already cast to these
   * types, together with its local field count.
   */
  protected StatistShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clShareAll, ImageView download, ImageView ivCancelShare, ImageView ivShareQq,
      ImageView ivShareQqzone, ImageView ivShareWeibo, ImageView ivShareWepyq, ImageView ivShareWx,
      SlidingTabLayout projectItem, ViewPager2 vp2, CardView vp2Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShareAll = clShareAll;
    this.download = download;
    this.ivCancelShare = ivCancelShare;
    this.ivShareQq = ivShareQq;
    this.ivShareQqzone = ivShareQqzone;
    this.ivShareWeibo = ivShareWeibo;
    this.ivShareWepyq = ivShareWepyq;
    this.ivShareWx = ivShareWx;
    this.projectItem = projectItem;
    this.vp2 = vp2;
    this.vp2Container = vp2Container;
  }

  /**
   * Delegates with the default component from DataBindingUtil. attachToRoot decides whether the
   * inflated root is added to root or only takes its layout params.
   */
  @NonNull
  public static StatistShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path that carries an explicit component into inflateInternal with
   * R.layout.statist_share_layout.
   */
  @NonNull
  @Deprecated
  public static StatistShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatistShareLayoutBinding>inflateInternal(inflater, R.layout.statist_share_layout, root, attachToRoot, component);
  }

  /**
   * For inflating with no parent view, using the default component.
   */
  @NonNull
  public static StatistShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false mean the root is returned detached, without layout params from a
   * parent.
   */
  @NonNull
  @Deprecated
  public static StatistShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatistShareLayoutBinding>inflateInternal(inflater, R.layout.statist_share_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static StatistShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base-class bind returns a ViewDataBinding for R.layout.statist_share_layout, which is cast
   * here; view should be that layout's root.
   */
  @Deprecated
  public static StatistShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (StatistShareLayoutBinding)bind(component, view, R.layout.statist_share_layout);
  }
}
