/*
 * Base for a counted training movement that collects the data packets of one repetition, checks
 * them against its list of standards and clears them before the next one. Subclasses fill the
 * standards from the constructor and do the counting, and results go out through the recognition
 * service's training service.
 */
package com.cj.base.movement;

import com.cj.base.bean.method.PackageData;
import com.cj.base.bean.trainPlan.Act;
import com.cj.base.recognition.service.IRecognitionService;
import com.cj.base.standard.BaseStandard;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public abstract class BaseMovement {

    //训练中识别服务
    private IRecognitionService recognitionService;
    //训练动作
    private Act act;

    /**
     * Initialized before the constructor body runs, so addStandard calls made from loadActStandard
     * during construction land in this list.
     */
    private List<BaseStandard> standards = new ArrayList<BaseStandard>();
    private Vector<PackageData> packageDatas = new Vector<>();


    /**
     * 加载动作标准
     */
    public abstract void loadActStandard();

    /**
     * 数单个动作次数
     */
    public abstract void recognitionCount(PackageData data);

    public abstract void addMovementCount();

    public abstract void clearState();

    public abstract String getName();

    public abstract void setMovementCount(int count);

    /**
     * loadActStandard runs here, before subclass field initializers, so overrides can rely only on
     * fields of this class.
     */
    public BaseMovement(IRecognitionService recognitionService, Act act) {
        this.recognitionService = recognitionService;
        this.act = act;

        /**
         * 加载动作标准
         */
        loadActStandard();
    }

    public Act getAct() {
        return act;
    }

    public IRecognitionService getRecognitionService() {
        return recognitionService;
    }

    public Vector<PackageData> getPackageDatas() {
        return packageDatas;
    }

    public void setPackageDatas(Vector<PackageData> packageDatas) {
        this.packageDatas = packageDatas;
    }

    public List<BaseStandard> getStandards() {
        return standards;
    }

    public void addStandard(BaseStandard standard) {
        this.standards.add(standard);
    }


    /**
     * 每单个动作识别完执行
     */
    public void nextRoundRecognition(boolean isCalculate) {
        // Standards are checked against this round's packets before the packets are removed, so
        // the order matters; with false the packets are dropped unchecked.
        if (isCalculate) {
            //动作标准化计算
            checkActStandard();
        }
        //清空本次动作的数据
        getPackageDatas().removeAllElements();

    }

    /**
     * 动作标准更新
     */
    public void checkActStandard() {
        for (BaseStandard standard : getStandards()) {
            standard.checkStandard(getPackageDatas());
        }
        // The whole standards list is broadcast after every standard has seen the packets, even
        // when the list is empty.
        getRecognitionService().getTrainingService().broadcastActStandardListener(getStandards());
    }

}
