/*
 * Wraps one item of a sectioned list with a header flag fixed at construction; getObject returns
 * the item as a plain Object, so callers cast it according to isHeader().
 */
package com.telbelia.sdb.fitnessSchedule.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * 健身统计列表的一项：头部为 DetailDTO，其余为 GroupListDTO
 */
public class FitnessStatisticsSection extends JSectionEntity {
    private final boolean isHeader;
    private final Object object;

    public FitnessStatisticsSection(boolean isHeader, Object object) {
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
