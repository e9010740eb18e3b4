/*
 * Callbacks a screen implements to hear that the rope connection is lost or available.
 */
package com.telbelia.rope.exam.view;

public interface IBleStateView {

    void bleDisConnected();
    void bleConnected();
}
