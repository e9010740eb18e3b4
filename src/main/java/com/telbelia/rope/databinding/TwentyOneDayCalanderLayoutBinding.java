/*
 * Exposes the six views of the twenty_one_day_calander_layout resource, including a com.haibin
 * CalendarView, two image views named popLeft and popRight, a date label and a plain View named
 * vClose. Every static factory funnels into the data binding library with
 * R.layout.twenty_one_day_calander_layout, and the library then calls the protected constructor of
 * the matching subclass with the located views. The fields are assigned once in that constructor
 * and are read directly by the callers.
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

import com.haibin.calendarview.CalendarView;
import com.telbelia.rope.R;

public abstract class TwentyOneDayCalanderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView calanderDate;

  @NonNull
  public final CalendarView calendarViewDay;

  @NonNull
  public final ConstraintLayout clCalander;

  @NonNull
  public final ImageView popLeft;

  @NonNull
  public final ImageView popRight;

  @NonNull
  public final View vClose;

  /**
   * Views arrive positionally, so the subclass's super call must follow this order exactly. vClose
   * is typed as a plain View, so only View methods are available on it without a cast.
   */
  protected TwentyOneDayCalanderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView calanderDate, CalendarView calendarViewDay,
      ConstraintLayout clCalander, ImageView popLeft, ImageView popRight, View vClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calanderDate = calanderDate;
    this.calendarViewDay = calendarViewDay;
    this.clCalander = clCalander;
    this.popLeft = popLeft;
    this.popRight = popRight;
    this.vClose = vClose;
  }

  @NonNull
  public static TwentyOneDayCalanderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component can be null; it is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwentyOneDayCalanderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters for
    // the inflated tree; when attachToRoot is true, the tree is also added to root.
    return ViewDataBinding.<TwentyOneDayCalanderLayoutBinding>inflateInternal(inflater, R.layout.twenty_one_day_calander_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TwentyOneDayCalanderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result must later be added to a container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwentyOneDayCalanderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TwentyOneDayCalanderLayoutBinding>inflateInternal(inflater, R.layout.twenty_one_day_calander_layout, null, false, component);
  }

  public static TwentyOneDayCalanderLayoutBinding bind(@NonNull View view) {
    // Works only on a view tree built from twenty_one_day_calander_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwentyOneDayCalanderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete class, and the cast narrows the library's ViewDataBinding
    // result to this abstract type.
    return (TwentyOneDayCalanderLayoutBinding)bind(component, view, R.layout.twenty_one_day_calander_layout);
  }
}
