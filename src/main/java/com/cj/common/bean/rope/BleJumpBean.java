/*
 * Carries one real-time jump-rope feedback sample: speed, time, count, interrupt and pause flags,
 * heart rate, start and end times, calories and drawing markers. It extends ChartBean, so chart
 * code can read the sample through the overridden accessors. It implements Parcelable for passing
 * between Android components, and Cloneable for copying. The Parcel constructor, writeToParcel and
 * readFromParcel all handle the same fixed sequence of sixteen values. Those three must stay in
 * step whenever a field is added to the parcel.
 */
package com.cj.common.bean.rope;

import android.os.Parcel;
import android.os.Parcelable;

import com.cj.common.bean.common.ChartBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 文件描述：跳绳实时反馈bean
 */
public class BleJumpBean extends ChartBean implements Cloneable, Parcelable {

    /**
     * 训练类型
     */
    private int trainingType;

    /**
     * 断绳次数
     */
    private int interruptNumber;


    /**
     * trainingType is not among the values written by writeToParcel, so it does not travel through
     * a Parcel.
     */
    public void setTrainingType(int trainingType) {
        this.trainingType = trainingType;
    }

    public int getTrainingType() {
        return trainingType;
    }

    /**
     * The no-argument constructor leaves every numeric field at zero and segmentData null; only
     * format gets a value, from its field initialiser.
     */
    public BleJumpBean() {

    }

    /**
     * 速度
     */
    private int speed;
    /**
     * 时间
     */
    private float time;
    /**
     * 跳绳数量
     */
    private int num;
    /**
     * 断绳数
     */
    private int interruptFlag;
    /**
     * 暂停标志
     */
    private int suspendFlag;
    /**
     * 消耗时间
     */
    private int costTime;
    /**
     * 时间格式化
     */
    protected SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    /**
     * 当前时间
     */
    private long currentTime;
    /**
     * 心率值
     */
    private int heartBeatValue;
    /**
     * 开始时间
     */
    private long startTime;
    /**
     * 结束时间
     */
    private long endTime;
    /**
     * 卡路里
     */
    private double calorie;
    /**
     * 是否绘制
     */
    private int isDraw;
    /**
     * 是否是断点
     */
    private int isBreak;

    /**
     * 平均心率-非心率设备
     */
    private int averageBpm;


    /**
     * segmentData is stored and parcelled as an opaque string; this class never parses it.
     */
    private String segmentData;

    public String getSegmentData() {
        return segmentData;
    }

    public void setSegmentData(String segmentData) {
        this.segmentData = segmentData;
    }


    /**
     * @param interruptFlag 断绳数
     */
    @Override
    public void setInterruptFlag(int interruptFlag) {
        this.interruptFlag = interruptFlag;
    }

    @Override
    public int getInterruptFlag() {
        return interruptFlag;
    }

    public int getSuspendFlag() {
        return suspendFlag;
    }

