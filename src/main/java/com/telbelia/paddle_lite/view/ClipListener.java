/*
 * Callback that VideoClipUtils.clip invokes on its calling thread once the clipped file is
 * complete.
 */
package com.telbelia.paddle_lite.view;

public interface ClipListener {
    void clipFinish();
}
