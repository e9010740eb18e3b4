/*
 * Shows a month calendar in a part-shadow popup, with a title for the shown year and month, and
 * marks the days given as millisecond timestamps. The views exist only after onCreate, so
 * markDates does nothing until both the calendar view and the list are present, and onCreate marks
 * whatever setDates stored before it.
 */
package com.telbelia.sdb.ui;

import android.content.Context;
import android.widget.TextView;

import com.cj.common.utils.TimeUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.telbelia.sdb.R;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Drop-down month calendar under the statistics title, with the days that hold training marked.
 */
public class CalanderShadowPopupView extends PartShadowPopupView {
    private CalendarView calendarView;
    private TextView dateTv;
    private List<Long> dates;

    public CalanderShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_day_calander_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        calendarView = findViewById(R.id.calendarView_day);
        dateTv = findViewById(R.id.calander_date);
        findViewById(R.id.pop_close).setOnClickListener(v -> dismiss());
        // Paging to another month rewrites the title, so it always names the month on screen.
        calendarView.setOnMonthChangeListener((year, month) -> showMonth(year, month));
        showMonth(calendarView.getCurYear(), calendarView.getCurMonth());
        markDates();
    }

    /**
     * Training days in milliseconds; days arriving before the popup is first shown are marked when
     * it opens.
     */
    public void setDates(List<Long> dates) {
        this.dates = dates;
        markDates();
    }

    private void showMonth(int year, int month) {
        dateTv.setText(String.format(Locale.getDefault(), "%d年%d月", year, month));
    }

    private void markDates() {
        // A null list and a popup not yet built are both skipped quietly; nothing is cleared in
        // that case.
        if (calendarView == null || dates == null) {
            return;
        }
        Map<String, Calendar> schemes = new HashMap<>();
        for (Long date : dates) {
            Calendar calendar = TimeUtil.long2calendar(date);
            // Entries are keyed by the calendar's string form, so two timestamps with the same key
            // leave only the one put last.
            schemes.put(calendar.toString(), calendar);
        }
        calendarView.setSchemeDate(schemes);
    }
}
