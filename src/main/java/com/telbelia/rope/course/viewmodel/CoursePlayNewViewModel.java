/*
 * Turns the Intent that opens a course player into the state the player screen observes. The
 * constructor branches on the "videoType" extra. For 8 it parses a course JSON and flattens its
 * groups into one ActInfo list. For 16 it parses a schedule JSON and expands each group's
 * repetitions into one entry per play. Any other value only keeps a parcelable video model and a
 * name. For split and schedule courses, initFileList pairs the remote file names of the acts with
 * downloaded mp4 and mp3 files, and getCurrentVideoFile and getCurrentNameVoiceFile later resolve
 * paths against those lists. When the screen moves to an index, initCurrentVideo or
 * initCurrentScheduleVideo publishes the title, target and counters for that act; updateData and
 * updateDumbbellData write progress back into the same shared list.
 */
package com.telbelia.rope.course.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.common.bean.ActFileInfo;
import com.cj.common.bean.fitnessLog.ActInfo;
import com.cj.common.bean.fitnessLog.ScheduleActionInfo;
import com.cj.common.bean.fitnessLog.ScheduleGroupInfo;
import com.cj.common.bean.fitnessLog.ScheduleInfo;
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo;
import com.cj.common.bean.step.StepData;
import com.example.lib_ble.utils.RopeMathUtil;
import com.telbelia.rope.base.BaseAndroidVM;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.model.LiveCourseListModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 *
 * 视频播放ViewModel
 */
public class CoursePlayNewViewModel extends BaseAndroidVM implements DefaultLifecycleObserver {

    private static final String TAG = "course_play_viewmodel_log";

    //下载资源的文件夹路径
    private String videoLocalPath;
    /**
     * Folder that initFileList scans for mp3 files. It is set only for APART courses of type 8 and
     * for type 16, next to the video folder above it.
     */
    private String voiceLocalPath;


    //视频播放类型
    private int videoType = 2;//1：完整(COMPLETE)，2：分解(APART)
    /**
     * Set when a current act is initialised: 13, 11 or 12 from the act's group type in the course
     * path, and always 12 in the schedule path. It stays 0 until one of those runs.
     */
    private int playType;//播放的语音种类
    /**
     * Keeps 15 unless a type 8 course names ROPE, DUMBBELL or STEPPER. Types 16 and live never
     * change it.
     */
    private int equipmentType = 15;//器械种类
    /**
     * Recomputed for every current act: 6 when the act's type is 0 and 7 otherwise. The schedule
     * builder sets type 0 for SECOND units, so 6 pairs with timed acts and 7 with counted ones.
     */
    private int apartType = 6;


    /**
     * Parsed only for course type 8 and null for the other types, so readers such as getCourseName
     * check courseType before using it.
     */
    private CourseDetailsModel courseBean;
    //数字人视频播放界面当前动作文本
    private MutableLiveData<String> currentText;

    //完整视频播放
    private MutableLiveData<List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO>> mCompleteVideoList;

    //分解视频播放
    //动作语音
    private MutableLiveData<List<String>> mPointAudioList;
    //课程总list列表
    private MutableLiveData<List<ActInfo>> mCourseList;


    //直播视频播放
    private LiveCourseListModel.VideoDTO videoModel;

    //分解课程可能下载文件的video
    private MutableLiveData<List<String>> mLocalVideoList;
    //分解课程可能下载文件的voice
    private MutableLiveData<List<String>> mLocalAudioList;

    /**
     * Both start with a value on first access through their getters: playState at 2 and
     * courseState at 0.
     */
    private MutableLiveData<Integer> playState;
    private MutableLiveData<Integer> courseState;
    private MutableLiveData<String> totalText;
    private MutableLiveData<Long> recordingTime;
    /**
     * Copied from the course for type 8, forced to true for schedules, and left false for the live
     * branch.
     */
    private boolean isMachine = false;

    /**
     * Target for the current act, in the same unit as its count or number. It is halved for merged
     * acts except in the schedule algorithm case, and it is overwritten each time an act is
     * initialised.
     */
    private int totalTime = 0; // 当前动作的总时长或总次数

    private MutableLiveData<String> mCurrentTextLive;
    private MutableLiveData<String> mTotalTextLive;


    //是否已连接设备
    private boolean isConnect;
    /**
     * Created holding 0 on the first call to getDumbbellNumber.
     */
    private MutableLiveData<Integer> mDumbbellNumber;

    /**
     * Created holding 0f on the first call to getUnConnectNumber.
     */
    private MutableLiveData<Float> mUnConnectNumber;

    //卡路里
    private MutableLiveData<Double> mCalorie;

