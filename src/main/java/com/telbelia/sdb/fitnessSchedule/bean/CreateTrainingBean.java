/*
 * Serializable schedule data with the same shape as CreateScheduleInfo: name, id, optional
 * reminder hour and minute, timeDims, and a plan made of groups. Here each group's actList holds
 * lists of RecommendGroupInfo instead. Each nested level is a static class implementing
 * Serializable with its own fixed serialVersionUID.
 */
package com.telbelia.sdb.fitnessSchedule.bean;

import com.cj.common.bean.fitnessLog.RecommendGroupInfo;

import java.io.Serializable;
import java.util.List;

/**
 * As long as serialVersionUID stays the same, objects serialized earlier can still be read back; a
 * different value makes deserialization throw InvalidClassException.
 */
public class CreateTrainingBean implements Serializable {
    /**
     * serialVersionUID : -3757580251060273968
     */

    private static final long serialVersionUID = -3757580251060273968L;
    private String scheduleName;
    private String scheduleId;
    /**
     * Boxed so the reminder hour and minute may stay null; toString prints null for them.
     */
    private Integer remindHour;
    private Integer remindMinute;
    private List<Long> timeDims;

    private MotionPlanParamDTO motionPlanParam;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public Integer getRemindHour() {
        return remindHour;
    }

    public void setRemindHour(Integer remindHour) {
        this.remindHour = remindHour;
    }

    public Integer getRemindMinute() {
        return remindMinute;
    }

    public void setRemindMinute(Integer remindMinute) {
        this.remindMinute = remindMinute;
    }

    public List<Long> getTimeDims() {
        return timeDims;
    }

    public void setTimeDims(List<Long> timeDims) {
        this.timeDims = timeDims;
    }

    public MotionPlanParamDTO getMotionPlanParam() {
        return motionPlanParam;
    }

    public void setMotionPlanParam(MotionPlanParamDTO motionPlanParam) {
        this.motionPlanParam = motionPlanParam;
    }

    @Override
    public String toString() {
        // timeDims must be non-null here, because its size() is printed in place of its contents;
        // five entries give timeDims=5.
        return "CreateTrainingBean{" +
                "scheduleName='" + scheduleName + '\'' +
                ", scheduleId='" + scheduleId + '\'' +
                ", remindHour=" + remindHour +
                ", remindMinute=" + remindMinute +
                ", timeDims=" + timeDims.size() +
                ", motionPlanParam=" + motionPlanParam +
                '}';
    }

    /**
     * Has no toString override, so the outer toString prints this object as its class name and
     * hash code rather than its fields.
     */
    public static class MotionPlanParamDTO implements Serializable {
        /**
         * serialVersionUID : -104160371109612232
         */
        private static final long serialVersionUID = -104160371109612232L;
        private String planName;
        private String planImg;
        private String planNote;
        private String warmUpNote;
        private Integer scanPlanId;

        private List<GroupListDTO> groupList;

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public List<GroupListDTO> getGroupList() {
            return groupList;
        }

        public void setGroupList(List<GroupListDTO> groupList) {
            this.groupList = groupList;
        }

        public String getPlanImg() {
            return planImg;
        }

        public void setPlanImg(String planImg) {
            this.planImg = planImg;
        }

        public String getPlanNote() {
            return planNote;
        }

        public void setPlanNote(String planNote) {
            this.planNote = planNote;
        }

        public String getWarmUpNote() {
            return warmUpNote;
        }

        public void setWarmUpNote(String warmUpNote) {
            this.warmUpNote = warmUpNote;
        }

        public Integer getScanPlanId() {
            return scanPlanId;
        }

        public void setScanPlanId(Integer scanPlanId) {
            this.scanPlanId = scanPlanId;
        }

        /**
         * One group. Its actList is a list of lists of RecommendGroupInfo; the outer list counts
         * the inner lists, not the actions inside them.
         */
        public static class GroupListDTO implements Serializable {

            /**
             * serialVersionUID : 4983231263474315251
             */
            private static final long serialVersionUID = 4983231263474315251L;
            private String funcGroupName;
            private String groupType;

            private List<List<RecommendGroupInfo>> actList;

            public String getFuncGroupName() {
                return funcGroupName;
            }

            public void setFuncGroupName(String funcGroupName) {
                this.funcGroupName = funcGroupName;
            }

            public String getGroupType() {
                return groupType;
            }

            public void setGroupType(String groupType) {
                this.groupType = groupType;
            }

            public List<List<RecommendGroupInfo>> getActList() {
                return actList;
            }

            public void setActList(List<List<RecommendGroupInfo>> actList) {
                this.actList = actList;
            }

            @Override
            public String toString() {
                // Shows funcGroupName and the outer actList count only, leaving out groupType;
                // with actList null this throws NullPointerException.
                return "GroupListDTO{" +
                        "funcGroupName='" + funcGroupName + '\'' +
                        ", actList=" + actList.size() +
                        '}';
            }

        }
    }
}
