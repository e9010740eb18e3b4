// Stand-in for XPopup's com.lxj.xpopup.photoview.OnViewDragListener (not served): told how far a PhotoView's image
// was dragged.
package com.lxj.xpopup.photoview;

public interface OnViewDragListener {

    void onDrag(float dx, float dy);
}
