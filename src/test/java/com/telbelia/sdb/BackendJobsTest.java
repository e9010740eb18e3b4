package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.bean.weight.Detail;
import com.cj.base.modle.db.DAO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telbelia.lib_login.newimpl.views.LoginActivity;
import com.telbelia.rope.course.views.CoursePlayNewActivity;
import com.telbelia.rope.happyexciting.views.HappyTrainingActivity;
import com.telbelia.rope.statistics.view.RopeStatisticActivity;
import com.telbelia.rope.twentyoneday.views.TwentyOneStatisticsActivity;
import com.telbelia.sdb.activity.FreeTrain.FreeTrainDownloadActivity;
import com.telbelia.sdb.activity.user.QuestionNaiveStepOneActivity;
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleDataBase;
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleReUpload;
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao;
import com.telbelia.sdb.fitnessSchedule.views.ScheduleDetailsActivity;
import com.telbelia.sdb.fitnessSchedule.views.ScheduleStatisticsActivity;
import com.telbelia.sdb.fitnessSchedule.views.ScheduleUploadStatisticsActivity;
import com.telbelia.sdb.fitnessSchedule.views.TemplateActivity;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity;
import com.telbelia.sdb.mvvm.activity.WeightDataDetailActivity;
import com.telbelia.sdb.mvvm.activity.WeightDetailsActivity;
import com.telbelia.sdb.sportSchedule.views.SportStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import standin.backend.BackendStandIn;

