/*
 * Serializable data for a fitness schedule: its name and id, an optional reminder hour and minute,
 * a list of Long values in timeDims, and a plan. The plan holds groups, and each group holds an
 * outer list whose entries are lists of ScheduleActionInfo. Each level is a static nested class
 * that implements Serializable, so it can be written by Java serialization along with the outer
 * object. The toString methods print counts rather than contents for timeDims and actList.
 */
package com.telbelia.sdb.fitnessSchedule.bean;

import com.cj.common.bean.fitnessLog.ScheduleActionInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The fixed serialVersionUID keeps streams written earlier readable while the value is unchanged;
 * editing it makes reading those streams fail with InvalidClassException.
 */
public class CreateScheduleInfo implements Serializable {

    /**
     * serialVersionUID : -5486355033186143087
     */
    private static final long serialVersionUID = -5486355033186143087L;
    private String scheduleName;
    private String scheduleId;
    /**
     * Boxed Integers, so the reminder time can be left null; toString then prints null for it.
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
        // Calls timeDims.size(), so timeDims must be set before this runs or it throws
        // NullPointerException. The list is summarised by its count, so three entries print
        // timeDims=3.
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
     * The plan part of the schedule. Its toString prints groupList through each GroupListDTO's own
     * toString, so every group's actList must also be non-null when it is printed.
     */
    public static class MotionPlanParamDTO implements Serializable {
        /**
         * serialVersionUID : 2237895831456203796
         */
        private static final long serialVersionUID = 2237895831456203796L;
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

        @Override
        public String toString() {
            return "MotionPlanParamDTO{" +
                    "planName='" + planName + '\'' +
                    ", planImg='" + planImg + '\'' +
                    ", planNote='" + planNote + '\'' +
                    ", warmUpNote='" + warmUpNote + '\'' +
                    ", scanPlanId=" + scanPlanId +
                    ", groupList=" + groupList +
                    '}';
        }

        /**
         * One function group. actList is nested: each outer entry is itself a list of
         * ScheduleActionInfo, so two inner lists holding four actions and one action make two
         * outer entries.
         */
        public static class GroupListDTO implements Serializable {
            /**
             * serialVersionUID : -1244570197043795188
             */
            private static final long serialVersionUID = -1244570197043795188L;
            private String funcGroupName;
            private List<List<ScheduleActionInfo>> actList;
            private String groupType;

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

            public List<List<ScheduleActionInfo>> getActList() {
                return actList;
            }

            public void setActList(List<List<ScheduleActionInfo>> actList) {
                this.actList = actList;
            }

            @Override
            public String toString() {
                // Prints only funcGroupName and the outer actList count, so groupType and the
                // actions never appear, and actList must be non-null. Two inner lists of any size
                // print actList=2.
                return "GroupListDTO{" +
                        "funcGroupName='" + funcGroupName + '\'' +
                        ", actList=" + actList.size() +
                        '}';
            }
        }
    }
}
