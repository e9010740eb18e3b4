/*
 * Holds the state of a course playback screen in LiveData and works out which local video and
 * audio files to play for each move. The constructor reads the launching Intent. For course type 8
 * it loads a course details bean and maps its type and equipment strings to ints. initData then
 * flattens the groups into move lists, and initFileList scans the local video and voice folders,
 * matching files to moves by the name after the last slash. The screen later resolves files for
 * each move through initCurrentVideo, getCurrentVideoFile, getCurrentNameVoiceFile and
 * initVoicePointList, all of which read videoPaths or voicePaths filled earlier. Live counters
 * such as time, jumps and calories are pushed in through the setters.
 */
package com.telbelia.rope.course.viewmodel;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.common.bean.ActFileInfo;
import com.cj.common.bean.fitnessLog.ActInfo;
import com.example.lib_ble.utils.RopeMathUtil;
import com.telbelia.rope.base.BaseVM;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.model.LiveCourseListModel;
import com.telbelia.rope.twentyoneday.bean.MovementDetails;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 课程播放VM
 */
public class CoursePlayViewModel extends BaseVM implements DefaultLifecycleObserver {
    private final static String TAG = "course_play_viewmodel_log";

    private MutableLiveData<String> totalText;  //动作总数
    private MutableLiveData<String> currentText;  //第几组
    /**
     * Stays 2 when the bean type is neither "COMPLETE" nor "APART", and always for non-8 course
     * types, since only the type 8 branch changes it.
     */
    private int videoType = 2; //1是组合，2是单独
    /**
     * Stays 4 unless the equipment string is "DUMBBELL"; non-8 course types never change it.
     */
    private int equipmentType = 4; //设备类型4是绳子，5是哑铃
    private CourseDetailsModel courseBean;
    private MutableLiveData<List<ActInfo>> mCourseList; // 动作集合
    private MutableLiveData<List<String>> pointPaths;//语音提醒文件路径
    private MutableLiveData<List<String>> videoPaths;//视频文件路径
    private MutableLiveData<List<String>> voicePaths;//语音文件路径
    private MutableLiveData<List<String>> voiceList;//语音文件路径
    /**
     * Directories, not single files: initFileList lists their contents.
     */
    private String videoLocalPath, voiceLocalPath;
    private String macId, backImg; //设备mac地址，背景图
    private MutableLiveData<String> titleText;
    private MutableLiveData<Long> recordingTime;
    private MutableLiveData<Integer> playState; //播放状态1是已开始，2是未开始3是已停止
    private MutableLiveData<Integer> courseState; //课程状态0是未开始1是已开始，2是已停止
    private MutableLiveData<Float> mUnConnectNumber; //绳子未连接时候的次数
    private MutableLiveData<Double> mCalorie; //卡路里
    private int courseType; //8是课程详情，其他是直播课程
    private String courseName; //课程名称
    private LiveCourseListModel.VideoDTO videoModel; //直播课程视频
    private MutableLiveData<ArrayList<MovementDetails>> mMovementDetailsList; // 动作集合

    public CoursePlayViewModel(Intent intent) {
        // A missing "videoType" extra defaults to 8, so such an Intent takes the course details
        // branch and must carry a "dataBean", whose getters are called directly.
        this.courseType = intent.getIntExtra("videoType", 8);
        if (this.courseType == 8) {
            this.courseBean = (CourseDetailsModel) intent.getSerializableExtra("dataBean");
            if (StringUtils.equals(this.courseBean.getType(), "COMPLETE")) {
                this.videoType = 1;
            } else if (StringUtils.equals(this.courseBean.getType(), "APART")) {
                this.videoType = 2;
            }
            if (StringUtils.equals("ROPE", this.courseBean.getEquipmentType())) {
                this.equipmentType = 4;
            } else if (StringUtils.equals("DUMBBELL", this.courseBean.getEquipmentType())) {
                this.equipmentType = 5;
            }
            // Both folder extras must be present here, because initData calls initFileList, and
            // new File(null) throws NullPointerException.
            this.videoLocalPath = intent.getStringExtra("videoFile");
            this.voiceLocalPath = intent.getStringExtra("voiceFile");
            this.macId = intent.getStringExtra("macId");
            this.backImg = intent.getStringExtra("backImg");
            // Runs only after the paths above are assigned, since initFileList reads
            // videoLocalPath and voiceLocalPath.
            initData();
        } else {
            // On this branch courseBean, voiceLocalPath, macId and backImg stay null and initData
            // never runs, so the course, movement, video and voice lists stay unset.
            this.videoLocalPath = intent.getStringExtra("videoFile");
            this.courseName = intent.getStringExtra("courseName");
            this.videoModel = intent.getParcelableExtra("videoModel");
        }

    }