/**
 * The jobs that rest on what the backend works out from the app's own writes, each from the start: a password set in
 * Account & security logs in, a cancelled account is gone, the punch clock counts its days, the 21-day course
 * downloads and plays to its result, a drink and a weight are kept, a rope session's detail and the today card after a
 * restart, a plan on the statistics tab, a renamed and an unbound device, a follow, a person without a club, a created
 * club, a match sign-up, a created match, a gift exchanged for points, a like, a renamed music practice, a course and a
 * template put on today, a run's result, the live music jump. The backend is given
 * src/test/resources/backend-data-jobs.json with today's dumbbell plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BackendJobsTest extends WithBackend {
    private static int users;
    private Handset handset;
    private String phone;
    private JsonObject content;

    @Before
    public void give() throws IOException {
        content = read("src/test/resources/backend-data-jobs.json");
        JsonObject plan = read("src/test/resources/backend-data.json");
        for (String key : new String[]{"dumbbell/sportsSchedule/V2/getByDate.do", "dumbbell/sportsSchedule/V3/getByPlanId.do"}) {
            content.add(key, plan.get(key));
        }
        backend.give(content.toString());
    }

    /** The phone's data outlives a test in this JVM: the next test signs up anew. */
    @After
    public void signOut() {
        UserInfoManage.getInstance().clearUserClient();
    }

    @Test
    public void aPasswordSetInAccountSecurityLogsIn() {
        signUp();
        steps("tap:rl_fourth_tab;tap:mine_setting;tap:account_security;tap:changepasswordbtn;type:newPwd=jump2025;"
                + "type:againNewPwd=jump2025;tap:rl_next;tap:logout;tap:sure;tap:login_pwd;type:et_phone=" + phone
                + ";type:et_password=jump2025;tap:cb_privacy;tap:next_submit");
        assertTrue(handset.waitFor(MainNewActivity.class, 20000));
    }

    /** The reasons are the server's; once the LOGOFF code (sent when the login's countdown is over) is typed, the phone is new. */
    @Test
    public void aCancelledAccountIsGone() {
        signUp();
        steps("tap:rl_fourth_tab;tap:mine_setting;tap:account_security;tap:iv_cancel_user;tap:tv_confirm;tap:功能不全;"
                + "tap:btn_next;wait:50000;tap:btn_next;type:et_code={sms};tap:btn_next");
        assertTrue(handset.waitFor(LoginActivity.class, 20000));
        steps("type:et_phone=" + phone + ";tap:cb_privacy;tap:next_submit;type:verify_edt={sms}");
        assertTrue(handset.waitFor(QuestionNaiveStepOneActivity.class, 20000));
    }

    @Test
    public void thePunchClockCountsItsDays() {
        signUp();
        steps("tap:全部;tap:iv_banner");
        assertEquals("6", SmartRopeTest.text(handset, "sign_days_tv"));
    }

    /**
     * Its videos and sounds download (media that the server holds at their URLs), its acts count down one after
     * another to the coach's cues, and it ends on its result.
     */
    @Test
    public void theTwentyOneDayCourseDownloadsAndPlaysToItsResult() {
        signUp();
        steps("tap:rl_fourth_tab;tap:my_activity_layout;tap:act_item_img;tap:create_button");
        assertTrue(handset.waitFor(CoursePlayNewActivity.class, 20000));
        assertTrue(handset.waitFor(TwentyOneStatisticsActivity.class, 60000));
        assertTrue(handset.shows("双脚跳"));
    }

    @Test
    public void aDrinkAddsToTheWaterCard() {
        signUp();
        steps("tap:water;tap:incompleteCup;tap:sure");
        assertEquals("250/1800ml", SmartRopeTest.text(handset, "scaleText"));
    }

    @Test
    public void aWeightIsListedInItsDetails() {
        Calendar other = Calendar.getInstance(Locale.CHINA); // another day of this week, with a weight the server holds
        other.set(Calendar.DAY_OF_WEEK, other.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? Calendar.MONDAY : Calendar.SUNDAY);
        content.add("dumbbell/weight/getWeightForDateAll.do", JsonParser.parseString(
                "[{\"id\":5301,\"weight\":73.6,\"bmi\":22.96,\"bodyFat\":19.97,\"createTime\":" + other.getTimeInMillis() + "}]"));
        backend.give(content.toString());
        signUp();
        steps("tap:weight;tap:tv_add_weight;type:et_weight=70.2;tap:tv_confirm;tap:tv_add_weight;type:et_weight=69.8;"
                + "tap:tv_confirm;tap:iv_weight");
        assertTrue(handset.waitFor(WeightDetailsActivity.class, 20000));
        List<Detail> listed = ((BaseQuickAdapter<Detail, ?>) ReflectionHelpers.getField(handset.top(), "adapter")).getData();
        assertEquals(3, listed.size());
        assertEquals(69.8, listed.get(0).getWeight(), 0.01); // the latest first, as the details' header reads it
        List<Float> week = ReflectionHelpers.getField(handset.top().findViewById(R.id.lineChar), "values");
        assertEquals(7, week.size()); // Sunday to Saturday, today's point the day's last weight
        assertEquals(69.8f, week.get(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1), 0.01f);
        assertEquals(73.6f, week.get(other.get(Calendar.DAY_OF_WEEK) - 1), 0.01f);
        steps("tap:73.6"); // its row opens the record, rounded to one place and shown without ".0"
        assertTrue(handset.waitFor(WeightDataDetailActivity.class, 20000));
        assertEquals("23", SmartRopeTest.text(handset, "bmi"));
        assertEquals("20%", SmartRopeTest.text(handset, "body_fat_percentage"));
    }

    @Test
    public void aRopeSessionsDetailTellsItsDay() {
        bindRope();
        steps("jump:12;wait:3000;tap:统计;tap:tv_value1");
        assertTrue(handset.waitFor(RopeStatisticActivity.class, 20000));
        assertTrue(SmartRopeTest.text(handset, "tv_time").startsWith(new SimpleDateFormat("yyyy/MM/dd").format(new Date())));
    }

    /** After a restart the card shows what the server counted today, once though the statistics tab sent it again. */
    @Test
    public void theRopeTodayCardKeepsItsJumpsAfterARestart() {
        bindRope();
        steps("jump:12;wait:3000;tap:统计;wait:3000;restart");
        assertTrue(handset.waitFor(MainNewActivity.class, 20000));
        steps("tap:跳绳");
        assertEquals("12", SmartRopeTest.text(handset, "today_time"));
    }

    @Test
    public void aFinishedPlanIsOnTheStatisticsTab() {
        signUp();
        steps("tap:我的;tap:my_device_layout;tap:save;dumbbells:AA:BB:CC:DD:EE:0A;tap:device_bluetootk;tap:deviceMac;"
                + "dumbbells:AA:BB:CC:DD:EE:0B;tap:deviceMac;tap:connect;back;back;tap:计划;tap:哑铃入门;tap:go;lift:5");
        assertTrue(handset.waitFor(ScheduleStatisticsActivity.class, 20000));
        steps("back;tap:统计;tap:健身计划");
        assertTrue(handset.waitFor(ScheduleStatisticsActivity.class, 20000));
    }

    @Test
    public void myDevicesFollowARenameAndAnUnbind() {
        bindRope();
        steps("tap:我的;tap:my_device_layout;tap:device_layout;tap:device_name_layout;type:modify_name=客厅跳绳;tap:tv_save;back");
        assertEquals("客厅跳绳", SmartRopeTest.text(handset, "type_tv"));
        steps("tap:device_layout;tap:unbind_device;tap:确认;back;tap:my_device_layout");
        assertTrue(handset.shows("快去绑定您的设备吧"));
    }

    /** The shop page opens another user's page; one who follows me is followed back, and the page says so again. */
    @Test
    public void followingBackMakesMutualFollows() {
        signUp();
        steps("tap:rl_first_tab;js:android.goperhome(\"880001\");tap:fallowMe;back;js:android.goperhome(\"880001\")");
        assertEquals("互粉", SmartRopeTest.text(handset, "fallowMe"));
    }

    @Test
    public void aPersonWithoutAClubShowsNone() {
        signUp();
        steps("tap:rl_first_tab;js:android.goperhome(\"880009\")");
        assertTrue(handset.waitFor(PersonCenterActivity.class, 20000));
        assertFalse(handset.shows("club_item_title"));
    }

    @Test
    public void aCreatedClubIsMine() {
        signUp();
        steps("tap:rl_fourth_tab;tap:mine_circle_layout;tap:createClub;photo;tap:club_img_layout;allow;tap:相册;"
                + "tap:photo-1.jpg;tap:完成;tap:club_nick_name;type:modify_name=滨江夜跳团;tap:tv_save;tap:club_memo_layout;"
                + "type:club_create_edt_intro=每晚八点江边跳绳;tap:tv_save;tap:club_position_layout;tap:确定;"
                + "tap:club_type_layout;tap:确定;tap:create_button;tap:我的");
        assertEquals("我创建的", SmartRopeTest.text(handset, "club_title"));
        assertEquals("1人", SmartRopeTest.text(handset, "club_item_people"));
    }

    /** A code that no match has joins none; a sign-up from the list enters the match. */
    @Test
    public void aSignUpEntersTheMatch() {
        signUp();
        steps("tap:跳绳;tap:columnAgainst;type:all_match_search=AB12;tap:search_sure");
        assertTrue(ShadowToast.showedCustomToast("邀请码错误", R.id.toast_msg));
        steps("tap:cl_challenge_apply;tap:报名");
        assertTrue(handset.shows("去跳绳"));
    }

    /** A match that I create takes sign-ups until it starts. */
    @Test
    public void aCreatedMatchTakesSignUps() {
        signUp();
        steps("tap:跳绳;tap:columnAgainst;tap:我的比赛;tap:create_btn;type:name_edt=周日晨跳赛;tap:create_button");
        assertEquals("立即报名", SmartRopeTest.text(handset, "tv_challenge_apply"));
    }

    @Test
    public void aGiftExchangedForPointsIsAmongMine() {
        signUp();
        steps("tap:rl_fourth_tab;tap:我的积分;tap:exchange_gift;tap:exchangeTv;tap:确认;back;tap:my_gift");
        assertEquals("跳绳计数手环", SmartRopeTest.text(handset, "item_coupon"));
    }

    @Test
    public void aLikeStaysWhenTheTwentyOneDayPageReloads() {
        signUp();
        steps("tap:rl_fourth_tab;tap:my_activity_layout;tap:act_item_img;tap:tv_like;tap:iv_rules;back");
        assertEquals("已赞", SmartRopeTest.text(handset, "tv_like"));
    }

    @Test
    public void aRenamedPracticeIsListedByItsNewName() {
        signUp();
        steps("tap:rl_firstPlus_tab;js:android.goWebpage('https://lessons.app-host.example/music.html');js:android.practice('1');"
                + "tap:午间燃脂练习;tap:tv_save;type:et_name=晚间燃脂练习;tap:tv_save;back");
        assertEquals("晚间燃脂练习", SmartRopeTest.text(handset, "tv_name"));
    }

    /** A new practice takes its rest time before any song is added. */
    @Test
    public void aNewPracticeTakesARestTimeBeforeItsSongs() {
        content.add("user/activity/music/practice/allMusicList.do", JsonParser.parseString("[{\"workId\": 9101,"
                + " \"musicName\": \"Jump Beat\", \"musicAuthor\": \"DJ Rope\", \"musicTime\": 150, \"unlock\": true}]"));
        backend.give(content.toString());
        signUp();
        steps("tap:rl_firstPlus_tab;js:android.goWebpage('https://lessons.app-host.example/music.html');js:android.practice('1');"
                + "tap:cl_add_practice;tap:tv_time;type:et_custom_time=40;tap:sure");
        assertFalse(handset.shows("et_custom_time"));
        assertEquals("40", SmartRopeTest.text(handset, "tv_time"));
    }

    @Test
    public void aCoursePutOnTodayIsOnTheScheduleCard() {
        signUp();
        steps("tap:cl_add_action;tap:iv_course;tap:哑铃燃脂课;tap:tv_next;tap:今;tap:tv_confirm");
        assertTrue(handset.waitFor(MainNewActivity.class, 20000));
        for (int i = 0; i < 40 && !handset.shows("哑铃燃脂课"); i++) {
            handset.run(250); // the day's schedule, read again from the server
        }
        assertTrue(handset.shows("哑铃燃脂课"));
    }

    /** A run of over five minutes (its clock moved on) tells its day, pace and speed; its statistics row opens it again. */
    @Test
    public void aRunsResultTellsItsDayPaceAndSpeed() {
        backend.give("{\"user/home/isShowSchedule.do\": true, \"dumbbell/sportsSchedule/V2/getByDate.do\": [{\"planId\": 9311,"
                + " \"planName\": \"河畔慢跑\", \"scheduleId\": 9411, \"scheduleType\": \"RUN\", \"time\": 0, \"num\": 0}],"
                + " \"dumbbell/run-schedule/detail.do\": {\"model\": \"TIME\", \"planName\": \"河畔慢跑\", \"time\": 600}}");
        handset = SmartRopeTest.newUser();
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            steps("tap:schedule;tap:河畔慢跑;tap:tv_create_fitness");
            for (int second = 0; second < 330; second++) {
                clock.advanceTimeBy(1, TimeUnit.SECONDS); // the run's clock ticks on the computation scheduler
                handset.run(20);
            }
            steps("tap:iv_pause");
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
        steps("hold:iv_stop;type:et_body=4;tap:tv_confirm");
        assertTrue(handset.waitFor(SportStatisticsActivity.class, 20000));
        assertTrue(SmartRopeTest.text(handset, "tv_time").startsWith(new SimpleDateFormat("yyyy/MM/dd").format(new Date())));
        long seconds = LocalTime.parse(SmartRopeTest.text(handset, "timeTv")).toSecondOfDay(); // the run's time, as kept
        assertTrue(seconds > 300);
        long pace = Math.round(seconds / 4.0); // over 4 km
        assertEquals(String.format("%02d′%02d″", pace / 60, pace % 60), SmartRopeTest.text(handset, "nextScoreNumber"));
        assertEquals(String.valueOf(Math.round(4 * 360000.0 / seconds) / 100.0), SmartRopeTest.text(handset, "extraTv"));
        steps("back;back;tap:统计;tap:河畔慢跑");
        assertTrue(handset.waitFor(SportStatisticsActivity.class, 20000));
    }

    /** The live music jump opens from the H5 banner's button with the rope linked, and its jumps are the rope's record. */
    @Test
    public void theLiveMusicJumpCountsTheJumps() {
        backend.give("{\"user/promo/getBySlot.do\": [{\"entityId\": 56, \"entityType\": \"H5\", \"status\": \"STARTED\"}],"
                + " \"user/activity/getH5Url.do/V2/{id}\": {\"url\": \"https://h5.app-host.example/live-jump\", \"activityType\": \"MUSIC\"},"
                + " \"user/activity/music_user/currentUserState.do\": {\"workId\": 9301, \"bpmInterval\": 30," // the room's song
                + " \"musicLiveStatusBO\": {\"musicLiveModel\": \"TRAIN_FOLLOW_PAGE\", \"time\": 25},"
                + " \"musicFollowPageRankBOList\": {\"userName\": \"阿跳\", \"rankNum\": 5, \"score\": 41},"
                + " \"musicVO\": {\"workId\": 9301, \"musicName\": \"Live Beat\", \"musicAuthor\": \"DJ Rope\","
                + " \"musicUrl\": \"https://media.g.app-host.example/live.mp4\", \"userName\": \"小跳\", \"musicTime\": 30},"
                + " \"videoSegmentBpmList\": [{\"start\": 0, \"end\": 30, \"bpm\": 120}]},"
                + " \"files\": {\"https://media.g.app-host.example/live.mp4\": \"src/test/resources/media/placeholder-4s.mp4\"}}");
        bindRope();
        steps("tap:全部;tap:iv_banner");
        // the song's timers (the beat strip's 1 ms ticks) run on the computation scheduler: here on the looper's clock,
        // which the rope's jumps come on, so that a busy machine does not put the beat out of step with the jumps
        io.reactivex.rxjava3.schedulers.TestScheduler songClock = new io.reactivex.rxjava3.schedulers.TestScheduler();
        Handler looper = new Handler(Looper.getMainLooper());
        long start = SystemClock.uptimeMillis();
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                songClock.advanceTimeTo(SystemClock.uptimeMillis() - start, TimeUnit.MILLISECONDS);
                looper.postDelayed(this, 10);
            }
        };
        List<Throwable> thrown = new ArrayList<>(); // RxJava's errors, which end the app on a phone
        io.reactivex.rxjava3.schedulers.TestScheduler badgeClock = new io.reactivex.rxjava3.schedulers.TestScheduler();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(scheduler -> songClock);
        looper.post(tick);
        try {
            steps("js:android.joinhichat('1')");
            assertTrue(handset.waitFor(HappyTrainingActivity.class, 20000));
            steps("jump:15;wait:3000");
            assertEquals("1.3千卡", SmartRopeTest.text(handset, "tv_kcal")); // the session's panel, over the player
            assertEquals("41", SmartRopeTest.text(handset, "tv_mine_score"));
            assertTrue(SmartRopeTest.text(handset, "tv_score").matches("[1-9]\\d*分")); // the jumps on the beat score
            assertTrue(Handset.shown(handset.top().findViewById(R.id.cl_check_point))); // the beat points, on the screen
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(thrown::add);
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(scheduler -> badgeClock);
            steps("wait:1500;back;tap:确定"); // each second of the song restarts the score badge's 0.5 s timer
            badgeClock.advanceTimeBy(1, TimeUnit.SECONDS); // the last one runs out after the screen has gone
            steps("wait:1000");
        } finally {
            looper.removeCallbacks(tick);
            io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        }
        assertEquals("[]", thrown.toString());
        steps("wait:2000;back;tap:跳绳");
        assertEquals("15", SmartRopeTest.text(handset, "today_time"));
    }

    /**
     * A template put on today is on the schedule card and its row opens with the template's acts; the templates are
     * still the one made.
     */
    @Test
    public void aTemplatePutOnTodayIsOnTheScheduleCard() {
        signUp();
        steps("tap:template;tap:empty_tv;tap:手动创建;type:et_name=肩臂循环;tap:tv_add_train;tap:肩部;tap:侧平举;"
                + "tap:deal_action;type:et_number=12;tap:tv_sort_complete;tap:more;tap:安排到计划;tap:今;tap:tv_confirm");
        assertTrue(handset.waitFor(TemplateActivity.class, 20000));
        assertEquals(1, ((RecyclerView) handset.top().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        steps("back;tap:cl_add_action"); // the schedule card, scrolled into sight
        assertTrue(handset.shows("肩臂循环"));
        steps("tap:肩臂循环");
        assertTrue(handset.waitFor(ScheduleDetailsActivity.class, 20000));
        assertEquals("侧平举", SmartRopeTest.text(handset, "tv_action_name"));
        assertEquals("12次 x 5kg", SmartRopeTest.text(handset, "tv_content"));
    }

    /** A new phone logs in, skips the first questions and closes the start's ad. */
    private void signUp() {
        handset = new Handset();
        handset.launch();
        if (handset.shows("sure")) {
            handset.step("tap:sure"); // the consent, on the phone's first start of the app
        }
        phone = "1370000" + (1000 + users++);
        steps("type:et_phone=" + phone + ";tap:cb_privacy;tap:next_submit;type:verify_edt={sms}");
        handset.waitFor(QuestionNaiveStepOneActivity.class, 10000); // the login's answers come slower on a loaded host
        steps("tap:skip;tap:iv_close");
    }

    /** A new user who answered the first questions binds the rope in range from the rope page. */
    private void bindRope() {
        handset = SmartRopeTest.newUser();
        steps("rope:AA:BB:CC:DD:EE:01;tap:跳绳;tap:connectBle");
        handset.waitFor(MainNewActivity.class, 20000);
        handset.step("wait:1000");
    }

    private void steps(String steps) {
        for (String step : steps.split(";")) {
            handset.step(step);
        }
    }

    private static JsonObject read(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A free plan's act video downloads from its server, and its row on the download screen reads done. */
    @Test
    public void aFreePlansVideoDownloadsAndItsRowReadsDone() throws Exception {
        Activity screen = freePlanDownloaded(901);
        ListView rows = screen.findViewById(R.id.videoList);
        TextView row = rows.getAdapter().getView(0, null, rows).findViewById(android.R.id.text2);
        assertTrue(row.getText().toString().startsWith("下载完成"));
    }

    /** A row that failed is downloaded again from the start: its cache's stale text is wiped, not read again. */
    @Test
    public void aFailedFreePlanVideoIsDownloadedAgainFromTheStart() throws Exception {
        Activity screen = freePlanDownloaded(902);
        java.io.File cache = new java.io.File(Environment.getExternalStorageDirectory(), "sdb/video/.nomedia/act-902.mp4.cache");
        Files.write(cache.toPath(), new byte[0]); // emptied by a write of its size that was cut off
        Handler rows = ReflectionHelpers.getField(screen, "handler");
        android.os.Message failed = rows.obtainMessage(404); // the row's task reports its failure
        failed.getData().putInt("freeTrainDownloadFlag", 0);
        rows.sendMessage(failed);
        ListView list = screen.findViewById(R.id.videoList);
        String row = "";
        for (int i = 0; i < 50 && !row.startsWith("下载完成"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            row = ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text2)).getText().toString();
        }
        assertTrue(row, row.startsWith("下载完成"));
        assertEquals("40960", new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8));
    }

    /** A video that cannot be reached from the start fails once: its row reads failed, and no download starts again. */
    @Test
    public void anUnreachableFreePlanVideoFailsOnce() throws Exception {
        Activity screen = freePlanScreen(903, "http://127.0.0.1:1/free/act-903.mp4"); // nothing listens there
        Set<Object> tasks = Collections.newSetFromMap(new IdentityHashMap<>());
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            tasks.add(ReflectionHelpers.getField(screen, "task"));
        }
        assertEquals(1, tasks.size());
        ListView rows = screen.findViewById(R.id.videoList);
        TextView row = rows.getAdapter().getView(0, null, rows).findViewById(android.R.id.text2);
        assertTrue(row.getText().toString().startsWith("下载失败"));
    }

    /** A plan session that does not reach the server is kept for the home page to upload again. */
    @Test
    public void aPlanSessionThatFailsToUploadIsKeptForTheNextUpload() throws Exception {
        UserClient user = new UserClient();
        user.setId(8686868686L); // no id that the stand-in hands out, so no later sign-up gets its row
        UserInfoManage.getInstance().setUserClient(user);
        String session = "{\"detail\":[],\"endTime\":0,\"planId\":0,\"progress\":0,\"startTime\":0,"
                + "\"totalCapacity\":0,\"totalTime\":0}";
        backend.stop(); // the phone is off the network
        try {
            Robolectric.buildActivity(ScheduleUploadStatisticsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    ScheduleUploadStatisticsActivity.class).putExtra("scheduleData", session)).setup();
            ScheduleTrainDao dao = ScheduleDataBase.Companion.get(RuntimeEnvironment.getApplication()).scheduleTrainDao();
            ScheduleReUpload[] kept = {null};
            for (int i = 0; i < 50 && kept[0] == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                // Room reads off the main thread
                Thread read = new Thread(() -> kept[0] = dao.getScheduleReUploadByUserId(8686868686L));
                read.start();
                read.join();
            }
            assertNotNull(kept[0]);
            assertEquals(session, kept[0].getUploadData());
        } finally {
            backend = BackendStandIn.start();
        }
    }

    /** The download screen of a free plan with one act, whose 40 KiB video is on its server, once it has downloaded. */
    private static Activity freePlanDownloaded(int id) throws Exception {
        String url = "http://videos.example/free/act-" + id + ".mp4";
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "video/mp4");
        try (OutputStream out = put.getOutputStream()) {
            out.write(new byte[40 * 1024]);
        }
        assertEquals(200, put.getResponseCode());
        Activity screen = freePlanScreen(id, url);
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    /** The download screen of a free plan with one act, whose video is at url. */
    private static Activity freePlanScreen(int id, String url) {
        SQLiteDatabase db = new DAO().getConnection();
        db.execSQL("insert into T_VIDEO (ID, FILE_NAME) values (?, ?)", new Object[]{id, url});
        db.execSQL("insert into T_ACT (ACT_ID, ACT_NAME, VIDEO_1_ID) values (?, 'act', ?)", new Object[]{id, id});
        db.execSQL("insert into T_FREE_PLAN_ACT (ID, ACT_ID, TRAINING_SEQ, FTP_ID) values (?, ?, 1, ?)", new Object[]{id, id, id});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone's own storage
        return Robolectric.buildActivity(FreeTrainDownloadActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FreeTrainDownloadActivity.class).putExtra("freeTrainPlanId", id)).setup().get();
    }
}
