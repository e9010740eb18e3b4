/*
 * Source-retained int constants 0 to 2 that mark which connection step is active; the annotation
 * is dropped at compile time.
 */
package com.cj.common.annotates;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IConnectBalanceState {
    int OBTAIN_TOKEN = 0; //获取登记服务器token
    int TUYA_CONNECT = 1; //涂鸦服务器
    int UPLOAD_SERVICE = 2; //上传服务器
}
