/*
 * Starts background downloads of audio files into an sdb/audio folder and keeps them so they can
 * be stopped together. saveAudio picks primary external storage or, when it is not mounted,
 * another volume found by reflection, then hands the target and a cache file to download, which
 * runs a DownloadTask on its own thread. Each task resumes from the count saved in its cache file,
 * rewrites that count on every progress callback and reports a fraction to the shared listener.
 */
package com.telbelia.sdb.MulThreadContinuableDownload;

import android.os.Environment;
import android.os.storage.StorageManager;
import android.util.Log;

import com.cj.base.mananger.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DownloadAudioLzf {

    /**
     * Every started task is added and none is removed, so exit reaches all tasks started by this
     * instance, finished ones included.
     */
    private List<DownloadTask> taskList = new ArrayList<>();
    private File cacheFile;

    private static DownloadAudioLzf downloadAudioLzf;

    public DownloadAudioLzf() {
    }

    private DownloadListener downloadListener;

    /**
     * Read at callback time by every task, so replacing it redirects progress from downloads
     * already running.
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Creates the shared instance on first call; the public constructor still allows separate
     * instances with their own task lists.
     */
    public static DownloadAudioLzf getInstance() {
        if (downloadAudioLzf == null) {
            downloadAudioLzf = new DownloadAudioLzf();
        }
        return downloadAudioLzf;
    }

    public void saveAudio(String path) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File saveDir = new File(Environment.getExternalStorageDirectory(), "sdb/audio");
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            // Named after the last path segment plus .cache, e.g. x/song.mp3 gives song.mp3.cache.
            cacheFile = new File(saveDir, path.substring(path.lastIndexOf("/") + 1) + ".cache");

            download(path, saveDir, cacheFile, true);
        } else {
            // 含有内部机或扩充SD卡的路径
            String sdExt = null;
            // Calls StorageManager's getVolumePaths by reflection and keeps the last listed volume
            // that differs from the primary storage directory.
            StorageManager sManager = (StorageManager) MyApplication.getContext().getSystemService(MyApplication.getContext().STORAGE_SERVICE);
            try {
                Method getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths");
                getVolumePathsMethod.setAccessible(true);
                Object result = getVolumePathsMethod.invoke(sManager);
                for (int i = 0; i < ((String[]) result).length; i++) {
                    if (!((String[]) result)[i].equals(Environment.getExternalStorageDirectory().toString())) {
                        sdExt = ((String[]) result)[i];
                    }
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // If reflection fails or no other volume exists, sdExt stays null and File(null,
            // child) resolves sdb/audio relative to the working directory.
            File saveDir = new File(sdExt, "sdb/audio");
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            cacheFile = new File(saveDir, path.substring(path.lastIndexOf("/") + 1) + ".cache");
            download(path, saveDir, cacheFile, true);
        }
    }

    public void exit(){
        // Signals each task; a task whose loader is not created yet stops at the exited check in
        // run.
        for (DownloadTask task : taskList) {
            if(task!=null){
                task.exit();
            }
        }
        Log.v("lzf", "-999，退出下载");
    }

    private void download(String path, File saveDir, File cacheFile, boolean isWipeCache) {
        // The task is listed before its thread starts, so an exit call right after can still reach
        // it.
        DownloadTask task = new DownloadTask(path, saveDir, cacheFile, isWipeCache);
        taskList.add(task);
        new Thread(task).start();
    }

    public interface DownloadListener {
        void download(File file, float progress);
    }

    /**
     * 异步任务
     */
    private final class DownloadTask implements Runnable {
        private String path;
        private File saveDir;
        private File cacheFile;
        /**
         * Both are volatile because exit may run on another thread while run creates the loader
         * and checks the flag.
         */
        private volatile FileDownloadered loader;
        private volatile boolean exited;
        private boolean isWipeCache;

        public DownloadTask(String path, File saveDir, File cacheFile, boolean isWipeCache) {
            this.path = path;
            this.saveDir = saveDir;
            this.cacheFile = cacheFile;
            this.isWipeCache = isWipeCache;
        }

        /**
         * 退出下载
         */
        public void exit() {
            // Set before forwarding, so even if loader is still null, run sees the flag after
            // constructing it and returns before downloading.
            exited = true;
            if (loader != null) {
                loader.exit();
            }
        }

        @Override
        public void run() {
            try {
                // Resume from the size stored in the cache file when the partial download is still there
                if (cacheFile.exists() && new File(saveDir, path.substring(path.lastIndexOf("/") + 1)).exists()) {
                    FileInputStream cache = new FileInputStream(cacheFile);
                    StringBuffer sBuffer = new StringBuffer();
                    // Reads available() bytes one char each; the text must be a plain decimal
                    // number, or Integer.parseInt throws and the catch below exits the task.
                    for (int i = 0, length = cache.available(); i < length; i++) {
                        sBuffer.append((char) cache.read());
                    }
                    cache.close();
                    loader = new FileDownloadered(MyApplication.getContext(), path, saveDir, Integer.parseInt(sBuffer.toString()));
                } else {
                    loader = new FileDownloadered(MyApplication.getContext(), path, saveDir, 0);
                }
                if (exited) {
                    return;
                }
                loader.download(new DownloadProgressListener() {
                    @Override
                    public void onDownloadSize(int size) {
                        // -999 from the loader is a stop signal: the task exits, and neither the
                        // cache nor the listener is updated for that call.
                        if(size == -999){
                            exit();
                        }else {
                            try {
                                // The cache is overwritten with the decimal count, e.g. 512
                                // becomes the text 512, which run reads back on the next start.
                                FileOutputStream out = new FileOutputStream(new File(cacheFile.getAbsolutePath()));
                                out.write(("" + size).getBytes());
                                out.flush();
                                out.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Progress is size / file size, e.g. 512 of 2048 gives 0.25.
                            // downloadListener must be set before the first callback. The file
                            // passed is this task's own cacheFile.
                            downloadListener.download(DownloadTask.this.cacheFile, size / (float) loader.getFileSize());
                        }
                    }
                });
            } catch (Exception e) {
                // Any failure, including a bad cache value or a loader error, marks the task
                // exited and stops its loader.
                exit();
                e.printStackTrace();
            }
        }
    }
}
