/*
 * Receives the new page as an int each time the guide's page changes.
 */
package com.telbelia.lib_guild.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
