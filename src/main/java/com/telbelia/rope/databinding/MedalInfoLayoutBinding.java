package com.telbelia.rope.databinding;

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
import androidx.databinding.ViewStubProxy;
import androidx.legacy.widget.Space;

import com.telbelia.rope.R;

/**
 * Auto-generated class wrapping an medal_info_layout.xml layout file.
 */
public abstract class MedalInfoLayoutBinding extends ViewDataBinding {

  /**
   * Thirteen final fields, one per view with an id in medal_info_layout, each set once in the
   * constructor.
   */
  public final ConstraintLayout awardLayout;

  public final ImageView close;

  public final ConstraintLayout medalDialogLayout;

  public final ImageView medalFloar;

  public final ImageView medalImg;

  public final View medalLine1;

  public final View medalLine2;

  public final TextView medalName;

  public final TextView medalSum;

  public final TextView obtainMedalTv;

  public final ConstraintLayout shareLayout;

  public final Space space2;

  /**
   * A proxy rather than the stub itself. Before inflation it gives access to the ViewStub, and
   * after inflation to the inflated root, since the stub is then gone from the hierarchy.
   */
  public final ViewStubProxy viewStub;

  /**
   * Arguments follow the fields alphabetically. There are three ConstraintLayouts, two ImageViews
   * besides close, two plain Views and three TextViews, so a swap within one type compiles but
   * binds the wrong view.
   */
  protected MedalInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout awardLayout, ImageView close, ConstraintLayout medalDialogLayout,
      ImageView medalFloar, ImageView medalImg, View medalLine1, View medalLine2, TextView
      medalName, TextView medalSum, TextView obtainMedalTv, ConstraintLayout shareLayout, Space
      space2, ViewStubProxy viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardLayout = awardLayout;
    this.close = close;
    this.medalDialogLayout = medalDialogLayout;
    this.medalFloar = medalFloar;
    this.medalImg = medalImg;
    this.medalLine1 = medalLine1;
    this.medalLine2 = medalLine2;
    this.medalName = medalName;
    this.medalSum = medalSum;
    this.obtainMedalTv = obtainMedalTv;
    this.shareLayout = shareLayout;
    this.space2 = space2;
    this.viewStub = viewStub;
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
  public static MedalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static MedalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast is correct only because medal_info_layout is the id given. inflateInternal picks
    // the binding class from that id.
    return (MedalInfoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.medal_info_layout, parent, attachToParent, bindingComponent);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The root view of the inflated hierarchy.
   */
  @NonNull
  public static MedalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static MedalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attach, the root is inflated without parent LayoutParams. The caller
    // sets them when adding it.
    return (MedalInfoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.medal_info_layout, null, false, bindingComponent);
  }

  /**
   * @param view The view hierarchy that should be bound to a generated ViewDataBinding subclass.
   * @return A ViewDataBinding subclass binding to view if the <code>view</code>
   * parameter was tagged with a layout and <code>null</code> otherwise.
   */
  @Nullable
  public static MedalInfoLayoutBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @Nullable
  public static MedalInfoLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Gives null for a view without a layout tag. The cast keeps that null, so check before use.
    return (MedalInfoLayoutBinding)bind(bindingComponent, view, R.layout.medal_info_layout);
  }
}
