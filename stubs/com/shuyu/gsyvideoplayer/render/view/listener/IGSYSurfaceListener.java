// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener (not served): told
// when a render view's surface comes and goes.
package com.shuyu.gsyvideoplayer.render.view.listener;

import android.view.Surface;

public interface IGSYSurfaceListener {

    void onSurfaceAvailable(Surface surface);

    void onSurfaceDestroyed(Surface surface);
}
