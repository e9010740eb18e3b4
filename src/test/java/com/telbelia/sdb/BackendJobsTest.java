package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.bean.weight.Detail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telbelia.lib_login.newimpl.views.LoginActivity;
import com.telbelia.rope.course.views.CoursePlayNewActivity;
import com.telbelia.rope.statistics.view.RopeStatisticActivity;
import com.telbelia.rope.twentyoneday.views.TwentyOneStatisticsActivity;
import com.telbelia.sdb.activity.user.QuestionNaiveStepOneActivity;
import com.telbelia.sdb.fitnessSchedule.views.ScheduleStatisticsActivity;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity;
import com.telbelia.sdb.mvvm.activity.WeightDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The jobs that rest on what the backend works out from the app's own writes, each from the start: a password set in
 * Account & security logs in, a cancelled account is gone, the punch clock counts its days, the 21-day course
 * downloads and plays to its result, a drink and a weight are kept, a rope session's detail and the today card after a restart, a plan on the
 * statistics tab, a renamed and an unbound device, a follow, a person without a club, a created club, a match sign-up
 * and a course put on today. The backend is given src/test/resources/backend-data-jobs.json with today's dumbbell plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BackendJobsTest extends WithBackend {
    private static int users;
    private Handset handset;
    private String phone;

    @Before
    public void give() throws IOException {
        JsonObject content = read("src/test/resources/backend-data-jobs.json");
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
        signUp();
        steps("tap:weight;tap:tv_add_weight;type:et_weight=70.2;tap:tv_confirm;tap:tv_add_weight;type:et_weight=69.8;"
                + "tap:tv_confirm;tap:iv_weight");
        assertTrue(handset.waitFor(WeightDetailsActivity.class, 20000));
        List<Detail> listed = ((BaseQuickAdapter<Detail, ?>) ReflectionHelpers.getField(handset.top(), "adapter")).getData();
        assertEquals(2, listed.size());
        assertEquals(69.8, listed.get(0).getWeight(), 0.01); // the latest first, as the details' header reads it
        List<Float> week = ReflectionHelpers.getField(handset.top().findViewById(R.id.lineChar), "values");
        assertEquals(7, week.size()); // Sunday to Saturday, today's point the day's last weight
        assertEquals(69.8f, week.get(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1), 0.01f);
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

    @Test
    public void aSignUpEntersTheMatch() {
        signUp();
        steps("tap:跳绳;tap:columnAgainst;tap:cl_challenge_apply;tap:报名");
        assertTrue(handset.shows("去跳绳"));
    }

    @Test
    public void aCoursePutOnTodayIsOnTheScheduleCard() {
        signUp();
        steps("tap:cl_add_action;tap:iv_course;tap:哑铃燃脂课;tap:tv_next;tap:今;tap:tv_confirm");
        assertTrue(handset.waitFor(MainNewActivity.class, 20000));
        assertTrue(handset.shows("哑铃燃脂课"));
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
        handset.waitFor(MainNewActivity.class, 10000);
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
}
