/*
 * Gives typed access to the two RecyclerViews of schedule_particulars_tips_layout, guideContentRy
 * and guideTipsRy, held in final fields set once by the protected constructor. A binding comes
 * from inflate, which builds a new tree, or from bind, which wraps a tree already inflated from
 * that layout. Each component-free overload forwards DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class ScheduleParticularsTipsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView guideContentRy;

  @NonNull
  public final RecyclerView guideTipsRy;

  /**
   * No adapter or layout manager is set here. The RecyclerViews arrive exactly as the layout
   * inflated them, and the code holding the binding must configure both before they show anything.
   */
  protected ScheduleParticularsTipsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView guideContentRy, RecyclerView guideTipsRy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideContentRy = guideContentRy;
    this.guideTipsRy = guideTipsRy;
  }

  /**
   * root, when non-null, sets the inflated view's layout params. attachToRoot true also adds the
   * view to root.
   */
  @NonNull
  public static ScheduleParticularsTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleParticularsTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleParticularsTipsLayoutBinding>inflateInternal(inflater, R.layout.schedule_particulars_tips_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleParticularsTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleParticularsTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleParticularsTipsLayoutBinding>inflateInternal(inflater, R.layout.schedule_particulars_tips_layout, null, false, component);
  }

  /**
   * Returns a binding for an existing view. The lookup is keyed by
   * schedule_particulars_tips_layout, so the view must be that layout's root with its tag intact.
   */
  public static ScheduleParticularsTipsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleParticularsTipsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScheduleParticularsTipsLayoutBinding)bind(component, view, R.layout.schedule_particulars_tips_layout);
  }
}
