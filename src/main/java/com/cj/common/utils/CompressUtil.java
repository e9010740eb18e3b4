/*
 * Runs ffmpeg commands through RxFFmpegInvoke for three conversions: re-encoding a video, turning
 * a GIF into MP4, and turning the start of an MP4 into a GIF. Each call builds an argument array,
 * stores a fresh MyRxFFmpegSubscriber in the shared field and subscribes it to the command. The
 * subscriber logs progress and disposes itself when the run ends. Only a finished run reaches
 * compressCallback; cancel and error are just logged.
 */
package com.cj.common.utils;

import com.cj.base.log.LogUtils;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

public class CompressUtil {
    private MyRxFFmpegSubscriber myRxFFmpegSubscriber;
    private final String TAG = "视频压缩";
    /**
     * Read when a run finishes; it may stay null, which onFinish checks.
     */
    private CompressCallback compressCallback;

    public void setCompressCallback(CompressCallback compressCallback) {
        this.compressCallback = compressCallback;
    }

    /**
     * Arguments are appended one at a time, so paths containing spaces stay single arguments.
     * Re-encodes with libx264 at the superfast preset, a 2097k bitrate and 30 frames per second.
     */
    public void runFFmpegCompressVideo(String srcFile, String output) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        cmdlist.append(srcFile);
        cmdlist.append("-b");
        cmdlist.append("2097k");
        cmdlist.append("-r");
        cmdlist.append("30");
        cmdlist.append("-vcodec");
        cmdlist.append("libx264");
        cmdlist.append("-preset");
        cmdlist.append("superfast");
        cmdlist.append(output);
        String[] commands = cmdlist.build();
        myRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(myRxFFmpegSubscriber);
    }

    //gif转成mp4
    public void gif2mp4(String srcFile, String output){
                //-y 如果output文件已存在，则覆盖
        String cmd = "ffmpeg -y -i " + srcFile + " -pix_fmt yuv420p -preset superfast " + output;
        LogUtils.showCoutomMessage(TAG, "命令 = " + cmd);
        // Splitting on single spaces turns any space inside srcFile or output into an argument
        // boundary, so these paths must contain no spaces.
        String[] commands = cmd.split(" ");
        myRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(myRxFFmpegSubscriber);

    }

    //mp4转成gif，起始0，持续7s，每秒5帧
    public void mp42gif(String srcFile, String output){
        // -s forces a 280x280 frame whatever the source aspect ratio; this command is also split
        // on spaces, so the same no-space rule for paths applies.
        String mp42gifCmd = "ffmpeg -y -ss 0 -t 7 -i " + srcFile + " -r 5 -s 280x280 -preset superfast " + output;
        String[] commands = mp42gifCmd.split(" ");
        myRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(myRxFFmpegSubscriber);
    }

    private class MyRxFFmpegSubscriber extends RxFFmpegSubscriber{
        @Override
        public void onFinish() {
            LogUtils.showCoutomMessage("补充", "压缩结束");
            dispose();
            if (compressCallback != null){
                compressCallback.onFinish();
            }
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            LogUtils.showCoutomMessage("补充", "压缩进度=" + progress);
        }

        @Override
        public void onCancel() {
            LogUtils.showCoutomMessage("补充", "压缩取消");
            dispose();
        }

        @Override
        public void onError(String message) {
            LogUtils.showCoutomMessage("补充", "压缩失败=" + message);
            dispose();
        }
    }


    public interface CompressCallback{
        void onFinish();
    }
}
