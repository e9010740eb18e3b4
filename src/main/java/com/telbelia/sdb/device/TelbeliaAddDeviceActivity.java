/*
 * Lists addable devices and routes each tile to a binding or device screen. initView fills the
 * tile labels, and click wires the listeners. The rope tiles call
 * DeviceConnectUtil.connectRopeDevice and start BindRopeActivity with a connectToWhatType extra.
 * The screen opens either from the callback passed in or directly when that call returns true. The
 * "device" bundle extra gates the balance tile. The activity closes on back or when any string is
 * posted on the "closeAddDeviceList" LiveEventBus channel.
 */
package com.telbelia.sdb.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.log.LogUtils;
import com.cj.common.activitys.base.AnimateActionBottomTop;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.ble.DeviceConnectUtil;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.ui.dialog.RightClickListener;
import com.cj.common.utils.AntiShakeUtils;
import com.example.lib_network.CommonRetrofitManager;
import com.example.steper.app.BindStepActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.entry.views.BindRopeActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.AddDeviceLayoutBinding;
import com.telbelia.sdb.device.tempbell.DumbbellMainActivity;

public class TelbeliaAddDeviceActivity extends BaseActivity {
    private AddDeviceLayoutBinding binding;
    private ConstraintLayout mLayout_balance;
    private TextView mtv_title;
    private ConstraintLayout mLayout_dumbbel;
    private TextView mtv_dumbell;
    private TextView mtv_balance;
    /**
     * Read from the launch bundle; the balance tile checks it for the INTELLIGENT_FATWEIGH marker
     * at click time.
     */
    private String device;
    private String have;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(TelbeliaAddDeviceActivity.this, getResources().getColor(R.color.white));
        // The content view must be set here before the findViewById calls below, or they would
        // return null.
        binding = DataBindingUtil.setContentView(TelbeliaAddDeviceActivity.this, R.layout.add_device_layout);
        mtv_title = (TextView) findViewById(R.id.title_tv);
        mLayout_balance = (ConstraintLayout) findViewById(R.id.device_balance);
        mLayout_dumbbel = (ConstraintLayout) findViewById(R.id.device_bluetootk);
        mtv_dumbell = (TextView) findViewById(R.id.device_type_bluetook);
        mtv_balance = (TextView) findViewById(R.id.device_type);
        initView();

