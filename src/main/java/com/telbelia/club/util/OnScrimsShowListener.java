package com.telbelia.club.util;

/**
 * Notified when the toolbar layout's scrim visibility changes.
 */
public interface OnScrimsShowListener {
    void onScrimsShowChange(NestCollapsingToolbarLayout nestCollapsingToolbarLayout, boolean isScrimsShow);
}
