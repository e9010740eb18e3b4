package com.telbelia.rope.course.views;

import android.bluetooth.BluetoothGatt;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import androidx.core.content.res.ResourcesCompat;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.fitnessLog.ActInfo;
import com.cj.common.bean.fitnessLog.Instrument;
import com.cj.common.ble.DumbbellCommonUtil;
import com.cj.common.ble.text.DumbbellCommond;
import com.cj.common.ble.text.DumbbellDeviceBean;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.ble.text.OnCommandReturnListener;
import com.cj.common.utils.ColorUtils;
import com.cj.common.utils.ble.IBleStateView;
import com.example.lib_audio.PlayAudio;
import com.example.lib_ble.command.NormalRopeCommand;
import com.telbelia.rope.R;
import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.rope.databinding.ActivityCourseVideoPlayerNewBinding;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import com.telbelia.video.util.AnimationUtil;
import java.util.List;

public class SchedulePlayVideoNewActivity extends BaseActivity implements ExaminationViewCallback, IBleStateView, PlayAudio.ExecuteCourseFinish, View.OnClickListener{


    private boolean isCloseAutoSetWeight = false;// 是否关闭调重
    private CoursePlayNewViewModel vmCourse;
    private ExaminationViewModel vmRope;
    private ActivityCourseVideoPlayerNewBinding mBinding;
    /**
     * Index of the current action in the course list.
     */
    private int position = 0;
    /**
     * Which of the three players (1 to 3) holds the current video.
     */
    private int videoPosition = 1;
    private int bpm = 0;
    private PlayAudio playAudio;
    private int restCountDown;
    private int resetTimeForChat;
    private boolean isRest;
    private String nextActionName, nextActionUrl;
    private String nextActionWeight;
    private List<Instrument> instrumentList;
    /**
     * Number of dumbbells connected at the start. It decides between one-device and two-device
     * weight adjustment in initRest.
     */
    private int beginningNumberConnections;
    private float mDumbbellWeight;

    private void unConnectNumber(int videoSpeed) {
        if (bpm != 0) {
            // Adds bpm/60 jumps per unit of videoSpeed. For example, bpm 120 with videoSpeed 3
            // adds 120 / 60 * 3 = 6. With bpm 0 nothing is counted.
            vmCourse.setUnConnectNumber(vmCourse.getUnConnectNumber().getValue() + bpm / 60f * videoSpeed); //本地累加
            // The running total is a float and is rounded only for display. 2.5 plus 2.5 shows 5,
            // not 6.
            vmRope.getModel().originNumber.setValue(Math.round(vmCourse.getUnConnectNumber().getValue())); //显示本地累加的跳绳次数，最终数据为跳绳传过来得
        }
    }

    private void initNextVideo() {
        String url;
        String coverBgColor;

        List<ActInfo> actInfos = vmCourse.getCourseList().getValue();
        // position + 1 must be a valid index, so this must not be called while the last action is
        // playing.
        url = actInfos.get(position+1).getActVideoFile().getUrl();
        //颜色
        coverBgColor = actInfos.get(position+1).getActVideoFile().getBackgroundColor();
        nextActionName = actInfos.get(position+1).getActName();
        //休息下载gif
        nextActionUrl = actInfos.get(position+1).getActPicPath();
        instrumentList = vmCourse.getCourseList().getValue().get(position + 1).getInstrumentList();
        //负重
        if (actInfos.get(position+1).getWeight() > 0) {
            nextActionWeight = actInfos.get(position+1).getWeight() + "kg";
        } else {
            nextActionWeight = "";
        }
        String videoResult = vmCourse.getCurrentVideoFile(url);
        // Three players rotate, with videoPosition (1 to 3) marking the current one. The next
        // action loads into the following player (1 goes to 2, 2 to 3, 3 to 1) and the current one
        // is rewound to 0.
        if (videoPosition == 1) {
            mBinding.videoPlayer1.seekToKey(0L);
            mBinding.videoPlayer2.setUp(videoResult, false, null, null, "");
            mBinding.videoPlayer2.clickStart();
            if (!TextUtils.isEmpty(coverBgColor)){
                mBinding.videoPlayer2.setBgColor(ColorUtils.INSTANCE.strToHexColor(coverBgColor, "#edf2ff"));
            }
        } else if (videoPosition == 2) {
            mBinding.videoPlayer2.seekToKey(0L);
            mBinding.videoPlayer3.setUp(videoResult, false, null, null,"");
            mBinding.videoPlayer3.clickStart();
            if (!TextUtils.isEmpty(coverBgColor)){
                mBinding.videoPlayer3.setBgColor(ColorUtils.INSTANCE.strToHexColor(coverBgColor, "#edf2ff"));
            }
        } else {
            mBinding.videoPlayer3.seekToKey(0L);
            mBinding.videoPlayer1.setUp(videoResult, false, null, null, "");
            mBinding.videoPlayer1.clickStart();
            if (!TextUtils.isEmpty(coverBgColor)){
                mBinding.videoPlayer1.setBgColor(ColorUtils.INSTANCE.strToHexColor(coverBgColor, "#edf2ff"));
            }
        }
    }

