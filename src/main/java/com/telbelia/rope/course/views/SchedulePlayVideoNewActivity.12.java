package com.telbelia.rope.course.views;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.ble.DumbbellCommonUtil;
import com.cj.common.ble.text.DumbbellCommond;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.ble.text.OnCommandReturnListener;
import com.cj.common.utils.ble.IBleStateView;
import com.example.lib_audio.PlayAudio;
import com.telbelia.rope.R;
import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.rope.databinding.ActivityCourseVideoPlayerNewBinding;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;

import java.math.BigDecimal;

public class SchedulePlayVideoNewActivity extends BaseActivity implements ExaminationViewCallback, IBleStateView, PlayAudio.ExecuteCourseFinish, View.OnClickListener {
    private PlayAudio playAudio;
    private CoursePlayNewViewModel vmCourse;
    private ActivityCourseVideoPlayerNewBinding mBinding;
    private boolean isCloseAutoSetWeight = false;
    //哑铃连接数
    private int beginningNumberConnections;
    /**
     * Bound to the looper of the thread that builds the activity, so posted runnables run on that
     * thread.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    /**
     * Index into the course list; every weight, name and category lookup reads the item at this
     * index.
     */
    private int position = 0;

    @Override
    public void gotoBindRope() {

    }

    @Override
    public void gotoConnect() {

    }

    @Override
    public void showFirstBindHeartRope() {

    }

    @Override
    public void gotoStaticsFragment() {

    }

    @Override
    public void showCantTrainDialog() {

    }

    @Override
    public void training() {

    }

    @Override
    public void pauseState() {

    }

    @Override
    public void showHeartBeatValue(int beatValue) {

    }

    private class SetWeightRunable implements Runnable {
        @Override
        public void run() {
            // Reposts itself every 500 ms and never stops on its own; it runs until removed from
            // handler. Each run reads the item at the current position, so a change of position
            // changes the weight it sends.
            LogUtils.dTag("schedule_log_play", "500毫秒调整一次,直到成功");
            DumbbellDeviceManager.INSTANCE.setBothWight(vmCourse.getCourseList().getValue().get(position).getWeight(), null);
            handler.postDelayed(this, 500);
        }
    }

    /**
     * Null or empty gives 0, and so does text Float.parseFloat rejects: "1.5" gives 1.5, "abc"
     * gives 0.
     */
    private float timeStringToFloat(String time) {
        if (TextUtils.isEmpty(time)) return 0.0f;
        if (isFloat(time)) return Float.parseFloat(time);
        return 0;
    }

