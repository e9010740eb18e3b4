package com.telbelia.rope.course.views;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.fitnessLog.ActInfo;
import com.cj.common.bean.fitnessLog.ActionInfo;
import com.cj.common.bean.fitnessLog.Detail;
import com.cj.common.bean.fitnessLog.GroupInfo;
import com.cj.common.bean.fitnessLog.ScheduleInfo;
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo;
import com.cj.common.bean.fitnessLog.ScheduleUploadInfo;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.utils.ble.IBleStateView;
import com.example.lib_audio.PlayAudio;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * This plays a scheduled course, tallies calories and completion, and builds the summary for
 * upload.
 */
public class SchedulePlayVideoNewActivity extends BaseActivity implements ExaminationViewCallback, IBleStateView, PlayAudio.ExecuteCourseFinish, View.OnClickListener {


    private CoursePlayNewViewModel vmCourse;
    private ExaminationViewModel vmRope;

    private int planId;
    private ScheduleInfo scheduleInfo;
    private long startTime;


    /**
     * This holds the calories of every phase, warm-up and training alike, summed by the kcal
     * methods below.
     */
    private double warmUpKcal = 0;

    /**
     * Seconds played; kcalNoDevice divides this by the first action's count.
     */
    private int currentPlayTime;

    //分段数据(次数)
    private List<Integer> jumpParts;

    /**
     * This chooses between the "value/target/unit" text and the "count/realTime/expectTime" text.
     */
    private boolean hasNumber;
    //初始连接数
    private int beginningNumberConnections;
    //完整的播放时间
    private int completePlayTime;

    //未连接的总时间
    private long ropeRealTime = 0;

    private long apartTimer;





