// Stand-in for Android-PickerView's (com.bigkoo.pickerview) TimePickerView: a bottom dialog with cancel and submit
// above linked year/month/day/hour/minute/second wheels, kept inside the start and end dates.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * This stub extends nothing and always builds a Dialog. The library's TimePickerView extends
 * BasePickerView and shows in a dialog only when isDialog is set.
 */
public class TimePickerView {

    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final LinearLayout contentContainer;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] firstValues = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        start = options.startDate != null ? options.startDate : day(1900, 0, 1);
        end = options.endDate != null ? options.endDate : day(2100, 11, 31);

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(context);
        TextView cancel = headerText(context, "取消", options.cancelColor);
        TextView title = headerText(context, "", Color.BLACK);
        TextView submit = headerText(context, "确定", options.submitColor);
        header.addView(cancel);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(submit);
        contentContainer.addView(header);
        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            wheel.setLabel(options.labels[i]);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setAlphaGradient(options.alphaGradient);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int index = i;
            wheel.setOnItemSelectedListener(item -> onWheelChanged(index));
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        contentContainer.addView(wheelRow);

        FrameLayout root = new FrameLayout(context);
        root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dialog.dismiss();
        });
        submit.setOnClickListener(v -> {
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(getDate(), v);
            }
            dialog.dismiss();
        });

        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (date.before(start)) {
            date = (Calendar) start.clone();
        } else if (date.after(end)) {
            date = (Calendar) end.clone();
        }
        fill(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        link(date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, date.get(Calendar.MINUTE));
        fill(5, 0, 59, date.get(Calendar.SECOND));
    }

    private TextView headerText(Context context, String text, int color) {
        TextView view = new TextView(context);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding * 2 / 3, padding, padding * 2 / 3);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        // This stub applies titleSize, in pixels, to all three header texts, with 17 sp as the
        // fallback. The library sizes the title and the cancel and submit texts separately, in sp,
        // with defaults of 18 and 17.
        if (options.titleSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, options.titleSize);
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
        return view;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private void fill(int wheel, int from, int to, int value) {
        List<Integer> values = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            values.add(v);
        }
        firstValues[wheel] = from;
        wheels[wheel].setAdapter(new ArrayWheelAdapter<>(values));
        wheels[wheel].setCurrentItem(Math.max(from, Math.min(value, to)) - from);
    }

    private int value(int wheel) {
        return firstValues[wheel] + wheels[wheel].getCurrentItem();
    }

    /** Refills the month and day wheels for the selected year and month, keeping the given values where they fit. */
    private void link(int month, int dayOfMonth) {
        int year = value(0);
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        fill(1, startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12, month);
        int selectedMonth = value(1);
        int from = startYear && selectedMonth == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int to = endYear && selectedMonth == end.get(Calendar.MONTH) + 1 ? end.get(Calendar.DAY_OF_MONTH)
                : day(year, selectedMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, from, to, dayOfMonth);
    }

    private void onWheelChanged(int wheel) {
        if (wheel < 2) {
            link(value(1), value(2));
        }
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(getDate());
        }
    }

    private Date getDate() {
        Calendar calendar = day(value(0), value(1) - 1, value(2));
        calendar.set(Calendar.HOUR_OF_DAY, value(3));
        calendar.set(Calendar.MINUTE, value(4));
        calendar.set(Calendar.SECOND, value(5));
        return calendar.getTime();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
