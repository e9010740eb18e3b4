/*
 * Downloads the video and voice files a course needs into per-course folders under the app's
 * external files directory, then opens the course player. onCreate reads the course and its flags
 * from the intent, logic builds URL lists without duplicates from the course groups, and
 * readyDownload compares them with files already on disk to decide what is still pending. Pending
 * videos are fetched first as one batch of tasks and pending voices as a second batch. taskEnd
 * counts each finished task, retries the failed ones under a shared retry counter, and then moves
 * on to the next phase or to the player. Progress is the fetched bytes divided by the summed
 * declared sizes of all pending files.
 */
package com.telbelia.rope.twentyoneday.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.network.NetStatus;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.sina.weibo.sdk.share.BaseActivity;
import com.telbelia.rope.R;
import com.telbelia.rope.course.views.CoursePlayNewActivity;
import com.telbelia.rope.databinding.ActivityDownloadVideoBinding;
import com.telbelia.rope.twentyoneday.bean.CourseBean;
import com.telbelia.rope.twentyoneday.bean.CourseDownloadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TwentyVideoDownloadActivity extends BaseActivity {
    private static final String TAG = "twenty_one_download_log";
    /**
     * Created on the activity's thread when the activity is constructed, so posted progress
     * updates run there; back and the key handler drop any pending posts.
     */
    private final Handler handler = new Handler();
    /**
     * Both folder suffixes get the course id appended, so each course has its own video and voice
     * folders, and the player receives those two paths.
     */
    public final static String FILE_PATH = "/course/video/";
    public final static String VOICE_PATH = "/course/voice/";

    /**
     * 视频保存地址
     */
    private String videoPath;
    /**
     * 音频保存地址
     */
    private String voicePath;
    /**
     * URLs of tasks in the current batch that ended neither completed nor cancelled; cleared when
     * each batch starts and reused as the URL list of the retry batch.
     */
    private final List<String> failList = new ArrayList<>();
    /**
     * Counts non-cancelled task ends in the current batch; the batch is over when it reaches
     * totalDownSize.
     */
    private int taskOverDownIndex = 0;
    private int totalDownSize;
    /**
     * Retry batches started so far; it is incremented before each retry and checked in initTask,
     * and back sets it to 4 so no later batch starts.
     */
    private int restNum = 0;

    /**
     * Tasks of the running batch, replaced by each initTask call after the old ones are cancelled.
     */
    private DownloadTask[] tasks;
    private ActivityDownloadVideoBinding binding;

    // 是否已申请权限
    boolean hasPermission = false;
    private CourseBean courseBean;
    private String id;
    private boolean isConnect;
    private boolean isSignInToday;
    private boolean isSignInFirst;
    private int progress;
    private String macId;
    private int period;
    private NetStatus netStatus;
    private List<CourseDownloadBean> videoUrlPaths;
    private List<CourseDownloadBean> voiceUrlPaths;
    /**
     * The parts of the URL lists that still have to be fetched, refilled by readyDownload.
     */
    private List<CourseDownloadBean> downloadVideoPaths;
    private List<CourseDownloadBean> downloadVoicePaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarVisibility(this, false);
        LogUtils.dTag(TAG, "开始时间：" + System.currentTimeMillis());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_video);
        BarUtils.addMarginTopEqualStatusBarHeight(binding.back);
        // A missing courseData leaves both URL lists empty.
        courseBean = getIntent().getParcelableExtra("courseData");
        id = getIntent().getStringExtra("id");
        LogUtils.dTag("id_log", id);
        isConnect = getIntent().getBooleanExtra("isConnect", false);
        isSignInToday = getIntent().getBooleanExtra("isSignInToday", false);
        isSignInFirst = getIntent().getBooleanExtra("isSignInFirst", false);
        progress = getIntent().getIntExtra("progress", 0);
        // Defaults to 21 when the caller passes no period.
        period = getIntent().getIntExtra("period", 21);
        if (isConnect) {
            macId = getIntent().getStringExtra("macId");
        }
        // For example, id "12" gives a path ending in "/course/video/12"; a null id would end the
        // path in "null".
        videoPath = getExternalFilesDir("").getPath() + FILE_PATH + id;
        voicePath = getExternalFilesDir("").getPath() + VOICE_PATH + id;
        Util.enableConsoleLog();
        // The views must be bound before logic runs, because download progress and the player jump
        // both use this activity's state.
        initView();
        logic();
    }

    private void logic() {
        videoUrlPaths = initVideoUrlPaths();
        voiceUrlPaths = initVoiceUrlPaths();
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "videoPaths=" + videoUrlPaths.size()
                + ",voicePaths=" + voiceUrlPaths.size());
        for (CourseDownloadBean bean : videoUrlPaths) {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "videoPath: " + bean.getUrl());
        }

        for (CourseDownloadBean bean : voiceUrlPaths) {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "voicePath: " + bean.getUrl());
        }

        readyDownload();
    }

    /**
     * Takes the video file of every act in every group and keeps only the first bean for each URL,
     * so acts with URLs a, b, a give [a, b] with the size and time of the first a. getActVideoFile
     * is read with no null check, unlike the name file in the voice list.
     */
    private List<CourseDownloadBean> initVideoUrlPaths() {
        List<CourseDownloadBean> videoPaths = new ArrayList<>();
        if (courseBean != null) {
            for (CourseBean.GroupDTO dto : courseBean.getGroup()) {
                for (CourseBean.GroupDTO.ActDTO actDTO : dto.getAct()) {
                    CourseDownloadBean bean = new CourseDownloadBean(actDTO.getActVideoFile().getUrl(),
                            actDTO.getActVideoFile().getSize(), actDTO.getActVideoFile().getTime());

                    //去重
                    if (videoPaths.size() == 0) {
                        //为空直接加
                        videoPaths.add(bean);
                    } else {
                        //不为空，判断是否已经存在
                        boolean isNew = true;
                        for (CourseDownloadBean has : videoPaths) {
                            if (StringUtils.equals(has.getUrl(), bean.getUrl())) {
                                isNew = false;
                                break;
                            }
                        }

                        //不在，加
                        if (isNew) {
                            videoPaths.add(bean);
                        }
                    }
                }
            }
        }
        return videoPaths;
    }

    /**
     * Gathers each act's name file when present plus all of its point files into temp in course
     * order, then removes duplicate URLs in a second pass, keeping the first bean for each.
     */
    private List<CourseDownloadBean> initVoiceUrlPaths() {
        List<CourseDownloadBean> voicePaths = new ArrayList<>();
        List<CourseDownloadBean> temp = new ArrayList<>();
        if (courseBean != null) {
            for (CourseBean.GroupDTO dto : courseBean.getGroup()) {
                for (CourseBean.GroupDTO.ActDTO actDTO : dto.getAct()) {
                    if (actDTO.getActNameFile() != null) {
                        temp.add(new CourseDownloadBean(actDTO.getActNameFile().getUrl(),
                                actDTO.getActNameFile().getSize(), actDTO.getActNameFile().getTime()));
                    }
                    for (CourseBean.GroupDTO.ActDTO.PointFilesDTO pointFilesDTO : actDTO.getPointFiles()) {
                        temp.add(new CourseDownloadBean(pointFilesDTO.getUrl(), pointFilesDTO.getSize(),
                                pointFilesDTO.getTime()));
                    }
                }
            }

            for (CourseDownloadBean bean : temp) {
                //去重
                if (voicePaths.size() == 0) {
                    //为空直接加
                    voicePaths.add(bean);
                } else {
                    //不为空，判断是否已经存在
                    boolean isNew = true;
                    for (CourseDownloadBean has : voicePaths) {
                        if (StringUtils.equals(bean.getUrl(), has.getUrl())) {
                            isNew = false;
                            break;
                        }
                    }

                    //不在，加
                    if (isNew) {
                        voicePaths.add(bean);
                    }
                }
            }
        }
        return voicePaths;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Splits the URL lists into cached and pending files, may jump straight to the player, and
     * starts the first batch only when the network is up.
     */
    private void readyDownload() {
        File videoFile = new File(videoPath);
        File voiceFile = new File(voicePath);

        if (downloadVideoPaths == null) {
            downloadVideoPaths = new ArrayList<>();
        }
        downloadVideoPaths.clear();

        if (downloadVoicePaths == null) {
            downloadVoicePaths = new ArrayList<>();
        }
        downloadVoicePaths.clear();

        //不存在文件夹，直接下载
        if (!FileUtils.isDir(videoFile) && !FileUtils.isDir(voiceFile)) {
            FileUtils.createOrExistsDir(videoFile);
            FileUtils.createOrExistsDir(voiceFile);
            //全都要下
            downloadVideoPaths.addAll(videoUrlPaths);
            downloadVoicePaths.addAll(voiceUrlPaths);
        } else {
            //有文件夹，判断需要下载的文件
            if (FileUtils.isDir(videoFile)) {
                FileUtils.createOrExistsDir(videoFile);
            }

            if (FileUtils.isDir(voiceFile)) {
                FileUtils.createOrExistsDir(voiceFile);
            }

            //缓存视频
            List<CourseDownloadBean> existVideoPaths = new ArrayList<>();
            //缓存音频
            List<CourseDownloadBean> existVoicePaths = new ArrayList<>();

            // Only names ending in mov, mp4 or MP4 count as cached videos. A file matches a URL
            // when its name equals the URL's last segment, so ".../v/jump.mp4" matches "jump.mp4";
            // only the name is checked, not the size.
            File[] videoFiles = videoFile.listFiles(pathname -> pathname.getPath().endsWith("mov")
                    || pathname.getPath().endsWith("mp4") || pathname.getPath().endsWith("MP4"));
            if (videoFiles != null && videoFiles.length > 0) {
                for (CourseDownloadBean bean : videoUrlPaths) {
                    String url = bean.getUrl().substring(bean.getUrl().lastIndexOf("/") + 1);
                    for (File file : videoFiles) {
                        String path = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                        if (StringUtils.equals(url, path)) {
                            if (!existVideoPaths.contains(bean)) {
                                existVideoPaths.add(bean);
                            }
                        }
                    }
                }
            }

            // Cached voices are matched the same way, but only names ending in mp3 are listed.
            File[] voiceFiles = voiceFile.listFiles(pathname -> pathname.getPath().endsWith("mp3"));
            if (voiceFiles != null && voiceFiles.length > 0) {
                for (CourseDownloadBean bean : voiceUrlPaths) {
                    String url = bean.getUrl().substring(bean.getUrl().lastIndexOf("/") + 1);
                    for (File file : voiceFiles) {
                        String path = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                        if (StringUtils.equals(url, path)) {
                            if (!existVoicePaths.contains(bean)) {
                                existVoicePaths.add(bean);
                            }
                        }
                    }
                }
            }

            // Every URL has a matching file, so the player opens at once.
            if (existVideoPaths.size() == videoUrlPaths.size() && existVoicePaths.size() == voiceUrlPaths.size()) {
                //全部已经存在，不用下载了，直接跳转到播放页面
                startToCoursePlay();
            } else {
                //先打点
                CommonBuryPointUtil.buryPointData("keep_download", "course_download", "21days_click_android");
                //有存在，需要去掉存在的,保证下载
                List<CourseDownloadBean> tempVideo = videoUrlPaths;
                List<CourseDownloadBean> tempVoice = voiceUrlPaths;
                tempVideo.removeAll(existVideoPaths);
                tempVoice.removeAll(existVoicePaths);
                downloadVideoPaths.addAll(tempVideo);
                downloadVoicePaths.addAll(tempVoice);
            }
        }

        // With no network, no task is started and the screen stays on the download view.
        netStatus = new NetStatus(this);
        if (netStatus.isNetworkAvailable()) {
            //先打点
            CommonBuryPointUtil.buryPointData("keep_download", "course_download", "21days_click_android");
            computeSize();
        } else {
            LogUtils.dTag(TAG, "没有网络下载视频");
        }
    }

    private double current;
    private double fileLength;

    /**
     * Sums the declared sizes into fileLength and starts the first batch. Sizes are parsed as
     * doubles, so a non-numeric size throws NumberFormatException and a null one throws
     * NullPointerException. When videos are pending, voice sizes are added too, because the voice
     * batch later drives the same progress bar: videos of 300 and 200 plus a voice of 50 give 550.
     */
    private void computeSize() {
        LogUtils.dTag(TAG, "待下载，视频=" + downloadVideoPaths.size() + ",音频=" + downloadVoicePaths.size());
        List<String> list = new ArrayList<>();
        if(downloadVideoPaths.size()>0){
            for (CourseDownloadBean bean : downloadVideoPaths) {
                fileLength += Double.parseDouble(bean.getSize());
                com.cj.base.log.LogUtils.showCoutomMessage(TAG,"video: " + bean.getUrl());
                list.add(bean.getUrl());
            }
            for(CourseDownloadBean bean:downloadVoicePaths){
                fileLength += Double.parseDouble(bean.getSize());
            }
            initTask(list, "video");
        }else{
            for (CourseDownloadBean bean : downloadVoicePaths) {
                fileLength += Double.parseDouble(bean.getSize());
                list.add(bean.getUrl());
            }
            initTask(list, "voice");
        }
    }

    /**
     * Starts the voice batch; it runs only after the video batch ends with no failures.
     */
    private void getVoiceUrls() {
        List<String> list = new ArrayList<>();
        for (CourseDownloadBean bean : downloadVoicePaths) {
            list.add(bean.getUrl());
        }

        initTask(list, "voice");
    }

    /**
     * Cancelling the previous tasks first is safe for the counters, because cancelled tasks return
     * early in taskEnd. The counters are reset before the retry limit is checked. Each task saves
     * under the URL's last segment, the same name readyDownload looks for.
     */
    private void initTask(List<String> urls, String type) {
        if (null != tasks && tasks.length > 0) {
            DownloadTask.cancel(tasks);
        }
        tasks = new DownloadTask[urls.size()];
        taskOverDownIndex = 0;
        totalDownSize = urls.size();
        if (restNum > 3) {
            LogUtils.dTag(TAG, "重试超过三次，下载失败");
            TelbeLiaToast2.show("下载失败");
            finish();
            return;
        }
        String path = StringUtils.equals(type, "video") ? videoPath : voicePath;
        for (int i = 0; i < urls.size(); i++) {
            String name = urls.get(i).substring(urls.get(i).lastIndexOf("/") + 1);
            // Limits how often fetchProgress is reported for each task to about once a second.
            tasks[i] = new DownloadTask.Builder(urls.get(i), path, name)
                    .setMinIntervalMillisCallbackProcess(1000)
                    .build();
        }
        download(type);
    }

    /**
     * failList is cleared only here, after initTask has already built the retry tasks from it, so
     * clearing it does not lose the retry URLs.
     */
    private void download(String type) {
        failList.clear();
        // One listener serves the whole batch; the captured type decides which folder is cleaned
        // and which phase comes next.
        DownloadTask.enqueue(tasks, new DownloadListener() {
            @Override
            public void taskStart(DownloadTask task) {

            }

            @Override
            public void connectTrialStart(DownloadTask task, Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectTrialEnd(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {

            }

            @Override
            public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {

            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void fetchStart(DownloadTask task, int blockIndex, long contentLength) {

            }

            @Override
            public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
                // current is never reset, so it adds up across both batches and retries; with
                // fileLength 550 and current 110, the ratio posted is 0.2.
                current += increaseBytes;
                double ratio = current / fileLength;
                handler.post(() -> binding.targetProgress.setRatio(ratio));
            }

            @Override
            public void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {

            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                // Tasks cancelled by initTask, back or the back key are neither counted nor marked
                // failed.
                if (cause == EndCause.CANCELED) {
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "取消," + type + ",taskEnd: " + cause
                            + ",contentLength: " + realCause + ",url=" + task.getUrl());
                    return;
                }
                taskOverDownIndex++;
                if (cause != EndCause.COMPLETED) {
                    LogUtils.dTag(TAG, "视频下载失败," + type + ",cause: " + cause + ",realCause: " + realCause + ",url=" + task.getUrl());
                    failList.add(task.getUrl());
                }
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, type + ",taskEnd: " + cause
                        + ",taskOverDownIndex: " + taskOverDownIndex + ",totalDownSize: " + totalDownSize
                        + ",failList: " + failList.size() + ",realCause: " + realCause
                        + ",url=" + task.getUrl(), "i");
                if (StringUtils.equals(type, "video")) {
                    // Once every video task has ended, failed files are deleted and only the
                    // failed URLs are retried. Otherwise the voice batch starts if any voices are
                    // pending, else the player opens.
                    if (taskOverDownIndex == totalDownSize) {
                        if (failList.size() > 0) {
                            taskOverDownIndex = 0;
                            totalDownSize = failList.size();
                            for (int i = 0; i < failList.size(); i++) {
                                // Goes through the deleteFile override below, which takes a full
                                // path.
                                deleteFile(videoPath + "/" + failList.get(i).substring(failList.get(i).lastIndexOf("/") + 1));
                            }
                            restNum++;

                            // restNum values 1, 2 and 3 let the retry run; the next failed batch
                            // makes it 4, and initTask then shows the failure toast and finishes.
                            initTask(failList, type);
                        } else if (downloadVoicePaths.size() > 0) {
                            //去下载音频
                            getVoiceUrls();
                        } else {
                            startToCoursePlay();
                        }
                    }
                } else {
                    // The voice batch follows the same retry rule but ends by opening the player.
                    if (taskOverDownIndex == totalDownSize) {
                        if (failList.size() > 0) {
                            taskOverDownIndex = 0;
                            totalDownSize = failList.size();
                            for (int i = 0; i < failList.size(); i++) {
                                deleteFile(voicePath + "/" + failList.get(i).substring(failList.get(i).lastIndexOf("/") + 1));
                            }
                            restNum++;
                            initTask(failList, type);
                        } else {
                            startToCoursePlay();
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs only while the activity is alive, so a late taskEnd after closing opens nothing. Passes
     * on the intent's flags plus the two folder paths, and forwards macId only for a connected
     * device.
     */
    private void startToCoursePlay() {
        if (ActivityUtils.isActivityAlive(this)) {
            Intent intent = new Intent(this, CoursePlayNewActivity.class);
            intent.putExtra("courseData", courseBean);
            intent.putExtra("videoPath", videoPath);
            intent.putExtra("voicePath", voicePath);
            intent.putExtra("isConnect", isConnect);
            intent.putExtra("isSignInToday", isSignInToday);
            intent.putExtra("isSignInFirst", isSignInFirst);
            intent.putExtra("progress", progress);
            intent.putExtra("period", period);
            intent.putExtra("id", id);

            if (isConnect) {
                intent.putExtra("macId", macId);
            }
            ActivityUtils.startActivity(intent);
            finish();
        }
    }

    /**
     * Drops pending progress posts, cancels the batch and sets restNum above the limit, so any
     * initTask still reached ends the activity instead of starting tasks.
     */
    public void back() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (null != tasks && tasks.length > 0) {
            DownloadTask.cancel(tasks);
            tasks = null;
        }
        restNum = 4;
    }

    private void initView() {
        binding.progressTv.setText(MyApplication.converText("下载中"));

        String name = getIntent().getStringExtra("courseName");
        if (!TextUtils.isEmpty(name)) {
            binding.downloadTitle.setText(MyApplication.converText(name));
        }

        binding.back.setText(MyApplication.converText("退出训练"));
        binding.back.setOnClickListener(v -> {
            CommonBuryPointUtil.buryPointData("close_download", "course_download", "21days_click_android");
            back();
            finish();
        });
    }

    /**
     * The back key cancels the batch and finishes but leaves restNum unchanged. Other keys return
     * false without reaching the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handler.removeCallbacksAndMessages(null);
            if (null != tasks && tasks.length > 0) {
                DownloadTask.cancel(tasks);
            }
            finish();
            return true;
        }
        return false;
    }

    // 按完整路径删除文件
    @Override
    public boolean deleteFile(String name) {
        // Returns false when the path is not an existing regular file, such as a directory or a
        // file already gone.
        File file = new File(name);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

}