    private void gotoStatistics() {
        List<ActInfo> actList = vmCourse.getCourseList().getValue();
        //分组类型
        List<ScheduleMotionGroupInfo> motionGroups = new ArrayList<>();
        if (scheduleInfo.getMotionPlanV3Param() != null) {
            //热身分组
            if (scheduleInfo.getMotionPlanV3Param().getWarmUpGroup() != null)
                motionGroups.addAll(scheduleInfo.getMotionPlanV3Param().getWarmUpGroup().getMotionGroupV3DO());
            //训练分组
            motionGroups.addAll(scheduleInfo.getMotionPlanV3Param().getTrainingGroup().get(0).getMotionGroupV3DO());
        }

        List<Detail> details = new ArrayList<>();

        //训练度
        float trainingDegree = 0;
        // Each motion group's list index is matched against ActInfo.getGroupPosition(), so warm-up
        // groups must be added before training groups, or the positions point at the wrong group.
        for (int group = 0; group < motionGroups.size(); group++) {
            List<GroupInfo> groupInfos = new ArrayList<>();
            //获取每个分组循环的次数
            for (int groupNumber = 1; groupNumber <= motionGroups.get(group).getGroupNum(); groupNumber++) {
                //该组中的动作
                List<ActionInfo> actionInfos = new ArrayList<>();
                int time = 0;
                for (ActInfo actInfo : actList) {
                    if ((actInfo.getGroupPosition() == group) && (actInfo.getGroupNumber() == groupNumber)) {
                        String unit;
                        int number;
                        time = time + actInfo.getRealTime();
                        //动作分组类型  1:计数  0:计时
                        if (actInfo.getType() == 1) {
                            unit = "NUMBER";
                            number = actInfo.getRealNumber();
                            // Only positive counts add to the training degree. Zero or negative
                            // counts are still listed.
                            if (actInfo.getRealNumber() > 0)
                                trainingDegree =trainingDegree + number * actInfo.getWeight();
                        } else {
                            unit = "SECOND";
                            number = actInfo.getRealTime();
                            if (actInfo.getRealTime() > 0)
                                    trainingDegree = trainingDegree + Math.round(number * actInfo.getWeight() / 3f);
                        }
                        actionInfos.add(new ActionInfo(
                                actInfo.getActName(),
                                actInfo.getWeight(),
                                number,
                                actInfo.getRealTime(),
                                unit));
                    }
                }
                // Rounds with no matching actions are dropped. A group whose rounds are all
                // dropped is left out of details at the check below.
                if (!actionInfos.isEmpty()) {
                    groupInfos.add(new GroupInfo(
                            actionInfos,
                            groupNumber,
                            motionGroups.get(group).getMotionGroupActType(),
                            time,
                            null,
                            null,
                            null,
                            null
                    ));
                }
            }
            if (!groupInfos.isEmpty()) {
                details.add(new Detail(
                        motionGroups.get(group).getActGroupName(),
                        motionGroups.get(group).getMotionGroupActType(),
                        groupInfos));
            }
        }

        // These are floats so that the completion ratio below is not integer division.
        float completeGroup = 0F;
        float totalGroup = 0;
        //循环分组列表 是热身还是训练分组
        for (Detail detail : details) {

            //动作分组
            for (GroupInfo groupInfo : detail.getGroupList()) {
                totalGroup++;
                //该组动作完成个数
                int completeAction = 0;
                //具体的每个动作---是计数还是计时?
                for (ActionInfo actionInfo : groupInfo.getGroupList()) {
                    if (StringUtils.equals(actionInfo.getUnit(), "SECOND")) {
                        completeAction = actionInfo.getTime() > 0 ? completeAction + 1 : completeAction;
                    } else {
                        completeAction = actionInfo.getNumber() > 0 ? completeAction + 1 : completeAction;
                    }
                }
                // A group counts as complete only when every action in it has a positive time
                // (SECOND) or a positive count (NUMBER). One zero action keeps the whole group out
                // of completeGroup.
                if (completeAction == groupInfo.getGroupList().size()) {
                    completeGroup++;
                }
            }
        }

        //计算完整度
        float progress = completeGroup / totalGroup;
        LogUtils.dTag("sche_log","progress="+progress);
        ScheduleUploadInfo uploadInfo;
        // Device type "1" and the dumbbell MAC addresses are sent only when a device was connected
        // at the start. Otherwise all three are null.
        if (beginningNumberConnections > 0) {
            //左右哑铃的MAC地址
            String macA = DumbbellDeviceManager.INSTANCE.getMacA() != null ? DumbbellDeviceManager.INSTANCE.getMacA().getMac() : null;
            String macB = DumbbellDeviceManager.INSTANCE.getMacB() != null ? DumbbellDeviceManager.INSTANCE.getMacB().getMac() : null;

            //当前时间戳
            long endTime = System.currentTimeMillis();

            uploadInfo = new ScheduleUploadInfo(
                    details,
                    endTime,
                    planId,
                    (int) (progress * 100),
                    startTime,
                    trainingDegree,
                    apartTimer,
                    "1",
                    macA,
                    macB);
        } else {

            //当前时间戳
            long endTime = System.currentTimeMillis();
            uploadInfo = new ScheduleUploadInfo(
                    details,
                    endTime,
                    planId,
                    (int) (progress * 100),
                    startTime,
                    trainingDegree,
                    apartTimer,
                    null,
                    null,
                    null);
        }
        ScheduleUploadInfo content = uploadInfo;
        LogUtils.dTag("schedule_log", "******************content1=" + GsonUtils.toJson(content));
        uploadSchedule(GsonUtils.toJson(content));
    }

    /**
     * This delegates directly to gotoStatistics.
     */
    private void gotoStatistic() {
        //计划内容上传
        gotoStatistics();
    }

