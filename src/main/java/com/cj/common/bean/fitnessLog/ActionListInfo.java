/*
 * Groups the exercise library by body part. Each ActionListInfo holds a part name, a UI selection
 * flag and that part's actions as ActListDTO entries.
 */
package com.cj.common.bean.fitnessLog;

import java.util.List;

/**
 * 动作库的一个部位分组，actList 为该部位的动作；select 为界面上是否选中
 */
public class ActionListInfo {
    private String positionName;
    private boolean select;
    private List<ActListDTO> actList;

    public String getPositionName() {
        return positionName;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * The only setter in the file, so selecting a group changes this flag and nothing in its
     * action list.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ActListDTO> getActList() {
        return actList;
    }

    /**
     * 一个动作。unit 为 SECOND 时按秒计；capacity 为是否带负重；ifCustom 为自定义动作
     */
    public static class ActListDTO {
        private int id;
        private int positionId;
        private String actName;
        private String actPicPath;
        /**
         * Compared as text, so any unit other than "SECOND" is not the per-second case.
         */
        private String unit;
        /**
         * A boolean here, unlike the float capacity in FitnessStatisticsBean, so it only says
         * whether a weight applies, not how much.
         */
        private boolean capacity;
        private boolean isMerged;
        private boolean ifCustom;

        public int getId() {
            return id;
        }

        public int getPositionId() {
            return positionId;
        }

        public String getActName() {
            return actName;
        }

        public String getActPicPath() {
            return actPicPath;
        }

        public String getUnit() {
            return unit;
        }

        public boolean getCapacity() {
            return capacity;
        }

        public boolean isMerged() {
            return isMerged;
        }

        public boolean isIfCustom() {
            return ifCustom;
        }
    }
}
