/*
 * Read-only entry with getters only; in the unit above, a money value of -250 is an expense of
 * 2.50.
 */
package com.cj.common.mywallet;

/**
 * 钱包明细的一条，money 以分为单位（负数为支出），createTime 为毫秒
 */
public class WalletDetailsBean {
    private String name;
    private long createTime;
    private int money;

    public String getName() {
        return name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getMoney() {
        return money;
    }
}
