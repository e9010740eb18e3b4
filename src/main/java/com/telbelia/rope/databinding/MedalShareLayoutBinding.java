package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.CircleImageView;
import com.telbelia.rope.R;

/**
 * Auto-generated class wrapping an medal_share_layout.xml layout file.
 */
public abstract class MedalShareLayoutBinding extends ViewDataBinding {

  /**
   * Nineteen final fields, one per view with an id in medal_share_layout, each fixed when the
   * binding is built.
   */
  public final TextView appDownload;

  public final TextView appName;

  public final ConstraintLayout awardLayout;

  public final ImageView close;

  /**
   * Typed as CircleImageView. The view at this id must be of that class, or the subclass cast
   * fails at construction.
   */
  public final CircleImageView headImg;

  public final TextView headName;

  public final ImageView medalFloar;

  public final ImageView medalImg;

  public final TextView medalName;

  public final TextView medalSum;

  public final ImageView shareFacebook;

  /**
   * Typed as ImageFilterView from ConstraintLayout, not a plain ImageView. The layout must declare
   * that class at this id.
   */
  public final ImageFilterView shareImg;

  public final ConstraintLayout shareLayout;

  public final ImageView shareQq;

  public final ImageView shareQqZone;

  public final ImageView shareTw;

  public final ImageView shareWeibo;

  public final ImageView shareWx;

  public final ImageView shareWxPyq;

  /**
   * Views follow the three base arguments in alphabetical order. Ten are ImageViews and five are
   * TextViews, so a swap among them compiles but puts the wrong view in a field.
   */
  protected MedalShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appDownload, TextView appName, ConstraintLayout awardLayout, ImageView close,
      CircleImageView headImg, TextView headName, ImageView medalFloar, ImageView medalImg,
      TextView medalName, TextView medalSum, ImageView shareFacebook, ImageFilterView shareImg,
      ConstraintLayout shareLayout, ImageView shareQq, ImageView shareQqZone, ImageView shareTw,
      ImageView shareWeibo, ImageView shareWx, ImageView shareWxPyq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDownload = appDownload;
    this.appName = appName;
    this.awardLayout = awardLayout;
    this.close = close;
    this.headImg = headImg;
    this.headName = headName;
    this.medalFloar = medalFloar;
    this.medalImg = medalImg;
    this.medalName = medalName;
    this.medalSum = medalSum;
    this.shareFacebook = shareFacebook;
    this.shareImg = shareImg;
    this.shareLayout = shareLayout;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareTw = shareTw;
    this.shareWeibo = shareWeibo;
    this.shareWx = shareWx;
    this.shareWxPyq = shareWxPyq;
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent An optional view to be the parent of the generated hierarchy (if attachToParent
   * is true), or else simply an object that provides a set of LayoutParams values for root of the
   * returned hierarchy (if attachToParent is false.)
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter.
   * If false, parent is only used to create the correct subclass of LayoutParams for the root view
   * in the XML.
   * @return The root view of the inflated hierarchy.
   */
  @NonNull
  public static MedalShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static MedalShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast holds only because medal_share_layout is the layout id passed. That id decides
    // which binding class inflateInternal builds.
    return (MedalShareLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.medal_share_layout, parent, attachToParent, bindingComponent);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The root view of the inflated hierarchy.
   */
  @NonNull
  public static MedalShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static MedalShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean the root carries no parent LayoutParams until the caller adds
    // it somewhere.
    return (MedalShareLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.medal_share_layout, null, false, bindingComponent);
  }

  /**
   * @param view The view hierarchy that should be bound to a generated ViewDataBinding subclass.
   * @return A ViewDataBinding subclass binding to view if the <code>view</code>
   * parameter was tagged with a layout and <code>null</code> otherwise.
   */
  @Nullable
  public static MedalShareLayoutBinding bind(@NonNull View view) {
    // Binds using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @Nullable
  public static MedalShareLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns null when the view was not tagged with a layout. The cast lets null through, so the
    // result must be checked.
    return (MedalShareLayoutBinding)bind(bindingComponent, view, R.layout.medal_share_layout);
  }
}
