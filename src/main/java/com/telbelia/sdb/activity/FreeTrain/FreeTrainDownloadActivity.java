/*
 * Lists the action videos of one free-training plan, downloads any that are missing or partial on
 * background threads, and shows per-row progress in a list. onCreate builds one row per plan
 * action in plan order, and the video file plus its ".cache" progress file decide whether each row
 * is complete, resumed or restarted. saveVideo picks the storage folder, and download starts a
 * DownloadTask thread for one row index. Worker threads post progress, stop and failure messages
 * to the handler, which updates the shared row list on the main thread. When every row reads
 * completed, the screen closes or offers to start training.
 */
package com.telbelia.sdb.activity.FreeTrain;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.storage.StorageManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cj.base.bean.FreeTrain.bean.FreePlanAct;
import com.cj.base.bean.trainPlan.Act;
import com.cj.base.bean.trainPlan.Video;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.common.activitys.base.BaseActivity;
import com.telbelia.sdb.MulThreadContinuableDownload.DownloadProgressListener;
import com.telbelia.sdb.MulThreadContinuableDownload.FileDownloadered;
import com.telbelia.sdb.R;
import com.telbelia.sdb.adapter.ReusableAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 训练计划相关视频下载
 */
public class FreeTrainDownloadActivity extends BaseActivity {

    /**
     * Message code for a progress report; its bundle carries the row index, the bytes so far and
     * the total.
     */
    private static final int PROCESSING = 6003;// 下载进度
    /**
     * Message code for a failed download attempt; its bundle carries the row index and the
     * isWipeCache flag of that attempt.
     */
    private static final int FAILURE = 404;// 连接服务器失败


    /**
     * Set just before the finished-download dialog is shown and cleared by whichever button runs
     * first, so a button's action runs at most once per dialog.
     */
    private boolean       directTrain;    //提示是否直接开始训练
    /**
     * Read from the intent in onCreate with default 0 and used again in the failure branch to look
     * up the same plan actions.
     */
    private int           freeTrainPlanId;//自由训练计划id
    /**
     * Each call to download replaces this, so it holds only the most recently started task.
     */
    private DownloadTask  task;//下载的任务
    /**
     * Wraps freeTrainDownloadList; the handler calls update with a row index to redraw one row.
     */
    private ReusableAdapter<FreeTrainDownload> adapter;//视频下载列表展示的适配器

    /**
     * Row i matches the i-th action returned by selectFreePlanActList for this plan, because
     * onCreate adds exactly one row per action in that order; the failure branch relies on this to
     * find the video again.
     */
    private List<FreeTrainDownload>  freeTrainDownloadList = new ArrayList<FreeTrainDownload>();//请求回来的所有自由训练活动


