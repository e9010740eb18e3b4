/*
 * Holds one constant, isNeedBle, fixed to true; fields of an interface are implicitly static and
 * final.
 */
package com.telbelia.sdb.configs;

public interface AppConfig {
    public boolean isNeedBle = true;
}
