// Stand-in for FloatingView's (com.imuxuan.floatingview) MagnetViewListener: told when the floating view is tapped or removed.
package com.imuxuan.floatingview;

public interface MagnetViewListener {

    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
