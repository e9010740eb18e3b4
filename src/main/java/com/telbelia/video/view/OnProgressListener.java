/*
 * Callback for progress as a percent, plus finish and cancel.
 */
package com.telbelia.video.view;

/*
 *描述：进度回调
 */
public interface OnProgressListener {
    void onCancel();

    void onFinish();

    void onProgress(float percent);
}
