// Stand-in for XPopup's com.lxj.xpopup.enums.PopupPosition (not served): the side of the anchor a popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top, Bottom
}
