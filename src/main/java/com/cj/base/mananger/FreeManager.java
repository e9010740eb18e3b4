/*
 * Training manager for free sessions. It keeps a list of acts with a cursor into it. For each
 * packet during training, it runs heart rate recognition first and then movement count
 * recognition.
 */
package com.cj.base.mananger;

import com.cj.base.bean.method.PackageData;
import com.cj.base.bean.trainPlan.Act;

import java.util.ArrayList;
import java.util.List;

public class FreeManager extends BaseTrainingManager {
    public int free_curosr = 0;
    public List<String> record = new ArrayList<>();
    public List<Act> freeactlist = new ArrayList<>();

    public FreeManager(MainManager mainManager) {
        super(mainManager);

    }

    public void COMPLETE(PackageData deviceRawData) {
    }


    //计算当前第几个动作
    public Act getfreecurAct() {
        // List.get throws IndexOutOfBoundsException when the cursor is outside the list, which
        // includes any cursor on an empty list.
        return this.freeactlist.get(free_curosr);
    }

    public boolean isOver(){
        // True only when the cursor is on the last index; with three acts, a cursor of 2 gives
        // true.
        return free_curosr==freeactlist.size()-1;
    }

    @Override
    public void TRAINING(PackageData deviceRawData) {
        //推送心率
        getRecognitionService().recognitionHeartRate(deviceRawData);
        //推送动作数和标准
        getRecognitionService().recognitionMovementCount(deviceRawData);
    }
}
