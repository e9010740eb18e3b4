/*
 * Keeps only the resultStatus entry of a payment result map. A null map or a missing key leaves
 * the status null.
 */
package com.cj.common.utils;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的返回结果。resultStatus 为 9000 表示支付成功，6001 表示用户取消。
 */
public class AliPayResult {

    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
