// Stand-in for XPopup's popup settings (com.lxj.xpopup, not served): what XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public PopupPosition popupPosition;
    public boolean hasShadowBg = true;
    public boolean hasStatusBarShadow;
    public boolean isLightStatusBar;
    public boolean autoDismiss = true;
    public boolean isDestroyOnDismiss;
    public boolean isClickThrough;
    public boolean isCenterHorizontal;
    public int offsetX;
    public int offsetY;
    public float borderRadius;
}
