/*
 * Gives typed access to the views of the share_layout resource, among them several ImageViews, a
 * HorizontalScrollView, a SlidingTabLayout and a ViewPager2, plus one bindable ShareBean property
 * that the layout's expressions can read. Callers create it through the inflate overloads or
 * attach it to an existing view through bind, and each path passes R.layout.share_layout to
 * ViewDataBinding. The view fields are fixed at construction; only mShareBean can change later,
 * through the abstract setter.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.common.shareutils.ShareBean;
import com.cj.common.tablayout.widget.SlidingTabLayout;
import com.telbelia.sdb.R;

public abstract class ShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView download;

  @NonNull
  public final CardView mainlayout;

  @NonNull
  public final SlidingTabLayout projectItem;

  @NonNull
  public final ImageView shareFacebook;

  /**
   * Typed as HorizontalScrollView, so callers can scroll it without a cast.
   */
  @NonNull
  public final HorizontalScrollView shareLayout;

  @NonNull
  public final ImageView shareQq;

  @NonNull
  public final ImageView shareQqZone;

  @NonNull
  public final ImageView shareTw;

  @NonNull
  public final ImageView shareWeibo;

  @NonNull
  public final ImageView shareWx;

  @NonNull
  public final ImageView shareWxPyq;

  @NonNull
  public final ViewPager2 vp2;

  @Bindable
  protected ShareBean mShareBean;

  /**
   * View parameters come in alphabetical field order; eight of them are ImageViews, so a subclass
   * that swapped two would still compile but store views in the wrong fields.
   */
  protected ShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView download, CardView mainlayout, SlidingTabLayout projectItem,
      ImageView shareFacebook, HorizontalScrollView shareLayout, ImageView shareQq,
      ImageView shareQqZone, ImageView shareTw, ImageView shareWeibo, ImageView shareWx,
      ImageView shareWxPyq, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.download = download;
    this.mainlayout = mainlayout;
    this.projectItem = projectItem;
    this.shareFacebook = shareFacebook;
    this.shareLayout = shareLayout;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareTw = shareTw;
    this.shareWeibo = shareWeibo;
    this.shareWx = shareWx;
    this.shareWxPyq = shareWxPyq;
    this.vp2 = vp2;
  }

  /**
   * Abstract, so the concrete binding decides how the new bean is stored and how a rebind is
   * requested.
   */
  public abstract void setShareBean(@Nullable ShareBean shareBean);

  /**
   * Returns null until a bean has been set.
   */
  @Nullable
  public ShareBean getShareBean() {
    return mShareBean;
  }

  /**
   * Inflates with the default DataBindingComponent; attachToRoot decides whether the view joins
   * root.
   */
  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that passes an explicit component through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareLayoutBinding>inflateInternal(inflater, R.layout.share_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is attached nowhere.
   */
  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareLayoutBinding>inflateInternal(inflater, R.layout.share_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from share_layout, using the default component.
   */
  public static ShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The framework builds the binding for share_layout, and the result is cast to this type.
   */
  @Deprecated
  public static ShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareLayoutBinding)bind(component, view, R.layout.share_layout);
  }
}
