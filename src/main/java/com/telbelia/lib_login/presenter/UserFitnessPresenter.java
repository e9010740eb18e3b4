/*
 * Submits the fitness questionnaire through PostQuestionnaireModle and serves as that model's
 * listener for its three outcomes. On success it calls the activity's dismiss, runs the
 * "showActivity" action of the CC component "componentAPP", then finishes the activity; both
 * failure callbacks only report through the view's showError.
 */
package com.telbelia.lib_login.presenter;

import com.billy.cc.core.component.CC;
import com.cj.common.activitys.base.BaseActivity;
import com.telbelia.lib_login.callback.IUserFitnessView;
import com.telbelia.lib_login.model.PostQuestionnaireModle;

import java.io.File;

/**
 * 提交健身问卷 【成功后进入首页】
 */
public class UserFitnessPresenter implements PostQuestionnaireModle.OnQuestionnaireListenter {
    private final BaseActivity activity;
    private final IUserFitnessView view;

    public UserFitnessPresenter(BaseActivity activity, IUserFitnessView view) {
        this.activity = activity;
        this.view = view;
    }

    public void postQuestionaire(File file, int heightUnit, int weightUnit) {
        // A new model is created for each call, with this presenter as its listener.
        new PostQuestionnaireModle(this).CollectQuest(file, heightUnit, weightUnit);
    }

    @Override
    public void onSuccess(String token) {
        activity.dismiss();
        CC.obtainBuilder("componentAPP").setActionName("showActivity").build().call();
        // finish comes after the CC call, so the action is requested before this activity closes.
        activity.finish();
    }

    @Override
    public void onFailure(String memo) {
        view.showError(memo);
    }

    @Override
    public void onConnectfail() {
        view.showError("");
    }
}
