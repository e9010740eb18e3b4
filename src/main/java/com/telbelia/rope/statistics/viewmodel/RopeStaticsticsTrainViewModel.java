/*
 * Loads one record for recordId and dataFrom through RopeStaticsticsTrainModel and hands it to a
 * callback. createModel and getData share the model field, so both use one model once it exists.
 * The base class is told to load on creation and not on resume.
 */
package com.telbelia.rope.statistics.viewmodel;

import com.cj.common.bean.rope.ServiceRecodeBean;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.rope.callback.NetWorkCallback;
import com.telbelia.rope.statistics.model.RopeStaticsticsTrainModel;

public class RopeStaticsticsTrainViewModel extends BaseMvvmViewModel<RopeStaticsticsTrainModel, ServiceRecodeBean> {
    private int recordId;
    private String dataFrom;
    private RopeStaticsticsTrainModel model;

    public RopeStaticsticsTrainViewModel(int recordId, String dataFrom) {
        super();
        this.recordId = recordId;
        this.dataFrom = dataFrom;
    }

    @Override
    public RopeStaticsticsTrainModel createModel() {
        model = new RopeStaticsticsTrainModel(recordId, dataFrom);
        return model;

    }

    /**
     * The null check covers a call made before createModel has run; otherwise the existing model
     * is reused.
     */
    public void getData(NetWorkCallback<ServiceRecodeBean> callback ) {
        if (model==null){
            model = new RopeStaticsticsTrainModel(recordId, dataFrom);
        }
        model.loadData(callback);
    }

    @Override
    protected boolean isOnCreateLoad() {
        return true;
    }

    @Override
    protected boolean isOnResumeLoad() {
        return false;
    }
}
