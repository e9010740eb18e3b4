/*
 * Gives typed access to the five views of the rope_complete_tatistics_heart layout: a bpm text, a
 * detail image and text, a heart diagram view and the constraint layout holding them. Every static
 * inflate and bind method passes R.layout.rope_complete_tatistics_heart to the data binding
 * library. The library creates the concrete subclass and hands the found views to the protected
 * constructor in parameter order.
 */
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

import com.telbelia.rope.R;
import com.telbelia.rope.views.RopeHeartDiagramView;

public abstract class RopeCompleteTatisticsHeartBinding extends ViewDataBinding {
  @NonNull
  public final TextView bpm;

  @NonNull
  public final ImageView heartDetailImg;

  @NonNull
  public final TextView heartDetailTv;

  @NonNull
  public final RopeHeartDiagramView heartDiagramView;

  @NonNull
  public final ConstraintLayout heartViewLayout;

  /**
   * Parameter order must match what the concrete subclass passes. Swapping two TextView arguments
   * would still compile but attach each field to the wrong view.
   */
  protected RopeCompleteTatisticsHeartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bpm, ImageView heartDetailImg, TextView heartDetailTv,
      RopeHeartDiagramView heartDiagramView, ConstraintLayout heartViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bpm = bpm;
    this.heartDetailImg = heartDetailImg;
    this.heartDetailTv = heartDetailTv;
    this.heartDiagramView = heartDiagramView;
    this.heartViewLayout = heartViewLayout;
  }

  /**
   * Shortcut using the default component. attachToRoot decides whether the view joins root or root
   * only lends layout parameters.
   */
  @NonNull
  public static RopeCompleteTatisticsHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component. It inflates and binds in one step through
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static RopeCompleteTatisticsHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RopeCompleteTatisticsHeartBinding>inflateInternal(inflater, R.layout.rope_complete_tatistics_heart, root, attachToRoot, component);
  }

  @NonNull
  public static RopeCompleteTatisticsHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the returned view has no parent yet.
   */
  @Deprecated
  @NonNull
  public static RopeCompleteTatisticsHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RopeCompleteTatisticsHeartBinding>inflateInternal(inflater, R.layout.rope_complete_tatistics_heart, null, false, component);
  }

  public static RopeCompleteTatisticsHeartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeCompleteTatisticsHeartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from rope_complete_tatistics_heart.
    return (RopeCompleteTatisticsHeartBinding)bind(component, view, R.layout.rope_complete_tatistics_heart);
  }
}
