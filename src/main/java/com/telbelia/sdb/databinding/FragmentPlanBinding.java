/*
 * Declares the typed view handles of the fragment_plan layout (a ViewPager2, a SlidingTabLayout
 * and a TextView) and the static ways to obtain them: inflating the layout or binding a view that
 * is already inflated. Every overload ends in inflateInternal or the base bind with
 * R.layout.fragment_plan. The overloads without a component argument pass DataBindingUtil's
 * default component. The concrete subclass, FragmentPlanBindingImpl, supplies the views to the
 * protected constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.common.tablayout.widget.SlidingTabLayout;
import com.telbelia.sdb.R;

public abstract class FragmentPlanBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 planVp;

  @NonNull
  public final SlidingTabLayout projectItem;

  @NonNull
  public final TextView tvTwo;

  /**
   * The handles are final and set once here, so they always refer to the views found when the
   * binding was created.
   */
  protected FragmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 planVp, SlidingTabLayout projectItem, TextView tvTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planVp = planVp;
    this.projectItem = projectItem;
    this.tvTwo = tvTwo;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_plan. The result is cast, so the view must come
   * from this layout.
   */
  public static FragmentPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlanBinding)bind(component, view, R.layout.fragment_plan);
  }
}
