/*
 * Puts a screen or student rope into work mode 0 and starts or stops it through one
 * ScreenRopeCommand. Nothing is sent for any other rope kind, and for those startNoShockCallback
 * calls back at once. Each start variant sends sendChangeWorkMode(0, 1) and then registers a
 * listener. When the listener fires, it sends start(0, 0), sets the command flag ("" or "no") and
 * writes work mode 0 onto the current bound device. The no-shock variants also reset train time to
 * 0.
 */
package com.cj.common.ropeble.bledeal;

import com.blankj.utilcode.util.ViewUtils;
import com.cj.base.log.LogUtils;
import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.command.ScreenRopeCommand;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeUtil;

public class CommonBehavior implements IRopeBehavior {
    /**
     * One command object serves every call on this instance, so listeners registered by start and
     * stop all go to the same command.
     */
    private RopeCommand command;

    public CommonBehavior() {
        command = new ScreenRopeCommand();
    }

    @Override
    public void start() {
        if (RopeUtil.isScreenRope() || RopeUtil.isStudentRope()) {
            LogUtils.showCoutomMessage("开始", "有屏款跳绳，需要发送指令,切换模式");
            com.blankj.utilcode.util.LogUtils.iTag("切换跳绳模式", "切换跳绳模式3");
            command.sendChangeWorkMode(0, 1);
            command.addListener(parmas -> {
                command.start(0, 0);
                // Registered from inside the first listener, so moveTextSeekRope is sent only
                // after a later reply, once start(0, 0) has gone out.
                command.addListener(nextParmas -> command.moveTextSeekRope());
                command.setFlag("");
                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setWorkMode(0);
            });
        }
    }

    @Override
    public void stop() {
        if (RopeUtil.isScreenRope() || RopeUtil.isStudentRope()) {
            command.sendStop();
            // The listener is added after sendStop, and it sends moveTextSeekRope when the stop is
            // answered.
            command.addListener(parmas -> command.moveTextSeekRope());
        }
    }

    @Override
    public void startNoShock() {
        if (RopeUtil.isScreenRope() || RopeUtil.isStudentRope()) {
            LogUtils.showCoutomMessage("开始", "有屏款跳绳，需要发送指令,切换模式");
            com.blankj.utilcode.util.LogUtils.iTag("切换跳绳模式", "切换跳绳模式4");
            command.sendChangeWorkMode(0, 1);
            LogUtils.showCoutomMessage("rope_log", "发送切换模式");
            command.addListener(parmas -> {
                command.start(0, 0);
                command.setFlag("no");
                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setWorkMode(0);
                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setTrainTime(0);
            });
        }
    }

    @Override
    public void startNoShockCallback(final Callback callback) {
        if (RopeUtil.isScreenRope() || RopeUtil.isStudentRope()) {
            LogUtils.showCoutomMessage("开始", "有屏款跳绳，需要发送指令,切换模式");
            com.blankj.utilcode.util.LogUtils.iTag("切换跳绳模式", "切换跳绳模式5");
            command.sendChangeWorkMode(0, 1);
            // Start, the flag and the device fields run only after the mode-change reply, so the
            // callback also waits for that reply.
            command.addListener(parmas -> {
                com.blankj.utilcode.util.LogUtils.iTag("0元购跳转", "0元购跳转222");
                command.start(0, 0);
                command.setFlag("no");
                if (callback != null) {
                    // The callback runs on the UI thread 100 ms after start(0, 0) is sent. A null
                    // callback is skipped.
                    ViewUtils.runOnUiThreadDelayed(callback::overCallback, 100);
                }
                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setWorkMode(0);
                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setTrainTime(0);
            });
        } else {
            // For ropes without a screen the callback runs at once on the calling thread, and no
            // command is sent.
            if (callback != null) {
                callback.overCallback();
            }
        }

    }

    public interface Callback {
        void overCallback();
    }


}
