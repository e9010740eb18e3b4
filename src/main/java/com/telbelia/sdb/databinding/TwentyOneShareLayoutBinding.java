/*
 * Exposes forty-one views of the twenty_one_share_layout resource as public final fields, plus one
 * ShareBean slot, and supplies static factories that inflate that layout or wrap a view already
 * inflated from it. Each factory ends in a library call keyed by R.layout.twenty_one_share_layout,
 * which creates the concrete subclass; that subclass fills every view field through the protected
 * constructor and implements setShareBean. The view fields are fixed at construction, while the
 * ShareBean slot is the one piece of state that changes afterwards, written by the subclass setter
 * and read back by getShareBean.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.shareutils.ShareBean;
import com.telbelia.sdb.R;

/**
 * Abstract because the setter for the bindable variable is left to the concrete subclass.
 */
public abstract class TwentyOneShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changeBg;

  @NonNull
  public final ConstraintLayout clActivity;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView day;

  /**
   * Guidelines are exposed like the other views with ids, though they only serve as layout
   * anchors.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivHl;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivShareDownload;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView kcal;

  @NonNull
  public final ConstraintLayout mainlayout;

  @NonNull
  public final TextView ropeAll;

  @NonNull
  public final ImageView shareFacebook;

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
  public final HorizontalScrollView svShare;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvKcalUnit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumUnit;

  @NonNull
  public final TextView tvRopeNum;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeUnit;

  @Bindable
  protected ShareBean mShareBean;

  /**
   * Each view argument is stored unchanged in the field of the same name; the subclass decides
   * which mapped slot feeds which parameter, and _localFieldCount goes to the base class to size
   * its observer slots.
   */
  protected TwentyOneShareLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView changeBg, ConstraintLayout clActivity, ConstraintLayout clAll,
      ConstraintLayout clContent, ConstraintLayout clLayout, ConstraintLayout clReward,
      ImageView close, TextView day, Guideline guideline2, Guideline guideline3,
      ImageView ivActivity, ImageView ivAll, ImageView ivHl, ImageView ivReward,
      ImageView ivShareDownload, ImageView ivTitle, ImageView ivUser, TextView kcal,
      ConstraintLayout mainlayout, TextView ropeAll, ImageView shareFacebook, ImageView shareQq,
      ImageView shareQqZone, ImageView shareTw, ImageView shareWeibo, ImageView shareWx,
      ImageView shareWxPyq, HorizontalScrollView svShare, TextView time, TextView tvActivity,
      TextView tvAll, TextView tvDay, TextView tvDayUnit, TextView tvKcal, TextView tvKcalUnit,
      TextView tvName, TextView tvNumUnit, TextView tvRopeNum, TextView tvShare, TextView tvTime,
      TextView tvTimeUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeBg = changeBg;
    this.clActivity = clActivity;
    this.clAll = clAll;
    this.clContent = clContent;
    this.clLayout = clLayout;
    this.clReward = clReward;
    this.close = close;
    this.day = day;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivActivity = ivActivity;
    this.ivAll = ivAll;
    this.ivHl = ivHl;
    this.ivReward = ivReward;
    this.ivShareDownload = ivShareDownload;
    this.ivTitle = ivTitle;
    this.ivUser = ivUser;
    this.kcal = kcal;
    this.mainlayout = mainlayout;
    this.ropeAll = ropeAll;
    this.shareFacebook = shareFacebook;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareTw = shareTw;
    this.shareWeibo = shareWeibo;
    this.shareWx = shareWx;
    this.shareWxPyq = shareWxPyq;
    this.svShare = svShare;
    this.time = time;
    this.tvActivity = tvActivity;
    this.tvAll = tvAll;
    this.tvDay = tvDay;
    this.tvDayUnit = tvDayUnit;
    this.tvKcal = tvKcal;
    this.tvKcalUnit = tvKcalUnit;
    this.tvName = tvName;
    this.tvNumUnit = tvNumUnit;
    this.tvRopeNum = tvRopeNum;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTimeUnit = tvTimeUnit;
  }

  /**
   * Declared here so callers can set the bean without knowing the concrete class.
   */
  public abstract void setShareBean(@Nullable ShareBean shareBean);

  @Nullable
  public ShareBean getShareBean() {
    // Returns null until a bean is set, or after null is set.
    return mShareBean;
  }

  @NonNull
  public static TwentyOneShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwentyOneShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root before the binding is returned;
    // when false, root only lends layout parameters.
    return ViewDataBinding.<TwentyOneShareLayoutBinding>inflateInternal(inflater, R.layout.twenty_one_share_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TwentyOneShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwentyOneShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view detached, so the caller must attach it.
    return ViewDataBinding.<TwentyOneShareLayoutBinding>inflateInternal(inflater, R.layout.twenty_one_share_layout, null, false, component);
  }

  public static TwentyOneShareLayoutBinding bind(@NonNull View view) {
    // Fills in the default component; the view is expected to be the root inflated from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwentyOneShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base type, narrowed here by the cast.
    return (TwentyOneShareLayoutBinding)bind(component, view, R.layout.twenty_one_share_layout);
  }
}
