/*
 * Mirrors an authorization result in JSON so a parser can fill it by field name. Without setters
 * or initializers, a key absent from the input leaves its getter returning null.
 */
package com.telbelia.pedometer.huawei;

import java.util.List;

/**
 * 华为运动健康授权结果 【HealthKitAuthResult.toJson】
 */
public class HwResultBean {
    private HuaweiIdBean huaweiId;

    public HuaweiIdBean getHuaweiId() {
        return huaweiId;
    }

    public static class HuaweiIdBean {
        private List<Object> grantedScopes;

        public List<Object> getGrantedScopes() {
            return grantedScopes;
        }
    }
}
