// Stand-in for the Glide GIF compressor (com.madchan.glidegifcompressor.library.CompressOptions): what to
// compress, where to, the wished size, frame rate and colour table, and the listener.
package com.madchan.glidegifcompressor.library;

import android.net.Uri;

public class CompressOptions {
    public Uri source;
    public Uri sink;
    public int targetWidth;
    public int targetHeight;
    public int targetFrameRate;
    public int targetGctSize;
    public CompressListener listener;
}
