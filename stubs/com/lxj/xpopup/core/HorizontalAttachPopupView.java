// Stand-in for XPopup's com.lxj.xpopup.core.HorizontalAttachPopupView (not served): a popup placed beside its anchor
// view, on the right when there is room and on the left otherwise, centred on the anchor's height.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class HorizontalAttachPopupView extends AttachPopupView {

    public HorizontalAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected Rect placeContent(Rect anchor, int width, int height, int parentWidth, int parentHeight) {
        int l = anchor.right + width + popupInfo.offsetX <= parentWidth
                ? anchor.right + popupInfo.offsetX : anchor.left - width - popupInfo.offsetX;
        int t = anchor.centerY() - height / 2 + popupInfo.offsetY;
        return new Rect(l, t, l + width, t + height);
    }
}
