/*
 * Exposes seven views of the bind-rope animation layout as public final fields, with static
 * factories that inflate R.layout.bind_rope_anim_layout or bind to a view already built from it.
 * No data variables are held.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.AnimateLayout;
import com.telbelia.rope.R;

public abstract class BindRopeAnimLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button again;

  @NonNull
  public final AnimateLayout animateLayout;

  @NonNull
  public final TextView belowTv;

  @NonNull
  public final TextView bindRipeTitle;

  @NonNull
  public final ImageView bindRopeImg;

  @NonNull
  public final ImageView connectClose;

  @NonNull
  public final TextView connectSsTv;

  /**
   * Parameters run alphabetically by field name, and the caller must supply them in that order;
   * three TextView parameters sit among them, and swapping any two would compile but wire the
   * wrong view.
   */
  protected BindRopeAnimLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button again, AnimateLayout animateLayout, TextView belowTv, TextView bindRipeTitle,
      ImageView bindRopeImg, ImageView connectClose, TextView connectSsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.again = again;
    this.animateLayout = animateLayout;
    this.belowTv = belowTv;
    this.bindRipeTitle = bindRipeTitle;
    this.bindRopeImg = bindRopeImg;
    this.connectClose = connectClose;
    this.connectSsTv = connectSsTv;
  }

  /**
   * attachToRoot true adds the tree to root; false only uses root for layout parameters.
   */
  @NonNull
  public static BindRopeAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component instead of the default.
   */
  @NonNull
  @Deprecated
  public static BindRopeAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindRopeAnimLayoutBinding>inflateInternal(inflater, R.layout.bind_rope_anim_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view has no layout parameters until placed in a container.
   */
  @NonNull
  public static BindRopeAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindRopeAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindRopeAnimLayoutBinding>inflateInternal(inflater, R.layout.bind_rope_anim_layout, null, false, component);
  }

  public static BindRopeAnimLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind result is cast to this type; the view must be the root of a tree from
   * bind_rope_anim_layout.
   */
  @Deprecated
  public static BindRopeAnimLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BindRopeAnimLayoutBinding)bind(component, view, R.layout.bind_rope_anim_layout);
  }
}
