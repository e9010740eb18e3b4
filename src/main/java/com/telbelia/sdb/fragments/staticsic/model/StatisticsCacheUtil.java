package com.telbelia.sdb.fragments.staticsic.model;

/**
 * The rope keys equal the literals RopeStatisticModel passes to StatisticsCommonModel.
 */
public interface StatisticsCacheUtil {
    String DIRNAME = "statics";
    String ROPE_DAY = "ropeDay";
    String ROPE_WEEK = "ropeWeek";
    String ROPE_MONTH = "ropeMonth";



    String WALK_DAY = "walkDay";
    String WALK_WEEK = "walkWeek";
    String WALK_MONTH = "walkMonth";

    String ALL_DAY = "allDay";
    String ALL_WEEK = "allWeek";
    String ALL_MONTH = "allMonth";

}
