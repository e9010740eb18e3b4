/*
 * Downloads the exercise videos and voice clips a training schedule needs into per-plan folders
 * under the app's external files directory, then opens SchedulePlayVideoNewActivity on those
 * folders. onCreate parses the schedule JSON from the intent, logic builds URL lists deduplicated
 * by URL, and readyDownload drops files already on disk before computeSize totals the sizes and
 * starts the video batch. taskEnd counts each finished task, retries failed URLs, then starts the
 * voice batch, then opens the player. Both batches share the task array, the end counters, the
 * byte totals and one retry count.
 */
package com.telbelia.rope.course.views;

import android.content.Intent;
import android.graphics.Color;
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.log.LogUtils;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.ActFileInfo;
import com.cj.common.bean.fitnessLog.ScheduleActionInfo;
import com.cj.common.bean.fitnessLog.ScheduleInfo;
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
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

public class ScheduleDownloadActivity extends BaseActivity {
    private static final String TAG = "schedule_log_download";
    private ActivityDownloadVideoBinding binding;
    /**
     * Created with the activity on its thread's looper; fetchProgress posts each progress-bar
     * update through it, and back() drops any updates still pending.
     */
    private final Handler handler = new Handler();
    private List<CourseDownloadBean> videoUrlPaths;
    private List<CourseDownloadBean> voiceUrlPaths;
    private List<CourseDownloadBean> downloadVideoPaths, downloadVoicePaths;
    /**
     * Sum of the declared sizes of every file still to fetch, video and voice together, set by
     * computeSize; progress is current divided by this.
     */
    private double fileLength;
    /**
     * Bytes received so far across all batches; a failed task's share is taken back out so its
     * retry does not count them twice.
     */
    private double current;
    /**
     * Tasks of the running batch; initTask cancels them before building the next batch.
     */
    private DownloadTask[] tasks;
    private DownloadContext.Builder builder;
    /**
     * Number of tasks in the running batch; taskEnd compares taskOverDownIndex against it to know
     * the batch is over.
     */
    private int totalDownSize;
    private final List<String> failList = new ArrayList<>();//失败文件url
    /**
     * Bytes received per URL, kept so taskEnd can subtract exactly what a failed task had added to
     * current.
     */
    private final Map<String, Long> taskBytes = new HashMap<>();

    /**
     * Count of tasks in the running batch that ended other than by cancellation; reset by
     * initTask.
     */
    private int taskOverDownIndex = 0;
    /**
     * Counts retry batches across video and voice together; initTask gives up once it exceeds 3,
     * so at most three retry batches run in total.
     */
    private int restNum = 0;//下载失败重试次数
    private ScheduleInfo mScheduleInfo;
    private LiveCourseListModel.VideoDTO downloadBean;

    private String videoPath;

    private String voicePath;

    private String courseName;

    boolean hasPermission = false;
    private String schedule;//计划
    private int id;
    private String macId;
    private boolean isConnect;
    //课程详情
    private String courseDetails;
    private boolean fromSchedule = false;
    private int videoType = 16;

    /**
     * Reads the intent before logic() runs, because logic and readyDownload need the parsed
     * schedule, the plan id and both folder paths. With no "id" extra the id is 0, so files go to
     * .../schedule/video/0 and .../schedule/voice/0. initView runs first so the title and labels
     * are set before downloading starts. macId is read only when isConnect is true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_video);
        BarUtils.addMarginTopEqualStatusBarHeight(binding.back);
        fromSchedule = getIntent().getBooleanExtra("fromSchedule", false);
        initView();
        schedule = getIntent().getStringExtra("schedule");
        LogUtils.showCoutomMessage(TAG, "schedule is: " + schedule);
        mScheduleInfo = GsonUtils.fromJson(schedule, ScheduleInfo.class);
        this.id = getIntent().getIntExtra("id", 0);
        this.isConnect = getIntent().getBooleanExtra("isConnect", false);
        // Each plan gets its own pair of folders, so files fetched for a plan are found again by
        // readyDownload the next time that plan opens.
        videoPath = getExternalFilesDir("").getPath() + "/schedule/video/" + id;
        voicePath = getExternalFilesDir("").getPath() + "/schedule/voice/" + id;
        if (isConnect) {
            this.macId = getIntent().getStringExtra("macId");
        }
        LogUtils.showCoutomMessage(TAG, " is: " + SPUtils.getInstance().getBoolean("courseIsDownload", false));
        LogUtils.showCoutomMessage(TAG, " videoPath: " + videoPath);
        LogUtils.showCoutomMessage(TAG, " voicePath: " + voicePath);
        LogUtils.showCoutomMessage(TAG, " is: " + SPUtils.getInstance().getString("downloadCourseName", ""));
        logic();
    }

    /**
     * Alternative entry that queues a single video described by the downloadBean field instead of
     * the schedule's actions; the voice list is left empty, so readyDownload treats the voice side
     * as already complete.
     */
    private void initDownloadUrl() {
        videoUrlPaths = new ArrayList<>();
        voiceUrlPaths = new ArrayList<>();
        CourseDownloadBean downloadBean = new CourseDownloadBean(this.downloadBean.getUrl(), this.downloadBean.getSize(), this.downloadBean.getTime());
        videoUrlPaths.add(downloadBean);
        readyDownload();
    }

