package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cj.base.bean.bletest.BleTestBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.common.ropeble.bledeal.IOTAScreenUpdate;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.ble.FitMindForTextActivity;
import com.telbelia.rope.exam.view.OfflineCallbackActivity;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendStandIn;

/**
 * The rope jobs from the start, with the adult rope stand-in in range: a new user who answered the first questions
 * binds it from the rope page, and the app links to it again after a restart; its jumps show on the rope page and go
 * up as a record that the statistics tab lists (a later session's add to them), its runs between trips of the rope as
 * the record's segments, count on the exam screen, and its stored sessions are claimed; the debug button that it
 * brings opens the debug panel, whose network tab lists the app's requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SmartRopeTest {
    private static final String ROPE = "AA:BB:CC:DD:EE:01";

    private static int users;
    private Handset handset;

    @BeforeClass
    public static void startBackend() {
        BackendStandIn.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendStandIn.start().stop();
    }

    @Before
    public void signUp() {
        handset = newUser();
        handset.step("rope:" + ROPE);
    }

    /** A new user each time (the backend keeps its users for the class), who answers the first questions. */
    static Handset newUser() {
        Handset handset = new Handset();
        handset.launch();
        if (handset.shows("sure")) {
            handset.step("tap:sure"); // the consent, on the phone's first start of the app
        }
        String phone = "1390000" + (1000 + users++);
        for (String step : new String[]{"type:et_phone=" + phone, "tap:cb_privacy", "tap:next_submit"}) {
            handset.step(step);
        }
        for (String step : new String[]{"type:verify_edt={sms}",
                "tap:choose_male", "tap:birthday_tv", "tap:确定", "tap:next", "tap:body_height_unit",
                "tap:body_weight_unit", "tap:next", "tap:iv_close"}) {
            handset.step(step);
        }
        return handset;
    }

    /** The phone's data outlives a test in this JVM: the next test signs up anew. */
    @After
    public void signOut() {
        UserInfoManage.getInstance().clearUserClient();
    }

    @Test
    public void bindsFromTheRopePage() {
        bind();
        assertTrue(RopeDeviceManager.getINSTANCE().getDeviceNameList().contains(ROPE));
        assertEquals("86%", text("rope_power_tv"));
    }

    @Test
    public void linksByItselfAfterARestart() {
        bind();
        handset.step("restart");
        handset.waitFor(MainNewActivity.class, 10000);
        handset.step("wait:6000");
        assertTrue(RopeDeviceManager.getINSTANCE().isConnect());
    }

    @Test
    public void jumpsShowOnTheTodayCardAndGoUp() {
        bind();
        List<String> uploads = new ArrayList<>();
        LiveEventBus.get("RefreshRopeStatistics", String.class).observeForever(uploads::add);
        handset.step("jump:12");
        assertEquals("12", text("today_time"));
        handset.step("wait:3000");
        assertEquals(1, uploads.size());
        handset.step("jump:25");
        assertEquals("37", text("today_time"));
        handset.step("wait:3000");
        handset.step("tap:统计");
        assertEquals("25", text("tv_value1")); // the latest first
    }

    /** A trip of the rope ends a run: the record goes up with the jumps of each run as its segments. */
    @Test
    public void aTripSplitsTheUploadedRecordIntoRuns() {
        bind();
        handset.step("jump:6+8");
        handset.step("wait:3000");
        String record = null;
        List<BleTestBean> calls =
                MyApplication.getInstance().getApplicationScopeViewModel().getNetWorkTextInfo().getValue();
        for (BleTestBean call : calls) {
            record = call.getInfo().contains("ropeskipping/training/record.do") ? call.getInfo() : record;
        }
        assertTrue(String.valueOf(record), record != null && record.contains("\"segmentData\":\"6,8\""));
    }

    @Test
    public void theExamCountsTheJumps() {
        bind();
        for (String step : new String[]{"tap:columnFreestyle", "tap:iknow_btn", "tap:play_stop", "wait:4000",
                "jump:12"}) {
            handset.step(step);
        }
        assertEquals("12", text("exam_time"));
        handset.step("back");
        handset.step("tap:确认");
        assertEquals("12  个", text("tv_num"));
    }

    @Test
    public void storedSessionsAreClaimed() {
        bind();
        handset.step("offline:3");
        handset.step("restart");
        assertTrue(handset.waitFor(OfflineCallbackActivity.class, 20000));
        assertTrue(handset.shows("30个"));
        handset.step("tap:sure_btn");
        assertTrue(handset.waitFor(MainNewActivity.class, 20000));
    }

    @Test
    public void theDebugPanelOpensFromTheButtonThatTheRopeBrings() {
        bind();
        handset.step("tap:调试");
        assertTrue(handset.waitFor(FitMindForTextActivity.class, 20000));
        handset.step("tap:网络");
        assertTrue(text("bleTv").contains(" 200 https://"));
    }

    /** A screen rope that keeps rejecting its update is sent it again three times, then the update ends. */
    @Test
    public void aRejectedScreenRopeUpdateEndsAfterThreeRetries() throws IOException {
        File firmware = new File(new File(MyApplication.getContext().getExternalCacheDir(), "firmWare"), "9.bin");
        firmware.getParentFile().mkdirs();
        Files.write(firmware.toPath(), new byte[16]);
        int[] starts = {0};
        IOTAScreenUpdate update = new IOTAScreenUpdate() {
            @Override
            public void w(String tag, String msg) {
                starts[0]++; // the updater's note at each start
            }
        };
        update.setTargetDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ROPE));
        MyApplication.getInstance().getApplicationScopeViewModel().setOtaUpdating(true);
        update.startOta();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int i = 0; i < 5; i++) {
            update.onDfuError("rejected", new Error("rejected"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        assertEquals(4, starts[0]);
        assertFalse(MyApplication.getInstance().getApplicationScopeViewModel().getOtaUpdating());
    }

    /** Binds the rope in range from the rope page's connect bar. */
    private void bind() {
        handset.step("tap:跳绳");
        for (int i = 0; i < 10 && text("rope_power_tv") == null; i++) {
            handset.step("wait:1000"); // the pager comes to the rope page later on a loaded host
        }
        handset.step("tap:connectBle");
        handset.waitFor(MainNewActivity.class, 10000);
        handset.step("wait:1000");
        for (int i = 0; i < 10 && !RopeDeviceManager.getINSTANCE().getDeviceNameList().contains(ROPE); i++) {
            handset.step("wait:1000"); // the bind's answers come later on a loaded host
        }
    }

    private String text(String id) {
        return text(handset, id);
    }

    /** The text of the shown view with that id name (pages of a pager may share ids). */
    static String text(Handset handset, String id) {
        View view = shown(handset.top().getWindow().getDecorView(),
                handset.top().getResources().getIdentifier(id, "id", handset.top().getPackageName()));
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static View shown(View view, int id) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
