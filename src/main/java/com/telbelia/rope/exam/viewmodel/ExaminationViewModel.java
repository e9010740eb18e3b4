/*
 * Presents a rope-jump session screen and hands almost all work to an ExaminationModel, keeping
 * only the gender label, the play-state LiveData and thin wrappers. The order of calls matters.
 * The factory supplies the IView. setViewCallback must come before setActivity, because the model
 * is built there with whatever viewCallback is set at that moment. setActivity must run before
 * onCreate and before any delegating call, since those use model. As a lifecycle observer it also
 * adds the model to the owner's lifecycle and drops the IView when that owner is destroyed.
 */
package com.telbelia.rope.exam.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SPUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.common.bean.rope.BleJumpBean;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_audio.PlayAudio;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.base.BaseVM;
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.model.ExaminationModel;
import com.telbelia.rope.exam.utils.IRopeEveryParam;
import com.telbelia.rope.exam.utils.IRopeParam;
import com.telbelia.rope.exam.utils.IView;

import java.util.ArrayList;
import java.util.Objects;

public class ExaminationViewModel extends BaseVM implements DefaultLifecycleObserver {
    public String title;
    private String TAG = "ropeJump";
    public MutableLiveData<String> genderText = new MutableLiveData<>();
    public MutableLiveData<Integer> mExamTime = new MutableLiveData<>();
    /**
     * Shared with the model, which receives this same LiveData instance in setActivity; it starts
     * with no value.
     */
    private MutableLiveData<Integer> playState = new MutableLiveData<>();
    private String gender;
    private ExaminationModel model;
    private ExaminationViewCallback viewCallback;
    private IRopeParam iRopeParam;
    private IRopeEveryParam iRopeEveryParam;
    /**
     * Created on the constructing thread's Looper; onCleared removes its pending messages and sets
     * it to null.
     */
    public Handler handler = new Handler();


    private IView iView;

    /**
     * Called by ExaminationViewModelFactory; onCreate may later replace the IView with the
     * lifecycle owner.
     */
    public ExaminationViewModel(IView iView) {
        this.iView = iView;
    }

    public LiveData<Integer> getPlayState() {
        return playState;
    }

    /**
     * Uses setValue, so it must run on the main thread; the model reads this same LiveData.
     */
    public void questPlayState(int state) {
        playState.setValue(state);
        LogUtils.showCoutomMessage(TAG, "事件包...模式一样吗？设置playState=" + String.valueOf(playState.getValue()));
    }

    /**
     * Does nothing once onDestroy has cleared iView.
     */
    public void back() {
        if (iView != null) {
            iView.back();
        }
    }

    public void startStop() {
        model.start();
    }

