/*
 * Holds a parsed advice result as two lists, recommended exercises and pounds levels, with plain
 * getters and setters and no logic; either list stays null until it is set.
 */
package com.cj.base.bean.exercise;

import com.cj.base.bean.update.TrainPoundsLevel;

import java.util.List;

public class TrainStatisActAdviceJson {
    /**
     * Each entry's name and weight come from its own getters, which query by act id rather than
     * read stored values.
     */
    private List<TrainStatisActAdvice> result;
    private List<TrainPoundsLevel> trainPoundsLevels;

    public List<TrainStatisActAdvice> getResult() {
        return result;
    }

    public void setResult(List<TrainStatisActAdvice> result) {
        this.result = result;
    }

    public List<TrainPoundsLevel> getTrainPoundsLevels() {
        return trainPoundsLevels;
    }

    public void setTrainPoundsLevels(List<TrainPoundsLevel> trainPoundsLevels) {
        this.trainPoundsLevels = trainPoundsLevels;
    }

    @Override
    public String toString() {
        return "TrainStatisActAdviceJson{" +
                "result=" + result +
                ", trainPoundsLevels=" + trainPoundsLevels +
                '}';
    }
}
