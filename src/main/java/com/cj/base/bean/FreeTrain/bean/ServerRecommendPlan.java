/*
 * Models a recommended-plan payload from a server: a version number, a list of plan records
 * (RecommendPlan) and a separate flat list of plan exercises (RecommendPlanAct). Exercises are not
 * nested under their plan. The only link from an exercise to its plan is the trpId it carries, and
 * trainingSeq gives its place in the plan's order. Both classes are mutable and can be built
 * empty, then filled through setters.
 */
package com.cj.base.bean.FreeTrain.bean;

import java.util.List;

/**
 * 服务器返回的  推荐计划(对练方案)
 *
 */
public class ServerRecommendPlan {

    /**
     * 推荐锻炼方案版本号
     */
    private int recommendPlanVersion;

    /**
     * 推荐锻炼方案动作列表
     */
    private List<RecommendPlanAct> recommendPlanActList;

    /**
     * 推荐锻炼方案列表
     */
    private List<RecommendPlan> recommendPlanList;


    /**
     * Stores both list references as given, without copying them or checking that each trpId in
     * the action list matches a plan in the plan list.
     */
    public ServerRecommendPlan(int recommendPlanVersion, List<RecommendPlanAct> recommendPlanActList, List<RecommendPlan> recommendPlanList) {
        this.recommendPlanVersion = recommendPlanVersion;
        this.recommendPlanActList = recommendPlanActList;
        this.recommendPlanList = recommendPlanList;
    }

    /**
     * Leaves the version at 0 and both lists null until set.
     */
    public ServerRecommendPlan() {
    }

    public int getRecommendPlanVersion() {
        return recommendPlanVersion;
    }

    public void setRecommendPlanVersion(int recommendPlanVersion) {
        this.recommendPlanVersion = recommendPlanVersion;
    }

    /**
     * Returns the stored list itself, so callers can change it in place.
     */
    public List<RecommendPlanAct> getRecommendPlanActList() {
        return recommendPlanActList;
    }

    public void setRecommendPlanActList(List<RecommendPlanAct> recommendPlanActList) {
        this.recommendPlanActList = recommendPlanActList;
    }

    public List<RecommendPlan> getRecommendPlanList() {
        return recommendPlanList;
    }

    public void setRecommendPlanList(List<RecommendPlan> recommendPlanList) {
        this.recommendPlanList = recommendPlanList;
    }

    @Override
    public String toString() {
        // Expands both lists through their elements' toString methods, so large payloads give long
        // output.
        return "ServerRecommendPlan{" +
                "recommendPlanVersion=" + recommendPlanVersion +
                ", recommendPlanActList=" + recommendPlanActList +
                ", recommendPlanList=" + recommendPlanList +
                '}';
    }

    /**
     * 推荐锻炼方案动作
     */
    public static class RecommendPlanAct{

        /**
         * 主键
         */
        private int id ;

        /**
         * 推荐锻炼方案id
         */
        private int trpId ;

        /**
         * 动作id
         */
        private int actId;

        /**
         * 动作组数
         */
        private int actCount;

        /**
         * 锻炼顺序
         */
        private int trainingSeq;

        /**
         * 休息时间
         */
        private int restTime;

        /**
         * 准备时间
         */
        private int prepareTime;

        /**
         * 准备视频id
         */
        private int prepareVideoid;

        /**
         * Every field starts at 0 until a setter runs.
         */
        public RecommendPlanAct() {
        }

        /**
         * Parameter order matches the array from toObjects, so the two stay aligned field by
         * field.
         */
        public RecommendPlanAct(int id, int trpId, int actId, int actCount, int trainingSeq, int restTime, int prepareTime, int prepareVideoid) {
            this.id = id;
            this.trpId = trpId;
            this.actId = actId;
            this.actCount = actCount;
            this.trainingSeq = trainingSeq;
            this.restTime = restTime;
            this.prepareTime = prepareTime;
            this.prepareVideoid = prepareVideoid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTrpId() {
            return trpId;
        }

        public void setTrpId(int trpId) {
            this.trpId = trpId;
        }

        public int getActId() {
            return actId;
        }

        public void setActId(int actId) {
            this.actId = actId;
        }

        public int getActCount() {
            return actCount;
        }

        public void setActCount(int actCount) {
            this.actCount = actCount;
        }

        /**
         * Returns this action's position within its plan's sequence as given; no ordering of the
         * list is enforced here.
         */
        public int getTrainingSeq() {
            return trainingSeq;
        }

        public void setTrainingSeq(int trainingSeq) {
            this.trainingSeq = trainingSeq;
        }

        public int getRestTime() {
            return restTime;
        }

        public void setRestTime(int restTime) {
            this.restTime = restTime;
        }

        public int getPrepareTime() {
            return prepareTime;
        }

        public void setPrepareTime(int prepareTime) {
            this.prepareTime = prepareTime;
        }

        public int getPrepareVideoid() {
            return prepareVideoid;
        }

        public void setPrepareVideoid(int prepareVideoid) {
            this.prepareVideoid = prepareVideoid;
        }

        @Override
        public String toString() {
            return "RecommendPlanAct{" +
                    "id=" + id +
                    ", trpId=" + trpId +
                    ", actId=" + actId +
                    ", actCount=" + actCount +
                    ", trainingSeq=" + trainingSeq +
                    ", restTime=" + restTime +
                    ", prepareTime=" + prepareTime +
                    ", prepareVideoid=" + prepareVideoid +
                    '}';
        }

        /**
         * 转为字段值数组
         */
        public Object[] toObjects(){
            // Boxes the eight fields as Integer in the order id, trpId, actId, actCount,
            // trainingSeq, restTime, prepareTime, prepareVideoid; code that reads the array by
            // position depends on this order.
            return new Object[]{
                    id,trpId,actId,actCount,trainingSeq,restTime,prepareTime,prepareVideoid
            };
        }
    }

}
