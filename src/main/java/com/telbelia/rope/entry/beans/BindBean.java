/*
 * Holds a device-binding state result: a student count, an adult count and a list of bound-device
 * records. EntryModel reads only the two counts from it. The nested type describes one device
 * bound to a user, with two MAC strings, name, type, parameter string, token, battery and flag
 * fields. Every member is a plain field with a getter and a setter, and no setter validates its
 * value.
 */
package com.telbelia.rope.entry.beans;

import java.util.List;

public class BindBean {
    private int studentCount;
    private int adultCount;
    /**
     * The field has the same name as the nested type; Java keeps types and variables apart, and
     * the accessors qualify the type as BindBean.UserEquipmentRelaList.
     */
    private List<UserEquipmentRelaList> UserEquipmentRelaList;

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public List<BindBean.UserEquipmentRelaList> getUserEquipmentRelaList() {
        return UserEquipmentRelaList;
    }

    public void setUserEquipmentRelaList(List<BindBean.UserEquipmentRelaList> userEquipmentRelaList) {
        UserEquipmentRelaList = userEquipmentRelaList;
    }

    /**
     * One device record bound to userId; each record carries its own id.
     */
    public static class UserEquipmentRelaList {
        private int id;
        private int userId;
        /**
         * equipmentMacA and equipmentMacB are two separate address strings for the same device
         * entry.
         */
        private String equipmentMacA;
        private String equipmentMacB;
        private String equipmentName;
        private int temId;
        /**
         * Stored as an int rather than a boolean, so callers compare it against numbers.
         */
        private int isDelete;
        /**
         * Stored as a long; the getter and setter use the same bingingTime spelling.
         */
        private long bingingTime;
        private String equipmentParameter;
        private String equipmentType;
        private String token;
        private int mainUser;
        /**
         * Plain int with no range check in the setter.
         */
        private int battery;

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

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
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

        public int getMainUser() {
            return mainUser;
        }

        public void setMainUser(int mainUser) {
            this.mainUser = mainUser;
        }

        public int getBattery() {
            return battery;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }
    }
}
