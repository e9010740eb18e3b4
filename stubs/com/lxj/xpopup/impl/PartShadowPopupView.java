// Stand-in for XPopup's com.lxj.xpopup.impl.PartShadowPopupView (not served): a full-width drop-down right below its
// anchor view (above it for PopupPosition.Top) that dims only the part of the screen it opens over; touches on the
// other side of the anchor reach the views there.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {

    private final Rect anchorRect = new Rect();

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView != null) {
            contentView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected Rect placeContent(Rect anchor, int width, int height, int parentWidth, int parentHeight) {
        anchorRect.set(anchor);
        int t = popupInfo.popupPosition == PopupPosition.Top
                ? anchor.top - height - popupInfo.offsetY : anchor.bottom + popupInfo.offsetY;
        return new Rect(popupInfo.offsetX, t, popupInfo.offsetX + width, t + height);
    }

    @Override
    protected Rect shadowRect() {
        return popupInfo.popupPosition == PopupPosition.Top
                ? new Rect(0, 0, getWidth(), anchorRect.top) : new Rect(0, anchorRect.bottom, getWidth(), getHeight());
    }

    @Override
    protected boolean passesThrough(MotionEvent event) {
        return popupInfo.popupPosition == PopupPosition.Top
                ? event.getY() >= anchorRect.top : event.getY() <= anchorRect.bottom;
    }
}
