/*
 * Extends BaseBean parameterized with itself and adds a String array RECORDS and an int TOTAL. The
 * getter returns the same array reference that was set.
 */
package com.cj.common.bean;

import com.cj.base.bean.BaseBean;

public class NoticeNetBean extends BaseBean<NoticeNetBean> {
    private String[] RECORDS;
    private int TOTAL;

    public int getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(int TOTAL) {
        this.TOTAL = TOTAL;
    }

    public String[] getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(String[] RECORDS) {
        this.RECORDS = RECORDS;
    }
}
