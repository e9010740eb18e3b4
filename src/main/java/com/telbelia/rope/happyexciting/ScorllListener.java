/*
 * Receives each offset PointRun computes before it scrolls there.
 */
package com.telbelia.rope.happyexciting;

public interface ScorllListener {
    void scorllX(int x);
}
