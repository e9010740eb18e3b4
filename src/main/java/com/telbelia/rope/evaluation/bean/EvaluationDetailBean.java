/*
 * Holds one evaluation detail: training time as a double, creation time as a long and average
 * velocity as an int. toString prints all three fields, in the order trainingTime, createTime and
 * averageVelocity, for logging. The accessors store and return values unchanged and check nothing.
 */
package com.telbelia.rope.evaluation.bean;

public class EvaluationDetailBean {
    private double trainingTime;
    private long createTime;

    private int averageVelocity;
    public double getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(double trainingTime) {
        this.trainingTime = trainingTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }




    public int getAverageVelocity() {
        return averageVelocity;
    }

    public void setAverageVelocity(int averageVelocity) {
        this.averageVelocity = averageVelocity;
    }

    @Override
    public String toString() {
        return "EvaluationDetailBean{" +
                "trainingTime=" + trainingTime +
                ", createTime=" + createTime +
                ", averageVelocity=" + averageVelocity +
                '}';
    }
}
