/*
 * Holds one points task's counts, name, info text and rule link, plus a nested TaskDetail with
 * three counts read from the JSON keys "3", "10" and "30", and passes both between Android
 * components as a Parcel. writeToParcel writes the fields and the protected constructor reads them
 * back in the same order, with TaskDetail carried as a Parcelable inside the outer parcel. CREATOR
 * rebuilds instances from a parcel, and the getters and setters expose each field to the rest of
 * the app.
 */
package com.cj.common.integral;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IntegralBean implements Parcelable {
    private int totalNum;
    private String name;
    private int id;
    private int finishNum;// 已完成
    private int todayCompleteFlag;//是否完成每日任务
    private String info;
    private TaskDetail taskDetailMap;
    private String ruleUrl;


    /**
     * Reads the fields in exactly the order writeToParcel writes them, with ruleUrl before
     * taskDetailMap; changing the order on one side only would shift every later value.
     */
    protected IntegralBean(Parcel in) {
        totalNum = in.readInt();
        name = in.readString();
        id = in.readInt();
        finishNum = in.readInt();
        todayCompleteFlag = in.readInt();
        info = in.readString();
        ruleUrl=in.readString();
        // The class loader of IntegralBean is passed so that the nested TaskDetail's CREATOR can
        // be found; readParcelable gives back null when writeParcelable was given null.
        taskDetailMap=in.readParcelable(this.getClass().getClassLoader());
    }

    public static final Creator<IntegralBean> CREATOR = new Creator<IntegralBean>() {
        @Override
        public IntegralBean createFromParcel(Parcel in) {
            return new IntegralBean(in);
        }

        @Override
        public IntegralBean[] newArray(int size) {
            return new IntegralBean[size];
        }
    };

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    /**
     * The field is an int, not a boolean, and this method returns the same value as
     * getTodayCompleteFlag.
     */
    public int isTodayCompleteFlag() {
        return todayCompleteFlag;
    }

    public void setTodayCompleteFlag(int todayCompleteFlag) {
        this.todayCompleteFlag = todayCompleteFlag;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTaskDetailMap(TaskDetail taskDetailMap) {
        this.taskDetailMap = taskDetailMap;
    }

    public TaskDetail getTaskDetailMap() {
        return taskDetailMap;
    }

    public int getTodayCompleteFlag() {
        return todayCompleteFlag;
    }

    /**
     * Has no setters and only the parcel constructor, so its three counts come either from JSON
     * through the SerializedName keys or from a parcel.
     */
    public static class TaskDetail implements Parcelable {

        @SerializedName("3")
        private int three;
        @SerializedName("10")
        private int ten;
        @SerializedName("30")
        private int thirty;

        protected TaskDetail(Parcel in) {
            three = in.readInt();
            ten = in.readInt();
            thirty = in.readInt();
        }

        public static final Creator<TaskDetail> CREATOR = new Creator<TaskDetail>() {
            @Override
            public TaskDetail createFromParcel(Parcel in) {
                return new TaskDetail(in);
            }

            @Override
            public TaskDetail[] newArray(int size) {
                return new TaskDetail[size];
            }
        };

        public int getThree() {
            return three;
        }

        public int getTen() {
            return ten;
        }

        public int getThirty() {
            return thirty;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes three, ten and thirty in the same order the constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(three);
            dest.writeInt(ten);
            dest.writeInt(thirty);
        }
    }

    /**
     * Leaves out ruleUrl and taskDetailMap.
     */
    @Override
    public String toString() {
        return "IntegralBean{" +
                "totalNum=" + totalNum +
                ", name=" + name +
                ", id=" + id +
                ", finishNum=" + finishNum +
                ", todayCompleteFlag=" + todayCompleteFlag +
                ", info=" + info +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalNum);
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeInt(finishNum);
        dest.writeInt(todayCompleteFlag);
        dest.writeString(info);
        dest.writeString(ruleUrl);
        // The nested object goes last, after ruleUrl, which matches the read order; flags are
        // passed through unchanged.
        dest.writeParcelable(taskDetailMap,flags);
    }
}
