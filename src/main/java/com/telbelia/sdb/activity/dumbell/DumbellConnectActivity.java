/*
 * Drives the screen that connects a smart dumbbell over BLE. It asks the user to turn on system
 * location if it is off, lets BleReConnectUtil do the connecting, and reacts to its success and
 * error callbacks. The animation layout's state follows the attempt: 0 while connecting, 1 on
 * success and 2 on error. Success dismisses any open dialog and finishes the screen after two
 * seconds, while an error reveals a retry control after one second, and retry starts a new
 * connectBLE(). Back and close ask for confirmation before leaving, and delayed work still pending
 * is dropped in onDestroy.
 */
package com.telbelia.sdb.activity.dumbell;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.cj.base.bean.FreeTrain.bean.FreeTrainList;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.permission.PermissionUtil;
import com.cj.common.utils.TelbeliaToast;
import com.example.lib_ble.BleReConnectUtil;
import com.example.lib_ble.IBleState;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_dialog.v3.MessageDialog;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.LayoutConnectDumbellBinding;

public class DumbellConnectActivity extends BaseActivity {
    private BleReConnectUtil bleReConnectUtil;
    private LayoutConnectDumbellBinding binding;
    private String source, type, pic, currentDay, videoPath;
    private FreeTrainList freeTrainList;
    private MessageDialog messageDialog;
    /**
     * Request code for the location settings screen, matched again in onActivityResult.
     */
    private final int OPEN_GPS = 1103;
    private CustomDialog exitDialog;
    private CustomDialog failDialog;
    /**
     * Delayed finishes and retry reveals are posted here so that onDestroy can cancel them all
     * with one call.
     */
    private android.os.Handler handler = new android.os.Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_connect_dumbell);
        binding.setActivity(this);
        // The screen starts with the retry control hidden and the animation in its connecting
        // state.
        binding.setIsShow(false);
        binding.animateLayout.setState(0);
        click();
        binding.dumbbellTitle.setText("连接智能哑铃");
        // The launching screen's extras are read once here and kept in fields.
        source = getIntent().getStringExtra("source");
        type = getIntent().getStringExtra("type");
        pic = getIntent().getStringExtra("pic");
        currentDay = getIntent().getStringExtra("currentDay");
        videoPath = getIntent().getStringExtra("videoPath");
        freeTrainList = (FreeTrainList) getIntent().getSerializableExtra("FreeTrainList");

        bleReConnectUtil = new BleReConnectUtil(this, true);
        // Registered as a lifecycle observer so the utility receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(bleReConnectUtil);
        //6.0以上需要打开定位权限才可以扫描蓝牙
        if (!PermissionUtil.isLocationEnabled(this)) {
            // The state listener below is set in either case, so the results of the later
            // connectBLE() in onActivityResult reach this screen too.
            messageDialog = MessageDialog.show(this, converText("提示"),
                    converText("在Android6.0及其以上版本扫描蓝牙必要打开系统定位"), converText("点击获取"), converText("取消"))
                    .setOnCancelButtonClickListener((baseDialog, v) -> {
                        // Declining location leaves the screen, since scanning needs location
                        // turned on.
                        finish();
                        return false;
                    })
                    .setOnOkButtonClickListener((baseDialog, v) -> {
                        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The result comes back to onActivityResult under OPEN_GPS.
                        startActivityForResult(locationIntent, OPEN_GPS);
                        return false;
                    });
        }
        bleReConnectUtil.setStateListener(new IBleState() {
            @Override
            public void connectSuccess() {
                // Dialogs are closed at once so they do not cover the success animation. They are
                // checked again before finishing, because one may have opened during the
                // two-second delay.
                if(exitDialog != null && exitDialog.isShow){
                    exitDialog.doDismiss();
                }
                if(failDialog != null && failDialog.isShow){
                    failDialog.doDismiss();
                }
                binding.animateLayout.setState(1);
                handler.postDelayed(() -> runOnUiThread(() -> {
                        // Skipped if the screen is already finishing, for example after the user
                        // chose to exit during the delay.
                        if(!isFinishing()){
                            if(exitDialog != null && exitDialog.isShow){
                                exitDialog.doDismiss();
                            }
                            if(failDialog != null && failDialog.isShow){
                                failDialog.doDismiss();
                            }
                            if(messageDialog != null && messageDialog.isShow){
                                messageDialog.doDismiss();
                            }
                            finish();
                        }
                    }),
                    2000);
            }

            @Override
            public void connectError(String value) {
                // An error that arrives while the screen is closing is ignored, so the views of a
                // finishing activity are not changed.
                if(isFinishing()){
                    return;
                }
                binding.animateLayout.setState(2);
                handler.postDelayed(() -> runOnUiThread(() -> {
                    if(!isFinishing()){
                        // The one-second delay lets the error animation play before the retry
                        // control appears.
                        binding.setIsShow(true);
                    }
                }), 1000);
            }
        });
    }

    private void click(){
        // Hides the retry control and returns the animation to state 0 before reconnecting, so the
        // next success or error callback starts from a clean view.
        binding.retry.setOnClickListener(view -> {
            binding.setIsShow(false);
            binding.animateLayout.setState(0);
            bleReConnectUtil.connectBLE();
        });
    }

    private void showTimeOutDialog() {
        if (exitDialog != null && exitDialog.isShow) {
            exitDialog.doDismiss();
        }
        if (failDialog != null && failDialog.isShow) {
            failDialog.doDismiss();
        }
        failDialog = CustomDialog.show(this, R.layout.title_describe, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        final TextView cancle = v.findViewById(R.id.cancle);
                        final TextView sure = v.findViewById(R.id.sure);
                        TextView title = v.findViewById(R.id.title);
                        TextView reason = v.findViewById(R.id.reason);
                        reason.setText(converText("可能的原因") + "\n"
                                + converText("1.蓝牙未开启") + "\n"
                                + converText("2.手机与智能哑铃距离太远") + "\n"
                                + converText("3.智能哑铃未接通电源") + "\n");
                        title.setText(converText("连接失败"));
                        cancle.setText(converText("取消"));
                        sure.setText(converText("重试"));
                        cancle.setOnClickListener(v1 -> {
                            finish();
                            overridePendingTransition(0, R.anim.activity_down);
                        });
                        sure.setOnClickListener(v12 -> {
                            dialog.doDismiss();
                            binding.animateLayout.setState(0);
                            bleReConnectUtil.connectBLE();
                        });
                    }
                }).setCancelable(false);
    }

    /**
     * Shows the same leave confirmation as the back key.
     */
    public void close() {
        showSureToCloseDialog();
    }

    /**
     * Any open failure or exit dialog is dismissed first so only one confirmation is on screen.
     * The new dialog is not cancelable, so only its two buttons close it.
     */
    private void showSureToCloseDialog() {
        if (failDialog != null && failDialog.isShow) {
            failDialog.doDismiss();
        }
        if (exitDialog != null && exitDialog.isShow) {
            exitDialog.doDismiss();
        }
        exitDialog = CustomDialog.show(this, R.layout.only_title_layout, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        final TextView cancle = v.findViewById(R.id.cancle);
                        final TextView sure = v.findViewById(R.id.sure);
                        TextView title = v.findViewById(R.id.title);
                        title.setText(converText("智能哑铃当前未连接"));
                        cancle.setText(converText("退出"));
                        sure.setText(converText("立即连接"));
                        cancle.setOnClickListener(view -> {
                            finish();
                            overridePendingTransition(0, R.anim.activity_down);
                        });
                        // Only closes the dialog; the current connection attempt and its callbacks
                        // carry on.
                        sure.setOnClickListener(view -> dialog.doDismiss());
                    }
                }).setCancelable(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by the confirmation. Any other key returns false and gets
        // no default handling here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showSureToCloseDialog();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageDialog != null) {
            messageDialog.doDismiss();
        }
        // Removing every callback stops a pending finish or retry reveal from running on a
        // destroyed activity.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case OPEN_GPS:
                //如果打開了GPS服務則進行BLE連接操作
                if (!PermissionUtil.isLocationEnabled(this)) {
                    // The choice rests on the location state read again here, not on resultCode.
                    // If location is still off, only a toast is shown and no connection starts.
                    TelbeliaToast.show(this, "请开启定位权限", 0);
                } else {
                    bleReConnectUtil.connectBLE();
                }
                break;
            default:
                break;
        }
    }
}
