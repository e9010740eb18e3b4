package com.telbelia.rope.exam.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An exam of the exam list. itemType picks the row layout: 1 for the highlighted first row, 0 for
 * the others; color is a hex colour without the leading "#".
 */
public class ExamListBean implements MultiItemEntity {

    private int id;
    private int type;
    private String examName;
    private String examMemo;
    private int peopleNumber;
    private String color;
    private int itemType;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamMemo() {
        return examMemo;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public String getColor() {
        return color;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
