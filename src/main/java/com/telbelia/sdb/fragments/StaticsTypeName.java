/*
 * Holds display names for the statistics types, each run through MyApplication.converText once,
 * when the interface is first initialised.
 */
package com.telbelia.sdb.fragments;

import com.cj.base.mananger.MyApplication;

/**
 * 统计类型名
 */
public interface StaticsTypeName {

    String BICYCLE= MyApplication.converText("单车");
    String ALL=MyApplication.converText("所有");
    String DUMBBELL=MyApplication.converText("哑铃");
    String WALK=MyApplication.converText("行走");
    String ROPE=MyApplication.converText("跳绳");

}
