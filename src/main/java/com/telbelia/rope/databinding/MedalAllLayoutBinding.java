package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.rope.R;

/**
 * Auto-generated class wrapping an medal_all_layout.xml layout file.
 */
public abstract class MedalAllLayoutBinding extends ViewDataBinding {

  /**
   * Fifteen final fields, one per view with an id in medal_all_layout. Each is fixed when the
   * binding is built.
   */
  public final RelativeLayout alphaLayout;

  public final ImageView back;

  public final ImageView backAlpha;

  /**
   * Declared as MotionLayout. The view at this id must be one, because the subclass casts to this
   * type and any other type throws at construction.
   */
  public final MotionLayout constraintLayout2;

  public final ConstraintLayout header;

  public final ImageView imgMedal;

  public final TextView medalEnglish;

  public final View mineDecorate;

  public final TextView mineMedalFix;

  public final RecyclerView ry;

  /**
   * Space views take part in layout only and draw nothing.
   */
  public final Space space1;

  public final Space space3;

  public final Space spaceHorizontal;

  public final TextView title;

  public final TextView titleAlpha;

  /**
   * The fifteen views follow the three base arguments in alphabetical order. Four are TextViews,
   * three are ImageViews and three are Spaces, so swapping two of the same type compiles but binds
   * the wrong view.
   */
  protected MedalAllLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout alphaLayout, ImageView back, ImageView backAlpha, MotionLayout
      constraintLayout2, ConstraintLayout header, ImageView imgMedal, TextView medalEnglish, View
      mineDecorate, TextView mineMedalFix, RecyclerView ry, Space space1, Space space3, Space
      spaceHorizontal, TextView title, TextView titleAlpha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaLayout = alphaLayout;
    this.back = back;
    this.backAlpha = backAlpha;
    this.constraintLayout2 = constraintLayout2;
    this.header = header;
    this.imgMedal = imgMedal;
    this.medalEnglish = medalEnglish;
    this.mineDecorate = mineDecorate;
    this.mineMedalFix = mineMedalFix;
    this.ry = ry;
    this.space1 = space1;
    this.space3 = space3;
    this.spaceHorizontal = spaceHorizontal;
    this.title = title;
    this.titleAlpha = titleAlpha;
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
  public static MedalAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component so the caller does not need one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static MedalAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast depends on medal_all_layout being the layout id passed here. A different id
    // produces a different binding class.
    return (MedalAllLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.medal_all_layout, parent, attachToParent, bindingComponent);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The root view of the inflated hierarchy.
   */
  @NonNull
  public static MedalAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static MedalAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false give the root no parent LayoutParams. They must be set when the view
    // is added elsewhere.
    return (MedalAllLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.medal_all_layout, null, false, bindingComponent);
  }

  /**
   * @param view The view hierarchy that should be bound to a generated ViewDataBinding subclass.
   * @return A ViewDataBinding subclass binding to view if the <code>view</code>
   * parameter was tagged with a layout and <code>null</code> otherwise.
   */
  @Nullable
  public static MedalAllLayoutBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @Nullable
  public static MedalAllLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is null when the view has no layout tag, and the cast passes null through, so
    // callers must check it.
    return (MedalAllLayoutBinding)bind(bindingComponent, view, R.layout.medal_all_layout);
  }
}
