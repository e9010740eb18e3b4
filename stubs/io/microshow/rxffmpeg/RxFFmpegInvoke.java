// Stand-in for RxFFmpeg (io.microshow.rxffmpeg.RxFFmpegInvoke): runs ffmpeg commands. This build has no
// native ffmpeg, so every command ends in an error for its subscriber.
package io.microshow.rxffmpeg;

import android.util.Log;

import io.reactivex.Flowable;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private boolean debug;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Emits progress as percent; here it fails at once. */
    public Flowable<Integer> runCommandRxJava(String[] command) {
        if (debug) Log.d("RxFFmpeg", String.join(" ", command));
        return Flowable.error(new UnsupportedOperationException("ffmpeg is not available in this build"));
    }
}
