/*
 * Routes CC component calls by action name to stepper screens, Bluetooth device handling, uploads
 * and the step counter. The three navigation actions return true after starting their activity.
 * stepConnected answers right away through CC.sendCCResult. Every other case, including unknown
 * names, falls through to return false.
 */
package com.example.steper.app.route;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.step.StepBean;
import com.example.steper.app.StepConnectActivity;
import com.example.steper.app.StepTrainActivity;
import com.example.steper.app.ble.StepBleManage;
import com.example.steper.app.ble.StepDataDelegate;
import com.example.steper.app.ble.StepDevice;
import com.example.steper.app.ble.StepSysnUpload;
import com.example.steper.app.ext.StepCons;
import com.example.steper.game.SteperGameActivity;

import java.util.HashMap;
import java.util.Map;

public class StepRoute implements IComponent {

    @Override
    public String getName() {
        // Resolves to "StepRoute", the name callers use to reach this component.
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();

        switch (actionName) {
            case "startToStepTrain":
                CCUtil.navigateTo(cc, StepTrainActivity.class);
                return true;
            case "startToStepGame":
                CCUtil.navigateTo(cc, SteperGameActivity.class);
                return true;
            case "stepConnected":
                Map<String, Object> map = new HashMap<>();
                // The connection flag is read once, so the result map holds macId only when it was
                // true: three keys when connected, two otherwise.
                boolean isBuleConnect = StepBleManage.Companion.getInstance().isConnected();
                map.put("haveDevice", StepBleManage.Companion.getInstance().isHaveDevice());
                map.put("isConnect", isBuleConnect);
                if (isBuleConnect) {
                    StepDevice step = StepBleManage.Companion.getInstance().getCurrentDevice().getValue();
                    map.put("macId", step.getMac());
                }
                CC.sendCCResult(cc.getCallId(), CCResult.success(map));
                break;
            case "disconnectDevice":
                LogUtils.iTag("stepInfo","调用，disconnect99");
                StepBleManage.Companion.getInstance().disconnect();
                break;
            case "clearDevice":
                StepBleManage.Companion.getInstance().cleanDevices();
                break;
            case "stepUpload":
                // The cast requires the caller to put a StepBean under the "stepBean" key.
                StepBean bean = (StepBean) cc.getParamItem("stepBean");
                StepSysnUpload upload = new StepSysnUpload();
                upload.uploadForCourse(bean);
                break;
            case "startConnectActivity":
                LogUtils.dTag("checkStep", "cc=" + cc);
                CCUtil.navigateTo(cc, StepConnectActivity.class);
                return true;
            case "stepStart":
                // stepStart sets the not-scan and in-train flags before starting the counter;
                // stopStepCounter clears the same flags before stopping it.
                StepCons.Companion.setNotScan(true);
                StepCons.Companion.setInTrain(true);
                StepCons.Companion.start();
                break;
            case "stopStepCounter":

                StepCons.Companion.setNotScan(false);
                StepCons.Companion.setInTrain(false);
                StepCons.Companion.stop();
                // These casts unbox the parameters, so counter and distance must be passed as
                // Integer and calorie as Float; a missing value throws.
                int counter = (int)cc.getParamItem("counter");
                float calorie = (float)cc.getParamItem("calorie");
                int distance = (int)cc.getParamItem("distance");
                // dataReset runs only for a positive count; for example, counter 0 leaves the
                // stored data untouched.
                if(counter > 0){
                    StepDataDelegate.dataReset(counter, calorie, distance);
                }
                break;

        }
        return false;
    }
}
