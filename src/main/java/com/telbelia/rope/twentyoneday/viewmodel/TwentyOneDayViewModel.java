/*
 * Keeps a course id and passes device checks, like toggles and uploads to the TwentyOneDayModel it
 * creates. The model field is set only in createModel, so each forwarding method needs createModel
 * to have run first.
 */
package com.telbelia.rope.twentyoneday.viewmodel;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.rope.twentyoneday.bean.TwentyOneDayBean;
import com.telbelia.rope.twentyoneday.model.TwentyOneDayModel;

public class TwentyOneDayViewModel extends BaseMvvmViewModel<TwentyOneDayModel, TwentyOneDayBean> {

    private TwentyOneDayModel model;

    private String id;

    public TwentyOneDayViewModel(String id) {
        this.id = id;
    }


    @Override
    public TwentyOneDayModel createModel() {
        model = new TwentyOneDayModel(id);
        return model;
    }

    public void checkMac(String deviceMac, String deviceName) {
        model.checkMac(deviceMac, deviceName);
    }

    public void twentyOneLike(String courseId, String id, String status) {
        model.twentyOneLike(courseId, id, status);
    }

    public void uploadService() {
        model.uploadService();
    }
}
