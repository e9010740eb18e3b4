package com.telbelia.lib_guild.model;

import android.graphics.RectF;
import android.view.View;

/**
 * One highlighted view of a guide page. Without a shape nothing is cut out of the mask; the entry
 * only places its relative guide.
 */
public class HighLight {

    public enum Shape {
        CIRCLE,
        OVAL,
        ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final HighlightOptions options;
    private final SettingRelativeGuide relativeGuide;

    HighLight(View view, Shape shape, int round, int padding, HighlightOptions options, SettingRelativeGuide relativeGuide) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
        this.relativeGuide = relativeGuide;
    }

    /**
     * The view's bounds in the coordinates of target, widened by the padding on every side.
     */
    public RectF getRectF(View target) {
        int[] viewLocation = new int[2];
        int[] targetLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        target.getLocationInWindow(targetLocation);
        float left = viewLocation[0] - targetLocation[0];
        float top = viewLocation[1] - targetLocation[1];
        return new RectF(left - padding, top - padding, left + view.getWidth() + padding, top + view.getHeight() + padding);
    }

    public View getView() {
        return view;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public HighlightOptions getOptions() {
        return options;
    }

    public SettingRelativeGuide getRelativeGuide() {
        return relativeGuide;
    }
}
