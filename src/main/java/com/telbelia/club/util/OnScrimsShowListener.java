/*
 * Callback given a NestCollapsingToolbarLayout and a flag telling whether its scrims are now
 * shown.
 */
package com.telbelia.club.util;

import com.telbelia.rope.twentyoneday.view.NestCollapsingToolbarLayout;

public interface OnScrimsShowListener {
    void onScrimsShowChange(NestCollapsingToolbarLayout nestCollapsingToolbarLayout, boolean isScrimsShow);
}
