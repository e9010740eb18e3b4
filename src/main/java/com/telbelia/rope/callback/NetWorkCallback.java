/*
 * Reports one call's outcome, either succeed with data of type DATA or failed with a message.
 */
package com.telbelia.rope.callback;

public interface NetWorkCallback<DATA> {

    void succeed(DATA data);

    void failed(String msg);
}
