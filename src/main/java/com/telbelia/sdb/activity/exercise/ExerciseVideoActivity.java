/*
 * Plays a day's training video full screen while a Bluetooth LE device streams motion data to a
 * counting algorithm, and saves suit, group and per-set records through TrainingPlanManager.
 * onCreate chains the GATT callbacks (connect, MTU request, service discovery, data then command
 * notifications) and loads the day's acts. A background thread started from onPrepared polls every
 * 150 ms, maps the playback position to an act by its start and end seconds, and on each change
 * updates labels, runs the countdown, sets the algorithm's sign code and saves the previous group.
 * Count results handled by the handler accumulate in actTrainingRecords. Disconnects and lifecycle
 * pauses pause playback, and paused time is excluded from recorded durations.
 */
package com.telbelia.sdb.activity.exercise;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.cj.base.bean.FreeTrain.bean.VoiceBroadcast;
import com.cj.base.bean.db.DayTrainingPlan;
import com.cj.base.bean.db.Equipment;
import com.cj.base.bean.db.TrainingPlanAct;
import com.cj.base.bean.trainPlan.ActTrainingRecord;
import com.cj.base.bean.trainPlan.GounpActTraingRecord;
import com.cj.base.bean.trainPlan.SuitTrainingRecord;
import com.cj.base.bean.update.DifficultyLevel;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.BaseTrainingManager;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.mananger.TrainingPlanManager;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.ble.text.AlgorithmUtil;
import com.example.lib_ble.utils.BleGattCallback;
import com.example.lib_ble.utils.BleGroupUid;
import com.example.lib_ble.utils.BleManagerUtil;
import com.example.lib_ble.utils.HexUtil;
import com.telbelia.sdb.R;
import com.telbelia.sdb.utils.FileUtils;
import com.telbelia.sdb.utils.WindowStyle;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Registers itself as the VideoView's prepared listener in initData, so onPrepared runs each time
 * the video finishes preparing.
 */
public class ExerciseVideoActivity extends BaseActivity implements MediaPlayer.OnPreparedListener {

    private VideoView videoView;
    private ImageView control;
    private ProgressBar progressBar;
    private TextView actionNumber;
    private TextView trainingTime;
    private TextView tvActCnt;
    private TextView tvActTotal;
    private TextView tvAction;
    private RelativeLayout videoViewRL;
    private AudioManager audioManager = null;
    /**
     * Playable path: the absolute path of the File extra cut off just before its ".cache" segment,
     * set in onCreate and handed to the VideoView in initData.
     */
    private String video;


    /**
     * These three select the day's plan: the day index within the current loop is day - (loopTime
     * - 1) * totalDay.
     */
    private int loopTime;
    private int day;
    private int totalDay;
    private DayTrainingPlan dayTrainingPlan;
    private List<TrainingPlanAct> trainingPlanActs;
    private List<VoiceBroadcast> voiceBroadcasts;

    private AlgorithmUtil algorithmUtil;

    private MainManager.MAIN_STATE state;

    /**
     * Start of the suit record in ms; the minutes stored in that record are always (now - this -
     * pauseTotalTime) / 60000.
     */
    private long suitTrainStartTime;
    private long actStartTime;//动作开始时间
    private long actEndTime;//动作结束时间

    /**
     * Per-set records for the group in progress: the handler appends them, each group record
     * receives the list, and it is cleared once the group is saved.
     */
    private List<ActTrainingRecord> actTrainingRecords = new ArrayList<>();

    private BluetoothAdapter bluetoothAdapter;
    /**
     * Latest count returned by the algorithm; reset to -1 after a group is saved, and any value of
     * 0 or less gives a completion ratio of 0.
     */
    private int numberTemp = -1;
    /**
     * -6003 means no suit record has been inserted yet: the polling loop updates the record only
     * once this changes, and the first act inserts one only while it still holds -6003.
     */
    private int suitTrainRecordId = -6003;

    /**
     * Stamped when a training act begins; groupActEndtTime below stays 0 until the first group is
     * saved, which is how doAfterTime comes out as 0 for the first group.
     */
    private long groupActStartTime;
    private long groupActEndtTime = 0;
    private ImageView btExit;
    private TextView currentAction;

    /**
     * Looping background music, created lazily at the first group change and then paused and
     * resumed together with the video.
     */
    private MediaPlayer mediaPlayerMusicbg = null;
    /**
     * Keeps the 150 ms polling thread alive; set to false just before the activity finishes from
     * completion or from the exit dialog.
     */
    private boolean isExercise = true;
    /**
     * Guards onPrepared so the polling thread starts only once even if the video is prepared
     * again.
     */
    private boolean isLoopStarted = false;
    /**
     * Start of the current pause in ms, 0 while playing. Each resume adds now minus this to
     * pauseTotalTime and resets it to 0; while it is non-zero, incoming sensor packets are dropped
     * instead of queued.
     */
    private long pauseStartTime = 0;
    private int pauseTotalTime = 0;
    /**
     * Playback position in ms copied from the progress bar, whose maximum is the video duration
     * and whose value tracks the current position.
     */
    private int seekToMsec = 0;
    /**
     * Stays -1 until the first act window is reached; it is updated only after all act-change
     * work, so that work still sees the previous act here.
     */
    private int currentActIndex = -1;//当前动作在训练计划集合中的下标
    private boolean isPromptOverweight = true;
    private LinearLayout llHeart;
    /**
     * Non-cancelable disconnect notice; while it shows, onResume and onPrepared do not start
     * playback, and only a new connection dismisses it.
     */
    private AlertDialog alertDialog;
    /**
     * Filters passed to the LE scanner; one filter per equipment entry is added each time a scan
     * is started.
     */
    private List<ScanFilter> scanFilterList = new ArrayList<>();
    private ScanCallback scanCallback;
    /**
     * Set by the first matching scan result so later results are ignored; it is cleared only when
     * the adapter reports STATE_OFF.
     */
    private boolean isConnecting = false;//是否正在连接动力块
    private List<Equipment> equipmentList;//扫描动力块需要的uuid总集
    /**
     * The value "FITTEST_TYPE" sends the user to FitTestWebViewActivity on exit and on completion,
     * instead of TrainStatisticsActivity.
     */
    private String bptpTrainingPlanType;//训练计划类型
    private AlertDialog alert;
    /**
     * Last reported pounds for the left (index 0) and right (index 1) side; command notifications
     * are enabled after the data descriptor write only while either side is still 0 or less.
     */
    private int[] currentPounds = new int[]{0, 0};
    /**
     * Non-null while a countdown thread runs; the polling loop and the play button both check it,
     * and the countdown thread nulls it when done.
     */
    private Thread countDownThread = null;
    private TextView readyGo;
    /**
     * Cancellation flag for the countdown loop: pausing, advancing and destroying set it true, and
     * the countdown thread sets it false both when it starts and when it ends.
     */
    private boolean isCloseAllSpeakThread = false;
    private long tempStart;
    /**
     * Fallback weight shown during rest when the act three places ahead has no difficulty level;
     * recomputed from the first curl act when the polling thread starts.
     */
    private float dumbbellBlTemp = 5f;

    private final int WARM_UP_DURATION = 0;//设置一个共同的热身时长
    private FileUtils fileUtils;
    /**
     * Per-instance file name built from the creation time, so each session writes its raw packets
     * to its own file.
     */
    private final String fileName = "infos" + System.currentTimeMillis() + ".txt";

