/*
 * Result callback that receives a typed payload on success or a message on failure.
 */
package com.cj.common.net;

public interface CommonNetCallback<DATA> {
    void onSuccessed(DATA data);
    void onFailed(String msg);
}
