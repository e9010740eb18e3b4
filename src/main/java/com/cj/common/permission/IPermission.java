/*
 * Contract for requesting permissions and checking a single permission, each returning a boolean.
 */
package com.cj.common.permission;

public interface IPermission {


    boolean requestPermission(String... permissions);


    boolean checkPermission(String permission);


}
