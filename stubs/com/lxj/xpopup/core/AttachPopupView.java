// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (not served): a popup placed below its anchor view, or
// above it when PopupPosition.Top is asked for or there is no room below.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected Rect placeContent(Rect anchor, int width, int height, int parentWidth, int parentHeight) {
        int l = popupInfo.isCenterHorizontal ? anchor.centerX() - width / 2 : anchor.left;
        l = Math.max(0, Math.min(l + popupInfo.offsetX, parentWidth - width));
        boolean above = popupInfo.popupPosition == PopupPosition.Top
                || popupInfo.popupPosition == null && anchor.bottom + height > parentHeight;
        int t = above ? anchor.top - height - popupInfo.offsetY : anchor.bottom + popupInfo.offsetY;
        return new Rect(l, t, l + width, t + height);
    }
}