    //MAC地址
    private String macId;
    //背景图
    private String backImg;
    //当前课程类型
    private int courseType;

    /**
     * getTitleString reads this field directly rather than through the lazy getter. Call it only
     * after getTitleText or setTitleText has created the LiveData.
     */
    private MutableLiveData<String> titleText;

    //步频步数
    private MutableLiveData<StepData> stepData;
    /**
     * Read from the Intent only when a type 8 course names STEPPER equipment; otherwise it stays
     * false.
     */
    private boolean isStepConnect;

    /**
     * Holds the plan name for schedules and the extra for live courses. Type 8 takes its name from
     * courseBean instead.
     */
    private String courseName;
    /**
     * Becomes true once either update method receives a positive duration, and nothing in this
     * class sets it back.
     */
    private boolean hasRealTime = false;


    /**
     * 构造函数，根据课程类型初始化数据
     *
     * @param application
     */
    public CoursePlayNewViewModel(Intent intent, Application application) {
        // The Intent is read once here, so values an Activity passes later do not reach this
        // instance.
        super(application);
        //拿类型
        courseType = intent.getIntExtra("videoType", 8);
        LogUtils.dTag(TAG, "courseType = " + courseType);
        // A missing "videoType" extra reads as 8, so such an Intent takes this course-detail
        // branch.
        if (courseType == 8) {
            isConnect = intent.getBooleanExtra("isConnect", false);

            //课程信息获取，时间 ，器械类型，视频类型等等字段，课程list
            courseBean = GsonUtils.fromJson(intent.getStringExtra("dataBean"), CourseDetailsModel.class);
            // Course time in minutes converted to milliseconds, e.g. 20 * 60 * 1000 = 1,200,000
            // ms.
            courseTime = courseBean.getTime() * 60 * 1000L;
            isMachine = courseBean.isMachine();

            LogUtils.dTag("coeffLog",courseBean.getCoefficient());
            LogUtils.dTag("test_zero_third", "isConnect=" + isConnect);
            // A type that is neither COMPLETE nor APART keeps the default videoType 2, but no
            // folder paths are read for it.
            if (StringUtils.equals(courseBean.getType(), "COMPLETE")) {//完整
                videoType = 1;
            } else if (StringUtils.equals(courseBean.getType(), "APART")) { //分解
                videoType = 2;
                //本地有视频了
                videoLocalPath = intent.getStringExtra("videoFile");//文件夹路径
                voiceLocalPath = intent.getStringExtra("voiceFile");//文件夹路径
            }



            // Maps the equipment string to a numeric code. Any other string leaves the default 15.
            if (StringUtils.equals("ROPE", courseBean.getEquipmentType())) {
                equipmentType = 4;
            } else if (StringUtils.equals("DUMBBELL", courseBean.getEquipmentType())) {
                equipmentType = 5;
            } else if (StringUtils.equals("STEPPER", courseBean.getEquipmentType())) {
                equipmentType = 14;

                isStepConnect = intent.getBooleanExtra("isStepConnect", false);
            }

            macId = intent.getStringExtra("macId");
            backImg = intent.getStringExtra("backImg");
            // Runs last because it relies on courseBean, videoType and the folder paths all being
            // set above.
            initData();
        } else if(courseType == 16){
            String dataStr = intent.getStringExtra("schedule");

            //视频课程分解课程下载视频文件夹地址
            videoLocalPath = intent.getStringExtra("videoFile");
            voiceLocalPath = intent.getStringExtra("voiceFile");
            LogUtils.dTag("schedule_log_play", "voiceLocalPath=" + voiceLocalPath);

            // The schedule branch sets no videoType, so it keeps 2, and initScheduleData always
            // goes on to initFileList with these folder paths.
            ScheduleInfo scheduleInfo = GsonUtils.fromJson(dataStr, ScheduleInfo.class);

            courseName = scheduleInfo.getMotionPlanV3Param().getPlanName();
            // The training groups are exposed in full through the public scheduleList. The play
            // list itself uses only the warm-up groups and the first training group.
            scheduleList = scheduleInfo.getMotionPlanV3Param().getTrainingGroup();
            isMachine = true;
            initScheduleData(scheduleInfo);
        } else {
            //直播课        获取视频model
            courseName = intent.getStringExtra("courseName");
            // Live courses build no act list and scan no files. Only the video model and the name
            // are kept.
            videoModel = intent.getParcelableExtra("videoModel");

        }



    }

    /**
     * Milliseconds for type 8 courses and 0 for all other types.
     */
    public long getCourseTime() {
        return courseTime;
    }


    //课程总时长(ms)
    private long courseTime = 0;
    /**
     * Public and set only on the schedule path. It holds every training group of the plan.
     */
    public List<ScheduleGroupInfo> scheduleList ;


