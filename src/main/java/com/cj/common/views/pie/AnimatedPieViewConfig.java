package com.cj.common.views.pie;

import com.cj.common.views.pie.callback.OnPieBlankSpaceListener;
import com.cj.common.views.pie.callback.OnPieSelectListener;
import com.cj.common.views.pie.data.IPieInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The slices and the look of an {@link AnimatedPieView}; sizes are in pixels, angles in degrees
 * clockwise from 3 o'clock, durations in milliseconds.
 */
public class AnimatedPieViewConfig {

    private final List<IPieInfo> datas = new ArrayList<>();
    float startAngle = -90f;
    float floatShadowRadius;
    float floatExpandSize;
    int strokeWidth;
    long floatUpDuration = 150;
    long duration = 800;
    int pieRadius;
    float pieRadiusRatio = 1f;
    int focusAlpha = 255;
    OnPieSelectListener<IPieInfo> selectListener;
    OnPieBlankSpaceListener blankSpaceListener;

    public List<IPieInfo> getDatas() {
        return datas;
    }

    public AnimatedPieViewConfig addData(IPieInfo info) {
        datas.add(info);
        return this;
    }

    public AnimatedPieViewConfig startAngle(float startAngle) {
        this.startAngle = startAngle;
        return this;
    }

    /**
     * Shadow under the raised slice; 0 draws none.
     */
    public AnimatedPieViewConfig floatShadowRadius(float floatShadowRadius) {
        this.floatShadowRadius = floatShadowRadius;
        return this;
    }

    /**
     * How much wider the raised slice is drawn.
     */
    public AnimatedPieViewConfig floatExpandSize(float floatExpandSize) {
        this.floatExpandSize = floatExpandSize;
        return this;
    }

    /**
     * Width of the ring; 0 fills the whole pie.
     */
    public AnimatedPieViewConfig strokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public AnimatedPieViewConfig floatUpDuration(long floatUpDuration) {
        this.floatUpDuration = floatUpDuration;
        return this;
    }

    /**
     * How long start() takes to sweep the slices in; 0 shows them at once.
     */
    public AnimatedPieViewConfig duration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Outer radius; 0 takes pieRadiusRatio of half the view's smaller side.
     */
    public AnimatedPieViewConfig pieRadius(int pieRadius) {
        this.pieRadius = pieRadius;
        return this;
    }

    public AnimatedPieViewConfig pieRadiusRatio(float pieRadiusRatio) {
        this.pieRadiusRatio = pieRadiusRatio;
        return this;
    }

    /**
     * Alpha of the other slices while one is raised.
     */
    public AnimatedPieViewConfig focusAlpha(int focusAlpha) {
        this.focusAlpha = focusAlpha;
        return this;
    }

    public AnimatedPieViewConfig selectListener(OnPieSelectListener<IPieInfo> selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public AnimatedPieViewConfig setOnPieBlankSpaceListener(OnPieBlankSpaceListener blankSpaceListener) {
        this.blankSpaceListener = blankSpaceListener;
        return this;
    }
}
