/*
 * Source-retained int codes 0, 1 and 2 for a connection attempt's start, success and failure.
 */
package com.cj.common.annotates;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IReConnectState {
    int CONNECT = 0; //开始连接
    int SUCCESS = 1; //连接成功
    int FAIL = 2; //连接失败
}