    /**
     * Created with the no-argument constructor while the activity is built, so it runs on the main
     * thread and is the only place rows and views are changed.
     */
    private    Handler         handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int size;//下载进度
            int max;//文件总大小
            // Three codes are handled: -999 stops the current task, PROCESSING updates a row,
            // FAILURE marks a row and may retry it.
            switch (msg.what){
                //-999停止下载
                case -999:
                    // -999 comes from the loader's progress callback as a stop signal.
                    exit();
                    break;
                //进度
                case PROCESSING:
                    // Both values are byte counts; max is the loader's reported file size.
                    size = msg.getData().getInt("size");//下载进度
                    max = msg.getData().getInt("max");//文件总大小
                    int freeTrainDownloadFlag = msg.getData().getInt("freeTrainDownloadFlag");
                    //获取下载进度
                    FreeTrainDownload freeTrainDownload = freeTrainDownloadList.get(freeTrainDownloadFlag);
                    Log.v("size",""+size);
                    Log.v("max",""+max);
                    Log.v("freeTrainDownloadFlag",""+freeTrainDownloadFlag);
                    Log.v("freeTrainDownload",""+freeTrainDownload.toString());

                    //当进度小于最大值，正在下载
                    if(size < max){
                        // Any size below max counts as in progress, e.g. 524288 of 1048576 bytes.
                        freeTrainDownload.setDownloadSize(size);
                        freeTrainDownload.setMaxSize(max);
                        freeTrainDownload.setDownloadState("正在下载");
                        adapter.update(freeTrainDownloadFlag,freeTrainDownload);
                    }else{
                        // size equal to or above max, e.g. 1048576 of 1048576, marks the row
                        // completed.
                        freeTrainDownload.setDownloadSize(size);
                        freeTrainDownload.setMaxSize(max);
                        freeTrainDownload.setDownloadState("下载完成");
                        adapter.update(freeTrainDownloadFlag,freeTrainDownload);

                        // Stops at the first row not yet completed; the final index is reached
                        // only if every row reads completed, and only then does the closing logic
                        // run.
                        for (int i = 0; i < freeTrainDownloadList.size(); i++) {
                            if(!freeTrainDownloadList.get(i).getDownloadState().equals("下载完成")){
                                break;
                            }else{
                                if(i == freeTrainDownloadList.size()-1){
                                    // With two or more connected devices the user chooses between
                                    // reconnecting and training now; otherwise the screen just
                                    // closes.
                                    if(MyApplication.mDeviceContainer.size()>=2){
                                        AlertDialog dialog = new AlertDialog.Builder(FreeTrainDownloadActivity.this)
                                                .setMessage("检测到你已经连接相关设备，可以直接开始训练哦。")
                                                .setCancelable(false)
                                                .setNegativeButton("重新连接", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Guards against acting again after directTrain was
                                                        // already cleared.
                                                        if (directTrain) {
                                                            directTrain = false;

                                                            // Disables Bluetooth and clears the device container
                                                            // so devices must be connected again.
                                                            BluetoothAdapter.getDefaultAdapter().disable();
                                                            MyApplication.mDeviceContainer.clear();

                                                            // Spins until the adapter reports it is off, so
                                                            // finish runs only after Bluetooth is disabled.
                                                            while (BluetoothAdapter
                                                                    .getDefaultAdapter()
                                                                    .isEnabled()) {
                                                                Log.v("mBluetoothAdapter",""+BluetoothAdapter
                                                                        .getDefaultAdapter()
                                                                        .isEnabled());
                                                            }
                                                            finish();
                                                        }
                                                    }
                                                }).setPositiveButton("直接训练",
                                                        new DialogInterface.OnClickListener() {

                                                            @Override
                                                            public void onClick(DialogInterface dialog,
                                                                                int which) {
                                                                // Closing here keeps the current device connections
                                                                // for training.
                                                                if (directTrain) {
                                                                    directTrain = false;
                                                                    finish();
                                                                }

                                                            }
                                                        }).create();
                                        // Must be set before show so either button's guard passes
                                        // on its first press.
                                        directTrain = true;
                                        dialog.show();


                                    }else{
                                        // Fewer than two connected devices: all videos are ready,
                                        // so the screen closes without asking.
                                        finish();
                                    }
                                }
                            }
                        }

                    }
                    break;

                case FAILURE:   //连接服务器失败
                    // The failing task put its row index here; it selects both the list row and
                    // the plan action.
                    int freeTrainDownloadFlag0 = msg.getData().getInt("freeTrainDownloadFlag");
                    FreeTrainDownload freeTrainDownloadI = freeTrainDownloadList.get(freeTrainDownloadFlag0);
                    freeTrainDownloadI.setDownloadState("下载失败：X-Android-Response-Source:NETWORK 404 ");
                    adapter.update(freeTrainDownloadFlag0,freeTrainDownloadI);

                    //查询出对应位置的视频
                    FreePlanAct freeTrainPlan = MainManager.getInstance().trainingPlanManager.selectFreePlanActList(freeTrainPlanId+"").get(freeTrainDownloadFlag0);
                    // Looks up the action and its first video the same way onCreate did, to get
                    // the same file name for a retry.
                    Act act = MainManager.getInstance().trainingPlanManager.getTActByActId(freeTrainPlan.getActId());
                    Video video = MainManager.getInstance().trainingPlanManager.getVideoByVideoPath(act.getVideo1Id() + "");

                    // A row that failed going on from its cache starts again with the cache wiped;
                    // one that failed from the start already stays failed.
                    if(!msg.getData().getBoolean("isWipeCache")){
                        // Retries the row with isWipeCache true, so the new task deletes the cache
                        // file and starts from byte 0.
                        saveVideo(video.getFileName(),freeTrainDownloadFlag0,true);
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the extra the id is 0, and the plan lookup uses "0".
        freeTrainPlanId = getIntent().getIntExtra("freeTrainPlanId", 0);//自由训练计划id

        setContentView(R.layout.activity_free_train_download);
        //获取计划包含动作
        List<FreePlanAct> freeTrainPlans = MainManager.getInstance().trainingPlanManager.selectFreePlanActList(freeTrainPlanId+"");

        // Each plan action adds exactly one row, in every storage branch, before any download for
        // it starts, so a row's index is size()-1 at that moment.
        for(FreePlanAct freeTrainPlan:freeTrainPlans){
            //查询出对应位置的视频
            Act act = MainManager.getInstance().trainingPlanManager.getTActByActId(freeTrainPlan.getActId());
            Video video = MainManager.getInstance().trainingPlanManager.getVideoByVideoPath(act.getVideo1Id() + "");


            // requestPermissions returns at once, so the loop continues and downloads start
            // without waiting for the user's answer.
            if (Build.VERSION.SDK_INT >= 23) {
                String[] permissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

                for (String str : permissions) {
                    if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                        //申请权限
                        ActivityCompat.requestPermissions(this, permissions, 5);
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
                    }
                }


            }
            //判断SD是否可用
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){     //sdcard挂载
                // Primary external storage is mounted, so videos go under its /sdb/video/.nomedia/
                // folder, the same folder saveVideo uses.
                File saveDir =new File(Environment.getExternalStorageDirectory(),"/sdb/video/.nomedia/");	//设置保存目录
                if( ! saveDir.exists() )	saveDir.mkdirs();
                // The name is the part after the last '/', e.g. "a/b/clip.mp4" gives "clip.mp4",
                // with progress kept in "clip.mp4.cache"; with no '/' the whole name is used.
                File saveFile = new File(saveDir,video.getFileName().substring(video.getFileName().lastIndexOf("/")+1, video.getFileName().length())+".cache");
                //如果缓存文件不存在
                if(!saveFile.exists()){
                    // From here: no cache file means no saved progress, so the row starts as
                    // waiting with zero sizes.
                    Log.v("lzf", "saveDir.getExternalStorageDirectory()："+saveDir.getAbsolutePath());
                    //将缓存文件加入到集合中
                    freeTrainDownloadList.add(new FreeTrainDownload(act.getPicPath(),act.getActName(),0,0,"等待下载",saveFile));
                    // Whether the video file exists only sets isWipeCache; with no cache file
                    // DownloadTask starts from byte 0 either way.
                    if(new File(saveDir,video.getFileName().substring(video.getFileName().lastIndexOf("/")+1, video.getFileName().length())).exists()){
                        saveVideo(video.getFileName(),freeTrainDownloadList.size()-1,false);
                    }else {
                        saveVideo(video.getFileName(),freeTrainDownloadList.size()-1,true);
                    }
                }else{
                    //存储视频路径
                    File  videoFile = new File(saveDir,video.getFileName().substring(video.getFileName().lastIndexOf("/")+1, video.getFileName().length()));
                    // A cache without its video is stale, so it is deleted and the row downloads
                    // from the start.
                    if(!videoFile.exists()){
                        saveFile.delete();
                        //将缓存文件加入到集合中
                        freeTrainDownloadList.add(new FreeTrainDownload(act.getPicPath(),act.getActName(),0,0,"等待下载",saveFile));
                        // Otherwise both files exist and the row is marked completed, using the
                        // video file's current size for both counts with no download started.
                        saveVideo(video.getFileName(),freeTrainDownloadList.size()-1,true);
                    }else{
                        //将缓存文件加入到集合中
                        freeTrainDownloadList.add(new FreeTrainDownload(act.getPicPath(),act.getActName(),getFileSize(videoFile),getFileSize(videoFile),"下载完成",saveFile));
                    }
                }
            }else{          //sdcard不可用，设置存储目录为外部存储
                // Fallback when primary storage is not mounted: the volume list is read through
                // reflection on StorageManager.getVolumePaths.
                StorageManager storageManager = (StorageManager) getSystemService(STORAGE_SERVICE);
                Class<?>[] parameters = new Class<?>[0];
                Method methodGetPaths = null;
                String extrPath = null;
                try {
                    // If the lookup or call throws, the exception is printed and extrPath stays
                    // null.
                    methodGetPaths = StorageManager.class.getMethod("getVolumePaths",
                        parameters);
                    methodGetPaths.setAccessible(true);

                    Object[] obj = new Object[0];
                    Object invoke = methodGetPaths.invoke(storageManager,
                        obj);
                    // Keeps the last volume path that differs from the primary external storage
                    // path; if none differs, extrPath stays null.
                    for (int i = 0; i < ((String[]) invoke).length; i++) {
                        String extrSDCard = ((String[]) invoke)[i];
                        if (!extrSDCard.equals(Environment.getExternalStorageDirectory().toString())) {
                            extrPath = extrSDCard;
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
                // With a null parent, File uses "/sdb/video/.nomedia/" alone as the path.
                File saveDir =new File(extrPath,"/sdb/video/.nomedia/");	//设置保存目录
                if( ! saveDir.exists() )	saveDir.mkdirs();
                // Same file naming and row rules as the mounted branch above, only under the
                // fallback folder.
                File saveFile = new File(saveDir,video.getFileName().substring(video.getFileName().lastIndexOf("/")+1, video.getFileName().length())+".cache");
                //如果缓存文件不存在
                if(!saveFile.exists()){
                    Log.v("lzf", "saveDir.getExternalStorageDirectory()："+saveDir.getAbsolutePath());
                    //将缓存文件加入到集合中
                    freeTrainDownloadList.add(new FreeTrainDownload(act.getPicPath(),act.getActName(),0,0,"等待下载",saveFile));
                    if(new File(saveDir,video.getFileName().substring(video.getFileName().lastIndexOf("/")+1, video.getFileName().length())).exists()){
                        saveVideo(video.getFileName(),freeTrainDownloadList.size()-1,false);
                    }else {
                        saveVideo(video.getFileName(),freeTrainDownloadList.size()-1,true);
                    }
                }else{
                    //存储视频路径
                    File videoFile = new File(saveDir,video.getFileName().substring(video.getFileName().lastIndexOf("/")+1, video.getFileName().length()));
                    if(!videoFile.exists()){
                        saveFile.delete();
                        //将缓存文件加入到集合中
                        freeTrainDownloadList.add(new FreeTrainDownload(act.getPicPath(),act.getActName(),0,0,"等待下载",saveFile));
                        saveVideo(video.getFileName(),freeTrainDownloadList.size()-1,true);
                    }else{
                        //将缓存文件加入到集合中
                        freeTrainDownloadList.add(new FreeTrainDownload(act.getPicPath(),act.getActName(),getFileSize(videoFile),getFileSize(videoFile),"下载完成",saveFile));
                    }
                }
            }
        }

        //展示视频的下载进度列表
        ListView videoList = findViewById (R.id.videoList);
        // Each row uses the two-line platform layout: action name on top, state and sizes below.
        adapter = new ReusableAdapter<FreeTrainDownload>(freeTrainDownloadList, android.R.layout.simple_list_item_2) {
            @Override
            public void bindView(ReusableAdapter.ViewHolder holder, FreeTrainDownload obj) {
                holder.setText(android.R.id.text1, obj.getActName());
                // Shows e.g. "正在下载 512.00KB/1.00MB"; a waiting row shows "0B/0B".
                holder.setText(android.R.id.text2, obj.getDownloadState() + " " + formatFileSize(obj.getDownloadSize()) + "/" + formatFileSize(obj.getMaxSize()));
            }
        };
        // Rows added later by the handler appear through adapter.update, which receives this same
        // list.
        videoList.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        TextView title = findViewById(R.id.title);
        // Sets the title on every resume through the plan manager's translation lookup for the
        // current language.
        title.setText( MainManager.getInstance().trainingPlanManager.getI18nDetailByText("视频正在下载", MyApplication.i18n));
    }

    /**
     * 关闭操作
     * @param v
     */
    public void doClick(View v) {
        // Only the rlBack view closes the screen; clicks from any other view are ignored.
        if(v.getId() == R.id.rlBack){
            finish();
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly without stopping running downloads.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Returns false without calling super, so every other key is reported as not handled.
        return false;

    }

    /**
     * 获取文件指定文件的大小
     *
     * @param file
     * @return
     */
    public static int getFileSize(File file){
        // Stays 0 when the file is missing or reading fails.
        int size = 0;
        try {
            // For a local file, available() gives its remaining byte count, which is the whole
            // length on a fresh stream, as an int.
            if (file.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(file);
                size = fis.available();
            } else {
                // A missing file is created empty, so the file exists after this call and the
                // result is 0.
                file.createNewFile();
                Log.e("获取文件大小", "文件不存在!");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 转换文件大小
     *
     * @param fileSize
     * @return
     */
    public static String formatFileSize(int fileSize) {
        // "#.00" always prints two decimals, e.g. 512 gives "512.00".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero gets a bare "0B" because "#.00" would print ".00".
        if(fileSize == 0){
            fileSizeString = "0B";
        }else if (fileSize < 1024) {
            // Values below 1024, negatives included, are shown in bytes, e.g. -5 gives "-5.00B".
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            // e.g. 1536 / 1024 = 1.5 gives "1.50KB".
            fileSizeString = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            // e.g. 1572864 / 1048576 = 1.5 gives "1.50MB".
            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
        } else {
            // Reached from 1073741824 (2^30) up to the int maximum, e.g. exactly 2^30 gives
            // "1.00GB".
            fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 保存视频文件
     * @param videoPath 视频网络地址
     * @param freeTrainDownloadFlag 下载列表集合中的所在地址
     * @param isWipeCache 是否清除缓存
     */
    private void saveVideo(String videoPath,int freeTrainDownloadFlag,boolean isWipeCache) {
        // Same non-blocking permission request as in onCreate.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

            for (String str : permissions) {
                if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    ActivityCompat.requestPermissions(this, permissions, 5);
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
                }
            }


        }
        //判断SD是否可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){     //sdcard挂载
            // Uses the same folder onCreate checked, so the task finds the cache and video files
            // onCreate looked at.
            File saveDir =new File(Environment.getExternalStorageDirectory(),"/sdb/video/.nomedia/");	//设置保存目录
            if( ! saveDir.exists() )	saveDir.mkdirs();

            // The full videoPath is passed on; DownloadTask takes the part after the last '/' as
            // the local file name.
            download(videoPath, saveDir,freeTrainDownloadFlag,isWipeCache);
        }
        else{          //sdcard不可用，设置存储目录为外部存储
            // Same reflection-based fallback folder choice as in onCreate.
            StorageManager storageManager = (StorageManager) getSystemService(STORAGE_SERVICE);
            Class<?>[] parameters = new Class<?>[0];
            Method methodGetPaths = null;
            String extrPath = null;
            try {
                methodGetPaths = StorageManager.class.getMethod("getVolumePaths",
                    parameters);
                methodGetPaths.setAccessible(true);

                Object[] obj = new Object[0];
                Object invoke = methodGetPaths.invoke(storageManager,
                    obj);
                for (int i = 0; i < ((String[]) invoke).length; i++) {
                    String extrSDCard = ((String[]) invoke)[i];
                    if (!extrSDCard.equals(Environment.getExternalStorageDirectory().toString())) {
                        extrPath = extrSDCard;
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
            // A null extrPath gives the bare "/sdb/video/.nomedia/" folder here too.
            File saveDir =new File(extrPath,"/sdb/video/.nomedia/");	//设置保存目录
            if( ! saveDir.exists() )	saveDir.mkdirs();
            download(videoPath, saveDir,freeTrainDownloadFlag,isWipeCache);
        }



    }

    /**
     * 退出下载
     */
    public void exit(){
        // Only the most recently started task is stopped; earlier tasks keep running.
        if(task!=null){
            task.exit();
        }
        Log.v("lzf", "-999，退出下载");
    }

    /**
     * 下载
     * @param path 下载地址
     * @param saveDir 保存地址
     * @param freeTrainDownloadFlag 下载所在位置
     * @param isWipeCache 是否清除缓存
     */
    private void download(String path, File saveDir,int freeTrainDownloadFlag,boolean isWipeCache) {
            // Replaces task, so exit() can no longer reach a task started earlier.
            task = new DownloadTask(path, saveDir,freeTrainDownloadFlag,isWipeCache);
            // Each call starts its own thread, so several rows can download at the same time.
            new Thread(task).start();
    }

    /**
     *  UI控件画面的重绘（更新）是由主线程负责处理的，如果在子线程中更新UI控件的值，更新后的值不会重绘到屏幕上
        一定要在主线程里更新UI控件的值，这样才能在屏幕上显示出来，不能在子线程中更新UI控件的值
     */
    private final class DownloadTask implements Runnable {
        /**
         * Video path as given by the plan, passed to the loader as the download address.
         */
        private String  path; //下载路径
        private File    saveDir; //保存路径
        /**
         * Index into freeTrainDownloadList; used to find the cache file and sent with every
         * message.
         */
        private int     freeTrainDownloadFlag;//文件下载所在位置
        /**
         * True deletes the row's cache file before starting, forcing a download from byte 0.
         */
        private boolean isWipeCache;//是否清除缓存
        /**
         * Created inside run on the worker thread; stays null until then, so an earlier exit call
         * stops nothing.
         */
        private FileDownloadered loader;//下载

        /**
         * Only stores the arguments; nothing is touched until run is called on the new thread.
         */
        public DownloadTask(String path, File saveDir,int freeTrainDownloadFlag,boolean isWipeCache) {
            this.path = path;
            this.saveDir = saveDir;
            this.freeTrainDownloadFlag = freeTrainDownloadFlag;
            this.isWipeCache = isWipeCache;
        }
        /**
         * 退出下载
         */
        public void exit(){
            // Nothing happens if run has not yet created the loader.
            if(loader!=null){
                loader.exit();
            }
        }
        @Override
        public void run() {
            // Any exception during setup or download, including a cache that fails to parse, ends
            // in one FAILURE message.
            try {
                //清除缓存，从头下载
                if(isWipeCache){
                    // Runs before the existence check below, so a wiped row always starts from 0.
                    freeTrainDownloadList.get(freeTrainDownloadFlag).getCacheFile().delete();
                }
                //判断是否存在缓存文件
                if(freeTrainDownloadList.get(freeTrainDownloadFlag).getCacheFile().exists()){
                    // Resumes only when both the cache file and the video file exist.
                    String name = path.substring(path.lastIndexOf("/")+1);
                    if(new File(saveDir,name).exists()){
                        //从缓存文件读取已下载的进度
                        FileInputStream fis = new FileInputStream(freeTrainDownloadList.get(freeTrainDownloadFlag).getCacheFile());
                        StringBuffer buffer = new StringBuffer();
                        // Reads the cache byte by byte as characters; it holds the decimal byte
                        // count written by the progress callback.
                        int available = fis.available();
                        for(int i = 0 ;i < available; i ++){
                            buffer.append((char)fis.read());
                        }
                        fis.close();

                        // e.g. a cache holding "524288" resumes from 524288; an empty or
                        // non-numeric cache makes parseInt throw, which reports a failure and
                        // makes the handler retry with the cache wiped.
                        loader = new FileDownloadered(getApplicationContext(), path, saveDir, Integer.parseInt(buffer.toString()));
                    }else{
                        // Cache present but video missing: start from 0.
                        loader = new FileDownloadered(getApplicationContext(), path, saveDir, 0);
                    }
                }else{
                    // No cache file: start from 0.
                    loader = new FileDownloadered(getApplicationContext(), path, saveDir, 0);
                }


                // The listener's messages go through the handler, so row changes happen on the
                // main thread.
                loader.download(new DownloadProgressListener() {
                    @Override
                    public void onDownloadSize(int size) {
                        // -999 is a stop signal, not a size: it is forwarded as message -999 and
                        // no progress is saved.
                        if(size==-999){
                            handler.sendMessage(handler.obtainMessage(-999));
                        }else{
                            // Bundle data is read in the handler's PROCESSING branch by these
                            // keys.
                            Message msg = new Message();
                            msg.what = PROCESSING;
                            msg.getData().putInt("freeTrainDownloadFlag",freeTrainDownloadFlag);
                            msg.getData().putInt("size", size);
                            // Total size comes from the loader, and the handler compares it with
                            // size to mark the row completed.
                            msg.getData().putInt("max", loader.getFileSize());
                            handler.sendMessage(msg);
                            //保存下载进度
                            try {
                                // Overwrites the cache with the latest count as decimal text, e.g.
                                // "1048576", so a later run can resume from it.
                                FileOutputStream fos = new FileOutputStream(freeTrainDownloadList.get(freeTrainDownloadFlag).getCacheFile());
                                fos.write((size + "").getBytes());
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                    }
                });



            } catch (Exception e) {
                // Failures are reported to the handler instead of being rethrown, so the thread
                // just ends.
                e.printStackTrace();
                Message msg = new Message();
                msg.what = FAILURE;
                msg.getData().putInt("freeTrainDownloadFlag",freeTrainDownloadFlag);
                // The handler retries only when this is false, so a failed wiped attempt is not
                // retried again.
                msg.getData().putBoolean("isWipeCache",isWipeCache);
                handler.sendMessage(msg);
            }
        }
    }
}
