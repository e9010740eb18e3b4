/*
 * Passes the service and act to BaseMovement; recognitionCount, loadActStandard, clearState,
 * addMovementCount and setMovementCount have empty bodies, so packets change no state and
 * getName's fixed string is its only value.
 */
package com.cj.base.movement;

import com.cj.base.bean.method.PackageData;
import com.cj.base.bean.trainPlan.Act;
import com.cj.base.recognition.service.IRecognitionService;

public class OneReShen extends BaseMovement {

    public OneReShen(IRecognitionService mService, Act mActStatus) {
        super(mService, mActStatus);
    }

    @Override
    public void recognitionCount(PackageData pack) {
    }

    @Override
    public void loadActStandard() {
    }

    @Override
    public void clearState() {
        
    }

    @Override
    public void addMovementCount() {
        
    }

    @Override
    public void setMovementCount(int count) {
        
    }

    @Override
    public String getName() {
        return "热身运动";
    }

}