    private void initLastVideo() {
        String url;
        String coverBgColor;
        List<ActInfo> actInfos = vmCourse.getCourseList().getValue();
        // position - 1 must be at least 0, so this must not be called on the first action.
        url = actInfos.get(position-1).getActVideoFile().getUrl();
        //颜色
        coverBgColor = actInfos.get(position-1).getActVideoFile().getBackgroundColor();
        String videoResult = vmCourse.getCurrentVideoFile(url);
        // This is the reverse rotation: the previous action loads into the player before the
        // current one (1 goes to 3, 2 to 1, 3 to 2).
        if (videoPosition == 1) {
            mBinding.videoPlayer1.seekToKey(0L);
            mBinding.videoPlayer3.setUp(videoResult, false, null, null, "");
            mBinding.videoPlayer3.clickStart();
            if (!TextUtils.isEmpty(coverBgColor)){
                mBinding.videoPlayer3.setBgColor(ColorUtils.INSTANCE.strToHexColor(coverBgColor, "#edf2ff"));
            }
        } else if (videoPosition == 2) {
            mBinding.videoPlayer2.seekToKey(0L);
            mBinding.videoPlayer1.setUp(videoResult, false, null, null, "");
            mBinding.videoPlayer1.clickStart();
            if (!TextUtils.isEmpty(coverBgColor)){
                mBinding.videoPlayer1.setBgColor(ColorUtils.INSTANCE.strToHexColor(coverBgColor, "#edf2ff"));
            }
        } else {
            mBinding.videoPlayer3.seekToKey(0L);
            mBinding.videoPlayer2.setUp(videoResult, false, null, null, "");
            mBinding.videoPlayer2.clickStart();
            if (!TextUtils.isEmpty(coverBgColor)){
                mBinding.videoPlayer2.setBgColor(ColorUtils.INSTANCE.strToHexColor(coverBgColor, "#edf2ff"));
            }
        }
    }

    private void initBgMusic() {
       // This default stays when playType is 12 on a machine, when equipmentType 4 has a bpm other
       // than 120, 140, 160 or 180, and for any other playType.
       String bgName = "小哑铃训练";
       if (vmCourse.getPlayType() == 11) {
           if (vmCourse.getEquipmentType() == 4) {
               bgName = "热身背景";
           } else {
               if (vmCourse.isMachine()) {
                   bgName = "小哑铃热身";
               } else {
                   bgName = "哑铃热身";
               }
           }
        } else if (vmCourse.getPlayType() == 13) {
           if (vmCourse.getEquipmentType() == 4) {
               bgName = "拉伸背景";
           } else {
               if (vmCourse.isMachine()) {
                   bgName = "小哑铃拉伸";
               } else {
                   bgName = "哑铃拉伸";
               }
           }
       } else if (vmCourse.getPlayType() == 12) {
           // For equipmentType 4 the track follows the bpm exactly, so only those four values
           // change the track.
           if (vmCourse.getEquipmentType() == 4) {
               if (bpm == 120) {
                   bgName = "低速背景";
               } else if (bpm == 140) {
                   bgName = "中速背景";
               } else if (bpm == 160) {
                   bgName = "高速背景";
               } else if (bpm == 180) {
                   bgName = "极速背景";
               }
           } else {
               if (!vmCourse.isMachine()) {
                   bgName = "哑铃运动";
               }
           }
       }
        playAudio.playBgMusic(bgName);
    }


