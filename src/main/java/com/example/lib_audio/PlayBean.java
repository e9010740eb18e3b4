/*
 * Holds a number and a flag; PlayUtils.translateZHGroup reads both, and the flag picks between two
 * spoken forms when the number is 2.
 */
package com.example.lib_audio;

public class PlayBean {
    private int num;
    private boolean isTwo;

    public PlayBean(int num, boolean isTwo) {
        this.num = num;
        this.isTwo = isTwo;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isTwo() {
        return isTwo;
    }

    public void setTwo(boolean two) {
        isTwo = two;
    }
}
