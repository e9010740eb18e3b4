package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.tablayout.widget.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.club.views.list.ClubSortListActivity;
import com.telbelia.lib_login.newimpl.views.LoginActivity;
import com.telbelia.rope.activitycenter.views.ActivityCenterActivity;
import com.telbelia.rope.challenge.views.ChallengeMainActivity;
import com.telbelia.rope.main.view.RopeMainFragment;
import com.telbelia.sdb.activity.user.HelpAndCallbackActivity;
import com.telbelia.sdb.activity.user.QuestionNaiveStepOneActivity;
import com.telbelia.sdb.activity.user.QuestionNaiveStepTwoActivity;
import com.telbelia.sdb.activity.user.SettingActivity;
import com.telbelia.sdb.device.TelbeliaAddDeviceActivity;
import com.telbelia.sdb.device.TelbeliaMyDevicesActivity;
import com.telbelia.sdb.htmlActivity.HtmlActivity;
import com.telbelia.sdb.integral.views.IntegralMainActivity;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;
import com.telbelia.sdb.mvvm.activity.MemberDetailsActivity;
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity;
import com.example.steper.app.SteperMainFragment;
import com.telbelia.sdb.mvvm.fragments.PlanFragment;
import com.telbelia.sdb.mvvm.fragments.StatisticSportFragment;
import com.telbelia.sdb.mywallet.WalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The main screen's jobs from the first start, on the phone's screen: the first questions answered with a gender, the
 * Mine tab's rows, the plan tab's device pages and the overview's add button. Views are tapped where they are laid
 * out, as a finger would, so a row without a size or a label outside its row is missed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MainScreenTabsTest extends WithBackend {

    /** MMKV's store outlives a test in this JVM, as a phone's data outlives a process: the next test starts signed out. */
    @After
    public void signOut() {
        UserInfoManage.getInstance().clearUserClient();
        backend.give("{}");
    }

    /** A new user logged in by that phone, at the first questions. */
    private static Handset loggedIn(String phone) {
        Handset handset = new Handset();
        handset.launch();
        if (handset.shows("sure")) { // the consent, asked once on a phone
            handset.step("tap:sure");
        }
        assertTrue(handset.waitFor(LoginActivity.class, 20000));
        handset.step("type:et_phone=" + phone);
        handset.step("tap:cb_privacy");
        handset.step("tap:next_submit");
        handset.step("type:verify_edt={sms}");
        assertTrue(handset.waitFor(QuestionNaiveStepOneActivity.class, 20000));
        return handset;
    }

    /** The main screen after the first questions are skipped and the ad is closed. */
    static Handset onMainScreen(String phone) {
        Handset handset = loggedIn(phone);
        handset.step("tap:skip");
        assertTrue(handset.waitFor(MainNewActivity.class, 20000));
        handset.step("tap:iv_close");
        return handset;
    }

    /** Touches the middle of the view on the foreground screen and lets the app run. */
    private static void touch(Handset handset, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        handset.run(1500);
    }

    private static void touch(Handset handset, int id) {
        touch(handset, handset.top().findViewById(id));
    }

    @Test
    public void questionnaireSubmitsTheChosenGender() {
        Handset handset = loggedIn("13800138001");
        handset.step("type:edt_name=Lena");
        touch(handset, R.id.choose_female);
        touch(handset, R.id.birthday_tv);
        handset.step("tap:确定");
        touch(handset, R.id.next);
        assertTrue(handset.waitFor(QuestionNaiveStepTwoActivity.class, 20000));
        assertEquals("FEMALE", UserInfoManage.getInstance().getUserClient().getGender());
    }

    @Test
    public void aTurnedMainScreenHoldsOnePlanTab() {
        Handset handset = onMainScreen("13800138019");
        handset.rotate();
        FragmentActivity main = (FragmentActivity) handset.top();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PlanFragment).count());
    }

    @Test
    public void mineRowsOpenTheirScreens() {
        Handset handset = onMainScreen("13800138002");
        touch(handset, R.id.rl_fourth_tab);
        Object[][] rows = {
                {R.id.mine_setting, SettingActivity.class}, {R.id.mine_feedback, HelpAndCallbackActivity.class},
                {R.id.my_device_layout, TelbeliaMyDevicesActivity.class}, {R.id.mine_integral_layout, IntegralMainActivity.class},
                {R.id.my_wallet_layout, WalletActivity.class}, {R.id.mine_circle_layout, ClubSortListActivity.class},
                {R.id.my_activity_layout, ActivityCenterActivity.class}, {R.id.mine_grade_text, MemberDetailsActivity.class},
                {R.id.mine_name, PersonCenterActivity.class}, {R.id.my_medal_layout, HtmlActivity.class}};
        for (Object[] row : rows) {
            touch(handset, (Integer) row[0]);
            assertEquals(row[1], handset.top().getClass());
            handset.top().finish();
            handset.run(1500);
        }
    }

    @Test
    public void planTabOpensDevicePagesAndAddsDevices() {
        Handset handset = onMainScreen("13800138003");
        FragmentActivity main = (FragmentActivity) handset.top();
        PlanFragment plan = (PlanFragment) main.getSupportFragmentManager().findFragmentByTag("PlanFragment");
        SlidingTabLayout tabs = plan.requireView().findViewById(R.id.project_item);
        int rope = tabs.getTitles().indexOf("跳绳");
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        touch(handset, strip.getChildAt(rope));
        ViewPager2 pages = plan.requireView().findViewById(R.id.plan_vp);
        assertEquals(rope, pages.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f" + rope) instanceof RopeMainFragment);
        touch(handset, strip.getChildAt(0));
        touch(handset, R.id.iv_home_add);
        assertEquals(TelbeliaAddDeviceActivity.class, handset.top().getClass());
    }

    /** Asked for the rope plans, then the stepper's, the plan tab turns to those pages wherever the device order puts them. */
    @Test
    public void planTabTurnsToThePagesAskedFor() {
        Handset handset = onMainScreen("13800138023");
        FragmentActivity main = (FragmentActivity) handset.top();
        PlanFragment plan = (PlanFragment) main.getSupportFragmentManager().findFragmentByTag("PlanFragment");
        ViewPager2 pages = plan.requireView().findViewById(R.id.plan_vp);
        LiveEventBus.get("gotoPlan", String.class).post("rope");
        handset.run(1500);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f" + pages.getCurrentItem()) instanceof RopeMainFragment);
        LiveEventBus.get("gotoPlan", String.class).post("stepper");
        handset.run(1500);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f" + pages.getCurrentItem()) instanceof SteperMainFragment);
    }

    /** A message or a push (Umeng's, a vendor's) of a team match whose teams are not given opens the match, as its other links do. */
    @Test
    public void aTeamMatchMessageWithoutTeamsOpensTheMatch() {
        backend.give("{\"netty/message/messageDevice.do\":[{\"id\":5,\"isRead\":0,\"title\":\"比赛结果\",\"content\":\"团队赛已结束\","
                + "\"createTime\":1700000000000,\"parameter\":{\"pageType\":\"2\",\"contestId\":902}}],"
                + "\"ropeskipping/match/get.do/{matchId}\":[{\"id\":902,\"matchName\":\"团队赛\",\"matchMode\":\"TEAM\",\"status\":\"STARTED\"}]}");
        Handset handset = onMainScreen("13800138024");
        touch(handset, R.id.rl_fourth_tab);
        touch(handset, R.id.message);
        handset.step("tap:团队赛已结束");
        assertTrue(handset.waitFor(ChallengeMainActivity.class, 20000));
        for (String push : new String[]{"push:", "push-vendor:"}) {
            handset.step("back");
            handset.step(push + "{\"body\":{\"after_open\":\"go_app\"},\"extra\":{\"pageType\":\"2\",\"contestId\":\"902\"}}");
            assertTrue(handset.waitFor(ChallengeMainActivity.class, 20000));
        }
    }

    /** A weight typed as a lone "." is refused with the range, and the record dialog stays open to correct it. */
    @Test
    public void aWeightOfALoneDotShowsTheRange() {
        backend.give("{\"user/home/isShowSchedule.do\":true}"); // the plan tab shows its schedule cards
        Handset handset = onMainScreen("13800138021");
        for (String step : new String[] {"tap:weight", "tap:tv_add_weight", "type:et_weight=.", "tap:tv_confirm"}) {
            handset.step(step);
        }
        assertTrue(handset.shows("范围30-300"));
        assertTrue(handset.shows("et_weight"));
    }

    /** The sport statistics page, left and come back to twice, turns to the step page and shares it once on one call. */
    @Test
    public void theSportPageSharesItsStepPageOnceAfterBeingLeftAndBack() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        int[] shares = {0};
        ImageView share = new ImageView(host) {
            @Override
            public boolean performClick() {
                shares[0]++;
                return super.performClick();
            }
        };
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StatisticSportFragment(
                new SlidingTabLayout(host), new String[] {"全部", "跳绳", "踏步", "步数", "计划"}, share)).commitNow();
        for (int i = 0; i < 2; i++) {
            controller.pause().stop().start().resume();
        }
        shadowOf(Looper.getMainLooper()).idle();
        LiveEventBus.get("goStatisticsSportStepDetailPage", String.class).post("goStatisticsSportStepDetailPage");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, shares[0]);
    }
}
