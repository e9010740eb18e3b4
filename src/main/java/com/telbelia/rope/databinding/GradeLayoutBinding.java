/*
 * Declares the view handles and three bindable strings for R.layout.grade_layout, along with
 * static factories that inflate the layout or wrap an existing view. Callers pass text in through
 * setDeputyTitle, setRule and setTitle. The subclass implements these so the value lands in a
 * protected field and a rebind is queued. The getters read those same fields. The view fields are
 * set once by the protected constructor from views the subclass located.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;
import com.telbelia.rope.views.NoScollAccpetUserRecyclerView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class GradeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView gradeDeputyTitle;

  @NonNull
  public final NoScollAccpetUserRecyclerView gradeRy;

  @NonNull
  public final NoScollAccpetUserRecyclerView gradeRyDelay;

  @NonNull
  public final TextView gradeTitle;

  @NonNull
  public final ConstraintLayout gradeTitleLayout;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final TextView ruleTv;

  /**
   * Backs getDeputyTitle. It is written by the subclass setter, read during the binding pass, and
   * null until set.
   */
  @Bindable
  protected String mDeputyTitle;

  @Bindable
  protected String mRule;

  @Bindable
  protected String mTitle;

  /**
   * Takes ten views in a fixed order that the subclass's casts must match. _localFieldCount is
   * passed up unchanged.
   */
  protected GradeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, BannerViewPager bannerView, ConstraintLayout container,
      TextView gradeDeputyTitle, NoScollAccpetUserRecyclerView gradeRy,
      NoScollAccpetUserRecyclerView gradeRyDelay, TextView gradeTitle,
      ConstraintLayout gradeTitleLayout, IndicatorView indicatorView, TextView ruleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bannerView = bannerView;
    this.container = container;
    this.gradeDeputyTitle = gradeDeputyTitle;
    this.gradeRy = gradeRy;
    this.gradeRyDelay = gradeRyDelay;
    this.gradeTitle = gradeTitle;
    this.gradeTitleLayout = gradeTitleLayout;
    this.indicatorView = indicatorView;
    this.ruleTv = ruleTv;
  }

  /**
   * Implementations store the value and mark it dirty. The visible text changes on the next
   * binding pass, not during this call.
   */
  public abstract void setDeputyTitle(@Nullable String deputyTitle);

  @Nullable
  public String getDeputyTitle() {
    // Returns the last value given to setDeputyTitle, or null if none was given.
    return mDeputyTitle;
  }

  /**
   * Same contract as setDeputyTitle, applied to the rule text.
   */
  public abstract void setRule(@Nullable String rule);

  @Nullable
  public String getRule() {
    return mRule;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static GradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.grade_layout. With attachToRoot false, the
    // caller must add the returned root view.
    return ViewDataBinding.<GradeLayoutBinding>inflateInternal(inflater, R.layout.grade_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the returned root.
    return ViewDataBinding.<GradeLayoutBinding>inflateInternal(inflater, R.layout.grade_layout, null, false, component);
  }

  public static GradeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GradeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a grade_layout inflation. The result is cast to this type.
    return (GradeLayoutBinding)bind(component, view, R.layout.grade_layout);
  }
}
