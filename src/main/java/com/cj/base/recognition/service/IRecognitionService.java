/*
 * Defines the recognition contract used during training: set the current act and its movement,
 * keep a movement count, and feed PackageData samples to be turned into movement counts,
 * heart-rate and voltage readings, each held as a string.
 */
package com.cj.base.recognition.service;

import com.cj.base.bean.method.PackageData;
import com.cj.base.bean.trainPlan.Act;
import com.cj.base.mananger.BaseTrainingManager;
import com.cj.base.movement.BaseMovement;

public interface IRecognitionService {
    public abstract String getVoltage();
    public abstract void setVoltage(String s);

    public abstract void setCurAct(Act act);
    public abstract BaseMovement getMovementFromAct(Act act);

    /**
     * The three recognition methods each take one sample; callers pass every incoming PackageData
     * to whichever reading they need.
     */
    public abstract void recognitionMovementCount(PackageData data);
    public abstract BaseTrainingManager getTrainingService();

    public abstract void setMovementCount(int movementCount);

    public abstract void setCurMovement(BaseMovement bm);
    public abstract int getMovementCount();
    public abstract void addMovementCount();

    public abstract void recognitionHeartRate(PackageData data);
    public abstract void recognitionVoltage(PackageData data);

    public abstract void clearList();
    public abstract void clearState();

    public abstract String getHeartRate();
    public abstract void setHeartRate(String s);
}
