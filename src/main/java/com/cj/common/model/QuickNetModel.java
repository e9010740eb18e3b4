/*
 * Contract for single-call network requests that report through a CommonNetCallback.
 */
package com.cj.common.model;

import com.cj.common.net.CommonNetCallback;

/**
 * 类描述：快速的网络请求
 */
public interface QuickNetModel {
    void request(CommonNetCallback callback);
}
