/*
 * Robolectric tests that drive a Handset through scripted steps against endpoint answers set with
 * the inherited backend, then check the result on the top screen, in a content provider, in
 * preferences or in a static field. Most tests start from newUser, which puts a signed-in user on
 * the main screen and stores the phone in the handset field. Work that finishes later is awaited
 * by loops that call handset.run until a value shows or a deadline passes. After each test the
 * user is signed out and the backend's answers are set back to an empty object, so canned answers
 * never leak into the next test.
 */
package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.utils.RetryFileUtil;
import com.cj.common.ble.text.DumbbellDeviceBean;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.utils.TimeCutDownUtil;
import com.cj.common.utils.TimeUtil;
import com.example.lib_dialog.telbelia.EasyDialogFragment;
import com.example.lib_network.interceptors.AvoidRepeatInterceptor;
import com.telbelia.lib_login.newimpl.views.BindOrForgetPhoneActivity;
import com.telbelia.pedometer.xiaomi.MiStepManager;
import com.telbelia.rope.challenge.views.ChallengeMainActivity;
import com.telbelia.rope.statistics.ShareLongPicActivity;
import com.telbelia.rope.twentyoneday.views.TwentyOneDayActivity;
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity;
import com.telbelia.sdb.htmlActivity.HtmlActivity;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;
import com.telbelia.sdb.topic.TopicHomeActivity;
import com.telbelia.sdb.utils.RSAEncrypt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The jobs that rest on the phone's part, from the start: WeChat's answers to a login, a share and a pay, a push
 * notification's click (Umeng's and a vendor's), the media store, the calendar, the retry services, the status bar,
 * a page's answer and its load's end, a restart with bound dumbbells or stepper, a press and hold, the phone's time
 * set, its Bluetooth off and on, and a Xiaomi's steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class PhoneJobsTest extends WithBackend {
    /**
     * The phone the current test drives, set by newUser or by the test itself; the last three
     * tests never set it.
     */
    private Handset handset;

    @After
    public void signOut() {
        // Clears the signed-in user first, so the next test's newUser or launch starts signed out.
        UserInfoManage.getInstance().clearUserClient();
        // Replaces any answers a test gave with none, so each test's backend.give only affects
        // that test.
        backend.give("{}");
    }

    /** A new user on the main screen, who then takes these steps. */
    private void newUser(String... steps) {
        // The steps run one at a time in the order given, each against whatever screen the one
        // before it left on top.
        handset = SmartRopeTest.newUser();
        for (String step : steps) {
            handset.step(step);
        }
    }

    /** A WeChat login of a new account goes on to bind a phone; once bound, the next WeChat login logs in. */
    @Test
    public void aWeChatLoginOfANewAccountGoesOnToBindAPhone() {
        // Starts from a bare launch instead of newUser, because this test covers the login itself.
        handset = new Handset();
        handset.launch();
        for (String step : new String[] {"tap:sure", "tap:cb_privacy", "tap:login_wechat"}) {
            handset.step(step);
        }
        assertTrue(handset.waitFor(BindOrForgetPhoneActivity.class, 20000));
        for (String step : new String[] {"type:et_phone=13600001357", "tap:submit", "type:verify_edt={sms}"}) {
            handset.step(step);
        }
        assertTrue(handset.waitFor(MainNewActivity.class, 20000));
        // Logs out through the mine tab's settings and logs in again the same way. Reaching
        // MainNewActivity this time, with no bind screen in between, shows that the account is now
        // bound.
        for (String step : new String[] {"tap:iv_close", "tap:rl_fourth_tab", "tap:mine_setting", "tap:account_security",
                "tap:logout", "tap:sure", "tap:cb_privacy", "tap:login_wechat"}) {
            handset.step(step);
        }
        assertTrue(handset.waitFor(MainNewActivity.class, 20000));
    }

    /** A background picked among the phone's photos shows on the mine tab's header, fetched from the server. */
    @Test
    public void aNewBackgroundShowsOnTheMineTab() {
        newUser("tap:rl_fourth_tab", "photo", "tap:imgBg", "tap:changeBg", "tap:相册", "allow", "tap:photo-1.jpg",
                "tap:完成");
        ImageView header = handset.top().findViewById(R.id.imgBg);
        // Polls for at most ten one-second rounds and stops as soon as the header has a drawable.
        // For example, an image that arrives during the third round ends the loop after three
        // calls.
        for (int i = 0; i < 10 && header.getDrawable() == null; i++) {
            handset.run(1000);
        }
        assertNotNull(header.getDrawable());
    }

    @Test
    public void aTwentyOneDayLinkSharedToWeChatIsReportedAndItsScreenCloses() {
        // Both endpoints answer with activity id 73 and content 512, so the details fetched for
        // the tapped list item match that item. The get.do key keeps its {id} segment as written.
        backend.give("{\"user/activity/getAll.do\": [{\"id\": 73, \"name\": \"21天晨跳挑战\", \"activityType\": \"COURSE\","
                + " \"activityStatus\": \"STARTED\", \"contentId\": 512, \"period\": 21}], \"user/activity/get.do/{id}\":"
                + " [{\"id\": 73, \"name\": \"21天晨跳挑战\", \"status\": 1, \"period\": 21, \"progress\": 5, \"contentId\": 512,"
                + " \"totalNumber\": \"5150\", \"totalTrainingTimeLong\": 3120, \"totalCalorie\": \"655\"}],"
                + " \"user/activity/share.do\": \"https://share.example/f/21day/73\"}");
        newUser("tap:rl_fourth_tab", "tap:my_activity_layout", "tap:act_item_img", "tap:iv_share", "tap:tv_share_all",
                "tap:cl_activity", "tap:share_wx");
        // When the share finishes, its screen closes and leaves TwentyOneDayActivity on top again.
        assertTrue(handset.waitFor(TwentyOneDayActivity.class, 20000));
    }

    @Test
    public void aSharedPictureIsSavedAmongThePhonesPhotos() {
        // The "photo" step supplies media/1, the picture the page's script hands to the share.
        // Tapping download then saves a copy.
        newUser("photo", "tap:rl_first_tab", "js:android.shareimgbaes64('content://media/external/images/media/1')",
                "tap:download");
        try (Cursor photos = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {"mime_type"}, null, null, "_id")) {
            // Two image rows are expected: the supplied picture and the saved copy. Sorting by _id
            // puts the saved copy last, and its type is checked.
            assertEquals(2, photos.getCount());
            photos.moveToLast();
            assertTrue(photos.getString(0).startsWith("image/"));
        }
    }

    @Test
    public void aWeChatPayEndsUnpaidOnThePage() {
        // The pay is started from inside a web page opened by script. The page learns the outcome
        // only through the isPaySuccess script that the app evaluates.
        newUser("tap:rl_firstPlus_tab", "js:android.goWebpage('https://lessons.app-host.example/detail.html')",
                "js:android.goWeixinPay('{\"partnerId\":\"p1\",\"prepayId\":\"wx201\",\"nonceStr\":\"n1\","
                        + "\"timeStamp\":\"1700000000\",\"sign\":\"s1\"}')");
        // The activity keeps its WebView in a private field, read here by reflection.
        WebView page = ReflectionHelpers.getField(handset.top(), "webView");
        assertEquals("javascript:isPaySuccess(\"0\")", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void aPushNotificationsClickOpensItsPage() {
        // The step hands the app a notification payload whose extra pageType of "1" opens
        // ChallengeMainActivity.
        newUser("push:{\"body\":{\"after_open\":\"go_app\"},\"extra\":{\"pageType\":\"1\"}}");
        assertTrue(handset.top() instanceof ChallengeMainActivity);
    }

    @Test
    public void aVendorsPushNotificationOpensItsPage() {
        newUser("push-vendor:{\"body\":{\"after_open\":\"go_app\"},\"extra\":{\"pageType\":\"3\","
                + "\"url\":\"https://h5.app-host.example/rules.html\",\"title\":\"规则\"}}");
        assertTrue(handset.top() instanceof TwentyOneRuleActivity);
        WebView page = ReflectionHelpers.getField(handset.top(), "webView"); // its script run on load keeps the page
        // Checked with startsWith rather than equals, so a query the app appends to the URL still
        // passes.
        assertTrue(page.getUrl().startsWith("https://h5.app-host.example/rules.html"));
    }

    /** A vendor's push that links to a partner's page opens it without the user's token and the page bridge. */
    @Test
    public void aPushedPartnersPageGetsNeitherTheTokenNorTheBridge() {
        // A pageType of 6 whose URL carries subType opens TopicHomeActivity. The same type without
        // subType opens HtmlActivity, as the second push below shows.
        newUser("push-vendor:{\"body\":{\"after_open\":\"go_app\"},\"extra\":{\"pageType\":\"6\","
                + "\"url\":\"https://partner.example/topic.html?subType=2\"}}");
        assertTrue(handset.top() instanceof TopicHomeActivity);
        WebView page = ReflectionHelpers.getField(handset.top(), "webView");
        // The exact match shows that no token was appended to the partner's URL.
        assertEquals("https://partner.example/topic.html?subType=2", page.getUrl());
        // No bridge object was registered under the script name "android" for this page.
        assertEquals(null, shadowOf(page).getJavascriptInterface("android"));
        handset.step("push-vendor:{\"body\":{\"after_open\":\"go_app\"},\"extra\":{\"pageType\":\"6\","
                + "\"url\":\"https://partner.example/news.html\"}}");
        assertTrue(handset.top() instanceof HtmlActivity);
        page = ReflectionHelpers.getField(handset.top(), "webView");
        assertEquals("https://partner.example/news.html", page.getUrl());
        assertEquals(null, shadowOf(page).getJavascriptInterface("android"));
        handset.step("push-vendor:{\"body\":{\"after_open\":\"go_app\"},\"extra\":{\"pageType\":\"6\","
                + "\"url\":\"https://h5.app-host.example/news.html\"}}"); // the app's own page keeps both
        page = ReflectionHelpers.getField(handset.top(), "webView");
        // Only the app's own host gets the user's token appended as accessToken, and gets the
        // bridge.
        assertTrue(page.getUrl().startsWith("https://h5.app-host.example/news.html?accessToken="));
        assertNotNull(shadowOf(page).getJavascriptInterface("android"));
    }

    @Test
    public void waterRemindersGoIntoThePhonesCalendar() {
        // Two reminders come back, and the one with ifClose true must not be written. The "allow"
        // step grants the calendar permission that the write needs.
        backend.give("{\"user/home/isShowSchedule.do\": true, \"dumbbell/drink/getRemindList.do\": {\"ifOpen\": true,"
                + " \"remindList\": [{\"id\": 31, \"remindTime\": \"09:30\", \"ifClose\": false},"
                + " {\"id\": 32, \"remindTime\": \"15:00\", \"ifClose\": true}]}}");
        newUser("tap:water", "tap:remind", "allow");
        try (Cursor events = RuntimeEnvironment.getApplication().getContentResolver().query(
                CalendarContract.Reminders.CONTENT_URI, new String[] {CalendarContract.Reminders.EVENT_ID}, null, null, null)) {
            assertEquals(1, events.getCount()); // the one reminder that is on
        }
    }

    @Test
    public void aStepperSessionLeftForRetryIsUploadedByTheRetryService() {
        newUser("stepper:A1B2C3D4E5F6", "tap:踏步", "tap:connectBle", "wait:3000", "tap:计划", "tread:20");
        // the retry job that the main screen enqueued sends it on its first round, 30 s on, once the network answers;
        // a read while the app writes the list anew finds it cut short, and gives null
        Map<?, ?> left = new RetryFileUtil().getRetryMap(0);
        // Reads the retry map again at the end of each round. Comparing from the empty map's side
        // means a null read is simply unequal and keeps the loop going instead of throwing. The 45
        // s cap covers the 30 s first round with time to spare.
        for (long end = System.currentTimeMillis() + 45000; System.currentTimeMillis() < end
                && !Collections.emptyMap().equals(left); left = new RetryFileUtil().getRetryMap(0)) {
            handset.run(200);
        }
        assertEquals(Collections.emptyMap(), left);
        handset.step("bluetooth:off"); // the stepper's link, left up, would poll on into the next tests
    }

    /** Setting the phone's time has the app ask the server's time anew. */
    @Test
    public void settingThePhonesTimeAsksTheServersTime() {
        newUser();
        // Snapshots the static server time so the loop can wait for any later value.
        long before = TimeUtil.SERVICE_WEB_TIME;
        handset.step("time");
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && TimeUtil.SERVICE_WEB_TIME <= before; ) {
            handset.run(200);
        }
        assertTrue(TimeUtil.SERVICE_WEB_TIME > before);
    }

    /** Bluetooth turned off drops the rope's link; back on, the app's Bluetooth receiver has it scan and link. */
    @Test
    public void theRopeLinksAgainOnceBluetoothIsBackOn() {
        // With Bluetooth off, the power label falls back to "-%", which the next line checks
        // before Bluetooth comes back on.
        newUser("rope:AA:BB:CC:DD:EE:41", "tap:跳绳", "tap:connectBle", "wait:1000", "bluetooth:off");
        assertEquals("-%", SmartRopeTest.text(handset, "rope_power_tv"));
        handset.step("bluetooth:on");
        // Waits up to 15 s for the rescan and relink to bring the rope's power reading back onto
        // the label.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end
                && !"86%".equals(SmartRopeTest.text(handset, "rope_power_tv")); ) {
            handset.run(200);
        }
        assertEquals("86%", SmartRopeTest.text(handset, "rope_power_tv"));
    }

    /** On a Xiaomi phone the statistics tab reads the steps that MIUI counted and uploads them. */
    @Test
    public void aXiaomisStepsAreUploadedFromTheStatisticsTab() {
        // The maker property is set only while newUser builds and steps the phone. The finally
        // block clears it even if a step throws, so later tests never see it.
        System.setProperty("handset.maker", "Xiaomi");
        try {
            newUser("walk:3456", "tap:统计", "allow");
        } finally {
            System.clearProperty("handset.maker");
        }
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && SPUtils.getInstance().getLong("lastUploadStepsTime") <= 0; ) {
            handset.run(200);
        }
        assertTrue(SPUtils.getInstance().getLong("lastUploadStepsTime") > 0);
    }

    /** A stepper bound on the server links once the Bluetooth permission is given, and again after a restart. */
    @Test
    public void aStepperBoundBeforeThePermissionLinksAgainAfterARestart() {
        // The server lists stepper 703 with macA A1B2C3D4E5F7, the same address the stepper step
        // advertises, so the scan finds the bound device.
        backend.give("{\"user/device/getByCategory.do\": [{\"id\": 703, \"bindId\": 703, \"macA\": \"A1B2C3D4E5F7\","
                + " \"macB\": \"\", \"deviceName\": \"客厅踏步机\", \"modelId\": 13}]}");
        // Order matters here. The permission is given only after the connect tap, the stepper
        // appears after that, and the restart comes once the link had six seconds to form.
        newUser("tap:踏步", "wait:1000", "tap:connectBle", "allow", "stepper:A1B2C3D4E5F7", "wait:6000", "restart",
                "wait:8000", "tap:踏步");
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end
                && !"客厅踏步机".equals(SmartRopeTest.text(handset, "typeName")); ) {
            handset.run(200);
        }
        assertEquals("客厅踏步机", SmartRopeTest.text(handset, "typeName"));
        // Turns Bluetooth off so the stepper's link stops before the next test, as in the stepper
        // retry test.
        handset.step("bluetooth:off");
    }

    /** The titles of the clubs, my devices, all activities and the medal wall, opened from the mine tab. */
    @Test
    public void theMineRowsTitlesAreBelowTheStatusBar() {
        newUser("tap:rl_fourth_tab");
        // Each pair is a row id on the mine tab and the id of the title on the screen that row
        // opens.
        for (String[] row : new String[][] {{"mine_circle_layout", "club_main_title"}, {"my_device_layout", "title_tv"},
                {"my_activity_layout", "setting_title"}, {"achieve_layout", "title"}}) {
            handset.step("tap:" + row[0]);
            Activity screen = handset.top();
            int[] at = new int[2];
            // The title's id is looked up by name at run time, since only the name is listed. The
            // y of its window position must clear the status bar.
            screen.findViewById(screen.getResources().getIdentifier(row[1], "id", screen.getPackageName())).getLocationInWindow(at);
            assertTrue(row[0] + " " + at[1], at[1] >= BarUtils.getStatusBarHeight());
            // Goes back to the mine tab so the next row can be tapped.
            handset.step("back");
        }
    }

    @Test
    public void thePagesAnswerToItsShareOpensTheLongPicture() {
        // The promo's entity 66 is fetched through getH5Url with that id, whose answer gives the
        // page URL and activity type the share runs on.
        backend.give("{\"user/promo/getBySlot.do\": [{\"imgUrl\": \"\", \"entityId\": 66, \"entityType\": \"H5_ACTIVITY\","
                + " \"status\": \"STARTED\", \"likeNum\": 3}], \"user/activity/getH5Url.do/V2/{id}\": {\"url\":"
                + " \"https://h5.app-host.example/zero-buy?activityId=66&subType=4\", \"activityType\": \"ZERO_PURCHASE_PHASE2\"}}");
        // The final "page:" step hands the app the page's answer to the share; type "long" leads
        // to ShareLongPicActivity.
        newUser("tap:全部", "tap:iv_banner", "tap:iv_share", "page:{\"type\":\"long\"}");
        assertTrue(handset.top() instanceof ShareLongPicActivity);
    }

    @Test
    public void aWebPagesLoadingDialogClosesWhenThePageHasLoaded() {
        newUser("tap:rl_firstPlus_tab", "js:android.goWebpage('https://lessons.app-host.example/detail.html')");
        assertTrue(handset.top() instanceof HtmlActivity);
        // No EasyDialogFragment left among the fragments means the loading dialog was dismissed
        // once the page finished.
        for (Fragment shown : ((FragmentActivity) handset.top()).getSupportFragmentManager().getFragments()) {
            assertFalse(shown instanceof EasyDialogFragment);
        }
    }

    @Test
    public void aBoundPairOfDumbbellsLinksAgainAfterARestart() {
        // Two dumbbells, ending 1A and 2C, are each picked by a tap on deviceMac and then
        // connected. The restart and 8 s wait come before the checks.
        newUser("tap:我的", "tap:my_device_layout", "tap:save", "dumbbells:AA:BB:CC:DD:EE:1A", "tap:device_bluetootk",
                "wait:2000", "tap:deviceMac", "dumbbells:AA:BB:CC:DD:EE:2C", "tap:deviceMac", "tap:connect", "restart",
                "wait:8000");
        assertEquals(2, DumbbellDeviceManager.INSTANCE.getDevices().size());
        for (DumbbellDeviceBean dumbbell : DumbbellDeviceManager.INSTANCE.getDevices()) {
            // Comparing against Boolean.TRUE makes a null value fail the assertion instead of
            // throwing.
            assertEquals(Boolean.TRUE, dumbbell.getIsConnect().getValue());
        }
    }

    @Test
    public void holdingStopEndsAShortRunWithItsWarning() {
        // A TIME-model run plan of 1800 is started and stopped at once, so the run is too short to
        // record.
        backend.give("{\"user/home/isShowSchedule.do\": true, \"dumbbell/sportsSchedule/V2/getByDate.do\": [{\"ifSelected\":"
                + " false, \"isOfficial\": false, \"planId\": 9301, \"planName\": \"晚间慢跑\", \"scheduleId\": 9401,"
                + " \"scheduleType\": \"RUN\", \"time\": 0, \"num\": 0, \"cyclePlan\": false}],"
                + " \"dumbbell/run-schedule/detail.do\": {\"count\": 0, \"model\": \"TIME\", \"num\": 0, \"planName\": \"晚间慢跑\","
                + " \"time\": 1800}}");
        newUser("tap:schedule", "tap:晚间慢跑", "tap:tv_create_fitness", "tap:iv_pause", "hold:iv_stop");
        assertTrue(handset.shows("本次运动时间过短，退出后不会记录数据"));
    }

    /** A request sent a second time gets the interceptor's own answer, 429, instead of failing. */
    @Test
    public void aRepeatedRequestIsAnsweredAsRepeated() throws IOException {
        // The second interceptor answers every request with 200 and "{}" without any network.
        // Interceptors run in the order they were added, so a 429 can only come from
        // AvoidRepeatInterceptor, which sees each request first.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AvoidRepeatInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(null, "{}")).build())
                .build();
        // The nanoTime in the query gives each run a URL of its own.
        Request request = new Request.Builder().url("https://api.app-host.example/user/repeat.do?at=" + System.nanoTime()).build();
        // Each response is closed by try-with-resources before the next call is sent.
        try (Response first = client.newCall(request).execute()) {
            assertEquals(200, first.code());
        }
        try (Response again = client.newCall(request).execute()) {
            assertEquals(429, again.code());
        }
    }

    /** On a Xiaomi phone, today's steps of the week's read come on the main thread, as the week's list does. */
    @Test
    public void aXiaomisTodayStepsComeOnTheMainThread() {
        System.setProperty("handset.maker", "Xiaomi");
        try {
            // The Handset is built while the maker property is set; the property is cleared again
            // in the finally block.
            handset = new Handset();
        } finally {
            System.clearProperty("handset.maker");
        }
        // Sets today's walked steps to 120, the value the callback must report.
        PhoneApps.walked(120);
        // Single-slot arrays let the anonymous callback write results, because it can only capture
        // effectively final locals.
        int[] today = {-1};
        boolean[] onMain = {false};
        String[] week = {null};
        MiStepManager.getWeekSteps(RuntimeEnvironment.getApplication(), new MiStepManager.OnWeekStepCallback() {
            @Override
            public void onSuccess(String data) {
                week[0] = data;
            }

            @Override
            public void onSuccessToday(int todayStep) {
                today[0] = todayStep;
                onMain[0] = Looper.myLooper() == Looper.getMainLooper();
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure fills week too, so the wait loop ends at once and today stays -1,
                // which fails the assertion.
                week[0] = String.valueOf(e);
            }
        });
        // Only week is waited for; today's count must have arrived by the time the week's data
        // does.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && week[0] == null; ) {
            handset.run(50);
        }
        assertEquals(120, today[0]);
        assertTrue(onMain[0]);
    }

    /** A countdown from 4 over four seconds tells 3 and 2 and ends at 1. */
    @Test
    public void aCountdownEndsAtOne() throws InterruptedException {
        List<Integer> told = new ArrayList<>();
        CountDownLatch ended = new CountDownLatch(1);
        TimeCutDownUtil.getInstance().startTimeDownMain(4, 4, new TimeCutDownUtil.TimeCallback() {
            @Override
            public void callback(int time) {
                told.add(time);
            }

            @Override
            public void complete() {
                ended.countDown();
            }
        });
        // Allows six seconds, two beyond the four-second count. The told list must hold 3 and 2
        // only, because reaching 1 calls complete instead of callback.
        assertTrue(ended.await(6, TimeUnit.SECONDS));
        assertEquals(List.of(3, 2), told);
    }

    /** With its key file gone, an encryption gives no text rather than the plain text back. */
    @Test
    public void anEncryptionWithoutItsKeyGivesNoPlainText() {
        RSAEncrypt.base64Encrypt("13800138000"); // the key pair is made on first use
        // Only the public key file under filesDir is removed; the second call must then give null
        // instead of any text.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "sdb/.KeyPair/PublicKey").delete();
        assertNull(RSAEncrypt.base64Encrypt("13800138000"));
    }
}
