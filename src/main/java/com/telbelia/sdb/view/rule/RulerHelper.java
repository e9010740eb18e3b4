package com.telbelia.sdb.view.rule;

import com.cj.base.utils.WeightUtil;
import com.cj.common.utils.HeightUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The values of a RulerView, one per tick, for the unit set by setUnit (RuleContant), and the x
 * position of every drawn tick. It finds the tick nearest to the centre and scrolls the current
 * value under the centre once all ticks are placed.
 */
public class RulerHelper {

    private ScrollChange scrollChange;
    private int unit = RuleContant.CM;
    private final List<String> values = new ArrayList<>();
    private final List<Integer> points = new ArrayList<>();
    private int centerPointX;
    private int currentIndex;
    /**
     * The index still to be scrolled under the centre, or -1 when nothing is pending.
     */
    private int pendingIndex = -1;

    public RulerHelper(ScrollChange scrollChange) {
        this.scrollChange = scrollChange;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * Rebuilds the values for the current unit; tick positions are placed again on the next draw.
     */
    public void setScope() {
        values.clear();
        points.clear();
        switch (unit) {
            case RuleContant.FT:
                values.addAll(HeightUtil.getFtList());
                break;
            case RuleContant.KG:
                addTenths(200, 2000);
                break;
            case RuleContant.LB:
                addTenths(440, 4400);
                break;
            case RuleContant.ST:
                for (int i = 440; i <= 4400; i++) {
                    values.add(WeightUtil.lb2st(String.format(Locale.ENGLISH, "%.1f", i / 10f)));
                }
                break;
            case RuleContant.MIN:
                for (int i = 10; i <= 300; i++) {
                    values.add(String.valueOf(i));
                }
                break;
            case RuleContant.KCAL:
                for (int i = 0; i <= 3000; i += 10) {
                    values.add(String.valueOf(i));
                }
                break;
            default:
                values.addAll(HeightUtil.getCmList());
                break;
        }
        if (currentIndex >= values.size()) {
            currentIndex = 0;
        }
    }

    private void addTenths(int from, int to) {
        for (int i = from; i <= to; i++) {
            values.add(String.format(Locale.ENGLISH, "%.1f", i / 10f));
        }
    }

    public int getCounts() {
        return values.size() - 1;
    }

    public boolean isLongLine(int index, int scale) {
        return index % scale == 0;
    }

    /**
     * The value of the textIndex-th label; labels stand on every scale-th tick.
     */
    public String getSpanTextByIndex(int textIndex) {
        int scale = unit == RuleContant.FT ? 12 : 10;
        int index = textIndex * scale;
        return index < values.size() ? values.get(index) : "";
    }

    public void setCurrentItem(String text) {
        int index = values.indexOf(text);
        if (index < 0) {
            index = nearestNumber(text);
        }
        currentIndex = index;
        pendingIndex = index;
        sureToCenterPoint();
    }

    private int nearestNumber(String text) {
        try {
            double target = Double.parseDouble(text);
            int best = 0;
            for (int i = 0; i < values.size(); i++) {
                if (Math.abs(Double.parseDouble(values.get(i)) - target)
                        < Math.abs(Double.parseDouble(values.get(best)) - target)) {
                    best = i;
                }
            }
            return best;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getCurrentText() {
        return currentIndex < values.size() ? values.get(currentIndex) : "";
    }

    public void setCenterPoint(int centerPointX) {
        this.centerPointX = centerPointX;
    }

    public int getCenterPointX() {
        return centerPointX;
    }

    public boolean isFull() {
        return !values.isEmpty() && points.size() >= values.size();
    }

    public void addPoint(int x) {
        points.add(x);
    }

    /**
     * Once every tick has its position, scrolls the pending value under the centre.
     */
    public void sureToCenterPoint() {
        if (isFull() && pendingIndex >= 0 && pendingIndex < points.size() && scrollChange != null) {
            scrollChange.startScroll(centerPointX - points.get(pendingIndex));
            pendingIndex = -1;
        }
    }

    /**
     * Picks the tick nearest to currentX (the ruler position under the centre) as the current
     * value and returns how far currentX lies past it.
     */
    public int getScrollDistance(int currentX) {
        if (points.isEmpty()) {
            return 0;
        }
        int best = 0;
        for (int i = 1; i < points.size(); i++) {
            if (Math.abs(points.get(i) - currentX) < Math.abs(points.get(best) - currentX)) {
                best = i;
            }
        }
        currentIndex = best;
        return currentX - points.get(best);
    }

    public void destroy() {
        points.clear();
        scrollChange = null;
    }
}
