package com.telbelia.rope.course.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cj.common.activitys.base.AnimateActionBottomTop;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.ble.DumbbellCommonUtil;
import com.cj.common.ble.text.DumbbellConstants;
import com.cj.common.ble.text.DumbbellDeviceBean;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.ble.text.DumbbellEvent;
import com.cj.common.ropeble.bledeal.CommonBehavior;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.UnitUtil;
import com.cj.common.utils.ble.IBleStateView;
import com.example.lib_audio.PlayAudio;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_dialog.v3.CustomDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.R;
import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.rope.databinding.ActivityCourseVideoPlayerNewBinding;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;

public class SchedulePlayVideoNewActivity extends BaseActivity implements ExaminationViewCallback, IBleStateView, PlayAudio.ExecuteCourseFinish, View.OnClickListener {

    private ActivityCourseVideoPlayerNewBinding mBinding;

    //vm
    private CoursePlayNewViewModel vmCourse;
    private ExaminationViewModel vmRope;
    /**
     * Highest A and B counts accepted so far, used to reject stale values.
     */
    private int lastANumbler;
    private int lastBNumbler;
    /**
     * Latest accepted counts; each side compares against the other to decide who leads.
     */
    private int mANumber, mBNumber;
    private int position = 0;

    /**
     * Number of dumbbells connected at start (0, 1 or 2); it chooses which disconnect and weight
     * rules apply.
     */
    private int beginningNumberConnections;
    private CustomDialog dialog1, dialog2, dialog3;
    /**
     * Successful weight replies received; this starts at 0 and the shown code only increments it.
     */
    private int dumbbellReviceWeightEventNumber;
    private float mDumbbellWeight;
    private boolean isCloseAutoSetWeight = false;
    private boolean haveDumbbelllNumber = false;
    private boolean isRest;

    /**
     * Sets the weight views for the current course item and registers the connection, count and
     * weight observers. All of them use observe(this, ...), so they follow this activity's
     * lifecycle. Every course lookup uses the current position.
     */
    private void dumbbellDeal() {
        if (beginningNumberConnections > 0) {
            // A dumbbell course with an algorithm above 0 shows the weight views and also enlarges
            // the total and time text. A dumbbell course without one shows only the weight views.
            if (TextUtils.equals(vmCourse.getCourseList().getValue().get(position).getDeviceCategory(), "DUMBBELL")
                    && vmCourse.getCourseList().getValue().get(position).getAlgorithmId() > 0) {//设置了哑铃算法
                mBinding.dumbbellNumberTv.setVisibility(View.VISIBLE);// 哑铃数字
                mBinding.dumbbellKgTv.setVisibility(View.VISIBLE); // 哑铃单位
                mBinding.tvTotal.setTextSize(49);
                mBinding.timeLine.setTextSize(38);
            } else if (TextUtils.equals(vmCourse.getCourseList().getValue().get(position).getDeviceCategory(), "DUMBBELL")) {
                mBinding.dumbbellKgTv.setVisibility(View.VISIBLE); // 哑铃单位
                mBinding.dumbbellNumberTv.setVisibility(View.VISIBLE);// 哑铃数字

            } else {
                mBinding.dumbbellKgTv.setVisibility(View.INVISIBLE); // 哑铃单位
                mBinding.dumbbellNumberTv.setVisibility(View.INVISIBLE);// 哑铃数字
            }
        }

        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "初始连接个数 = " + beginningNumberConnections);
        // The weight label changes only when the heaviest weight is above 0; otherwise the
        // previous text stays.
        if (DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight() > 0) {
            mDumbbellWeight = DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight();
            mBinding.dumbbellNumberTv.setText(UnitUtil.getValue(mDumbbellWeight));
        }

