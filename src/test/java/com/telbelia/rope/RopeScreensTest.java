package com.telbelia.rope;

import com.telbelia.sdb.WithBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.base.MedalItemBean;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.lib_login.newimpl.net.LoginApi;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.IBaseModelListener;
import com.cj.common.finalbase.mvvm.model.PagingResult;
import com.telbelia.rope.activitycenter.viewmodel.ActivityCenterMineModel;
import com.telbelia.rope.activitycenter.views.ActivityCenterActivity;
import com.telbelia.rope.activitycenter.views.ActivityCenterMineActivity;
import com.telbelia.rope.challenge.bean.DetailBean;
import com.telbelia.rope.challenge.model.ChallengeDetailModel;
import com.telbelia.rope.challenge.views.ChallengeCreateFragment;
import com.telbelia.rope.challenge.views.ChallengeDetailFragment;
import com.telbelia.rope.challenge.views.ChallengeMainActivity;
import com.telbelia.rope.challenge.views.Challenge_ChooseType_Fragment;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.telbelia.rope.course.viewmodel.CourseListDataModel;
import com.telbelia.rope.course.views.CourseExplainFragment;
import com.telbelia.rope.course.views.CourseMainFragment;
import com.telbelia.rope.course.views.CoursePlayNewActivity;
import com.telbelia.rope.evaluation.views.EvaluationActivity;
import com.telbelia.rope.happyexciting.views.HappyCreatePracticeActivity;
import com.telbelia.rope.main.view.RopeMainFragment;
import com.telbelia.rope.medal.views.MedalDialogActivity;
import com.telbelia.rope.medal.views.MedalShareActivity;
import com.telbelia.rope.twentyoneday.bean.CourseBean;
import com.telbelia.rope.views.ChallengeVsView;
import com.telbelia.video.view.VideoPlayer;
import com.telbelia.video.view.VideoPlayerNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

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
        // Closes only the screens that this test instance opened, since JUnit makes a new
        // instance, with a fresh list, for each test.
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the screen to resumed and visible before it is returned and recorded.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    @Test
    public void ropePagePkCardOpensChallenges() {
        AppCompatActivity host = open(AppCompatActivity.class, null);
        // commitNow attaches the fragment at once, so its views exist before the wait and the
        // click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RopeMainFragment()).commitNow();
        run(500);
        host.findViewById(R.id.columnAgainst).performClick();
        // The tap only records an Intent, which nextStarted takes from the shadow application.
        assertEquals(ChallengeMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void challengeIsCreatedAndTheFormCloses() {
        // The challenge form is filled in and submitted as a signed-in user.
        logIn();
        ChallengeMainActivity challenges = open(ChallengeMainActivity.class, null);
        NavController nav = Navigation.findNavController(challenges, R.id.nav_host_fragment);
        run(1000);
        challenges.findViewById(R.id.create_btn).performClick();
        run(1000);
        // After the create button the navigation graph's current destination must be the create
        // form.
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
        // The match id is put in a Bundle under "matchId", and that Bundle goes in the "bundle"
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeMainActivity.class).putExtra("bundle", match);
        ChallengeMainActivity challenges = open(ChallengeMainActivity.class, intent);
        // Checked straight after setup with no run() wait, so the detail destination is chosen
        // while the screen is created.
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
        // The acquire time is in epoch milliseconds.
        medal.setAcquireTime(1_700_000_000_000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedalDialogActivity.class).putExtra("data", medal);
        MedalDialogActivity popup = open(MedalDialogActivity.class, intent);
        popup.findViewById(R.id.share).performClick();
        Intent share = nextStarted();
        assertEquals(MedalShareActivity.class.getName(), share.getComponent().getClassName());
        // The medal name travels on inside the "bundle" extra under "medalName".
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
        // recreate destroys the activity and builds it again, restoring the fragments from saved
        // state.
        screen.recreate();
        run(1000);
        int explains = 0;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseExplainFragment) {
                assertNotNull(((CourseExplainFragment) f).viewDataBinding.rv.getAdapter());
                explains++;
            }
        }
        // Exactly one explain fragment after restoring, so none was added a second time and its
        // list has an adapter.
        assertEquals(1, explains);
    }

    /** Opened without its lesson, the course player says so and closes. */
    @Test
    public void coursePlayerWithoutItsLessonCloses() {
        ActivityController<CoursePlayNewActivity> player = Robolectric.buildActivity(CoursePlayNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoursePlayNewActivity.class)).create();
        assertTrue(player.get().isFinishing());
        // Destroyed here because it was never put in the opened list.
        player.destroy();
    }

    /** The evaluation fetches its strength challenges through the call that names its whole URL; they fill its list. */
    @Test
    public void evaluationListsTheStrengthChallenges() {
        // The reply for the strength challenge path holds one challenge, with type 0 and level 1.
        backend.give("{\"ropeskipping/strengthChallenge/get.do\":{\"strengthChallengeList\":[{\"id\":1,\"type\":0,\"level\":1}]}}");
        EvaluationActivity evaluation = open(EvaluationActivity.class, null);
        run(1500);
        // That one challenge is shown as "F1". trim drops any padding in the label.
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
        // The first view gets its size before its mode and also a right label. This one gets its
        // mode first and no label.
        ChallengeVsView noLabel = new ChallengeVsView(host);
        noLabel.setMatchMode("BATTLE");
        noLabel.setMatchUserSize(1);
        for (ChallengeVsView vs : new ChallengeVsView[]{sizeFirst, noLabel}) {
            vs.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            vs.layout(0, 0, vs.getMeasuredWidth(), vs.getMeasuredHeight());
            // There is no assert: the test passes when measuring, laying out and drawing both
            // views throws nothing.
            vs.draw(new Canvas(Bitmap.createBitmap(720, vs.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Drawn again at a new width with no slide between, the VS bar shows only its new outline. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void vsBarRedrawnNarrowerLeavesNoOldOutline() {
        ChallengeVsView vs = new ChallengeVsView(open(AppCompatActivity.class, null));
        vs.setMatchMode("PK");
        Bitmap drawn = null;
        // The same view is laid out at 720 and then at 360, with nothing else changed between the
        // two passes.
        for (int width : new int[]{720, 360}) {
            vs.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            vs.layout(0, 0, width, vs.getMeasuredHeight());
            // Each pass draws into a fresh 720-wide bitmap, so the last bitmap holds only what the
            // 360 pass painted.
            drawn = Bitmap.createBitmap(720, vs.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            vs.draw(new Canvas(drawn));
        }
        // x = 600 lies outside the 360 px bar, so any paint there would be the old outline drawn
        // again.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(600, drawn.getHeight() / 2));
    }

    /** A course or training video whose turning is switched keeps that helper instead of getting a new one that turns. */
    @Test
    public void courseVideoSwitchedOffKeepsItsOrientationHelper() {
        AppCompatActivity host = open(AppCompatActivity.class, null);
        VideoPlayer video = new VideoPlayer(host);
        OrientationUtils helper = new OrientationUtils(host, video);
        video.setOrientationUtils(helper);
        // Switching turning off must leave the helper that was set in place.
        video.setEnable(false);
        assertSame(helper, video.getOrientationUtils());
        // The second player gets the same helper and is switched on instead; it must keep that
        // helper too.
        VideoPlayerNew training = new VideoPlayerNew(host); // the happy-training screens' player
        training.setOrientationUtils(helper);
        training.setEnable(true);
        assertSame(helper, training.getOrientationUtils());
    }

    /** When the day's supplementary group fails to load, its panel can still be given up, so the course goes on. */
    @Test
    public void failedSupplementaryGroupCanBeGivenUp() {
        // The group path keeps its {courseId} placeholder. Its reply is the bare string "busy"
        // instead of a group, so the group load fails.
        backend.give("{\"user/course/{courseId}/group/getGroup.do\":\"busy\"}");
        try {
            CourseBean course = new CourseBean();
            // An empty group list for the lesson, sent as the "courseData" extra.
            course.setGroup(new ArrayList<>());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursePlayNewActivity.class).putExtra("courseData", course)
                    .putExtra("videoPath", "video/1").putExtra("voicePath", "voice/1").putExtra("id", "1");
            CoursePlayNewActivity player = open(CoursePlayNewActivity.class, intent);
            // callInstanceMethod calls the screen's private method by name.
            ReflectionHelpers.callInstanceMethod(player, "checkNumber"); // a training action ended short of the day's target
            run(1500);
            player.findViewById(R.id.tv_give_up).performClick();
            run(300);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The shown dialog's button with id cancle must read 放弃打卡, the give-up option.
            assertEquals("放弃打卡", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cancle)).getText().toString());
        } finally {
            backend.give("{}");
        }
    }

    /** Turned and made anew on the training page, the course page's filter button still opens the filter. */
    @Test
    public void courseFilterButtonSurvivesARotation() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        opened.add(screen);
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CourseMainFragment()).commitNow();
        run(500);
        screen.recreate();
        run(1000);
        // A rebuilt page with no click listener on the filter icon would make the filter button do
        // nothing.
        assertTrue(screen.get().findViewById(R.id.iv_screen).hasOnClickListeners());
    }

    /** A failed load of my activities or of the course list reaches the screen as a failure with its message. */
    @Test
    public void failedActivityAndCourseListsReportTheirError() {
        List<String> failures = new ArrayList<>();
        IBaseModelListener<Object> listener = new IBaseModelListener<Object>() {
            @Override
            public void onLoadSuccess(BaseMvvmModel model, Object data, PagingResult... results) {
            }

            @Override
            public void onLoadFail(BaseMvvmModel model, String error, PagingResult... results) {
                failures.add(error);
            }
        };
        ActivityCenterMineModel mine = new ActivityCenterMineModel("STARTED");
        // A raw cast, since register is typed to each model's own data type while this listener
        // takes Object.
        mine.register((IBaseModelListener) listener);
        // onFailure is called directly with a message, so no network call takes place.
        mine.onFailure(new Throwable("网络连接失败"));
        CourseListDataModel courses = new CourseListDataModel(true, null, null, 1);
        courses.register((IBaseModelListener) listener);
        courses.onFailure(new Throwable("网络连接失败"));
        // Each model passed its Throwable's message on unchanged, in the order the calls were
        // made.
        assertEquals(List.of("网络连接失败", "网络连接失败"), failures);
    }

    /** Asked for all members with a page size above the default, a match's details list them all. */
    @Test
    public void matchDetailsListAllMembersAskedFor() {
        StringBuilder members = new StringBuilder();
        // Builds 25 members with ids 1 to 25 and numbers 101 to 125. For i = 1 this gives
        // {"id":1,"matchId":77,"number":101}, with no leading comma.
        for (int i = 1; i <= 25; i++) {
            members.append(i == 1 ? "" : ",").append("{\"id\":").append(i).append(",\"matchId\":77,\"number\":").append(100 + i).append("}");
        }
        backend.give("{\"ropeskipping/match/get.do/{matchId}\":{\"id\":77,\"model\":\"PERSONAL\"},"
                + "\"ropeskipping/match_record/findByMatch.do\":[" + members + "]}");
        try {
            logIn();
            DetailBean[] shown = new DetailBean[1];
            ChallengeDetailModel model = new ChallengeDetailModel("77", null, null, "PERSONAL");
            model.register(new IBaseModelListener<DetailBean>() {
                @Override
                public void onLoadSuccess(BaseMvvmModel m, DetailBean data, PagingResult... results) {
                    shown[0] = data;
                }

                @Override
                public void onLoadFail(BaseMvvmModel m, String error, PagingResult... results) {
                }
            });
            // Asks for up to 30 members, which is more than the 25 the server holds.
            model.addAllNumbser(30);
            // Polls in 100 ms steps, at most 60 times (about 6 s), and stops as soon as the
            // listener has fired.
            for (int i = 0; i < 60 && shown[0] == null; i++) {
                run(100);
            }
            // Fails with a NullPointerException if no details arrived within the polling window.
            assertEquals(25, shown[0].getMatchUser().size());
        } finally {
            backend.give("{}");
        }
    }

    /** A saved practice, edited again, loses only the song that is deleted. */
    @Test
    public void savedPracticeEditedAgainDeletesOneSong() {
        // Practice 812 holds two songs, 9101 and 9102. The unlock list names only 9101.
        backend.give("{\"user/activity/music/practice/practiceInfo.do\":{\"id\":812,\"name\":\"午间燃脂练习\",\"num\":2,"
                + "\"time\":300,\"restTime\":20,\"rule\":[{\"workId\":9101,\"musicName\":\"Jump Beat\",\"musicTime\":150},"
                + "{\"workId\":9102,\"musicName\":\"Rope Run\",\"musicTime\":150}]},"
                + "\"user/activity/music/practice/unLockList.do\":[{\"workId\":9101,\"musicName\":\"Jump Beat\",\"musicTime\":150}]}");
        try {
            logIn();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HappyCreatePracticeActivity.class).putExtra("id", "812");
            HappyCreatePracticeActivity practice = open(HappyCreatePracticeActivity.class, intent);
            run(1500);
            TextView save = practice.findViewById(R.id.tv_save);
            save.performClick();
            run(1100);
            // After two taps of save, with waits between, the button must read 编辑 (edit). The
            // third tap below starts editing again.
            save.performClick();
            run(1500);
            assertEquals("编辑", save.getText().toString());
            save.performClick();
            run(500);
            RecyclerView songs = practice.findViewById(R.id.rv_music);
            // Taps the delete icon on the first song row of the list.
            songs.getChildAt(0).findViewById(R.id.iv_delete).performClick();
            run(500);
            assertEquals(1, songs.getAdapter().getItemCount());
            // The counter text follows the list, reading 已选1首歌 (one song chosen).
            assertEquals("已选1首歌", ((TextView) practice.findViewById(R.id.tv_music_num)).getText().toString());
        } finally {
            backend.give("{}");
        }
    }

    private static String shown(NavController nav) {
        // The cast assumes the current destination is a fragment destination; it fails with a
        // ClassCastException otherwise.
        return ((FragmentNavigator.Destination) nav.getCurrentDestination()).getClassName();
    }

    private static Intent nextStarted() {
        // Removes the next recorded Intent and returns it, or null when none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs the phone in through the backend stand-in, as the login screens do. */
    private static void logIn() {
        LoginApi api = CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class);
        BaseBean<?> sent = api.sendCode("13800138000").blockingFirst();
        String body = "{\"mobile\":\"13800138000\",\"checkCode\":\"" + sent.getValue() + "\"}";
        BaseData<UserClient> login = api.phoneCodeLogin(RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst();
        // The logged-in user becomes the current user that later requests read.
        UserInfoManage.getInstance().setUserClient(login.getData());
    }

    /** Lets the app's network replies and main-thread work arrive for ms of wall-clock time. */
    private static void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // Each pass advances the main looper's clock by 50 ms and runs what is due. yield
            // gives network threads a chance to deliver before the next pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.yield();
        }
    }
}
