/*
 * Drives a screen-equipped rope through the IRopeBehavior start and stop actions, and does so only
 * when RopeUtil.isStudentRope() is true. Each start variant sends a work-mode change with (0, 1)
 * and performs the next steps inside the listener added to the same command, so start(0, 0),
 * setFlag and the device work-mode update run only once that listener fires. The variants differ
 * in the flag they set, whether they reset the bound device's train time, and whether a final
 * callback is invoked.
 */
package com.cj.common.ropeble.bledeal;

import com.cj.base.log.LogUtils;
import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.command.ScreenRopeCommand;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeUtil;

public class ScreenBehavior implements IRopeBehavior {
    /**
     * One command object is shared by all four methods, so every listener they add is registered
     * on it.
     */
    private RopeCommand command = new ScreenRopeCommand();


    @Override
    public void start() {
        if (RopeUtil.isStudentRope()){
            LogUtils.showCoutomMessage("开始","有屏款跳绳，需要发送指令,切换模式");
            command.sendChangeWorkMode(0, 1);
            // The work mode is recorded on the bound device as 0 only inside this listener, after
            // start has been sent.
            command.addListener(success -> {
                command.start(0, 0);

                // A second listener is added after start(0, 0), so moveTextSeekRope follows the
                // start command.
                command.addListener(success1 -> {
                    command.moveTextSeekRope();

                });
                // The normal start sets an empty flag, while both no-shock variants set "no".
                command.setFlag("");
                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setWorkMode(0);
            });
        }


    }

    @Override
    public void stop() {
        if (RopeUtil.isStudentRope()){
            command.sendStop();
            // moveTextSeekRope is sent from the listener after the stop command.
            command.addListener(success -> {
                command.moveTextSeekRope();
            });
        }
    }

    @Override
    public void startNoShock() {
        if (RopeUtil.isStudentRope()){
            LogUtils.showCoutomMessage("开始","有屏款跳绳，需要发送指令,切换模式");
            command.sendChangeWorkMode(0, 1);
            command.addListener(success -> {
                command.start(0, 0);
                command.setFlag("no");
                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setWorkMode(0);
                // Unlike start, this variant also resets the bound device's train time to 0.
                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setTrainTime(0);
            });
        }
    }

    @Override
    public void startNoShockCallback(CommonBehavior.Callback callback) {
        if (RopeUtil.isStudentRope()){
            command.sendChangeWorkMode(0, 1);
            command.addListener(success -> {
                command.start(0, 0);
                command.setFlag("no");
                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setWorkMode(0);
                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setTrainTime(0);
                // The callback fires only after the start steps have run inside the listener, and
                // is skipped when null.
                if (callback != null) callback.overCallback();
            });
        } else if (callback != null) {
            // For any other rope type no command is sent, but a non-null callback is still invoked
            // at once, so callers always receive overCallback.
            callback.overCallback();
        }
    }
}
