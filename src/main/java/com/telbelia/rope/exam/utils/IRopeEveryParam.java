/*
 * Callback contract that passes one integer count to its implementer.
 */
package com.telbelia.rope.exam.utils;

/**
 * 没跳一次接口数据获取
 */
public interface IRopeEveryParam {
    void ropeParamCallback(int count);

}