    /**
     * Each LiveData getter creates its holder on first use, so any setter can run before the
     * screen observes.
     */
    public MutableLiveData<List<String>> getLocalVideoList() {
        if (mLocalVideoList == null) {
            mLocalVideoList = new MutableLiveData<>();
        }
        return mLocalVideoList;
    }

    /**
     * LiveData.setValue, used by every setter in this class, must be called on the main thread.
     */
    public void setLocalVideoList(List<String> mLocalVideoList) {
        getLocalVideoList().setValue(mLocalVideoList);
    }

    public MutableLiveData<List<String>> getLocalAudioList() {
        if (mLocalAudioList == null) {
            mLocalAudioList = new MutableLiveData<>();
        }
        return mLocalAudioList;
    }

    public void setLocalAudioList(List<String> mLocalAudioList) {
        getLocalAudioList().setValue(mLocalAudioList);
    }

    public MutableLiveData<String> getCurrentTextLive() {
        if (mCurrentTextLive == null) {
            mCurrentTextLive = new MutableLiveData<>();
        }
        return mCurrentTextLive;
    }

    public void setCurrentTextLive(String mCurrentTextLive) {
        getCurrentTextLive().setValue(mCurrentTextLive);
    }

    public MutableLiveData<String> getTotalTextLive() {
        if (mTotalTextLive == null) {
            mTotalTextLive = new MutableLiveData<>();
        }

        return mTotalTextLive;
    }

    public void setTotalTextLive(String mTotalTextLive) {
        getTotalTextLive().setValue(mTotalTextLive);
    }

    public MutableLiveData<Integer> getDumbbellNumber() {
        if (mDumbbellNumber == null) {
            mDumbbellNumber = new MutableLiveData<>();
            mDumbbellNumber.setValue(0);
        }
        return mDumbbellNumber;
    }

    public void setDumbbellNumber(int mDumbbellNumber) {
        getDumbbellNumber().setValue(mDumbbellNumber);
    }

    /**
     * 课程倒计时
     */
    private MutableLiveData<Long> mStartCountDownTime;
    private MutableLiveData<Long> mRestCountDownTime;

    /**
     * Both countdown holders start at -1L on first access, until a setter stores a real value.
     */
    public MutableLiveData<Long> getStartCountDownTime() {
        if (mStartCountDownTime == null) {
            mStartCountDownTime = new MutableLiveData<>();
            mStartCountDownTime.setValue(-1L);
        }
        return mStartCountDownTime;
    }

    public void setStartCountDownTime(long mStartCountDownTime) {
        getStartCountDownTime().setValue(mStartCountDownTime);
    }

    public MutableLiveData<Long> getRestCountDownTime() {
        if (mRestCountDownTime == null) {
            mRestCountDownTime = new MutableLiveData<>();
            mRestCountDownTime.setValue(-1L);
        }
        return mRestCountDownTime;
    }

    public void setRestCountDownTime(long mRestCountDownTime) {
        getRestCountDownTime().setValue(mRestCountDownTime);
    }

    public MutableLiveData<StepData> getStepData() {
        if (stepData == null) {
            stepData = new MutableLiveData<>();
        }
        return stepData;
    }

    public void setStepData(StepData mDumbbellNumber) {
        getStepData().setValue(mDumbbellNumber);
    }


    /**
     * 自选课
     *
     * @return
     */
    public CourseDetailsModel getCourseBean() {
        return courseBean;
    }

    /**
     * 获取MAC地址
     *
     * @return
     */
    public String getMacId() {
        return macId;
    }

    public String getBackImg() {
        return backImg;
    }

    /**
     * 获取正确数的动作类型
     *
     * @return
     */
    public int getApartType() {
        return apartType;
    }

    /**
     * 获取语音播放种类
     *
     * @return
     */
    public int getPlayType() {
        return playType;
    }

    public boolean isMachine() {
        return isMachine;
    }


    /**
     * 直播课视频
     *
     * @return
     */

