/*
 * One walking data point: timestamp t, step count walkCount and walkRanking, with getters for the
 * first two.
 */
package com.telbelia.sdb.fragments.staticsic.bean;

import java.io.Serializable;

public class WalkBean implements Serializable {

    public long t;
    public int walkCount;
    public int walkRanking;


    public long getT() {
        return t;
    }

    public int getWalkCount() {
        return walkCount;
    }
}
