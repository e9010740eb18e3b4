/*
 * Wraps each response body so that reading it reports progress. intercept sends the request on
 * unchanged and replaces the body with a ProgressBody. That body's source counts bytes as the
 * caller reads them and passes a percentage of contentLength to the listener.
 */
package com.example.lib_network.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 下载拦截器，读取响应体时把下载进度（百分比）回调给listener
 */
public class DownloadInterceptor implements Interceptor {

    private final DownLoadListener listener;

    public DownloadInterceptor(DownLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressBody(response.body())).build();
    }

    private class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private BufferedSource source;

        ProgressBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The counting source is made once and cached, so the running byte count survives
            // repeated source calls.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long readLength = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // At end of stream read returns -1. The count stays as it is, but the
                        // listener is still called with the last percentage.
                        if (read != -1) readLength += read;
                        // Skipped when the length is zero or unknown, since OkHttp reports an
                        // unknown length as -1.
                        if (listener != null && contentLength() > 0) {
                            // Multiplying by 100 before dividing keeps integer precision. For
                            // example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                            listener.onProgress((int) (100 * readLength / contentLength()));
                        }
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
