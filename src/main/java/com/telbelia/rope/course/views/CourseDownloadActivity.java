/*
 * Downloads the video and audio files a course needs into local directories and then opens
 * CoursePlayVideoNewActivity on them. onCreate picks the source: for videoType 9 a single video
 * from a parcelable model, otherwise every act's video, name and point files from a JSON course
 * model, deduplicated by URL. readyDownload compares that list with files already on disk,
 * computeSize totals the remaining bytes, and initTask and download run okdownload tasks, videos
 * first and audio after, retrying failed URLs in rounds. Progress is drawn on the bar and posted
 * on the "progress" LiveEventBus channel, while two SPUtils keys mark which course is downloading,
 * so a reopened screen only observes instead of starting again.
 */
package com.telbelia.rope.course.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.ActFileInfo;
import com.cj.common.bean.fitnessLog.ActInfo;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.WxRetrofitManager;
import com.example.lib_network.api.WxInterface;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.telbelia.rope.R;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.model.LiveCourseListModel;
import com.telbelia.rope.databinding.ActivityDownloadVideoBinding;
import com.telbelia.rope.twentyoneday.bean.CourseDownloadBean;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class CourseDownloadActivity extends BaseActivity {
    private final static String TAG = "course_log_download";
    /**
     * Bytes fetched so far across every task of the current download, reset in computeSize and
     * reduced again when a task fails.
     */
    private double current;                 // 当前下载量
    /**
     * Sum of the declared sizes of all pending video and audio files, so progress covers both
     * phases; for example 3,000,000 + 1,000,000 video bytes plus 1,000,000 audio bytes give
     * 5,000,000.
     */
    private double fileLength;              // 文件总量
    /**
     * Every progress-bar update is posted through this handler; back() removes whatever is still
     * queued.
     */
    private final Handler handler = new Handler();
    private DownloadTask[] tasks;           // 下载任务
    private ActivityDownloadVideoBinding binding;
    private CourseDetailsModel dataBean;    // 课程数据
    private List<CourseDownloadBean> videoUrlPaths;       // 视频url
    private List<CourseDownloadBean> voiceUrlPaths;       // 音频url
    private List<CourseDownloadBean> downloadVideoPaths; // 需下载的视频
    private List<CourseDownloadBean> downloadVoicePaths; // 需下载的音频
    private final List<String> failList = new ArrayList<>();  // 下载失败的资源列表
    /**
     * Keyed by task URL so a failed task's partial bytes can be taken back out of current before
     * it is retried, keeping each byte counted once.
     */
    private final Map<String, Long> fetchedBytes = new HashMap<>();  // 每个资源已计入current的字节数
    private String courseDetails;//课程详情，课表界面来的
    private String videoPath;               // 视频目录
    private String voicePath;               // 音频目录
    private String courseName;
    private int videoType, taskOverDownIndex = 0, totalDownSize; // videoType：课程类型，taskOverDownIndex：已下载完成数量，totalDownSize：总量,restNum:重试次数
    /**
     * Incremented once for each retry round; initTask aborts the download when it exceeds 3, so
     * one first round plus at most three retry rounds run, shared by the video and audio phases.
     */
    private int restNum = 0;
    private boolean fromSchedule;//是否来自课表
    private DownloadContext.Builder builder;
    boolean hasPermission = false;
    private boolean isConnect;
    private String macId;
    private String backImg;
    private LiveCourseListModel.VideoDTO downloadBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, 0);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_video);
        BarUtils.addMarginTopEqualStatusBarHeight(binding.back);
        // Defaults to 8 when the caller gives no type; 9 selects the single-video branch below,
        // and startToCoursePlay uses the same split for its extras.
        videoType = getIntent().getIntExtra("videoType", 8);
        fromSchedule = getIntent().getBooleanExtra("fromSchedule", false);
        if (fromSchedule)
            courseDetails = getIntent().getStringExtra("courseDetails");
        // Must run before the SPUtils check further down, because initView is what fills
        // courseName.
        initView();
        if (videoType == 9) {
            downloadBean = getIntent().getParcelableExtra("downloadModel");
            videoPath = getIntent().getStringExtra("videoFile");
            // For type 9 the audio directory is fixed and nothing is queued into it, but
            // readyDownload still needs a non-null path to build its File.
            voicePath = getExternalFilesDir("").getPath() + "/course/video/live/";
            LogUtils.dTag(TAG,StatusUtil.getStatus(downloadBean.getUrl(), videoPath, downloadBean.getUrl().substring(downloadBean.getUrl().lastIndexOf("/") + 1)));

            // Asks okdownload for the state of a task with this URL, directory and file name (the
            // last URL segment); only when such a task is not already running does this screen
            // start its own download.
            if (StatusUtil.getStatus(downloadBean.getUrl(), videoPath, downloadBean.getUrl().substring(downloadBean.getUrl().lastIndexOf("/") + 1)) != StatusUtil.Status.RUNNING){
                initDownloadUrl();
            }else {
                // A download of this video is already running elsewhere, so this screen only
                // mirrors the rounded progress that download posts and moves on once it reaches 1.
                LiveEventBus.get("progress", Double.class).observe(this, aDouble -> {
                    LogUtils.dTag(TAG,"progress: "+aDouble);
                    handler.post(() -> binding.targetProgress.setRatio(aDouble));
                    // Progress is posted rounded down to two decimals, so exactly 1 arrives only
                    // once every byte has been fetched.
                    if (aDouble == 1) {
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "thispro: " + ActivityUtils.isActivityAlive(this));
                        if (ActivityUtils.isActivityAlive(this)) {
                            goToCoursePlay();
                        }
                    }
                });
            }
        } else {
            // The course model arrives as JSON text; if parsing yields null, both URL lists come
            // out empty.
            dataBean = GsonUtils.fromJson(getIntent().getStringExtra("dataBean"), CourseDetailsModel.class);
            isConnect = getIntent().getBooleanExtra("isConnect", false);
            videoPath = getIntent().getStringExtra("videoFile");
            voicePath = getIntent().getStringExtra("voiceFile");
            backImg = getIntent().getStringExtra("backImg");
            if (isConnect) macId = getIntent().getStringExtra("macId");
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, " is: " + SPUtils.getInstance().getBoolean("courseIsDownload", false));
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, " is: " + SPUtils.getInstance().getString("downloadCourseName", ""));
            // Both keys are written by download's taskStart and cleared on success or when retries
            // run out, so a true flag with the same course name means a download for this course
            // is still in progress.
            if (SPUtils.getInstance().getBoolean("courseIsDownload", false) && StringUtils.equals(courseName, SPUtils.getInstance().getString("downloadCourseName", ""))) {
                LiveEventBus.get("progress", Double.class).observe(this, aDouble -> {
                    LogUtils.dTag(TAG,"progress: "+aDouble);
                    handler.post(() -> binding.targetProgress.setRatio(aDouble));
                    if (aDouble == 1) {
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "thispro: " + ActivityUtils.isActivityAlive(this));
                        if (ActivityUtils.isActivityAlive(this)) {
                            goToCoursePlay();
                        }
                    }
                });
            } else {
                // No matching download is running, so this instance builds the lists and starts
                // one itself.
                logic();
            }
        }
    }

    private void initDownloadUrl() {
        videoUrlPaths = new ArrayList<>();
        voiceUrlPaths = new ArrayList<>();
        // Type 9 downloads exactly one video with no audio, so voiceUrlPaths stays empty.
        CourseDownloadBean courseDownloadBean = new CourseDownloadBean(downloadBean.getUrl(), downloadBean.getSize(), downloadBean.getTime());
        videoUrlPaths.add(courseDownloadBean);
        readyDownload();
    }

    /**
     * 核心逻辑
     */
    private void logic() {
        // Both lists must be filled before readyDownload, which compares them with the files on
        // disk.
        videoUrlPaths = initVideoUrlPaths();
        voiceUrlPaths = initVoiceUrlPaths();
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "videoPaths=" + videoUrlPaths.size() + ",voicePaths=" + voiceUrlPaths.size());
        for (CourseDownloadBean path : videoUrlPaths)
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "videoPath: " + path.getUrl());
        for (CourseDownloadBean path : voiceUrlPaths)
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "voicePath: " + path.getUrl());
        readyDownload();
    }

    /**
     * 获取主视频
     */
    private List<CourseDownloadBean> initVideoUrlPaths() {
        // Keeps the first bean seen for each video URL, in group and act order; three acts using
        // videos A, B, A yield two entries, A then B.
        List<CourseDownloadBean> video = new ArrayList<>();
        if (dataBean != null) {
            for (CourseDetailsModel.GroupDTO group : dataBean.getGroup()) {
                for (ActInfo act : group.getAct()) {
                    CourseDownloadBean courseDownloadBean = new CourseDownloadBean(act.getActVideoFile().getUrl(), act.getActVideoFile().getSize(), act.getActVideoFile().getTime());
                    // Each act is expected to have a video file; a null one would throw here.
                    if (video.size() == 0) video.add(courseDownloadBean);
                    else {
                        boolean isadd = true;
                        for (CourseDownloadBean str : video) {
                            if (StringUtils.equals(str.getUrl(), courseDownloadBean.getUrl())) {
                                isadd = false;
                                break;
                            }
                        }
                        if (isadd) video.add(courseDownloadBean);
                    }
                }
            }
        }
        return video;
    }

    /**
     * 获取音频
     */
    private List<CourseDownloadBean> initVoiceUrlPaths() {
        // Gathers each act's name file followed by its point files into a temp list, then copies
        // it keeping only the first bean for each URL, in order.
        List<CourseDownloadBean> videFile = new ArrayList<>();
        List<CourseDownloadBean> videFileTemp = new ArrayList<>();
        if (dataBean != null) {
            for (CourseDetailsModel.GroupDTO group : dataBean.getGroup()) {
                for (ActInfo act : group.getAct()) {
                    ActFileInfo actInfo;
                    if (act.getActNameFile() != null) {
                        actInfo = act.getActNameFile();
                        videFileTemp.add(new CourseDownloadBean(actInfo.getUrl(), actInfo.getSize(), actInfo.getTime()));
                    }
                    if (act.getPointFiles() != null)
                        for (ActFileInfo voiceFile : act.getPointFiles())
                            videFileTemp.add(new CourseDownloadBean(voiceFile.getUrl(), voiceFile.getSize(), voiceFile.getTime()));
                }
            }
            // Deduplication compares URLs only, so two entries with the same URL but different
            // sizes keep the first size.
            for (CourseDownloadBean temp : videFileTemp) {
                if (videFile.size() == 0) videFile.add(temp);
                else {
                    boolean isadd = true;
                    for (CourseDownloadBean str : videFile) {
                        if (StringUtils.equals(temp.getUrl(), str.getUrl())) {
                            isadd = false;
                            break;
                        }
                    }
                    if (isadd) videFile.add(temp);
                }
            }
        }
        return videFile;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 判断是否下载
    private void readyDownload() {
        // 视频路径
        if (videoPath == null) videoPath = getExternalFilesDir("").getPath() + "/course/video/";
        File videoFile = new File(videoPath);
        File voiceFile = new File(voicePath);
        // Both pending lists are cleared on every call so a repeated readyDownload starts from the
        // URL lists alone.
        if (downloadVideoPaths == null) downloadVideoPaths = new ArrayList<>();
        downloadVideoPaths.clear();
        if (downloadVoicePaths == null) downloadVoicePaths = new ArrayList<>();
        downloadVoicePaths.clear();
        // 创建文件
        if (!FileUtils.isDir(videoFile) && !FileUtils.isDir(voiceFile)) {
            // 需要下载
            FileUtils.createOrExistsDir(videoFile);
            FileUtils.createOrExistsDir(voiceFile);
            downloadVideoPaths.addAll(videoUrlPaths);
            downloadVoicePaths.addAll(voiceUrlPaths);
        } else {
            if (FileUtils.isDir(videoFile)) FileUtils.createOrExistsDir(videoFile);
            if (FileUtils.isDir(voiceFile)) FileUtils.createOrExistsDir(voiceFile);
            // 获取匹配urlPaths的完整路径数量
            List<CourseDownloadBean> hasVideoUrlPaths = new ArrayList<>();
            List<CourseDownloadBean> hasVoiceUrlPaths = new ArrayList<>();
            // Only files ending in mov, mp4 or MP4 count as downloaded videos; matching is by the
            // exact last URL segment against the file name.
            File[] videoFiles = videoFile.listFiles(file -> file.getPath().endsWith("mov") || file.getPath().endsWith("mp4") || file.getPath().endsWith("MP4"));
            if (videoFiles != null && videoFiles.length > 0) {
                for (CourseDownloadBean videoUrlPath : videoUrlPaths) {
                    String name = videoUrlPath.getUrl().substring(videoUrlPath.getUrl().lastIndexOf("/") + 1);
                    for (File file : videoFiles) {
                        if (StringUtils.equals(name, file.getPath().substring(file.getPath().lastIndexOf("/") + 1))) {
                            if (!hasVideoUrlPaths.contains(videoUrlPath)) hasVideoUrlPaths.add(videoUrlPath);
                        }
                    }
                }
            }

            // Audio is matched the same way, but only files ending in mp3 are considered.
            File[] voiceFiles = voiceFile.listFiles(file -> file.getPath().endsWith("mp3"));
            if (voiceFiles != null && voiceFiles.length > 0) {
                for (CourseDownloadBean voiceUrlPath : voiceUrlPaths) {
                    String name = voiceUrlPath.getUrl().substring(voiceUrlPath.getUrl().lastIndexOf("/") + 1);
                    for (File file : voiceFiles) {
                        if (StringUtils.equals(name, file.getPath().substring(file.getPath().lastIndexOf("/") + 1))) {
                            if (!hasVoiceUrlPaths.contains(voiceUrlPath)) hasVoiceUrlPaths.add(voiceUrlPath);
                        }
                    }
                }
            }
            // 判断需要下载的数量
            if (hasVideoUrlPaths.size() == videoUrlPaths.size() && hasVoiceUrlPaths.size() == voiceUrlPaths.size()) {
                startToCoursePlay();
                return;
            } else {        // 需要下载
                // 埋点-继续下载
                CommonBuryPointUtil.buryPointData("keep_download", "keep_download", "curriculum_" + courseName);
                // 剔除已经下载的
                List<CourseDownloadBean> initVideoUrlPaths = videoUrlPaths;
                List<CourseDownloadBean> initVoiceUrlPaths = voiceUrlPaths;
                initVideoUrlPaths.removeAll(hasVideoUrlPaths);
                initVoiceUrlPaths.removeAll(hasVoiceUrlPaths);
                // 添加下载项
                downloadVideoPaths.addAll(initVideoUrlPaths);
                downloadVoicePaths.addAll(initVoiceUrlPaths);
                // This branch starts downloading without the network check used below.
                computeSize();
                return;
            }
        }
        // netStatus comes from the base activity; with no network nothing is queued and the screen
        // just stays open.
        if (netStatus.isNetworkAvailable()) {
            CommonBuryPointUtil.buryPointData("keep_download", "course_download", "21days_click_android");
            computeSize();
        } else {
            LogUtils.dTag(TAG,"没有网络下载视频");
        }
    }

    /**
     * 数量计算
     */
    private void computeSize() {
        LogUtils.dTag(TAG,"待下载，视频="+downloadVideoPaths.size()+",音频="+downloadVoicePaths.size());
        // Counters are reset before totalling so a repeat call does not carry bytes from an
        // earlier run.
        current = 0;
        fetchedBytes.clear();
        fileLength = 0;
        List<String> urls = new ArrayList<>();
        if (downloadVideoPaths.size() > 0) {
            for (CourseDownloadBean path : downloadVideoPaths) {
                // Sizes are strings parsed as doubles; a non-numeric size throws
                // NumberFormatException.
                fileLength += Double.parseDouble(path.getSize());
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "video: " + path.getUrl());
                urls.add(path.getUrl());
            }
            // Audio sizes are added now, though audio tasks start only after the video phase ends,
            // so the bar runs from 0 to 1 across both phases.
            for (CourseDownloadBean path : downloadVoicePaths) {
                fileLength += Double.parseDouble(path.getSize());
            }
            // Videos go first; taskEnd calls getVoiceUrls once all videos succeed.
            initTask(urls, "video");
        } else {
            // With no videos pending, fileLength covers the audio alone and the audio phase starts
            // directly.
            for (CourseDownloadBean path : downloadVoicePaths) {
                fileLength += Double.parseDouble(path.getSize());
                urls.add(path.getUrl());
            }
            initTask(urls, "voice");
        }
    }

    /**
     * 根据音频url创建下载任务
     */
    private void getVoiceUrls() {
        // Called from taskEnd once every video has finished without failures; the byte counters
        // are left as they are so progress continues from the video total.
        List<String> urls = new ArrayList<>();
        for (CourseDownloadBean path : downloadVoicePaths) {
            urls.add(path.getUrl());
        }
        initTask(urls, "voice");
    }

    // 初始化下载任务
    private void initTask(List<String> urls, String type) {
        // Tasks from an earlier round are cancelled before the array is replaced, so only the new
        // set keeps reporting.
        if (tasks != null && tasks.length > 0) DownloadTask.cancel(tasks);
        tasks = new DownloadTask[urls.size()];
        taskOverDownIndex = 0;
        // The completion counter and batch size are reset per round; taskEnd compares them to know
        // when this batch is over.
        totalDownSize = urls.size();
        // The limit is checked after the counters reset but before any task is built; clearing
        // both keys stops a reopened screen from waiting on a download that has ended.
        if (restNum > 3) {
            // 重试次数过多
            LogUtils.dTag(TAG,"重试超过三次，下载失败");
            TelbeLiaToast2.show("下载失败");
            SPUtils.getInstance().put("downloadCourseName", "");
            SPUtils.getInstance().put("courseIsDownload", false);
            finish();
            return;
        }
        // Files land in the audio directory unless the type is "video".
        String path = voicePath;
        if (StringUtils.equals(type, "video")) path = videoPath;
        for (int i = 0; i < urls.size(); i++) {
            // The local file name is the text after the last slash of the URL, the same name
            // readyDownload and the retry deletion look for.
            String filename = urls.get(i).substring(urls.get(i).lastIndexOf("/") + 1);
            tasks[i] = new DownloadTask.Builder(urls.get(i), path, filename)
                    .setMinIntervalMillisCallbackProcess(1000)
                    .setPassIfAlreadyCompleted(true) // 已下载完成的文件直接跳过
                    .build();
        }
        // When called for a retry, urls is failList itself; the tasks are built from it here
        // before download clears that list.
        download(type);
    }

    /**
     * 开始资源下载
     */
    private void download(String type) {
        // Emptied at the start of each round so it collects only this round's failures.
        failList.clear();
        LogUtils.dTag(TAG,"DOWNLOAD: "+courseName);
        DownloadTask.enqueue(tasks, new DownloadListener() {
            @Override public void taskStart(@NonNull DownloadTask task) {
                // 记录开始下载的课程名称
                SPUtils.getInstance().put("downloadCourseName", courseName);
                SPUtils.getInstance().put("courseIsDownload", true);
            }
            @Override public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) { }
            @Override public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) { }
            @Override public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) { }
            @Override public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) { }
            @Override public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) { }
            @Override public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) { }
            @Override public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) { }
            @Override public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
                // current sums across every task in the batch, while fetchedBytes keeps a per-URL
                // share so a failure can be subtracted exactly.
                current += increaseBytes;
                Long done = fetchedBytes.get(task.getUrl());
                fetchedBytes.put(task.getUrl(), (done == null ? 0 : done) + increaseBytes);
                // With fileLength 5,000,000 and 2,500,000 bytes fetched, pro is 0.5; a fileLength
                // of 0 would give NaN or infinity.
                double pro = current / fileLength;//当前下载进度
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, task.getFilename() + ": " + new DecimalFormat("######0.00").format(pro)
                        + ",progress: " + BigDecimal.valueOf(current /1000000).setScale(2, RoundingMode.HALF_UP).floatValue()
                        + "/" + BigDecimal.valueOf(fileLength/1000000).setScale(2, RoundingMode.HALF_UP).floatValue());
                handler.post(() -> binding.targetProgress.setRatio(pro));
                // Posted rounded down to two decimals, so 0.996 goes out as 0.99 and only a
                // complete fetch posts 1, which observers use to open playback.
                LiveEventBus.get("progress", Double.class).post(BigDecimal.valueOf(pro).setScale(2, RoundingMode.DOWN).doubleValue());
            }
            @Override public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) { }
            @Override public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                // A cancelled task is not counted toward taskOverDownIndex, so a cancelled batch
                // never advances to the next phase or a retry.
                if (cause == EndCause.CANCELED) {
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "取消," + type + ",taskEnd: " + cause + ",contentLength: " + realCause + ",url=" + task.getUrl());
                } else {
                    // Counts both successful and failed ends; the batch is over when this equals
                    // totalDownSize.
                    taskOverDownIndex++;    // 已完成下载数量
                    if (cause != EndCause.COMPLETED) {
                        LogUtils.dTag(TAG,"视频下载失败,"+type+",cause: "+cause+",realCause: "+realCause+",url="+task.getUrl());
                        failList.add(task.getUrl());
                        // If a task fetched 400,000 bytes before failing, current drops by 400,000
                        // so the retry's bytes are not counted twice.
                        Long lost = fetchedBytes.remove(task.getUrl());
                        if (lost != null) current -= lost;
                        // One report is sent for each failed task, not one per round.
                        sendFaild("视频下载失败," + type + ",cause: " + cause + ",realCause: " + realCause + ",url=" + task.getUrl());
                    }
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, task.getFilename() + ": " + type + ",taskEnd: " + cause
                            + ",taskOverDownIndex: " + taskOverDownIndex + ",totalDownSize: " + totalDownSize
                            + ",failList: " + failList.size() + ",realCause: " + realCause
                            + ",url=" + task.getUrl(), "i");
                    // 全部下载结束后，重试失败的或进入下一步
                    if (StringUtils.equals(type, "video")) {           // 视频
                        // After the last video ends: any failures start a retry round on the
                        // failed URLs, otherwise the audio phase starts when audio is pending,
                        // else playback opens.
                        if (taskOverDownIndex == totalDownSize) {
                            if (!failList.isEmpty()) {
                                taskOverDownIndex = 0;
                                totalDownSize = failList.size();
                                // Partial files are removed first so the retry does not find a
                                // leftover file under the same name.
                                for (int i=0; i<failList.size(); i++) {     // 删除下载失败的视频重新下载
                                    String name = failList.get(i).substring(failList.get(i).lastIndexOf("/") + 1);
                                    deleteFile(videoPath + name);
                                }
                                restNum += 1;
                                initTask(failList, type);
                            } else if (!downloadVoicePaths.isEmpty()) getVoiceUrls();
                            else startToCoursePlay();
                        }
                    } else {                                            // 音频
                        // After the last audio ends, any failures are retried the same way;
                        // otherwise all files are present and playback opens.
                        if (taskOverDownIndex == totalDownSize) {
                            if (!failList.isEmpty()) {
                                taskOverDownIndex = 0;
                                totalDownSize = failList.size();
                                for (int i=0; i<failList.size(); i++) {     // 删除下载失败的音频重新下载
                                    String name = failList.get(i).substring(failList.get(i).lastIndexOf("/") + 1);
                                    // The directory and file name are joined directly, so
                                    // voicePath needs a trailing slash.
                                    deleteFile(voicePath + name);
                                }
                                restNum += 1;
                                initTask(failList, type);
                            } else {
                                startToCoursePlay();
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * 开启播放
     */
    private void startToCoursePlay() {
        // Clears the in-progress keys before leaving, so a later visit does not wait on the
        // progress channel.
        SPUtils.getInstance().put("downloadCourseName", "");
        SPUtils.getInstance().put("courseIsDownload", false);
        // The download can finish after the screen has closed; playback opens only while this
        // activity is still alive.
        if (ActivityUtils.isActivityAlive(this)) {
            Intent intent = new Intent(this, CoursePlayVideoNewActivity.class);
            intent.putExtra("videoFile", videoPath);
            intent.putExtra("videoType", videoType);
            // Type 8 passes the course JSON and directories needed to play several files; other
            // types pass the single video model and course name.
            if (videoType == 8) {
                intent.putExtra("dataBean", GsonUtils.toJson(dataBean));
                intent.putExtra("voiceFile", voicePath);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("backImg", backImg);
                if (isConnect) intent.putExtra("macId", macId);
            } else {
                intent.putExtra("videoModel", downloadBean);
                intent.putExtra("courseName", courseName);
            }
            intent.putExtra("fromSchedule", fromSchedule);
            if (fromSchedule) {
                intent.putExtra("courseDetails", courseDetails);
            }
            ActivityUtils.startActivity(intent);
            finish();
        }
    }

    /**
     * Used by the observer branches in onCreate; unlike startToCoursePlay it leaves the
     * in-progress keys alone, since the download that posted the progress clears them itself.
     */
    private void goToCoursePlay() {
        Intent intent = new Intent(this, CoursePlayVideoNewActivity.class);
        intent.putExtra("videoFile", videoPath);
        intent.putExtra("videoType", videoType);
        if (videoType == 8) {
            intent.putExtra("dataBean", GsonUtils.toJson(dataBean));
            intent.putExtra("voiceFile", voicePath);
            intent.putExtra("isConnect", isConnect);
            intent.putExtra("backImg", backImg);
            if (isConnect) intent.putExtra("macId", macId);
        } else {
            intent.putExtra("videoModel", downloadBean);
            intent.putExtra("courseName", courseName);
        }
        intent.putExtra("fromSchedule", fromSchedule);
        if (fromSchedule) {
            intent.putExtra("courseDetails", courseDetails);
        }
        ActivityUtils.startActivity(intent);
        finish();
    }

    /**
     * Cancels the running tasks, drops queued progress posts and sets restNum to 4, so any later
     * initTask call exceeds the retry limit and finishes the screen.
     */
    public void back() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (tasks != null && tasks.length > 0) {
            DownloadTask.cancel(tasks);
            tasks = null;
        }
        restNum = 4;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Texts pass through converText from the base activity before display.
        binding.progressTv.setText(converText("下载中"));
        courseName = getIntent().getStringExtra("courseName");
        if (!TextUtils.isEmpty(courseName))
            binding.downloadTitle.setText(converText(courseName));
        binding.back.setText(converText("退出"));
        binding.back.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Records the close event, then closes through the default back handling.
        CommonBuryPointUtil.buryPointData("close_download", "close_download", "curriculum_" + courseName);
        super.onBackPressed();
    }

    /**
     * 删除文件
     */
    @Override
    public boolean deleteFile(String fileName) {
        File file = new File(fileName);
        if (file.isFile() && file.exists()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     *  发送下载失败记录到群
     */
    private void sendFaild(String message) {
        // Builds a JSON body of the form {"msgtype":"text","text":{"content":message}} and posts
        // it through WxInterface.sendFaild.
        Map<String, Object> jsonRequest = new HashMap<>();
        jsonRequest.put("msgtype", "text");
        Map<String, String> jsonRequest1 = new HashMap<>();
        jsonRequest1.put("content", message);
        jsonRequest.put("text", jsonRequest1);
        String json = GsonUtils.toJson(jsonRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        WxRetrofitManager.getInstance().createRetrofitService(WxInterface.class).sendFaild("YOUR_WEBHOOK_KEY", requestBody)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<ResponseBody>() {
                    @Override
                    public void onSuccessed(ResponseBody model) {
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                    }
                })));
    }
}
