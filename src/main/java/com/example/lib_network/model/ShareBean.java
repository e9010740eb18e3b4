/*
 * Holds a message, a code and a nested RESULTBean that carries one share URL string; the accessors
 * only store and return these fields.
 */
package com.example.lib_network.model;

public class ShareBean {

    private String MESSAGE;
    /**
     * CODE is a String here, unlike the int CODE in BestDataBean, so comparisons must use string
     * equality.
     */
    private String CODE;
    private RESULTBean RESULT;

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public void setRESULT(RESULTBean RESULT) {
        this.RESULT = RESULT;
    }

    @Override
    public String toString() {
        // RESULT prints through RESULTBean.toString, or as "null" when it is unset.
        return "ShareBean{" +
                "MESSAGE='" + MESSAGE + '\'' +
                ", CODE='" + CODE + '\'' +
                ", RESULT=" + RESULT +
                '}';
    }

    public static class RESULTBean {

        private String shareURL;

        public String getShareURL() {
            return shareURL;
        }

        public void setShareURL(String shareURL) {
            this.shareURL = shareURL;
        }

        @Override
        public String toString() {
            return "RESULTBean{" +
                    "shareURL='" + shareURL + '\'' +
                    '}';
        }
    }
}
