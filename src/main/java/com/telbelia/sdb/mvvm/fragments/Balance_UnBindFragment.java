/*
 * Pairs a scale with the phone's current Wi-Fi network through the Tuya SDK, registers it with a
 * web service, and can also remove a device whose id is typed in. When the activity is created it
 * logs in or registers a Tuya user derived from the app user id and stores the returned home id.
 * It also listens for Wi-Fi and location changes so it can show the current SSID. A bind click
 * checks Wi-Fi and GPS, starts a progress dialog that ticks once a second, fetches an activation
 * token for the home id, and runs an EZ-mode activator. On success it posts the device id to a
 * binding endpoint.
 */
package com.telbelia.sdb.mvvm.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.databinding.DataBindingUtil;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.common.activitys.base.HttpUtil;
import com.cj.common.ui.circleprogress.CircleProgressView;
import com.cj.common.utils.DialogUtil;
import com.cj.common.utils.ProgressUtil;
import com.tuya.smart.android.common.utils.WiFiUtil;
import com.tuya.smart.android.user.api.IUidLoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.BalanceUnbindLayoutBinding;
import com.telbelia.sdb.mvvm.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;

import org.json.JSONObject;

public class Balance_UnBindFragment extends BaseFragment {

    /**
     * Request code passed to requestPermissions for fine location. The result callback only logs
     * it and does not branch on it.
     */
    public static final int CODE_FOR_LOCATION_PERMISSION = 222;
    private BalanceUnbindLayoutBinding binding;
    private View progressLayout;

    /**
     * Built once in onCreateView around the circular progress view and shown on each bind click.
     * It is dismissed on token failure, on activator error, or when the binding call returns or
     * fails.
     */
    private AlertDialog dialog_progress;

    private URI uri;
    /**
     * Set asynchronously by the login callback in obtianHomeId. Until that callback succeeds it
     * stays 0, and a bind click passes 0 to the token request.
     */
    private long homeId;

    /**
     * Only one activator is kept. A new bind stops and destroys the previous one, and
     * onDestroyView stops and clears it.
     */
    private ITuyaActivator mTuyaActivator;

    /**
     * Filled by getUserIdFromFitmind before obtianHomeId runs, because the login account name is
     * built from it.
     */
    private String userId;

    CircleProgressView mCircleView;

    private final String TAG = "Balance_UnBindFragment";