    public CourseDetailsModel getCourseBean() {
        return courseBean;
    }

    public String getMacId() {
        return macId;
    }

    public String getBackImg() {
        return backImg;
    }

    public LiveCourseListModel.VideoDTO getVideoModel() {
        return videoModel;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    public String getCourseName() {
        return courseName;
    }

    public MutableLiveData<String> getCurrentText() {
        // Each LiveData holder is created on first access, so the getter and setter can be called
        // in any order; setValue must run on the main thread.
        if (this.currentText == null) {
            this.currentText = new MutableLiveData<>();
        }
        return this.currentText;
    }

    public void setCurrentText(String value) {
        getCurrentText().setValue(value);
    }

    public int getCourseType() {
        return courseType;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getEquipmentType() {
        return equipmentType;
    }

    public MutableLiveData<String> getTotalText() {
        if (this.totalText == null) {
            this.totalText = new MutableLiveData<>();
        }
        return this.totalText;
    }

    public void setTotalText(String value) {
        getTotalText().setValue(value);
    }

    public MutableLiveData<String> getTitleText() {
        if (this.titleText == null) {
            this.titleText = new MutableLiveData<>();
        }
        return this.titleText;
    }

    public void setTitleText(String value) {
        getTitleText().setValue(value);
    }

    /**
     * 读取语音提示
     */
    public MutableLiveData<List<String>> getPointPaths() {
        if (this.pointPaths == null) {
            this.pointPaths = new MutableLiveData<>();
        }
        return this.pointPaths;
    }

    public void setPointPaths(List<String> value) {
        getPointPaths().setValue(value);
    }

    /*****视频操作******/
    public MutableLiveData<List<String>> getVideoPaths() {
        if (this.videoPaths == null) {
            this.videoPaths = new MutableLiveData<>();
        }
        return this.videoPaths;
    }

    public MutableLiveData<Long> getRecordingTime() {
        if (this.recordingTime == null) {
            this.recordingTime = new MutableLiveData<>();
            // Seeded with 0 so an observer gets a value as soon as it subscribes; the calorie and
            // jump count holders below follow the same pattern.
            this.recordingTime.setValue(0l);
        }
        return this.recordingTime;
    }

    public void setRecordingTime(long value) {
        getRecordingTime().setValue(value);
    }

    public void setVideoPaths(List<String> value) {
        getVideoPaths().setValue(value);
    }

    /*****语音操作******/
    public MutableLiveData<List<String>> getVoicePaths() {
        if (this.voicePaths == null) {
            this.voicePaths = new MutableLiveData<>();
        }
        return this.voicePaths;
    }

    public void setVoicePaths(List<String> value) {
        getVoicePaths().setValue(value);
    }

    public MutableLiveData<List<String>> getVoiceList() {
        if (this.voiceList == null) {
            this.voiceList = new MutableLiveData<>();
        }
        return this.voiceList;
    }

    public void setVoiceList(List<String> value) {
        getVoiceList().setValue(value);
    }

    public MutableLiveData<ArrayList<MovementDetails>> getMovementDetailsList() {
        if (mMovementDetailsList == null) {
            mMovementDetailsList = new MutableLiveData<>();
        }
        return mMovementDetailsList;
    }

    public void setMovementDetailsList(ArrayList<MovementDetails> list) {
        getMovementDetailsList().setValue(list);
    }

    public MutableLiveData<List<ActInfo>> getCourseList() {
        if (mCourseList == null) {
            mCourseList = new MutableLiveData<>();
        }
        return mCourseList;
    }

    public void setCourseList(List<ActInfo> list) {
        getCourseList().setValue(list);
    }

    /**
     * 1是已开始，2是未开始3是已停止
     */
    public MutableLiveData<Integer> getPlayState() {
        if (this.playState == null) {
            this.playState = new MutableLiveData<>();
            // Defaults to 2, meaning not started in the play state numbering.
            this.playState.setValue(2);
        }
        return this.playState;
    }

    public void setPlayState(Integer value) {
        getPlayState().setValue(value);
    }

    /**
     * 0是未开始1是已开始，2是已停止
     */
    public MutableLiveData<Integer> getCourseState() {
        if (this.courseState == null) {
            this.courseState = new MutableLiveData<>();
            // Defaults to 0, meaning not started; note that this numbering differs from the one
            // used for play state.
            this.courseState.setValue(0);
        }
        return this.courseState;
    }

    public void setCourseState(Integer value) {
        getCourseState().setValue(value);
    }


    /**
     * 未连接绳子时的跳绳次数
     */
    public MutableLiveData<Float> getUnConnectNumber() {
        if (this.mUnConnectNumber == null) {
            this.mUnConnectNumber = new MutableLiveData<>();
            this.mUnConnectNumber.setValue(0f);
        }
        return this.mUnConnectNumber;
    }

    public void setUnConnectNumber(float value) {
        getUnConnectNumber().setValue(value);
    }

    public MutableLiveData<Double> getCalorie() {
        if (this.mCalorie == null) {
            this.mCalorie = new MutableLiveData<>();
            this.mCalorie.setValue(0d);
        }
        return this.mCalorie;
    }

    public void setCalorie(double value) {
        // The value is passed through RopeMathUtil.saveOneHalf before it is published, so
        // observers see the adjusted number, not the raw one.
        getCalorie().setValue(RopeMathUtil.saveOneHalf(value));
    }

    /**
     * 加入动作集合方便后面取值
     */
    public void initData() {
        // Both lists are filled in the same pass, so index i in the movement list and in the
        // course list always refer to the same act.
        ArrayList<MovementDetails> movementList = new ArrayList<>();
        List<ActInfo> list = new ArrayList<>();
        // Counts acts across all groups. Example: groups holding 2 and 3 acts give positions 0 to
        // 4, and the first act of the second group is position 2.
        int position = 0;
        for (CourseDetailsModel.GroupDTO bean : this.courseBean.getGroup()) {
            for (ActInfo actInfo : bean.getAct()) {
                // Copies the group type onto each act so later code can read it from the act
                // alone.
                actInfo.setActType(bean.getType());
                // Acts in "TRAINING" groups start with "0" in this slot and all others with "-";
                // every entry starts with 0 and "normal".
                MovementDetails movementDetails = new MovementDetails(position, actInfo.getActName(), 0, actInfo.getCount(), StringUtils.equals(bean.getType(), "TRAINING") ? "0" : "-", bean.getType(), actInfo.getBpm(), "normal", actInfo.getType());
                movementList.add(movementDetails);
                list.add(actInfo);
                position += 1;
            }
        }
        setMovementDetailsList(movementList);
        setCourseList(list);
        // Must come after setCourseList, because initFileList reads the course list through
        // getCourseList().getValue().
        initFileList();
        LogUtils.dTag(TAG, "初始化课程数量=" + list.size());
    }

    /**
     * 当前动作更新数据
     */
    public void updateData(int position, int timeAdd, int numberAdd) {
        // Mutates the ActInfo objects in place, then sets the same list again so observers are
        // notified. Example: realTime 30 with timeAdd 1 becomes 31. An out-of-range position or an
        // unset list is ignored.
        List<ActInfo> infoList = getCourseList().getValue();
        if (infoList != null && infoList.size() > position) {
            infoList.get(position).setRealTime(infoList.get(position).getRealTime() + timeAdd);
            infoList.get(position).setRealNumber(infoList.get(position).getRealNumber() + numberAdd);
            setCourseList(infoList);
        }
    }

    /**
     * 当前动作语音提醒
     */
    public void initPointList(int position) {
        // Unlike updateData there is no bounds check: position must be a valid index whenever
        // voice paths are non-empty.
        List<ActInfo> infoList = getCourseList().getValue();
        List<String> voiceFilePathList = getVoicePaths().getValue();
        List<String> currentPointVoiceFilePathList = new ArrayList<>();
        if (voiceFilePathList != null && voiceFilePathList.size() > 0) {
            for (String voicePath : voiceFilePathList) {
                // Matching is by the bare file name after the last slash, so a local path and a
                // remote URL with the same name count as the same file.
                String voiceName = voicePath.substring(voicePath.lastIndexOf("/") + 1);
                for (ActFileInfo actFileInfo : infoList.get(position).getPointFiles()) {
                    String pointVoiceName = actFileInfo.getUrl().substring(actFileInfo.getUrl().lastIndexOf("/") + 1);
                    // The contains check keeps each local path once, even if several point files
                    // share a name.
                    if (StringUtils.equals(pointVoiceName, voiceName) && !currentPointVoiceFilePathList.contains(voicePath)) {
                        currentPointVoiceFilePathList.add(voicePath);
                    }
                }
            }
        }
        // 打乱这个集合里面的排序
        Collections.shuffle(currentPointVoiceFilePathList);
        // Published even when empty, so the observer can clear the reminders left over from the
        // previous move.
        setPointPaths(currentPointVoiceFilePathList);
    }

    /**
     * 当前动作初始化语音提醒
     */
    public void initCurrentVideo(int position) {
        //拿到当前动作的本地语音提醒
        initPointList(position);
    }

    /**
     * 获取本地的视频文件，没有则返回原路径
     */
    public String getCurrentVideoFile(String videoPath) {
        String videoName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
        List<String> videoFilePathList = getVideoPaths().getValue();
        // This also covers the case where videoPaths was never set, as for non-8 course types.
        if (videoFilePathList == null || videoFilePathList.size() == 0) {
            return videoPath;
        }
        String currentVideoFilePath = "";
        for (String videoFilePath : videoFilePathList) {
            String videoFileName = videoFilePath.substring(videoFilePath.lastIndexOf("/") + 1);
            if (StringUtils.equals(videoFileName, videoName)) {
                // The loop does not break, so if several paths share the name, the last one wins.
                currentVideoFilePath = videoFilePath;
            }
        }
        // With no local match, the original path is returned so the caller can still play it.
        if (StringUtils.isEmpty(currentVideoFilePath)) {
            return videoPath;
        }
        return currentVideoFilePath;
    }


    /**
     * 获取本地的name音频
     */
    public String getCurrentNameVoiceFile(String voicePath) {
        // Unlike getCurrentVideoFile, this returns an empty string, not the input path, when no
        // local file matches, so callers must handle "".
        String voiceName = voicePath.substring(voicePath.lastIndexOf("/") + 1);
        List<String> voiceFilePathList = getVoicePaths().getValue();
        String currentVoiceFilePath = "";
        if (voiceFilePathList != null && voiceFilePathList.size() > 0) {
            for (String voiceFilePath : voiceFilePathList) {
                String videoFileName = voiceFilePath.substring(voiceFilePath.lastIndexOf("/") + 1);
                if (StringUtils.equals(videoFileName, voiceName)) {
                    currentVoiceFilePath = voiceFilePath;
                }
            }
        }
        return currentVoiceFilePath;
    }

    private void initFileList() {
        // File.listFiles returns null when the path is not a directory or cannot be read; the null
        // checks below handle that.
        File videoFile = new File(videoLocalPath);
        File voiceFile = new File(voiceLocalPath);
        FileFilter videoFileFilter = new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // The suffix is checked without a dot, so any path ending in "mp4" passes, and the
                // mp3 filter below works the same way.
                if (pathname.getPath().endsWith("mp4")) {
                    return true;
                } else {
                    return false;
                }
            }
        };
        FileFilter nameFileFilter = new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname.getPath().endsWith("mp3")) {
                    return true;
                } else {
                    return false;
                }
            }
        };
        File[] videoFileList = videoFile.listFiles(videoFileFilter);
        File[] voiceFileList = voiceFile.listFiles(nameFileFilter);
        List<ActInfo> infoList = getCourseList().getValue();
        List<String> videoList = new ArrayList<>();
        List<String> voiceList = new ArrayList<>();
        //视频
        if (infoList != null && infoList.size() > 0) {
            // When the folder holds mp4 files, only files matching an act's video name are kept,
            // in act order. Acts without a local file get no entry, not even their remote URL.
            if (videoFileList != null && videoFileList.length > 0) {
                for (ActInfo actInfo : infoList) {
                    String currentVideoName = actInfo.getActVideoFile().getUrl().substring(actInfo.getActVideoFile().getUrl().lastIndexOf("/") + 1);
                    for (File file : videoFileList) {
                        String videoName = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                        if (StringUtils.equals(currentVideoName, videoName)) {
                            if (!videoList.contains(file.getPath())) {
                                videoList.add(file.getPath());
                            }
                        }
                    }
                }
            } else {
                // When the folder is empty or unreadable, each act's remote video URL is used
                // instead, deduplicated, so playback can still stream.
                for (ActInfo actInfo : infoList) {
                    if (!videoList.contains(actInfo.getActVideoFile().getUrl())) {
                        videoList.add(actInfo.getActVideoFile().getUrl());
                    }
                }
            }
            setVideoPaths(videoList);

            //语音
            if (voiceFileList != null && voiceFileList.length > 0) {
                for (File file : voiceFileList) {
                    String voiceName = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                    for (ActInfo actInfo : infoList) {
                        String currentNameVideoName = actInfo.getActNameFile().getUrl().substring(actInfo.getActNameFile().getUrl().lastIndexOf("/") + 1);
                        if (StringUtils.equals(currentNameVideoName, voiceName)) {
                            if (!voiceList.contains(file.getPath())) {
                                voiceList.add(file.getPath());
                            }
                        }
                        for (ActFileInfo actFileInfo : actInfo.getPointFiles()) {
                            String pointVideoName = actFileInfo.getUrl().substring(actFileInfo.getUrl().lastIndexOf("/") + 1);
                            if (StringUtils.equals(pointVideoName, voiceName)) {
                                if (!voiceList.contains(file.getPath())) {
                                    voiceList.add(file.getPath());
                                }
                            }
                        }
                    }
                }
            }
            // Published even when no file matched, so later lookups see an empty list and not
            // null.
            setVoicePaths(voiceList);
        }
    }

    /**
     * 在所有的语音里找出指定播放的语音
     */
    public void initVoicePointList(List<String> nameList) {
        // voicePaths must already be set, because the loop below iterates it directly. The result
        // follows the order of nameList, not the folder order.
        List<String> playVoiceList = new ArrayList<>();
        List<String> voiceList = getVoicePaths().getValue();
        for (String name : nameList) {
            String fileName = name.substring(name.lastIndexOf("/") + 1);
            // Names with no local file are skipped, and paths are deduplicated, so the result can
            // be shorter than nameList.
            for (String voicePath : voiceList) {
                String voiceName = voicePath.substring(voicePath.lastIndexOf("/") + 1);
                if (StringUtils.equals(fileName, voiceName)) {
                    if (!playVoiceList.contains(voicePath)) {
                        playVoiceList.add(voicePath);
                    }
                }
            }
        }
        setVoiceList(playVoiceList);
    }

    /**
     * Lets ViewModelProvider build the ViewModel with the launching Intent, because the
     * constructor needs its extras.
     */
    public static class CoursePlayViewModelFactory implements ViewModelProvider.Factory {
        private Intent intent;

        public CoursePlayViewModelFactory(Intent intent) {
            this.intent = intent;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is used only for the cast, which throws ClassCastException if the
            // requested class cannot hold a CoursePlayViewModel.
            return modelClass.cast(new CoursePlayViewModel(intent));
        }
    }
}
