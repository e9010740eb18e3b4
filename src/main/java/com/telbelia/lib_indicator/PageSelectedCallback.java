/*
 * Declares a single callback that receives the index of a selected page.
 */
package com.telbelia.lib_indicator;

public interface PageSelectedCallback {
    void pageSelected(int index);
}
