/*
 * Holds one span's measurements: start and end times, a bpm value, a line length, a no-data flag
 * and a list of int arrays. Beyond get and set, only getSizeInfoString does any work: it renders
 * that list as text, and toString embeds it.
 */
package com.cj.common.bean;

import java.util.ArrayList;
import java.util.List;

public class CheckPointData {
    private long startTime;
    private long endTime;
    private int bpm;
    /**
     * Starts false explicitly, and nothing here derives it from the other fields, so it changes
     * only through setNoData.
     */
    private boolean noData = false;
    private int lineLength;
    /**
     * Starts as an empty list so a fresh instance can be iterated or appended to at once. The
     * setter may still replace it with null, which getSizeInfoString tolerates.
     */
    private List<int[]> kSizeInfo = new ArrayList<>();

    public int getLineLength() {
        return lineLength;
    }

    public void setLineLength(int lineLength) {
        this.lineLength = lineLength;
    }


    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public boolean isNoData() {
        return noData;
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    public List<int[]> getkSizeInfo() {
        return kSizeInfo;
    }

    public void setkSizeInfo(List<int[]> kSizeInfo) {
        this.kSizeInfo = kSizeInfo;
    }

    @Override
    public String toString() {
        return "CheckPointData{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", bpm=" + bpm +
                ", noData=" + noData +
                ", lineLength=" + lineLength +
                ", kSizeInfo=" + getSizeInfoString() +
                '}';
    }

    /**
     * Each array contributes its first two elements as [a,b] plus a comma, so [[3,5],[7,9]] gives
     * "[3,5],[7,9]," with a trailing comma. A null or empty list gives an empty string, and an
     * array shorter than two elements throws ArrayIndexOutOfBoundsException.
     */
    public String getSizeInfoString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (kSizeInfo != null && kSizeInfo.size() > 0) {
            for (int[] i : kSizeInfo) {
                stringBuilder.append("[").append(i[0]).append(",").append(i[1]).append("]").append(",");
            }
        }
        return stringBuilder.toString();
    }
}