    private void sendCommand() {
        new NormalRopeCommand().sendNotOta();
    }

    private void initAudio(){
        playAudio = new PlayAudio(this, "zh", null);

    }
    //控制控件显示
    private void showControlView() {
        mBinding.clTopControl.setVisibility(View.VISIBLE);
        mBinding.clControl.setVisibility(View.VISIBLE);
        mBinding.clTopControl.setAnimation(AnimationUtil.moveViewInToTop());
        mBinding.clTop.setVisibility(View.GONE);
        // This condition must match the one in dismissControlView, or clLiveTime could be shown
        // and never hidden.
        if (vmCourse.getCourseType() == 9 ||
                ((vmCourse.getCourseType() == 8) && (vmCourse.getVideoType() == 1))) {
            mBinding.clLiveTime.setVisibility(View.VISIBLE);
            mBinding.clLiveTime.setAnimation(AnimationUtil.moveViewInToBottom());
        }
    }

    private void dismissControlView() {
        mBinding.clTopControl.setVisibility(View.GONE);
        mBinding.clControl.setVisibility(View.GONE);
        mBinding.clTopControl.setAnimation(AnimationUtil.moveViewOutToTop());
        mBinding.clTop.setVisibility(View.VISIBLE);
        if (vmCourse.getCourseType() == 9 ||
                ((vmCourse.getCourseType() == 8) && (vmCourse.getVideoType() == 1))) {
            mBinding.clLiveTime.setVisibility(View.GONE);
            mBinding.clLiveTime.setAnimation(AnimationUtil.moveViewOutToBottom());
        }
    }

    //倒计时文字的渐变样式
    public void setTextViewStyles() {
        // 创建线性渐变并设置给TextPaint
        Shader textShader = new LinearGradient(0, 0, 0, mBinding.tvStartCountDown.getPaint().getTextSize(),
                Color.parseColor("#FFFFFF"), Color.parseColor("#DFE1F6"), Shader.TileMode.CLAMP);
        mBinding.tvStartCountDown.getPaint().setShader(textShader);
        // The font is set on the Paint, so the invalidate below is needed to redraw with it.
        Typeface typeface = ResourcesCompat.getFont(this, com.telbelia.video.R.font.dincond_bold);
        mBinding.tvStartCountDown.getPaint().setTypeface(typeface);

        // 重新绘制TextView
        mBinding.tvStartCountDown.invalidate();
    }

