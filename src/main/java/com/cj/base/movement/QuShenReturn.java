/*
 * Holds a repetition count and a OneQushen recognition state together as a plain value with
 * getters and setters.
 */
package com.cj.base.movement;

public class QuShenReturn {
    private int actNum;
    private OneQushen.MOVEMENT_RECOGNITION_STATE state;

    public int getActNum() {
        return actNum;
    }

    public void setActNum(int actNum) {
        this.actNum = actNum;
    }

    public OneQushen.MOVEMENT_RECOGNITION_STATE getState() {
        return state;
    }

    public void setState(OneQushen.MOVEMENT_RECOGNITION_STATE state) {
        this.state = state;
    }
}
