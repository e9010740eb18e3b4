package com.cj.common.utils;

public interface CallListener {
    void onCallRinging();
    void onCallFinish();
}
