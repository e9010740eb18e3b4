/*
 * Backs the rope-jump settings screen. obtainSetting copies the user's stored settings from
 * UserInfoManage into LiveData display strings and fills in defaults for zero values, and the
 * option getters build the picker entries. Each update method sends ExamSetModel a numeric type
 * code, a value and a server key. The model answers through success or failed. In success, the
 * same type code picks which LiveData and which UserClient field to update, and state receives 0
 * on success or 1 on failure.
 */
package com.telbelia.rope.exam.viewmodel;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;

import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.TelbeliaToast;
import com.telbelia.rope.base.BaseVM;
import com.telbelia.rope.exam.callback.ExamSettingViewCallback;
import com.telbelia.rope.exam.model.ExamSetModel;
import com.telbelia.rope.exam.view.ExamSettingFragment;
import com.telbelia.rope.exam.view.UploadServiceListener;

import java.util.ArrayList;
import java.util.List;

public class ExamSetViewModel extends BaseVM implements UploadServiceListener {
    /**
     * Public label strings, each run through converText once when the instance is created.
     */
    public String title = converText("跳绳设置");
    public String beginCountDown = converText("开始倒计时");
    public String durationBroadcastInterval = converText("时长播报间隔");
    public String numBroadcastInterval = converText("个数播报间隔");
    public String metronomeFix = converText("节拍器");
    public String bpmFix = converText("个数播报间隔");
    public String bpm = converText("bpm");
    public String chooseMusicFix = converText("选择音乐");
    public String bgString = converText("背景音乐");
    public String timeBroadcast = converText("时长播报");
    public String numberBroadcast = converText("个数播报");
    public String heartBeatTitle = converText("目标心率");

    /**
     * Created lazily by getState; success posts 0 to it and failed posts 1.
     */
    private MutableLiveData<Integer> state;
    /**
     * Shared by every String option getter: each call clears and refills it, so a list returned
     * earlier changes when another getter runs.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Filled once by getBpmIntOptions and reused after that.
     */
    private ArrayList<Integer> listInt = new ArrayList<>();

    private final ExamSetModel model;
    public MutableLiveData<String> mCountDown = new MutableLiveData<>();
    public MutableLiveData<String> mBroadcastIntervalTime = new MutableLiveData<>();
    public MutableLiveData<String> mBroadcastIntervalNumber = new MutableLiveData<>();
    public MutableLiveData<Integer> mBroadcastBpm = new MutableLiveData<>();
    /**
     * Starts from the heart rate stored on the current UserClient when the view model is built;
     * success case 8 updates it later.
     */
    public MutableLiveData<String> mHeartBeat = new MutableLiveData<>(UserInfoManage.getInstance().getUserClient().getHeartRate() + "");

    private ExamSettingViewCallback callback;

    public ExamSetViewModel() {
        model = new ExamSetModel();
        // Registers this instance as the model's UploadServiceListener, so save results come back
        // through success and failed.
        model.register(this);
    }

