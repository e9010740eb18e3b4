// Stand-in for CalendarView's com.haibin.calendarview.CalendarView (not served): a month pager and a week pager (the
// week pager hidden until shown) over a range of days, drawn by the month and week view classes named by the
// month_view and week_view attributes or setters. It keeps the marked days, the selected day (single mode), range
// (range mode) and multi-selected days, selects on a tap or a page change, and reports to the listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CalendarView extends FrameLayout {

    int mItemHeight;
    private Class<?> mMonthViewClass = MonthView.class;
    private Class<?> mWeekViewClass = WeekView.class;
    private final Pager mMonthPager;
    private final Pager mWeekPager;
    private LocalDate mMin = LocalDate.of(1971, 1, 1);
    private LocalDate mMax = LocalDate.of(2055, 12, 31);
    private LocalDate mToday = LocalDate.now();
    private boolean mRangeMode;
    private Calendar mSelected;
    private Calendar mRangeStart;
    private Calendar mRangeEnd;
    private final Set<Calendar> mMultiSelected = new HashSet<>();
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private Integer mSchemeColor, mSchemeTextColor, mSelectedColor, mSelectedTextColor;
    private boolean mSyncing;

    private OnCalendarSelectListener mCalendarSelectListener;
    private OnCalendarRangeSelectListener mCalendarRangeSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnWeekChangeListener mWeekChangeListener;

    public CalendarView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        mItemHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height,
                (int) (56 * getResources().getDisplayMetrics().density));
        mMonthViewClass = viewClass(a.getString(R.styleable.CalendarView_month_view), mMonthViewClass, BaseMonthView.class);
        mWeekViewClass = viewClass(a.getString(R.styleable.CalendarView_week_view), mWeekViewClass, WeekView.class);
        a.recycle();
        // Holds only the two pagers. The library's CalendarView also shows a row of weekday names
        // above them and has a year view, and neither exists here.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthPager = new Pager(context, true);
        mWeekPager = new Pager(context, false);
        mWeekPager.setVisibility(GONE);
        column.addView(mMonthPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(mWeekPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSelected = Calendar.of(mToday);
        mMonthPager.setAdapter(new Adapter(true));
        mWeekPager.setAdapter(new Adapter(false));
        showDate(mToday);
    }

    private static Class<?> viewClass(String name, Class<?> fallback, Class<?> base) {
        if (name == null) {
            return fallback;
        }
        try {
            Class<?> cls = Class.forName(name);
            return base.isAssignableFrom(cls) ? cls : fallback;
        } catch (ClassNotFoundException e) {
            return fallback;
        }
    }

    public ViewPager getMonthViewPager() {
        return mMonthPager;
    }

    public ViewPager getWeekViewPager() {
        return mWeekPager;
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonthValue();
    }

    public int getCurDay() {
        return mToday.getDayOfMonth();
    }

    public void updateCurrentDate() {
        mToday = LocalDate.now();
        update();
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMin = LocalDate.of(minYear, minYearMonth, minYearDay);
        mMax = LocalDate.of(maxYear, maxYearMonth, maxYearDay);
        LocalDate shown = mSelected != null ? mSelected.toLocalDate() : mToday;
        mMonthPager.setAdapter(new Adapter(true));
        mWeekPager.setAdapter(new Adapter(false));
        showDate(shown.isBefore(mMin) ? mMin : shown.isAfter(mMax) ? mMax : shown);
        // the month pager comes to the selected day again in the new range and tells the listener of it
        if (!mRangeMode && mSelected != null && isInRange(mSelected) && mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(mSelected, false);
        }
    }

    public void setMonthView(Class<?> cls) {
        if (BaseMonthView.class.isAssignableFrom(cls)) {
            mMonthViewClass = cls;
            int item = mMonthPager.getCurrentItem();
            mMonthPager.setAdapter(new Adapter(true));
            mMonthPager.setCurrentItem(item, false);
        }
    }

    public void setWeekView(Class<?> cls) {
        if (WeekView.class.isAssignableFrom(cls)) {
            mWeekViewClass = cls;
            int item = mWeekPager.getCurrentItem();
            mWeekPager.setAdapter(new Adapter(false));
            mWeekPager.setCurrentItem(item, false);
        }
    }

    public void setCalendarItemHeight(int itemHeight) {
        mItemHeight = itemHeight;
        mMonthPager.requestLayout();
        mWeekPager.requestLayout();
        refreshViews();
    }

    /**
     * schemeLunarTextColor is ignored because this stub draws no lunar text; the library uses it
     * for the lunar line of marked days.
     */
    public void setSchemeColor(int schemeColor, int schemeLunarTextColor, int schemeTextColor) {
        mSchemeColor = schemeColor;
        mSchemeTextColor = schemeTextColor;
        refreshViews();
    }

    /**
     * selectedLunarTextColor is ignored because this stub draws no lunar text; the library uses it
     * for the lunar line of the selected day.
     */
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        mSelectedColor = selectedThemeColor;
        mSelectedTextColor = selectedTextColor;
        refreshViews();
    }

    public void setThemeColor(int selectedThemeColor, int schemeColor) {
        mSelectedColor = selectedThemeColor;
        mSchemeColor = schemeColor;
        refreshViews();
    }

    /**
     * The map's keys are ignored and each value is stored under its own toString(), so an entry
     * under the wrong key still marks its day here. The library looks days up by the keys it is
     * given.
     */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        for (Calendar calendar : schemes.values()) {
            mSchemes.put(calendar.toString(), calendar);
        }
        update();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        update();
    }

    public void setSelectSingleMode() {
        mRangeMode = false;
        clearSelectRange();
    }

    public void setSelectRangeMode() {
        mRangeMode = true;
        mSelected = null;
        update();
    }

    public void setSelectCalendarRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mRangeStart = Calendar.of(LocalDate.of(minYear, minMonth, minDay));
        mRangeEnd = Calendar.of(LocalDate.of(maxYear, maxMonth, maxDay));
        update();
    }

    public void clearSelectRange() {
        mRangeStart = null;
        mRangeEnd = null;
        update();
    }

    public void putMultiSelect(Calendar... calendars) {
        Collections.addAll(mMultiSelected, calendars);
        update();
    }

    public void clearMultiSelect() {
        mMultiSelected.clear();
        update();
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.of(LocalDate.of(year, month, day));
        if (!mRangeMode && isInRange(calendar)) {
            mSelected = calendar;
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarSelect(calendar, false);
            }
        }
        showDate(calendar.toLocalDate());
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    public void scrollToNext(boolean smoothScroll) {
        Pager pager = mMonthPager.getVisibility() == VISIBLE ? mMonthPager : mWeekPager;
        pager.setCurrentItem(pager.getCurrentItem() + 1, smoothScroll);
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    public void scrollToPre(boolean smoothScroll) {
        Pager pager = mMonthPager.getVisibility() == VISIBLE ? mMonthPager : mWeekPager;
        pager.setCurrentItem(pager.getCurrentItem() - 1, smoothScroll);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mCalendarRangeSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mWeekChangeListener = listener;
    }

    boolean isInRange(Calendar calendar) {
        LocalDate date = calendar.toLocalDate();
        return !date.isBefore(mMin) && !date.isAfter(mMax);
    }

    boolean isSelected(Calendar calendar) {
        if (mMultiSelected.contains(calendar) || calendar.equals(mSelected)) {
            return true;
        }
        if (mRangeStart == null) {
            return false;
        }
        LocalDate date = calendar.toLocalDate();
        return mRangeEnd == null ? calendar.equals(mRangeStart)
                : !date.isBefore(mRangeStart.toLocalDate()) && !date.isAfter(mRangeEnd.toLocalDate());
    }

    void applyScheme(Calendar calendar) {
        Calendar scheme = mSchemes.get(calendar.toString());
        calendar.setScheme(scheme != null ? scheme.getScheme() : null);
        calendar.setSchemeColor(scheme != null ? scheme.getSchemeColor() : 0);
        calendar.setSchemes(scheme != null ? scheme.getSchemes() : null);
        calendar.setCurrentDay(calendar.toLocalDate().equals(mToday));
    }

    void applyColors(BaseView view) {
        if (mSchemeColor != null) {
            view.mSchemePaint.setColor(mSchemeColor);
        }
        if (mSchemeTextColor != null) {
            view.mSchemeTextPaint.setColor(mSchemeTextColor);
        }
        if (mSelectedColor != null) {
            view.mSelectedPaint.setColor(mSelectedColor);
        }
        if (mSelectedTextColor != null) {
            view.mSelectTextPaint.setColor(mSelectedTextColor);
        }
    }

    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (mRangeMode && mCalendarRangeSelectListener != null) {
                mCalendarRangeSelectListener.onCalendarSelectOutOfRange(calendar);
            } else if (!mRangeMode && mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (mRangeMode) {
            boolean isEnd = mRangeStart != null && mRangeEnd == null
                    && !calendar.toLocalDate().isBefore(mRangeStart.toLocalDate());
            if (isEnd) {
                mRangeEnd = calendar;
            } else {
                mRangeStart = calendar;
                mRangeEnd = null;
            }
            update();
            if (mCalendarRangeSelectListener != null) {
                mCalendarRangeSelectListener.onCalendarRangeSelect(calendar, isEnd);
            }
            return;
        }
        mSelected = calendar;
        showDate(calendar.toLocalDate());
        update();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(calendar, true);
        }
    }

    /**
     * Moves both pagers to the date without selecting on the way.
     */
    private void showDate(LocalDate date) {
        mSyncing = true;
        mMonthPager.setCurrentItem(monthIndex(date), false);
        mWeekPager.setCurrentItem(weekIndex(date), false);
        mSyncing = false;
        update();
    }

    private void onPageSelected(boolean month, int position) {
        LocalDate first = month ? monthAt(position) : weekAt(position);
        LocalDate last = month ? first.plusMonths(1).minusDays(1) : first.plusDays(6);
        if (!mSyncing && !mRangeMode) {
            LocalDate pick = !mToday.isBefore(first) && !mToday.isAfter(last) ? mToday : first;
            pick = pick.isBefore(mMin) ? mMin : pick.isAfter(mMax) ? mMax : pick;
            mSelected = Calendar.of(pick);
            mSyncing = true;
            (month ? mWeekPager : mMonthPager).setCurrentItem(month ? weekIndex(pick) : monthIndex(pick), false);
            mSyncing = false;
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarSelect(mSelected, false);
            }
        }
        if (month) {
            mMonthPager.requestLayout();
            if (mMonthChangeListener != null) {
                mMonthChangeListener.onMonthChange(first.getYear(), first.getMonthValue());
            }
        } else if (mWeekChangeListener != null) {
            List<Calendar> week = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                week.add(Calendar.of(first.plusDays(i)));
            }
            mWeekChangeListener.onWeekChange(week);
        }
        update();
    }

    private int monthIndex(LocalDate date) {
        return (int) ChronoUnit.MONTHS.between(mMin.withDayOfMonth(1), date.withDayOfMonth(1));
    }

    private LocalDate monthAt(int position) {
        return mMin.withDayOfMonth(1).plusMonths(position);
    }

    /**
     * Weeks always start on Sunday here; the library lets the week_start attribute or its setters
     * start them on Sunday, Monday or Saturday.
     */
    private static LocalDate sunday(LocalDate date) {
        return date.minusDays(date.getDayOfWeek().getValue() % 7);
    }

    private int weekIndex(LocalDate date) {
        return (int) (ChronoUnit.DAYS.between(sunday(mMin), sunday(date)) / 7);
    }

    private LocalDate weekAt(int position) {
        return sunday(mMin).plusWeeks(position);
    }

    private void update() {
        for (Pager pager : new Pager[]{mMonthPager, mWeekPager}) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).invalidate();
            }
        }
    }

    private void refreshViews() {
        for (Pager pager : new Pager[]{mMonthPager, mWeekPager}) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                ((BaseView) pager.getChildAt(i)).refresh();
            }
        }
    }

    private class Pager extends ViewPager {
        private final boolean month;

        Pager(Context context, boolean month) {
            super(context);
            this.month = month;
            addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    CalendarView.this.onPageSelected(Pager.this.month, position);
                }
            });
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The month pager is as tall as the current month's own weeks (four to six rows),
            // unlike the library's default month_view_show_mode, which always shows six weeks.
            int lines = 1;
            if (month && getAdapter() != null) {
                LocalDate first = monthAt(getCurrentItem());
                lines = BaseMonthView.lineCount(first.getYear(), first.getMonthValue());
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(lines * mItemHeight, MeasureSpec.EXACTLY));
        }
    }

    private class Adapter extends PagerAdapter {
        private final boolean month;

        Adapter(boolean month) {
            this.month = month;
        }

        @Override
        public int getCount() {
            return month ? monthIndex(mMax) + 1 : weekIndex(mMax) + 1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BaseView view;
            try {
                view = (BaseView) (month ? mMonthViewClass : mWeekViewClass).getConstructor(Context.class)
                        .newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (month) {
                LocalDate first = monthAt(position);
                ((BaseMonthView) view).initMonth(first.getYear(), first.getMonthValue());
            } else {
                ((WeekView) view).initWeek(weekAt(position));
            }
            view.setup(CalendarView.this);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /**
         * Never called here. This stub has no minimum or maximum range length, and a range outside
         * those limits is what makes the library report it.
         */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }
}
