/*
 * Holds one training session's state and relays sensor results to registered listeners. Raw
 * packets enter through incamingData, which passes them on only while the state is TRAINING.
 * TRAINING then feeds each packet to the recognition service, which is built with this manager.
 * The broadcast methods read the service's current count, heart rate and voltage and push them to
 * every listener of that kind. Setting the current act clears the service's list before handing
 * the act to the service.
 */
package com.cj.base.mananger;

import com.cj.base.bean.method.PackageData;
import com.cj.base.bean.trainPlan.Act;
import com.cj.base.listener.IActStandardListener;
import com.cj.base.listener.IHeartRateListener;
import com.cj.base.listener.IMovementCountListener;
import com.cj.base.listener.IVoltageListener;
import com.cj.base.recognition.service.IRecognitionService;
import com.cj.base.recognition.service.impl.RecognitionServiceImpl;
import com.cj.base.standard.BaseStandard;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTrainingManager extends BaseManager {
    //记录动作和标准
    private List<BaseStandard> actStandard = new ArrayList<>();
    private TrainingType trainingType = TrainingType.NONE;
    private TrainingState trainingState = TrainingState.NOTHING;

    /**
     * The listener lists are plain ArrayLists. A listener added twice is called twice per
     * broadcast, and remove drops only one occurrence.
     */
    private List<IMovementCountListener> listMovementCountListener = new ArrayList<>();
    private List<IHeartRateListener> listHeartRateListener = new ArrayList<>();
    private List<IVoltageListener> listVoltageListeners = new ArrayList<>();
    private List<IActStandardListener> listActStandardListener = new ArrayList<>();

    /**
     * Written only through setCurHeartRate, which calculateHeartRate calls.
     */
    private int curHeartRate;

    /**
     * Receives this manager at construction. initRecognitionService replaces it with a new
     * instance, after which the old instance is no longer reached through this manager.
     */
    private IRecognitionService recognitionService = new RecognitionServiceImpl(this);

    private Act curAct;

    public BaseTrainingManager(MainManager mainManager) {
        super(mainManager);
    }

    public void LOAD_CONTENT() {

    }

    /**
     * Hands the same packet to the service three times: movement count first, then heart rate,
     * then voltage. FreeManager overrides this and skips voltage.
     */
    public void TRAINING(PackageData deviceRawData) {
        getRecognitionService().recognitionMovementCount(deviceRawData);
        getRecognitionService().recognitionHeartRate(deviceRawData);
        getRecognitionService().recognitionVoltage(deviceRawData);
    }

    /**
     * 计算心率
     *
     * @param deviceRawData 时效数据
     * @return 心率
     */
    public int calculateHeartRate(PackageData deviceRawData) {
        // Stores 0 as the current heart rate and returns it; the packet is not read.
        int heartRate = 0;
        setCurHeartRate(heartRate);
        return heartRate;
    }

    public int getCurHeartRate() {
        return curHeartRate;
    }

    public void setCurHeartRate(int curHeartRate) {
        this.curHeartRate = curHeartRate;
    }

    /**
     * 进入数据处理
     *
     * @param deviceRawData 时效数据
     */
    public void incamingData(PackageData deviceRawData) {
        // Packets that arrive in any state other than TRAINING, such as REST or COMPLETE, are
        // dropped without effect.
        switch (curTrainingState()) {
            case TRAINING:
                TRAINING(deviceRawData);
                break;
            default:
                break;
        }
    }

    /**
     * 当前训练阶段
     *
     * @return 当前训练阶段
     */
    public TrainingState curTrainingState() {
        return trainingState;
    }


    /**
     * 初始化（重置）识别服务
     */
    public void initRecognitionService() {
        // Builds a new service bound to this manager. This method itself does not pass curAct to
        // the new service.
        recognitionService = new RecognitionServiceImpl(this);
    }

    /**
     * 动作统计服务
     *
     * @return 动作统计服务
     */
    public IRecognitionService getRecognitionService() {
        return recognitionService;
    }


    public void addMovementCountListener(IMovementCountListener listener) {
        listMovementCountListener.add(listener);
    }

    public void removeMovementCountListener(IMovementCountListener listener) {
        listMovementCountListener.remove(listener);
    }

    public void removeAllMovementCountListener() {
        listMovementCountListener.clear();
    }

    public void addVoltageListener(IVoltageListener listener) {
        this.listVoltageListeners.add(listener);
    }

    public void removeVoltageListener(IVoltageListener listener) {
        this.listVoltageListeners.remove(listener);
    }

    public void removeAllVoltageListener() {
        this.listVoltageListeners.clear();
    }

    public void addHeartRateListener(IHeartRateListener listener) {
        listHeartRateListener.add(listener);
    }

    public void removeHeartRateListener(IHeartRateListener listener) {
        listHeartRateListener.remove(listener);
    }

    public void removeAllHeartRateListener() {
        listHeartRateListener.clear();
    }

    public void addActStandardListener(IActStandardListener listener) {
        listActStandardListener.add(listener);
    }

    public void removeActStandardListener(IActStandardListener listener) {
        listActStandardListener.remove(listener);
    }

    public void removeAllActStandardListener() {
        listActStandardListener.clear();
    }


    public void setTrainingState(TrainingState trainingState) {
        // Only the stored field changes. incamingData reads it for every packet, so switching to
        // TRAINING starts packet processing and any other state stops it.
        this.trainingState = trainingState;
        switch (this.trainingState) {
            case REST:

                break;
            case DEVICE_CONNECTING:

                break;
            case TRAINING:

                break;
        }
    }

    public void broadcastMovementCountListener() {
        // Listeners must not add or remove listeners of the same kind during this call, because
        // the for-each iterator would then throw ConcurrentModificationException. The count is
        // read again from the service for each listener.
        for (IMovementCountListener listener : listMovementCountListener) {
            listener.movementCount(getRecognitionService().getMovementCount());
        }
    }

    public void broadcastHeartRateListener() {
        for (IHeartRateListener listener : listHeartRateListener) {
            listener.heartRateModify(getRecognitionService().getHeartRate());
        }
    }

    public void broadcastVoltageListener() {
        for (IVoltageListener listener : listVoltageListeners) {
            listener.voltageModify(getRecognitionService().getVoltage());
        }
    }

    public void broadcastActStandardListener(List<BaseStandard> detailStandardParams) {
        // Each listener receives the caller's list object itself, so a change made by one listener
        // is seen by the listeners after it.
        for (IActStandardListener listener : listActStandardListener) {
            listener.actStandardReport(detailStandardParams);
        }
    }


    public Act getCurAct() {
        return curAct;
    }

    public void setCurAct(Act curAct) {
        this.curAct = curAct;
        // The service's list is cleared first and the act is set on it afterwards; this manager
        // also keeps its own reference in curAct.
        recognitionService.clearList();
        getRecognitionService().setCurAct(curAct);
    }

    /**
     * incamingData acts only on TRAINING; every other state holds packets back.
     */
    public enum TrainingState {
        NOTHING,
        REST,
        DEVICE_CONNECTING,
        TRAINING,
        COMPLETE
    }

    public enum TrainingType {
        NONE,
        FREE,
        PLAN,
        TOURIST
    }
}
