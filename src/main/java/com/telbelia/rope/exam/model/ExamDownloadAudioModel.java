package com.telbelia.rope.exam.model;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.mananger.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads exam broadcast audio zips from a fixed base URL into a cache folder, then unpacks the
 * files flat into that folder.
 */
public class ExamDownloadAudioModel {


    private static final String TAG = "ExamDownloadAudioModel";
    private Context context;
    private File dir;
    /**
     * A directory entry with exactly this name is not created on disk, but it still becomes the
     * prefix stripped from later entry names.
     */
    private final String FixedFolder = "__MACOSX";
    private final String DOWNLOAD_BASE_URL = "https://oss.example/ROPESKIPPING_BROADCAST_AUDIO/";

    public ExamDownloadAudioModel() {

        // Needs MyApplication.gContext to be set before any instance is built.
        context = MyApplication.gContext.getApplicationContext();
        // Uses external cache when media is mounted or primary storage is not removable, otherwise
        // internal cache; both end in "rope/audio".
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            dir = new File(context.getExternalCacheDir().getPath(), "rope/audio");
        } else {
            dir = new File(context.getCacheDir().getPath(), "rope/audio");
        }
        LogUtils.iTag(TAG, "播放文件夹创建成功了吗?=" + dir);

        //只在首次运行时清空音频目录
        if (!SPUtils.getInstance().getBoolean("isDeleteAudioFirst",false)){
            // The flag lives in the default SPUtils store. Once it is true, later instances keep
            // the files already downloaded.
            FileUtils.deleteAllInDir(dir);
            SPUtils.getInstance().put("isDeleteAudioFirst",true);
        }

