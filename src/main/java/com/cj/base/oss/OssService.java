package com.cj.base.oss;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts a local file to its object URL in the storage bucket. asyncPutImage returns at once and
 * reports on OkHttp's thread; putImage blocks the calling thread.
 */
public class OssService {
    private final OkHttpClient client = new OkHttpClient();
    private String callbackAddress;
    private String clubId;

    public void setCallbackAddress(String callbackAddress) {
        this.callbackAddress = callbackAddress;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    /**
     * @param object    object key, e.g. "HEAD/42_1650505409829.png"
     * @param localFile path of the file to upload
     * @param url       public URL of the object once stored
     * @param dir       bucket folder the key lies in
     */
    public void asyncPutImage(String object, String localFile, String url, String dir, final UploadSucceedListener listener) {
        client.newCall(putRequest(localFile, url)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.failed("上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                response.close();
                if (ok) {
                    listener.success();
                } else {
                    listener.failed("上传失败");
                }
            }
        });
    }

    public void putImage(String object, String localFile, String url, String dir, UploadSucceedListener listener) {
        try (Response response = client.newCall(putRequest(localFile, url)).execute()) {
            if (response.isSuccessful()) {
                listener.success();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        listener.failed("上传失败");
    }

    private Request putRequest(String localFile, String url) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(localFile));
        return new Request.Builder().url(url).put(body).build();
    }

    public interface UploadSucceedListener {
        void success();

        void failed(String msg);
    }
}