    /**
     * Sets up the window, reads the video path, builds the disconnect dialog, registers the five
     * GATT listeners and the adapter-state receiver, then loads the plan, prepares playback and
     * starts the algorithm.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无标题
        WindowStyle.noTitle(this);

        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowStyle.fullScreen(this);
        fileUtils = new FileUtils(ExerciseVideoActivity.this);
        // The intent must carry a File under "video" whose absolute path contains ".cache";
        // otherwise indexOf returns -1 and substring throws. A path ending "clip.mp4.cache/x"
        // becomes the same path ending at "clip.mp4".
        File videoPath = (File) getIntent().getSerializableExtra("video");
        Log.v("video", videoPath.getAbsolutePath().substring(0, videoPath.getAbsolutePath().indexOf(".cache")));
        video = videoPath.getAbsolutePath().substring(0, videoPath.getAbsolutePath().indexOf(".cache"));
        setContentView(R.layout.activity_exercise_video);
        // AlgorithmUtil receives this activity's handler; raw data packets are later pushed into
        // its queue from the characteristic listener below.
        algorithmUtil = new AlgorithmUtil(handler, ExerciseVideoActivity.this, true);
        //创建dialog, 当显示时不允许点击其他地方
        AlertDialog.Builder builder = new AlertDialog.Builder(ExerciseVideoActivity.this, 3);
        builder.setCancelable(false);
        String msg = "蓝牙已断开，无法继续进行。\n" + MainManager.getInstance().trainingPlanManager.getI18nDetailByText("正在努力修复，请等待...", MyApplication.i18n);
        builder.setMessage(msg);
        alertDialog = builder.create();

        //尝试打开蓝牙
        bluetoothAdapter = BleManagerUtil.requestOpenBle(ExerciseVideoActivity.this);

        // Enables notifications on the characteristic logged as DATA_CHAR_UUID for the connection
        // already held in MyApplication; the same call is repeated after every service discovery.
        BleManagerUtil.notifyManager(true, "0000fb4f-0000-1000-8000-00805f9b34fb", MyApplication.currentBluetoothGatt);

        //关于ble连接,集中在五大回调进行设置
        BleGattCallback.getInstance().setOnDescriptorWrite(new BleGattCallback.DescriptorWriteListener() {
            @Override
            public void descriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                // Only successful writes continue the chain. Android GATT runs one operation at a
                // time, so the command characteristic is enabled from this callback, after the
                // data descriptor write has finished, and is skipped once both sides have reported
                // a weight.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.v("descriptorWrite", descriptor.getCharacteristic().getUuid().toString());
                    if ("0000fb4f-0000-1000-8000-00805f9b34fb".equals(descriptor.getCharacteristic().getUuid().toString())) {
                        Log.w("DATA_CHAR_UUID", descriptor.getCharacteristic().getUuid().toString());
                        //开启指令特征通知
                        if (currentPounds[0] <= 0 || currentPounds[1] <= 0) {
                            BleManagerUtil.notifyManager(true, "0000fb4e-0000-1000-8000-00805f9b34fb", MyApplication.currentBluetoothGatt);
                        }
                    } else if ("0000fb4e-0000-1000-8000-00805f9b34fb".equals(descriptor.getCharacteristic().getUuid().toString())) {
                        Log.w("CMD_CHAR_UUID", descriptor.getCharacteristic().getUuid().toString());
                    }
                }
            }
        });
        BleGattCallback.getInstance().setOnCharacteristicChanged(new BleGattCallback.CharacteristicChangedListener() {
            @Override
            public void characteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
                //重量特征变化
                if ("0000fb4e-0000-1000-8000-00805f9b34fb".equals(characteristic.getUuid().toString())) {
                    // The packet becomes space-separated hex byte pairs: str[0] and str[1] pick
                    // the message kind, and in weight reports str[3] is the side (0 left, 1 right)
                    // and str[4] the pounds, so "02 01 00 01 0F" stores 15 for the right side.
                    String bleStr = HexUtil.formatHexString(characteristic.getValue(), true);
                    String[] str = bleStr.split(" ");
                    if (str[0].equals("01") && str[1].equals("01")) {
                        //设置重量
                    } else if (str[0].equals("02") && str[1].equals("01")) {
                        if (Integer.parseInt(str[3], 16) == 0) {
                            //左
                            currentPounds[0] = Integer.parseInt(str[4], 16);
                        } else if (Integer.parseInt(str[3], 16) == 1) {
                            //右
                            currentPounds[1] = Integer.parseInt(str[4], 16);
                        }
                        if (currentPounds[1] > 0 && currentPounds[0] > 0) {
                            int diffWeight = currentPounds[1] - currentPounds[0];
                            if (diffWeight > 0) {
                                //右边重
                            } else {
                                //左边重
                            }
                        }
                    } else if (str[0].equals("04") && str[1].equals("01")) {
                        // Battery level from str[3], capped at 99: a byte of 0x64 (100) is stored
                        // as "99%".
                        int electricQuantity = (Integer.parseInt(str[3], 16) <= 99 ? Integer.parseInt(str[3], 16) : 99);
                        MyApplication.currentBluetoothGattElectricQuantity = electricQuantity + "%";
                        Log.v("获取电量成功", "当前磅数：" + currentPounds + "；当前电量：" + Integer.parseInt(str[3], 16) + "%");
                    } else if (str[0].equals("03") && str[1].equals("01")) {
                        // This report resets both sides to 5 pounds.
                        currentPounds[0] = 05;
                        currentPounds[1] = 05;
                    } else {
                        ExerciseVideoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                } else if ("0000fb4f-0000-1000-8000-00805f9b34fb".equals(characteristic.getUuid().toString())) {
                    // Sensor packets are queued for the algorithm only while not paused, so motion
                    // during a pause is not counted; each queued packet is also appended to the
                    // session file, prefixed with the current act's name, or an empty name before
                    // the first act.
                    if (pauseStartTime == 0) {
                        if (algorithmUtil != null) {
                            algorithmUtil.getQueue().add(characteristic.getValue());
                            fileUtils.saveData(ExerciseVideoActivity.this, (currentActIndex >= 0 ? trainingPlanActs.get(currentActIndex).getActName(true) : "") + "  " + HexUtil.formatHexString(characteristic.getValue(), true), fileName);
                        }
                    }

                }
            }
        });
        BleGattCallback.getInstance().setOnConnectionStateChange(new BleGattCallback.ConnectionStateChangeListener() {
            @Override
            public void connectionStateChange(BluetoothGatt gatt, final int status, final int newState) {
                // Registers the connection globally and makes it the current one, then requests a
                // 128-byte MTU; the MTU callback carries the setup chain on.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    //连接成功
                    if (MyApplication.connectBluetoothGattListContains(gatt.getDevice()) == null) {
                        MyApplication.connectBluetoothGattList.add(gatt);
                    }

                    MyApplication.currentBluetoothGatt = gatt;
                    Log.v("gatt.requestMtu(128)", gatt.requestMtu(128) + "");

                    ExerciseVideoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Resumes only when the disconnect dialog is up, which means a
                            // disconnect or adapter shutdown handled playback; the paused interval
                            // is added to pauseTotalTime before the dialog is dismissed.
                            if (alertDialog.isShowing()) {
                                //如果视频停止状态，则继续
                                if (!videoView.isPlaying()) {
                                    control.setImageResource(R.mipmap.pause);
                                    videoView.start();
                                    if (mediaPlayerMusicbg != null) {
                                        mediaPlayerMusicbg.start();
                                    }
                                    if (pauseStartTime > 0) {
                                        pauseTotalTime += (System.currentTimeMillis() - pauseStartTime);
                                        pauseStartTime = 0;
                                    }
                                }
                                alertDialog.dismiss();
                            }
                        }
                    });
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    //断开连接
                    gatt.close();
                    Log.v("ExcerciseVideoActivity", "断开连接" + MyApplication.connectBluetoothGattListContains(gatt.getDevice()));
                    // The pause and dialog happen only for connections in the global list; in
                    // every disconnected case a new scan is started at the end.
                    if (MyApplication.connectBluetoothGattListContains(gatt.getDevice()) != null) {
                        Log.v("ExcerciseVideoActivity", "断开连接" + MyApplication.connectBluetoothGattListContains(gatt.getDevice()));
                        ExerciseVideoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Pauses and stamps the pause start only while the video plays, so
                                // an already paused session keeps its original pause time; setting
                                // isCloseAllSpeakThread stops a running countdown.
                                if (!alertDialog.isShowing()) {
                                    //蓝牙断开后暂停训练
                                    if (videoView.isPlaying()) {
                                        isCloseAllSpeakThread = true;
                                        pauseStartTime = System.currentTimeMillis();
                                        control.setImageResource(R.mipmap.play);
                                        videoView.pause();
                                        if (mediaPlayerMusicbg != null) {
                                            mediaPlayerMusicbg.pause();
                                        }
                                    }
                                    alertDialog.show();
                                }
                            }
                        });
                        // Drops the connection and its device from the global lists, so the next
                        // connect and service discovery add them again.
                        MyApplication.connectBluetoothGattList.remove(gatt);

                        if (MyApplication.mDeviceContainer.contains(gatt.getDevice())) {
                            MyApplication.mDeviceContainer.remove(gatt.getDevice());
                        }
                    }
                    scanLeDevice(true);
                }
            }


        });
        // After the MTU exchange, asks for high connection priority and starts service discovery;
        // only discoverServices' boolean result is logged.
        BleGattCallback.getInstance().setOnMtuChanged(new BleGattCallback.MtuChangedListener() {
            @Override
            public void mtuChanged(BluetoothGatt gatt, int mtu, int status) {
                //提高连接优先级
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                Log.i("CONNECTED", "Attempting to start service discovery:" +
                        gatt.discoverServices());
            }
        });
        //Gatt连接成功，接着会扫描Service，扫描Service成功后会回调这个方法
        BleGattCallback.getInstance().setOnServicesDiscovered(new BleGattCallback.ServicesDiscoveredListener() {
            @Override
            public void servicesDiscovered(BluetoothGatt gatt, int status) {
                // Adds the device only once, then re-enables data notifications on the current
                // connection, which restarts the descriptor chain above.
                if (!MyApplication.mDeviceContainer.contains(gatt.getDevice())) {
                    MyApplication.mDeviceContainer.add(gatt.getDevice());
                }

                //获取重量数值接口
                BleManagerUtil.notifyManager(true, "0000fb4f-0000-1000-8000-00805f9b34fb", MyApplication.currentBluetoothGatt);
            }
        });

        //蓝牙广播接收者
        registerReceiver(broadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        initViews();


        LogUtils.normarl(getClass(), "MainManager", MainManager.getInstance().getMainState() + "");
        //拿到训练信息
        state = MainManager.getInstance().getMainState();
        loopTime = MainManager.getInstance().trainingPlanManager.queryLoopTime();
        day = MainManager.getInstance().trainingPlanManager.queryTrainDay();
        totalDay = MainManager.getInstance().trainingPlanManager.queryTotalDay();
        // Plan day within the current loop: with totalDay 28, loopTime 2 and day 30 this asks for
        // day 30 - 28 = 2.
        dayTrainingPlan = MainManager.getInstance().trainingPlanManager.getDayTrainingPlan(day - (loopTime - 1) * totalDay);
        bptpTrainingPlanType = MainManager.getInstance().trainingPlanManager.getBigPeriodTrainingPlan().getTrainingPlanType();
        Log.v("bptpTrainingPlanType", bptpTrainingPlanType);
        trainingPlanActs = dayTrainingPlan.getTrainingPlanAct();
        Log.v("lzf", "dayTrainingPlan.getTrainingPlanAct()：" + trainingPlanActs);
        // Marks training as active in the shared manager; both exit paths set it back to NOTHING.
        MainManager.getInstance().trainManager.setTrainingState(BaseTrainingManager.TrainingState.TRAINING);

        //确保集合里不能为空
        while (trainingPlanActs == null) {
            Log.v("while循环", "while循环");
            loopTime = MainManager.getInstance().trainingPlanManager.queryLoopTime();
            day = MainManager.getInstance().trainingPlanManager.queryTrainDay();
            totalDay = MainManager.getInstance().trainingPlanManager.queryTotalDay();
            dayTrainingPlan = MainManager.getInstance().trainingPlanManager.getDayTrainingPlan(day - (loopTime - 1) * totalDay);
            bptpTrainingPlanType = MainManager.getInstance().trainingPlanManager.getBigPeriodTrainingPlan().getTrainingPlanType();
            trainingPlanActs = dayTrainingPlan.getTrainingPlanAct();
        }

        // Looked up before lzfTest and the polling thread, which both read its visibility.
        readyGo = (TextView) findViewById(R.id.readyGo);

        // Order matters: initData starts preparing the video, and lzfTest binds control, which
        // onPrepared uses when it later runs on the main thread.
        initData();
        setListeners();
        lzfTest();

        // Starts the algorithm consuming queued packets; onDestroy turns execution off again.
        if (algorithmUtil != null) {
            algorithmUtil.setExecuteAlgorithm(true);
            algorithmUtil.start();
        }
        // Kept in a field so stopScan receives the same instance that startScan was given.
        scanCallback = new ScanCallback(ExerciseVideoActivity.this);

    }

    public void onNext(Class<?> targetClass) {

    }

    /*
     * android5.0后扫描的api
     * */
    private static class ScanCallback extends android.bluetooth.le.ScanCallback {
        WeakReference<ExerciseVideoActivity> weakReference;

