package com.telbelia.paddle_lite.view;

/**
 * Recording events of CameraSurfaceView.startRecording. codecType carries the video file name and
 * info its path (or the error for status); finalize also gives the recorded length in nanoseconds.
 */
public interface VideoRecordListener {
    void status(String codecType, String info);

    void start(String codecType, String info);

    void pause(String codecType, String info);

    void resume(String codecType, String info);

    void finalize(String codecType, String info, long startWhen);
}