    private void initRest() {
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play","initRest");
        //绑定器械
        instrumentRyInit(instrumentList);
        //暂停的原因
        vmCourse.setCourseState(6);
        //展示休息view
        Glide.with(this)
                .asGif()
                .load(nextActionUrl)
                .into(mBinding.ivActionRest);
        Glide.with(this)
                .asGif()
                .load(nextActionUrl)
                .into(mBinding.ivActionRestLand);
        if (StringUtils.isEmpty(nextActionWeight)) {
            mBinding.nextActionName.setText(nextActionName);
            mBinding.nextActionNameLand.setText(nextActionName);
        } else {
            mBinding.nextActionName.setText(nextActionName + " " + nextActionWeight);
            mBinding.nextActionNameLand.setText(nextActionName + " " + nextActionWeight);
        }
        //播放休息语音
        if (vmCourse.isMachine()){
            playAudio.play("休息一下机器");
        }else {
            playAudio.play("休息一下");
        }
        List<ActInfo> actInfos = vmCourse.getCourseList().getValue();
        if (vmCourse.isConnect()){
            vmRope.pause();
            vmRope.questPlayState(3);
        }
        isRest = true;
        // getScreen() 0 selects the portrait rest panel. Any other value selects the landscape
        // one.
        if (mBinding.videoPlayer1.getScreen() == 0) {
            mBinding.clRest.setVisibility(View.VISIBLE);
            mBinding.clRestLand.setVisibility(View.GONE);
        } else {
            mBinding.clRest.setVisibility(View.GONE);
            mBinding.clRestLand.setVisibility(View.VISIBLE);
        }
        //倒计时
        timerRest();
        mBinding.tvSkip.setOnClickListener(view -> {
            //跳过休息
            restCountDown = -1;
            isRest = false;
            resetTimeForChat = -1;
            mBinding.clRest.setVisibility(View.GONE);
            mBinding.clRestLand.setVisibility(View.GONE);
            // courseType 16 continues through initScheduleVideo. Every other type continues
            // through initApartVideo.
            if (vmCourse.getCourseType() == 16) {
                initScheduleVideo();
            } else {
                initApartVideo();
            }
        });

        //设备连接，并且需要显示
        if (beginningNumberConnections > 0 && TextUtils.equals(vmCourse.getCourseList().getValue().get(position).getDeviceCategory(), "DUMBBELL")) {
            //关闭自动调重
            if (!isCloseAutoSetWeight){
                mBinding.clEquipment.setVisibility(View.GONE);
                mBinding.clEquipmentLand.setVisibility(View.GONE);
                // This early return also skips the device count resets and hiding injuryImg at the
                // end of this method.
                return;
            }
            //初始连接只有一个设备，以最重的重量为准调重
            if (beginningNumberConnections == 1) {
                // If the manager reports no heaviest weight, mDumbbellWeight keeps its value from
                // the previous rest.
                if (DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight() > 0.0f) {
                    mDumbbellWeight = DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight();
                }
                // The target is snapped with getNearbyWeight before comparing, because the device
                // only reports weights it can reach.
                if (mDumbbellWeight == DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight())){
                    runOnUiThread(() -> {
                    });
                } else {
                    dumbbellSetWeight();
                    //根据是否有设备在线传输重量
                    if (DumbbellDeviceManager.INSTANCE.getMacA() != null && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacA().getIsConnect().getValue())) {
                        dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacA().getMac());
                    }
                    if (DumbbellDeviceManager.INSTANCE.getMacB() != null && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacB().getIsConnect().getValue())) {
                        dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacB().getMac());
                    }
                }
            } else if (beginningNumberConnections == 2) {
                //初始连接有两个设备，分别以其中一个重量为准调重
                float weightA = 0f;
                float weightB = 0f;
                if (DumbbellDeviceManager.INSTANCE.getMacA() != null) {
                    weightA = DumbbellDeviceManager.INSTANCE.getMacA().getWeight();
                }
                if (DumbbellDeviceManager.INSTANCE.getMacB() != null) {
                    weightB = DumbbellDeviceManager.INSTANCE.getMacB().getWeight();
                }
                if (weightA == DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight())
                        && weightB == DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight())) {
                    //不需要调重
                    runOnUiThread(() -> {
                    });
                } else {
                    dumbbellSetWeight();
                    LogUtils.iTag("schedule_log_play","需要调重2");
                    //根据是否有设备在线传输重量
                    if (DumbbellDeviceManager.INSTANCE.getMacA() != null && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacA().getIsConnect().getValue())) {
                        dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacA().getMac());
                    }
                    if (DumbbellDeviceManager.INSTANCE.getMacB() != null && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacB().getIsConnect().getValue())) {
                        // Device B's weight command goes 100 ms after device A's, so the two
                        // commands are not sent at the same moment.
                        ThreadUtils.runOnUiThreadDelayed(() -> dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacB().getMac()), 100);
                    }
                }
            }
        } else {
            mBinding.clEquipment.setVisibility(View.GONE);
            mBinding.clEquipmentLand.setVisibility(View.GONE);
        }
        // The per-device counts are reset to 0 for the next action, except on the early return
        // above.
        DumbbellDeviceManager.INSTANCE.updateDeviceANumber(0);
        DumbbellDeviceManager.INSTANCE.updateDeviceBNumber(0);
        mBinding.injuryImg.setVisibility(View.INVISIBLE);
    }

    //根据设备mac 进行调重
    private void dumbbellSetOneWeight(String mac) {
        // An empty mac, an unknown device or a device with no GATT does nothing.
        if (!TextUtils.isEmpty(mac)) {
            DumbbellDeviceBean device = DumbbellDeviceManager.INSTANCE.getDevice(mac);
            if (device != null && device.getGatt() != null) {
                // This is checked again per device, so with two devices one that already holds the
                // target is left alone.
                if (device.getWeight() == DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight())){
                    //不需要调重
                    LogUtils.dTag("schedule_log_play","修改bug----------不需要调重 = " + mac);
                    return;
                }
                LogUtils.dTag("schedule_log_play","修改bug----------需要调重222 = " + mac);
                // The weight is only set after the shelf check succeeds for this same device. Any
                // other result shows the "not placed steadily" message.
                DumbbellCommond.INSTANCE.isDumbbellInShelves(device.getGatt(), new OnCommandReturnListener() {
                    @Override
                    public void fetchReturnData(boolean isSuccess, String mac, BluetoothGatt gatt, String code) {
                        // Here mac is the callback's own parameter, which hides the method's mac,
                        // and it is matched against the device's address.
                        if (TextUtils.equals(mac, device.getMac()) && isSuccess) {
                            DumbbellCommond.INSTANCE.setWight(vmCourse.getCourseList().getValue().get(position).getWeight(), device.getGatt(), new OnCommandReturnListener() {
                                @Override
                                public void fetchReturnData(boolean isSuccess, String mac, BluetoothGatt gatt, String code) {
                                    LogUtils.dTag("schedule_log_play","修改bug...需要调重，调重 = " + mac + ",  " + isSuccess);
                                    // Failures from setWight update the views on the UI thread.
                                    runOnUiThread(() -> {
                                        // Code "2" only asks the user to place the dumbbell again.
                                        // Any other failure sends setWight once more without a
                                        // listener and shows the failure image.
                                        if (!isSuccess) {
                                            if (TextUtils.equals(code, "2")) {
                                                // The first-rest panel is only updated while it is
                                                // on screen. Both the portrait and the landscape
                                                // panels are always updated.
                                                if (mBinding.clRestFirst.getVisibility() == View.VISIBLE) {
                                                    mBinding.dumbbellWeightTvFirst.setText("未放平稳，拿起重放！");
                                                    mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_repeat);
                                                    LogUtils.iTag("schedule_log_play", "调重失败...情况2");
                                                }
                                                mBinding.dumbbellWeightTv.setText("未放平稳，拿起重放！");
                                                mBinding.dumbbellWeightTvLand.setText("未放平稳，拿起重放！");
                                                mBinding.dumbbellWeightImg.setImageResource(R.drawable.dumbbell_weight_repeat);
                                                mBinding.dumbbellWeightImgLand.setImageResource(R.drawable.dumbbell_weight_repeat);
                                            } else {
                                                DumbbellCommond.INSTANCE.setWight(vmCourse.getCourseList().getValue().get(position).getWeight(), gatt, null);
                                                mBinding.dumbbellWeightTv.setText("调重失败，拿起重放");
                                                mBinding.dumbbellWeightTvLand.setText("调重失败，拿起重放");
                                                mBinding.dumbbellWeightImg.setImageResource(R.drawable.dumbbell_weight_fail);
                                                mBinding.dumbbellWeightImgLand.setImageResource(R.drawable.dumbbell_weight_fail);
                                                if (mBinding.clRestFirst.getVisibility() == View.VISIBLE) {
                                                    mBinding.dumbbellWeightTvFirst.setText("调重失败，拿起重放");
                                                    mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_fail);
                                                    LogUtils.iTag("schedule_log_play", "调重失败...情况1");
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            mBinding.dumbbellWeightTv.setText("未放平稳，拿起重放！");
                            mBinding.dumbbellWeightTvLand.setText("未放平稳，拿起重放！");
                            mBinding.dumbbellWeightImg.setImageResource(R.drawable.dumbbell_weight_repeat);
                            mBinding.dumbbellWeightImgLand.setImageResource(R.drawable.dumbbell_weight_repeat);
                        }
                    }
                });
            }
        }
    }

}