        public ScanCallback(ExerciseVideoActivity exerciseVideoActivity) {
            weakReference = new WeakReference<>(exerciseVideoActivity);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            ExerciseVideoActivity exerciseVideoActivity = weakReference.get();
            if (exerciseVideoActivity != null) {
                Log.e("onScanResult", result.toString());
                // The first result wins: it sets isConnecting, stops the scan and connects with
                // autoConnect true through the shared GATT callback whose listeners were set in
                // onCreate.
                if (!exerciseVideoActivity.isConnecting) {
                    exerciseVideoActivity.isConnecting = true;
                    exerciseVideoActivity.scanLeDevice(false);
                    result.getDevice().connectGatt(exerciseVideoActivity, true, BleGattCallback.getInstance().bluetoothGattCallback);
                }
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    }

    /**
     * Legacy scan path, used when no LE scanner is available; it matches a device by searching the
     * advertisement hex for each equipment's group id.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            String str = HexUtil.formatHexString(scanRecord);
            Log.e("onLeScan", str);
            if (!isConnecting) {
                for (Equipment equipment : equipmentList) {
                    // Joins the colon-separated parts in reverse order, so "AA:BB:CC" becomes
                    // "CCBBAA", which is then looked for in the advertisement hex; equipmentList
                    // is loaded by scanLeDevice before this scan starts.
                    String[] uuidArrays = BleGroupUid.getBleGroupUid(equipment.getId()).split(":");
                    String groupId = "";
                    for (int i = uuidArrays.length - 1; i >= 0; i--) {
                        groupId += uuidArrays[i];
                    }
                    if (str.contains(groupId)) {
                        isConnecting = true;
                        scanLeDevice(false);
                        device.connectGatt(ExerciseVideoActivity.this, true, BleGattCallback.getInstance().bluetoothGattCallback);
                    }

                }
            }
        }
    };

    /**
     * Reacts to adapter power changes; registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                // Adapter off: pauses as on a disconnect, allows a new connection attempt, closes
                // the helper's state and asks for Bluetooth to be turned back on.
                if (blueState == BluetoothAdapter.STATE_OFF) {
                    //蓝牙关闭后暂停训练
                    if (!alertDialog.isShowing()) {
                        if (videoView.isPlaying()) {
                            isCloseAllSpeakThread = true;
                            pauseStartTime = System.currentTimeMillis();
                            control.setImageResource(R.mipmap.play);
                            videoView.pause();
                            if (mediaPlayerMusicbg != null) {
                                mediaPlayerMusicbg.pause();
                            }
                        }
                        alertDialog.show();
                    }
                    isConnecting = false;
                    BleManagerUtil.close();
                    bluetoothAdapter = BleManagerUtil.requestOpenBle(ExerciseVideoActivity.this);
                } else if (blueState == BluetoothAdapter.STATE_ON) {
                    //蓝牙打开后重新扫描
                    while (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                        bluetoothAdapter = BleManagerUtil.requestOpenBle(ExerciseVideoActivity.this);
                    }
                    Log.v("onReceive", "请及时唤醒设备，否则无法自动重连。" + bluetoothAdapter.isEnabled());
                    // Scanning restarts once the adapter reports itself enabled, so the device is
                    // reconnected only if it is found by this new scan.
                    scanLeDevice(true);
                }
            }
        }
    };


    /**
     * Starts or stops scanning for the user's equipment, re-querying the equipment list on each
     * call. The LE scanner uses low-latency mode with one filter per equipment built from its
     * group id and a service UUID; when getBluetoothLeScanner returns null, the legacy API with
     * the same service UUID is used. Any exception is caught and printed, so a failed start
     * reports nothing to the caller.
     */
    private void scanLeDevice(final boolean enable) {
        try {
            //查询配件
            equipmentList = MainManager.getInstance().trainingPlanManager.selectEquipment("N");
            BluetoothLeScanner mBluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            if (mBluetoothLeScanner != null) {
                if (enable) {
                    for (Equipment equipment : equipmentList) {
                        scanFilterList.add(new ScanFilter.Builder().
                                setManufacturerData(120, HexUtil.reverseToBytes(BleGroupUid.getBleGroupUid(equipment.getId()))).
                                setServiceUuid(new ParcelUuid(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"))).
                                build());
                    }
                    ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

                    mBluetoothLeScanner.startScan(scanFilterList, scanSettings, scanCallback);
                } else {
                    LogUtils.showCoutomMessage("BluetoothLeScanner", "扫描停止11");
                    mBluetoothLeScanner.stopScan(scanCallback);
                }
            } else {
                if (enable) {
                    bluetoothAdapter.startLeScan(new UUID[]{UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb")}, leScanCallback);

                } else {
                    bluetoothAdapter.stopLeScan(leScanCallback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Re-selects the current action label whenever focus changes; a TextView must be selected for
     * marquee scrolling to run.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        //选中当前动作文本框
        currentAction.setSelected(true);
    }

    /**
     * Back opens the same exit dialog as the exit button and consumes the event; other keys return
     * false without reaching the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popExitDialog();
            return true;
        }
        return false;
    }

    /**
     * Points the VideoView at the video and registers this activity for prepare and an anonymous
     * listener for completion; exceptions are only logged.
     */
    public void initData() {
        try {
            videoView.setVideoURI(Uri.parse(video));

            videoView.requestFocus();
            videoView.setOnPreparedListener(this);
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {


                    // Closes an open pause so the final duration leaves it out.
                    if (pauseStartTime > 0) {
                        pauseTotalTime += (System.currentTimeMillis() - pauseStartTime);
                        pauseStartTime = 0;
                    }
                    Log.v("MAIN_STATE", "MAIN_STATE= " + MainManager.getInstance().getMainState());
                    // actionNumber holds " / N" once the handler has shown a count, and "" or " /
                    // ..." otherwise; only the first case saves a group for the act at
                    // currentActIndex.
                    if (!actionNumber.getText().toString().contains("...") && actionNumber.getText().toString().trim().length() >= 1) {
                        TrainingPlanAct act = trainingPlanActs.get(currentActIndex);
                        Log.v("lzf", act.toString());
                        // With a positive act count the stored ratio is reps done over target,
                        // e.g. 9 of 12 gives 0.75; with no target, or a count of 0 or less, the
                        // ratio is 0.
                        if (act.getActCount() <= 0) {
                            MainManager.getInstance().trainingPlanManager.insertGATR(new GounpActTraingRecord(0, suitTrainRecordId, act.getTpaId(), (int) ((System.currentTimeMillis() - groupActStartTime) / 1000), 0, 0, doAfterTime, "N", "", 0, 0, true, groupActStartTime / 1000, System.currentTimeMillis() / 1000, actTrainingRecords));

                        } else {
                            MainManager.getInstance().trainingPlanManager.insertGATR(new GounpActTraingRecord(0, suitTrainRecordId, act.getTpaId(), (int) ((System.currentTimeMillis() - groupActStartTime) / 1000), 0, 0, doAfterTime, "N", "", numberTemp > 0 ? numberTemp / (float) act.getActCount() : 0, 0, true, groupActStartTime / 1000, System.currentTimeMillis() / 1000, actTrainingRecords));
                        }
                        //更新组记录
                        MainManager.getInstance().trainingPlanManager.updateSuitTrainRecord(System.currentTimeMillis() / 1000, 0, 0f, 0f, (System.currentTimeMillis() - suitTrainStartTime - pauseTotalTime) / 60000f, suitTrainRecordId);

                        actTrainingRecords.clear();
                    } else {
                        //更新组记录
                        MainManager.getInstance().trainingPlanManager.updateSuitTrainRecord(System.currentTimeMillis() / 1000, 0, 0f, 0f, (System.currentTimeMillis() - suitTrainStartTime - pauseTotalTime) / 60000f, suitTrainRecordId);
                    }


                    // Completion goes to the fitness-test page when the plan type is
                    // "FITTEST_TYPE" and to the statistics page otherwise.
                    Class<?> targetClass = TrainStatisticsActivity.class;
                    if ("FITTEST_TYPE".equals(bptpTrainingPlanType)) {
                        targetClass = FitTestWebViewActivity.class;
                    } else {
                        targetClass = TrainStatisticsActivity.class;
                    }

                    // isExercise false ends the polling thread's loop at its next check.
                    MainManager.getInstance().trainManager.setTrainingState(BaseTrainingManager.TrainingState.NOTHING);
                    isExercise = false;
                    ExerciseVideoActivity.this.finish();
                    Intent intent = new Intent(getApplicationContext(), targetClass);
                    startActivity(intent);

                }
            });

        } catch (Exception e) {
            Log.v("videoView", e.getMessage());
            e.printStackTrace();
        }
    }

    private void setVolume(float volume, Object object) {
        try {
            Class<?> videoView = Class.forName("android.widget.VideoView");
            Field field = videoView.getDeclaredField("mMediaPlayer");
            field.setAccessible(true);
            MediaPlayer mediaPlayer = (MediaPlayer) field.get(object);
            mediaPlayer.setVolume(volume, volume);//这个是关键
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param unit 当 unit > 0 时音量降低，反之升高
     */
    private void setVoiceVolume(final float unit, Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) +
                    (unit > 0 ? -1 : 1) * 0.1 * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seconds between the end of the previous saved group and the start of the current one,
     * written into each group record.
     */
    private long doAfterTime;


    private void setListeners() {


        //退出训练
        btExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popExitDialog();
            }
        });

    }

    /**
     * Asks to end early unless nothing has been trained: with no per-set records in memory and no
     * group records stored under the suit id, it only shows a toast. Confirming saves the open
     * group as completion does but passes false where completion passes true, updates the suit
     * duration and opens the result page.
     */
    private void popExitDialog() {

        List<GounpActTraingRecord> gounpActTrainRecord = MainManager.getInstance().trainingPlanManager.getGounpActTrainRecord(suitTrainRecordId);
        if (actTrainingRecords.size() <= 0 && (gounpActTrainRecord == null || gounpActTrainRecord.size() <= 0)) {
            //尚未训练，提示用户
            Toast.makeText(this, "您还没有进行任何训练哦？请热身完毕后，尝试一下！加油", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(this).setTitle(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("结束训练", MyApplication.i18n)).setMessage(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("确认要结束当前计划训练吗？", MyApplication.i18n)).setPositiveButton(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("确认", MyApplication.i18n), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if (pauseStartTime > 0) {
                    pauseTotalTime += (System.currentTimeMillis() - pauseStartTime);
                    pauseStartTime = 0;
                }
                Log.v("MAIN_STATE", "MAIN_STATE= " + MainManager.getInstance().getMainState());
                if (!actionNumber.getText().toString().contains("...") && actionNumber.getText().toString().trim().length() >= 1) {
                    TrainingPlanAct act = trainingPlanActs.get(currentActIndex);
                    Log.v("lzf", act.toString());
                    MainManager.getInstance().trainingPlanManager.insertGATR(new GounpActTraingRecord(0, suitTrainRecordId, act.getTpaId(), (int) ((System.currentTimeMillis() - groupActStartTime) / 1000), 0, 0, doAfterTime, "N", "", 0, 0, false, groupActStartTime / 1000, System.currentTimeMillis() / 1000, actTrainingRecords));
                    //更新组记录
                    MainManager.getInstance().trainingPlanManager.updateSuitTrainRecord(System.currentTimeMillis() / 1000, 0, 0f, 0f, (System.currentTimeMillis() - suitTrainStartTime - pauseTotalTime) / 60000f, suitTrainRecordId);

                    actTrainingRecords.clear();
                } else {
                    //更新组记录
                    MainManager.getInstance().trainingPlanManager.updateSuitTrainRecord(System.currentTimeMillis() / 1000, 0, 0f, 0f, (System.currentTimeMillis() - suitTrainStartTime - pauseTotalTime) / 60000f, suitTrainRecordId);
                }


                Class<?> targetClass = TrainStatisticsActivity.class;
                // For fitness tests a fresh suit record is inserted and its id kept before
                // leaving; its sequence number is one more than the suit records already stored
                // for this plan day and loop.
                if ("FITTEST_TYPE".equals(bptpTrainingPlanType)) {
                    targetClass = FitTestWebViewActivity.class;

                    //记录一次
                    suitTrainStartTime = System.currentTimeMillis();
                    suitTrainRecordId = MainManager.getInstance().trainingPlanManager.insertSTR(new SuitTrainingRecord(0, MainManager.getInstance().trainingPlanManager.querylastUPTP_ID(), suitTrainStartTime / 1000, 0, bptpTrainingPlanType, 0, 0, dayTrainingPlan.getId(), "N", loopTime, MainManager.getInstance().trainingPlanManager.getSuitTrainingRecordByPdPlt(day - (loopTime - 1) * totalDay, loopTime).size() + 1, 0, 0, 0, null));


                }

                MainManager.getInstance().trainManager.setTrainingState(BaseTrainingManager.TrainingState.NOTHING);
                Intent intent = new Intent(getApplicationContext(), targetClass);
                startActivity(intent);
                isExercise = false;
                ExerciseVideoActivity.this.finish();

            }
        }).setNegativeButton(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("取消", MyApplication.i18n), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Looks up the views used by the BLE listeners and video callbacks; control, readyGo and
     * progressBar are looked up elsewhere.
     */
    private void initViews() {
        videoViewRL = (RelativeLayout) findViewById(R.id.videoViewRL);
        videoView = (VideoView) findViewById(R.id.videoView);
        actionNumber = (TextView) findViewById(R.id.actionNumber);
        currentAction = (TextView) findViewById(R.id.currentAction);
        trainingTime = (TextView) findViewById(R.id.trainingTime);
        btExit = (ImageView) findViewById(R.id.btExit);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);//音量管理器
    }


    /**
     * Resumes video and music and closes the pause interval, except while the disconnect dialog is
     * up, where playback waits for the reconnect handler.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }

        if (control != null) {
            control.setImageResource(R.mipmap.pause);
        }
        if (videoView != null) {
            videoView.start();
        }
        if (mediaPlayerMusicbg != null) {
            mediaPlayerMusicbg.start();
        }

        if (pauseStartTime > 0) {
            pauseTotalTime += (System.currentTimeMillis() - pauseStartTime);
            pauseStartTime = 0;
        }
    }


    /**
     * Saves the position, opens a pause interval, cancels the countdown and pauses video and
     * music; when finishing, the prepared listener is detached so onPrepared no longer runs for
     * this instance.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (progressBar != null) {
            seekToMsec = progressBar.getProgress();
        }
        isCloseAllSpeakThread = true;
        pauseStartTime = System.currentTimeMillis();

        if (control != null) {
            control.setImageResource(R.mipmap.play);
        }
        if (videoView != null) {
            videoView.pause();
        }
        if (mediaPlayerMusicbg != null) {
            mediaPlayerMusicbg.pause();
        }
        if (isFinishing()) {
            videoView.setOnPreparedListener(null);
        }
    }


    /**
     * Writes the current elapsed minutes to the suit record each time the activity leaves the
     * screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.v("onStop", "onStop");
        MainManager.getInstance().trainingPlanManager.updateSuitTrainRecord(System.currentTimeMillis() / 1000, 0, 0f, 0f, (System.currentTimeMillis() - suitTrainStartTime - pauseTotalTime) / 60000f, suitTrainRecordId);
    }

    /**
     * Releases playback and music, stops the algorithm, disables data notifications and
     * unregisters the receiver; all steps sit in one try, so an exception skips the steps after
     * it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("onDestroy", "onDestroy");

        try {
            if (videoView != null) {
                videoView.stopPlayback();
            }
            if (mediaPlayerMusicbg != null) {
                mediaPlayerMusicbg.reset();
                mediaPlayerMusicbg.release();
            }

            isCloseAllSpeakThread = true;

            algorithmUtil.setExecuteAlgorithm(false);
            BleManagerUtil.notifyManager(false, "0000fb4f-0000-1000-8000-00805f9b34fb", MyApplication.currentBluetoothGatt);


            unregisterReceiver(broadcastReceiver);

            videoView.setOnPreparedListener(null);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Created on the main thread with the default constructor, so it runs on the main looper and
     * may touch views; it also runs the auto-hide runnable posted in lzfTest.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            switch (msg.what) {
                // Count result for the current act. Non-training segments, recognised by keywords
                // in the Chinese name, only show the placeholder and return, so nothing is
                // recorded for them.
                case -60033006:
                    try {
                        List list = (List) msg.getData().getSerializable("actStandardTrainRecordList");

                        String actName = MainManager.getInstance().trainingPlanManager.getI18nDetail(trainingPlanActs.get(currentActIndex).getActName(true), "zh");
                        if (actName.contains("片头") || actName.contains("开场白") || actName.contains("倒计时") || actName.contains("演示") || actName.contains("休息") || actName.contains("结束语") || actName.contains("热身") || actName.contains("拉伸")) {
                            String s = trainingTime.getText().toString();
                            if (s.length() < 1) {
                                actionNumber.setText("");
                            } else {
                                actionNumber.setText(" / " + "...");
                            }
                            return;
                        }
                        // The set spans actStartTime up to now; actStartTime is reset after each
                        // result, so consecutive results form back-to-back sets.
                        actEndTime = System.currentTimeMillis();
                        numberTemp = algorithmUtil.getAlgorithmResult();
                        TrainingPlanAct act = trainingPlanActs.get(currentActIndex);
                        MainManager mainManager = MainManager.getInstance();
                        TrainingPlanManager trainingPlanManager = mainManager.trainingPlanManager;

                        List<DifficultyLevel> difficultyLevels = trainingPlanManager.queryDifficultyLevel(act.getActId(), act.getTpaId());
                        // Weight comes from the act's first difficulty level, or 10 when it has
                        // none; counts of 0 or less show " / 0" and add no record.
                        if (difficultyLevels.size() > 0) {
                            if (numberTemp > 0) {
                                ActTrainingRecord actTrainingRecord = new ActTrainingRecord(0, 0, actEndTime - actStartTime, difficultyLevels.get(0).getDumbbellBl(), numberTemp, 0, 0, list);
                                actTrainingRecords.add(actTrainingRecord);
                                actionNumber.setText(" / " + numberTemp);
                            } else {
                                actionNumber.setText(" / 0");
                            }

                        } else {
                            //无难度等级数据
                            if (numberTemp > 0) {
                                ActTrainingRecord actTrainingRecord = new ActTrainingRecord(0, 0, actEndTime - actStartTime, 10, numberTemp, 0, 0, list);
                                actTrainingRecords.add(actTrainingRecord);
                                actionNumber.setText(" / " + numberTemp);
                            } else {
                                actionNumber.setText(" / 0");
                            }

                        }
                        //重置动作开始时间
                        actStartTime = System.currentTimeMillis();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    //设置文本
    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Wires the advance and play/pause buttons and the auto-hide of the top menu and both buttons.
     */
    private void lzfTest() {
        //全屏状态下自动隐藏标题栏和下方按钮
        control = (ImageView) findViewById(R.id.control);
        final ImageView advance = (ImageView) findViewById(R.id.advance);
        advance.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //快进
                try {
                    if (!videoView.isPlaying()) {
                        control.setImageResource(R.mipmap.pause);
                        videoView.start();
                        if (mediaPlayerMusicbg != null) {
                            mediaPlayerMusicbg.start();
                        }
                        if (pauseStartTime > 0) {
                            pauseTotalTime += (System.currentTimeMillis() - pauseStartTime);
                            pauseStartTime = 0;
                        }
                    }
                    // Advancing ends a running countdown, because the jump moves past it.
                    isCloseAllSpeakThread = true;

                    int i = 4500;//跳转的播放时间
                    // Before the first act window is reached, advance jumps to 4.5 s.
                    if (currentActIndex < 0) {
                        videoView.seekTo(i);
                        return;
                    }

                    // Jumps 4.5 s past the later of this act's end and the next act's start, both
                    // in whole seconds: end 120 and next start 125 give 129500 ms. From the last
                    // act it jumps to the video's end. A non-numeric time throws
                    // NumberFormatException, which is caught below.
                    if (currentActIndex + 1 < trainingPlanActs.size()) {
                        //没有结束
                        int x = Integer.parseInt(trainingPlanActs.get(currentActIndex).getActEndTime().trim()) * 1000;
                        int y = Integer.parseInt(trainingPlanActs.get(currentActIndex + 1).getActStartTime().trim()) * 1000;
                        videoView.seekTo(Math.max(x, y) + 0 + i);
                    } else {
                        //结束
                        videoView.seekTo(videoView.getDuration());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        control.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                //播放暂停
                try {
                    // Pauses only when playing, the readyGo overlay is gone and no countdown runs;
                    // any other tap starts playback and closes an open pause interval.
                    if (videoView.isPlaying() && readyGo.getVisibility() == View.GONE && countDownThread == null) {
                        isCloseAllSpeakThread = true;
                        pauseStartTime = System.currentTimeMillis();
                        control.setImageResource(R.mipmap.play);
                        videoView.pause();
                        if (mediaPlayerMusicbg != null) {
                            mediaPlayerMusicbg.pause();
                        }

                    } else {
                        control.setImageResource(R.mipmap.pause);
                        videoView.start();
                        if (mediaPlayerMusicbg != null) {
                            mediaPlayerMusicbg.start();
                        }
                        if (pauseStartTime > 0) {
                            pauseTotalTime += (System.currentTimeMillis() - pauseStartTime);
                            pauseStartTime = 0;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //5s后隐藏头部布局及快进按钮
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.topMenu).setVisibility(View.GONE);
                advance.setVisibility(View.GONE);
                control.setVisibility(View.GONE);

            }
        };
        videoViewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the pending hide first keeps an older timer from hiding freshly shown
                // controls early.
                handler.removeCallbacks(runnable);
                if (findViewById(R.id.topMenu).getVisibility() == View.VISIBLE) {
                    //如果之前显示，则立即隐藏
                    findViewById(R.id.topMenu).setVisibility(View.GONE);
                    advance.setVisibility(View.GONE);
                    control.setVisibility(View.GONE);
                } else {
                    //如果之前不存在，则显示使其存在
                    findViewById(R.id.topMenu).setVisibility(View.VISIBLE);
                    advance.setVisibility(View.VISIBLE);
                    control.setVisibility(View.VISIBLE);
                    //5s后自动隐藏
                    handler.postDelayed(runnable, 5000);
                }
            }
        });

        //5s后隐藏上方布局和快进按钮
        handler.postDelayed(runnable, 5000);
    }


    /**
     * Sizes the progress bar to the video and, once per activity, starts the polling thread that
     * drives act changes and records.
     */
    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        // Playback starts unless the disconnect dialog is up, then jumps to the position saved in
        // onPause, which is 0 on first launch.
        if (!alertDialog.isShowing()) {
            mediaPlayer.start();
        }
        mediaPlayer.setLooping(false);

        SimpleDateFormat time = new SimpleDateFormat("mm:ss");
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setMax(videoView.getDuration());

        videoView.seekTo(seekToMsec);
        control.setImageResource(R.mipmap.pause);

        //一个后台线程
        if (isLoopStarted) {
            return;
        }
        isLoopStarted = true;
        new Thread() {

            @Override
            public void run() {
                super.run();


                // Picks the first act whose Chinese name contains 弯举 and derives the fallback
                // weight from its first difficulty weight: values above 5 lose 5 (12 becomes 7, 8
                // becomes 3), values of 5 or less become 5; without levels it stays 5.
                for (int i = 0; i < trainingPlanActs.size(); i++) {
                    if (MainManager.getInstance().trainingPlanManager.getI18nDetail(trainingPlanActs.get(i).getActName(true), "zh").contains("弯举")) {
                        List<DifficultyLevel> difficultyLevels = MainManager.getInstance().trainingPlanManager.queryDifficultyLevel(trainingPlanActs.get(i).getActId(), trainingPlanActs.get(i).getTpaId());
                        if (difficultyLevels.size() > 0) {
                            dumbbellBlTemp = difficultyLevels.get(0).getDumbbellBl();
                            if (dumbbellBlTemp > 5) {
                                dumbbellBlTemp -= 5;
                            } else {
                                dumbbellBlTemp = 5;
                            }

                        }
                        break;

                    }
                }
                // Every 150 ms: persists elapsed minutes once a suit record exists, then posts a
                // UI pass; an InterruptedException is only printed and the loop goes on.
                while (isExercise) {
                    try {
                        Thread.sleep(150);
                        if (suitTrainRecordId != -6003) {
                            MainManager.getInstance().trainingPlanManager.updateSuitTrainRecord(System.currentTimeMillis() / 1000, 0, 0f, 0f, (System.currentTimeMillis() - suitTrainStartTime - pauseTotalTime) / 60000f, suitTrainRecordId);

                        }


                        if (currentActIndex != -1 && countDownThread == null) {
                            if (videoView.isPlaying()) {
                                String actName = MainManager.getInstance().trainingPlanManager.getI18nDetail(trainingPlanActs.get(currentActIndex).getActName(true), "zh");
                                if (!actName.contains("片头") && !actName.contains("开场白") && !actName.contains("倒计时") && !actName.contains("演示") && !actName.contains("休息") && !actName.contains("结束语") && !actName.contains("热身") && !actName.contains("拉伸")) {
                                    //动作结束前9秒到11秒之间
                                    if (videoView.getCurrentPosition() - 0 >= Integer.parseInt(trainingPlanActs.get(currentActIndex).getActEndTime().trim()) * 1000 - 11000 && videoView.getCurrentPosition() - 0 <= Integer.parseInt(trainingPlanActs.get(currentActIndex).getActEndTime().trim()) * 1000 - 9000) {
                                        if (countDownThread == null) {
                                            countDownThread = new Thread() {
                                                @Override
                                                public void run() {
                                                    super.run();
                                                    countDownThread = null;
                                                }
                                            };
                                            countDownThread.start();
                                        }


                                    }
                                }

                            }
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The UI pass updates the progress bar and finds the act whose [start, end)
                    // window in seconds holds the position, so start "30" and end "60" cover 30000
                    // to 59999 ms; the break takes the first such act, and work runs only when its
                    // index differs from currentActIndex.
                    ExerciseVideoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(videoView.getCurrentPosition());
                            for (int i = 0; i < trainingPlanActs.size(); i++) {
                                if (videoView.getCurrentPosition() - 0 >= Integer.parseInt(trainingPlanActs.get(i).getActStartTime().trim()) * 1000 && videoView.getCurrentPosition() - 0 < Integer.parseInt(trainingPlanActs.get(i).getActEndTime().trim()) * 1000) {
                                    if (currentActIndex != i) {
                                        // Loads the voice broadcast points for the new act into
                                        // voiceBroadcasts.
                                        voiceBroadcasts = MainManager.getInstance().trainingPlanManager.selectActPointsByActId("" + trainingPlanActs.get(i).getActId());
                                        Log.v("voiceBroadcasts", "" + voiceBroadcasts);
                                        String actName = MainManager.getInstance().trainingPlanManager.getI18nDetail(trainingPlanActs.get(i).getActName(true), "zh");

                                        List<DifficultyLevel> difficultyLevels = MainManager.getInstance().trainingPlanManager.queryDifficultyLevel(trainingPlanActs.get(i).getActId(), trainingPlanActs.get(i).getTpaId());
                                        //更新重量
                                        if (difficultyLevels.size() > 0) {
                                            //选择重量是第一个
                                            String str = difficultyLevels.get(0).getDumbbellBl().toString();
                                            trainingTime.setText(str + "Lb");
                                        } else {
                                            // Without its own levels, a rest act with at least
                                            // three acts after it shows the weight and name of the
                                            // act three places ahead, falling back to
                                            // dumbbellBlTemp; when fewer than three acts follow,
                                            // the weight label is cleared.
                                            if (i + 3 < trainingPlanActs.size()) {
                                                if (actName.contains("休息")) {
                                                    List<DifficultyLevel> difficultyLevels2 = MainManager.getInstance().trainingPlanManager.queryDifficultyLevel(trainingPlanActs.get(i + 3).getActId(), trainingPlanActs.get(i + 3).getTpaId());
                                                    if (difficultyLevels2.size() > 0) {
                                                        String str = difficultyLevels2.get(0).getDumbbellBl().toString();
                                                        trainingTime.setText(str + "Lb");
                                                    } else {
                                                        trainingTime.setText(dumbbellBlTemp + "Lb");
                                                    }
                                                    currentAction.setText(MainManager.getInstance().trainingPlanManager.getI18nDetail(trainingPlanActs.get(i + 3).getActName(true), MyApplication.i18n));
                                                }
                                            } else {
                                                trainingTime.setText("");
                                            }
                                        }


                                        if (!actName.contains("演示")) {
                                            //当前动作不是演示
                                            if (actName.contains("倒计时")) {
                                                // A countdown segment starts one thread that shows
                                                // 3, 2, 1 and then the start text, 1.5 s apart,
                                                // about 6 s in all unless isCloseAllSpeakThread is
                                                // set; it then hides the overlay and clears
                                                // countDownThread.
                                                if (countDownThread == null) {

                                                    final int[] countdown = {3};
                                                    countDownThread = new Thread() {
                                                        @Override
                                                        public void run() {
                                                            super.run();
                                                            //3,2,1,开始训练
                                                            try {
                                                                isCloseAllSpeakThread = false;
                                                                // countdown is a one-element array so the posted
                                                                // runnables and this loop share one mutable counter.
                                                                while (countdown[0] >= 0 && !isCloseAllSpeakThread) {
                                                                    ExerciseVideoActivity.this.runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {

                                                                            if (countdown[0] > 0) {
                                                                                readyGo.setVisibility(View.VISIBLE);
                                                                                readyGo.setText(countdown[0] + "");
                                                                            } else if (countdown[0] == 0) {

                                                                                readyGo.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("开始训练", MyApplication.i18n));

                                                                            }
                                                                        }
                                                                    });
                                                                    Thread.sleep(1500);
                                                                    countdown[0]--;
                                                                }
                                                                ExerciseVideoActivity.this.runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        readyGo.setVisibility(View.GONE);
                                                                    }
                                                                });
                                                                countDownThread = null;
                                                                isCloseAllSpeakThread = false;
                                                            } catch (InterruptedException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    };
                                                    countDownThread.start();
                                                }


                                            }


                                        }


                                        //正式训练动作：显示动作名称并记录组开始时间
                                        if (!actName.contains("片头") && !actName.contains("开场白") && !actName.contains("倒计时") && !actName.contains("演示") && !actName.contains("休息") && !actName.contains("结束语") && !actName.contains("热身") && !actName.contains("拉伸")) {
                                            currentAction.setText(MainManager.getInstance().trainingPlanManager.getI18nDetail(trainingPlanActs.get(i).getActName(true), MyApplication.i18n));
                                            // doAfterTime is the rest since the previous saved
                                            // group: previous end 100000 ms and this start 145000
                                            // ms give 45 s; it is 0 before any group is saved.
                                            groupActStartTime = System.currentTimeMillis();
                                            if (groupActEndtTime == 0) {
                                                doAfterTime = 0;
                                            } else {
                                                doAfterTime = (groupActStartTime - groupActEndtTime) / 1000;
                                            }
                                        }


                                        // Names containing 单 switch the algorithm to one-handed
                                        // counting; every other name sets both hands.
                                        if (actName.contains("单")) {
                                            algorithmUtil.setBothHands(false);
                                        } else {
                                            algorithmUtil.setBothHands(true);
                                        }
                                        // Keywords are tested in this fixed order and the first
                                        // match picks the sign code passed with the music player,
                                        // so a name matching several keywords gets the code of the
                                        // earliest one.
                                        if (actName.contains("弯举")) {
                                            if (actName.contains("垂式")) {
                                                algorithmUtil.setActSign(2, mediaPlayerMusicbg);
                                            } else {
                                                algorithmUtil.setActSign(1, mediaPlayerMusicbg);
                                            }
                                        } else {
                                            if (actName.contains("平举")) {
                                                algorithmUtil.setActSign(4, mediaPlayerMusicbg);
                                            } else {
                                                if (actName.contains("深蹲") || actName.contains("分腿蹲")) {
                                                    algorithmUtil.setActSign(3, mediaPlayerMusicbg);
                                                } else {
                                                    if (actName.contains("硬拉")) {
                                                        algorithmUtil.setActSign(33, mediaPlayerMusicbg);
                                                    } else {
                                                        if (actName.contains("飞鸟")) {
                                                            algorithmUtil.setActSign(15, mediaPlayerMusicbg);
                                                        } else {
                                                            if (actName.contains("划船") || actName.contains("直拉")) {
                                                                algorithmUtil.setActSign(9, mediaPlayerMusicbg);
                                                            } else {
                                                                if (actName.contains("侧弓步")) {
                                                                    algorithmUtil.setActSign(6, mediaPlayerMusicbg);
                                                                } else {
                                                                    if (actName.contains("前弓步")) {
                                                                        algorithmUtil.setActSign(7, mediaPlayerMusicbg);
                                                                    } else {
                                                                        if (actName.contains("卧推") || actName.contains("推举")) {
                                                                            algorithmUtil.setActSign(5, mediaPlayerMusicbg);
                                                                        } else {
                                                                            if (actName.contains("屈伸")) {
                                                                                algorithmUtil.setActSign(14, mediaPlayerMusicbg);
                                                                            } else {
                                                                                if (actName.contains("卷腹")) {
                                                                                    algorithmUtil.setActSign(10, mediaPlayerMusicbg);
                                                                                } else {
                                                                                    if (actName.contains("转体")) {
                                                                                        algorithmUtil.setActSign(12, mediaPlayerMusicbg);
                                                                                    } else {


                                                                                        // Reached only when the name matched none of the
                                                                                        // keywords above. The saving below still sees the
                                                                                        // previous act at currentActIndex, because the index
                                                                                        // is updated only at the end of this pass.
                                                                                        algorithmUtil.setActSign(0, mediaPlayerMusicbg);
                                                                                        //切换到新动作时保存上一组的记录

                                                                                        if (i == 0) {
                                                                                            // The first act inserts the suit record once; while
                                                                                            // the id still holds -6003, the polling loop skips
                                                                                            // its updates.
                                                                                            if (suitTrainRecordId == -6003) {
                                                                                                suitTrainStartTime = System.currentTimeMillis();
                                                                                                suitTrainRecordId = MainManager.getInstance().trainingPlanManager.insertSTR(new SuitTrainingRecord(0, MainManager.getInstance().trainingPlanManager.querylastUPTP_ID(), suitTrainStartTime / 1000, 0, bptpTrainingPlanType, 0, 0, dayTrainingPlan.getId(), "N", loopTime, MainManager.getInstance().trainingPlanManager.getSuitTrainingRecordByPdPlt(day - (loopTime - 1) * totalDay, loopTime).size() + 1, 0, 0, 0, null));

                                                                                            }
                                                                                            Log.v("lzf", "suitTrainRecordId：" + suitTrainRecordId);

                                                                                        } else {
                                                                                            try {
                                                                                                // Swaps actName for the previous act's Chinese name,
                                                                                                // so the test below concerns the group being closed
                                                                                                // rather than the one starting.
                                                                                                String actName1 = MainManager.getInstance().trainingPlanManager.getI18nDetail(trainingPlanActs.get(currentActIndex).getActName(true), "zh");
                                                                                                actName = actName1;
                                                                                            } catch (Exception e) {
                                                                                                e.printStackTrace();
                                                                                            }


                                                                                            if (!actName.contains("片头") && !actName.contains("开场白") && !actName.contains("时") && !actName.contains("演示") && !actName.contains("休息") && !actName.contains("结束语") && !actName.contains("热身") && !actName.contains("拉伸")) {


                                                                                                TrainingPlanAct act = trainingPlanActs.get(currentActIndex);
                                                                                                Log.v("lzf", act.toString());
                                                                                                // Stamps the group end, saves the group with its
                                                                                                // buffered sets and the same ratio rule as on
                                                                                                // completion, then resets numberTemp and the buffer
                                                                                                // for the next group.
                                                                                                groupActEndtTime = System.currentTimeMillis();
                                                                                                if (act.getActCount() <= 0) {
                                                                                                    MainManager.getInstance().trainingPlanManager.insertGATR(new GounpActTraingRecord(0, suitTrainRecordId, act.getTpaId(), (int) ((groupActEndtTime - groupActStartTime) / 1000), 0, 0, doAfterTime, "N", "", 0, 0, true, groupActStartTime / 1000, groupActEndtTime / 1000, actTrainingRecords));
                                                                                                } else {
                                                                                                    MainManager.getInstance().trainingPlanManager.insertGATR(new GounpActTraingRecord(0, suitTrainRecordId, act.getTpaId(), (int) ((groupActEndtTime - groupActStartTime) / 1000), 0, 0, doAfterTime, "N", "", numberTemp > 0 ? numberTemp / (float) act.getActCount() : 0, 0, true, groupActStartTime / 1000, groupActEndtTime / 1000, actTrainingRecords));
                                                                                                }
                                                                                                numberTemp = -1;

                                                                                                actTrainingRecords.clear();
                                                                                            }


                                                                                            // Background music starts once, looping at half
                                                                                            // volume, at the first act change after the first
                                                                                            // act.
                                                                                            if (mediaPlayerMusicbg == null) {
                                                                                                mediaPlayerMusicbg = MediaPlayer.create(ExerciseVideoActivity.this, R.raw.wl_music_bg);
                                                                                                mediaPlayerMusicbg.setLooping(true);
                                                                                                mediaPlayerMusicbg.start();
                                                                                                mediaPlayerMusicbg.setVolume(0.5f, 0.5f);
                                                                                            }


                                                                                        }
                                                                                        // Resets the count label: empty when no weight label
                                                                                        // is shown, " / ..." while a count is awaited.
                                                                                        String s = trainingTime.getText().toString();
                                                                                        if (s.length() < 1) {
                                                                                            actionNumber.setText("");
                                                                                        } else {
                                                                                            actionNumber.setText(" / " + "...");
                                                                                        }


                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Set last, so every branch above could still read the
                                        // previous act's index.
                                        currentActIndex = i;
                                    }
                                    break;
                                }
                            }
                        }
                    });


                }
            }
        }.start();


    }

}
