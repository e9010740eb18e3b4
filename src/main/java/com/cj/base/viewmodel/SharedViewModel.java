/*
 * Keeps state that screens share: connection and OTA flags, offline-sync status, retry maps of
 * pending uploads keyed by timestamp, and in-memory BLE, Netty and network logs. Most of it lives
 * in LiveData for observers. Setters that may run on any thread call setValue on the main thread
 * and postValue elsewhere; others always post, so their values take effect later. Plain boolean
 * and int fields are read and written directly, with no notification. Retry maps are changed in
 * place and emitted again as the same instance.
 */
package com.cj.base.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cj.base.bean.MusicBean;
import com.cj.base.bean.RopeOfflineBean;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.bean.bletest.BleTestBean;
import com.cj.base.bean.club.ClubItemBean;
import com.cj.base.bean.step.StepBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于充当activity和fragment的公共ViewModel
 */
public class SharedViewModel extends ViewModel {
    /**
     * Starts false, as does each of the two flags below, and beginScanTime starts at 0. The other
     * LiveData fields hold null until first set.
     */
    private final MutableLiveData<Boolean> isSyncOfflineDataOver = new MutableLiveData<>(false);
    private final MutableLiveData<Map<Long, UploadRecodeBean>> retryMap = new MutableLiveData<>();
    private final MutableLiveData<Map<Long, StepBean>> retryStepMap = new MutableLiveData<>();
    private final MutableLiveData<Map<Long, UploadRecodeBean>> retryDumbbellMap = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isSendOTAUpdate = new MutableLiveData<>();
    private final MutableLiveData<String> connectDeviceMacAddress = new MutableLiveData<>();
    private final MutableLiveData<ClubItemBean> toHaveClubDialogInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> toHaveOfflineInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> toHaveOTAComplete = new MutableLiveData<>();
    private final MutableLiveData<List<BleTestBean>> nettyTextInfo = new MutableLiveData<>();
    private final MutableLiveData<List<BleTestBean>> bleTextInfo = new MutableLiveData<>();
    private final MutableLiveData<List<BleTestBean>> netWorkTextInfo = new MutableLiveData<>();
    private final MutableLiveData<Long> beginScanTime = new MutableLiveData<>(0L);
    private final MutableLiveData<Boolean> isHaveOffline = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isInBackGround = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> rankTopValue = new MutableLiveData<>();
    /**
     * This field is public as well as reachable through getIsHaveBind and setIsBind, so code may
     * set it directly and skip the thread check.
     */
    public final MutableLiveData<String> isHaveBind = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isBackStageLongTime = new MutableLiveData<>();
    public List<MusicBean> musicBeans = new ArrayList<>();
    private boolean isInTrain;
    private boolean isFirstE8;
    /**
     * 是否正在OTA升级
     */
    private boolean isOtaUpdating;

    /**
     * Always posts, even on the main thread, so getValue right after this call still returns the
     * previous value until the main looper runs.
     */
    public void setIsInBackGround(boolean isInBackGroundFlag) {
        isInBackGround.postValue(isInBackGroundFlag);
    }

