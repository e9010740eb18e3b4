/*
 * Holds one chart sample: an int speed, a float time and two int flags, interruptFlag and isBreak,
 * all primitives so unset values read 0 or 0.0f.
 */
package com.cj.common.bean.common;

public class ChartBean {
    private int speed;
    private float time ;
    private int interruptFlag;
    private int isBreak;

    /**
     * Arguments go in the order speed, time, interruptFlag, isBreak; the last two are both int, so
     * swapping them still compiles and silently mixes up the flags.
     */
    public ChartBean(int speed,float time,int interruptFlag,int isBreak){
        this.speed = speed;
        this.time = time;
        this.interruptFlag = interruptFlag;
        this.isBreak = isBreak;
    }
    public ChartBean(){
        this.speed = speed;
        this.time = time;
        this.interruptFlag = interruptFlag;
        this.isBreak = isBreak;
    }
    public float getTime(){
        return time;
    }
    public int getSpeed(){
        return speed;
    }
    public void setSpeed(int speed){
        this.speed = speed;
    }
    public void setTime(float time){
        this.time = time;
    }
    public int getInterruptFlag(){
        return interruptFlag;
    }
    public int getIsBreak(){
        return isBreak;
    }
    public void setInterruptFlag(int interruptFlag) {
        this.interruptFlag = interruptFlag;
    }
    public void setIsBreak(int isBreak) {
        this.isBreak = isBreak;
    }

    /**
     * Prints all four fields; for example new ChartBean(5, 1.5f, 0, 1) gives ChartBean{speed=5,
     * time=1.5, interruptFlag=0, isBreak=1}.
     */
    @Override
    public String toString() {
        return "ChartBean{" +
                "speed=" + speed +
                ", time=" + time +
                ", interruptFlag=" + interruptFlag +
                ", isBreak=" + isBreak +
                '}';
    }
}