        LogUtils.iTag(TAG, "播放文件夹创建成功了吗?=" + FileUtils.isDir(dir));
        // Created only when missing, so later writes into the folder have a target.
        if (!dir.exists()) {
            LogUtils.iTag("播放", "播放文件夹创建成功了吗?=" + dir.mkdirs());
            LogUtils.iTag(TAG, "播放文件夹创建成功了吗?=" + dir.mkdirs());
        }
    }

    public String getDirFile() {
        return dir.getAbsolutePath();
    }

    /**
     * 本地已有对应音频就不再下载
     */
    public void downloadAudio(String audioType, int fileName) {
        // For "num" the local name is fileName + 1000, e.g. 5 -> "1005个.mp3". A hit returns early;
        // a miss falls through without starting a download.
        if (StringUtils.equals(audioType, "num")) {
            String path = dir.getAbsolutePath() + File.separator + (fileName + 1000) + "个.mp3";
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "path=" + path);
            if (FileUtils.isFileExists(path)) {
                LogUtils.iTag(TAG, "有没有这个文件？=有");
                return;
            }
        }
        // For "time" the local name is e.g. 3 -> "3分30秒.mp3". A hit skips the download.
        if (StringUtils.equals(audioType, "time")) {
            String path = dir.getAbsolutePath() + File.separator + fileName + "分30秒.mp3";
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "path=" + path);
            if (FileUtils.isFileExists(path)) {
                LogUtils.iTag(TAG, "有没有这个文件？=有");
                return;
            }
        }
        LogUtils.iTag(TAG, "有没有这个文件？=没有");
        //下载请求数据
        if (StringUtils.equals(audioType, "time")){
            //只有时间才会下载zip包
            String fileName2 = "TIME_" + fileName + "MIN30S_" + (fileName + 60) + "MIN.zip";
            // For fileName 3 this requests "TIME_3MIN30S_63MIN.zip".
            download(fileName2,audioType);
        }

    }

    /**
     * Each call starts work on a new cached thread pool and returns at once. Failures are only
     * logged and the caller is never told.
     */
    private void download(String fileName, String audioType) {
        LogUtils.dTag(TAG, "开始下载：" + fileName);

        Executors.newCachedThreadPool().submit(() -> {

            FileOutputStream outputStream = null;
            InputStream inputStream = null;
            // The archive is saved inside the audio folder under its remote name and is deleted
            // after extraction.
            File zipFile = new File(dir, fileName);
            try {
                URL url = new URL(DOWNLOAD_BASE_URL + fileName);
                LogUtils.dTag(TAG, "开始下载地址：" + url);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();//连接请求头
                urlConnection.setReadTimeout(50000);
                inputStream = urlConnection.getInputStream();
                int len = -1;
                byte[] buffer = new byte[1024];
                outputStream = new FileOutputStream(zipFile);
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "下载失败=" + e.getMessage());
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Extraction runs in finally, so it is tried even when the download threw. A
                // missing or partial zip is caught inside and the zip is then deleted. Below API
                // 24 the zip stays in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // "num" archives keep entry names as they are; others also drop the text
                    // before "、".
                    if (StringUtils.equals(audioType, "num")) {
                        decompressionFile(zipFile,zipFile.getPath());
                    } else {
                        decompressionTimeFile(zipFile,zipFile.getPath());
                    }
                }
            }
        });
    }

    /**
     * 每一个zip次包一个文件夹，解压的意思就是把文件夹里面的文件拿出来而已
     */
    private void decompressionFile(File zipFile,String targetPath) {
        // Files are written into dir, not targetPath. Directory entries only record a prefix to
        // strip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ZipInputStream zipInputStream = null;
            FileOutputStream outputStream = null;
            try {
                zipInputStream = new ZipInputStream(new FileInputStream(targetPath));

                String auxiliaryFolders = "";
                while (true) {
                    ZipEntry zipEntry = zipInputStream.getNextEntry();
                    if (zipEntry == null) {
                        break;
                    }
                    String name = zipEntry.getName();
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "所有文件=" + name);
                    if (zipEntry.isDirectory()) {
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "文件夹的名称是=" + name);
                        if (!FixedFolder.equals(name)) {
                            new File(targetPath + File.separator + name).mkdirs();
                        }
                        auxiliaryFolders = name;
                        continue;
                    }
                    //如果有辅助文件夹进入就删除辅助文件夹，好让zip包的文件放入之前的文件夹里
                    name = name.replace(auxiliaryFolders, "");
                    File file = new File(dir, name);
                    //跳过路径在音频目录之外的条目
                    if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    if (!file.exists()) {
                        File parentFile = file.getParentFile();
                        parentFile.mkdirs();
                        file.createNewFile();
                    }
                    // Opening the stream truncates an existing file, so an earlier copy is
                    // overwritten.
                    outputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len = -1;
                    while ((len = zipInputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                        outputStream.flush();
                    }
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (zipInputStream != null) {
                    try {
                        zipInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // 删除原文件
                FileUtils.delete(zipFile);
            }
        }
    }

    /**
     * 只有时间才会下载zip包，而且解压的时候去掉文件名中多余的文字
     */
    private void decompressionTimeFile(File zipFile,String targetPath) {
        // Same flow as decompressionFile, plus the "、" renaming.
        ZipInputStream zis = null;
        FileOutputStream os = null;
        try {
            zis = new ZipInputStream(new FileInputStream(targetPath));
            String auxiliaryFolders = "";
            while (true) {
                ZipEntry zipEntry = zis.getNextEntry();
                if (zipEntry == null) {
                    break;
                }
                String name = zipEntry.getName();
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "所有文件=" + name);
                if (zipEntry.isDirectory()) {
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "文件夹的名称是=" + name);
                    if (!FixedFolder.equals(name)) {
                        new File(targetPath + File.separator + name).mkdirs();
                    }
                    auxiliaryFolders = name;
                    continue;
                }
                //如果有辅助文件夹进入就删除辅助文件夹，好让zip包的文件放入之前的文件夹里
                name = name.replace(auxiliaryFolders, "");
                //解决时间文件夹中多余的文字
                if (name.contains("、")) {
                    // Keeps the text between the first and second "、", e.g. "1、3分30秒.mp3" ->
                    // "3分30秒.mp3", the name downloadAudio checks for.
                    name = name.split("、")[1];
                }
                File file = new File(dir, name);
                //跳过路径在音频目录之外的条目
                if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (!file.exists()) {
                    File parentFile = file.getParentFile();
                    parentFile.mkdirs();
                    file.createNewFile();
                }
                os = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len = -1;
                while ((len = zis.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                    os.flush();
                }
                os.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 删除原文件
            FileUtils.delete(zipFile);
        }
    }

}
