package com.telbelia.sdb.callback;

/**
 * 网络请求回调
 */
public interface NetWorkCallBack {
    /**
     * 请求成功
     * @param code
     * @param s
     */
    void successedCallBack(String code ,String s);

    /**
     * 请求失败
     * @param errorCode
     * @param errorMsg
     */
    void failureCallBack(String errorCode,String errorMsg);

}
