/*
 * RESULT stays null when the response lacks it, so check it or CODE before reading shareURL.
 */
package com.telbelia.sdb.bean.share;

/**
 * 分享数据上传的返回：CODE 为 "0" 时 RESULT.shareURL 为分享网页地址
 */
public class ShareReponseBean {
    private String CODE;
    private RESULTBean RESULT;

    public String getCODE() {
        return CODE;
    }

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public static class RESULTBean {
        private String shareURL;

        public String getShareURL() {
            return shareURL;
        }
    }
}
