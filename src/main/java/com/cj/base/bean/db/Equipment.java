/*
 * Holds one bound device record: owner id, two MAC address fields, name, template id, deletion
 * flag, binding time and a parameter text, plus type and token fields. It implements Serializable,
 * so it can be passed whole through Java serialization. toObject and the nine-argument constructor
 * share one column order for the stored fields.
 */
package com.cj.base.bean.db;

import java.io.Serializable;

public class Equipment implements Serializable {

    private int id;//	Int	设备表主键id
    /**
     * Declared long, but the nine-argument constructor takes an int and widens it, so ids outside
     * the int range can only be given through setUserId.
     */
    private long userId;//Int	用户真实ID
    private String equipmentMacA;//mac地址
    private String equipmentMacB;//mac地址
    private String equipmentName;//	String	设备名称
    private int temId;//int	设备模板表主键
    private String isDelete;//  设备表中是删除	String	是否删除，0-没有删除，1-已经删除
    private long bingingTime;//	Long	绑定时间
    private String equipmentParameter;//	String	备注
    private String equipmentType;//扩展字段 EnumEquType
    private String token;///设备蓝牙接头 androidMac /mac地址

    /**
     * Nine values; equipmentMacB is last although it is declared right after equipmentMacA, and
     * equipmentType and token are left out of this array.
     */
    public Object[] toObject() {
        return new Object[]{id, userId, equipmentMacA, equipmentName, temId, isDelete, bingingTime, equipmentParameter, equipmentMacB};
    }

    /**
     * Leaves every field at its default: 0 for numbers, null for strings.
     */
    public Equipment() {
        super();
    }

    /**
     * Parameters follow the toObject order, so an array row can be passed back position by
     * position; equipmentType and token stay null.
     */
    public Equipment(int id, int userId, String equipmentMacA, String equipmentName, int temId, String isDelete, long bingingTime, String equipmentParameter, String equipmentMacB) {
        super();
        this.id = id;
        this.userId = userId;
        this.equipmentMacA = equipmentMacA;
        this.equipmentName = equipmentName;
        this.temId = temId;
        this.isDelete = isDelete;
        this.bingingTime = bingingTime;
        this.equipmentParameter = equipmentParameter;
        this.equipmentMacB = equipmentMacB;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getEquipmentMacA() {
        return equipmentMacA;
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

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Lists all eleven fields, including type and token, which toObject omits.
        return "Equipment{" +
                "id=" + id +
                ", userId=" + userId +
                ", equipmentMacA='" + equipmentMacA + '\'' +
                ", equipmentMacB='" + equipmentMacB + '\'' +
                ", equipmentName='" + equipmentName + '\'' +
                ", temId=" + temId +
                ", isDelete='" + isDelete + '\'' +
                ", bingingTime=" + bingingTime +
                ", equipmentParameter='" + equipmentParameter + '\'' +
                ", equipmentType='" + equipmentType + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
