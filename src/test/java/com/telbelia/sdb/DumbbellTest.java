package com.telbelia.sdb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cj.base.bean.db.Equipment;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MainManager;
import com.cj.common.ble.text.BleDeal;
import com.cj.common.ble.text.DumbbellConstants;
import com.cj.common.ble.text.DumbbellDeviceBean;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.ble.text.DumbbellOTAEvent;
import com.cj.common.ble.text.DumbbellOTAFailDealObserver;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.course.views.SchedulePlayVideoNewActivity;
import com.telbelia.sdb.activity.ble.BleDfuService;
import com.telbelia.sdb.activity.ble.DfuProgressListener;
import com.telbelia.sdb.activity.dumbell.DumbellConnectActivity;
import com.telbelia.sdb.activity.user.UnbindDeviceActivity;
import com.telbelia.sdb.fitnessSchedule.views.ScheduleStatisticsActivity;
import com.telbelia.sdb.fitnessSchedule.views.ScheduleTrainStatisticsActivity;
import com.telbelia.sdb.fitnessSchedule.views.ScheduleTrainingNewActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;

import jnitest.JniTest;
import standin.backend.BackendStandIn;

/**
 * The dumbbell jobs from the start, with the pair of smart dumbbells in range: a new user binds them from the add
 * device page and sees them connected; today's dumbbell plan (the run content's) counts the reps lifted and ends on its
 * statistics once uploaded, also when it follows its video, and a session left running shows on the home page's
 * training statistics; a firmware update below Android 8.0 starts once; and the rule by which the stand-in of the
 * native algorithm counts a rep.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class DumbbellTest {
    private static final String A = "AA:BB:CC:DD:EE:0A";
    private static final String B = "AA:BB:CC:DD:EE:0B";

    private static int users;
    private static JsonObject plan;
    private Handset handset;

    /** The backend stand-in, with today's dumbbell plan of the run content. */
    @BeforeClass
    public static void startBackend() throws IOException {
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("src/test/resources/backend-data.json")), "UTF-8")).getAsJsonObject();
        plan = new JsonObject();
        for (String key : new String[]{"user/home/isShowSchedule.do", "dumbbell/sportsSchedule/V2/getByDate.do",
                "dumbbell/sportsSchedule/V3/getByPlanId.do", "files"}) {
            plan.add(key, all.get(key));
        }
        BackendStandIn.start().give(plan.toString());
    }

    @AfterClass
    public static void stopBackend() {
        BackendStandIn.start().give("{}");
        BackendStandIn.start().stop();
    }

    /** The phone's data outlives a test in this JVM: the next test signs up anew. */
    @After
    public void signOut() {
        UserInfoManage.getInstance().clearUserClient();
        BackendStandIn.start().give(plan.toString());
    }

    @Test
    public void bindsThePairAndSeesThemConnected() {
        bindThePair();
        assertEquals(2, DumbbellDeviceManager.INSTANCE.getDevices().size());
        for (DumbbellDeviceBean dumbbell : DumbbellDeviceManager.INSTANCE.getDevices()) {
            assertEquals(Boolean.TRUE, dumbbell.getIsConnect().getValue());
        }
        assertTrue(handset.shows("已连接"));
    }

    @Test
    public void todaysPlanCountsTheLiftsAndEndsOnItsStatistics() {
        bindThePair();
        for (String step : new String[]{"back", "tap:计划", "tap:哑铃入门", "tap:go"}) {
            handset.step(step);
        }
        assertTrue(handset.waitFor(ScheduleTrainingNewActivity.class, 20000));
        handset.step("lift:3");
        assertEquals("3/5", ((TextView) handset.top().findViewById(R.id.tvActionProgress)).getText().toString());
        handset.step("lift:2");
        statisticsOpen();
        assertTrue(handset.shows("5次 x 5kg"));
    }

    /**
     * In follow-video mode (each act's video and voice downloaded) the coach's cues start each act; the lifts of the
     * last end the plan on its statistics, which take the dumbbells' counts. The plan gets a second act, 哑铃推举 of four
     * (a follow video needs two), rests of three seconds, and acts of the dumbbells (deviceCategory DUMBBELL).
     */
    @Test
    public void todaysPlanFollowsItsVideoFromActToAct() {
        JsonObject twoActs = JsonParser.parseString(plan.toString().replace("Rest\":10", "Rest\":3")).getAsJsonObject();
        JsonArray acts = twoActs.getAsJsonObject("dumbbell/sportsSchedule/V3/getByPlanId.do")
                .getAsJsonObject("motionPlanV3Param").getAsJsonArray("trainingGroup").get(0).getAsJsonObject()
                .getAsJsonArray("motionGroupV3DO");
        acts.get(0).getAsJsonObject().getAsJsonArray("actList").get(0).getAsJsonObject()
                .addProperty("deviceCategory", "DUMBBELL");
        acts.add(JsonParser.parseString(acts.get(0).toString().replace("哑铃弯举", "哑铃推举").replace(":101,", ":102,")
                .replace("\"number\":5", "\"number\":4")));
        BackendStandIn.start().give(twoActs.toString());
        bindThePair();
        for (String step : new String[]{"back", "tap:计划", "tap:哑铃入门", "tap:mode_choose", "tap:train_layout",
                "tap:go"}) {
            handset.step(step);
        }
        assertTrue(handset.waitFor(SchedulePlayVideoNewActivity.class, 20000));
        actStarts();
        handset.step("lift:5");
        for (int i = 0; i < 120 && !"哑铃推举".equals(SmartRopeTest.text(handset, "tv_title")); i++) {
            handset.run(250); // the rest between the acts
        }
        actStarts();
        handset.step("lift:4");
        statisticsOpen();
        assertTrue(handset.shows("5次 x 5kg"));
        assertTrue(handset.shows("4次 x 5kg"));
    }

    /**
     * Waits, as a person does, for the act to count: its cues, then the count down from three shown and gone (20 s
     * each at most), then the start cue. The act counts the lifts from its start; those before it are lost.
     */
    private void actStarts() {
        for (boolean shown : new boolean[]{true, false}) {
            for (int i = 0; i < 80 && shown == (SmartRopeTest.text(handset, "tv_start_count_down") == null); i++) {
                handset.run(250);
            }
        }
        handset.step("wait:1500");
    }

    /** The plan's statistics open once the upload is taken, and show its details once they are read back. */
    private void statisticsOpen() {
        assertTrue(handset.waitFor(ScheduleStatisticsActivity.class, 20000));
        for (int i = 0; i < 80 && SmartRopeTest.text(handset, "tv_content") == null; i++) {
            handset.run(250);
        }
    }

    /** A session left running is read back from the phone by the home page's training statistics. */
    @Test
    public void aRunningSessionShowsOnItsTrainingStatistics() {
        bindThePair();
        for (String step : new String[]{"back", "tap:计划", "tap:哑铃入门", "tap:go", "lift:3", "tap:clControl",
                "tap:iv_back", "tap:iv_fitness_statistics"}) {
            handset.step(step);
        }
        assertTrue(handset.top() instanceof ScheduleTrainStatisticsActivity);
        assertTrue(SmartRopeTest.text(handset, "tv_content").endsWith("x 5kg"));
    }

    /** A rep is a curl past 60 degrees and back under 30; a half curl counts none, one held up counts once. */
    @Test
    public void aRepIsACurlUpAndDownAgain() {
        JniTest.dataAlgorithmReset1011();
        int[] counts = new int[7];
        double[] tilts = {0, 45, 10, 70, 80, 65, 20};
        for (int i = 0; i < tilts.length; i++) {
            counts[i] = JniTest.dataPro1011(frame(tilts[i]), 1)[0];
        }
        assertArrayEquals(new int[]{0, 0, 0, 0, 0, 0, 1}, counts);
    }

    /** A firmware update on a phone below Android 8.0 starts the update service once. */
    @Test
    public void aFirmwareUpdateBelowAndroid8StartsOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(A);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            BleDfuService.startDfu(device, activity, "update.zip", new DfuProgressListener());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertNotNull(shadowOf(activity).getNextStartedService());
        assertNull(shadowOf(activity).getNextStartedService());
    }

    /**
     * The connect screen opened with the phone's location off: the person turns it on in the settings and comes back,
     * and the end of the scan that follows (no dumbbell in range) reaches the screen, which offers to retry.
     */
    @Test
    public void theConnectScreenHearsTheScanAfterLocationIsTurnedOn() {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Equipment pair = new Equipment();
        pair.setId(1);
        pair.setEquipmentMacA("0AEEDDCCBBAA");
        pair.setUserId(UserInfoManage.getInstance().getUserClient().getId());
        pair.setIsDelete("N");
        MainManager.getInstance().trainingPlanManager.insertEquipment(Collections.singletonList(pair));
        try {
            Activity connect = Robolectric.buildActivity(DumbellConnectActivity.class).setup().get();
            shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            ReflectionHelpers.callInstanceMethod(connect, "onActivityResult", ClassParameter.from(int.class, 1103),
                    ClassParameter.from(int.class, Activity.RESULT_CANCELED), ClassParameter.from(Intent.class, null));
            View retry = connect.findViewById(R.id.retry);
            for (int i = 0; i < 100 && retry.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(50); // the scan starts 1.5 s later, off the main thread
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            assertEquals(View.VISIBLE, retry.getVisibility());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            MainManager.getInstance().trainingPlanManager.deleteEquipment();
        }
    }

    /** Connect tapped on a dumbbell's details with Bluetooth off, on a phone before Android 12, asks to turn it on. */
    @Test
    public void connectWithBluetoothOffBeforeAndroid12AsksToTurnItOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Intent details = new Intent(RuntimeEnvironment.getApplication(), UnbindDeviceActivity.class).putExtra("usrId", 1)
                .putExtra("equipmentMacA", A).putExtra("groupId", 1).putExtra("equipmentName", "dumbbell");
        Activity unbind = Robolectric.buildActivity(UnbindDeviceActivity.class, details).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            unbind.findViewById(R.id.clickConnect).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            shadowOf(adapter).setEnabled(true);
        }
        Intent asked = shadowOf(unbind).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked == null ? null : asked.getAction());
    }

    /** The update of a dumbbell confirmed after it went out of reach, with no rope bound, names that dumbbell. */
    @Test
    public void anUpdateConfirmedAfterTheDumbbellLeftNamesIt() {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        DumbbellConstants.ISINOTA = false;
        DumbbellDeviceManager.INSTANCE.addDevice(new DumbbellDeviceBean().setMac(A).setNetWorkName("客厅哑铃A"));
        try {
            BleDeal.INSTANCE.otaWork(A, "1.0.0", false, "https://fw.example/dumbbell.zip");
            ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("\"客厅哑铃A\"与手机断开连接，下次连接成功后会为您继续升级。",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.memo)).getText().toString());
        } finally {
            DumbbellDeviceManager.INSTANCE.deleteDevice(A);
        }
    }

    /**
     * The network drops partway through the firmware that a retry after a failed update downloads: no part of it stays
     * behind, so the next retry downloads it anew instead of flashing what came.
     */
    @Test
    public void aFirmwareDownloadCutShortLeavesNoPackage() throws Exception {
        File zip = new File(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "firmware"), "1.zip");
        zip.delete();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(10000);
            Thread cut = new Thread(() -> {
                try (Socket link = server.accept()) {
                    InputStream in = link.getInputStream();
                    for (int last = 0, b; (b = in.read()) != -1 && !(last == '\n' && b == '\r'); last = b) {
                        // the request, up to its blank line
                    }
                    OutputStream out = link.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.write(new byte[512]); // half of the 1 KB chunk, then the link drops
                    out.flush();
                    for (int i = 0; i < 200 && zip.length() < 512; i++) {
                        Thread.sleep(25);
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            cut.start();
            BackendStandIn.start().give("{\"user/config/firmwareUpdate.do\":{\"version\":\"1.0.1\",\"flushbonadingPath\":"
                    + "\"http://127.0.0.1:" + server.getLocalPort() + "/dumbbell.zip\"}}");
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            new DumbbellOTAFailDealObserver().onResume(activity);
            LiveEventBus.get("dumbbellFailOTATask", DumbbellOTAEvent.class).post(new DumbbellOTAEvent(A, 0));
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick(); // 重新升级
            for (int i = 0; i < 200 && (cut.isAlive() || zip.exists()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertFalse(cut.isAlive());
            assertFalse(zip.exists());
        }
    }

    /** A new user who answered the first questions binds the pair in range from Mine, my devices, add device. */
    private void bindThePair() {
        handset = new Handset();
        handset.launch();
        if (handset.shows("sure")) {
            handset.step("tap:sure"); // the consent, on the phone's first start of the app
        }
        String steps = "type:et_phone=1390001" + (1000 + users++) + ";tap:cb_privacy;tap:next_submit;"
                + "type:verify_edt={sms};tap:choose_male;tap:birthday_tv;tap:确定;tap:next;tap:body_height_unit;"
                + "tap:body_weight_unit;tap:next;tap:iv_close;tap:我的;tap:my_device_layout;tap:save;dumbbells:" + A
                + ";tap:device_bluetootk;tap:deviceMac;dumbbells:" + B + ";tap:deviceMac;tap:connect";
        for (String step : steps.split(";")) {
            handset.step(step);
        }
    }

    /** A frame as the app hands it on: one sample of a dumbbell curled so far from hanging. */
    private static byte[] frame(double degrees) {
        int x = (int) Math.round(1000 * Math.sin(Math.toRadians(degrees)));
        int z = (int) Math.round(1000 * Math.cos(Math.toRadians(degrees)));
        return new byte[]{0x5A, 0x3C, (byte) x, (byte) (x >> 8), 0, 0, (byte) z, (byte) (z >> 8), 0, 0, 0, 0, 0, 0,
                0x1A, 0x2B, 0x3C, 0x4A, 0x5C, 0x6C};
    }
}
