/*
 * Application-wide singleton that owns the tourist, free, plan-training and train managers and
 * routes device packets to one of them by the current main state. getInstance builds it on the
 * first call, wires each manager back to it, and starts it in OTHER. Changing the main state runs
 * that state's entry routine, which for the training states resets the matching manager and clears
 * its listeners.
 */
package com.cj.base.mananger;

import com.cj.base.bean.method.PackageData;
import com.cj.base.bean.trainPlan.Act;

public class MainManager {

    private static MainManager instance;
    private MAIN_STATE mainState;
    public TrainingPlanManager trainingPlanManager;
    public FreeManager freeManager;
    public TouristManager touristManager;

    public static boolean isText;

    public TrainManager trainManager;

    public static MainManager getInstance() {
        if (instance == null) {
            instance = new MainManager();
            instance.touristManager = new TouristManager(instance);
            instance.freeManager = new FreeManager(instance);
            instance.trainingPlanManager = new TrainingPlanManager(instance);
            instance.trainManager = new TrainManager(instance);
            // Called last so that every manager exists before any state routine runs.
            instance.setMainState(MAIN_STATE.OTHER);
        }
        return instance;
    }

    public MAIN_STATE getMainState() {
        return mainState;
    }

    public void setMainState(MAIN_STATE mainState) {
        this.mainState = mainState;
        // The state is stored before the entry routine runs, so incamingData already routes to the
        // new manager. Listeners must be registered after this call, because the training routines
        // remove them.
        switch (this.mainState) {
            case MAIN_PAGE:

                break;
            case HOME_PAGE:

                break;
            case TOURIST_TRAINING:
                TOURIST_TRAINING();
                break;
            case REGISTRATION:
                REGISTRATION();
                break;
            case FREE_TRAINING:
                FREE_TRAINING();
                break;
            case PLAN_TRAINING:
                PLAN_TRAINING();
                break;
            case OTHER:
                OTHER();
                break;
        }
    }

    int i = 0;

    private void TOURIST_TRAINING() {
        // Gives the tourist manager a fixed act and switches it straight to TRAINING, so its
        // packets are processed at once. It then clears the heart rate, count and voltage
        // listeners.
        Act act = new Act();
        act.setActName("站姿哑铃弯举");
        touristManager.setCurAct(act);
        touristManager.setTrainingState(BaseTrainingManager.TrainingState.TRAINING);
        touristManager.removeAllHeartRateListener();
        touristManager.removeAllMovementCountListener();
        touristManager.removeAllVoltageListener();
    }

    public void FREE_TRAINING() {
        // Puts the free manager in NOTHING, so its packets are ignored until its state becomes
        // TRAINING, and removes all four listener kinds.
        freeManager.setTrainingState(BaseTrainingManager.TrainingState.NOTHING);
        freeManager.removeAllHeartRateListener();
        freeManager.removeAllMovementCountListener();
        freeManager.removeAllActStandardListener();
        freeManager.removeAllVoltageListener();
    }


    public void PLAN_TRAINING() {
        // Plan sessions use trainManager, not trainingPlanManager. It is reset the same way as the
        // free manager.
        trainManager.setTrainingState(BaseTrainingManager.TrainingState.NOTHING);
        trainManager.removeAllActStandardListener();
        trainManager.removeAllHeartRateListener();
        trainManager.removeAllMovementCountListener();
        trainManager.removeAllVoltageListener();
    }


    public void incamingData(PackageData deviceRawData) {
        // HOME_PAGE and REGISTRATION have no case, so packets in those states are dropped, as in
        // MAIN_PAGE and OTHER.
        switch (mainState) {
            case TOURIST_TRAINING:
                touristManager.incamingData(deviceRawData);
                break;
            case MAIN_PAGE:

                break;
            case FREE_TRAINING:
                freeManager.incamingData(deviceRawData);
                break;
            case PLAN_TRAINING:
                trainManager.incamingData(deviceRawData);
                break;
            case OTHER:

                break;
        }
    }


    private void OTHER() {

    }

    public void REGISTRATION() {

    }


    public enum MAIN_STATE {
        MAIN_PAGE,
        HOME_PAGE,
        OTHER,
        TOURIST_TRAINING,
        FREE_TRAINING,
        PLAN_TRAINING,
        REGISTRATION,
    }
}
