// Stand-in for AndroidPicker's (com.github.gzuliyujiang) DateWheelLayout: year, month and day wheels with their
// labels, kept inside a date range; month and day follow the year and month picked.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelLayout extends BaseWheelLayout {

    private final WheelView[] wheels = new WheelView[3];
    private final TextView[] labels = new TextView[3];
    private final int[] firstValues = new int[3];
    private DateEntity startValue = DateEntity.target(1900, 1, 1);
    private DateEntity endValue = DateEntity.target(2100, 12, 31);
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 3; i++) {
            wheels[i] = addWheel();
            labels[i] = new TextView(context);
            addView(labels[i]);
        }
        wheels[0].setOnItemSelectedListener(index -> link(resetWhenLinkage ? 1 : getSelectedMonth(), resetWhenLinkage ? 1 : getSelectedDay()));
        wheels[1].setOnItemSelectedListener(index -> link(getSelectedMonth(), resetWhenLinkage ? 1 : getSelectedDay()));
        setDefaultValue(DateEntity.today());
    }

    /** 0 year, month and day; 1 year and month; 2 month and day; -1 none. */
    public void setDateMode(int dateMode) {
        boolean[] shown = {dateMode == 0 || dateMode == 1, dateMode >= 0, dateMode == 0 || dateMode == 2};
        for (int i = 0; i < 3; i++) {
            wheels[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
            labels[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
        }
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        labels[0].setText(year);
        labels[1].setText(month);
        labels[2].setText(day);
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        setDefaultValue(defaultValue);
    }

    public void setDefaultValue(DateEntity value) {
        fill(0, startValue.getYear(), endValue.getYear(), value.getYear());
        link(value.getMonth(), value.getDay());
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public int getSelectedYear() {
        return firstValues[0] + wheels[0].getCurrentItem();
    }

    public int getSelectedMonth() {
        return firstValues[1] + wheels[1].getCurrentItem();
    }

    public int getSelectedDay() {
        return firstValues[2] + wheels[2].getCurrentItem();
    }

    public TextView getYearLabelView() {
        return labels[0];
    }

    public TextView getMonthLabelView() {
        return labels[1];
    }

    public TextView getDayLabelView() {
        return labels[2];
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

    private void link(int month, int day) {
        int year = getSelectedYear();
        boolean startYear = year == startValue.getYear();
        boolean endYear = year == endValue.getYear();
        fill(1, startYear ? startValue.getMonth() : 1, endYear ? endValue.getMonth() : 12, month);
        int selectedMonth = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, selectedMonth - 1, 1);
        int from = startYear && selectedMonth == startValue.getMonth() ? startValue.getDay() : 1;
        int to = endYear && selectedMonth == endValue.getMonth() ? endValue.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, from, to, day);
    }
}
