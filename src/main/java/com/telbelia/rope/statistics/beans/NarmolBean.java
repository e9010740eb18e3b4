/*
 * Holds a parsed statistics reply: a message, a code and a RESULT block with a total count and a
 * list of NormalStaticsBean records. RopeNormalModel fills it with Gson from the chart response
 * body and passes RESULT's records on. Gson matches JSON keys to field names by default, so the
 * upper-case field names are the keys expected.
 */
package com.telbelia.rope.statistics.beans;

import java.util.List;

public class NarmolBean {
    private String MESSAGE;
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
        return "NarmolBean{" +
                "MESSAGE='" + MESSAGE + '\'' +
                ", CODE='" + CODE + '\'' +
                ", RESULT=" + RESULT +
                '}';
    }

    /**
     * Inner payload of the reply; any key absent from the JSON leaves its field at the default, so
     * TOTAL stays 0 and RECORDS stays null.
     */
    public static class RESULTBean {
        private int TOTAL;
        private List<NormalStaticsBean> RECORDS;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }

        public List<NormalStaticsBean> getRECORDS() {
            return RECORDS;
        }

        public void setRECORDS(List<NormalStaticsBean> RECORDS) {
            this.RECORDS = RECORDS;
        }

        @Override
        public String toString() {
            return "RESULTBean{" +
                    "TOTAL=" + TOTAL +
                    ", RECORDS=" + RECORDS +
                    '}';
        }
    }
}