    /**
     * A stored 0 counts as unset and is replaced by a default in the displayed text only, for
     * example a countdown of 0 shows 5 seconds while UserClient keeps 0; the broadcast type is the
     * one default written back.
     */
    public void obtainSetting() {
        if (UserInfoManage.getInstance().getUserClient().getRopeCountDown() == 0) {
            mCountDown.setValue(5 + converText("秒"));
        } else {
            mCountDown.setValue(UserInfoManage.getInstance().getUserClient().getRopeCountDown() + converText("秒"));
        }

        if (UserInfoManage.getInstance().getUserClient().getRopeBroadcastIntervalTime() == 0) {
            mBroadcastIntervalTime.setValue("30" + converText("秒"));
        } else {
            // Only 30, 60 and 180 are mapped; any other non-zero interval leaves
            // mBroadcastIntervalTime at its previous value.
            if (UserInfoManage.getInstance().getUserClient().getRopeBroadcastIntervalTime() == 30) {
                mBroadcastIntervalTime.setValue("30" + converText("秒"));
            } else if (UserInfoManage.getInstance().getUserClient().getRopeBroadcastIntervalTime() == 60) {
                mBroadcastIntervalTime.setValue(converText("1分钟"));
            } else if (UserInfoManage.getInstance().getUserClient().getRopeBroadcastIntervalTime() == 180) {
                mBroadcastIntervalTime.setValue(converText("3分钟"));
            }
        }

        // The bpm is copied as stored, with no default for 0.
        mBroadcastBpm.setValue(UserInfoManage.getInstance().getUserClient().getMeterNumber());
        if (UserInfoManage.getInstance().getUserClient().getRopeBroadcastIntervalNumber() == 0) {
            mBroadcastIntervalNumber.setValue("50" + "个");
        } else {
            mBroadcastIntervalNumber.setValue(UserInfoManage.getInstance().getUserClient().getRopeBroadcastIntervalNumber() + "个");
        }
        // Unlike the other defaults, an empty broadcast type is written back into UserClient as
        // TIME.
        if (TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getBroadcastType())) {
            UserInfoManage.getInstance().getUserClient().setBroadcastType("TIME");
        }
    }


    public MutableLiveData<Integer> getState() {
        if (state == null) {
            state = new MutableLiveData<>();
        }
        return state;
    }


    public void back(View v) {
        Navigation.findNavController(v).navigateUp();
    }


    /**
     * Positions 0, 1 and 2 give 3, 5 and 7 seconds; upDateCountDown indexes into this same order.
     */
    public List<String> getCountDownOptions() {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.add(3 + converText("秒"));
        list.add(5 + converText("秒"));
        list.add(7 + converText("秒"));
        return list;
    }

    /**
     * The 30-second entry keeps its seconds suffix, while upDateDurationBroadcastInterval turns
     * the two minute entries into 60 and 180.
     */
    public List<String> getDurationBroadcastIntervalOptions() {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.add(30 + converText("秒"));
        list.add(converText("1分钟"));
        list.add(converText("3分钟"));
        return list;
    }

    public List<String> getNumIntervalOptions() {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.add(50 + "个");
        list.add(100 + "个");
        return list;
    }

    /**
     * Builds 25 entries from 60 to 300 in steps of 10; the last, i = 24, gives 60 + 240 = 300.
     */
    public List<String> getBpmOptions() {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        for (int i = 0; i < 25; i++) {
            String s = 60 + i * 10 + " bpm";
            list.add(s);
        }
        return list;
    }

    /**
     * Covers the same 60 to 300 range as getBpmOptions, but as integers; the list is built only
     * while empty, so later calls return the same cached values.
     */
    public List<Integer> getBpmIntOptions() {
        if (listInt == null) {
            listInt = new ArrayList<>();
        }
        if (listInt.isEmpty()) {
            for (int i = 0; i < 25; i++) {
                int s = 60 + i * 10;
                listInt.add(s);
            }
        }
        return listInt;
    }

    /**
     * Builds 181 entries, 60 to 240 inclusive.
     */
    public List<String> getHeartBeatOptions() {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();

        for (int i = 60; i <= 240; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    public void upDateCountDown(int selectPosition) {
        // Sends type 1, which success treats as the countdown; the selected label is the value, so
        // position 1 sends the 5-second text.
        model.upDateSetting(1, getCountDownOptions().get(selectPosition), "countDown");
    }

    /**
     * The minute labels become 60 or 180 only if MyApplication.converText gives the same text that
     * getDurationBroadcastIntervalOptions put in the list; the 30-second label is sent unchanged,
     * and success later reduces it to 30.
     */
    public void upDateDurationBroadcastInterval(int selectPosition) {
        String s = getDurationBroadcastIntervalOptions().get(selectPosition);
        if (s.equals(MyApplication.converText("1分钟"))) {
            s = "60";
        } else if (s.equals(MyApplication.converText("3分钟"))) {
            s = "180";
        }
        model.upDateSetting(2, s, "broadcastTimeInterval");
    }

    /**
     * Type 11 sends the bpm as an Integer, which success case 11 casts back to Integer.
     */
    public void updateBpm(int bpm) {
        model.upDateSetting(11, bpm, "meterNumber");
    }

    /**
     * The selected label is sent with its suffix, for example the 100 entry; success case 3 keeps
     * only its digits.
     */
    public void upDateNumInterval(int selectPosition) {
        model.upDateSetting(3, getNumIntervalOptions().get(selectPosition), "broadcastNumberInterval");
    }

    /**
     * The heart-rate string must be a plain integer, because success case 8 parses it with
     * Integer.parseInt.
     */
    public void updataHeartBeat(String heartBeat) {
        model.upDateSetting(8, heartBeat, "heartRate");
    }

    /**
     * Type 5 is handled in success by storing oldValue as the broadcast type.
     */
    public void updataBroadcastType(String broadcastType) {
        model.upDateSetting(5, broadcastType, "broadcastType");
    }

    /**
     * Type 20 is handled in success only when the returned value is a String.
     */
    public void updateMusicOrBpmType(String musciOrBpm) {
        model.upDateSetting(20, musciOrBpm, "backgroundMusicType");
    }

    @Override
    public <V> void success(int type, V oldValue, V netVlaue) {
        LogUtils.showCoutomMessage("保存设置", "type=" + type + "oldValue=" + oldValue + ",netVlaue=" + netVlaue);
        switch (type) {
            case 1:
                state.postValue(0);
                mCountDown.postValue((String) oldValue);
                // Every non-digit is removed before parsing, so a label of 7 followed by the
                // seconds suffix is stored as 7.
                String digits = ((String) oldValue).replaceAll("\\D+", "");
                UserInfoManage.getInstance().getUserClient().setRopeCountDown(Integer.parseInt(digits));
                break;
            case 2:
                LogUtils.showCoutomMessage("时间间隔", "netVlaue=" + netVlaue + "oldValue=" + oldValue);
                state.postValue(0);
                // A server value of 60 or 180 is turned back into a minute label for display; any
                // other value is shown as oldValue unchanged.
                if (netVlaue.equals("60")) {
                    oldValue = (V) converText("1分钟");
                } else if (netVlaue.equals("180")) {
                    oldValue = (V) converText("3分钟");
                }
                mBroadcastIntervalTime.postValue((String) oldValue);
                // Stores the interval in seconds: 60 stays 60, and a value carrying the seconds
                // suffix is reduced to its digits, for example 30.
                if (netVlaue instanceof String) {
                    int i = Integer.parseInt(((String) netVlaue).replaceAll("\\D+", ""));
                    LogUtils.showCoutomMessage("时间间隔", "保存的时长播报间隔=" + i);
                    UserInfoManage.getInstance().getUserClient().setRopeBroadcastIntervalTime(i);
                }
                break;
            case 3:
                state.postValue(0);
                mBroadcastIntervalNumber.postValue((String) oldValue);
                if (netVlaue instanceof String) {
                    int i = Integer.parseInt(((String) netVlaue).replaceAll("\\D+", ""));
                    LogUtils.showCoutomMessage("个数间隔", "保存的个数播报间隔=" + i);
                    UserInfoManage.getInstance().getUserClient().setRopeBroadcastIntervalNumber(i);
                }
                break;
            case 4:
                TelbeliaToast.show(MyApplication.getContext().getApplicationContext(), "", Toast.LENGTH_LONG);
                break;
            case 5:
                state.postValue(0);

                // The broadcast type comes from oldValue here, not from netVlaue.
                UserInfoManage.getInstance().getUserClient().setBroadcastType((String) oldValue);
                break;
            case 8:
                state.postValue(0);

                UserClient userClient = UserInfoManage.getInstance().getUserClient();
                String s = (String) netVlaue;
                userClient.setHeartRate(Integer.parseInt(s));
                mHeartBeat.postValue(s);
                break;
            case 11:
                state.postValue(0);
                UserClient client = UserInfoManage.getInstance().getUserClient();
                Integer number = (Integer) netVlaue;
                client.setMeterNumber(number);
                // Uses setValue rather than postValue, and LiveData allows setValue only on the
                // main thread.
                mBroadcastBpm.setValue(number);
                break;
            case 20:
                state.postValue(0);
                // Only String values are stored; other types still post 0 to state but leave
                // UserClient unchanged.
                if (netVlaue instanceof String) {
                    UserInfoManage.getInstance().getUserClient().setBackgroundMusicType((String) netVlaue);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void failed(String msg) {
        state.postValue(1);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        model.cancel();
    }

    /**
     * Switch settings pass the caller's own type code and server key with a boolean value; success
     * reacts only if that code is one it handles.
     */
    public void changeSwitch(int sateType, String open, boolean isPulse) {
        model.upDateSetting(sateType, isPulse, open);
    }

    /**
     * setCallback must have been called first, since callback is used here with no null check.
     */
    public void judgeFirstBindHeartRope() {
        callback.showFirstBindHeartRope();
    }

    /**
     * The fragment is kept as the ExamSettingViewCallback that judgeFirstBindHeartRope calls.
     */
    public void setCallback(ExamSettingFragment view){
        this.callback = view;
    }
}
