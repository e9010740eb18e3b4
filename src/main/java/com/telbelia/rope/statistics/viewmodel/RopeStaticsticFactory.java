/*
 * Builds a RopeStaticsticsTrainViewModel from the record id and data source given at construction,
 * returning it as whatever type the provider requests.
 */
package com.telbelia.rope.statistics.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class RopeStaticsticFactory implements ViewModelProvider.Factory {
    /**
     * These are held only to be passed into each created view model.
     */
    private int recordId;
    private String dataFrom;

    public RopeStaticsticFactory(int recordId, String dataFrom) {
        this.recordId = recordId;
        this.dataFrom = dataFrom;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new RopeStaticsticsTrainViewModel(recordId,dataFrom);
    }

}
