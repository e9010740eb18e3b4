/*
 * Draws one guide page and handles its taps. The constructor inflates the page's tip layout, plus
 * one layout for each highlight that has a relative guide. onLayout moves those relative layouts
 * next to their highlighted views. onDraw fills an offscreen layer with the mask colour and clears
 * each highlight's shape from it. onTouchEvent sends taps either to a highlight's click listener
 * or to the controller to turn the page. Highlight rectangles are read again on every layout, draw
 * and touch, so they follow the views' current window positions.
 */
package com.telbelia.lib_guild.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.telbelia.lib_guild.model.GuidePage;
import com.telbelia.lib_guild.model.HighLight;
import com.telbelia.lib_guild.model.HighlightOptions;
import com.telbelia.lib_guild.model.SettingRelativeGuide;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One guide page on screen: a dark mask with the highlighted areas cut out, the page's tip layout,
 * and the layouts placed next to highlights.
 */
@SuppressLint("ViewConstructor")
class GuideLayout extends FrameLayout {
    private static final int MASK_COLOR = 0xB2000000;

    private final GuidePage page;
    private final Controller controller;
    private final boolean everywhereCancelable;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<View, HighLight> relativeViews = new LinkedHashMap<>();

    GuideLayout(Context context, GuidePage page, Controller controller, boolean everywhereCancelable) {
        super(context);
        this.page = page;
        this.controller = controller;
        this.everywhereCancelable = everywhereCancelable;
        // FrameLayout skips onDraw by default; without this the mask would never be drawn.
        setWillNotDraw(false);
        // CLEAR turns the pixels it touches fully transparent, which is how the highlight shapes
        // are cut out.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        LayoutInflater inflater = LayoutInflater.from(context);
        if (page.getLayoutResId() != 0) {
            // Inflated with this as parent but not attached, so the view gets FrameLayout layout
            // params before addView.
            View view = inflater.inflate(page.getLayoutResId(), this, false);
            addView(view);
            // These views turn to the next page unless the listener below gives them other work.
            for (int id : page.getClickToDismissIds()) {
                View button = view.findViewById(id);
                // Ids not found in the inflated layout are skipped.
                if (button != null) {
                    button.setOnClickListener(v -> controller.showNextPage());
                }
            }
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, controller);
            }
        }
        for (HighLight highLight : page.getHighLights()) {
            SettingRelativeGuide guide = highLight.getRelativeGuide();
            if (guide != null) {
                // Each relative layout is stored with its highlight, in insertion order, so
                // onLayout can place it.
                View view = inflater.inflate(guide.getLayoutResId(), this, false);
                addView(view);
                relativeViews.put(view, highLight);
                if (guide.getOnLayoutInflatedListener() != null) {
                    guide.getOnLayoutInflatedListener().onLayoutInflated(view, controller);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super.onLayout, so each relative view already has its measured size.
        for (Map.Entry<View, HighLight> entry : relativeViews.entrySet()) {
            View view = entry.getKey();
            RectF rect = entry.getValue().getRectF(this);
            int padding = entry.getValue().getRelativeGuide().getPadding();
            switch (entry.getValue().getRelativeGuide().getGravity()) {
                case Gravity.TOP:
                    // Example: a highlight top at 400, padding 10 and a view 100 high put the
                    // view's top at 290. TOP and the default case set only Y, so X stays where the
                    // FrameLayout placed the view. LEFT and RIGHT set X and align the view's top
                    // with the highlight's top.
                    view.setY(rect.top - padding - view.getHeight());
                    break;
                case Gravity.LEFT:
                    view.setX(rect.left - padding - view.getWidth());
                    view.setY(rect.top);
                    break;
                case Gravity.RIGHT:
                    view.setX(rect.right + padding);
                    view.setY(rect.top);
                    break;
                default:
                    view.setY(rect.bottom + padding);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The mask goes into a separate layer so the CLEAR paint makes holes in the mask only,
        // instead of erasing what lies beneath this view in the window.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(MASK_COLOR);
        for (HighLight highLight : page.getHighLights()) {
            // A highlight without a shape only places a relative guide and cuts nothing.
            if (highLight.getShape() == null) {
                continue;
            }
            RectF rect = highLight.getRectF(this);
            switch (highLight.getShape()) {
                case CIRCLE:
                    // The radius is half the longer side so the circle covers the whole rectangle;
                    // an 80 by 40 rectangle gets radius 40.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clearPaint);
                    break;
                case OVAL:
                    canvas.drawOval(rect, clearPaint);
                    break;
                default:
                    // ROUND_RECTANGLE and any other shape use round as both corner radii.
                    canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
            }
        }
        // Restoring the layer composites the cut-out mask onto the view before the listeners draw,
        // so their drawings appear on top of the mask.
        canvas.restoreToCount(layer);
        for (HighLight highLight : page.getHighLights()) {
            HighlightOptions options = highLight.getOptions();
            if (options != null && options.onHighlightDrewListener != null) {
                options.onHighlightDrewListener.onHighlightDrew(canvas, highLight.getRectF(this));
            }
        }
    }

    /**
     * The mask takes every touch: a tap on a highlight goes to its click listener, a tap elsewhere
     * turns the page when the page allows it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release of a touch acts. Children such as the tip layout's buttons get touches
        // first and consume their own.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (HighLight highLight : page.getHighLights()) {
                HighlightOptions options = highLight.getOptions();
                // The first highlight in page order that has a click listener and contains the
                // point wins, and the page does not turn. The listener receives the highlighted
                // view, not this layout.
                if (options != null && options.onClickListener != null
                        && highLight.getRectF(this).contains(event.getX(), event.getY())) {
                    options.onClickListener.onClick(highLight.getView());
                    return true;
                }
            }
            if (everywhereCancelable) {
                controller.showNextPage();
            }
        }
        // Every event is consumed, including ACTION_DOWN, so ACTION_UP reaches this method and
        // nothing underneath the mask receives touches.
        return true;
    }
}
