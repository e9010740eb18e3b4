/*
 * A callback that reports a toggle: true when opened, false when closed.
 */
package com.telbelia.rope.views;

public interface OpenAndCloseListener {

    void openAndClose(boolean isOpen);
}
