package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.bean.user.UserInfoManage;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.statistics.view.RopeStatisticActivity;
import com.telbelia.sdb.activity.qrcode.ScanQrCodeActivity;
import com.telbelia.sdb.fitnessSchedule.views.CreateSchedulePlanActivity;
import com.telbelia.sdb.htmlActivity.HtmlActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera jobs: a plan's QR code before the back camera opens the plan and other text fails; the scanner's album
 * lists the phone's photos; a code scanned for a web page goes back to the page; and a person before the front camera
 * squats Valentine's Day to its end, passes the camera fit test (its clip uploaded) and clocks in, the rope counting
 * the jumps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class CameraJobsTest extends WithBackend {
    private Handset handset;

    /** The run's content: today's plan, a friend's plan behind a code, and the zero-buy banner and page. */
    @BeforeClass
    public static void giveContent() throws IOException {
        backend.give(new String(Files.readAllBytes(Paths.get("src/test/resources/backend-data-camera.json")),
                StandardCharsets.UTF_8));
    }

    @AfterClass
    public static void takeContent() {
        backend.give("{}");
    }

    /** The phone's data outlives a test in this JVM: the next test signs up anew. */
    @After
    public void signOut() {
        UserInfoManage.getInstance().clearUserClient();
    }

    @Test
    public void aPlansCodeOpensThePlanAndOtherTextFails() {
        handset = SmartRopeTest.newUser();
        handset.step("tap:qrScan");
        handset.step("allow");
        handset.step("qr:你好");
        assertTrue(handset.shows("识别失败"));
        handset.step("tap:我知道了");
        handset.step("qr:{\"scanType\":\"PLAN\",\"planId\":7101}");
        handset.step("back");
        handset.step("tap:qrScan");
        assertTrue(handset.waitFor(CreateSchedulePlanActivity.class, 20000));
        assertEquals("朋友的上肢计划", SmartRopeTest.text(handset, "et_name"));
    }

    @Test
    public void theScannersAlbumListsThePhonesPhotos() {
        handset = new Handset();
        handset.step("photo");
        open(new Intent(RuntimeEnvironment.getApplication(), ScanQrCodeActivity.class).putExtra("type", 2));
        handset.step("allow");
        handset.step("tap:相册");
        handset.step("allow");
        assertTrue(handset.shows("btnCheck"));
        assertFalse(handset.shows("tv_data_empty"));
    }

    @Test
    public void aCodeScannedForAPageGoesBackToIt() {
        handset = new Handset();
        HtmlActivity page = (HtmlActivity) open(new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class));
        handset.step("js:android.picture('scan')");
        handset.step("wait:1000");
        handset.step("allow");
        handset.step("qr:SF1234567890");
        assertEquals(page, handset.top());
        assertEquals("javascript:istrackingNumber('SF1234567890')", shadowOf(page.getWebView()).getLastEvaluatedJavascript());
    }

    @Test
    public void valentinesDayEndsAfterSeventySevenSquats() {
        handset = new Handset();
        HtmlActivity page = (HtmlActivity) open(new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class));
        handset.step("js:android.deepSquat('77')");
        handset.step("allow");
        handset.step("person:0"); // the person's first sight starts a countdown, after which the squats count
        for (int i = 0; i < 5 && !handset.shows("countdownImg"); i++) {
            handset.step("wait:100");
        }
        while (handset.shows("countdownImg")) {
            handset.step("wait:100");
        }
        handset.step("person:77");
        assertEquals(page, handset.top());
        assertEquals("javascript:reload()", shadowOf(page.getWebView()).getLastEvaluatedJavascript());
    }

    @Test
    public void theFitTestPassesWithTheBodyInSight() {
        List<UploadRecodeBean> records = rope("js:android.goAppraisal('{\"id\":\"66\",\"assessThreshold\":\"2,0.1,10,0.2\","
                + "\"assessSwitch\":false,\"targetTrainingTime\":30,\"targetNumber\":20}')");
        handset.step("jump:25");
        assertTrue(handset.shows("celebrate"));
        // the countdown's 30 s, on a clock that lags the wall's on a loaded host; its list's height check posts itself on
        assertTrue(handset.waitFor(RopeStatisticActivity.class, 60000));
        assertTrue(handset.shows("挑战成功"));
        assertTrue(records.stream().anyMatch(r -> r.getOptionalParam() != null
                && "1".equals(r.getOptionalParam().getCheatingFlag()))); // passed, its video's path with it
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && records.stream().noneMatch(CameraJobsTest::clipUploaded); ) {
            handset.run(200);
        }
        assertTrue(records.stream().anyMatch(CameraJobsTest::clipUploaded));
    }

    /** Whether the record's clip is uploaded: the record then names it at its object URL. */
    private static boolean clipUploaded(UploadRecodeBean record) {
        return record.getOptionalParam() != null && record.getOptionalParam().getVideoPath() != null
                && record.getOptionalParam().getVideoPath().startsWith("https://media-bucket.example/");
    }

    @Test
    public void theClockInUploadsOnceItsTimeIsJumpedInSight() {
        List<UploadRecodeBean> records = rope("js:android.PunchinThreshold('{\"targetTrainingTime\":15,"
                + "\"assessThreshold\":\"2,0.1,10,0.2\",\"activityId\":66,\"ability\":-1}')");
        handset.step("jump:40");
        assertTrue(records.stream().anyMatch(r -> r.getOptionalParam() != null
                && "66".equals(r.getOptionalParam().getActivityId())));
    }

    /**
     * A new user with the rope bound opens the zero-buy page from the home banner, makes the page's call and stands
     * before the front camera until the countdown has run; the records that the app then uploads.
     */
    private List<UploadRecodeBean> rope(String call) {
        handset = SmartRopeTest.newUser();
        List<UploadRecodeBean> records = new ArrayList<>();
        LiveEventBus.get("RopeMainDataUpdate", UploadRecodeBean.class).observeForever(records::add);
        for (String step : new String[]{"rope:AA:BB:CC:DD:EE:01", "tap:跳绳", "tap:connectBle", "wait:1000",
                "tap:全部", "tap:iv_banner", call, "allow", "person:0", "wait:6000"}) {
            handset.step(step);
        }
        return records;
    }

    /** The screen that another screen of the app starts with this intent, as the phone shows it. */
    private Activity open(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(intent.putExtra("url", "about:blank").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        handset.run(1500);
        return handset.top();
    }
}