    /**
     * Request code used when opening the system location settings screen from the GPS dialog.
     */
    private final int PRIVATE_CODE = 1312;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.balance_unbind_layout, container, false);

        // Inflated without a parent because it becomes the dialog's content view rather than part
        // of the fragment layout.
        progressLayout=inflater.inflate(R.layout.balance_progress, null, false);
        mCircleView=progressLayout.findViewById(R.id.circleView);
        dialog_progress =new AlertDialog.Builder(getContext()).
                setView(progressLayout).
                create();

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Pre-fills the password field. initConfigDevice later reads whatever the field holds,
        // trimmed.
        binding.wifipassword.setText("WIFI_PASSWORD_PLACEHOLDER");

        // Must run before obtianHomeId. If the order were reversed, userId would still be null and
        // the login account would start with the text "null".
        getUserIdFromFitmind();

        registerWifiReceiver();

        registerGPSReceiver();

        // This call is asynchronous: homeId is set only when the login callback fires, so a bind
        // click before that uses 0.
        obtianHomeId();

        /**
         *进行解绑
         */
        binding.unbind.setOnClickListener((View view) -> {

            // Removes the device whose id is typed into the deviceId field, not the one obtained
            // from pairing.
            ITuyaDevice mTuyaDevice = TuyaHomeSdk.newDeviceInstance(binding.deviceId.getText().toString());
            mTuyaDevice.removeDevice(new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    ProgressUtil.hideLoading();
                    LogUtils.showCoutomMessage(TAG, "失败=" +error);

                }

                @Override
                public void onSuccess() {
                    ProgressUtil.hideLoading();
                    LogUtils.showCoutomMessage(TAG, "解绑成功");
                }
            });
        });

        /**
         * 进行绑定
         */
        binding.bind.setOnClickListener((View view) -> {

            // These checks only show dialogs or request a permission. Pairing below starts
            // whatever they return.
            checkAndOpenWifi();

            if (checkSystemGPSLocation()) {

                checkSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION, CODE_FOR_LOCATION_PERMISSION);

            }
            // Clears any ticker left from an earlier click, so two runnables never advance the
            // same counter, then restarts the counter from 0.
            handler.removeCallbacksAndMessages(null);
            process=0;

            dialog_progress.show();

            // 每秒推进一次进度，直到超过 100
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (process > 100)
                        return;
                    // The value is set before the increment, so the ticks show 0, 1, …, 100. After
                    // that, process is 101 and the next run returns, so an uninterrupted run lasts
                    // about 101 seconds.
                    mCircleView.setValueAnimated(process++);

                    // The runnable reposts itself until the check above ends it or a new bind click
                    // removes it.
                    handler.postDelayed(this, 1000);

                }
            }, 1000);


            connect(homeId);

        });

        click();
    }


    /**
     * Used only to schedule the progress runnable. The no-argument constructor binds it to the
     * looper of the thread that creates the fragment.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Progress counter shared by the bind click, which resets it, and the ticker runnable, which
     * advances it.
     */
    int process = 0;

    private void click() {
        binding.goinperson.setOnClickListener(view -> {
        });
    }


    /**
     * 注册定位广播监听
     */
    private void registerGPSReceiver(){

        try {

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);

            // Registered on the context, so it has to be unregistered in onDestroyView. The catch
            // only prints a failure.
            getContext().registerReceiver(mBroadcastReceiverFindLocation, intentFilter);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void getUserIdFromFitmind() {
        // Concatenating with an empty string stores the id as text, ready to be used in the login
        // account name.
        userId = MainManager.getInstance().trainingPlanManager.queryUserinfo().getId() + "";

    }


    private void connect(long homeid) {

        // Each attempt needs a fresh token. Activation starts only on success; a failure closes the
        // progress dialog and is shown.
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeid, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                ProgressUtil.hideLoading();
                Log.e(TAG, "token received");
                // The activator needs the token, so it is only built after the token arrives.
                initConfigDevice(token);
            }

            @Override
            public void onFailure(String s, String s1) {
                ProgressUtil.hideLoading();
                Log.e(TAG, "s=" + s);
                Log.e(TAG, "s1=" + s1);
                dialog_progress.dismiss();
                showToast("绑定失败");
            }
        });

    }

    private void initConfigDevice(String token) {

        // The SSID comes from the current connection at the moment of the call, so the phone has
        // to be on the network the device will join.
        ActivatorBuilder builder = new ActivatorBuilder()
                .setSsid(WiFiUtil.getCurrentSSID(getContext()))
                .setContext(getContext())
                .setPassword(binding.wifipassword.getText().toString().trim())
                .setActivatorModel(ActivatorModelEnum.TY_EZ)
                .setTimeOut(100)
                .setToken(token)
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {

                        // Only "1004" is logged apart; every other code gets the generic message.
                        // After either branch the progress dialog closes and the failure is shown.
                        switch (errorCode) {

                            case "1004":
                                Log.e(TAG, "wifiError" + errorMsg);
                                break;
                            default:
                                Log.e(TAG, "STATUS_FAILURE_WITH_GET_TOKEN" + errorMsg);
                                break;
                        }
                        dialog_progress.dismiss();
                        showToast("绑定失败");

                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        Log.e(TAG, "成功...设备ID=" + devResp.getDevId());

                        // Once the SDK reports the device active, it is registered with the
                        // server. The progress dialog stays open until that call finishes.
                        bindDevice(devResp);

                    }

                    @Override
                    public void onStep(String step, Object data) {

                        // Steps are only logged. Step names not listed fall through the switch
                        // with no effect.
                        switch (step) {

                            case "device_find":

                                //找到设备
                                Log.e(TAG, "DEVICE_FIND" + step);

                                break;


                            case "device_bind_success":

                                //绑定成功
                                Log.e(TAG, "DEVICE_BIND_SUCCESS" + step);

                                break;
                        }

                    }


                });

        // Stops and destroys an activator left from an earlier bind before replacing it, so
        // repeated clicks do not leave two running.
        if (mTuyaActivator != null) {
            mTuyaActivator.stop();
            mTuyaActivator.onDestroy();
        }
        mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newMultiActivator(builder);

        mTuyaActivator.start();

    }


    /**
     * 调接口进行 绑定
     */
    private void bindDevice(DeviceBean gwDevResp) {

        // The request runs on the io scheduler and its result is handled on the main thread.
        // AutoDispose ties the subscription to this fragment's lifecycle, so the callbacks are
        // dropped once that scope ends.
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                JSONObject jsonObject = new JSONObject();
                // The body carries the app's access token, the Tuya device id sent as
                // equipmentMacA, and fixed name and type values. The remaining fields are empty
                // strings.
                jsonObject.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
                jsonObject.put("equipmentMacA", gwDevResp.getDevId());
                jsonObject.put("equipmentMacB", "");
                jsonObject.put("equipmentName", "Vendor-体脂秤");
                jsonObject.put("equipmentType", "INTELLIGENT_FATWEIGH");
                jsonObject.put("equipmentParameter","");
                // This request blocks, which is why the Observable is subscribed on the io
                // scheduler. An exception thrown here reaches the error callback below.
                String result = HttpUtil.executeHttpClient("https://api.vendor.example/user/config/bindingEquipment.do", jsonObject.toString());
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                        // Runs on the main thread and closes the dialog before parsing, whatever
                        // the server answered.
                        if(dialog_progress !=null)
                            dialog_progress.dismiss();
                        LogUtils.showCoutomMessage(TAG, "调接口绑定设备=" + o);
                        JSONObject jsonObject = new JSONObject(o);
                        // getBoolean throws if the reply is not JSON or lacks a boolean result.
                        // That exception goes to the error callback, which closes the dialog and
                        // logs it. A false result closes the dialog without any message.
                        boolean result = jsonObject.getBoolean("result");
                        if (result) {
                            showToast(converText("绑定成功"));

                        }

                    }

                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(o -> { }, throwable -> {
                    if (dialog_progress != null)
                        dialog_progress.dismiss();
                    LogUtils.showCoutomMessage(TAG, "调接口绑定设备失败=" + throwable);
                });
    }

    private void obtianHomeId() {

        // Logs in with an account name derived from userId, registering it if needed. The home id
        // arrives together with the user.
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", userId + "@vendor.example", "PASSWORD_PLACEHOLDER", true, new IUidLoginCallback() {
            @Override
            public void onSuccess(User user, long homeId) {
                Log.e(TAG, "loginOrRegisterWithUid...homeId=" + homeId);
                binding.homeidtext.setText("homeId=" + homeId);
                Balance_UnBindFragment.this.homeId = homeId;

            }

            @Override
            public void onError(String error, String message) {
                // A failure is only logged, so homeId keeps its previous value, which is 0 at
                // first.
                Log.e(TAG, "loginOrRegisterWithUid...code=" + error + "ERROR=" + message);

            }
        });

    }

    /**
     * 注册监听网络状态广播
     */
    private void registerWifiReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            // Listens for Wi-Fi network state changes so the SSID label updates when the
            // connection changes.
            intentFilter.addAction("android.net.wifi.STATE_CHANGE");
            getContext().registerReceiver(mBroadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unRegisterWifiReceiver();

        unRegisterGPSReceiver();

        // Destroying the activator with the view stops pairing callbacks from reaching a view that
        // no longer exists. Nulling it lets the next initConfigDevice skip the stop.
        if (mTuyaActivator != null) {
            mTuyaActivator.stop();
            mTuyaActivator.onDestroy();
            mTuyaActivator = null;
        }

    }

    private void unRegisterGPSReceiver() {
        try {
            // Both receivers are assigned non-null when the fragment is created. The try catches
            // the IllegalArgumentException thrown when unregistering a receiver that was never
            // registered.
            if (mBroadcastReceiverFindLocation != null) {
                getContext().unregisterReceiver(mBroadcastReceiverFindLocation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unRegisterWifiReceiver() {
        try {
            if (mBroadcastReceiver != null) {
                getContext().unregisterReceiver(mBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听网络状态广播回调
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            if (intent.getAction().equals("android.net.wifi.STATE_CHANGE")) {
                Log.e(TAG, "mBroadcastReceiver---网络---change");
                checkWifiNetworkStatus();
            }
        }
    };


    private BroadcastReceiver mBroadcastReceiverFindLocation = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e(TAG, "mBroadcastReceiverFindLocation---定位!");
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            // A location provider change reruns the same SSID check as a Wi-Fi change.
            if (intent.getAction().equals(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                Log.e(TAG, "mBroadcastReceiverFindLocation---定位---change");
                checkWifiNetworkStatus();
            }
        }
    };

    /**
     * 检测wifi 网络状态
     */
    private void checkWifiNetworkStatus() {

        // Returns early when no context is available, before the SSID is read.
        if (context == null) {
            return;
        }

        Log.e(TAG, "change------" + WiFiUtil.getCurrentSSID(context));

        String currentSSID = WiFiUtil.getCurrentSSID(context);
        Log.e(TAG, "currentSSID=" + currentSSID);

        // An empty SSID leaves the previous label in place instead of clearing it.
        if (!TextUtils.isEmpty(currentSSID)) {

            binding.textView.setText("当前网络：" + currentSSID);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so coming back from the Wi-Fi or location settings prompts
        // again if either is still off.
        checkAndOpenWifi();

        if (checkSystemGPSLocation()) {

            checkSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION, CODE_FOR_LOCATION_PERMISSION);

        }
    }


    /**
     * 检测wifi
     */
    private void checkAndOpenWifi() {
        if (!network.isWifi()) {
            DialogUtil.simpleConfirmDialog(getContext(), getResources().getString(R.string.open_wifi), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        network.openWifi();
                        if (checkSystemGPSLocation()) {
                            checkSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION, CODE_FOR_LOCATION_PERMISSION);
                        }
                    }
                }
            });
        }
    }


    private AlertDialog dialog;

    /**
     * Returns the GPS provider state right away. When GPS is off it also shows a dialog that
     * offers the settings screen, and a false return means callers skip the permission request.
     */
    public boolean checkSystemGPSLocation() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean isOpenGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!isOpenGPS) {
            // Each call made while GPS is off builds and shows a new dialog and stores it in this
            // field.
            dialog = new AlertDialog.Builder(getContext()).setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle(R.string.ty_simple_confirm_title)
                    .setMessage(R.string.ty_notify_location_setup_bluetooth)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.setup, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, PRIVATE_CODE);
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.show();
        }
        return isOpenGPS;
    }


    public boolean checkSinglePermission(String permission, int code) {
        // Below API 23, permissions are granted at install time, so true is returned without any
        // check.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else {
            if (!hasPermission(permission)) {
                // Requested through the fragment, so the result goes to this fragment's callback.
                requestPermissions(new String[]{permission}, code);
                // False means a request is now pending. The answer arrives later in
                // onRequestPermissionsResult.
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Null arrays and a missing or denied grant result are reported, and the request code
        // is logged.
        if (permissions == null || grantResults == null || grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showToast("请授予定位权限");
        }
        LogUtils.showCoutomMessage(TAG, "requestCode=" + requestCode);
    }


    public boolean hasPermission(String permission) {
        // Stays 0 if the package lookup fails, which sends the check to the PermissionChecker
        // branch below.
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Apps targeting API 23 or higher use the runtime permission check. Older targets go
            // through PermissionChecker, which also takes app-op restrictions into account.
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                return PermissionChecker.checkSelfPermission(getContext(), permission) == PermissionChecker.PERMISSION_GRANTED;
            }
        } else {
            return true;
        }
    }

}
