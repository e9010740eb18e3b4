package com.telbelia.rope;

import com.telbelia.sdb.WithBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.base.MedalItemBean;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.lib_login.newimpl.net.LoginApi;
import com.telbelia.rope.activitycenter.views.ActivityCenterActivity;
import com.telbelia.rope.activitycenter.views.ActivityCenterMineActivity;
import com.telbelia.rope.challenge.views.ChallengeCreateFragment;
import com.telbelia.rope.challenge.views.ChallengeDetailFragment;
import com.telbelia.rope.challenge.views.ChallengeMainActivity;
import com.telbelia.rope.challenge.views.Challenge_ChooseType_Fragment;
import com.telbelia.rope.course.views.CourseExplainFragment;
import com.telbelia.rope.course.views.CourseMainFragment;
import com.telbelia.rope.course.views.CoursePlayNewActivity;
import com.telbelia.rope.evaluation.views.EvaluationActivity;
import com.telbelia.rope.main.view.RopeMainFragment;
import com.telbelia.rope.medal.views.MedalDialogActivity;
import com.telbelia.rope.medal.views.MedalShareActivity;
import com.telbelia.rope.views.ChallengeVsView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The rope screens' jobs that need no rope and no server content, done by tapping their views. */
@RunWith(RobolectricTestRunner.class)
public class RopeScreensTest extends WithBackend {

    /** The screens each test opened; they close after it, as utilcode keeps the open ones in a static list. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    @Test
    public void ropePagePkCardOpensChallenges() {
        AppCompatActivity host = open(AppCompatActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RopeMainFragment()).commitNow();
        run(500);
        host.findViewById(R.id.columnAgainst).performClick();
        assertEquals(ChallengeMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void challengeIsCreatedAndTheFormCloses() {
        logIn();
        ChallengeMainActivity challenges = open(ChallengeMainActivity.class, null);
        NavController nav = Navigation.findNavController(challenges, R.id.nav_host_fragment);
        run(1000);
        challenges.findViewById(R.id.create_btn).performClick();
        run(1000);
        assertEquals(ChallengeCreateFragment.class.getName(), shown(nav));
        ((TextView) challenges.findViewById(R.id.name_edt)).setText("周末比赛");
        challenges.findViewById(R.id.create_button).performClick();
        run(2000);
        assertEquals(Challenge_ChooseType_Fragment.class.getName(), shown(nav));
    }

    /** Opened on a match (from the activity centre or a push), the screen shows that match's details. */
    @Test
    public void challengesOpenOnTheMatchTheyAreGiven() {
        Bundle match = new Bundle();
        match.putString("matchId", "77");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeMainActivity.class).putExtra("bundle", match);
        ChallengeMainActivity challenges = open(ChallengeMainActivity.class, intent);
        assertEquals(ChallengeDetailFragment.class.getName(), shown(Navigation.findNavController(challenges, R.id.nav_host_fragment)));
    }

    @Test
    public void activityCentreOpensMyActivities() {
        ActivityCenterActivity centre = open(ActivityCenterActivity.class, null);
        centre.findViewById(R.id.setting_more).performClick();
        run(500);
        assertEquals(ActivityCenterMineActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void obtainedMedalPopupSharesTheMedal() {
        MedalItemBean medal = new MedalItemBean();
        medal.setMedalName("初次跳绳");
        medal.setAcquireTime(1_700_000_000_000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedalDialogActivity.class).putExtra("data", medal);
        MedalDialogActivity popup = open(MedalDialogActivity.class, intent);
        popup.findViewById(R.id.share).performClick();
        Intent share = nextStarted();
        assertEquals(MedalShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("初次跳绳", share.getBundleExtra("bundle").getString("medalName"));
    }

    /** Turned on the explain page, the course page is made anew with the explain list still set up. */
    @Test
    public void courseExplainPageSurvivesARotation() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        opened.add(screen);
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CourseMainFragment()).commitNow();
        run(500);
        ((ViewPager2) screen.get().findViewById(R.id.vp2)).setCurrentItem(1, false);
        run(500);
        screen.recreate();
        run(1000);
        int explains = 0;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseExplainFragment) {
                assertNotNull(((CourseExplainFragment) f).viewDataBinding.rv.getAdapter());
                explains++;
            }
        }
        assertEquals(1, explains);
    }

    /** Opened without its lesson, the course player says so and closes. */
    @Test
    public void coursePlayerWithoutItsLessonCloses() {
        ActivityController<CoursePlayNewActivity> player = Robolectric.buildActivity(CoursePlayNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoursePlayNewActivity.class)).create();
        assertTrue(player.get().isFinishing());
        player.destroy();
    }

    /** The evaluation fetches its strength challenges through the call that names its whole URL; they fill its list. */
    @Test
    public void evaluationListsTheStrengthChallenges() {
        backend.give("{\"ropeskipping/strengthChallenge/get.do\":{\"strengthChallengeList\":[{\"id\":1,\"type\":0,\"level\":1}]}}");
        EvaluationActivity evaluation = open(EvaluationActivity.class, null);
        run(1500);
        assertEquals("F1", ((TextView) evaluation.findViewById(R.id.level_tv)).getText().toString().trim());
    }

    /** A battle with one user draws its add-user side, whether its user size came before its mode or its label never came. */
    @Test
    public void battleWithOneUserDrawsTheAddUserSide() {
        AppCompatActivity host = open(AppCompatActivity.class, null);
        ChallengeVsView sizeFirst = new ChallengeVsView(host);
        sizeFirst.setMatchUserSize(1);
        sizeFirst.setMatchMode("BATTLE");
        sizeFirst.setRightText("邀请好友");
        ChallengeVsView noLabel = new ChallengeVsView(host);
        noLabel.setMatchMode("BATTLE");
        noLabel.setMatchUserSize(1);
        for (ChallengeVsView vs : new ChallengeVsView[]{sizeFirst, noLabel}) {
            vs.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            vs.layout(0, 0, vs.getMeasuredWidth(), vs.getMeasuredHeight());
            vs.draw(new Canvas(Bitmap.createBitmap(720, vs.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    private static String shown(NavController nav) {
        return ((FragmentNavigator.Destination) nav.getCurrentDestination()).getClassName();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs the phone in through the backend stand-in, as the login screens do. */
    private static void logIn() {
        LoginApi api = CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class);
        BaseBean<?> sent = api.sendCode("13800138000").blockingFirst();
        String body = "{\"mobile\":\"13800138000\",\"checkCode\":\"" + sent.getValue() + "\"}";
        BaseData<UserClient> login = api.phoneCodeLogin(RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst();
        UserInfoManage.getInstance().setUserClient(login.getData());
    }

    /** Lets the app's network replies and main-thread work arrive for ms of wall-clock time. */
    private static void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.yield();
        }
    }
}