    public LiveCourseListModel.VideoDTO getVideoModel() {
        return videoModel;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    public String getVoiceLocalPath() {
        return voiceLocalPath;
    }


    //课名
    public String getCourseName() {
        // Type 8 reads the name from the parsed course; schedule and live return the stored
        // courseName.
        if (courseType == 8) {
            return courseBean.getCourseName();
        } else {
            return courseName;
        }
    }


    public MutableLiveData<String> getCurrentText() {
        if (currentText == null) {
            currentText = new MutableLiveData<>();
        }
        return currentText;
    }

    public void setCurrentText(String mCurrentText) {
        getCurrentText().setValue(mCurrentText);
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


    public boolean isConnect() {
        return isConnect;
    }

    public boolean isStepConnect() {
        return isStepConnect;
    }

    /**
     * ===========================以下为公共方法================================
     */
    public MutableLiveData<String> getTotalText() {
        if (totalText == null) {
            totalText = new MutableLiveData<>();
        }
        return totalText;
    }

    public void setTotalText(String mTotalText) {
        getTotalText().setValue(mTotalText);
    }

    public MutableLiveData<String> getTitleText() {
        if (titleText == null) {
            titleText = new MutableLiveData<>();
        }
        return titleText;
    }

    public String getTitleString() {
        return titleText.getValue();
    }


    public void setTitleText(String mTitleText) {
        getTitleText().setValue(mTitleText);
    }

    public MutableLiveData<Long> getRecordingTime() {
        if (recordingTime == null) {
            recordingTime = new MutableLiveData<>();
            recordingTime.setValue(0L);
        }
        return recordingTime;
    }

    public void setRecordingTime(long mRecordingTime) {
        getRecordingTime().setValue(mRecordingTime);
    }

    /**
     * Starts with an empty list, so the first observer receives an empty list rather than null.
     */
    public MutableLiveData<List<String>> getPointAudioList() {
        if (mPointAudioList == null) {
            mPointAudioList = new MutableLiveData<>();
            mPointAudioList.setValue(new ArrayList<>());
        }
        return mPointAudioList;
    }

    public void setPointAudioList(List<String> mPointAudioList) {
        getPointAudioList().setValue(mPointAudioList);
    }

    public MutableLiveData<List<ActInfo>> getCourseList() {
        if (mCourseList == null) {
            mCourseList = new MutableLiveData<>();
        }
        return mCourseList;
    }

    public void setCourseList(List<ActInfo> mCourseList) {
        getCourseList().setValue(mCourseList);
    }

    public MutableLiveData<List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO>> getCompleteVideoList() {
        if (mCompleteVideoList == null) {
            mCompleteVideoList = new MutableLiveData<>();
        }
        return mCompleteVideoList;
    }

    public void setCompleteVideoList(List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> mCompleteVideoList) {
        getCompleteVideoList().setValue(mCompleteVideoList);
    }

    /**
     * A newly created play state holds 2 before any setter runs.
     */
    public MutableLiveData<Integer> getPlayState() {
        if (playState == null) {
            playState = new MutableLiveData<>();
            playState.setValue(2);
        }
        return playState;
    }

    public void setPlayState(Integer mPlayState) {
        getPlayState().setValue(mPlayState);
    }

    public MutableLiveData<Integer> getCourseState() {
        if (courseState == null) {
            courseState = new MutableLiveData<>();
            courseState.setValue(0);
        }
        return courseState;
    }

    public void setCourseState(Integer mPlayState) {
        getCourseState().setValue(mPlayState);
    }

    public MutableLiveData<Float> getUnConnectNumber() {
        if (mUnConnectNumber == null) {
            mUnConnectNumber = new MutableLiveData<>();
            mUnConnectNumber.setValue(0f);
        }
        return mUnConnectNumber;
    }

    public void setUnConnectNumber(float mUnConnectNumber) {
        getUnConnectNumber().setValue(mUnConnectNumber);
    }

    public MutableLiveData<Double> getCalorie() {
        if (mCalorie == null) {
            mCalorie = new MutableLiveData<>();
            mCalorie.setValue(0.00);
        }
        return mCalorie;
    }

    /**
     * Forwards to setCurrentText; both names update the same LiveData.
     */
    public void setCurrent(String mCurrent) {
        setCurrentText(mCurrent);
    }

    public void setCalorie(double mCalorie) {
        // The stored value is the result of RopeMathUtil.saveOneHalf, not the raw calorie figure.
        getCalorie().setValue(RopeMathUtil.saveOneHalf(mCalorie));
    }





    // =================================公共函数开始===================================

    /**
     * 构建课程数据
     */
    public void initData() {
        // Flattens every group's acts in order into one list. Each act is tagged with its group's
        // type string, which initCurrentVideo later switches on to pick playType. The parsed act
        // objects are modified in place.
        List<ActInfo> list = new ArrayList<>();
        for (CourseDetailsModel.GroupDTO groupDTO : courseBean.getGroup()) {
            List<ActInfo> actList = groupDTO.getAct();
            for (ActInfo act : actList) {
                act.setActType(groupDTO.getType());
                list.add(act);
            }
        }

        LogUtils.dTag(TAG, "初始化课程,数量=" + list.size());
        setCourseList(list);
        // APART courses go on to match downloaded files. Otherwise the complete video list is
        // published only when it is non-empty, so with no videos its LiveData never gets a value.
        if (videoType == 2) {
            //需要初始化视频文件和语音文件
            initFileList();
        } else {
            if (courseBean.getCompleteCourseInfo() != null && courseBean.getCompleteCourseInfo().getVideoInfoList() != null) {
                if (courseBean.getCompleteCourseInfo().getVideoInfoList().size()>0) {
                    setCompleteVideoList(courseBean.getCompleteCourseInfo().getVideoInfoList());
                }
            }
        }

    }

    /**
     * 培训构建课程数据
     */
    private void initScheduleData(ScheduleInfo scheduleInfo) {
        // Collects the warm-up motion groups first, then only the groups of training group index
        // 0. The later training groups are not played.
        List<ScheduleMotionGroupInfo> groupList = new ArrayList<>();
        //先取热身,再取训练课程

        if (scheduleInfo.getMotionPlanV3Param() != null) {
            if (scheduleInfo.getMotionPlanV3Param().getWarmUpGroup() != null) {
                groupList.addAll(scheduleInfo.getMotionPlanV3Param().getWarmUpGroup().getMotionGroupV3DO());
            }
            if(!scheduleInfo.getMotionPlanV3Param().getTrainingGroup().isEmpty()){
                groupList.addAll(scheduleInfo.getMotionPlanV3Param().getTrainingGroup().get(0).getMotionGroupV3DO());
            }
        }

        List<ActInfo> playGroup = new ArrayList<>();
        // Every group is repeated groupNum times, each time playing its acts in order. For
        // example, groupNum 3 with acts A and B gives A1 B1 A2 B2 A3 B3. Acts whose getAct() is
        // null are skipped.
        for (int i = 0; i < groupList.size(); i++) {
            ScheduleMotionGroupInfo actionGroup = groupList.get(i);
            for (int j = 1; j <= actionGroup.getGroupNum(); j++) {
                for (int l = 0; l < actionGroup.getActList().size(); l++) {
                    ScheduleActionInfo info = actionGroup.getActList().get(l);
                    ActInfo actInfo = info.getAct();
                    if (actInfo != null) {
                        // The position is the index in the combined warm-up plus training list,
                        // not within the training groups alone.
                        actInfo.setGroupPosition(i);

                        //合并的数量*2
                        if (info.isMerged()) {
                            actInfo.setCount(info.getNumber() * 2);
                            actInfo.setNumber(info.getNumber() * 2);
                        } else {
                            actInfo.setCount(info.getNumber());
                            actInfo.setNumber(info.getNumber());
                        }
                        // These setters change the act object held by the schedule entry, so every
                        // repetition copies the same values.
                        actInfo.setWeight(info.getWeight());
                        actInfo.setDeviceCategory(info.getDeviceCategory());
                        actInfo.setLumbarDiseases(info.getLumbarDiseases());
                        com.cj.base.log.LogUtils.showCoutomMessage("测试测试","scheduleActionInfo.getInstrumentList() = " +info.getInstrumentList());
                        actInfo.setInstrumentList(info.getInstrumentList());


                        // A new ActInfo is made for each repetition, so the group number, type and
                        // rest time set below differ per entry.
                        ActInfo actSchedule = new ActInfo(actInfo);

                        actSchedule.setGroupNumber(j);
                        actSchedule.setIfCustom(info.getIfCustom());

                        // SECOND maps to type 0 and any other unit to type 1. This type later
                        // decides whether the act is shown as a timer or as a counter.
                        if (StringUtils.equals(info.getUnit(), "SECOND")) {
                            actSchedule.setType(0);
                        } else {
                            actSchedule.setType(1);
                        }

                        //每组最后一个动作加入组间或组后休息
                        if(l == actionGroup.getActList().size()-1){
                            if(j == actionGroup.getGroupNum()){
                                actSchedule.setActRestTime(actionGroup.getAfterGroupRest());
                            }else{
                                actSchedule.setActRestTime(actionGroup.getInterGroupRest());
                            }
                        }

                        playGroup.add(actSchedule);
                    }

                }
            }
        }
        GsonUtils.toJson(playGroup);
        // The list must be published before initFileList, which reads it back from getCourseList.
        setCourseList(playGroup);

        initFileList();
    }


    /**
     * 累加当前动作的实际时长和实际个数
     *
     * @param current
     * @param number
     */
    public void updateData(int current, int number, int realNumber) {
        // At index current, adds number to the act's real time and realNumber to its real count,
        // e.g. real time 30 plus 15 gives 45. An unset list or an index out of range is ignored.
        // Setting the same list again notifies observers of the in-place change.
        if(number>0){
            hasRealTime = true;
        }

        LogUtils.dTag("schedule_log_play","--> updateData....realTime="+number+" , realNumber="+realNumber);

        List<ActInfo> actInfoList = getCourseList().getValue();
        if (actInfoList != null && actInfoList.size() > current) {
            actInfoList.get(current).setRealTime(actInfoList.get(current).getRealTime() + number);
            actInfoList.get(current).setRealNumber(actInfoList.get(current).getRealNumber() + realNumber);
            setCourseList(actInfoList);
        }
    }

    /**
     * 累加当前动作的实际时长，并更新实际个数和重量
     *
     * @param current
     * @param number
     */
    public void updateDumbbellData(int current, int number, int realNumber, float weight) {

        // The duration accumulates as in updateData, but the count and the weight replace the
        // stored values instead of adding to them.
        if(number>0){
            hasRealTime = true;
        }

        LogUtils.dTag("schedule_log_play","-->  updateDumbbellData... realTime="+number+" , realNumber="+realNumber);
        List<ActInfo> actInfoList = getCourseList().getValue();
        if (actInfoList != null && actInfoList.size() > current) {
            actInfoList.get(current).setRealTime(actInfoList.get(current).getRealTime() + number);
            actInfoList.get(current).setRealNumber(realNumber);
            actInfoList.get(current).setWeight(weight);
            setCourseList(actInfoList);
        }
    }


    /**
     * Picks the local audio paths whose file name equals the last path segment of one of the
     * current act's point file URLs. For example, "a/b/abc.mp3" matches a URL ending in
     * "/abc.mp3". Duplicates are dropped. The course list must be set and current must be in
     * range.
     */
    public void initPointList(int current){
        List<ActInfo> actInfoList = getCourseList().getValue();

        List<String> localAudioList = getLocalAudioList().getValue();

        List<String> list = new ArrayList<>();
        if(localAudioList!=null&&localAudioList.size()>0) {
            for (String audio : localAudioList) {
                String audioStr = audio.substring(audio.lastIndexOf("/") + 1);
                if(actInfoList.get(current).getPointFiles()!=null){
                    for(ActFileInfo file : actInfoList.get(current).getPointFiles()){
                        String fileId = file.getUrl().substring(file.getUrl().lastIndexOf("/")+1);
                        if(StringUtils.equals(fileId,audioStr)&&!list.contains(audio)){
                            list.add(audio);
                        }
                    }
                }
            }
        }
        // The matched prompts are put in a random order on every call.
        Collections.shuffle(list);
        setPointAudioList(list);

    }


    /**
     * Used on the course path: sets apartType, title, target and counter text for the act at index
     * current, then picks playType from the act's group type.
     */
    public void initCurrentVideo(int current) {
        LogUtils.dTag("course_vm_log", "initCurrentVideo");

        List<ActInfo> actInfoList = getCourseList().getValue();

        apartType = actInfoList.get(current).getType() == 0 ? 6 : 7;
        String t = "";
        boolean increase = false;

        increase = actInfoList.get(current).isMerged();

        setTitleText(actInfoList.get(current).getActName());
        LogUtils.dTag("schedule_log_play", "videoType=" + videoType);

        if (apartType == 7) { //计数器械进来
            // Rope reads the act's number while other counting equipment reads its count. Merged
            // acts halve it with integer division, e.g. 15 gives 7.
            if (equipmentType == 4) { //跳绳
                if (increase) {
                    totalTime = actInfoList.get(current).getNumber()/2;
                    t = String.valueOf(actInfoList.get(current).getNumber()/2);
                } else {
                    totalTime = actInfoList.get(current).getNumber();
                    t = String.valueOf(actInfoList.get(current).getNumber());
                }
            } else {
                //砝码带合并
                if (increase) {
                    totalTime = actInfoList.get(current).getCount() / 2;
                    t = String.valueOf(actInfoList.get(current).getCount() / 2);
                } else {
                    totalTime = actInfoList.get(current).getCount();
                    t = String.valueOf(actInfoList.get(current).getCount());
                }

                setTotalText(actInfoList.get(current).getCount() + "");
            }
            // Counted acts reset the current text to "0"; timed acts below reset it to the
            // formatted zero time.
            setCurrentText(0 + "");
        } else {
            // Timed acts format the count as seconds text, e.g. 30 becomes "30’’", halved for
            // merged acts.
            if (increase) {
                totalTime = actInfoList.get(current).getCount()/2;
                t = getTimeString(actInfoList.get(current).getCount() / 2);
            } else {
                totalTime = actInfoList.get(current).getCount();
                t = getTimeString(actInfoList.get(current).getCount());
            }
            setCurrentText(getTimeString(0));
        }

        setTotalText(t);


        // A group type outside these three leaves playType at its previous value.
        switch (actInfoList.get(current).getActType()) {
            case "STRETCH": //拉伸
                playType = 13;
                break;

            case "WARM_UP": //热身
                playType = 11;
                break;

            case "TRAINING": //训练
                playType = 12;
                break;
        }
        // Point prompts are built only for split courses, because only they fill the local audio
        // list.
        if(videoType==2){
            initPointList(current);
        }

    }


    /**
     * 初始化培训课程的当前动作
     */
    public void initCurrentScheduleVideo(int current, boolean useAlgorithm) {

        // Initialises the act at index current on the schedule path, always reading number rather
        // than count. A merged act shows its full number when useAlgorithm is true and its
        // algorithm id is non-zero, and half of it otherwise: number 20 gives 20 or 10. playType
        // is fixed at 12 and point prompts are always built.
        LogUtils.dTag("course_vm_log", "initCurrentScheduleVideo=" + useAlgorithm);

        List<ActInfo> actInfoList = getCourseList().getValue();

        apartType = actInfoList.get(current).getType() == 0 ? 6 : 7;
        String value = "";
        boolean increase = false;

        increase = actInfoList.get(current).isMerged();

        LogUtils.dTag("initCurrent", actInfoList.get(current).toString());
        setTitleText(actInfoList.get(current).getActName());
        if (apartType == 7) { //计数器械进来
            if (increase) {
                if (useAlgorithm && actInfoList.get(current).getAlgorithmId() != 0) {
                    value = String.valueOf(actInfoList.get(current).getNumber());
                    totalTime = actInfoList.get(current).getNumber();
                } else {
                    value = String.valueOf(actInfoList.get(current).getNumber() / 2);
                    totalTime = actInfoList.get(current).getNumber() / 2;

                }

            } else {
                totalTime = actInfoList.get(current).getNumber();
                value = String.valueOf(actInfoList.get(current).getNumber());
            }

            setCurrentText(0 + "");
        } else {

            if (increase) {
                if (useAlgorithm && actInfoList.get(current).getAlgorithmId() != 0) {
                    value = getTimeString(actInfoList.get(current).getNumber());
                    totalTime = actInfoList.get(current).getNumber();
                } else {
                    value = getTimeString(actInfoList.get(current).getNumber() / 2);
                    totalTime = actInfoList.get(current).getNumber() / 2;
                }

            } else {
                totalTime = actInfoList.get(current).getNumber();
                value = getTimeString(actInfoList.get(current).getNumber());
            }

            setCurrentText(getTimeString(0));
        }
        setTotalText(value);
        this.playType = 12;

        initPointList(current);

    }


    public int getTotalTime() {
        return totalTime;
    }

    public boolean hasRealTime() {
        return hasRealTime;
    }

    /**
     * Resolves a remote path to a downloaded file with the same file name; if several match, the
     * last one wins. With no local list, or no match, it returns the input, so the player falls
     * back to the remote path.
     */
    public String getCurrentVideoFile(String filePath) {
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        List<String> fileList = getLocalVideoList().getValue();
        String currentPath = "";
        if (fileList != null && fileList.size() != 0) {
            for (String str : fileList) {
                String fileStr = str.substring(str.lastIndexOf("/") + 1);
                if (StringUtils.equals(fileStr, fileName)) {
                    currentPath = str;
                }
            }
        } else {
            return filePath;
        }

        if (StringUtils.isEmpty(currentPath)) {
            return filePath;
        }
        return currentPath;
    }

    /**
     * Same name matching against the audio list, but it returns an empty string when nothing
     * matches instead of the input path.
     */
    public String getCurrentNameVoiceFile(String filePath) {
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        List<String> voiceList = getLocalAudioList().getValue();
        String currentPath = "";
        if (voiceList != null && voiceList.size() > 0) {
            for (String str : voiceList) {
                String fileStr = str.substring(str.lastIndexOf("/") + 1);
                LogUtils.dTag("schedule_log", "file=" + fileStr + " , " + fileName);

                if (StringUtils.equals(fileStr, fileName)) {
                    currentPath = str;
                }

            }
        }

        return currentPath;
    }


    /**
     * 文件下载筛选
     */
    private void initFileList() {
        // Both folder paths must be non-null, because the File constructor throws on null.
        // listFiles returns null when a path is not a readable directory, and that case is handled
        // below.
        File videoFile = new File(videoLocalPath);
        File voiceFile = new File(voiceLocalPath);

        // The filters test only the end of the path, so a name ending in "mp4" or "mp3" passes
        // whether or not it has a dot.
        File[] videoFileList = videoFile.listFiles(file -> file.getPath().endsWith("mp4"));
        File[] voiceFileList = voiceFile.listFiles(file -> file.getPath().endsWith("mp3"));

        List<ActInfo> actInfos = getCourseList().getValue();

        List<String> videoList = new ArrayList<>();
        List<String> voiceList = new ArrayList<>();
        if (actInfos != null && actInfos.size() > 0) {
            // When downloaded videos exist, only local paths matching an act's video file name are
            // kept, so an act without a download adds nothing. With no downloads, each act's
            // remote URL is used instead, without duplicates.
            if (videoFileList != null && videoFileList.length > 0) {
                for (ActInfo act : actInfos) {
                    LogUtils.dTag("schedule_log", "act=" + (act.getActNameFile() != null ? act.getActNameFile().getUrl() : null));

                    String url = act.getActVideoFile().getUrl();
                    String fileId = url.substring(act.getActVideoFile().getUrl().lastIndexOf("/") + 1);

                    for (File file : videoFileList) {
                        String fileName = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                        if (StringUtils.equals(fileId, fileName) && !videoList.contains(file.getPath())) {
                            videoList.add(file.getPath());
                        }
                    }
                }
            } else {
                for (ActInfo act : actInfos) {
                    String url = act.getActVideoFile().getUrl();

                    if (!videoList.contains(url)) {
                        videoList.add(url);
                    }
                }
            }
            setLocalVideoList(videoList);


            // Each mp3 is matched against the acts' name files and point files. Point files are
            // checked only when the act's name file URL is non-empty. The result follows the order
            // listFiles returns, which is not sorted here.
            if (voiceFileList != null && voiceFileList.length > 0) {
                for (File file : voiceFileList) {
                    String fileName = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                    for (ActInfo act : actInfos) {

                        if (act.getActNameFile() != null && !TextUtils.isEmpty(act.getActNameFile().getUrl())) {
                            String audioFile = act.getActNameFile().getUrl().substring(act.getActNameFile().getUrl().lastIndexOf("/") + 1);
                            if (StringUtils.equals(audioFile, fileName) && !voiceList.contains(file.getPath())) {
                                voiceList.add(file.getPath());
                            }

                            if (act.getPointFiles() != null) {
                                for (ActFileInfo fileInfo : act.getPointFiles()) {
                                    String name = fileInfo.getUrl().substring(fileInfo.getUrl().lastIndexOf("/") + 1);

                                    if (StringUtils.equals(name, fileName)  && !voiceList.contains(file.getPath())) {
                                        voiceList.add(file.getPath());
                                    }
                                }

                            }

                        }

                    }
                }
            }

            for (String voice : voiceList) {
                LogUtils.dTag("schedule_log", "voice=" + voice);
            }

            // Both lists are published only when the act list is non-empty; otherwise neither
            // LiveData is set.
            setLocalAudioList(voiceList);
        }


    }


    /**
     * Keeps the local audio paths whose file names appear in currentPointList, in that list's
     * order and without duplicates. Unlike initPointList it does not shuffle. The local audio list
     * must already be set.
     */
    public void initVoicePointList(List<String> currentPointList) {

        List<String> voiceList = new ArrayList<>();
        List<String> currentVoiceList = getLocalAudioList().getValue();

        for (String currentVoice : currentPointList) {

            String currentName = currentVoice.substring(currentVoice.lastIndexOf("/") + 1);

            for (String voice : currentVoiceList) {
                String voiceName = voice.substring(voice.lastIndexOf("/") + 1);
                if(StringUtils.equals(currentName,voiceName)&&!voiceList.contains(voice)){
                    voiceList.add(voice);
                }
            }
        }


        setPointAudioList(voiceList);
    }


    /**
     * Formats a whole number of seconds with the default locale, e.g. 45 gives "45’’".
     */
    private String getTimeString(int time) {
        return String.format(Locale.getDefault(), "%d’’", time);
    }


    /**
     * ViewModel 工厂，用于传参
     */
    public static class CoursePlayViewModelFactory implements ViewModelProvider.Factory {
        /**
         * Holds the Intent and Application so that create() can pass them to the view model's
         * constructor, which a plain ViewModelProvider cannot do.
         */
        private Intent intent;
        private Application mApplication;

        public CoursePlayViewModelFactory(Intent intent, Application mApplication) {
            this.intent = intent;
            this.mApplication = mApplication;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always builds this view model whatever class is asked for. Class.cast throws
            // ClassCastException if the requested class cannot hold it.
            return modelClass.cast(new CoursePlayNewViewModel(intent, mApplication));
        }
    }
}