    public LiveData<Boolean> getIsInBackGround() {
        return isInBackGround;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    public String getSignFlag() {
        return signFlag;
    }

    private String signFlag = "";


    /**
     * setValue must run on the main thread, where it updates and notifies at once. From any other
     * thread postValue hands the value over instead, and of several posts made before the main
     * thread runs, only the last is delivered.
     */
    public void setInBackStageLongTime(boolean isLongTime) {
        if (ThreadUtils.isMainThread()) {
            isBackStageLongTime.setValue(isLongTime);
        } else {
            isBackStageLongTime.postValue(isLongTime);
        }
    }

    public LiveData<Boolean> getInBackStageLongTime() {
        return isBackStageLongTime;
    }

    public void setIsHaveOffline(boolean isHaveOffline) {
        this.isHaveOffline.postValue(isHaveOffline);
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up here.
     */
    public void setMusicBeans(List<MusicBean> musicBeans) {
        this.musicBeans = musicBeans;
    }

    public List<MusicBean> getMusicBeans() {
        return musicBeans;
    }

    public int getStepCurrentNumber() {
        return stepCurrentNumber;
    }

    public void setStepCurrentNumber(int stepCurrentNumber) {
        this.stepCurrentNumber = stepCurrentNumber;
    }

    private int stepCurrentNumber;

    public void setIsSyncOfflineDataOver(boolean isOver) {
        if (ThreadUtils.isMainThread()) {
            isSyncOfflineDataOver.setValue(isOver);
        } else {
            isSyncOfflineDataOver.postValue(isOver);
        }
    }

    public MutableLiveData<Boolean> getIsSyncOfflineDataOver() {
        return isSyncOfflineDataOver;
    }

    private final MutableLiveData<List<RopeOfflineBean>> offlineList = new MutableLiveData<>();

    public LiveData<List<RopeOfflineBean>> getOfflineList() {
        return offlineList;
    }

    public void setOfflineList(List<RopeOfflineBean> offlineList) {
        this.offlineList.postValue(offlineList);
    }

    /**
     * Posts a new empty list rather than null, so observers can iterate without a null check.
     */
    public void clearOfflineList() {
        offlineList.postValue(new ArrayList<>());
    }

    public MutableLiveData<Boolean> getIsHaveOffline() {
        return isHaveOffline;
    }

    public MutableLiveData<Long> getBeginScanTime() {
        return beginScanTime;
    }

    public boolean isNotConnectRope;

    public MutableLiveData<String> getConnectDeviceMacAddress() {
        return connectDeviceMacAddress;
    }

    public void setConnectDeviceMacAddress(String deviceMacAddress) {
        if (ThreadUtils.isMainThread()) {
            connectDeviceMacAddress.setValue(deviceMacAddress);
        } else {
            connectDeviceMacAddress.postValue(deviceMacAddress);
        }
    }

    /**
     * Reads the current value directly. It is null before any set, and after a background set it
     * is still the old value until the post is delivered.
     */
    public String getIsHaveBind() {
        return isHaveBind.getValue();
    }

    public void setIsBind(String isBind) {
        if (ThreadUtils.isMainThread()) {
            isHaveBind.setValue(isBind);
        } else {
            isHaveBind.postValue(isBind);
        }
    }

    /**
     * The value is null until first set. Unboxing null throws NullPointerException, which is
     * caught, so the result is false.
     */
    public boolean getIsSendOTAUpdate() {
        boolean isSend = false;
        try {
            isSend = isSendOTAUpdate.getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSend;
    }

    public void setIsSendOTAUpdate(boolean isSendOTAUpdate) {
        if (ThreadUtils.isMainThread()) {
            this.isSendOTAUpdate.setValue(isSendOTAUpdate);
        } else {
            this.isSendOTAUpdate.postValue(isSendOTAUpdate);
        }
    }

    public void setBeginScanTime(long beginScanTime) {
        this.beginScanTime.postValue(beginScanTime);
    }


    public MutableLiveData<List<BleTestBean>> getNetWorkTextInfo() {
        return netWorkTextInfo;
    }

    public LiveData<List<BleTestBean>> getNettyTextInfo() {
        return nettyTextInfo;
    }

    public LiveData<List<BleTestBean>> getBleTextInfo() {
        return bleTextInfo;
    }

    /**
     * True when the flag is set or when the top activity's class is named HappyTrainingActivity.
     * The match compares the simple name as a string, so renaming that class stops the second
     * check from matching.
     */
    public boolean getIsInTrain() {
        Activity topActivity = ActivityUtils.getTopActivity();
        return isInTrain || (topActivity != null && TextUtils.equals(topActivity.getClass().getSimpleName(), "HappyTrainingActivity"));
    }

    public void setIsInTrain(boolean isInTrainInactivity) {
        LogUtils.iTag("设置在不在模式内", "isInTrain=" + isInTrainInactivity);
        isInTrain = isInTrainInactivity;
    }

    public boolean getIsFirstE8() {
        return isFirstE8;
    }

    public void setIsFirstE8(boolean isFirstE8) {
        this.isFirstE8 = isFirstE8;
    }

    /**
     * Backing lists for the log LiveData. The BLE and Netty lists are posted themselves, so every
     * emission hands observers the same mutable instance. The network list is posted as a copy.
     */
    private List<BleTestBean> bleTestBeanList = new ArrayList<>();
    private List<BleTestBean> nettyStrings = new ArrayList<>();
    private List<BleTestBean> netWorkList = new ArrayList<>();

    /**
     * Synchronized on the view model, the same lock addNetWorkInfo takes, so a clear cannot
     * interleave with a network insert.
     */
    public synchronized void clearLogInfo() {
        // The BLE and Netty lists are cleared in place, so any observer holding their previous
        // emission sees them empty too.
        bleTestBeanList.clear();
        bleTextInfo.postValue(bleTestBeanList);
        nettyStrings.clear();
        nettyTextInfo.postValue(nettyStrings);
        netWorkList.clear();
        // The network log is emitted as a fresh empty copy, so snapshots already delivered keep
        // their entries.
        netWorkTextInfo.postValue(new ArrayList<>(netWorkList));
    }

    /**
     * New entries go to index 0, so the list reads newest first and grows until clearLogInfo runs.
     */
    public void addBleTextInfo(BleTestBean bleTestBean) {
        // Before anything has been delivered, the same instance is posted first. It is then filled
        // and posted again, so observers receive the list with the new entry in it.
        if (bleTextInfo.getValue() == null) {
            bleTextInfo.postValue(bleTestBeanList);
        }
        bleTestBeanList.add(0, bleTestBean);
        bleTextInfo.postValue(bleTestBeanList);
    }

    /**
     * Works the same way as addBleTextInfo, on the Netty list.
     */
    public void addNettyInfo(BleTestBean bleTestBean) {
        if (nettyTextInfo.getValue() == null) {
            nettyTextInfo.postValue(nettyStrings);
        }
        nettyStrings.add(0, bleTestBean);
        nettyTextInfo.postValue(nettyStrings);
    }

    /**
     * Called from the HTTP log interceptor on the client's threads, several at once.
     */
    public synchronized void addNetWorkInfo(BleTestBean bleTestBean) {
        if (netWorkTextInfo.getValue() == null) {
            netWorkTextInfo.postValue(new ArrayList<>(netWorkList));
        }
        // Inserting and copying under the lock gives each post a snapshot that later inserts
        // cannot change, at the cost of a full copy for every entry.
        netWorkList.add(0, bleTestBean);
        netWorkTextInfo.postValue(new ArrayList<>(netWorkList));
    }

    public MutableLiveData<Boolean> getToHaveOTAComplete() {
        return toHaveOTAComplete;
    }

    public void setToHaveOTAComplete(boolean isOTAOK) {
        toHaveOTAComplete.postValue(isOTAOK);
    }

    public LiveData<Boolean> getToHaveOfflineInfo() {
        return toHaveOfflineInfo;
    }

    public LiveData<ClubItemBean> getToHaveClubDialogInfo() {
        return toHaveClubDialogInfo;
    }

    public void setToHaveClubDialogInfo(ClubItemBean toHaveClubDialogInfo) {
        if (ThreadUtils.isMainThread()) {
            this.toHaveClubDialogInfo.setValue(toHaveClubDialogInfo);
        } else {
            this.toHaveClubDialogInfo.postValue(toHaveClubDialogInfo);
        }
    }


    public void saveTopValue(int topValue) {
        rankTopValue.postValue(topValue);
    }

    public LiveData<Integer> getRankTopValue() {
        return rankTopValue;
    }

    /**
     * Fallback maps used while no map has been emitted for a mode. Because postValue delivers
     * later, two background adds in a row both see null. Both then write into this same map, so
     * neither entry is lost.
     */
    private final Map<Long, UploadRecodeBean> ropeRetryRecodes = new HashMap<>();
    private final Map<Long, UploadRecodeBean> dumbbellRetryRecodes = new HashMap<>();
    private final Map<Long, StepBean> stepRetryRecodes = new HashMap<>();

    // mode: 1 跳绳, 2 哑铃
    public void addRetryList(long timeStamp, UploadRecodeBean uploadRecodeBean, int mode) {
        Map<Long, UploadRecodeBean> recodeBeanMap = retryMap.getValue();
        switch (mode) {
            case 1:
                recodeBeanMap = retryMap.getValue();
                break;
            case 2:
                recodeBeanMap = retryDumbbellMap.getValue();
                break;
        }
        // The held map for the mode is used when none is stored yet. Otherwise the stored map is changed
        // in place and set again to notify observers.
        if (recodeBeanMap == null) {
            recodeBeanMap = mode == 2 ? dumbbellRetryRecodes : ropeRetryRecodes;
        }
        // A record whose timestamp is already present replaces the earlier one.
        recodeBeanMap.put(timeStamp, uploadRecodeBean);
        switch (mode) {
            case 1:
                if (ThreadUtils.isMainThread()) {
                    retryMap.setValue(recodeBeanMap);
                } else {
                    retryMap.postValue(recodeBeanMap);
                }
                break;
            case 2:
                if (ThreadUtils.isMainThread()) {
                    retryDumbbellMap.setValue(recodeBeanMap);
                } else {
                    retryDumbbellMap.postValue(recodeBeanMap);
                }
                break;
        }
    }

    /**
     * Follows the same scheme as addRetryList, with a single step map and its fallback.
     */
    public void addStepRetryList(long timeStamp, StepBean stepBean) {
        Map<Long, StepBean> recodeBeanMap = retryStepMap.getValue();

        if (recodeBeanMap == null) {
            recodeBeanMap = stepRetryRecodes;
        }
        recodeBeanMap.put(timeStamp, stepBean);
        if (ThreadUtils.isMainThread()) {
            retryStepMap.setValue(recodeBeanMap);
        } else {
            retryStepMap.postValue(recodeBeanMap);
        }
    }


    /**
     * Returns without change while getValue is null, which includes the gap between a background
     * add and its delivery. Removing an absent timestamp still emits the map again. With any other
     * mode the entry is removed from the rope map without notifying.
     */
    public void removeRetryBean(long timeStamp, int mode) {
        Map<Long, UploadRecodeBean> recodeBeanMap = retryMap.getValue();
        switch (mode) {
            case 1:
                recodeBeanMap = retryMap.getValue();
                break;
            case 2:
                recodeBeanMap = retryDumbbellMap.getValue();
                break;
        }
        if (recodeBeanMap == null) {
            return;
        }
        recodeBeanMap.remove(timeStamp);
        switch (mode) {
            case 1:
                if (ThreadUtils.isMainThread()) {
                    retryMap.setValue(recodeBeanMap);
                } else {
                    retryMap.postValue(recodeBeanMap);
                }
                break;
            case 2:
                if (ThreadUtils.isMainThread()) {
                    retryDumbbellMap.setValue(recodeBeanMap);
                } else {
                    retryDumbbellMap.postValue(recodeBeanMap);
                }
                break;
        }
    }

    /**
     * Works like removeRetryBean, for the single step map.
     */
    public void removeStepRetryBean(long timeStamp) {
        Map<Long, StepBean> recodeBeanMap = retryStepMap.getValue();
        if (recodeBeanMap == null) {
            return;
        }
        recodeBeanMap.remove(timeStamp);
        if (ThreadUtils.isMainThread()) {
            retryStepMap.setValue(recodeBeanMap);
        } else {
            retryStepMap.postValue(recodeBeanMap);
        }

    }

    /**
     * Mode 2 returns the dumbbell map and any other mode the rope map. The result may be null, and
     * it is the stored map itself, so changing it alters the retry state without notifying
     * observers.
     */
    public Map<Long, UploadRecodeBean> getRetryMap(int mode) {
        switch (mode) {
            case 2:
                return retryDumbbellMap.getValue();
            case 1:
            default:
                return retryMap.getValue();
        }

    }

    public Map<Long, StepBean> getStepRetryMap() {
        return retryStepMap.getValue();
    }

    /**
     * Unlike the LiveData fields, this flag notifies no one when set; callers must read it through
     * the getter.
     */
    public void setOtaUpdating(boolean isUpdating) {
        isOtaUpdating = isUpdating;
    }

    public boolean getOtaUpdating() {
        return isOtaUpdating;
    }

    private boolean isReceivedE5;

    public void setReceivedE5(boolean isReceivedE5) {
        this.isReceivedE5 = isReceivedE5;
    }

    public boolean getReceivedE5() {
        return isReceivedE5;
    }

    /**
     * Setter for the public isNotConnectRope field, which callers may also write directly.
     */
    public void setIsNotConnectRope(boolean isNotConnectRope) {
        this.isNotConnectRope = isNotConnectRope;
    }

    public boolean getIsNotConnectRope() {
        return isNotConnectRope;
    }
}
