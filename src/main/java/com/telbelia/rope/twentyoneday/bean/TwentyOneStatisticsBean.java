/*
 * Holds one workout statistics record and carries it between Android components as a Parcelable.
 * Most getters return the raw field, while the String getters format bpm, endTime, rope time,
 * motion time and calories for display through helper utilities. writeToParcel, readFromParcel and
 * the Parcel constructor must handle the fields in exactly the same order, because a Parcel stores
 * values by position and not by name.
 */
package com.telbelia.rope.twentyoneday.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.TimeUtils;
import com.cj.common.utils.TimeUtil2;
import com.cj.common.utils.UnitUtil;

import java.util.Locale;

public class TwentyOneStatisticsBean implements Parcelable {

    private int number;
    private long ropeTime;
    private long motionTime;
    private double kcal;
    private String motionDetails;
    private long startTime;
    private long endTime;
    private int bpm;
    private int id;
    private String equipmentType;

    private String detailsShow;
    private String backImg;

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBpm() {
        return bpm;
    }

    /**
     * Puts bpm into a fixed label with %d under the default locale, so digit shapes follow the
     * device locale.
     */
    public String getBpmString(){
        return String.format(Locale.getDefault(),"平均速度：%d BPM",bpm);
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public String getDetailsShow() {
        return detailsShow;
    }

    public void setDetailsShow(String detailsShow) {
        this.detailsShow = detailsShow;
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

    public String getEndTimeString(){
        // millis2String reads endTime as milliseconds since the epoch and formats it in the device
        // time zone with the pattern shown, for example 2024/03/05 18:30.
        return TimeUtils.millis2String(endTime, TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm"));
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * The formatted string comes from ropeTime narrowed to int, so only the low 32 bits reach
     * TimeUtil2. getRopeTimeLong returns the full stored value.
     */
    public String getRopeTime() {
        return TimeUtil2.getTimeStringByInt((int) ropeTime);
    }

    public long getRopeTimeLong() {
        return ropeTime ;
    }

    public void setRopeTime(long ropeTime) {
        this.ropeTime = ropeTime;
    }

    public String getMotionTime() {
        // Returns a display string rather than the number. Callers that need the raw value use
        // getMotionTimeLong.
        return TimeUtil2.millisToStringShort(motionTime);
    }

    public long getMotionTimeLong(){
        return motionTime ;
    }

    public void setMotionTime(long motionTime) {
        this.motionTime = motionTime;
    }

    public double getKcal() {
        return kcal;
    }

    public String getKcalString(){
        // Converts the double to a float through its decimal text, so 12.345 becomes "12.345" and
        // then 12.345f. NaN and Infinity also parse, so this step does not throw. The two extra
        // arguments go to kcalRound unchanged.
        return UnitUtil.kcalRound(Float.parseFloat(String.valueOf(getKcal())),999999 , 1);
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }

    public String getMotionDetails() {
        return motionDetails;
    }

    public void setMotionDetails(String motionDetails) {
        this.motionDetails = motionDetails;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    @Override
    public String toString() {
        // Lists every field except backImg.
        return "TwentyOneStatisticsBean{" +
                "number=" + number +
                ", ropeTime=" + ropeTime +
                ", motionTime=" + motionTime +
                ", kcal=" + kcal +
                ", motionDetails='" + motionDetails + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", bpm=" + bpm +
                ", id=" + id +
                ", equipmentType='" + equipmentType + '\'' +
                ", detailsShow='" + detailsShow + '\'' +
                '}';
    }

    /**
     * Leaves every field at its Java default: 0 for numbers and null for strings.
     */
    public TwentyOneStatisticsBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is not the declaration order, because detailsShow comes between endTime
        // and bpm. Any added field must go into the same slot here and in both read paths.
        dest.writeInt(this.number);
        dest.writeLong(this.ropeTime);
        dest.writeLong(this.motionTime);
        dest.writeDouble(this.kcal);
        dest.writeString(this.motionDetails);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.detailsShow);
        dest.writeInt(this.bpm);
        dest.writeInt(this.id);
        dest.writeString(this.equipmentType);
        dest.writeString(this.backImg);
    }

    /**
     * Refills an existing instance and reads in the same order as writeToParcel. Reading a parcel
     * that was written in a different order would shift values into the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        this.number = source.readInt();
        this.ropeTime = source.readLong();
        this.motionTime = source.readLong();
        this.kcal = source.readDouble();
        this.motionDetails = source.readString();
        this.startTime = source.readLong();
        this.endTime = source.readLong();
        this.detailsShow = source.readString();
        this.bpm = source.readInt();
        this.id = source.readInt();
        this.equipmentType = source.readString();
        this.backImg = source.readString();
    }

    /**
     * Used only by CREATOR. It repeats readFromParcel's read sequence, so a change to one must be
     * copied to the other.
     */
    protected TwentyOneStatisticsBean(Parcel in) {
        this.number = in.readInt();
        this.ropeTime = in.readLong();
        this.motionTime = in.readLong();
        this.kcal = in.readDouble();
        this.motionDetails = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.detailsShow = in.readString();
        this.bpm = in.readInt();
        this.id = in.readInt();
        this.equipmentType = in.readString();
        this.backImg = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances and typed arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<TwentyOneStatisticsBean> CREATOR = new Parcelable.Creator<TwentyOneStatisticsBean>() {
        @Override
        public TwentyOneStatisticsBean createFromParcel(Parcel source) {
            return new TwentyOneStatisticsBean(source);
        }

        @Override
        public TwentyOneStatisticsBean[] newArray(int size) {
            return new TwentyOneStatisticsBean[size];
        }
    };
}
