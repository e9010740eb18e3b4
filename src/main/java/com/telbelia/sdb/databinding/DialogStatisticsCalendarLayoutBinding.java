/*
 * Exposes the views of the dialog_statistics_calendar_layout layout: a month header made of a text
 * label between previous and next icons, and a custom calendar view. Callers create the binding
 * through inflate, when they need a new view tree, or through bind, when the views already exist.
 * The overloads without a component forward DataBindingUtil's default component to the
 * component-taking overloads. Only those overloads carry
 * R.layout.dialog_statistics_calendar_layout. The five view references are final and are set once
 * from the constructor, so updating the header or the calendar means acting on these fields
 * directly.
 */
package com.telbelia.sdb.databinding;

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

import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.views.DispatchTouchCalendarView;

public abstract class DialogStatisticsCalendarLayoutBinding extends ViewDataBinding {

  /**
   * 自定义日历View
   */
    @NonNull
    public final DispatchTouchCalendarView calendarView;

    /**
     * Container for the month label and the two arrow icons.
     */
    @NonNull
    public final ConstraintLayout dateLayout;

    /**
     * 下个月的icon
     */
    @NonNull
    public final ImageView ivNext;

    /**
     * 上个月的icon
     */
    @NonNull
    public final ImageView ivPre;

    /**
     * Label for the month; nothing in this binding writes to it, so the caller must set its text,
     * for example after ivPre or ivNext changes the month.
     */
    @NonNull
    public final TextView tvMonth;

    /**
     * The view arguments must arrive in the order calendarView, dateLayout, ivNext, ivPre,
     * tvMonth. Swapping the two ImageViews still compiles but would wire the previous and next
     * icons to the wrong fields.
     */
    protected DialogStatisticsCalendarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DispatchTouchCalendarView calendarView, ConstraintLayout dateLayout, ImageView ivNext, ImageView ivPre,
        TextView tvMonth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.dateLayout = dateLayout;
        this.ivNext = ivNext;
        this.ivPre = ivPre;
        this.tvMonth = tvMonth;
    }

    /**
     * When root is non-null, it supplies the layout params, and attachToRoot decides whether the
     * inflated view is added to it.
     */
    @NonNull
    public static DialogStatisticsCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogStatisticsCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogStatisticsCalendarLayoutBinding>inflateInternal(inflater, R.layout.dialog_statistics_calendar_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attachment, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static DialogStatisticsCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogStatisticsCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogStatisticsCalendarLayoutBinding>inflateInternal(inflater, R.layout.dialog_statistics_calendar_layout, null, false, component);
    }

    /**
     * Reuses views already inflated from this layout rather than inflating again.
     */
    public static DialogStatisticsCalendarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStatisticsCalendarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogStatisticsCalendarLayoutBinding)bind(component, view, R.layout.dialog_statistics_calendar_layout);
    }
}