    public void setViewCallback(ExaminationViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    public void setActivity(FragmentActivity activity) {
        // Replaces any previous model; viewCallback, this instance and playState are passed as
        // they are at this moment.
        model = new ExaminationModel(viewCallback, activity, this, playState);
    }

    public void dealNumberLogic(String each) {
        model.dealNumberLogic(each);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (owner instanceof IView) {
            iView = (IView) owner;
        }
        gender = UserInfoManage.getInstance().getUserClient().getGender();
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals("MALE")) {
                genderText.setValue(converText("男生"));
            } else {
                genderText.setValue(converText("女生"));
            }
        } else {
            genderText.setValue(converText("女生"));
        }
        // The model is added as an observer of the owner's lifecycle, so setActivity must have run
        // before the owner's onCreate.
        owner.getLifecycle().addObserver(model);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Clears iView only when it is the owner being destroyed, so a different IView set later
        // is kept.
        if (owner == iView) {
            iView = null;
        }
    }

    /**
     * Toggles between the two labels; genderText must already hold a value, which onCreate
     * ensures.
     */
    public void genderClick(View v) {
        if (genderText.getValue().equals(converText("男生"))) {
            genderText.setValue(converText("女生"));
        } else {
            genderText.setValue(converText("男生"));
        }
    }

    /**
     * init and init2 differ only in the flag passed to model.init: false here and true in init2.
     */
    public void init(Bundle bundle) {
        model.init(bundle, false);
    }

    public void init2(Bundle bundle) {
        model.init(bundle, true);
    }

    public void initCourse() {
        model.initCourse();
    }

    public void setTimeCutDown(int cutDown) {
        model.setTimeCutDown(cutDown);
    }

    public void setRopeFreeJump() {
        model.setRopeFreeJump();
    }

    public String getColumn() {
        return model.getColumn();
    }

    public void saveData() {
        model.saveData();
    }

    public ExaminationModel getModel() {
        return model;
    }

    public void gotoPlay() {
        model.gotoPlay();
    }

    /**
     * Records the column through buryData first, then acts on the play state: 0 becomes 5, 3 asks
     * the view callback to pause, 5 asks it to train, and any other value does nothing. playState
     * must hold a value, because it is unboxed to int.
     */
    public void startWithStopState() {
        buryData();
        int value = playState.getValue();
        switch (value) {
            case 0:
                playState.setValue(5);
                break;
            case 3:
                viewCallback.pauseState();
                break;
            case 5:
                viewCallback.training();
        }
    }


    public Bundle getBundle() {
        return model.getBundle();
    }

    public ArrayList<BleJumpBean> getList() {
        return model.getList();
    }

    public int getTrainType() {
        return model.getTrainType();
    }

    public void sendPause() {
        model.sendPause();
    }

    public void sendResume() {
        model.sendResume();
    }

    public void judgeFirstConnectHeart() {
        model.judgeFirstConnectHeart();
    }

    public void setOriginTime(int originTime) {
        model.setOriginTime(originTime);
    }

    public void setOriginNumber(int originNumber) {
        model.setOriginNumber(originNumber);
    }

    public void setPlayAduio(PlayAudio playAduio) {
        model.setPlayAduio(playAduio);
    }

    @Override
    protected void onCleared() {
        // Removes every pending callback and message before dropping the handler, then lets the
        // model clean up; model must exist at this point.
        super.onCleared();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        model.onCleared();
    }


    public void start() {
        model.dealStart();
    }

    public void setTrainMac(String trainMac) {
        model.setTrainMac(trainMac);
    }

    /**
     * Unlike most wrappers this is null-safe, and it returns null before setActivity has run.
     */
    public String getTrainMac() {
        if (model != null) {
            return model.getTrainMac();
        }
        return null;
    }

    public void courseStart() {
        model.courseDealStart();
    }

    public void pause() {
        model.dealPause();
    }

    private void buryData() {
        model.buryData(getColumn());
    }

    /**
     * setBreak and setConnect do nothing while the model has not been created.
     */
    public void setBreak() {
        if (model != null) {
            model.setBreakPoint();
        }
    }

    public void setConnect() {
        if (model != null) {
            model.setConnectPoint();
        }
    }

    /**
     * Requests getUserFirstBehavior for functionId; only a response with code 0 and data true sets
     * the before_Show_userInfo_dialog preference to true, and a failure is ignored.
     */
    public void getFirstBehavior(int functionId) {
        CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService.class)
                .getUserFirstBehavior(functionId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseData<Boolean>>(new CommonNetCallback<BaseData<Boolean>>() {

                    @Override
                    public void onSuccessed(BaseData<Boolean> data) {
                        if (data.getCode() == 0) {
                            if (data.getData()) {
                                SPUtils.getInstance().put("before_Show_userInfo_dialog", true);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                })));


    }

    public void setJumpListener(ExamContinuityJumpCallback callback) {
        model.setJumpListener(callback);
    }

    public void getJumpPart() {
        model.getJumpPart();
    }

    /**
     * Null-safe, so it may be called before setActivity.
     */
    public void reSetIsFirstPackage() {
        if (model != null) {
            model.reSetIsFirstPackage();
        }
    }

    public void addTimeToData(int time) {
        model.addTimeToData(time);
    }

    public void setPauseTime(long pauseTime) {
        model.setPauseTime(pauseTime);
    }

    public void setGroupTime(long groupTime) {
        model.setGroupTime(groupTime);
    }

    public void setCalorie(double calorie) {
        model.setCalorie(calorie);
    }

    public void setJumpParams(int lastCnt, int current, String sourceKey) {
        model.setJumpParams(lastCnt, current, sourceKey);
    }

    /**
     * Keeps the callback and passes it to the model; requireNonNull throws a NullPointerException
     * with its message if setActivity has not run yet.
     */
    public void setRopeParamViewCallback(IRopeParam callback) {
        iRopeParam = callback;
        Objects.requireNonNull(model, "调用顺序不对");
        model.setRopeParmViewCallback(callback);
    }

    public void setRopeEveryParamViewCallback(IRopeEveryParam callback) {
        iRopeEveryParam = callback;
        Objects.requireNonNull(model, "调用顺序不对");
        model.setRopeEveryParamCallback(callback);
    }

    public int getPresetTime() {
        return model.getPresetTime();
    }

    public int getPresetNumber() {
        return model.getPresetNumber();
    }


    public void setPresetTime(int presetTime) {
        model.setPresetTime(presetTime);
    }

    public void setPresetNumber(int presetNumber) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "setPresetNumber , number = " + presetNumber);
        model.setPresetNumber(presetNumber);
    }


    /**
     * Ignores modelClass and always builds an ExaminationViewModel with the stored IView, so it
     * must only be used to request that class.
     */
    public static class ExaminationViewModelFactory implements ViewModelProvider.Factory {

        private IView iView;

        public ExaminationViewModelFactory(IView iView) {
            this.iView = iView;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ExaminationViewModel(iView);
        }
    }
}
