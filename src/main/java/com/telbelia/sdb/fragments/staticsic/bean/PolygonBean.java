/*
 * Pairs a muscle id, held as a String, with its muscle1rm value; the no-argument constructor
 * leaves muscleId null and muscle1rm at 0.
 */
package com.telbelia.sdb.fragments.staticsic.bean;

public class PolygonBean {
    //肌肉id
    public String muscleId;
    //肌肉维度数据
    public double muscle1rm;

    public PolygonBean() {
    }

    public PolygonBean(String muscleId, double muscle1rm) {
        this.muscleId = muscleId;
        this.muscle1rm = muscle1rm;
    }
}
