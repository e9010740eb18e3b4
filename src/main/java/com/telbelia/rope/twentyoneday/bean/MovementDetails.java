/*
 * Describes one movement entry passed between Android components as a Parcelable. It holds a
 * position, a name, two int durations, a number string, a course type, a bpm value, a video type,
 * a type and a connection flag. The two full constructors differ only in setting type.
 * writeToParcel, the Parcel constructor and readFromParcel share one field order, and that order
 * does not include every field.
 */
package com.telbelia.rope.twentyoneday.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MovementDetails implements Parcelable {
    private int position;
    private String name;
    private int realTime;
    private int time;
    private String number;
    private String courseType;
    private int bpm;
    /**
     * Neither isConnect nor videoType is written by writeToParcel, so an instance rebuilt from a
     * parcel has false and null for them.
     */
    private boolean isConnect;
    private String videoType;
    private int type;

    /**
     * Leaves type at 0 and isConnect false.
     */
    public MovementDetails(int position, String name, int realTime, int time, String number, String courseType, int bpm, String videoType) {
        this.position = position;
        this.name = name;
        this.realTime = realTime;
        this.time = time;
        this.number = number;
        this.courseType = courseType;
        this.bpm = bpm;
        this.videoType = videoType;
    }


    public MovementDetails(int position, String name, int realTime, int time, String number, String courseType, int bpm, String videoType, int type) {
        this.position = position;
        this.name = name;
        this.realTime = realTime;
        this.time = time;
        this.number = number;
        this.courseType = courseType;
        this.bpm = bpm;
        this.videoType = videoType;
        this.type = type;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }


    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }


    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the same static CREATOR, for callers that want it through a method.
     */
    public static Creator<MovementDetails> getCREATOR() {
        return CREATOR;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRealTime() {
        return realTime;
    }

    public void setRealTime(int realTime) {
        this.realTime = realTime;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is position, name, realTime, time, number, courseType, bpm, type. Ints and
        // strings alternate, so a reader out of step fails at once instead of silently swapping
        // values.
        dest.writeInt(this.position);
        dest.writeString(this.name);
        dest.writeInt(this.realTime);
        dest.writeInt(this.time);
        dest.writeString(this.number);
        dest.writeString(this.courseType);
        dest.writeInt(this.bpm);
        dest.writeInt(this.type);
    }

    /**
     * Must read in exactly the order of writeToParcel, as the Parcel constructor does.
     */
    public void readFromParcel(Parcel source) {
        this.position = source.readInt();
        this.name = source.readString();
        this.realTime = source.readInt();
        this.time = source.readInt();
        this.number = source.readString();
        this.courseType = source.readString();
        this.bpm = source.readInt();
        this.type = source.readInt();
    }

    /**
     * Leaves every field at its default: null, 0 or false.
     */
    public MovementDetails() {
    }

    /**
     * Called from CREATOR. videoType and isConnect stay at their defaults because the parcel
     * carries neither.
     */
    protected MovementDetails(Parcel in) {
        this.position = in.readInt();
        this.name = in.readString();
        this.realTime = in.readInt();
        this.time = in.readInt();
        this.number = in.readString();
        this.courseType = in.readString();
        this.bpm = in.readInt();
        this.type = in.readInt();
    }

    @Override
    public String toString() {
        // Prints neither videoType, type nor isConnect.
        return "CourseList{" +
                "position=" + position +
                ", name='" + name + '\'' +
                ", realTime=" + realTime +
                ", time=" + time +
                ", number=" + number +
                ", courseType='" + courseType + '\'' +
                ", bpm=" + bpm +
                '}';
    }

    public static final Parcelable.Creator<MovementDetails> CREATOR = new Parcelable.Creator<MovementDetails>() {
        @Override
        public MovementDetails createFromParcel(Parcel source) {
            return new MovementDetails(source);
        }

        @Override
        public MovementDetails[] newArray(int size) {
            return new MovementDetails[size];
        }
    };

}
