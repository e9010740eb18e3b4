package com.cj.base.mananger;

/**
 * Tourist training: a trial act trained without an account.
 */
public class TouristManager extends BaseTrainingManager {

    public TouristManager(MainManager mainManager) {
        super(mainManager);
    }
}
