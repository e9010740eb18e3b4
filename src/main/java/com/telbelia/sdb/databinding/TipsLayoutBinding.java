/*
 * Holds typed references to the views of the tips_layout resource. These are a close image, info
 * and points texts, a points image, download and share images, a points ConstraintLayout, and a
 * RecyclerView. An instance comes from inflate, which creates the tree from that layout, or from
 * bind, which wraps a tree already inflated from it. Each path passes this layout id to
 * ViewDataBinding's static helpers. All eight fields are final and are set once by the
 * constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class TipsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dialogInfo;

  @NonNull
  public final TextView dialogPoints;

  @NonNull
  public final ImageView dialogPointsImg;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ConstraintLayout pointsLayout;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final ImageView share;

  /**
   * Subclasses must pass the views in this parameter order after the base arguments.
   * _localFieldCount is forwarded to ViewDataBinding for change tracking.
   */
  protected TipsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView dialogInfo, TextView dialogPoints, ImageView dialogPointsImg,
      ImageView download, ConstraintLayout pointsLayout, RecyclerView ry, ImageView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.dialogInfo = dialogInfo;
    this.dialogPoints = dialogPoints;
    this.dialogPointsImg = dialogPointsImg;
    this.download = download;
    this.pointsLayout = pointsLayout;
    this.ry = ry;
    this.share = share;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument overload. With
   * attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static TipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TipsLayoutBinding>inflateInternal(inflater, R.layout.tips_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null root and attachToRoot false.
   */
  @NonNull
  public static TipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TipsLayoutBinding>inflateInternal(inflater, R.layout.tips_layout, null, false, component);
  }

  /**
   * The view must be the root of a tips_layout tree. The shared helper's result is cast to this
   * type.
   */
  public static TipsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TipsLayoutBinding)bind(component, view, R.layout.tips_layout);
  }
}
