/*
 * Holds one training record and moves it between Android components through Parcel, alongside
 * getters and setters used by the rest of the app. Most numeric fields are boxed so they can be
 * absent, and several getters turn an absent value into 0 (or 3 for strengthChallengeType).
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * each nullable number is preceded by a presence byte that the reader consumes before deciding
 * whether to read the value. Records can nest through syncScrappyRecordList, which is parceled
 * recursively with the same CREATOR.
 */
package com.cj.common.bean.rope;

import android.os.Parcel;
import android.os.Parcelable;

import com.cj.base.bean.DetailsAllBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecodeBean implements Parcelable {
    /**
     * Boxed fields such as this one stay null until set or until a parcel carries a value, which
     * is why each of them travels with a presence byte.
     */
    protected Integer bpm;
    private Integer cheatingFlag;
    /**
     * Stored as a primitive, so it is parceled as a single 0/1 byte with no presence flag and
     * reads back as false when unset.
     */
    private boolean isOffline;
    protected Integer gender;

    /**
     * Neither written to nor read from the parcel, so a copy rebuilt through CREATOR has 0.0 here.
     */
    private double frequency;


    public Integer getCheatingFlag() {
        return cheatingFlag;
    }

    public void setCheatingFlag(Integer cheatingFlag) {
        this.cheatingFlag = cheatingFlag;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public double getFrequency() {
        return frequency;
    }

    public void setFrequency(double frequency) {
        this.frequency = frequency;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    /**
     * Primitive, so it is always parceled as a plain long and is 0 on a new instance.
     */
    private long startTimestamp;

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    private long endTimestamp;

    /**
     * Returns 3 when no type was set, so a fresh instance reports 3, while the parcel still
     * records null with a 0 presence byte.
     */
    public Integer getStrengthChallengeType() {
        return strengthChallengeType==null?3:strengthChallengeType;
    }

    public void setStrengthChallengeType(Integer strengthChallengeType) {
        this.strengthChallengeType = strengthChallengeType;
    }

    protected Integer strengthChallengeType;


    public String getSegmentData() {
        return segmentData;
    }

    public void setSegmentData(String segmentData) {
        this.segmentData = segmentData;
    }

    /**
     * Not part of the parcel format; it is lost when the record is passed through CREATOR.
     */
    private String segmentData;

    protected Double calorie;
    protected Integer number;
    protected Integer trainingTime;
    protected Integer trainingType;

    /**
     * Not parceled either, though toString prints it; only the String field named DetailsAllBean
     * is written.
     */
    protected List<DetailsAllBean> detailsAll;
    protected String level;
    protected Integer levelChallengeType;
    protected Integer score;
    protected Integer scoreGap;
    protected Integer successGap;
    protected Integer trainingId;

    protected String trainingName;
    /**
     * Gson reads and writes this field under the JSON key detailsMap instead of its field name.
     */
    @SerializedName("detailsMap")
    protected String detailsShow;
    protected String DetailsAllBean;


    public List<DetailsAllBean> getDetailsAll() {
        return detailsAll;
    }

    public ArrayList<ServiceRecodeBean> getSyncScrappyRecordList() {
        return syncScrappyRecordList;
    }

    public void setSyncScrappyRecordList(ArrayList<ServiceRecodeBean> syncScrappyRecordList) {
        this.syncScrappyRecordList = syncScrappyRecordList;
    }

    public void setDetailsAll(List<DetailsAllBean> detailsAll) {
        this.detailsAll = detailsAll;
    }


    /**
     * Starts at 0L, but the Parcel constructor sets it to null when the presence byte is 0.
     */
    protected Long uploadTime = 0L;
    /**
     * Unboxes the field directly, so it relies on uploadTime being non-null, unlike the null-to-0
     * getters below.
     */
    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime){
        this.uploadTime = uploadTime;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Absent values read as 0 here; the same null-to-0 pattern is used for calorie, number,
     * trainingTime, trainingType, score and heartRate.
     */
    public int getBpm() {
        return bpm == null?0: bpm;
    }

    /**
     * With the Integer overload further down, callers can either store a number or pass null to
     * clear bpm, after which getBpm returns 0.
     */
    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public double getCalorie() {
        return calorie==null?0:calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public int getNumber() {
        return number==null?0:number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTrainingTime() {
        return trainingTime==null?0:trainingTime;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }

    public int getTrainingType() {
        return trainingType==null?0:trainingType;
    }

    public void setTrainingType(int trainingType) {
        this.trainingType = trainingType;
    }


    /**
     * Unboxes without a null check, so gender must have been set or parceled with a value before
     * this is called.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }


    /**
     * Like getGender, this unboxes directly and needs levelChallengeType to be non-null.
     */
    public int getLevelChallengeType() {
        return levelChallengeType;
    }

    public void setLevelChallengeType(int levelChallengeType) {
        this.levelChallengeType = levelChallengeType;
    }

    public int getScore() {
        return score==null?0:score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Returns the boxed value, so callers can see null here, whereas getScore maps null to 0.
     */
    public Integer getScoreGap() {
        return scoreGap;
    }

    public void setScoreGap(int scoreGap) {
        this.scoreGap = scoreGap;
    }

    public Integer getSuccessGap() {
        return successGap;
    }

    public void setSuccessGap(Integer successGap) {
        this.successGap = successGap;
    }

    /**
     * Unboxes directly; trainingId must be non-null before calling.
     */
    public int getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }


    public String getTrainingName() {
        return trainingName;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }


    public String getDetailsShow() {
        return detailsShow;
    }

    public void setDetailsShow(String detailsShow) {
        this.detailsShow = detailsShow;
    }

    public String getDetailsAllBean() {
        return DetailsAllBean;
    }

    public void setDetailsAllBean(String detailsAllBean) {
        this.DetailsAllBean = detailsAllBean;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    protected String equipmentType;

    /**
     * Accepts null, which the int overload cannot.
     */
    public void setBpm(Integer bpm) {
        this.bpm = bpm;
    }
    protected Integer heartRate;

    public Integer getHeartRate() {
        return heartRate==null?0:heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    protected String heartRateMap;

    public String getHeartRateMap() {
        return heartRateMap;
    }

    public void setHeartRateMap(String heartRateMap) {
        this.heartRateMap = heartRateMap;
    }

    public ServiceRecodeBean() {
    }

    /**
     * Child records of the same type; parceled recursively after heartRateMap.
     */
    private ArrayList<ServiceRecodeBean> syncScrappyRecordList;

    /**
     * Used by the framework to rebuild instances and also by the Parcel constructor to rebuild
     * each child in syncScrappyRecordList.
     */
    public static final Creator<ServiceRecodeBean> CREATOR = new Creator<ServiceRecodeBean>() {
        @Override
        public ServiceRecodeBean createFromParcel(Parcel in) {
            return new ServiceRecodeBean(in);
        }

        @Override
        public ServiceRecodeBean[] newArray(int size) {
            return new ServiceRecodeBean[size];
        }
    };

    @Override
    public String toString() {
        // Prints raw field values, so absent numbers show as null rather than the 0 the getters
        // return; equipmentType, heartRate, heartRateMap, the child list, the offline flag and
        // cheatingFlag are left out.
        return "UploadRecodeBean{" +
                "bpm=" + bpm +
                ", calorie=" + calorie +
                ", endTimestamp="+endTimestamp+
                ", startTimestamp="+startTimestamp+
                ", number=" + number +
                ", trainingTime=" + trainingTime +
                ", trainingType=" + trainingType +
                ", strengthChallengeType=" + strengthChallengeType +
                ", gender=" + gender +
                ", level='" + level + '\'' +
                ", levelChellangeType=" + levelChallengeType +
                ", score=" + score +
                ", scoreGap=" + scoreGap +
                ", successGap=" + successGap +
                ", trainingId=" + trainingId +
                ", trainingName='" + trainingName + '\'' +
                ", detailsShow='" + detailsShow + '\'' +
                ", DetailsAllBean='" + DetailsAllBean + '\'' +
                ", uploadTime=" + uploadTime +
                ", detailsAll=" + detailsAll +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a 0 presence byte means null
     * and no value follows, so moving or removing one step shifts every later read.
     */
    protected ServiceRecodeBean(Parcel in) {
        if (in.readByte() == 0) {
            bpm = null;
        } else {
            bpm = in.readInt();
        }
        if (in.readByte() == 0) {
            calorie = null;
        } else {
            calorie = in.readDouble();
        }
        if (in.readByte() == 0) {
            number = null;
        } else {
            number = in.readInt();
        }
        if (in.readByte() == 0) {
            trainingTime = null;
        } else {
            trainingTime = in.readInt();
        }
        if (in.readByte() == 0) {
            trainingType = null;
        } else {
            trainingType = in.readInt();
        }
        if (in.readByte() == 0) {
            strengthChallengeType = null;
        } else {
            strengthChallengeType = in.readInt();
        }
        if (in.readByte() == 0) {
            gender = null;
        } else {
            gender = in.readInt();
        }
        // Strings carry no separate presence byte because Parcel.readString itself restores null.
        level = in.readString();
        if (in.readByte() == 0) {
            levelChallengeType = null;
        } else {
            levelChallengeType = in.readInt();
        }
        if (in.readByte() == 0) {
            score = null;
        } else {
            score = in.readInt();
        }
        if (in.readByte() == 0) {
            scoreGap = null;
        } else {
            scoreGap = in.readInt();
        }
        if (in.readByte() == 0) {
            successGap = null;
        } else {
            successGap = in.readInt();
        }
        if (in.readByte() == 0) {
            trainingId = null;
        } else {
            trainingId = in.readInt();
        }
        trainingName = in.readString();
        detailsShow = in.readString();
        DetailsAllBean = in.readString();
        if (in.readByte() == 0) {
            uploadTime = null;
        } else {
            uploadTime = in.readLong();
        }
        equipmentType = in.readString();
        if (in.readByte() == 0) {
            heartRate = null;
        } else {
            heartRate = in.readInt();
        }
        heartRateMap = in.readString();
        // Returns null when writeTypedList was given a null list, otherwise builds each child
        // through CREATOR.
        syncScrappyRecordList = in.createTypedArrayList(CREATOR);
        startTimestamp = in.readLong();
        endTimestamp = in.readLong();
        // Any nonzero byte reads as true.
        isOffline = in.readByte() != 0;
        if (in.readByte() == 0) {
            cheatingFlag = null;
        } else {
            cheatingFlag = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, bpm 120 writes byte 1 then int 120, while a null calorie writes only byte 0
        // and nothing else for that field.
        if (bpm == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bpm);
        }
        if (calorie == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(calorie);
        }
        if (number == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(number);
        }
        if (trainingTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(trainingTime);
        }
        if (trainingType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(trainingType);
        }
        if (strengthChallengeType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(strengthChallengeType);
        }
        if (gender == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(gender);
        }
        dest.writeString(level);
        if (levelChallengeType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(levelChallengeType);
        }
        if (score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(score);
        }
        if (scoreGap == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(scoreGap);
        }
        if (successGap == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(successGap);
        }
        if (trainingId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(trainingId);
        }
        dest.writeString(trainingName);
        dest.writeString(detailsShow);
        dest.writeString(DetailsAllBean);
        if (uploadTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(uploadTime);
        }
        dest.writeString(equipmentType);
        if (heartRate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(heartRate);
        }
        dest.writeString(heartRateMap);
        // Writes the child records' length and each child's own writeToParcel output; the reader
        // rebuilds them with createTypedArrayList.
        dest.writeTypedList(syncScrappyRecordList);
        dest.writeLong(startTimestamp);
        dest.writeLong(endTimestamp);
        // Matches the reader, which treats a nonzero byte as true.
        dest.writeByte((byte) (isOffline ? 1 : 0));
        if (cheatingFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cheatingFlag);
        }
    }

    /**
     * 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
