package com.telbelia.sdb.presenter.free_train;

import android.view.View;

import com.cj.base.bean.free_train.Freetrain_ActBean;
import com.cj.base.bean.free_train.Freetrain_MusBean;
import com.cj.base.bean.trainPlan.Act;
import com.cj.base.bean.trainPlan.Muscle;
import com.cj.base.mananger.MainManager;
import com.telbelia.sdb.activity.FreeTrain.FreeTrainDownloadActivity;
import com.telbelia.sdb.view.free_train.IMuscleActView;

import java.util.ArrayList;
import java.util.List;

/**
 * Free training by muscle: the muscle groups from the local plan database, each with its actions
 * to tick. The lists are static so the list adapter keeps the ticks.
 */
public class MuscleActPresenter {

    public static final List<Freetrain_MusBean> MUSCLE_LIST = new ArrayList<>();
    public static final List<List<Freetrain_ActBean>> ACT_LISTS = new ArrayList<>();

    private final IMuscleActView view;

    public MuscleActPresenter(IMuscleActView view) {
        this.view = view;
    }

    public void onCreate() {
        MUSCLE_LIST.clear();
        ACT_LISTS.clear();
        List<Muscle> muscles = MainManager.getInstance().trainingPlanManager.getMuscles();
        if (muscles == null) {
            return;
        }
        for (Muscle muscle : muscles) {
            Freetrain_MusBean musBean = new Freetrain_MusBean();
            musBean.setStr(muscle.getMname());
            musBean.setPath(muscle.getPic_path());
            MUSCLE_LIST.add(musBean);
            List<Freetrain_ActBean> acts = new ArrayList<>();
            List<Act> actList = MainManager.getInstance().trainingPlanManager.getActByMuscleId(muscle.getMuscleId());
            if (actList != null) {
                for (Act act : actList) {
                    Freetrain_ActBean actBean = new Freetrain_ActBean();
                    actBean.setStr(act.getActName());
                    acts.add(actBean);
                }
            }
            ACT_LISTS.add(acts);
        }
    }

    /**
     * Goes on to the video download of the ticked actions; with nothing ticked it asks for a
     * choice.
     */
    public void onClick(View v) {
        for (List<Freetrain_ActBean> acts : ACT_LISTS) {
            for (Freetrain_ActBean act : acts) {
                if (act.isIschecked()) {
                    view.onNext(FreeTrainDownloadActivity.class);
                    return;
                }
            }
        }
        view.showError("请选择训练动作");
    }
}
