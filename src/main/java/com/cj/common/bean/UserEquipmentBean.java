/*
 * Describes one piece of hardware tied to a user: ids, two MAC strings, names, a binding time, a
 * type, a token, a battery string and related flags. Gson can fill it, with the JSON keys macA and
 * macB feeding the two MAC fields. It can also cross Android component or process boundaries as a
 * Parcelable. writeToParcel and the Parcel constructor form a pair that must stay in step field by
 * field, and CREATOR is what Android uses to rebuild an instance.
 */
package com.cj.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserEquipmentBean implements Parcelable {
    private int id;

    /**
     * state is neither written to nor read from a Parcel, so an instance rebuilt through CREATOR
     * has state null whatever the original held.
     */
    private String state;
    /**
     * 硬件唯一mac编号
     */
    @SerializedName("macA")
    private String equipmentMacA;

    /**
     * Gson reads and writes this field under the JSON key macB, as equipmentMacA uses macA, so the
     * Java field names do not appear in JSON.
     */
    @SerializedName("macB")
    private String equipmentMacB;
    private int userId;
    private String equipmentName;
    private int temId;
    private String isDelete;
    private int equipmentId;
    /**
     * The only long field, so it is the one written with writeLong and read with readLong;
     * changing its type means changing both Parcel methods.
     */
    private long bingingTime;
    private String equipmentParameter;
    private String equipmentType;
    private String token;
    private String mainUser;
    private String battery;
    private int bindId;
    private String deviceName;
    private String name;
    private int modelId;

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getModelId() {
        return modelId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public UserEquipmentBean() {

    }

    /**
     * equipmentType has no setter, so apart from reflection-based deserialization, this
     * constructor and the Parcel constructor are the only places that set it.
     */
    public UserEquipmentBean(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel holds values
     * by position, not by name. For example, if a new int were written right after id but read at
     * the end, equipmentId would receive that new value and every later read would shift.
     */
    protected UserEquipmentBean(Parcel in) {
        id = in.readInt();
        equipmentId = in.readInt();
        userId = in.readInt();
        equipmentMacA = in.readString();
        equipmentMacB = in.readString();
        equipmentName = in.readString();
        temId = in.readInt();
        bindId = in.readInt();
        modelId = in.readInt();
        isDelete = in.readString();
        bingingTime = in.readLong();
        equipmentParameter = in.readString();
        equipmentType = in.readString();
        token = in.readString();
        mainUser = in.readString();
        battery = in.readString();
        name = in.readString();
        deviceName = in.readString();
    }

    /**
     * This write order is the contract for the Parcel constructor, so any added, removed or
     * reordered field must change both methods together. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(equipmentId);
        dest.writeInt(userId);
        dest.writeString(equipmentMacA);
        dest.writeString(equipmentMacB);
        dest.writeString(equipmentName);
        dest.writeInt(temId);
        dest.writeInt(bindId);
        dest.writeInt(modelId);
        dest.writeString(isDelete);
        dest.writeLong(bingingTime);
        dest.writeString(equipmentParameter);
        dest.writeString(equipmentType);
        dest.writeString(token);
        dest.writeString(mainUser);
        dest.writeString(battery);
        dest.writeString(name);
        dest.writeString(deviceName);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<UserEquipmentBean> CREATOR = new Creator<UserEquipmentBean>() {
        @Override
        public UserEquipmentBean createFromParcel(Parcel in) {
            return new UserEquipmentBean(in);
        }

        @Override
        public UserEquipmentBean[] newArray(int size) {
            return new UserEquipmentBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getEquipmentMacA() {
        return equipmentMacA;
    }

    public int getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(int equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setEquipmentMacA(String equipmentMacA) {
        this.equipmentMacA = equipmentMacA;
    }

    public String getEquipmentMacB() {
        return equipmentMacB;
    }

    public void setEquipmentMacB(String equipmentMacB) {
        this.equipmentMacB = equipmentMacB;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public int getTemId() {
        return temId;
    }

    public void setTemId(int temId) {
        this.temId = temId;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public long getBingingTime() {
        return bingingTime;
    }

    public void setBingingTime(long bingingTime) {
        this.bingingTime = bingingTime;
    }

    public String getEquipmentParameter() {
        return equipmentParameter;
    }

    public void setEquipmentParameter(String equipmentParameter) {
        this.equipmentParameter = equipmentParameter;
    }

    public String getEquipmentType() {
        return equipmentType;
    }



    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMainUser() {
        return mainUser;
    }

    public void setMainUser(String mainUser) {
        this.mainUser = mainUser;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setBindId(int bindId) {
        this.bindId = bindId;
    }

    public int getBindId() {
        return bindId;
    }


    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceName() {
        return deviceName;
    }


    public String getName() {
        return name;
    }


    /**
     * Prints most fields but leaves out userId, equipmentId, bindId, deviceName and name.
     */
    @Override
    public String toString() {
        return "UserEquipmentBean{" +
                "id=" + id +
                ", state=" + state +
                ", equipmentMacA='" + equipmentMacA + '\'' +
                ", equipmentMacB='" + equipmentMacB + '\'' +
                ", equipmentName='" + equipmentName + '\'' +
                ", temId=" + temId +
                ", isDelete='" + isDelete + '\'' +
                ", bingingTime=" + bingingTime +
                ", equipmentParameter='" + equipmentParameter + '\'' +
                ", equipmentType='" + equipmentType + '\'' +
                ", token='" + token + '\'' +
                ", mainUser='" + mainUser + '\'' +
                ", battery='" + battery + '\'' +
                ", modelId='" + modelId + '\'' +
                '}';
    }
}
