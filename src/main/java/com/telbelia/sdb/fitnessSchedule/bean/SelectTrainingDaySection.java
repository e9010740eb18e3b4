/*
 * Pairs an item of the training-day list with a header flag, both final; getObject hands back a
 * plain Object that callers cast according to isHeader().
 */
package com.telbelia.sdb.fitnessSchedule.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * 选择训练日列表的一项：头部为 SelectTrainingDayMonthBean，其余为 SelectTrainingDayBean
 */
public class SelectTrainingDaySection extends JSectionEntity {
    private final boolean isHeader;
    private final Object object;

    public SelectTrainingDaySection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getObject() {
        return object;
    }
}
