/*
 * Gives typed access to the single wheel picker in the dialog_statistics_calendar_layout2 layout,
 * and builds that binding either by inflating the layout or by wrapping an existing view. Each
 * inflate and bind overload without a component passes DataBindingUtil's default component to the
 * overload that takes one. Only those overloads name the layout resource, so the layout id lives
 * in exactly three places. Callers get calendarView already filled by the concrete binding the
 * library creates, with no lookup by id.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.telbelia.sdb.R;

public abstract class DialogStatisticsCalendarLayout2Binding extends ViewDataBinding {

  /** 自定义WheelView */
    @NonNull
    public final WheelView calendarView;

    /**
     * The WheelView argument is assigned once and never replaced, so calendarView stays the same
     * instance for the binding's lifetime; _localFieldCount is passed unchanged to
     * ViewDataBinding, which uses it to size its observable-field tracking.
     */
    protected DialogStatisticsCalendarLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        WheelView calendarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
    }

    /**
     * With a non-null root, the inflater uses it for the new view's layout parameters, and
     * attachToRoot decides whether the view is also added to root; with a null root, attachToRoot
     * has no effect.
     */
    @NonNull
    public static DialogStatisticsCalendarLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogStatisticsCalendarLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogStatisticsCalendarLayout2Binding>inflateInternal(inflater, R.layout.dialog_statistics_calendar_layout2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root element's layout_ attributes have no
     * parent to supply params; whoever adds the view later supplies them.
     */
    @NonNull
    public static DialogStatisticsCalendarLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogStatisticsCalendarLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogStatisticsCalendarLayout2Binding>inflateInternal(inflater, R.layout.dialog_statistics_calendar_layout2, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from this layout instead of creating a new one,
     * using the default component.
     */
    public static DialogStatisticsCalendarLayout2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStatisticsCalendarLayout2Binding bind(@NonNull View view, @Nullable Object component) {
        return (DialogStatisticsCalendarLayout2Binding)bind(component, view, R.layout.dialog_statistics_calendar_layout2);
    }
}
