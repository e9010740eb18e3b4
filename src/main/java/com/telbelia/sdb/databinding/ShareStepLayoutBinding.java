/*
 * Gives typed access to the views of the share_step_layout layout plus one bindable ShareBean. The
 * views include a head image and name, day and score texts with their units, six step text views
 * with two LinearLayoutCompat containers, a SlidingTabLayout, a HorizontalScrollView, seven share
 * ImageViews, and close and download buttons. The constructor assigns every view to a final field.
 * The bean lives in mShareBean, written by the concrete binding's setShareBean and read by
 * getShareBean. Instances come from the static inflate and bind methods, which pass
 * R.layout.share_step_layout to ViewDataBinding.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.shareutils.ShareBean;
import com.cj.common.tablayout.widget.SlidingTabLayout;
import com.telbelia.sdb.R;

public abstract class ShareStepLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a field always refers to the
   * view it was built with.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayUnit;

  @NonNull
  public final TextView dayUnitPrefix;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final CardView mainlayout;

  @NonNull
  public final SlidingTabLayout projectItem;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreUnit;

  /**
   * The share icons are plain ImageViews, and this class registers no listeners on them.
   */
  @NonNull
  public final ImageView shareFacebook;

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
  public final TextView step1;

  @NonNull
  public final TextView step11;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step22;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step33;

  @NonNull
  public final LinearLayoutCompat stepLayout1;

  @NonNull
  public final LinearLayoutCompat stepLayout2;

  @NonNull
  public final TextView tvDayCount;

  @NonNull
  public final TextView tvGreater;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView unit2;

  @Bindable
  protected ShareBean mShareBean;

  /**
   * The 35 views are assigned in parameter order, alphabetical by field name. Eighteen are
   * TextViews and eleven are ImageViews, so a subclass that passes same-typed arguments out of
   * order gets no compile error, only views in the wrong fields.
   */
  protected ShareStepLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView close, TextView day, TextView dayUnit,
      TextView dayUnitPrefix, ImageView download, ImageView img, ImageView ivHead,
      CardView mainlayout, SlidingTabLayout projectItem, TextView score, TextView scoreUnit,
      ImageView shareFacebook, HorizontalScrollView shareLayout, ImageView shareQq,
      ImageView shareQqZone, ImageView shareTw, ImageView shareWeibo, ImageView shareWx,
      ImageView shareWxPyq, TextView step1, TextView step11, TextView step2, TextView step22,
      TextView step3, TextView step33, LinearLayoutCompat stepLayout1,
      LinearLayoutCompat stepLayout2, TextView tvDayCount, TextView tvGreater, TextView tvMonth,
      TextView tvName, TextView tvStep, TextView unit, TextView unit2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.close = close;
    this.day = day;
    this.dayUnit = dayUnit;
    this.dayUnitPrefix = dayUnitPrefix;
    this.download = download;
    this.img = img;
    this.ivHead = ivHead;
    this.mainlayout = mainlayout;
    this.projectItem = projectItem;
    this.score = score;
    this.scoreUnit = scoreUnit;
    this.shareFacebook = shareFacebook;
    this.shareLayout = shareLayout;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareTw = shareTw;
    this.shareWeibo = shareWeibo;
    this.shareWx = shareWx;
    this.shareWxPyq = shareWxPyq;
    this.step1 = step1;
    this.step11 = step11;
    this.step2 = step2;
    this.step22 = step22;
    this.step3 = step3;
    this.step33 = step33;
    this.stepLayout1 = stepLayout1;
    this.stepLayout2 = stepLayout2;
    this.tvDayCount = tvDayCount;
    this.tvGreater = tvGreater;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvStep = tvStep;
    this.unit = unit;
    this.unit2 = unit2;
  }

  /**
   * Abstract here: the concrete binding for share_step_layout decides how the bean reaches the
   * views, and getShareBean reads mShareBean back.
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
   * attachToRoot true the layout is also added to root, otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ShareStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareStepLayoutBinding>inflateInternal(inflater, R.layout.share_step_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, like a null root and attachToRoot false, so the root view has no
   * parent layout parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ShareStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareStepLayoutBinding>inflateInternal(inflater, R.layout.share_step_layout, null, false, component);
  }

  public static ShareStepLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from share_step_layout rather than inflating again, and casts
   * the resulting binding to this type.
   */
  @Deprecated
  public static ShareStepLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareStepLayoutBinding)bind(component, view, R.layout.share_step_layout);
  }
}
