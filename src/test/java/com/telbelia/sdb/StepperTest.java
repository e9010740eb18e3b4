package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cj.base.bean.user.UserInfoManage;
import com.example.steper.app.ble.StepBleManage;
import com.example.steper.game.SteperGameActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.course.views.CourseStepStatisticsActivity;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendStandIn;

/**
 * The stepper jobs from the start, with the stepper stand-in in range: a new user binds it from the stepper page, whose
 * today banner then shows the steps trodden on it, session after session, and whose sessions go up; training counts
 * its own steps as they come, a course played with it ends on its result, and the stepper game is given them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StepperTest {
    private static final String STEPPER = "A1B2C3D4E5F6";

    private Handset handset;

    @BeforeClass
    public static void startBackend() {
        BackendStandIn.start();
    }

    /** A new user binds the stepper in range from the stepper page's connect bar, and comes back to the plan tab. */
    @Before
    public void bind() {
        handset = SmartRopeTest.newUser();
        for (String step : new String[]{"stepper:" + STEPPER, "tap:踏步", "tap:connectBle"}) {
            handset.step(step);
        }
        handset.waitFor(MainNewActivity.class, 10000);
        handset.step("tap:计划");
    }

    @AfterClass
    public static void stopBackend() {
        BackendStandIn.start().stop();
    }

    /**
     * The phone's Bluetooth goes off before the next test: a link left up keeps polling its stepper, whose samples
     * would reach the stepper's shared session in the next test.
     */
    @After
    public void signOut() {
        handset.step("bluetooth:off");
        UserInfoManage.getInstance().clearUserClient();
    }

    @Test
    public void stepsShowOnTheTodayBannerAndGoUp() {
        assertTrue(StepBleManage.instance.haveDevice(STEPPER));
        List<String> uploads = new ArrayList<>();
        LiveEventBus.get("stepUploadOver", String.class).observeForever(uploads::add);
        handset.step("tread:20");
        // the upload and the banner's reload go over the network, which a loaded host makes slower than the steps
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && (uploads.isEmpty() || !"20".equals(SmartRopeTest.text(handset, "today_time"))); ) {
            handset.run(200);
        }
        assertEquals("20", SmartRopeTest.text(handset, "today_time"));
        assertEquals(1, uploads.size());
        handset.step("tread:30");
        // the session ends and goes up before the test does: left open, its data would carry into the next test
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && uploads.size() < 2; ) {
            handset.run(200);
        }
        assertEquals(2, uploads.size());
        assertEquals("50", SmartRopeTest.text(handset, "today_time"));
    }

    /** Training starts the stepper's count anew, after the steps trodden on the page; the today banner adds it. */
    @Test
    public void trainingCountsTheSteps() {
        List<String> uploads = new ArrayList<>();
        LiveEventBus.get("stepUploadOver", String.class).observeForever(uploads::add);
        handset.step("tread:20");
        // the steps on the page go up before training, which takes every sample as its new start
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && uploads.isEmpty(); ) {
            handset.run(200);
        }
        assertEquals(1, uploads.size());
        for (String step : new String[]{"tap:goTrain", "tap:playBtn", "wait:4000", "tread:12"}) {
            handset.step(step);
        }
        assertEquals("12", SmartRopeTest.text(handset, "stepNumber"));
        for (String step : new String[]{"wait:8000", "back", "tap:退出训练", "wait:2000", "back"}) {
            handset.step(step);
        }
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && !"32".equals(SmartRopeTest.text(handset, "today_time")); ) {
            handset.run(200);
        }
        assertEquals("32", SmartRopeTest.text(handset, "today_time"));
    }

    /** A course played with the stepper linked ends on the stepper's result, which goes up; its row opens it again. */
    @Test
    public void aCourseWithTheStepperLinkedEndsOnItsResultThatTheStatisticsTabOpensAgain() {
        BackendStandIn.start().give("{\"user/course/getCourseH5Url.do\":{\"h5Url\":\"https://g.app-host.example/list.html\"},"
                + "\"user/course/get.do/{id}\":[{\"id\":304,\"courseName\":\"踏步有氧跟练\",\"type\":\"COMPLETE\","
                + "\"time\":5,\"equipmentType\":\"STEPPER\",\"coefficient\":0.9,\"group\":[],\"completeCourseInfo\":{"
                + "\"courseVideo\":{\"url\":\"https://media.g.app-host.example/v/step-follow.mp4\",\"time\":\"300\"},"
                + "\"videoInfoList\":[{\"actName\":\"慢速踏步\",\"actType\":\"TIME\",\"type\":0,\"expectTime\":150}]}}],"
                + "\"files\":{\"https://media.g.app-host.example/v/step-follow.mp4\":"
                + "\"src/test/resources/media/placeholder-8s.mp4\"}}"); // a video of eight seconds, the session's length
        for (String step : new String[]{"tap:rl_firstPlus_tab", "js:android.goLesson('{\"id\":304}')",
                "js:instrumentCli.instrumentCli('start')", "tread:9"}) {
            handset.step(step);
        }
        assertTrue(handset.waitFor(CourseStepStatisticsActivity.class, 20000));
        assertTrue(handset.shows("actionNumber")); // the linked stepper's steps column
        assertEquals("9", SmartRopeTest.text(handset, "tv_num")); // the steps trodden in the course
        String kcal = SmartRopeTest.text(handset, "tv_kcal_all");
        for (String step : new String[]{"back", "back", "tap:rl_third_tab", "tap:踏步有氧跟练"}) {
            handset.step(step);
        }
        assertTrue(handset.waitFor(CourseStepStatisticsActivity.class, 20000));
        for (int i = 0; i < 40 && !handset.shows("慢速踏步"); i++) {
            handset.run(250); // read back from the server
        }
        assertTrue(handset.shows("慢速踏步"));
        assertTrue(handset.shows("actionNumber"));
        assertEquals("9", SmartRopeTest.text(handset, "tv_num"));
        assertEquals(kcal, SmartRopeTest.text(handset, "tv_kcal_all"));
    }

    @Test
    public void theGameIsGivenTheSteps() {
        for (String step : new String[]{"tap:goGame", "js:android.gameStart()", "tap:立即开启", "allow",
                "js:android.rewardStateReady(x)", "tread:12"}) {
            handset.step(step);
        }
        WebView game = ReflectionHelpers.getField((SteperGameActivity) handset.top(), "webView");
        assertTrue(shadowOf(game).getLastEvaluatedJavascript().startsWith("javascript:receiveData(12,"));
    }
}
