/*
 * Single-method callback that hands whoever implements it an int pager value.
 */
package com.telbelia.sdb.callback;

public interface StatcisTypeCallback {
    void changePager(int pager);
}
