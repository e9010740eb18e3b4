/*
 * Trims a media file by copying compressed samples from a MediaExtractor straight into a
 * MediaMuxer. Every source track is first selected and mirrored in the muxer. One loop then reads
 * interleaved samples from the seek point until the stream ends or a sample passes the end time,
 * shifting all timestamps so the output starts at zero. Extractor and muxer are released in
 * finally, and the listener runs only if no exception escaped.
 */
package com.telbelia.paddle_lite.view;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoClipUtils {

    /**
     * Copies the part of srcPath between startMs and endMs into a new mp4 at outPath, without
     * re-encoding. The video track starts at the key frame at or before startMs. Runs on the
     * calling thread; listener is told when the file is written.
     */
    public static void clip(String srcPath, String outPath, long startMs, long endMs, ClipListener listener) throws IOException {
        File out = new File(outPath);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] muxerTracks = new int[trackCount];
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE any track declares, so
            // one buffer holds any sample; tracks declaring 500000 and 2000000 give 2000000.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                // All tracks are selected and added before muxer.start, because MediaMuxer does
                // not accept addTrack after start; muxerTracks maps each extractor track index to
                // its muxer index.
                extractor.selectTrack(i);
                muxerTracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            // Milliseconds become microseconds, the unit of extractor and muxer timestamps: 2500
            // ms becomes 2,500,000 us.
            long startUs = startMs * 1000;
            long endUs = endMs * 1000;
            // Seeking to the previous sync sample makes the first written video frame decodable,
            // so the output may begin somewhat before startMs.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // firstUs takes the time of the first sample written, from whichever track it belongs
            // to, and that one shared offset keeps the tracks in sync. If the seek lands at
            // 1,800,000 us, a sample at 1,840,000 us is written at 40,000 us.
            long firstUs = -1;
            muxer.start();
            while (true) {
                info.size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                // A negative size marks end of stream. The loop also stops at the first sample
                // from any track that is past endUs, so endMs bounds all tracks together.
                if (info.size < 0 || timeUs > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = timeUs;
                }
                info.offset = 0;
                info.presentationTimeUs = timeUs - firstUs;
                // Extractor and codec use different flag constants, so only the sync bit is
                // carried over as the muxer's key-frame flag; other sample flags are dropped.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(muxerTracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            // stop finalizes the mp4. If it or any earlier step throws, the exception propagates
            // after the release calls, and the listener is not called.
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
        if (listener != null) {
            listener.clipFinish();
        }
    }
}
