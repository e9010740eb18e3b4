// Stand-in for the Glide GIF compressor (com.madchan.glidegifcompressor.library.GIFCompressor). It has no
// GIF encoder: the sink gets a plain copy of the source, and the targets are taken as the wishes they are.
package com.madchan.glidegifcompressor.library;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GIFCompressor {

    /** Copies options.source to options.sink on the calling thread, telling options.listener. */
    public static void compress(Context context, CompressOptions options) {
        CompressListener listener = options.listener;
        if (listener != null) listener.onStart();
        try (InputStream in = open(context, options.source); OutputStream out = create(context, options.sink)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            if (listener != null) listener.onFailed(e);
            return;
        }
        if (listener != null) listener.onCompleted();
    }

    /** A uri without a scheme is a file path. */
    private static InputStream open(Context context, Uri uri) throws IOException {
        return uri.getScheme() == null ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
    }

    private static OutputStream create(Context context, Uri uri) throws IOException {
        return uri.getScheme() == null ? new FileOutputStream(uri.getPath())
                : context.getContentResolver().openOutputStream(uri);
    }
}
