/*
 * Builds the figures for one recommended plan's finished session and uploads that plan's records.
 * upload reads the plan's acts and its name from the local training plan manager. It then gathers
 * the not-yet-uploaded suit records of the active period whose rpId matches, and sends them as
 * JSON together with the user's access token. The server's reply, or null on an error, is set on
 * the LiveData on the main thread. The getters expose what upload filled in. No request is made,
 * and nothing is posted, when no record matches.
 */
package com.telbelia.sdb.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cj.base.bean.FreeTrain.bean.RecommendPlan;
import com.cj.base.bean.FreeTrain.bean.ServerRecommendPlan;
import com.cj.base.bean.trainPlan.SuitTrainingRecord;
import com.cj.base.bean.trainPlan.UserPeriodTrainingRecord;
import com.cj.base.bean.update.AddTrainRecord;
import com.cj.base.bean.trainPlan.ListTrainingRecord;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MainManager;
import com.cj.base.pagestate.ProgressBarCallback;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.RxNetApiInterface;
import com.google.gson.Gson;
import com.kingja.loadsir.core.LoadService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Statistics of one recommended-plan (free training) session: the plan's acts and name from the
 * local plan database, and the upload of the plan's records of the active period that are not
 * uploaded yet. The server's reply is posted; a failed upload posts null.
 */
public class ReferralStaticsViewModel extends ViewModel {
    /**
     * Observers get the server's AddTrainRecord after a successful upload, or null after a failed
     * one. They get no value at all when upload returned early because there was nothing to send.
     */
    private final MutableLiveData<AddTrainRecord> addTrainRecordMutableLiveData = new MutableLiveData<>();
    /**
     * Optional; while it is null, upload shows no progress and no success state.
     */
    private LoadService loadService;
    /**
     * Stays "" until a plan with the asked id is found.
     */
    private String playName = "";
    /**
     * startTime and endTime come from the last matching record in iteration order; they keep older
     * values when nothing matches.
     */
    private long startTime;
    private long endTime;
    private final List<Integer> actCounts = new ArrayList<>();
    private List<ServerRecommendPlan.RecommendPlanAct> recommendPlanActList = new ArrayList<>();

    public void setView(LoadService loadService) {
        this.loadService = loadService;
    }

    public void upload(int trpId) {
        // The act list is looked up by the id as a string, so 12 becomes "12". The field is
        // replaced before any early return.
        recommendPlanActList = MainManager.getInstance().trainingPlanManager.getRecommendActList(trpId + "");
        List<RecommendPlan> plans = MainManager.getInstance().trainingPlanManager.selectRecommendPlan();
        if (plans != null) {
            for (RecommendPlan plan : plans) {
                // There is no break, so if several plans share the id the last one's name wins.
                // The + "" turns a null name into the text "null".
                if (plan.getId() == trpId) {
                    playName = plan.getPlanName() + "";
                }
            }
        }
        List<SuitTrainingRecord> records = new ArrayList<>();
        UserPeriodTrainingRecord period = MainManager.getInstance().trainingPlanManager.getActivePeriodTrainingRecord();
        // Without an active period the record list stays empty, and the method returns below
        // before any request.
        if (period != null) {
            for (SuitTrainingRecord record : MainManager.getInstance().trainingPlanManager.getUNloadSuitTrainingRecord(period.getId())) {
                if (record.getRpId() == trpId) {
                    records.add(record);
                    startTime = record.getStartTime();
                    endTime = record.getEndTime();
                }
            }
        }
        // Returns before the progress overlay is shown, so an upload with nothing to send leaves
        // the screen's state as it was.
        if (records.isEmpty()) {
            return;
        }
        if (loadService != null) {
            loadService.showCallback(ProgressBarCallback.class);
        }
        // The records travel inside a ListTrainingRecord together with the current user's access
        // token and the flag "Y".
        String json = new Gson().toJson(new ListTrainingRecord(records,
                UserInfoManage.getInstance().getUserClient().getAccessToken(), "Y"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        CommonRetrofitManager.getInstance().createRetrofitService(RxNetApiInterface.class)
                .uploadDayTrainRecords(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Both the success path and the error path restore the success state, so the
                    // progress overlay shown above is taken down whichever way the call ends.
                    if (loadService != null) {
                        loadService.showSuccess();
                    }
                    // observeOn(mainThread) above puts this callback on the main thread, where
                    // setValue is allowed.
                    addTrainRecordMutableLiveData.setValue(result);
                }, throwable -> {
                    if (loadService != null) {
                        loadService.showSuccess();
                    }
                    addTrainRecordMutableLiveData.setValue(null);
                });
    }

    public MutableLiveData<AddTrainRecord> getAddTrainRecordMutableLiveData() {
        return addTrainRecordMutableLiveData;
    }

    public String getPlayName() {
        return playName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<Integer> getActCounts() {
        return actCounts;
    }

    public List<ServerRecommendPlan.RecommendPlanAct> getRecommendPlanActList() {
        return recommendPlanActList;
    }
}
