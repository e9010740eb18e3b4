/*
 * Callback that receives an updated movement count.
 */
package com.cj.base.listener;

public interface IMovementCountListener {

    void movementCount(int movementCount);
}