        // Extras stay null when no bundle is passed, which makes the balance tile do nothing.
        Bundle bundle = getBundle();
        if (bundle != null) {
            have = bundle.getString("have");
            device = bundle.getString("device");
        }
        LogUtils.showCoutomMessage(TAG, "device=" + device);
        click();
        // The observer is bound to this activity's lifecycle, so it stops with the activity, and
        // any posted string finishes it.
        LiveEventBus.get("closeAddDeviceList", String.class).observe(TelbeliaAddDeviceActivity.this, aString -> finish());
    }


    private void initView() {
        binding.deviceRopeBluetook.setText(converText("智能跳绳"));
        binding.ropeStudent.setText(converText("智能跳绳"));
        binding.ropeAdultTypeTv.setText(converText("PRO-TS09"));


        binding.deviceRopeStudent.setText(converText("智能跳绳"));
        binding.ropeStudentTypeTv.setText(converText("PRO-TS10"));

        binding.ropeStudentTypeTv.setText(converText("PRO-TS10"));
        binding.ropeStudentType.setText(converText("PRO-TS11"));


        binding.deviceRopeHeart.setText(converText("智能跳绳"));
        binding.ropeHeartTypeTv.setText(converText("心率款"));



        binding.deviceSteperBluetook.setText("智能踏步机");
        binding.steperTypeTv.setText("PRO-TBJ02");


        binding.deviceTypeBluetook.setText("智能哑铃");



    }

    private void click() {

        // The same intent is built both in the callback given to connectRopeDevice and when that
        // call returns true, so BindRopeActivity opens with "heart" on either path.
        binding.ropeHeartDeviceLayout.setOnClickListener(v -> {
            if (new DeviceConnectUtil().connectRopeDevice(this, () -> {
                intent = new Intent(TelbeliaAddDeviceActivity.this, BindRopeActivity.class);
                intent.putExtra("connectToWhatType", "heart");
                startActivity(intent);
            })) {
                intent = new Intent(TelbeliaAddDeviceActivity.this, BindRopeActivity.class);
                intent.putExtra("connectToWhatType", "heart");
                startActivity(intent);
            }
        });


        // Debounced tile. If the "before_Show_userInfo_dialog" preference is not yet true, it
        // fires getFirstBehavior(6) and goes through the connect flow. Otherwise it opens
        // BindRopeActivity with "adult" directly, skipping connectRopeDevice. Because
        // getFirstBehavior is asynchronous, any flag it sets only affects later clicks.
        binding.ropeAdultDeviceLayout.setOnClickListener(v -> {
            if (!AntiShakeUtils.isInvalidClick(v)) {  //过滤快速点击
                if (!SPUtils.getInstance().getBoolean("before_Show_userInfo_dialog", false)) {  //没有显示过
                    getFirstBehavior(6);
                    if (new DeviceConnectUtil().connectRopeDevice(TelbeliaAddDeviceActivity.this, () -> {
                        intent = new Intent(TelbeliaAddDeviceActivity.this, BindRopeActivity.class);
                        intent.putExtra("connectToWhatType", "adult");
                        startActivity(intent);
                    })) {
                        intent = new Intent(TelbeliaAddDeviceActivity.this, BindRopeActivity.class);
                        intent.putExtra("connectToWhatType", "adult");
                        startActivity(intent);
                    }

                } else {
                    intent = new Intent(TelbeliaAddDeviceActivity.this, BindRopeActivity.class);
                    intent.putExtra("connectToWhatType", "adult");
                    startActivity(intent);
                }
            }
        });


        // Same two-path pattern as the heart tile, with connectToWhatType "screen".
        binding.ropeStudentDeviceLayout.setOnClickListener(v -> {
            if (new DeviceConnectUtil().connectRopeDevice(TelbeliaAddDeviceActivity.this, () -> {
                intent = new Intent(TelbeliaAddDeviceActivity.this, BindRopeActivity.class);
                intent.putExtra("connectToWhatType", "screen");
                startActivity(intent);
            })) {
                intent = new Intent(TelbeliaAddDeviceActivity.this, BindRopeActivity.class);
                intent.putExtra("connectToWhatType", "screen");
                startActivity(intent);
            }
        });


        // Same two-path pattern, with connectToWhatType "student".
        binding.studentLayout.setOnClickListener(v -> {
            if (new DeviceConnectUtil().connectRopeDevice(TelbeliaAddDeviceActivity.this, () -> {
                intent = new Intent(TelbeliaAddDeviceActivity.this, BindRopeActivity.class);
                intent.putExtra("connectToWhatType", "student");
                startActivity(intent);
            })) {
                intent = new Intent(TelbeliaAddDeviceActivity.this, BindRopeActivity.class);
                intent.putExtra("connectToWhatType", "student");
                startActivity(intent);
            }
        });


        // Acts only when device is non-empty and contains INTELLIGENT_FATWEIGH, and then shows the
        // already-bound warning; any other value makes the click a no-op.
        mLayout_balance.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(device)) {
                if (device.contains("INTELLIGENT_FATWEIGH")) {
                    showTheSameDialog();
                }
            }
        });

        mLayout_dumbbel.setOnClickListener(view -> {
            openActivity(DumbbellMainActivity.class);
        });

        binding.stepDevice.setOnClickListener(view -> {
            // Opens the stepper binding screen with the bottom-to-top transition.
            openActivity(BindStepActivity.class, new AnimateActionBottomTop());
        });

    }

    /**
     * Shows the two-button sync dialog with no handler for the left button and the given listener
     * for the right one.
     */
    private void dialogToUpdateUnser(RightClickListener rightClickListener) {
        DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);
        dialogCenterFactory.showSyncDataDialog("下次再说", "立即完善", "为了准确计算运动数据,请先完善资料", null, rightClickListener);
    }


    private void showTheSameDialog() {
        DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);
        dialogCenterFactory.showWainingDialog(converText("您已绑定过该设备，请先解绑原设备后再进行绑定"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set on every resume rather than once in onCreate.
        mtv_title.setText(converText("添加设备"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and is consumed; other keys return false, reporting
        // them as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    public void back(View v) {
        finish();
    }


    /**
     * Asks the server about the user's first behavior for the given type. Only a response with
     * code 0 and data true stores true in "before_Show_userInfo_dialog", which makes later
     * adult-rope clicks skip the connect flow. Failures change nothing.
     */
    private void getFirstBehavior(int type) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getUserFirstBehavior(type)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<Boolean>>() {
                    @Override
                    public void onSuccessed(BaseData<Boolean> booleanBaseData) {
                        if (booleanBaseData.getCode() == 0) {
                            if (booleanBaseData.getData()) {
                                SPUtils.getInstance().put("before_Show_userInfo_dialog", true);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                })));
    }


}