    /**
     * Builds both URL lists from the schedule, logs them, then hands over to readyDownload, which
     * decides between playing at once and downloading.
     */
    private void logic() {
        //视频和声音url list
        videoUrlPaths = initVideoUrlPaths();
        voiceUrlPaths = initVoiceUrlPaths();

        LogUtils.showCoutomMessage(TAG, "videoPaths=" + videoUrlPaths.size() + ",voicePaths=" + voiceUrlPaths.size());
        for (CourseDownloadBean option : videoUrlPaths) {
            LogUtils.showCoutomMessage(TAG, "videoPath: " + option.getUrl());
        }
        for (CourseDownloadBean option : voiceUrlPaths) {
            LogUtils.showCoutomMessage(TAG, "voicePath: " + option.getUrl());
        }

        readyDownload();
    }

    /**
     * Collects one video per action from the warm-up group and from only the first training group,
     * keeping the first entry for each URL in the order met. For example, actions whose video URLs
     * are A, B, A yield [A, B]. getTrainingGroup() is called without a null check, so it must
     * return a list whenever the plan parameter exists.
     */
    private List<CourseDownloadBean> initVideoUrlPaths() {
        ArrayList<CourseDownloadBean> paths = new ArrayList<>();
        if (mScheduleInfo == null)
            return paths;
        // Raw list, cast back to ScheduleMotionGroupInfo in the loop below.
        List motionGroupV3DOS = new ArrayList();
        if (mScheduleInfo.getMotionPlanV3Param() != null) {
            if (mScheduleInfo.getMotionPlanV3Param().getWarmUpGroup() != null) {
                motionGroupV3DOS.addAll(mScheduleInfo.getMotionPlanV3Param().getWarmUpGroup().getMotionGroupV3DO());
            }
            if (!mScheduleInfo.getMotionPlanV3Param().getTrainingGroup().isEmpty()) {
                motionGroupV3DOS.addAll(mScheduleInfo.getMotionPlanV3Param().getTrainingGroup().get(0).getMotionGroupV3DO());
            }
        }
        for (Object scheduleMotionGroupInfoBean : motionGroupV3DOS) {
            List<ScheduleActionInfo> actMotions = ((ScheduleMotionGroupInfo) scheduleMotionGroupInfoBean).getActList();
            for (ScheduleActionInfo actMotionInfo : actMotions) {
                // 视频
                CourseDownloadBean downloadBean = new CourseDownloadBean(actMotionInfo.getAct().getActVideoFile().getUrl(), actMotionInfo.getAct().getActVideoFile().getSize(), actMotionInfo.getAct().getActVideoFile().getTime());

                // The scan below is linear per entry, so the first occurrence's size and time are
                // the ones kept for a repeated URL.
                if (paths.size() == 0) {
                    paths.add(downloadBean);
                } else {
                    // 检查当前的视频路径是否已经存在于视频路径列表中
                    boolean videoFlag = true;
                    // videoPaths不为空，判断该视频路径是否重复
                    for (CourseDownloadBean bean : paths) {
                        if (StringUtils.equals(bean.getUrl(), downloadBean.getUrl())) {
                            videoFlag = false;
                            break;
                        }
                    }
                    if (videoFlag) {
                        paths.add(downloadBean);
                    }
                }
            }
        }
        return paths;
    }


