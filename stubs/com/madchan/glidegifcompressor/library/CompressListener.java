// Stand-in for the Glide GIF compressor (com.madchan.glidegifcompressor.library.CompressListener): hears how a compression goes.
package com.madchan.glidegifcompressor.library;

public interface CompressListener {
    void onStart();

    void onCompleted();

    void onFailed(Throwable exception);
}
