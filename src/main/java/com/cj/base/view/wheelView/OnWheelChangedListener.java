package com.cj.base.view.wheelView;

/**
 * The wheel view changed listener.
 */
public interface OnWheelChangedListener {

    /**
     * Callback for wheel view scrolled state.
     *
     * @param wheelView The current wheel view.
     * @param offset The scrolled offset.
     */
    void onWheelScrolled(WheelView wheelView, int offset);

    /**
     * Callback for wheel view selected.
     *
     * @param wheelView The current wheel view.
     * @param position The item position.
     */
    void onWheelSelected(WheelView wheelView, int position);

    /**
     * Callback for wheel view scroll state changed.
     *
     * @param wheelView The current wheel view.
     * @param state The scroll state. @see {@link ScrollState}
     */
    void onWheelScrollStateChanged(WheelView wheelView, @ScrollState int state);

    /**
     * Callback for wheel view loop finished.
     *
     * @param wheelView The current wheel view.
     */
    void onWheelLoopFinished(WheelView wheelView);

}