        DumbbellDeviceManager.INSTANCE.getDevicesLiveData().observe(this, dumbbellDevicesBeans -> {
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "连接个数 = " + dumbbellDevicesBeans.size());

            // With no dumbbells connected at start, connection changes are ignored and no
            // disconnect dialog is ever shown.
            if (0 == beginningNumberConnections) {
                return;
            }

            int connectDevicesNumber = 0;
            for (DumbbellDeviceBean device : dumbbellDevicesBeans) {
                if (Boolean.TRUE.equals(device.getIsConnect().getValue())) {
                    connectDevicesNumber++;
                }
            }

            LogUtils.dTag("schedule_log_play", "connectDevicesNumber = " + connectDevicesNumber);

            // Once every dumbbell from the start is connected again, scanning is turned off and
            // any open disconnect dialog is closed.
            if (connectDevicesNumber == beginningNumberConnections) {
                DumbbellConstants.IS_CAN_SCAN = false;
                if (null != dialog1) dialog1.doDismiss();
                if (null != dialog2) dialog2.doDismiss();
                if (null != dialog3) dialog3.doDismiss();
            }

            // Each disconnect case has its own dialog field: dialog1 for two-to-one, dialog2 for
            // two-to-zero and dialog3 for one-to-zero. The isShow check below stops repeated
            // observer calls from stacking copies of the same dialog.
            if (beginningNumberConnections == 2) {
                if (connectDevicesNumber == 1) {// 断开了
                    DumbbellConstants.IS_CAN_SCAN = true;
                    // The dialog appears 200 ms after the drop, on the UI thread; the scan flag is
                    // set at once.
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        if (null != dialog1 && dialog1.isShow) {
                            return;
                        }
                        dialog1 = new DialogCenterFactory(this).showSyncDataDialog("结束训练", "重新连接", "设备连接已断开", () -> {
                            sureToExitTraining();
                        }, () -> {
                            try {
                                // The connect screen is looked up by class name, so a missing
                                // class ends in a RuntimeException.
                                openActivity(Class.forName("com.telbelia.sdb.device.tempbell.DumbbellConnectActivity"), new AnimateActionBottomTop());
                            } catch (ClassNotFoundException e) {
                                throw new RuntimeException(e);
                            }
                        });
                    }, 200);


                } else if (connectDevicesNumber == 0) {
                    DumbbellConstants.IS_CAN_SCAN = true;
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        if (null != dialog2 && dialog2.isShow) {
                            return;
                        }
                        dialog2 = new DialogCenterFactory(this).showSyncDataDialog("结束训练", "重新连接", "设备连接已断开", () -> {
                            sureToExitTraining();
                        }, () -> {
                            try {
                                Class clazz = Class.forName("com.telbelia.sdb.device.tempbell.DumbbellConnectActivity");
                                Bundle bundle = new Bundle();
                                // Only the two-to-zero case passes type "two" to the connect
                                // screen.
                                bundle.putString("type", "two");
                                openActivity(clazz, bundle, new AnimateActionBottomTop());
                            } catch (ClassNotFoundException e) {
                                throw new RuntimeException(e);
                            }
                        });
                    }, 200);
                }
            } else if (beginningNumberConnections == 1) {
                if (connectDevicesNumber == 0) {
                    DumbbellConstants.IS_CAN_SCAN = true;
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        if (null != dialog3 && dialog3.isShow) {
                            return;
                        }
                        dialog3 = new DialogCenterFactory(this).showSyncDataDialog("结束训练", "重新连接", "设备连接已断开", () -> {
                            sureToExitTraining();
                        }, () -> {
                            try {
                                openActivity(Class.forName("com.telbelia.sdb.device.tempbell.DumbbellConnectActivity"), new AnimateActionBottomTop());
                            } catch (ClassNotFoundException e) {
                                throw new RuntimeException(e);
                            }
                        });
                    }, 200);
                }
            }
        });

        // A的数量变化
        DumbbellDeviceManager.INSTANCE.getMacANumberLiveData().observe(this, numberA -> {
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "计数 ， numberA = " + numberA + "lastANumbler = " + lastANumbler + "mBNumber = " + mBNumber);

            // Only counts strictly above the last value seen are taken, so repeated or lower
            // values from the device are dropped.
            if (numberA <= lastANumbler) {
                return;
            }
            lastANumbler = numberA;

            mANumber = numberA;
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "是否是交替动作 A = " + vmCourse.getCourseList().getValue().get(position).getIfAlternate());
            if (vmCourse.getCourseList().getValue().get(position).getIfAlternate()) {
                // In alternating mode each side's count is halved and shown only when
                // RopeMathUtil.isInteger accepts the half. For example, A=6 shows 3, while A=7
                // gives 3.5 and shows nothing and plays no sound. A's count is used only while it
                // leads B and the course apartType is 7.
                if (mANumber > 0 && mANumber > mBNumber && vmCourse.getApartType() == 7) {
                    haveDumbbelllNumber = true;
                    float tempNumber = mANumber / 2.0f;
                    if (RopeMathUtil.isInteger(tempNumber)) {
                        letDumbbellAMakeSound();
                        runOnUiThread(() -> vmCourse.setCurrentText(String.valueOf((int) tempNumber)));
                    }
                }
            } else {
                // In non-alternating mode the raw count is shown, again only while A leads B and
                // apartType is 7.
                if (mANumber > 0 && mANumber > mBNumber && vmCourse.getApartType() == 7) {
                    haveDumbbelllNumber = true;
                    runOnUiThread(() -> {
                        letDumbbellAMakeSound();
                        vmCourse.setCurrentText(String.valueOf(mANumber));
                    });
                }
            }
        });

        // B的数量变化
        DumbbellDeviceManager.INSTANCE.getMacBNumberLiveData().observe(this, numberB -> {
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "计数 ， numberB = " + numberB + "lastBNumbler = " + lastBNumbler + "， mANumber = " + mANumber);
            if (numberB <= lastBNumbler) {
                return;
            }
            lastBNumbler = numberB;

            mBNumber = numberB;
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "是否是交替动作 B = " + vmCourse.getCourseList().getValue().get(position).getIfAlternate() + " , mBNumber = " + mBNumber + " , numberB = " + numberB);
            if (vmCourse.getCourseList().getValue().get(position).getIfAlternate()) {
                if (mBNumber > 0 && mBNumber > mANumber && vmCourse.getApartType() == 7) {
                    haveDumbbelllNumber = true;
                    float tempNumber = mBNumber / 2.0f;
                    if (RopeMathUtil.isInteger(tempNumber)) {
                        letDumbbellBMakeSound();
                        runOnUiThread(() -> vmCourse.setCurrentText(String.valueOf((int) tempNumber)));
                    }
                }
            } else {
                // B mirrors A's rule: it counts only while it leads A, and the text is set before
                // the sound here.
                if (mBNumber > 0 && mBNumber > mANumber && vmCourse.getApartType() == 7) {
                    haveDumbbelllNumber = true;
                    runOnUiThread(() -> {
                        vmCourse.setCurrentText(String.valueOf(mBNumber));
                        letDumbbellBMakeSound();
                    });
                }
            }
        });

        //哑铃调重返回事件
        LiveEventBus.get("DumbbellCommandEventReturn", DumbbellEvent.class).observe(this, dumbbellEvent -> {
            LogUtils.dTag("schedule_log_play", "收到哑铃事件...dumbbellEvent = " + dumbbellEvent);
            if (dumbbellEvent == null) {
                return;
            }

            if (TextUtils.equals(dumbbellEvent.getEventType(), "f2")) {
                if (dumbbellEvent.isSucceed()) {
                    // Only successful f2 replies are counted. Success fires once, when the count
                    // equals the initial connection count exactly (1 for one dumbbell, 2 for two),
                    // and later replies go past that value without firing again.
                    dumbbellReviceWeightEventNumber += 1;
                }

                LogUtils.dTag("schedule_log_play", "收到哑铃事件...dumbbellEvent = " + dumbbellEvent + " \n " +
                        ",dumbbellReviceWeightEventNumber = " + dumbbellReviceWeightEventNumber + ", beginningNumberConnections = " + beginningNumberConnections);
                if (beginningNumberConnections == 1 && dumbbellReviceWeightEventNumber == 1) {
                    dumbbellSetWeightSucceed();
                }

                if (beginningNumberConnections == 2 && dumbbellReviceWeightEventNumber == 2) {
                    dumbbellSetWeightSucceed();
                }
            }
        });

        // 哑铃重量发生变化
        LiveEventBus.get("dumbbellWeightChange", Float.class).observe(this, aFloat -> {
            if (DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight() > 0) {
                mDumbbellWeight = DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight();
                mBinding.dumbbellNumberTv.setText(UnitUtil.getValue(mDumbbellWeight));
            }

            if (beginningNumberConnections > 0) {
                if (beginningNumberConnections == 1) {
                    // Weights are compared as floats with ==. Either the course weight itself or
                    // DumbbellCommonUtil.getNearbyWeight of it counts as set.
                    if (mDumbbellWeight == vmCourse.getCourseList().getValue().get(position).getWeight()) {
                        dumbbellSetWeightSucceed();
                        return;
                    }

                    if (mDumbbellWeight == DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight())) {
                        dumbbellSetWeightSucceed();
                        return;
                    }

                    dumbbellSetWeight();

                    // During rest, when isCloseAutoSetWeight is set, each connected dumbbell also
                    // gets its own set-weight command after dumbbellSetWeight.
                    if (isRest) {
                        if (isCloseAutoSetWeight) {
                            LogUtils.iTag("schedule_log_play", "修改bug...需要调重21");
                            if (null != DumbbellDeviceManager.INSTANCE.getMacA() && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacA().getIsConnect().getValue())) {
                                dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacA().getMac());
                            }

                            if (null != DumbbellDeviceManager.INSTANCE.getMacB() && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacB().getIsConnect().getValue())) {
                                dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacB().getMac());
                            }
                        }
                    }
                } else if (beginningNumberConnections == 2) {
                    float nearbyWeight = DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight());
                    float macAWeight = 0;
                    float macBWeight = 0;
                    if (DumbbellDeviceManager.INSTANCE.getMacA() != null) {
                        macAWeight = DumbbellDeviceManager.INSTANCE.getMacA().getWeight();
                    }

                    if (DumbbellDeviceManager.INSTANCE.getMacB() != null) {
                        macBWeight = DumbbellDeviceManager.INSTANCE.getMacB().getWeight();
                    }

                    LogUtils.dTag("schedule_log_play", "macAWeight = " + macAWeight + ",macBWeight = " + macBWeight + " , nearbyWeight = " + nearbyWeight);
                    // With two dumbbells, both must hold the course weight, or both the nearby
                    // weight. An unknown device counts as weight 0.
                    if (macAWeight == vmCourse.getCourseList().getValue().get(position).getWeight() && macBWeight == vmCourse.getCourseList().getValue().get(position).getWeight()) {
                        dumbbellSetWeightSucceed();
                        return;
                    }

                    if (macAWeight == nearbyWeight && macBWeight == nearbyWeight) {
                        dumbbellSetWeightSucceed();
                        return;
                    }

                    dumbbellSetWeight();
                    if (isRest) {
                        if (isCloseAutoSetWeight) {
                            LogUtils.iTag("schedule_log_play", "修改bug...需要调重212");
                            if (null != DumbbellDeviceManager.INSTANCE.getMacA() && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacA().getIsConnect().getValue())) {
                                dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacA().getMac());
                            }

                            if (null != DumbbellDeviceManager.INSTANCE.getMacB() && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacB().getIsConnect().getValue())) {
                                // B's command is sent 100 ms after A's rather than together with
                                // it.
                                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacB().getMac());
                                    }
                                }, 100);
                            }
                        }
                    }
                }
            }
        });

        // 处理休息请求重量过来的包
        LiveEventBus.get("dumbbellRevicedE3Event", DumbbellEvent.class).observe(this, ropeE3 -> {
            if (ropeE3.isSucceed()) {
                // E3 weight requests are answered only during rest or while the first rest panel
                // is visible; failed requests are ignored.
                if (isRest || mBinding.clRestFirst.getVisibility() == View.VISIBLE) {
                    dumbbellSetOneWeight(ropeE3.getMac());
                }
            }
        });
    }

    /**
     * 调重成功
     */
    private void dumbbellSetWeightSucceed() {
        // Nothing happens once the activity is finishing. The rest icon and text change only
        // during rest, in both the portrait and the landscape views, while
        // showFirstSetWeightSucceed runs either way.
        if (!this.isFinishing()) {
            if (isRest) {
                ThreadUtils.runOnUiThread(() -> {
                    mBinding.dumbbellWeightImg.setImageResource(R.drawable.dumbbell_weight_succeed);
                    mBinding.dumbbellWeightTv.setText("已完成调重");

                    //横屏
                    mBinding.dumbbellWeightImgLand.setImageResource(R.drawable.dumbbell_weight_succeed);
                    mBinding.dumbbellWeightTvLand.setText("已完成调重");
                });
            }

            showFirstSetWeightSucceed();
        }
    }

    /**
     * 处理e8逻辑
     */
    private void e8deal() {
        // This assumes the current bound device is a RopeBleDevice; any other type makes the cast
        // throw.
        float calorieNum = ((RopeBleDevice) RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getCalorie();
        vmCourse.setCalorie(calorieNum);
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "事件包在页面中收到，calorieNum=" + calorieNum);

        ((RopeBleDevice) RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getMaxJump();
        ((RopeBleDevice) RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getCurrentJump();
        ((RopeBleDevice) RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getSegmentData();

        mBinding.tvRopeNumber.setText(String.valueOf(((RopeBleDevice) RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getNumber()));
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "事件包在页面中收到，number=" + ((RopeBleDevice) RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getNumber());
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "事件包在页面中收到，time=" + ((RopeBleDevice) RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getTrainTime());
        // The device's current number and training time become the starting values in the
        // examination model.
        vmRope.getModel().setOriginNumber(((RopeBleDevice) RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getNumber());
        vmRope.getModel().setOriginTime(((RopeBleDevice) RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getTrainTime());
    }

    private void ropeStart() {
        LogUtils.iTag("schedule_log_play", "有屏款跳绳，需要发送指令");
        // A new CommonBehavior is created for every start and stop command.
        new CommonBehavior().start();
    }

    private void ropeStop() {
        LogUtils.iTag("schedule_log_play", "有屏款跳绳，需要发送指令");
        new CommonBehavior().stop();
    }

    private void initVideoBackground() {
        // Equipment type 4 gives all three players the grey background; every other type gets the
        // blue one.
        if (vmCourse.getEquipmentType() == 4) {
            mBinding.videoPlayer1.setBgColor(ColorUtils.getColor(R.color.g_f9f9f9));
            mBinding.videoPlayer2.setBgColor(ColorUtils.getColor(R.color.g_f9f9f9));
            mBinding.videoPlayer3.setBgColor(ColorUtils.getColor(R.color.g_f9f9f9));
        } else {
            mBinding.videoPlayer1.setBgColor(ColorUtils.getColor(R.color.blue_edf2ff));
            mBinding.videoPlayer2.setBgColor(ColorUtils.getColor(R.color.blue_edf2ff));
            mBinding.videoPlayer3.setBgColor(ColorUtils.getColor(R.color.blue_edf2ff));
        }
    }
}
