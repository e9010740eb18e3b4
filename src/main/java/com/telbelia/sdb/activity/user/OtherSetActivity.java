/*
 * Runs a settings screen with notification switches, a feedback form, a coach-gender picker, an
 * APK download with progress notifications, and a health-service authorization switch. The
 * notification and training-reminder switches post a typed JSON body to userOtherSetting and store
 * the new value in the basicInfoSet preferences only when the server answers code 0. Background
 * work (feedback submission, DownloadTask) reports back by posting Messages to the shared handler,
 * which switches on msg.what to show toasts, update the download notification or stop the
 * download. Confirming the UPDATE dialog runs saveApk, then download, then DownloadTask.run, which
 * resumes from a byte count kept in a .cache file beside the target. The coach picker builds its
 * options and dialog once and reuses them, sending each choice through chooseManOrFemale.
 */
package com.telbelia.sdb.activity.user;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.activitys.base.HttpUtil;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.ApiInterface;
import com.telbelia.pedometer.huawei.HwResultBean;
import com.telbelia.pedometer.huawei.HwStepManager;
import com.telbelia.sdb.MulThreadContinuableDownload.DownloadProgressListener;
import com.telbelia.sdb.MulThreadContinuableDownload.FileDownloadered;
import com.telbelia.sdb.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.dfu.DfuServiceController;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherSetActivity extends BaseActivity {
    /**
     * Serves three roles: the Message what for download progress, the notification id, and the
     * PendingIntent request code. Because the notification id is the same for every progress
     * update, each update replaces the previous notification instead of adding a new one.
     */
    private static final int APK_PROCESSING = 1234567891;
    /**
     * Message what that the feedback thread sends only when the server's result flag is true; in
     * that case the handler also clears the feedback field.
     */
    private final int SUBMIT_SUCCESS = 6003;

    private Switch systemNotify, appRemind, trainRemind, apptrainRemind;
    private EditText feedbackInfo;
    /**
     * saveApk sets this to <name>.cache in the sdb/apk folder. The handler strips the .cache
     * suffix from it to find the finished APK, so it must be assigned before the first
     * APK_PROCESSING message arrives.
     */
    private File cacheFile;
    /**
     * Holds the most recent DownloadTask, so that exit() can stop its loader when a -999 progress
     * value arrives.
     */
    private DownloadTask task;
    private DfuServiceController dfuServiceController;
    /**
     * Message what whose obj must hold a JSON string with the result, version and
     * flushbonadingPath keys; the handler offers the download based on it.
     */
    private final int UPDATE = 6004;
    private Dialog mCoachDialog;
    private WheelView mCoachView;
    /**
     * Filled on the first showCoachDialog, with the user's current coach gender first, and reused
     * after that; the wheel's index points into this list.
     */
    private List<String> mOptionsCoach;
    private TextView coachGenderValue;
    /**
     * Server value, MALE_COACH or FEMALE_COACH, set in chooseManOrFemale. The request callback
     * reads it again to update the cached user and the label.
     */
    private String coachGender;
    /**
     * True once health-service authorization is known to be granted. The switch listener checks it
     * so that turning the switch on does not request authorization a second time.
     */
    private boolean hwIsSuccess = false;

    private HwStepManager mHwStepManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_set);
        // huaweiHealth is the only place that binds apptrainRemind and mHwStepManager. On other
        // devices both stay null, and onResume hides the row.
        if (RomUtils.isHuawei()) {
            huaweiHealth();
        }
        StatusBarTool.setStatusBarColor(this, R.color.white);

        coachGenderValue = findViewById(R.id.coachGenderValue);
        // A null or empty gender leaves the label at its layout default. Any trimmed value other
        // than MALE_COACH shows the female coach label.
        if (!TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getCoachGender())) {
            if ("MALE_COACH".equals(UserInfoManage.getInstance().getUserClient().getCoachGender().trim())) {
                coachGenderValue.setText(converText("男教练"));
            } else {
                coachGenderValue.setText(converText("女教练"));
            }
        }
    }

    /**
     * Texts, switch states and listeners are reapplied on every resume, so the stored preferences
     * are read again each time the screen returns, and each listener replaces the one set before.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.otherSetTV)).setText(converText("其他设置"));
        ((TextView) findViewById(R.id.pushNews)).setText(converText("消息推送"));
        ((TextView) findViewById(R.id.systemNotifyTV)).setText(converText("系统通知"));
        ((TextView) findViewById(R.id.trainRemindTv)).setText(converText("训练提醒"));
        ((TextView) findViewById(R.id.appRemindTv)).setText(converText("APP更新提醒"));
        ((TextView) findViewById(R.id.apptrainTv)).setText(converText("华为运动健康服务"));

        // The row's visibility uses the same vendor check that decided whether huaweiHealth ran in
        // onCreate.
        if (RomUtils.isHuawei()) {
            findViewById(R.id.rl_huawei).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rl_huawei).setVisibility(View.GONE);
        }
        systemNotify = findViewById(R.id.systemNotify);
        appRemind = findViewById(R.id.appRemind);
        trainRemind = findViewById(R.id.trainRemind);
        SharedPreferences sp = getSharedPreferences("basicInfoSet", Context.MODE_PRIVATE);
        // Each switch defaults to on when its key has never been written. On the first resume no
        // listener is attached yet, so these setChecked calls send no request.
        systemNotify.setChecked(sp.getBoolean("systemNotify", true));
        appRemind.setChecked(sp.getBoolean("appRemind", true));
        trainRemind.setChecked(sp.getBoolean("trainRemind", true));
        // Sends {type: NOTIFICATION_ON, param: isChecked}. The switch has already flipped on
        // screen. The stored value changes only when the server answers code 0; a non-zero code or
        // a failed call leaves the preferences unchanged.
        systemNotify.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            CommonBuryPointUtil.buryPointData("me_setting_notice", "setup_page", "mine_android");

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "NOTIFICATION_ON");
                jsonObject.put("param", isChecked);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // okhttp's RequestBody.create(MediaType, String) encodes the JSON text using the
            // charset named in the media type, here UTF-8.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).userOtherSetting(requestBody)
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                        @Override
                        public void onSuccessed(BaseData baseData) {
                            if (baseData.getCode() == 0) {
                                TelbeliaToast.show(OtherSetActivity.this, "设置成功", 1);
                                SharedPreferences.Editor edit = sp.edit();
                                edit.putBoolean("systemNotify", isChecked);
                                edit.commit();
                                // setChecked with the value the switch already holds does not call
                                // the listener again, so this line does not start a second
                                // request.
                                systemNotify.setChecked(isChecked);
                            }
                        }

                        @Override
                        public void onFailed(String message) {
                            showToast(message);
                        }
                    })));
        });
        // The app-update reminder is stored only on the device, with no server call. commit writes
        // synchronously before returning.
        appRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SharedPreferences.Editor edit = sp.edit();
                edit.putBoolean("appRemind", b);
                edit.commit();
            }
        });
        // Follows the same flow as systemNotify, but with type TRAINING_REMINDER_ON and the
        // trainRemind preference key.
        trainRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {

                CommonBuryPointUtil.buryPointData("me_setting_reminder", "setup_page", "mine_android");

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", "TRAINING_REMINDER_ON");
                    jsonObject.put("param", isChecked);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).userOtherSetting(requestBody)
                        .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                            @Override
                            public void onSuccessed(BaseData baseData) {
                                if (baseData.getCode() == 0) {
                                    TelbeliaToast.show(OtherSetActivity.this, "设置成功", 1);
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putBoolean("trainRemind", isChecked);
                                    edit.commit();
                                    trainRemind.setChecked(isChecked);
                                }
                            }

                            @Override
                            public void onFailed(String message) {
                                showToast(message);
                            }
                        })));
            }
        });

    }

    /**
     * Handles clicks for the back row and the feedback submit button; any other view id falls to
     * default and does nothing.
     */
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.rl_upper:
                finish();
                break;
            case R.id.submit://提交反馈
                // Feedback that is empty or only whitespace is rejected before any thread starts;
                // the untrimmed text is what gets sent.
                if ("".equals(feedbackInfo.getText().toString().trim())) {
                    Toast.makeText(this, converText("请您在填写反馈信息后再提交"), Toast.LENGTH_SHORT).show();
                } else {
                    // The blocking HTTP call runs on a new thread, and every outcome reaches
                    // handler as a Message carrying a memo. Only a true result sets what to
                    // SUBMIT_SUCCESS; a new Message has what 0, so all other outcomes fall to the
                    // handler's default branch.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
                                jsonObject.put("feedbackContent", feedbackInfo.getText().toString());
                                final String str = HttpUtil.executeHttpClient("https://fitness.example/user/setting/userFeedback.do", jsonObject.toString());
                                // These fixed strings count as failure reports and are matched
                                // before the text is parsed as JSON; the first two produce the
                                // same connection message.
                                if (str.equals("responsecode no 200") || str.equals("connection is failed")) {
                                    Message message = new Message();
                                    message.getData().putString("memo", converText("连接失败,请检查您的网络或稍后重试。"));
                                    handler.sendMessage(message);
                                } else if (str.equals("response is null")) {
                                    Message message = new Message();
                                    message.getData().putString("memo", converText("服务器数据返回为空"));
                                    handler.sendMessage(message);
                                } else {
                                    // Any other text is parsed as JSON. A parse error, or a
                                    // missing result or memo key, lands in the catch blocks below
                                    // and is shown as a connection failure.
                                    JSONObject jsonObject2 = new JSONObject(str);
                                    if (jsonObject2.getBoolean("result")) {
                                        Message message = new Message();
                                        message.what = SUBMIT_SUCCESS;
                                        message.getData().putString("memo", jsonObject2.getString("memo"));
                                        handler.sendMessage(message);
                                    } else {
                                        Message message = new Message();
                                        message.getData().putString("memo", jsonObject2.getString("memo"));
                                        handler.sendMessage(message);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Message message = new Message();
                                message.getData().putString("memo", converText("连接失败,请检查您的网络或稍后重试。"));
                                handler.sendMessage(message);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Message message = new Message();
                                message.getData().putString("memo", converText("连接失败,请检查您的网络或稍后重试。"));
                                handler.sendMessage(message);
                            }
                        }
                    }.start();
                }
                break;

            default:
                break;
        }
    }

    /**
     * The no-argument Handler is created while the activity's fields are initialised on the main
     * thread, so it binds to that thread's Looper and handleMessage runs there. Every background
     * path in this class reports through it.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A version whose text is "null" is shown as no version record, and confirming
                // calls saveApk with flushbonadingPath. When result is false, the toast uses the
                // Bundle memo rather than the JSON. Any exception, including a missing key, is
                // only logged, so no dialog appears.
                case UPDATE:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        if (jsonObject.getBoolean("result")) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(OtherSetActivity.this);
                            dialog.setMessage(converText("最新版本号是") + "：" + ("null".equals(jsonObject.getString("version").trim()) ? "暂无版本记录" : jsonObject.getString("version")))
                                    .setNegativeButton(converText("取消"), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setPositiveButton(converText("确认"), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                saveApk(jsonObject.getString("flushbonadingPath"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).create().show();
                        } else {
                            Toast.makeText(OtherSetActivity.this, converText(msg.getData().getString("memo")), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SUBMIT_SUCCESS:
                    Toast.makeText(OtherSetActivity.this, converText(msg.getData().getString("memo")), Toast.LENGTH_SHORT).show();
                    feedbackInfo.setText("");
                    feedbackInfo.setHint("");
                    break;
                // DownloadTask forwards -999 when the loader reports that size. The handler then
                // stops the running download through exit().
                case -999:
                    exit();
                    break;
                // Each progress report rebuilds the notification under the same id. progress is
                // size divided by max as a float: for example, a size of 512000 out of a max of
                // 2048000 gives 0.25.
                case APK_PROCESSING:
                    if (android.os.Build.VERSION.SDK_INT >= 24) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                    }
                    String installText = "点击安装";
                    final int size = msg.getData().getInt("size");
                    final int max = msg.getData().getInt("max");
                    float progress = (float) size / (float) max;
                    final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // Completion is detected only when the reported size equals max exactly. With
                    // equal values the ratio is exactly 1, so the title shows the install prompt
                    // instead of a percentage.
                    if (size == max) {//下载完成
                        try {
                            // The finished APK's path is the cache file's path without its .cache
                            // suffix; for example, .../sdb/apk/app.apk.cache becomes
                            // .../sdb/apk/app.apk, the same name DownloadTask checks for in
                            // saveDir.
                            String path = cacheFile.getAbsolutePath().substring(0, cacheFile.getAbsolutePath().lastIndexOf(".cache"));
                            final File temp = new File(path);
                            Log.v("temp", temp + "");
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setDataAndType(Uri.fromFile(temp), "application/vnd.android.package-archive");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            // The same install intent is started right away and also wrapped for
                            // the notification, so tapping the notification opens the installer
                            // again. FLAG_UPDATE_CURRENT updates an earlier PendingIntent that has
                            // the same request code instead of creating another.
                            PendingIntent pendingIntents = PendingIntent.getActivity(OtherSetActivity.this, APK_PROCESSING, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            startActivity(intent);

                            // On API 26 and above a channel must exist before notify; calling
                            // createNotificationChannel again with the same id still leaves a
                            // single channel.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                NotificationChannel channel = new NotificationChannel("id", "name", NotificationManager.IMPORTANCE_LOW);
                                manager.createNotificationChannel(channel);
                                Notification notification = new Notification.Builder(getApplicationContext(), "id")
                                        .setContentTitle(progress == 1 ? installText : "下载完成：" + progress * 100 + "%")                            //标题
                                        .setWhen(System.currentTimeMillis())                                                                    //通知产生的时间，会在通知信息里显示
                                        .setSmallIcon(R.drawable.ic_message)                                                                    //设置小图标
                                        .setSound(Uri.parse(""))                                                                       //设置铃声
                                        .setAutoCancel(true)
                                        .setContentIntent(pendingIntents)
                                        .setProgress(max, size, false)
                                        .build();
                                manager.notify(APK_PROCESSING, notification);
                            } else {
                                // Below API 26 the compat builder is used without a channel id,
                                // and no sound is set.
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
                                Notification notification = builder
                                        .setContentTitle(progress == 1 ? installText : "下载完成：" + progress * 100 + "%")                            //标题
                                        .setWhen(System.currentTimeMillis())                                                                    //通知产生的时间，会在通知信息里显示
                                        .setSmallIcon(R.drawable.ic_message)                                                                    //设置小图标
                                        .setAutoCancel(true)
                                        .setContentIntent(pendingIntents)
                                        .setProgress(max, size, false)
                                        .build();
                                manager.notify(APK_PROCESSING, notification);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // While the download runs, the notification is ongoing and not
                        // auto-cancelled, so the user cannot swipe it away. The percentage is cut
                        // to an int: for example, 0.257 shows as 25%.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            NotificationChannel channel = new NotificationChannel("id", "name", NotificationManager.IMPORTANCE_LOW);
                            manager.createNotificationChannel(channel);
                            Notification notification = new Notification.Builder(getApplicationContext(), "id")
                                    .setContentTitle(converText("软件包正在下载") + "：" + (int) (progress * 100) + "%")                            //标题
                                    .setWhen(System.currentTimeMillis())                                                                    //通知产生的时间，会在通知信息里显示
                                    .setSmallIcon(R.drawable.ic_message)                                                                    //设置小图标
                                    .setSound(Uri.parse(""))                                                                       //设置铃声
                                    .setAutoCancel(false)
                                    .setOngoing(true)
                                    .setProgress(max, size, false)
                                    .build();
                            manager.notify(APK_PROCESSING, notification);
                        } else {
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
                            Notification notification = builder
                                    .setContentTitle(converText("软件包正在下载") + "：" + (int) (progress * 100) + "%")                            //标题
                                    .setWhen(System.currentTimeMillis())                                                                    //通知产生的时间，会在通知信息里显示
                                    .setSmallIcon(R.drawable.ic_message)                                                                    //设置小图标
                                    .setAutoCancel(false)
                                    .setOngoing(true)
                                    .setProgress(max, size, false)
                                    .build();
                            manager.notify(APK_PROCESSING, notification);
                        }
                    }
                    break;

                // Any Message without a known what ends here, including the feedback outcomes and
                // the fixed memo from DownloadTask's catch. A memo that parses as an integer goes
                // through converText; a memo that fails to parse is shown as it is from the catch.
                default:
                    try {
                        Integer.parseInt(msg.getData().getString("memo"));
                        Toast.makeText(OtherSetActivity.this, converText(msg.getData().getString("memo")), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(OtherSetActivity.this, msg.getData().getString("memo"), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Reads this package's versionCode from PackageManager; flag 0 requests no extra package
     * details.
     */
    private int getVersionCode() {// 获取版本号（内部识别号）
        PackageManager pm = getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi.versionCode;
    }

    /**
     * Back finishes the activity and consumes the event. Every other key returns false without
     * calling the superclass, so it is reported as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;

            default:
                break;
        }
        return false;
    }

    /**
     * Takes the file name from the URL's last path segment (for example, .../files/app.apk gives
     * app.apk) and downloads into sdb/apk under external storage, with a matching .cache progress
     * file. requestPermissions only shows the prompt, and the code goes on to the download without
     * waiting for the answer.
     */
    private void saveApk(String apkPath) {
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_CONTACTS);
            }
        }
        String filename = apkPath.substring(apkPath.lastIndexOf("/") + 1, apkPath.length());
        // Both branches end up with the same sdb/apk directory under getExternalStorageDirectory
        // and the same cache file name.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            File saveDir = new File(sdcardDir, "sdb/apk");
            // mkdirs also creates any missing parent folders.
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            // cacheFile must be set before download starts, because the handler derives the APK
            // path from it when the download completes.
            cacheFile = new File(saveDir, filename + ".cache");
            download(apkPath, saveDir, cacheFile, true);
        } else {
            StorageManager mStorageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            try {
                Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths");
                getVolumePaths.setAccessible(true);
                Object result = getVolumePaths.invoke(mStorageManager);
                String path = null;
                for (int i = 0; i < ((String[]) result).length; i++) {
                    if (!((String[]) result)[i].equals(Environment.getExternalStorageDirectory().toString())) {
                        path = ((String[]) result)[i];
                    }
                }
            } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
                    | InvocationTargetException e) {
                e.printStackTrace();
            }
            File sdcardDir = Environment.getExternalStorageDirectory();
            File saveDir = new File(sdcardDir, "sdb/apk");
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            cacheFile = new File(saveDir, filename + ".cache");
            download(apkPath, saveDir, cacheFile, true);
        }
    }

    /**
     * Runs one download on its own thread. It resumes from the byte count stored as decimal text
     * in downloadingCacheFile and rewrites that count after each progress report. It reports to
     * handler with APK_PROCESSING or -999 messages, or with a memo message on any exception.
     */
    private final class DownloadTask implements Runnable {
        private String path;
        private File saveDir;
        private File downloadingCacheFile;
        private FileDownloadered loader;
        private boolean isWipeCache;

        public DownloadTask(String path, File saveDir, File downloadingCacheFile, boolean isWipeCache) {
            this.path = path;
            this.saveDir = saveDir;
            this.downloadingCacheFile = downloadingCacheFile;
            this.isWipeCache = isWipeCache;
        }

        /**
         * Does nothing when run has not yet created the loader.
         */
        public void exit() {
            if (loader != null)
                loader.exit();
        }

        public void run() {
            try {
                // Resumes only when both the cache file and a file with the target name already
                // exist in saveDir; otherwise the loader starts from 0.
                if (downloadingCacheFile.exists() && new File(saveDir, path.substring(path.lastIndexOf("/") + 1)).exists()) {
                    FileInputStream fis = new FileInputStream(downloadingCacheFile);
                    StringBuffer buffer = new StringBuffer();
                    int by = 0;
                    // Reads the cache byte by byte up to the available() count and casts each byte
                    // to a char, which matches the ASCII digits written below. For example, a file
                    // holding 40960 passes 40960 to the loader. An empty or non-numeric file makes
                    // parseInt throw, and the outer catch handles that.
                    for (int i = 0, size = fis.available(); i < size; i++) {
                        by = fis.read();
                        buffer.append((char) by);
                    }
                    fis.close();
                    loader = new FileDownloadered(getApplicationContext(), path, saveDir, Integer.parseInt(buffer.toString()));
                } else
                    loader = new FileDownloadered(getApplicationContext(), path, saveDir, 0);
                // The listener does not update the notification itself; it forwards each reported
                // size to handler.
                loader.download(new DownloadProgressListener() {
                    public void onDownloadSize(int senderSize) {
                        // -999 is treated as a stop signal: it is not written to the cache, and
                        // the handler responds by calling exit().
                        if (senderSize == -999)
                            handler.sendMessage(handler.obtainMessage(-999));
                        else {
                            Message msg = new Message();
                            msg.what = APK_PROCESSING;
                            msg.getData().putInt("size", senderSize);
                            // max is read from the loader at every report, so the handler's
                            // completion check compares against the loader's current file size.
                            msg.getData().putInt("max", loader.getFileSize());
                            msg.getData().putSerializable("downloadingCacheFile", downloadingCacheFile);
                            handler.sendMessage(msg);
                            try {
                                // Opening without append overwrites the file, so it always holds
                                // only the latest size as text.
                                FileOutputStream fos = new FileOutputStream(downloadingCacheFile);
                                fos.write((senderSize + "").getBytes());
                                fos.flush();
                                fos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // Any failure during setup or download, including an unreadable cache value, is
                // reported with this fixed memo through the handler's default branch.
                Message msg = new Message();
                msg.getData().putString("memo", "X-Android-Response-Source:NETWORK 404");
                handler.sendMessage(msg);
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the current task's loader if a download was started; the handler calls it when it
     * receives -999.
     */
    private void exit() {
        if (task != null)
            task.exit();
        Log.v("lzf", "-999，退出下载");
    }

    /**
     * Each call replaces task, so a later exit() reaches only the newest download.
     */
    private void download(String path, File saveDir, File cacheFile, boolean isWipeCache) {
        task = new DownloadTask(path, saveDir, cacheFile, isWipeCache);
        new Thread(task).start();
    }

    /**
     * Click entry that opens the coach picker.
     */
    public void chooseCoach(View v) {
        showCoachDialog();
    }

    /**
     * Builds the option list and the bottom dialog only on first use, then reuses both and shows
     * the dialog if it is not already visible.
     */
    private void showCoachDialog() {
        if (mOptionsCoach == null) {
            mOptionsCoach = new ArrayList<>();
            String gender = UserInfoManage.getInstance().getUserClient().getCoachGender();
            // The current gender goes first so that the wheel's initial item 0 shows it:
            // MALE_COACH gives [male, female], and anything else, including null, gives [female,
            // male]. The order stays fixed for the rest of the activity's life.
            if (gender != null && "MALE_COACH".equals(gender.trim())) {
                mOptionsCoach.add(converText("男教练"));
                mOptionsCoach.add(converText("女教练"));
            } else {
                mOptionsCoach.add(converText("女教练"));
                mOptionsCoach.add(converText("男教练"));
            }
        }

        // The dialog_bottom_full style, bottom gravity and a MATCH_PARENT width together make a
        // full-width sheet at the bottom of the screen.
        if (mCoachDialog == null) {
            mCoachDialog = new Dialog(this, R.style.dialog_bottom_full);
            mCoachDialog.setCanceledOnTouchOutside(true);
            mCoachDialog.setCancelable(true);
            Window window = mCoachDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);
            View view = View.inflate(this, R.layout.dialog_goal, null);
            view.findViewById(R.id.cancle).setOnClickListener(v -> mCoachDialog.dismiss());
            mCoachView = view.findViewById(R.id.wheelview_first);
            mCoachView.setAdapter(new ArrayWheelAdapter<>(mOptionsCoach));//设置数据适配器
            mCoachView.setCyclic(false);//是否循环滚动
            mCoachView.setCurrentItem(0);//初始化时显示的数据
            // Confirm dismisses the dialog first, then reads the wheel's current index into
            // mOptionsCoach and passes that label to chooseManOrFemale, which maps it back to a
            // server value.
            view.findViewById(R.id.sure).setOnClickListener(v -> {
                mCoachDialog.dismiss();
                String choose = mOptionsCoach.get(mCoachView.getCurrentItem());
                LogUtils.showCoutomMessage("choose", "已选择的文字=" + choose);
                chooseManOrFemale(choose);
            });
            //滚轮的监听
            mCoachView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    LogUtils.showCoutomMessage("onItemSelected", "onItemSelected...index=" + index, "i");
                }
            });
            window.setContentView(view);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            // On later openings the wheel moves to the label currently shown, matched by exact
            // text against the converted option labels.
            String choose = coachGenderValue.getText().toString();
            if (!TextUtils.isEmpty(choose)) {
                mCoachView.setCurrentItem(mOptionsCoach.indexOf(choose));
            }
        }

        if (!mCoachDialog.isShowing()) {
            mCoachDialog.show();
        }
    }

    /**
     * Compares against the converted male label, so the text must come from mOptionsCoach; any
     * other text counts as female. Sends {type: COACH_GENDER, param}. Only a code 0 reply updates
     * the cached user and the label, and the server message is shown either way.
     */
    private void chooseManOrFemale(String choosed) {
        if (choosed.equals(converText("男教练"))) {
            coachGender = "MALE_COACH";
        } else {
            coachGender = "FEMALE_COACH";
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "COACH_GENDER");
            jsonObject.put("param", coachGender);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).userOtherSetting(requestBody)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData baseData) {
                        try {
                            if (baseData.getCode() == 0) {
                                toast(baseData.getMessage(), 1);
                                UserInfoManage.getInstance().getUserClient().setCoachGender(coachGender);
                                if ("MALE_COACH".equalsIgnoreCase(coachGender)) {
                                    // runOnUiThread lets the label update work on whichever thread
                                    // the callback arrives.
                                    runOnUiThread(() -> coachGenderValue.setText(converText("男教练")));
                                } else {
                                    runOnUiThread(() -> coachGenderValue.setText(converText("女教练")));
                                }
                            } else {
                                toast(baseData.getMessage(), 0);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        toast("设置失败", 0);
                    }
                })));
    }

    /**
     * Posts through runOnUiThread so that callers on any thread can use it; code is passed to
     * TelbeliaToast unchanged.
     */
    private void toast(String msg, int code) {
        runOnUiThread(() -> TelbeliaToast.show(this, msg, code));
    }

    /**
     * Binds the health-service switch and sets its first state from checkAuth. It then attaches a
     * listener that cancels authorization when the switch is turned off, or requests it when the
     * switch is turned on and authorization is not already known.
     */
    private void huaweiHealth() {
        mHwStepManager = new HwStepManager(this);
        apptrainRemind = findViewById(R.id.apptrainRemind);
        mHwStepManager.checkAuth(new HwStepManager.CheckAuthCallback() {
            @Override
            public void onSuccess(boolean isAuth) {
                hwIsSuccess = isAuth;
                if (!StringUtils.isEmpty(SPUtils.getInstance().getString("huawei_result"))) {
                    HwResultBean bean = GsonUtils.fromJson(SPUtils.getInstance().getString("huawei_result"), HwResultBean.class);
                    // A stored sign-in result with fewer granted scopes than HwStepManager.SCOPES
                    // shows a warning; for example, 2 granted out of 3 would trigger it. The
                    // switch still follows isAuth either way.
                    if (bean != null && bean.getHuaweiId().getGrantedScopes().size() < HwStepManager.SCOPES.length) {
                        showToast("华为运动健康服务权限不足");
                    }
                }
                // hwIsSuccess is set before setChecked, so if the listener below is already
                // attached and fires with true, it does not request authorization again.
                apptrainRemind.setChecked(isAuth);
            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.showCoutomMessage("huawei", e.getMessage());
                apptrainRemind.setChecked(false);
            }
        });

        apptrainRemind.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LogUtils.showCoutomMessage("huaweiHealth", "isChecked: " + isChecked);
            // On success, turning the switch off removes the stored result and clears hwIsSuccess,
            // so turning it on later starts a fresh request. On failure only a toast appears, and
            // the switch stays off.
            if (!isChecked) {
                mHwStepManager.cancelAuthorization(new HwStepManager.CancelAuthCallback() {
                    @Override
                    public void onSuccess() {
                        buttonView.setChecked(false);
                        SPUtils.getInstance().remove("huawei_result");
                        hwIsSuccess = false;
                        showToast("华为运动健康服务授权已取消");
                    }

                    @Override
                    public void onFailure(Exception e) {
                        showToast("华为运动健康服务取消失败");
                    }
                });
            } else {
                // When authorization is already known, turning the switch on makes no request.
                if (!hwIsSuccess) {
                    mHwStepManager.requestAuth();
                }
            }
        });
    }

    /**
     * Only request code 2000 is passed to mHwStepManager.requestAuthCallback, and the callback
     * sets the switch from the outcome. Error code 2012 gets its own message, separate from other
     * failures.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000) {
            mHwStepManager.requestAuthCallback(data, new HwStepManager.RequestAuthCallback() {
                @Override
                public void onSuccess() {
                    apptrainRemind.setChecked(true);
                }

                @Override
                public void onFailure(int errorCode) {
                    // If the switch was on, setChecked(false) fires its listener, which then calls
                    // cancelAuthorization.
                    apptrainRemind.setChecked(false);
                    if (errorCode == 2012) {
                        showToast("华为运动健康服务取消授权");
                    } else {
                        showToast("华为运动健康服务授权失败");
                    }
                    LogUtils.showCoutomMessage("huawei", "onFailure: " + errorCode);
                }
            });
        }
    }
}
