/*
 * Gives typed access to the views of the share_new_data_layout layout, together with one bindable
 * ShareBean. The constructor fills the view fields once. The bean is kept in mShareBean, written
 * through the abstract setShareBean of the concrete binding and read back by getShareBean.
 * Instances come from the static inflate and bind methods, which all pass
 * R.layout.share_new_data_layout to ViewDataBinding; the overloads without a component add
 * DataBindingUtil.getDefaultComponent().
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.shareutils.ShareBean;
import com.cj.common.views.CircleImageView;
import com.telbelia.sdb.R;

public abstract class ShareNewDataLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it always refers to the view
   * passed at construction.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final ImageView changeBg;

  @NonNull
  public final ImageView ivShareDownload;

  @NonNull
  public final ImageView ivShareLogo;

  @NonNull
  public final ConstraintLayout mainlayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photoImg;

  @NonNull
  public final TextView shareTime;

  @NonNull
  public final RelativeLayout takePhoto;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView unitAct;

  @NonNull
  public final TextView unitKcal;

  @NonNull
  public final TextView unitMin;

  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final TextView valueAct;

  @NonNull
  public final TextView valueKcal;

  @NonNull
  public final TextView valueMin;

  @Bindable
  protected ShareBean mShareBean;

  /**
   * Views are assigned in parameter order, which is alphabetical by field name; a subclass that
   * swaps two same-typed arguments, such as two TextViews, gets no compile error, only views in
   * the wrong fields.
   */
  protected ShareNewDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBg, ImageView changeBg, ImageView ivShareDownload, ImageView ivShareLogo,
      ConstraintLayout mainlayout, TextView name, ImageView photoImg, TextView shareTime,
      RelativeLayout takePhoto, TextView tvAppName, TextView tvSlogan, TextView unitAct,
      TextView unitKcal, TextView unitMin, CircleImageView userHead, TextView valueAct,
      TextView valueKcal, TextView valueMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBg = bottomBg;
    this.changeBg = changeBg;
    this.ivShareDownload = ivShareDownload;
    this.ivShareLogo = ivShareLogo;
    this.mainlayout = mainlayout;
    this.name = name;
    this.photoImg = photoImg;
    this.shareTime = shareTime;
    this.takePhoto = takePhoto;
    this.tvAppName = tvAppName;
    this.tvSlogan = tvSlogan;
    this.unitAct = unitAct;
    this.unitKcal = unitKcal;
    this.unitMin = unitMin;
    this.userHead = userHead;
    this.valueAct = valueAct;
    this.valueKcal = valueKcal;
    this.valueMin = valueMin;
  }

  /**
   * Abstract here: the concrete binding for this layout decides how a new bean reaches the views,
   * while this class only reads mShareBean back.
   */
  public abstract void setShareBean(@Nullable ShareBean shareBean);

  /**
   * Returns the stored reference directly, or null before any bean has been set.
   */
  @Nullable
  public ShareBean getShareBean() {
    return mShareBean;
  }

  /**
   * Delegates to the four-argument form with the default component; with a non-null root and
   * attachToRoot true the root view is also added to root.
   */
  @NonNull
  public static ShareNewDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareNewDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareNewDataLayoutBinding>inflateInternal(inflater, R.layout.share_new_data_layout, root, attachToRoot, component);
  }

  /**
   * Same as a null root and attachToRoot false, so the inflated root is left for the caller to
   * place in a view tree.
   */
  @NonNull
  public static ShareNewDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareNewDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareNewDataLayoutBinding>inflateInternal(inflater, R.layout.share_new_data_layout, null, false, component);
  }

  public static ShareNewDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated share_new_data_layout view instead of inflating a new one, and casts
   * the result to this type.
   */
  @Deprecated
  public static ShareNewDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareNewDataLayoutBinding)bind(component, view, R.layout.share_new_data_layout);
  }
}
