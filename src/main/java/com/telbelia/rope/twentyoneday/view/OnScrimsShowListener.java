/*
 * Notifies a listener when the collapsing toolbar's scrim shows or hides.
 */
package com.telbelia.rope.twentyoneday.view;

public interface OnScrimsShowListener {
    /** 头部变化 */
    void onScrimsShowChange(NestCollapsingToolbarLayout collapsingToolbarLayout , boolean isShow);
}