    /**
     * Walks the same groups as initVideoUrlPaths, but each action contributes its action-name clip
     * when it has one, followed by all its point clips, so one action can add several entries. The
     * list is then deduplicated by URL, keeping the first occurrence; e.g. name N1 with points P1,
     * P2 and a second action with name N1 and point P3 gives [N1, P1, P2, P3].
     */
    private List<CourseDownloadBean> initVoiceUrlPaths() {
        ArrayList<CourseDownloadBean> paths = new ArrayList<>();
        List voPaths = new ArrayList();
        List motionGroupV3DOS = new ArrayList();
        if (mScheduleInfo == null)
            return paths;
        if (mScheduleInfo.getMotionPlanV3Param() != null) {
            if (mScheduleInfo.getMotionPlanV3Param().getWarmUpGroup() != null) {
                motionGroupV3DOS.addAll(mScheduleInfo.getMotionPlanV3Param().getWarmUpGroup().getMotionGroupV3DO());
            }
            if (!mScheduleInfo.getMotionPlanV3Param().getTrainingGroup().isEmpty()) {
                motionGroupV3DOS.addAll(mScheduleInfo.getMotionPlanV3Param().getTrainingGroup().get(0).getMotionGroupV3DO());
            }
        }
        for (Object scheduleMotionGroupInfoBean : motionGroupV3DOS) {
            List<ScheduleActionInfo> actMotions = ((ScheduleMotionGroupInfo) scheduleMotionGroupInfoBean).getActList();
            for (ScheduleActionInfo actMotionInfo : actMotions) {
                //动作名称音频
                if (actMotionInfo.getAct().getActNameFile() != null) {
                    voPaths.add(new CourseDownloadBean(actMotionInfo.getAct().getActNameFile().getUrl(), actMotionInfo.getAct().getActNameFile().getSize(), actMotionInfo.getAct().getActNameFile().getTime()));
                }
                // 语音
                List<ActFileInfo> actPointNameFiles = actMotionInfo.getAct().getPointFiles();
                if (actPointNameFiles != null) {
                    for (ActFileInfo actPointNameFile : actPointNameFiles) {
                        voPaths.add(new CourseDownloadBean(actPointNameFile.getUrl(), actPointNameFile.getSize(), actPointNameFile.getTime()));
                    }
                }
            }
        }
        if (mScheduleInfo != null) {
            // 音频去重
            for (Object option : voPaths) {
                CourseDownloadBean bean = (CourseDownloadBean) option;
                if (paths.size() == 0) {
                    paths.add(bean);
                } else {
                    // paths不为空，判断该音频路径是否重复
                    boolean voiceFlag = true;
                    for (CourseDownloadBean bean1 : paths) {
                        if (StringUtils.equals(bean.getUrl(), bean1.getUrl())) {
                            voiceFlag = false;
                            break;
                        }
                    }
                    if (voiceFlag) {
                        paths.add(bean);
                    }
                }
            }
        }
        return paths;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //判断待下载列表
    private void readyDownload() {
        // Fills downloadVideoPaths and downloadVoicePaths with what still has to be fetched. When
        // neither folder exists everything is queued; otherwise files on disk are matched by the
        // name after the last slash of each URL. If every URL matches, the player opens without
        // downloading; if not, only the missing ones go to computeSize. Both download lists are
        // cleared first so a second call does not queue entries twice.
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
        // Both folders must be missing for this branch; if only one exists the else branch runs
        // and the missing folder's listFiles returns null, so nothing of that kind counts as
        // present.
        if (!FileUtils.isDir(videoFile) && !FileUtils.isDir(voiceFile)) {
            //新建文件夹
            FileUtils.createOrExistsDir(videoFile);
            FileUtils.createOrExistsDir(voiceFile);
            downloadVideoPaths.addAll(videoUrlPaths);
            downloadVoicePaths.addAll(voiceUrlPaths);
        } else {
            if (FileUtils.isDir(videoFile)) {
                FileUtils.createOrExistsDir(videoFile);
            }
            if (FileUtils.isDir(voiceFile)) {
                FileUtils.createOrExistsDir(voiceFile);
            }

            //文件夹已存在文件处理
            //请求得到的列表和缓存共同的部分
            List<CourseDownloadBean> commonVideoList = new ArrayList<>();
            List<CourseDownloadBean> commomVoiceList = new ArrayList<>();

            // 列出目录下的所有.mp4和.mov文件
            File[] videoFiles = videoFile.listFiles(file -> file.getPath().endsWith("mov") || file.getPath().endsWith("mp4") || file.getPath().endsWith("MP4"));
            if (videoFiles != null && videoFiles.length > 0) {
                //已有部分文件，視頻
                for (CourseDownloadBean video : videoUrlPaths) {
                    // A URL ending in .../act/jump.mp4 gives jump.mp4, the same name initTask
                    // saves that file under.
                    String videoStr = video.getUrl().substring(video.getUrl().lastIndexOf("/") + 1);

                    for (File file : videoFiles) {
                        String fileStr = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                        // A video counts as present only when okdownload's StatusUtil also reports
                        // the task for this URL, folder and name as completed, so a partial file
                        // left by an interrupted download is not counted.
                        if (StringUtils.equals(videoStr, fileStr) && StatusUtil.isCompleted(video.getUrl(), videoPath, videoStr)) {
                            // 在这里处理视频文件
                            if (!commonVideoList.contains(video)) {
                                commonVideoList.add(video);
                            }
                        }
                    }
                }
            }

            //音頻文件夾
            File[] audioFiles = voiceFile.listFiles(file -> file.getPath().endsWith("mp3"));
            if (audioFiles != null && audioFiles.length > 0) {
                //已有部分文件，音頻
                for (CourseDownloadBean audio : voiceUrlPaths) {
                    String audioStr = audio.getUrl().substring(audio.getUrl().lastIndexOf("/") + 1);

                    for (File file : audioFiles) {
                        String fileStr = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                        if (StringUtils.equals(audioStr, fileStr)) {
                            // 在这里处理音频文件
                            if (!commomVoiceList.contains(audio)) {
                                commomVoiceList.add(audio);
                            }
                        }
                    }
                }
            }

            //local是否完整
            if (commonVideoList.size() == videoUrlPaths.size() && commomVoiceList.size() == voiceUrlPaths.size()) { // 都完整，直接练习
                startToCoursePlay();
                return;
            } else {
                CommonBuryPointUtil.buryPointData("keep_download", "keep_download", "curriculum_" + courseName);
                // These are the same list objects as videoUrlPaths and voiceUrlPaths, so removeAll
                // also removes the present files from those fields.
                List<CourseDownloadBean> diffVideoPaths = videoUrlPaths;
                List<CourseDownloadBean> diffVoicePaths = voiceUrlPaths;
                //部分文件存在，所以剔除变量中已存在文件
                diffVideoPaths.removeAll(commonVideoList);
                diffVoicePaths.removeAll(commomVoiceList);

                //过滤后的待下载列表
                downloadVideoPaths.addAll(diffVideoPaths);
                downloadVoicePaths.addAll(diffVoicePaths);
                // In this branch computeSize runs without checking the network.
                computeSize();
                return;
            }
        }
        // Reached only when neither folder existed; computeSize runs here when online.
        if (netStatus.isNetworkAvailable()) {
            CommonBuryPointUtil.buryPointData("keep_download", "course_download", "21days_click_android");
            computeSize();
        } else {
            com.blankj.utilcode.util.LogUtils.dTag(TAG, "没有网络下载视频");
        }
    }

    /**
     * Resets the progress totals, sums the declared sizes of every queued file and starts the
     * first batch. When videos are queued the total covers videos and voice together but only the
     * video batch starts; the voice batch follows from taskEnd. For example, video sizes 3000000
     * and 2000000 plus one 1000000-byte clip give fileLength 6000000, so the bar reaches 0.5 after
     * 3000000 bytes. A size that is not a number makes Double.parseDouble throw
     * NumberFormatException.
     */
    private void computeSize() {
        com.blankj.utilcode.util.LogUtils.dTag(TAG, "待下载，视频=" + downloadVideoPaths.size() + ",音频=" + downloadVoicePaths.size());
        current = 0;
        taskBytes.clear();
        fileLength = 0;
        List<String> videoUrl = new ArrayList<>();
        if (downloadVideoPaths.size() > 0) {
            for (CourseDownloadBean option : downloadVideoPaths) {
                fileLength += Double.parseDouble(option.getSize());
                LogUtils.showCoutomMessage(TAG, "video: " + option.getUrl());
                videoUrl.add(option.getUrl());
            }
            for (CourseDownloadBean option : downloadVoicePaths) {
                fileLength += Double.parseDouble(option.getSize());
            }
            initTask(videoUrl, "video");
        } else {
            for (CourseDownloadBean option : downloadVoicePaths) {
                fileLength += Double.parseDouble(option.getSize());
                videoUrl.add(option.getUrl());
            }
            initTask(videoUrl, "voice");
        }
    }

    //需要下载的声音数据
    private void getVoiceUrls() {
        // Starts the voice batch once all videos finished; their sizes were already counted by
        // computeSize, so the bar continues from where the videos left it.
        List<String> voiceUrlPaths = new ArrayList<>();
        for (CourseDownloadBean option : downloadVoicePaths) {
            voiceUrlPaths.add(option.getUrl());
        }
        initTask(voiceUrlPaths, "voice");
    }

    /**
     * Builds one task per URL, saving each in the folder for its type under the name after the
     * URL's last slash, then enqueues them. setPassIfAlreadyCompleted(true) lets okdownload pass
     * over a file it already finished, and progress callbacks come at most once per second per
     * task.
     */
    private void initTask(List<String> videoUrl, String type) {
        // Cancelled tasks end with EndCause.CANCELED, which taskEnd ignores, so the old batch
        // cannot disturb the new counts.
        if (tasks != null && tasks.length > 0) {
            DownloadTask.cancel(tasks);
        }
        tasks = new DownloadTask[videoUrl.size()];
        taskOverDownIndex = 0;
        totalDownSize = videoUrl.size();
        //重新尝试下载次数
        if (restNum > 3) {
            com.blankj.utilcode.util.LogUtils.dTag(TAG, "重试超过三次，下载失败");
            startToCoursePlay();
            return;
        }
        String filePath;
        if (StringUtils.equals(type, "video")) {
            filePath = videoPath;
        } else {
            filePath = voicePath;
        }
        // On a retry videoUrl is failList itself; the tasks are built here from its URLs before
        // download() clears that list.
        for (int i = 0; i < videoUrl.size(); i++) {
            String name = videoUrl.get(i).substring(videoUrl.get(i).lastIndexOf("/") + 1);
            tasks[i] = new DownloadTask.Builder(videoUrl.get(i), filePath, name).setMinIntervalMillisCallbackProcess(1000).setPassIfAlreadyCompleted(true).build();
        }
        download(type);

    }

    /**
     * Clears failList for the new batch and enqueues every task with one listener; all callbacks
     * share the activity's counters, and type tells taskEnd which folder and which next step
     * apply.
     */
    private void download(String type) {
        failList.clear();
        com.blankj.utilcode.util.LogUtils.dTag(TAG, "DOWNLOAD: " + courseName);
        DownloadTask.enqueue(tasks, new DownloadListener() {
            // Marks in SPUtils that a download of this course is running; startToCoursePlay clears
            // both keys.
            @Override
            public void taskStart(@NonNull DownloadTask task) {
                SPUtils.getInstance().put("downloadCourseName", courseName);
                SPUtils.getInstance().put("courseIsDownload", true);
            }

            //下载总进度
            @Override
            public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
                // Adds each chunk to the overall and the per-URL counts, then computes
                // current/fileLength. The ratio goes to the bar through the handler and, rounded
                // half-up to two places, to the LiveEventBus key "progress"; e.g. 0.456 becomes
                // 0.46. If fileLength is 0 the double division yields NaN or Infinity rather than
                // throwing.
                current += increaseBytes;
                Long counted = taskBytes.get(task.getUrl());
                taskBytes.put(task.getUrl(), (counted == null ? 0 : counted) + increaseBytes);
                double progress = current / fileLength;
                // 格式化进度值到两位小数
                DecimalFormat df = new DecimalFormat("######0.00");
                LogUtils.showCoutomMessage(TAG, task.getFilename() + ": " + df.format(progress) + ",progress: " + BigDecimal.valueOf(current / 1000000).setScale(2, RoundingMode.HALF_UP).floatValue() + "/" + BigDecimal.valueOf(fileLength / 1000000).setScale(2, RoundingMode.HALF_UP).floatValue());
                handler.post(() -> binding.targetProgress.setRatio(progress));
                LiveEventBus.get("progress", Double.class).post(BigDecimal.valueOf(progress).setScale(2, RoundingMode.HALF_UP).doubleValue());
            }

            // The connection and fetch callbacks from here on are left empty; only progress and
            // task end drive this screen.
            @Override
            public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {

            }

            @Override
            public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {

            }

            @Override
            public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {

            }

            //单个任务结束
            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception e) {
                // A batch ends when taskOverDownIndex reaches totalDownSize. Failed URLs collect
                // in failList; once the batch is over their files are deleted and retried as a new
                // batch. Otherwise a finished video batch moves on to the voice batch or the
                // player, and a finished voice batch opens the player. Cancelled tasks return here
                // without being counted.
                if (cause == EndCause.CANCELED) {
                    LogUtils.showCoutomMessage(TAG, "取消," + type + ",taskEnd: " + cause + ",contentLength: " + e + ",url=" + task.getUrl());
                    return;
                }
                taskOverDownIndex++;

                // Any end other than COMPLETED is a failure: it is reported through sendFaild,
                // queued for retry, and its bytes are taken back out of current so the bar drops
                // back.
                if (cause != EndCause.COMPLETED) {
                    com.blankj.utilcode.util.LogUtils.dTag(TAG, "视频下载失败," + type + ",cause: " + cause + ",realCause: " + e + ",url=" + task.getUrl());
                    sendFaild("下载失败," + type + ",cause: " + cause + ",realCause: " + e + ",url=" + task.getUrl());
                    failList.add(task.getUrl());
                    Long counted = taskBytes.remove(task.getUrl());
                    if (counted != null) {
                        current -= counted;
                    }
                }
                LogUtils.showCoutomMessage(TAG, task.getFilename() + ": " + type + ",taskEnd: " + cause + ",taskOverDownIndex: " + taskOverDownIndex + ",totalDownSize: " + totalDownSize + ",failList: " + failList.size() + ",realCause: " + e + ",url=" + task.getUrl(), "i");
                //本次下载完成-》失败-》重新尝试
                if (StringUtils.equals(type, "video")) {
                    // Example: three videos with one failure. After the third end, failList holds
                    // one URL, its file is deleted, restNum goes up, and a one-task batch starts.
                    if (taskOverDownIndex == totalDownSize) {
                        if (failList.size() > 0) {
                            taskOverDownIndex = 0;
                            totalDownSize = failList.size();
                            //删除失败文件
                            for (int i = 0; i < failList.size(); i++) {
                                // The path rebuilt here is the same folder and name that initTask
                                // gave the task.
                                deleteFile(videoPath + "/" + failList.get(i).substring(failList.get(i).lastIndexOf("/") + 1));
                            }
                            restNum++;
                            initTask(failList, type);
                        } else {//全部完成视频
                            // Voice sizes were already counted in fileLength when videos were
                            // queued, so the bar keeps going across the switch.
                            if (downloadVoicePaths.size() > 0) {//有待下载的音频文件
                                //音频文件下载
                                getVoiceUrls();
                            } else {
                                startToCoursePlay();
                            }
                        }
                    }

                } else {//音频数据下载完
                    // Same end check for voice: with failures the mp3 files are deleted and
                    // retried, otherwise the player opens.
                    if (taskOverDownIndex == totalDownSize) {
                        if (failList.size() > 0) {
                            taskOverDownIndex = 0;
                            totalDownSize = failList.size();
                            //删除失败文件
                            for (int i = 0; i < failList.size(); i++) {
                                deleteFile(voicePath + "/" + failList.get(i).substring(failList.get(i).lastIndexOf("/") + 1));
                            }
                            restNum++;
                            initTask(failList, type);
                        } else {//全部完成音频
                            startToCoursePlay();
                        }
                    }
                }
            }
        });
    }

    /**
     * 跳转到课程播放
     */
    private void startToCoursePlay() {
        // Clears the download flags set in taskStart, then, only while this activity is alive,
        // opens the player with both folder paths, the raw schedule JSON and the plan id, and
        // finishes this screen. It is reached when all files are already present, when both
        // batches succeed, or when retries run out.
        SPUtils.getInstance().put("downloadCourseName", "");
        SPUtils.getInstance().put("courseIsDownload", false);
        if (ActivityUtils.isActivityAlive(this)) {
            Intent intent = new Intent(ScheduleDownloadActivity.this, SchedulePlayVideoNewActivity.class);
            intent.putExtra("videoFile", videoPath);
            intent.putExtra("voiceFile", voicePath);
            intent.putExtra("videoType", videoType);
            intent.putExtra("isConnect", isConnect);
            intent.putExtra("schedule", schedule);
            intent.putExtra("planId", id);
            com.blankj.utilcode.util.LogUtils.dTag("schedule", "1schedule=" + schedule);
            ActivityUtils.startActivity(intent);
            finish();
        }


    }

    private void goToCoursePlay() {

        // Opens the player with the same extras as startToCoursePlay, but without checking that
        // the activity is alive and without clearing the SPUtils flags.
        Intent intent = new Intent(ScheduleDownloadActivity.this, SchedulePlayVideoNewActivity.class);
        intent.putExtra("videoFile", videoPath);
        intent.putExtra("videoType", videoType);


        intent.putExtra("videoFile", videoPath);
        intent.putExtra("voiceFile", voicePath);
        intent.putExtra("videoType", videoType);
        intent.putExtra("isConnect", isConnect);

        intent.putExtra("schedule", schedule);
        intent.putExtra("planId", id);

        ActivityUtils.startActivity(intent);
        finish();
    }


    /**
     * Stops the screen's work: drops pending progress posts, cancels the running batch, whose
     * tasks then end as CANCELED and are ignored, and sets restNum to 4 so any later initTask call
     * gives up at once.
     */
    public void back() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (tasks != null && tasks.length > 0) {
            DownloadTask.cancel(tasks);
            tasks = null;
        }
        restNum = 4;
    }

    /**
     * Reads the course name here, so courseName is set before readyDownload uses it in analytics
     * events and download() stores it; every label passes through converText.
     */
    private void initView() {
        binding.progressTv.setText(converText("下载中"));
        courseName = getIntent().getStringExtra("courseName");
        if (!TextUtils.isEmpty(courseName)) {
            binding.downloadTitle.setText(converText(courseName));
        }

        binding.back.setText(converText("退出"));
        binding.back.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Records a close_download event tagged with the course name before the default back handling.
     */
    @Override
    public void onBackPressed() {
        CommonBuryPointUtil.buryPointData("close_download", "close_download", "curriculum_" + courseName);
        super.onBackPressed();
    }

    //删除
    @Override
    public boolean deleteFile(String fileName) {
        // Overrides Context.deleteFile but takes an absolute path; returns false when the path is
        // missing or is a directory, otherwise the result of File.delete.
        File file = new File(fileName);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        //失败
        return false;
    }

    /**
     * Posts one failure message as JSON with msgtype "text" and the text under text.content,
     * through WxInterface.sendFaild; both callbacks are empty, so whether the message arrives
     * never affects the download.
     */
    private void sendFaild(String text) {
        Map<String, Object> map = new HashMap<>();
        map.put("msgtype", "text");
        Map<String, Object> textMap = new HashMap<>();
        textMap.put("content", text);
        map.put("text", textMap);
        String json = GsonUtils.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        WxRetrofitManager.getInstance().createRetrofitService(WxInterface.class).sendFaild("YOUR_WEBHOOK_KEY", requestBody).compose(WxRetrofitManager.getInstance().applySchedulers(new CommonObserver<ResponseBody>(new CommonNetCallback<ResponseBody>() {
            @Override
            public void onSuccessed(ResponseBody data) {

            }

            @Override
            public void onFailed(String error) {

            }
        })));
    }


}
