package com.telbelia.rope.twentyoneday.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the course list: a header row wraps a CourseBean.GroupDTO, a detail row wraps a
 * CourseBean.GroupDTO.ActDTO.
 */
public class CourseListBean implements SectionEntity {

    private final boolean isHeader;
    private final Object object;

    public CourseListBean(boolean isHeader, Object object) {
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
