package com.cj.base.mananger;

import com.cj.base.bean.db.DayTrainingPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * Plan training: the day plan being trained (DTP) and the heart rate recorded per act (Record).
 */
public class TrainManager extends BaseTrainingManager {
    public List<String> Record = new ArrayList<>();
    public DayTrainingPlan DTP;

    public TrainManager(MainManager mainManager) {
        super(mainManager);
    }
}
