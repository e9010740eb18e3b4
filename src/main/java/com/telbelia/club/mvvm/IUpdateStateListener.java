/*
 * Two-way result callback: data with optional URLs on success, a message on failure.
 */
package com.telbelia.club.mvvm;

public interface IUpdateStateListener<DATA>{
    void onSuccess(DATA bean ,String... url);

    void onFail(String e);

}
