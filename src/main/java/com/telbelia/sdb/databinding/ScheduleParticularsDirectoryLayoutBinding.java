/*
 * Exposes the two RecyclerViews of schedule_particulars_directory_layout as final fields, each
 * assigned once by the protected constructor. A binding comes from the inflate overloads, which
 * build a new tree from that layout, or from bind, which wraps an existing tree. The overloads
 * without a component argument delegate with DataBindingUtil.getDefaultComponent(), so both paths
 * end in ViewDataBinding's helpers with the same layout id.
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

public abstract class ScheduleParticularsDirectoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView textRy;

  protected ScheduleParticularsDirectoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RecyclerView textRy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textRy = textRy;
  }

  /**
   * A non-null root sets the layout params of the inflated top view. attachToRoot true also adds
   * that view to root.
   */
  @NonNull
  public static ScheduleParticularsDirectoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleParticularsDirectoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleParticularsDirectoryLayoutBinding>inflateInternal(inflater, R.layout.schedule_particulars_directory_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleParticularsDirectoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false. The returned root has no parent layout params
   * until the caller adds it to a container.
   */
  @Deprecated
  @NonNull
  public static ScheduleParticularsDirectoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleParticularsDirectoryLayoutBinding>inflateInternal(inflater, R.layout.schedule_particulars_directory_layout, null, false, component);
  }

  /**
   * The view must be the root of schedule_particulars_directory_layout with its layout tag intact,
   * or the mapper rejects it.
   */
  public static ScheduleParticularsDirectoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleParticularsDirectoryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScheduleParticularsDirectoryLayoutBinding)bind(component, view, R.layout.schedule_particulars_directory_layout);
  }
}
