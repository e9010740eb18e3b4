// Stand-in for RxFFmpeg (io.microshow.rxffmpeg.RxFFmpegSubscriber): receives an ffmpeg run's progress and end.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<Integer> {

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(Integer progress) {
        // progressTime is always 0 here, while the library reports a time with each progress.
        onProgress(progress, 0);
    }

    @Override
    public void onError(Throwable error) {
        onError(error.getMessage());
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
