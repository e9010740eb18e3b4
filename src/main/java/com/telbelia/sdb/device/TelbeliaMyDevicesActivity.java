/*
 * Shows the user's bound fitness equipment, fetched from the server, and marks each row as
 * connected or not connected using the local Bluetooth managers for ropes, the stepper and
 * dumbbells. onResume and pull-to-refresh both call getAllDevice. It rebuilds the adapter list,
 * registers rope-manager devices, copies server names onto dumbbells, and then runs the three
 * determine*State methods. Later, LiveEventBus events and the two dumbbells' connection LiveData
 * call the same determine methods again. These only change row state in the adapter's current data
 * and redraw, so they have nothing to update until a successful fetch has filled the list. LoadSir
 * wraps the refresh layout and switches it between a progress view, the list and an empty "no
 * device" view.
 */
package com.telbelia.sdb.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.pagestate.ProgressBarCallback;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.bean.UserEquipmentBean;
import com.cj.common.ble.text.BleCommonUtil;
import com.cj.common.ble.text.DumbbellDeviceBean;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.ble.text.DumbbellService;
import com.cj.common.net.AppNetService;
import com.example.lib_ble.DumbbellUtil;
import com.example.lib_ble.common.CommonDeviceUtil;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_network.CommonRetrofitManager;
import com.example.steper.app.ble.StepBleManage;
import com.example.steper.app.ble.StepDevice;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.MyDeviceLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class TelbeliaMyDevicesActivity extends BaseActivity {
    private MyDeviceLayoutBinding binding;
    private TelbeliaDeviceAdapter adapter;
    /**
     * Stays null until onCreate registers it. getAllDevice's callbacks call it, so requests can
     * only start after that, which holds because onResume follows onCreate.
     */
    private LoadService loadService;
    /**
     * ProgressBarCallback is the default, so the wrapped refresh layout shows progress from
     * registration until a fetch calls showSuccess or showCallback.
     */
    private LoadSir loadSir = new LoadSir.Builder()
            .addCallback(new NoneDeviceCallback())
            .addCallback(new ProgressBarCallback())
            .setDefaultCallback(ProgressBarCallback.class)
            .build();
    private DumbbellUtil dumbbellUtil = DumbbellUtil.getInstance();

    /**
     * Application-wide view model; this screen only writes to it, clearing the offline flag when
     * the server reports no equipment.
     */
    private SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initView and loadSir.register, which both read its views.
        binding = DataBindingUtil.setContentView(this, R.layout.my_device_layout);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        // Registration happens after initView, so the refresh listener and adapter are already
        // attached to the layout being wrapped.
        loadService = loadSir.register(binding.smartRefresh);
        // Sets the empty-state text ("go bind your device") through converText, the same helper
        // used for every visible string on this screen.
        loadService.setCallBack(NoneDeviceCallback.class, (context, view) -> {
            TextView title = view.findViewById(R.id.none_device_tv);
            title.setText(converText("快去绑定您的设备吧"));
        });
        // A change in rope binding updates the rope rows and then restores the dumbbell rows; the
        // list is not fetched again.
        LiveEventBus.get("bindingState", String.class).observe(this, msg -> {
            LogUtils.showCoutomMessage("RopeInfoService", "设备变动=" + msg);
            determineRopeState();
            determineDumbbellState();
        });

        // Stepper connection changes only touch model 13 rows; determineStepState skips all other
        // rows.
        LiveEventBus.get("stepDeviceConnectState", String.class).observe(this, state -> {
            determineStepState();
        });

        // Both dumbbell events below re-check only model 1 rows against the dumbbell manager's
        // GATT state.
        LiveEventBus.get("dumbbellConnectStateChange", String.class).observe(this, state -> {
            determineDumbbellState();
        });
        LiveEventBus.get("connectSucceedBackToBindPager", DumbbellDeviceBean.class).observe(this, device -> {
            determineDumbbellState();
        });
        // macA and macB are read once here. If either is null at this moment, no observer is
        // attached for it, and later changes for that device only arrive through the bus events
        // above.
        DumbbellDeviceBean macA = DumbbellDeviceManager.INSTANCE.getMacA();
        DumbbellDeviceBean macB = DumbbellDeviceManager.INSTANCE.getMacB();
        if (macA != null) {
            macA.getIsConnect().observe(this, e -> {
                determineDumbbellState();
            });
        }
        if (macB != null) {
            macB.getIsConnect().observe(this, e -> {
                determineDumbbellState();
            });
        }
    }

    private void initView() {
        // Both the title-bar back button and the back key end the activity through finish().
        binding.deviceTitle.back.setOnClickListener(v -> {
            finish();
        });
        binding.deviceTitle.titleTv.setText(converText("我的设备"));
        binding.deviceTitle.save.setText(converText("添加设备"));
        // The add-device screen receives the string extra "have" with the value "none". After it
        // returns, onResume refetches, so newly bound devices appear.
        binding.deviceTitle.save.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("have", "none");
            openActivity(TelbeliaAddDeviceActivity.class, bundle);
        });
        adapter = new TelbeliaDeviceAdapter();

        binding.mineRy.setAdapter(adapter);
        // Pull-to-refresh runs the same fetch as onResume. getAllDevice declares JSONException, so
        // it is caught and printed here.
        binding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                try {
                    getAllDevice();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, not just the first, so the list and manager
        // registrations are rebuilt each time the screen comes back.
        try {
            getAllDevice();
            LogUtils.showCoutomMessage("RopeInfoService", "当前设备" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.showCoutomMessage("RopeInfoService", "当前设备" + e.getMessage());

        }
    }

    /*
     * 获取所有设备
     * */
    private void getAllDevice() throws JSONException {
        // Requests all equipment with an empty string argument. applySchedulers with CommonOberver
        // delivers the result to the listener below. Both callbacks call finishRefresh first, so
        // the pull indicator stops on success and on error alike.
        CommonRetrofitManager
                .getInstance()
                .createRetrofitService(AppNetService.class)
                .obtainAllEquipment("")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<BaseDataListBean<UserEquipmentBean>>(
                new CommonNetListener<BaseDataListBean<UserEquipmentBean>>() {
                    @Override
                    public void successCallback(BaseDataListBean<UserEquipmentBean> bean) {
                        binding.smartRefresh.finishRefresh();
                        // Only code 0 is treated as success. Any other code falls through to the
                        // last else, which shows the empty view and clears the dumbbell group ids.
                        if (bean.getCode() == 0) {
                            loadService.showSuccess();
                            List<UserEquipmentBean> elements = bean.getData();

                            HashMap<Integer, UserEquipmentBean> beanHashMap = new HashMap<>();
                            // Becomes true for models 10, 9, 12 and 11. If none appear,
                            // clearRopeDevice runs after the loop.
                            boolean isHaveRope = false;
                            if (!elements.isEmpty()) {
                                List<UserEquipmentBean> equipmentList = new ArrayList<>();
                                // Counts model 1 rows. It decides whether DumbbellService is
                                // touched and whether the two-dumbbell name check runs.
                                int count = 0;
                                for (UserEquipmentBean userEquipmentBean : elements) {
                                    // Every row starts as not connected. The determine methods run
                                    // after the loop and flip only matching rows to connected.
                                    userEquipmentBean.setState("未连接");
                                    // The row is always listed, but an address is reformatted and
                                    // registered only when it is non-empty and has no colons. An
                                    // already-known address just gets its server name. An address
                                    // that already has colons is neither registered nor renamed
                                    // here.
                                    if (userEquipmentBean.getModelId() == 10) {//跳绳
                                        isHaveRope = true;
                                        equipmentList.add(userEquipmentBean);
                                        String macAddress = userEquipmentBean.getEquipmentMacA();
                                        if (!TextUtils.isEmpty(macAddress) && !macAddress.contains(":")) {
                                            StringBuilder sbMac = new StringBuilder();
                                            char[] chars = macAddress.toCharArray();   //字符串转换成字符数组
                                            // Steps two characters at a time and adds a colon
                                            // after every pair except the last. For example,
                                            // "AABBCCDDEEFF" goes j=0,2,…,10; at j=10 (length-2)
                                            // no colon is added, giving "AA:BB:CC:DD:EE:FF".
                                            for (int j = 0; j < chars.length; j = j + 2) {
                                                if (j == chars.length - 2) {
                                                    sbMac.append(chars[j]);
                                                    sbMac.append(chars[j + 1]);
                                                } else {
                                                    sbMac.append(chars[j]);
                                                    sbMac.append(chars[j + 1]);
                                                    sbMac.append(":");
                                                }
                                            }
                                            macAddress = sbMac.toString();
                                            // The manager is queried with the colon form just
                                            // built, so its keys are compared in "AA:BB:…" form.
                                            if (!RopeDeviceManager.getINSTANCE().hasThisDevice(macAddress)) {
                                                RopeBleDevice device = new RopeBleDevice();
                                                device.setMacAddress(macAddress);
                                                device.setType("10");
                                                device.setDeviceId(userEquipmentBean.getBindId());
                                                RopeDeviceManager.getINSTANCE().add(device);
                                            } else {
                                                // A failure while renaming is logged and swallowed,
                                                // so one bad entry does not stop the loop over the
                                                // remaining rows.
                                                try {
                                                    RopeDeviceManager.getINSTANCE().getDevice(macAddress).setRopeName(userEquipmentBean.getDeviceName());

                                                } catch (Exception e) {
                                                    LogUtils.showCoutomMessage("设备错误", "111" + e.getMessage());

                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    // Model 13 rows are only listed. Their state comes later from
                                    // StepBleManage, not from any registration here.
                                    if (userEquipmentBean.getModelId() == 13) {//踏板器
                                        equipmentList.add(userEquipmentBean);
                                    }
                                    // Unlike model 10, this branch creates and adds a
                                    // RopeBleDevice without checking hasThisDevice. It also adds
                                    // one when the address was empty or already had colons, using
                                    // the address as given.
                                    if (userEquipmentBean.getModelId() == 9) {
                                        isHaveRope = true;
                                        equipmentList.add(userEquipmentBean);
                                        String macAddress = userEquipmentBean.getEquipmentMacA();
                                        LogUtils.showCoutomMessage("设备错误", "macAddress33" + macAddress);
                                        if (!TextUtils.isEmpty(macAddress) && !macAddress.contains(":")) {
                                            StringBuilder sbMac = new StringBuilder();
                                            char[] chars = macAddress.toCharArray();   //字符串转换成字符数组
                                            for (int j = 0; j < chars.length; j = j + 2) {
                                                if (j == chars.length - 2) {
                                                    sbMac.append(chars[j]);
                                                    sbMac.append(chars[j + 1]);
                                                } else {
                                                    sbMac.append(chars[j]);
                                                    sbMac.append(chars[j + 1]);
                                                    sbMac.append(":");
                                                }
                                            }
                                            macAddress = sbMac.toString();
                                        }
                                        RopeBleDevice device = new RopeBleDevice();
                                        device.setMacAddress(macAddress);
                                        device.setType("9");
                                        device.setDeviceId(userEquipmentBean.getBindId());
                                        RopeDeviceManager.getINSTANCE().add(device);
                                    }
                                    // Same flow as model 9: the address is reformatted only when
                                    // colonless, and a device of type "12" is added every time.
                                    if (userEquipmentBean.getModelId() == 12) {
                                        isHaveRope = true;
                                        equipmentList.add(userEquipmentBean);
                                        String macAddress = userEquipmentBean.getEquipmentMacA();
                                        if (!TextUtils.isEmpty(macAddress) && !macAddress.contains(":")) {
                                            StringBuilder sbMac = new StringBuilder();
                                            char[] chars = macAddress.toCharArray();   //字符串转换成字符数组
                                            for (int j = 0; j < chars.length; j = j + 2) {
                                                if (j == chars.length - 2) {
                                                    sbMac.append(chars[j]);
                                                    sbMac.append(chars[j + 1]);
                                                } else {
                                                    sbMac.append(chars[j]);
                                                    sbMac.append(chars[j + 1]);
                                                    sbMac.append(":");
                                                }
                                            }
                                            macAddress = sbMac.toString();
                                        }
                                        RopeBleDevice device = new RopeBleDevice();
                                        device.setMacAddress(macAddress);
                                        device.setType("12");
                                        device.setDeviceId(userEquipmentBean.getBindId());
                                        RopeDeviceManager.getINSTANCE().add(device);
                                    }
                                    // Registers a type "11" device only when the address was
                                    // non-empty and colonless, as model 10 does. It never checks
                                    // hasThisDevice and never updates an existing device's name.
                                    if (userEquipmentBean.getModelId() == 11) {
                                        isHaveRope = true;
                                        equipmentList.add(userEquipmentBean);
                                        String macAddress = userEquipmentBean.getEquipmentMacA();
                                        LogUtils.showCoutomMessage("设备错误", "macAddress55" + macAddress);
                                        if (!TextUtils.isEmpty(macAddress) && !macAddress.contains(":")) {
                                            StringBuilder sbMac = new StringBuilder();
                                            char[] chars = macAddress.toCharArray();   //字符串转换成字符数组
                                            for (int j = 0; j < chars.length; j = j + 2) {
                                                if (j == chars.length - 2) {
                                                    sbMac.append(chars[j]);
                                                    sbMac.append(chars[j + 1]);
                                                } else {
                                                    sbMac.append(chars[j]);
                                                    sbMac.append(chars[j + 1]);
                                                    sbMac.append(":");
                                                }
                                            }
                                            macAddress = sbMac.toString();
                                            RopeBleDevice device = new RopeBleDevice();
                                            device.setMacAddress(macAddress);
                                            device.setType("11");
                                            device.setDeviceId(userEquipmentBean.getBindId());
                                            RopeDeviceManager.getINSTANCE().add(device);
                                        }
                                    }
                                    // The dumbbell manager is looked up with the address converted
                                    // by BleCommonUtil.addColonToMacAddress. Only a dumbbell the
                                    // manager already holds receives the server's device name;
                                    // otherwise the row is listed and nothing else changes.
                                    if (userEquipmentBean.getModelId() == 1) {//哑铃
                                        equipmentList.add(userEquipmentBean);
                                        count++;
                                        DumbbellDeviceBean device = DumbbellDeviceManager.INSTANCE.getDevice(BleCommonUtil.INSTANCE.addColonToMacAddress(userEquipmentBean.getEquipmentMacA()));
                                        if (device != null) {
                                            device.setNetWorkName(userEquipmentBean.getDeviceName());
                                        }
                                        LogUtils.showCoutomMessage(TAG, "所以设备的名字" + DumbbellDeviceManager.INSTANCE.getDevices());
                                    }
                                }


                                if (count > 0) {
                                    // Called only when at least one dumbbell row exists; the
                                    // returned instance is not kept.
                                    DumbbellService.Companion.getInstance();
                                }

                                // Runs only when exactly two dumbbell rows came back. The names
                                // are read from the manager's macA and macB, not from the rows. If
                                // both are non-empty and equal, they get suffixes, so "Dumbbell"
                                // and "Dumbbell" become "DumbbellA" and "DumbbellB".
                                if (count == 2) {
                                    String macAName;
                                    String macBName;
                                    if (DumbbellDeviceManager.INSTANCE.getMacA() != null) {
                                        macAName = DumbbellDeviceManager.INSTANCE.getMacA().getNetWorkName();
                                    } else {
                                        macAName = "";
                                    }
                                    if (DumbbellDeviceManager.INSTANCE.getMacB() != null) {
                                        macBName = DumbbellDeviceManager.INSTANCE.getMacB().getNetWorkName();
                                    } else {
                                        macBName = "";
                                    }
                                    if (!TextUtils.isEmpty(macAName) && !TextUtils.isEmpty(macBName)) {
                                        if (TextUtils.equals(macAName, macBName)) {
                                            DumbbellDeviceManager.INSTANCE.getMacA().setNetWorkName(macAName + "A");
                                            DumbbellDeviceManager.INSTANCE.getMacB().setNetWorkName(macBName + "B");
                                        }
                                    }
                                }
                                // The list can be empty even when the server returned rows, if
                                // none had a handled model id. In that case the empty view shows,
                                // and the adapter keeps whatever list it had before because
                                // setList is not called.
                                if (equipmentList.size() > 0) {
                                    adapter.setList(equipmentList);
                                } else {
                                    loadService.showCallback(NoneDeviceCallback.class);
                                }
                                // Clears rope state only when the response has no model 10, 9, 12
                                // or 11 rows.
                                if (!isHaveRope) {
                                    CommonDeviceUtil.clearRopeDevice();
                                }
                                // Each state pass has its own try, so an exception in one still
                                // lets the others update their rows.
                                try {
                                    determineRopeState();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    determineStepState();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    determineDumbbellState();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The server reported zero equipment. This path clears dumbbell
                                // group ids, training-plan equipment, the offline flag and rope
                                // devices.
                                loadService.showCallback(NoneDeviceCallback.class);
                                DumbbellUtil.getInstance().setGroupIds(new ArrayList<>());
                                MainManager.getInstance().trainingPlanManager.deleteEquipment();
                                applicationScopeViewModel.setIsHaveOffline(false);
                                CommonDeviceUtil.clearRopeDevice();
                            }
                        } else {
                            // A non-zero code only shows the empty view and clears group ids.
                            // Training-plan equipment, the offline flag and rope devices stay
                            // unchanged.
                            loadService.showCallback(NoneDeviceCallback.class);
                            DumbbellUtil.getInstance().setGroupIds(new ArrayList<>());
                        }
                    }

                    @Override
                    public void errorCallback(String errorMessage) {
                        // A network error also deletes training-plan equipment, but leaves rope
                        // devices and the offline flag untouched.
                        binding.smartRefresh.finishRefresh();
                        loadService.showCallback(NoneDeviceCallback.class);
                        DumbbellUtil.getInstance().setGroupIds(new ArrayList<>());
                        MainManager.getInstance().trainingPlanManager.deleteEquipment();
                    }
                }
        )));
    }


    /**
     * For each model 1 row, this scans every manager device and matches on the colon form of the
     * row's address. Each match sets connected or not connected from isGattConnected and redraws
     * the whole list. A row with no matching manager device keeps its current state, which after a
     * fetch is not connected.
     */
    private void determineDumbbellState() {
        LogUtils.showCoutomMessage(TAG, "determineDumbbellState");
        final List<UserEquipmentBean> data = adapter.getData();
        final List<DumbbellDeviceBean> devices = DumbbellDeviceManager.INSTANCE.getDevices();
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getModelId() == 1) {
                    for (int j = 0; j < devices.size(); j++) {
                        if (TextUtils.equals(
                                BleCommonUtil.INSTANCE.addColonToMacAddress(data.get(i).getEquipmentMacA()),
                                devices.get(j).getMac())) {
                            LogUtils.showCoutomMessage(TAG, "连上了吗？" + DumbbellDeviceManager.INSTANCE.isGattConnected(devices.get(j).getGatt()) + ", 索引位置 = " + (i));
                            if (DumbbellDeviceManager.INSTANCE.isGattConnected(devices.get(j).getGatt())) {
                                LogUtils.showCoutomMessage(TAG, "determineDumbbellState...设置已连接");
                                adapter.getData().get(i).setState("已连接");
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.getData().get(i).setState("未连接");
                                adapter.notifyDataSetChanged();
                                LogUtils.showCoutomMessage(TAG, "determineDumbbellState...设置未连接");
                            }
                        }
                    }
                }
            }
        }
    }

    /*
     * 获取跳绳连接状态，更新列表数据
     * */
    private void determineRopeState() {
        // Handles only the one rope the manager currently holds as bound. If there is none, the
        // method returns before touching any row.
        final RopeBleDevice valueRope = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get();
        LogUtils.showCoutomMessage("determineRopeState", "mac=" + valueRope);
        List<UserEquipmentBean> data = adapter.getData();
        if (valueRope == null) return;
        // Every row except model 13 is checked, dumbbells included. So a dumbbell row ends up not
        // connected here, which is why the bindingState observer runs determineDumbbellState
        // afterwards.
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getModelId() == 13) continue;
                // The bound rope's address has its colons stripped and is compared with the row's
                // raw server address. A row whose server address already contains colons therefore
                // never matches.
                if (TextUtils.equals(valueRope.getMacAddress().replace(":", ""), data.get(i).getEquipmentMacA())) {
                    // A non-zero status means connected. The matching row's equipment type and
                    // name are then copied onto the bound rope device.
                    adapter.getData().get(i).setState(valueRope.getStatus().get() != 0 ? "已连接" : "未连接");
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setType(data.get(i).getEquipmentType());
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setRopeName(data.get(i).getDeviceName());

                } else {
                    // Every non-matching, non-stepper row is forced to not connected, overwriting
                    // whatever state it had.
                    adapter.getData().get(i).setState("未连接");
                }
            }
            // Redraws once after the loop, unlike determineDumbbellState, which redraws on each
            // match.
            adapter.notifyDataSetChanged();
        }
    }

    //设置踏板器的连接状态
    private void determineStepState() {
        // Reads the stepper manager's current device from its LiveData value. If that is null, the
        // method returns and stepper rows keep their state.
        final StepDevice device = StepBleManage.Companion.getInstance().getCurrentDevice().getValue();
        LogUtils.showCoutomMessage("determineRopeState", "device=" + device);
        List<UserEquipmentBean> data = adapter.getData();
        if (device == null) return;
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getModelId() != 13) continue;
                // Compares the stepper's address directly with the row's raw server address,
                // without colon conversion. The strings must be exactly equal to count as a match.
                if (device.getMac().equals(data.get(i).getEquipmentMacA())) {
                    // A non-zero state means connected. Any other model 13 row is set to not
                    // connected.
                    adapter.getData().get(i).setState(device.getState() != 0 ? "已连接" : "未连接");
                } else {
                    adapter.getData().get(i).setState("未连接");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Does the same as the title-bar back button: it finishes the activity.
     */
    public void back(View view) {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes and consumes the event. Every other key returns false without
        // calling super, so Activity's default handling never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else
            return false;
    }
}