    public void setSuspendFlag(int suspendFlag) {
        this.suspendFlag = suspendFlag;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Overrides the ChartBean accessor, so chart code sees this sample's time through dispatch.
     */
    @Override
    public float getTime() {
        return time;
    }

    @Override
    public void setTime(float time) {
        this.time = time;
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    @Override
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Delegates to super.clone() and adds no deep copy, so reference fields such as format and
     * segmentData end up shared between original and copy unless a superclass copies them.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public int getCostTime() {
        return costTime;
    }

    public void setHeartBeatValue(int heartBeatValue) {
        this.heartBeatValue = heartBeatValue;
    }

    public int getHeartBeatValue() {
        return heartBeatValue;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public int getIsDraw() {
        return isDraw;
    }

    public void setIsDraw(int isDraw) {
        this.isDraw = isDraw;
    }

    @Override
    public void setIsBreak(int isBreak) {
        this.isBreak = isBreak;
    }

    /**
     * currentTime is the value toString renders through format as a clock time.
     */
    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public int getIsBreak() {
        return this.isBreak;
    }

    public void setAverageBpm(int averageBpm) {
        this.averageBpm = averageBpm;
    }

    public int getAverageBpm() {
        return averageBpm;
    }

    @Override
    public String toString() {
        // format.format receives currentTime boxed as a Long, which SimpleDateFormat treats as
        // epoch milliseconds in the default time zone; for example 3600000 prints as 01:00:00 when
        // that zone is UTC.
        return "BleJumpBean{" +
                "speed=" + speed +
                ", time=" + time +
                ", num=" + num +
                ", interruptFlag=" + interruptFlag +
                ", suspendFlag=" + suspendFlag +
                ", currentTime=" + currentTime +
                ", currentTime转化=" + format.format(currentTime) +
                "}\n";
    }


    /*****************************************Parcelable-START******************************************/

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is speed, costTime, time, currentTime, num, interruptFlag, suspendFlag,
        // heartBeatValue, startTime, endTime, calorie, isDraw, isBreak, averageBpm, segmentData
        // and interruptNumber. readFromParcel and the Parcel constructor read back in this exact
        // order, so a reordering here would shift every later value.
        dest.writeInt(this.speed);
        dest.writeInt(this.costTime);
        dest.writeFloat(this.time);
        dest.writeLong(this.currentTime);
        dest.writeInt(this.num);
        dest.writeInt(this.interruptFlag);
        dest.writeInt(this.suspendFlag);
        dest.writeInt(this.heartBeatValue);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeDouble(this.calorie);
        dest.writeInt(this.isDraw);
        dest.writeInt(this.isBreak);
        dest.writeInt(this.averageBpm);

        // writeString accepts null, and readString returns it as null, so an unset segmentData
        // survives the round trip.
        dest.writeString(this.segmentData);
        dest.writeInt(this.interruptNumber);
    }

    /**
     * Refills an existing instance rather than creating one. It reads the same sequence as the
     * Parcel constructor and must be edited in step with it.
     */
    public void readFromParcel(Parcel source) {
        this.speed = source.readInt();
        this.costTime = source.readInt();
        this.time = source.readFloat();
        this.currentTime = source.readLong();
        this.num = source.readInt();
        this.interruptFlag = source.readInt();
        this.suspendFlag = source.readInt();
        this.heartBeatValue = source.readInt();
        this.startTime = source.readLong();
        this.endTime = source.readLong();
        this.calorie = source.readDouble();
        this.isDraw = source.readInt();
        this.isBreak = source.readInt();
        this.averageBpm = source.readInt();

        this.segmentData = source.readString();
        this.interruptNumber = source.readInt();
    }

    /**
     * Field initialisers run before this body, so format is set even for instances rebuilt from a
     * Parcel, although format itself is never parcelled.
     */
    protected BleJumpBean(Parcel in) {
        this.speed = in.readInt();
        this.costTime = in.readInt();
        this.time = in.readFloat();
        this.currentTime = in.readLong();
        this.num = in.readInt();
        this.interruptFlag = in.readInt();
        this.suspendFlag = in.readInt();
        this.heartBeatValue = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.calorie = in.readDouble();
        this.isDraw = in.readInt();
        this.isBreak = in.readInt();
        this.averageBpm = in.readInt();

        this.segmentData = in.readString();
        this.interruptNumber = in.readInt();
    }

    /**
     * Android requires this static CREATOR to rebuild instances, and arrays of them, from a
     * Parcel; createFromParcel routes to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<BleJumpBean> CREATOR = new Parcelable.Creator<BleJumpBean>() {
        @Override
        public BleJumpBean createFromParcel(Parcel source) {
            return new BleJumpBean(source);
        }

        @Override
        public BleJumpBean[] newArray(int size) {
            return new BleJumpBean[size];
        }
    };


    public int getInterruptNumber() {
        return interruptNumber;
    }

    public void setInterruptNumber(int interruptNumber) {
        this.interruptNumber = interruptNumber;
    }

    /*****************************************Parcelable-END********************************************/
}
