/*
 * Holds one BadgeAnchor and one integer offset that can be changed after construction; the
 * constructor stores both as given and checks neither, so the anchor may be null.
 */
package com.telbelia.lib_indicator.badge;

/**
 * 徽章的定位锚点和偏移量
 * */
public class BadgeRule {
    private BadgeAnchor mAnchor;
    private int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.mAnchor = anchor;
        this.mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public void setAnchor(BadgeAnchor anchor) {
        this.mAnchor = anchor;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        this.mOffset = offset;
    }
}
