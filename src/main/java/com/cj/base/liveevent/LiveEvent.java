/*
 * Shared event key names for the app's live event bus.
 */
package com.cj.base.liveevent;

public interface LiveEvent {
    String uploadSuccess="uploadSuccess";
}
