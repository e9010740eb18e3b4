/*
 * Downloads a URL into a file under a directory chosen at construction and reports through a
 * DownLoadListener. The constructor builds an OkHttp client with a DownloadInterceptor and
 * 30-second timeouts. It uses the app's external files directory when media is mounted and
 * internal storage otherwise. download() stores the target path in mFilePath and records the
 * response's content length in totalLength. writeFile then copies the stream on an io thread and
 * reports percent progress and completion. The file helpers build paths with the same
 * directory-plus-name concatenation.
 */
package com.example.lib_network.download;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class DownloadCommonUtils {
    private final Retrofit retrofit;
    private DownLoadListener listener;
    /**
     * Written by the map step of each download and read by writeFile as the divisor for progress.
     */
    private long totalLength;
    private File dir;
    private final int connTimeout = 30;
    private final int readTimeout = 30;
    private final int writeTimeout = 30;
    private String mFilePath;


    public DownloadCommonUtils(DownLoadListener listener, String fileDir, String fileSubDir) {
        this.listener = listener;
        DownloadInterceptor interceptor = new DownloadInterceptor(listener);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(connTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.app.example")
                .client(client)
                .addCallAdapterFactory(
                        RxJava3CallAdapterFactory.create())
                .build();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalFilesDir(fileDir) supplies the type folder, and fileSubDir is nested
            // inside it.
            dir = new File(MyApplication.getContext().getExternalFilesDir(fileDir).getPath(), fileSubDir);
        } else {
            dir = new File(MyApplication.getContext().getFilesDir().getPath(), fileSubDir);
        }
    }

    public void download(String url, String fileName) {
        // The name is appended with no separator, so fileName must start with one. For example,
        // dir "/x/apk" and "/a.apk" give "/x/apk/a.apk".
        mFilePath = dir.getAbsolutePath() + fileName;
        if (listener != null) {
            // onStart runs on the caller's thread. The later callbacks run on an io thread, but
            // onFailure for a failed request runs on the main thread.
            listener.onStart();
        }
        retrofit.create(DownloadApi.class)
                .download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Throwable {
                        totalLength = responseBody.contentLength();
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream stream) throws Throwable {
                        // The whole copy runs inside doOnNext on the io thread. writeFile catches
                        // its own IOExceptions and reports them itself, so they never reach the
                        // error consumer below.
                        writeFile(stream, mFilePath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream stream) throws Throwable {

                    }
                }, new Consumer<Throwable>() {
                    // Handles errors raised before writing, such as connection failures or the
                    // HttpException that the RxJava3 adapter emits for non-2xx responses.
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (null != listener) {
                            listener.onFailure(DownLoadListener.FailureError.IOERROR);
                        }
                    }
                });
    }

    private void writeFile(InputStream stream, String filePath) {

        File file = new File(filePath);
        // Any earlier file at this path is removed, so the download starts from an empty file.
        if (file.exists()) file.delete();
        long currentLength = 0;
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));

            int len;
            // Copies in 8 KiB chunks.
            byte[] buff = new byte[1024 * 8];
            while ((len = stream.read(buff, 0, buff.length)) != -1) {
                os.write(buff, 0, len);
                currentLength += len;
                if (null != listener) {
                    // Multiplying by 100 before dividing, in long arithmetic, keeps integer
                    // division from rounding small fractions to zero. For example, 4096 of 16384
                    // bytes gives 409600 / 16384 = 25.
                    listener.onProgress((int) (100 * currentLength / totalLength));
                }
            }
            if (null != listener) {
                listener.onFinish(file.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.showCoutomMessage("进度", "下载进度3=" + e.getMessage());
            if (null != listener) {
                listener.onFailure(DownLoadListener.FailureError.IOERROR);
            }
        } finally {
            //关闭IO流
            try {
                // Closing the response stream releases the HTTP connection, even when the copy
                // failed.
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Uses the same concatenation as download(), so fileName needs a leading separator here too.
     */
    public boolean haveFile(String fileName) {
        return FileUtils.isFileExists(dir.getAbsolutePath() + fileName);
    }

    /**
     * Returns null when no file exists at that path.
     */
    public String getFilePath(String fileName) {
        if (FileUtils.isFileExists(dir.getAbsolutePath() + fileName)) {
            return dir.getAbsolutePath() + fileName;
        }
        return null;
    }

    /**
     * Does nothing when the file is absent.
     */
    public void deleteFile(String fileName) {
        if (FileUtils.isFileExists(dir.getAbsolutePath() + fileName)) {
            FileUtils.delete(dir.getAbsolutePath() + fileName);
        }
    }
}
