/*
 * Describes one filter category for courses: its type, its display name, its raw condition strings
 * and their ConditionModel rows. It can be sent through a Parcel, and the constructor and
 * readFromParcel both read the fields back in the same order writeToParcel wrote them.
 */
package com.telbelia.rope.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CourseConditionModel implements Parcelable {
    private String conditionType;//类型
    private String conditionName;//类型名称
    private List<String> conditions;//分类字段

    /**
     * Holds the condition entries as ConditionModel objects; this list is also written to and read
     * from the parcel.
     */
    private List<ConditionModel> conditionModels;

    public List<ConditionModel> getConditionModels() {
        return conditionModels;
    }

    public void setConditionModels(List<ConditionModel> conditionModels) {
        this.conditionModels = conditionModels;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public List<String> getConditions() {
        return conditions;
    }

    public void setConditions(List<String> conditions) {
        this.conditions = conditions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.conditionType);
        dest.writeString(this.conditionName);
        dest.writeStringList(this.conditions);
        dest.writeList(this.conditionModels);
    }

    /**
     * Overwrites every field from the parcel rather than merging, and always ends with a fresh
     * models list.
     */
    public void readFromParcel(Parcel source) {
        this.conditionType = source.readString();
        this.conditionName = source.readString();
        this.conditions = source.createStringArrayList();
        // readList adds into an existing list, so a new empty list has to be created first.
        this.conditionModels = new ArrayList<ConditionModel>();
        // The ConditionModel class loader is used to rebuild each element written by writeList.
        source.readList(this.conditionModels, ConditionModel.class.getClassLoader());
    }

    public CourseConditionModel() {
    }

    /**
     * Used by CREATOR, and reads in the same order as readFromParcel.
     */
    protected CourseConditionModel(Parcel in) {
        this.conditionType = in.readString();
        this.conditionName = in.readString();
        this.conditions = in.createStringArrayList();
        this.conditionModels = new ArrayList<ConditionModel>();
        in.readList(this.conditionModels, ConditionModel.class.getClassLoader());
    }

    public static final Creator<CourseConditionModel> CREATOR = new Creator<CourseConditionModel>() {
        @Override
        public CourseConditionModel createFromParcel(Parcel source) {
            return new CourseConditionModel(source);
        }

        @Override
        public CourseConditionModel[] newArray(int size) {
            return new CourseConditionModel[size];
        }
    };
}