    /**
     * Accepts anything Float.parseFloat accepts, including "NaN", "Infinity" and "1e3", which
     * gives 1000.
     */
    private boolean isFloat(String content) {
        try {
            Float.parseFloat(content);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private boolean isFinite(BigDecimal n) {
        return n.compareTo(BigDecimal.ZERO) != 0 &&
                n.compareTo(BigDecimal.valueOf(Double.POSITIVE_INFINITY)) != 0 &&
                n.compareTo(BigDecimal.valueOf(Double.NEGATIVE_INFINITY)) != 0;
    }

    private boolean isNaN(BigDecimal n) {
        return n.compareTo(BigDecimal.valueOf(Double.NaN)) == 0;
    }

    /**
     * Whole string must match: an optional minus sign, digits, and an optional fraction with at
     * least one digit. "-3.25" matches; "3.", ".5" and "+1" do not. number must not be null.
     */
    private boolean isValidNumber(String number) {
        // 正则表达式，用于匹配合法的数字
        String regex = "-?\\d+(\\.\\d+)?";

        // 判断输入的字符串是否符合正则表达式
        return number.matches(regex);
    }

    private void letDumbbellAMakeSound() {
        // Does nothing when no A device is registered.
        if (DumbbellDeviceManager.INSTANCE.getMacA() != null) {
            DumbbellCommond.INSTANCE.passToNumber(DumbbellDeviceManager.INSTANCE.getMacA().getGatt(), 0, null);
        }
    }

    private void letDumbbellBMakeSound() {
        if (DumbbellDeviceManager.INSTANCE.getMacB() != null) {
            DumbbellCommond.INSTANCE.passToNumber(DumbbellDeviceManager.INSTANCE.getMacB().getGatt(), 0, null);
        }
    }

    private void dumbbellFirstActionSetWeight() {
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "第一个动作调重方法，dumbbellFirstActionSetWeight = " + isCloseAutoSetWeight);
        // When isCloseAutoSetWeight is false the course starts at once with no weight check; the
        // adjust logic below runs only when it is true.
        if (!isCloseAutoSetWeight) {
            playAudio.executeCourse(this);
            return;
        }
        // Weight is adjusted only when a dumbbell was connected at the start, the current item is
        // a "DUMBBELL" action and its algorithmId is above 0; anything else falls to the final
        // else and starts the course.
        if (beginningNumberConnections > 0 && TextUtils.equals(vmCourse.getCourseList().getValue().get(position).getDeviceCategory(), "DUMBBELL") && vmCourse.getCourseList().getValue().get(position).getAlgorithmId() > 0) {
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "满足第一个动作调重前提要求，视频要求重量 = " + vmCourse.getCourseList().getValue().get(position).getWeight() + "kg , 连接哑铃个数 = " + beginningNumberConnections);
            if (beginningNumberConnections > 0) {
                //如果只连着一个哑铃，那么发送指令判断哑铃是否在架子上，在架子上则直接开始调重，不在则放行
                if (beginningNumberConnections == 1) {
                    // With one dumbbell, a target equal to the heaviest weight that is also its
                    // own nearest settable weight needs no adjustment, so the course starts at
                    // once.
                    if (vmCourse.getCourseList().getValue().get(position).getWeight() == DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight() && DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight()).floatValue() == DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight()) {
                        //放行
                        playAudio.executeCourse(this);
                    } else {
                        // Each connected side is checked, and each reply can start the course on
                        // its own.
                        if (DumbbellDeviceManager.INSTANCE.getMacA() != null && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacA().getIsConnect().getValue())) {
                            DumbbellCommond.INSTANCE.isDumbbellInShelves(DumbbellDeviceManager.INSTANCE.getMacA().getGatt(), new OnCommandReturnListener() {
                                @Override
                                public void fetchReturnData(boolean success, String mac, BluetoothGatt gatt, String message) {
                                    // success alone is not enough; the reply must come from A's
                                    // own mac, otherwise the course starts without adjusting.
                                    if (success && TextUtils.equals(mac, DumbbellDeviceManager.INSTANCE.getMacA().getMac())) {
                                        //在架子上
                                        ThreadUtils.runOnUiThread(() -> showFirstSetWeightLayout());
                                        dumbbellOnlySetOneWeight(mac);
                                    } else {
                                        playAudio.executeCourse(SchedulePlayVideoNewActivity.this);
                                    }
                                }
                            });
                        }
                        if (DumbbellDeviceManager.INSTANCE.getMacB() != null && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacB().getIsConnect().getValue())) {
                            DumbbellCommond.INSTANCE.isDumbbellInShelves(DumbbellDeviceManager.INSTANCE.getMacB().getGatt(), new OnCommandReturnListener() {
                                @Override
                                public void fetchReturnData(boolean success, String mac, BluetoothGatt gatt, String message) {
                                    if (success && TextUtils.equals(mac, DumbbellDeviceManager.INSTANCE.getMacB().getMac())) {
                                        //在架子上
                                        ThreadUtils.runOnUiThread(() -> showFirstSetWeightLayout());
                                        dumbbellOnlySetOneWeight(mac);
                                    } else {
                                        playAudio.executeCourse(SchedulePlayVideoNewActivity.this);
                                    }
                                }
                            });
                        }
                    }
                } else if (beginningNumberConnections == 2) {
                    //MAC_A存在，则取MAC_A的数据
                    float a = DumbbellDeviceManager.INSTANCE.getMacA() != null ? DumbbellDeviceManager.INSTANCE.getMacA().getWeight() : 0;
                    float b = DumbbellDeviceManager.INSTANCE.getMacB() != null ? DumbbellDeviceManager.INSTANCE.getMacB().getWeight() : 0;
                    // Both sides must match the target exactly; the next branch accepts a match
                    // with the nearest settable weight instead.
                    if (a == vmCourse.getCourseList().getValue().get(position).getWeight() && b == vmCourse.getCourseList().getValue().get(position).getWeight()) {
                        //当前哑铃数据框架的重量刚好等于这个重量，判断到已经调好重量，直接放行
                        playAudio.executeCourse(this);
                    } else if (a == DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight()).floatValue() && b == DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight()).floatValue()) {
                        //当前哑铃的重量等于最近可设置的重量，判断到已经调好重量，直接放行
                        playAudio.executeCourse(this);
                    } else {
                        //先展示UI
                        showFirstSetWeightLayout();
                        // B is queried only inside A's reply, so the two shelf commands are sent
                        // one after the other.
                        DumbbellCommond.INSTANCE.isDumbbellInShelves(DumbbellDeviceManager.INSTANCE.getMacA().getGatt(), new OnCommandReturnListener() {
                            @Override
                            public void fetchReturnData(boolean success, String mac, BluetoothGatt gatt, String message) {
                                com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "第一个动作调重 两个哑铃 A  在架子上？" + success + " ， mac = " + mac);
                                // A failed reply or a reply from another mac counts as off the
                                // shelf: the user is told to put it back, and after 5000 ms the
                                // panel is hidden and the course starts.
                                if (!success || !TextUtils.equals(mac, DumbbellDeviceManager.INSTANCE.getMacA().getMac())) {
                                    com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "...........SSS   111");
                                    runOnUiThread(() -> {
                                        mBinding.dumbbellWeightTvFirst.setText("未放平稳，拿起重放！");
                                        mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_repeat);
                                    });
                                    //代表不在架子上，则不调重，直接放行
                                    ThreadUtils.runOnUiThreadDelayed(() -> {
                                        mBinding.clRestFirst.setVisibility(View.GONE);
                                        playAudio.executeCourse(SchedulePlayVideoNewActivity.this);
                                    }, 5000);
                                }
                                DumbbellCommond.INSTANCE.isDumbbellInShelves(DumbbellDeviceManager.INSTANCE.getMacB().getGatt(), new OnCommandReturnListener() {
                                    @Override
                                    public void fetchReturnData(boolean success, String mac, BluetoothGatt gatt, String message) {
                                        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "第一个动作调重 两个哑铃 B  在架子上？" + success + " ， mac = " + mac);
                                        if (!success || !TextUtils.equals(mac, DumbbellDeviceManager.INSTANCE.getMacB().getMac())) {
                                            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "...........SSS   222");
                                            runOnUiThread(() -> {
                                                mBinding.dumbbellWeightTvFirst.setText("未放平稳，拿起重放！");
                                                mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_repeat);
                                            });
                                            //代表不在架子上，则不调重，直接放行
                                            ThreadUtils.runOnUiThreadDelayed(() -> {
                                                mBinding.clRestFirst.setVisibility(View.GONE);
                                                playAudio.executeCourse(SchedulePlayVideoNewActivity.this);
                                            }, 5000);
                                        }
                                        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "第一个动作 准备完成 调重、、、 显示布局 ");
                                        // Each side is adjusted only if its weight differs from
                                        // the nearest settable weight, so a side already at that
                                        // value gets no command.
                                        if (DumbbellDeviceManager.INSTANCE.getMacA().getWeight() != DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight()).floatValue()) {
                                            dumbbellOnlySetOneWeight(DumbbellDeviceManager.INSTANCE.getMacA().getMac());
                                        }
                                        // B is set 100 ms after A, so the two set commands are not
                                        // sent in the same instant.
                                        mBinding.clRestFirst.postDelayed(() -> {
                                            if (DumbbellDeviceManager.INSTANCE.getMacB().getWeight() != DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight()).floatValue()) {
                                                dumbbellOnlySetOneWeight(DumbbellDeviceManager.INSTANCE.getMacB().getMac());
                                            }
                                        }, 100);
                                    }
                                });
                            }
                        });
                    }
                }
            }
        } else {
            //其它器械或未连接哑铃，直接放行
            playAudio.executeCourse(SchedulePlayVideoNewActivity.this);
        }
    }

    /**
     * Posts to the main thread, so it can be called from a Bluetooth reply. A weight of 0 or less
     * shows only the action name, with no "kg" part.
     */
    private void showFirstSetWeightLayout() {
        ThreadUtils.runOnUiThread(() -> {
            mBinding.clRestFirst.setVisibility(View.VISIBLE);
            Glide.with(this).asGif().load(vmCourse.getCourseList().getValue().get(position).getActPicPath())
                    .into(mBinding.ivActionRestFirst);
            //下一个动作
            String nextStr = vmCourse.getCourseList().getValue().get(position).getActName();
            String nextWeightStr;
            if (vmCourse.getCourseList().getValue().get(position).getWeight() > 0) {
                nextWeightStr = vmCourse.getCourseList().getValue().get(position).getWeight() + "kg";
            } else {
                nextWeightStr = "";
            }
            if (StringUtils.isEmpty(nextWeightStr)) {
                mBinding.nextActionNameFirst.setText(nextStr);
            } else {
                mBinding.nextActionNameFirst.setText(nextStr + " " + nextWeightStr);
            }
            //显示UI
            mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_ready);
            mBinding.dumbbellWeightTvFirst.setText("自动调重中 请稍等");
        });
    }

    /**
     * This acts only while the panel is visible, so once a timeout has hidden it and started the
     * course, this does not start the course a second time.
     */
    private void showFirstSetWeightSucceed() {
        if (mBinding.clRestFirst.getVisibility() == View.VISIBLE) {
            ThreadUtils.runOnUiThread(() -> {
                //第一个动作调重成功
                mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_succeed);
                mBinding.dumbbellWeightTvFirst.setText("已完成调重");
                // The success state stays on screen for 1000 ms before the panel is hidden and the
                // course starts.
                mBinding.dumbbellWeightTvFirst.postDelayed(() -> {
                    mBinding.clRestFirst.setVisibility(View.GONE);
                    playAudio.executeCourse(this);
                }, 1000);
            });
        }
    }

}
