/*
 * Implements IBleCalculation with zero calories and a speed calculation that does nothing.
 */
package com.telbelia.rope.exam.utils;

public class TickerTapeTimerCalculation implements IBleCalculation {

    @Override
    public int calculateKCal() {
        return 0;
    }

    @Override
    public void calculateSpeed() {

    }
}
