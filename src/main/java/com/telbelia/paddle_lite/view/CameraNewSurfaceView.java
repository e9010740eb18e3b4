package com.telbelia.paddle_lite.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CameraSurfaceView that records in segments: startRecording(name) opens one, stopRecording or
 * stopRecordTemp closes it, and the stop listener then reads the segment's name, path and length.
 */
public class CameraNewSurfaceView extends CameraSurfaceView {
    private OnStopRecordEndListener stopRecordEndListener;
    private long duration;
    private String videoName;
    private String videoPath;

    public CameraNewSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStopRecordEndListener(OnStopRecordEndListener listener) {
        stopRecordEndListener = listener;
    }

    public void setResume() {
        onResume();
    }

    public void setPause() {
        onPause();
    }

    public void startRecording(String name) {
        startRecording(name, new VideoRecordListener() {
            @Override
            public void status(String codecType, String info) {
            }

            @Override
            public void start(String codecType, String info) {
            }

            @Override
            public void pause(String codecType, String info) {
            }

            @Override
            public void resume(String codecType, String info) {
            }

            @Override
            public void finalize(String codecType, String info, long startWhen) {
                videoName = codecType;
                videoPath = info;
                duration = startWhen / 1000 / 1000;
                if (stopRecordEndListener != null) {
                    stopRecordEndListener.onStopRecordEnd();
                }
            }
        });
    }

    /**
     * Closes the current segment; a later startRecording opens the next one.
     */
    public void stopRecordTemp() {
        stopRecording();
    }

    /**
     * Length of the last finished segment in milliseconds.
     */
    public long getDuration() {
        return duration;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public interface OnStopRecordEndListener {
        void onStopRecordEnd();
    }
}