    /**
     * This returns jumpParts joined by commas, for example [30, 25] gives "30,25". It returns null
     * when the list is null or empty.
     */
    private String getSegmentData() {
        String jumpPartsTime = null;
        if (jumpParts != null && !jumpParts.isEmpty()) {
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "分段数据=" + jumpParts);
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < jumpParts.size(); j++) {
                if (j == 0) {
                    stringBuilder.append(jumpParts.get(j));
                } else {
                    stringBuilder.append(",").append(jumpParts.get(j));
                }
            }
            jumpPartsTime = stringBuilder.toString();

        }
        return jumpPartsTime;
    }
    private String getSegmentDataTime() {
        String jumpPartsTime = null;
        List<Integer> jumpTimeParts = vmRope.getModel().getJumpTimeParts();
        // A null or empty list returns null, not an empty string.
        if (jumpTimeParts != null && !jumpTimeParts.isEmpty()) {
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "有分段时间数据=" + jumpTimeParts);
            // Stream and Collectors need API 24. The loop below builds the same comma-joined text
            // on older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                jumpPartsTime = jumpTimeParts.stream().map(o -> String.valueOf(o)).collect(Collectors.joining(","));

            }else {
                StringBuffer originBuffer = new StringBuffer();
                for (int z =0;z<jumpTimeParts.size();z++){
                    if (z != 0) {
                        originBuffer.append(",");
                    }
                    originBuffer.append(jumpTimeParts.get(z));
                }
                jumpPartsTime = originBuffer.toString();
            }
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "有分段时间数据...时间数据文本=" + jumpPartsTime);
        }
        return jumpPartsTime;
    }

    private String completeData() {
        StringBuilder mTimeBuilder = new StringBuilder();
        // A user weight of 0 falls back to 60 kg for the calorie math.
        float weight = 60;
        if (UserInfoManage.getInstance().getUserClient().getWeight() != 0)
            weight = UserInfoManage.getInstance().getUserClient().getWeight();

        List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> videoList = vmCourse.getCompleteVideoList().getValue();
        if (videoList != null && videoList.size() > 0) {
            for (int i = 0; i < videoList.size(); i++) {
                CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO videoInfoListDTO = videoList.get(i);
                LogUtils.dTag("schedule_log_play","videoTime2="+videoInfoListDTO.getPlayTime());
                // This adds onto the field; the method does not reset it first, so each call grows
                // completePlayTime further.
                completePlayTime = completePlayTime + videoInfoListDTO.getPlayTime();
                LogUtils.dTag("timeTestLog",videoInfoListDTO.getActName()+" : " +
                        videoInfoListDTO.getRealNumber()+","+
                        videoInfoListDTO.getPlayTime()+"/"+videoInfoListDTO.getCount()+","+
                        videoInfoListDTO.getRealTime()+"/"+videoInfoListDTO.getExpectTime());

                int n = videoList.indexOf(videoInfoListDTO);
                if (StringUtils.equals("TRAINING", videoInfoListDTO.getActType())) {
                    if (hasNumber) {
                        String message;
                        if (StringUtils.equals("TRAINING", videoInfoListDTO.getGroupType())) {
                            if (vmCourse.isStepConnect()) {
                                message = String.valueOf(videoInfoListDTO.getType()==0?videoInfoListDTO.getRealTime():videoInfoListDTO.getRealNumber());
                            } else {
                                // Without the step counter, a counted action's reps are estimated
                                // as playTime / count × number. For example, 30 s played of a 60 s
                                // video with 40 target reps gives 20.
                                message = String.valueOf(videoInfoListDTO.getType()==0?
                                        videoInfoListDTO.getRealTime():
                                        ((int) ((float) videoInfoListDTO.getPlayTime() / videoInfoListDTO.getCount() * videoInfoListDTO.getNumber())));
                            }
                        } else {
                            if (vmCourse.isStepConnect()) {
                                message = "-";
                            } else {
                                message = String.valueOf(videoInfoListDTO.getType()==0?
                                        videoInfoListDTO.getRealTime():
                                        ((int) ((float) videoInfoListDTO.getPlayTime() / videoInfoListDTO.getCount() * videoInfoListDTO.getNumber())));
                            }
                        }
                        //计时动作始终记录实际时间
                        String value = videoInfoListDTO.getType()==0 ? String.valueOf(videoInfoListDTO.getRealTime()) : message;
                        // Entries are written as "name":"value/target/time|number". The entry at
                        // index 0 opens the brace and the last index closes it. Only TRAINING
                        // entries are written.
                        if (i == 0) {
                            mTimeBuilder
                                    .append("{").append("\"").append(videoInfoListDTO.getActName()).append("\"").append(":")
                                    .append("\"").append(value).append("/")
                                    .append(videoInfoListDTO.getType()==0?videoInfoListDTO.getExpectTime():videoInfoListDTO.getNumber()).append("/").
                                    append(videoInfoListDTO.getType()==0 ? "time" : "number").append("\"").
                                    append(",");
                        } else if (i == videoList.size() - 1) {
                            mTimeBuilder.append("\"").append(videoInfoListDTO.getActName()).append("\"").append(":").
                                    append("\"").append(value).append("/").append(videoInfoListDTO.getType()==0?
                                            videoInfoListDTO.getExpectTime():
                                            videoInfoListDTO.getNumber()).append("/").append(videoInfoListDTO.getType()==0? "time" : "number").
                                    append("\"").
                                    append("}");
                        } else {
                            mTimeBuilder.append("\"").append(videoInfoListDTO.getActName()).append("\"").append(":").
                                    append("\"").append(value).append("/").append(videoInfoListDTO.getType()==0?
                                            videoInfoListDTO.getExpectTime():
                                            videoInfoListDTO.getNumber()).append("/").append(videoInfoListDTO.getType()==0? "time" : "number").
                                    append("\"").
                                    append(",");
                        }
                    } else {
                        String number = "0";
                        if (StringUtils.equals("TRAINING", videoInfoListDTO.getGroupType())) {
                            if (vmCourse.isStepConnect()) {
                                number = String.valueOf(videoInfoListDTO.getRealNumber());
                            }
                        } else {
                            if (vmCourse.isStepConnect()) {
                                number = String.valueOf(videoInfoListDTO.getRealNumber());
                            }
                        }
                        // In this format each entry is "count/realTime/expectTime". The count
                        // stays "0" unless the step counter is connected.
                        if (n == 0) {
                            mTimeBuilder
                                    .append("{").append("\"").append(videoInfoListDTO.getActName()).append("\"").append(":")
                                    .append("\"").append(number).append("/").append(videoInfoListDTO.getRealTime()).append("/")
                                    .append(videoInfoListDTO.getExpectTime()).append("\"").
                                    append(",");
                        } else if (n == videoList.size() - 1) {
                            mTimeBuilder.append("\"").append(videoInfoListDTO.getActName()).append("\"").append(":").
                                    append("\"").append(number).append("/").append(videoInfoListDTO.getRealTime()).append("/").
                                    append(videoInfoListDTO.getExpectTime()).append("\"").
                                    append("}");
                        } else {
                            mTimeBuilder.append("\"").append(videoInfoListDTO.getActName()).append("\"").append(":").
                                    append("\"").append(number).append("/").append((videoInfoListDTO.getRealTime())).append("/").
                                    append(videoInfoListDTO.getExpectTime()).append("\"").
                                    append(",");
                        }
                    }
                }
                // This is called for every entry; completeKcal itself ignores any entry whose act
                // type is not TRAINING.
                completeKcal((double) (vmCourse.getCourseBean().getCoefficient()), weight, videoInfoListDTO);

            }
        }
        return mTimeBuilder.toString();
    }

    //计算完整视频中训练动作的卡路里
    private void completeKcal(double coefficient, float weight, CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO infoListDTO) {
        if (StringUtils.equals(infoListDTO.getActType(), "TRAINING")) {
            double beat;
            if (StringUtils.equals(infoListDTO.getGroupType(), "TRAINING")) {
                float baseTime = infoListDTO.getRealTime() / 60f;
                LogUtils.dTag("completeKcalLog", infoListDTO.getActName() + "," + "整套课程卡路里计算2baseTime：" + baseTime);
                // The kcal for a training group is coefficient × kg × minutes. For example,
                // coefficient 0.1 at 60 kg for 120 s gives 12.
                beat = coefficient * weight * baseTime;
                LogUtils.dTag("completeKcalLog", infoListDTO.getActName() + "," + "整套课程卡路里计算2：" + beat);
                warmUpKcal = warmUpKcal + beat;
            } else {
                // The kcal for other groups uses the same rope-count formula as kcalCountRope: the
                // truncated weight / 20, times 2.4 per minute.
                int rope = (int) (weight / 20);
                beat = rope * 2.4f * (infoListDTO.getRealTime() / 60f);
                LogUtils.dTag("completeKcalLog", infoListDTO.getActName() + "," + "整套课程卡路里计算1：" + beat);
                warmUpKcal = warmUpKcal + beat;
            }
        }
    }

    private String data() {
        List<ActInfo> actList = vmCourse.getCourseList().getValue();
        StringBuilder mTimeBuilder = new StringBuilder();
        if (actList != null) {
            // Video type 1 reports only the first action. kcalNoDevice runs first and replaces
            // warmUpKcal.
            if (vmCourse.getVideoType() == 1) {
                kcalNoDevice();
                if (vmCourse.isStepConnect()) {
                    // With the step counter connected, the entry is "steps/realTime/count".
                    mTimeBuilder
                            .append("{").append("\"").append(actList.get(0).getActName()).append("\"").append(":")
                            .append("\"").append(vmCourse.getStepData().getValue().getCounter()).append("/").
                            append(actList.get(0).getRealTime()).append("/").
                            append(actList.get(0).getCount()).append("\"").
                            append("}");
                } else {
                    mTimeBuilder
                            .append("{").append("\"").append(actList.get(0).getActName()).append("\"").append(":")
                            .append("\"").append(actList.get(0).getRealTime()).append("/").
                            append(actList.get(0).getCount()).append("/").
                            append(actList.get(0).getType() == 0 ? "time" : "number").append("\"").
                            append("}");
                }
            } else {
                //跳绳
                if (vmCourse.getEquipmentType() == 4) {
                    LogUtils.dTag("schedule_log_play", "数据计算,跳绳");
                    int n = 0;
                    for (ActInfo actInfo : actList) {
                        // Calories are summed per action before the text is built, for warm-up and
                        // training alike.
                        kcalCountRope(actInfo.getRealTime(), actInfo.getActType(), actInfo.getBpm());
                        String number;
                        if (hasNumber) {
                            if (StringUtils.equals(actInfo.getActType(), "TRAINING")) {
                                // Counted training actions report real reps; timed ones report
                                // real seconds. The target is number for counted actions and count
                                // for timed ones.
                                number = String.valueOf(actInfo.getType() == 0 ? actInfo.getRealTime() : actInfo.getRealNumber());
                            } else {
                                number = "-";
                                // Warm-up counts stay "-" for a bound device of type "10", or when
                                // the count is 0.
                                if (!TextUtils.equals(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType(), "10")
                                        && actInfo.getRealNumber() != 0)
                                    number = String.valueOf(actInfo.getRealNumber());
                            }
                            if (n == 0) {
                                mTimeBuilder
                                        .append("{").append("\"").append(actInfo.getActName()).append("\"").append(":")
                                        .append("\"").append(actInfo.getType() == 0 ? String.valueOf(actInfo.getRealTime()) : number).append("/").
                                        append(actInfo.getType() == 0 ? actInfo.getCount() : actInfo.getNumber()).append("/").
                                        append(actInfo.getType() == 0 ? "time" : "number").append("\"").
                                        append(",");
                            } else if (n == actList.size() - 1) {
                                mTimeBuilder.append("\"").append(actInfo.getActName()).append("\"").append(":").
                                        append("\"").append(actInfo.getType() == 0 ? String.valueOf(actInfo.getRealTime()) : number).append("/").
                                        append(actInfo.getType() == 0 ? actInfo.getCount() : actInfo.getNumber()).append("/").
                                        append(actInfo.getType() == 0 ? "time" : "number").
                                        append("\"").
                                        append("}");
                            } else {
                                mTimeBuilder.append("\"").append(actInfo.getActName()).append("\"").append(":").
                                        append("\"").append(actInfo.getType() == 0 ? String.valueOf(actInfo.getRealTime()) : number).append("/").
                                        append(actInfo.getType() == 0 ? actInfo.getCount() : actInfo.getNumber()).append("/").
                                        append(actInfo.getType() == 0 ? "time" : "number").
                                        append("\"").
                                        append(",");
                            }
                        } else {
                            if (StringUtils.equals(actInfo.getActType(), "TRAINING")) {
                                // Without hasNumber, training reps are reported only while the
                                // rope is connected, and otherwise as "0".
                                number = vmCourse.isConnect() ? String.valueOf(actInfo.getRealNumber()) : "0";
                            } else {
                                number = "-";
                                if (!TextUtils.equals(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType(), "10")
                                        && actInfo.getRealNumber() != 0)
                                    number = String.valueOf(actInfo.getRealNumber());
                            }
                            if (n == 0) {
                                mTimeBuilder
                                        .append("{").append("\"").append(actInfo.getActName()).append("\"").append(":")
                                        .append("\"").append(number).append("/").append(actInfo.getRealTime()).append("/")
                                        .append(actInfo.getCount()).append("\"").
                                        append(",");
                            } else if (n == actList.size() - 1) {
                                mTimeBuilder.append("\"").append(actInfo.getActName()).append("\"").append(":").
                                        append("\"").append(number).append("/").append(actInfo.getRealTime()).append("/").
                                        append(actInfo.getCount()).append("\"").
                                        append("}");
                            } else {
                                mTimeBuilder.append("\"").append(actInfo.getActName()).append("\"").append(":").
                                        append("\"").append(number).append("/").append((actInfo.getRealTime())).append("/").
                                        append(actInfo.getCount()).append("\"").
                                        append(",");
                            }
                        }
                        n++;
                    }
                } else {
                    LogUtils.dTag("schedule_log_play", "数据计算,哑铃" + actList.size());
                    int n = 0;
                    for (ActInfo actInfo : actList) {
                        LogUtils.dTag("schedule_log_play", "数据计算：" + actInfo.getActName());
                        if (actInfo.getType() == 1) {
                            LogUtils.dTag("schedule_log_play", "哑铃个数：" + actInfo.getRealTime());
                            // This adds real reps of counted actions onto the view model's running
                            // dumbbell total. getValue() is unboxed, so that total must already be
                            // set.
                            vmCourse.setDumbbellNumber(vmCourse.getDumbbellNumber().getValue() + actInfo.getRealNumber());
                        }
                        kcalCount(actInfo.getRealTime(), actInfo.getActType());
                        if (n == 0) {
                            mTimeBuilder
                                    .append("{").append("\"").append(actInfo.getActName()).append("\"").append(":")
                                    .append("\"").append(actInfo.getType() == 0 ? actInfo.getRealTime() : actInfo.getRealNumber()).append("/").
                                    append(actInfo.getCount()).append("/").
                                    append(actInfo.getType() == 0 ? "time" : "number").append("\"").
                                    append(",");
                        } else if (n == actList.size() - 1) {
                            mTimeBuilder.append("\"").append(actInfo.getActName()).append("\"").append(":").
                                    append("\"").append(actInfo.getType() == 0 ? actInfo.getRealTime() : actInfo.getRealNumber()).append("/").
                                    append(actInfo.getCount()).append("/").
                                    append(actInfo.getType() == 0 ? "time" : "number").
                                    append("\"").
                                    append("}");
                        } else {
                            mTimeBuilder.append("\"").append(actInfo.getActName()).append("\"").append(":").
                                    append("\"").append(actInfo.getType() == 0 ? actInfo.getRealTime() : actInfo.getRealNumber()).append("/").
                                    append(actInfo.getCount()).append("/").
                                    append(actInfo.getType() == 0 ? "time" : "number").
                                    append("\"").
                                    append(",");
                        }
                        n++;
                    }
                }
            }
        }
        LogUtils.dTag("schedule_log_play", mTimeBuilder.toString());
        return mTimeBuilder.toString();
    }


    /*记录热量*/
    private void kcalCountRope(int realTime, String actType, int devicesBpm) {
        float weight = 60f;
        if (UserInfoManage.getInstance().getUserClient().getWeight() != 0)
            weight = UserInfoManage.getInstance().getUserClient().getWeight();
        double beat;
        float baseTime;
        if (!StringUtils.equals(actType, "TRAINING")) {
            //根据体重计算摇绳数
            int rope = (int) (weight / 20);
            baseTime = realTime / 60f;
            beat = rope * 2.4f * baseTime;
            LogUtils.dTag("schedule_log_play", "卡路里计算：" + beat);
            warmUpKcal = warmUpKcal + beat;
        } else {
            LogUtils.dTag("schedule_log_play", "时间计算：" + realTime);
            //跳绳未连接
            if (!vmCourse.isConnect()) {
                double met;
                //根据bpm转换对应的met值
                if (devicesBpm < 100) {
                    met = 8.8;
                } else if (devicesBpm < 120) {
                    met = 11.8;
                } else {
                    met = 12.3;
                }
                // Calories here are MET × kg × 3.55 / 200 × minutes. For example, bpm 110 gives
                // MET 11.8. At 60 kg for 120 s that is 11.8 × 60 × 3.55 / 200 × 2 ≈ 25.1.
                beat = met * weight * 3.55 / 200 * (realTime / 60f);
                warmUpKcal = warmUpKcal + beat;
                //跳绳时间计算
                ropeRealTime = ropeRealTime + realTime;
            }
        }
    }

    private void kcalNoDevice() {
        // This assigns instead of adding, so any calories summed before are replaced. For example,
        // 300 s played of a 600 s count with calorie "80" gives 0.5 × 80 = 40. A calorie string
        // that is not an integer makes Integer.parseInt throw.
        warmUpKcal = (float) currentPlayTime / vmCourse.getCourseList().getValue().get(0).getCount() * Integer.parseInt(vmCourse.getCourseBean().getCalorie());
    }

}
