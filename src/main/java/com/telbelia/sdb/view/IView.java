/*
 * Contract for a screen that can display an error message string.
 */
package com.telbelia.sdb.view;

public interface IView {

    void showError(String msg);
}
