package com.telbelia.sdb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.belneno.bluetooth.BLEDevice;
import com.belneno.bluetooth.BLEDevicePollTask;
import com.cj.base.bean.BaseData;
import com.cj.common.bean.circle.CircleRankBean;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.IBaseModelListener;
import com.cj.common.finalbase.mvvm.model.PagingResult;
import com.example.steper.app.BindStepActivity;
import com.example.steper.app.StepTrainActivity;
import com.example.steper.app.SteperMainFragment;
import com.example.steper.game.SteperGameActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telbelia.club.R;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.circle.models.CircleRankModel;
import com.telbelia.club.circle.views.CircleDetailsActivity;
import com.telbelia.club.circle.views.CircleRankFragment;
import com.telbelia.club.circle.views.CircleSignDetailsActivity;
import com.telbelia.club.circle.views.CircleSignDetailsFragment;
import com.telbelia.club.views.ClubBearFragmentActivity;
import com.telbelia.club.views.create.ClubCreateActivity;
import com.telbelia.club.views.detail.ClubDetailActivity;
import com.telbelia.club.views.list.ClubSortListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The club and stepper jobs that need no server content, BLE device or outside app: the club list, the create form
 * and its name and memo editors, renaming a club in its settings, the club page's tabs, and the stepper page's ways
 * into binding, training and the game.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubStepperJobsTest extends WithBackend {

    private static String started(Application app) {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** The phone, showing the club screen that its caller starts with these extras. */
    private static Handset open(Class<? extends Activity> screen, Bundle detail, String circleType) {
        Application app = RuntimeEnvironment.getApplication();
        Handset handset = new Handset();
        app.startActivity(new Intent(app, screen).putExtra("detail", detail).putExtra("circleType", circleType)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        handset.run(1500);
        return handset;
    }

    @Test
    public void clubListOpensOnMyClubsAndLeadsToCreating() {
        Application app = RuntimeEnvironment.getApplication();
        Activity list = Robolectric.buildActivity(ClubSortListActivity.class,
                new Intent(app, ClubSortListActivity.class).putExtra("type", "mine")).setup().get();
        assertEquals(1, ((ViewPager2) list.findViewById(R.id.vp2)).getCurrentItem());
        list.findViewById(R.id.createClub).performClick();
        assertEquals(ClubCreateActivity.class.getName(), started(app));
    }

    @Test
    public void createFormOpensTheNameEditorAndShowsTheInvitationCodeRow() {
        Application app = RuntimeEnvironment.getApplication();
        Activity form = Robolectric.buildActivity(ClubCreateActivity.class).setup().get();
        form.findViewById(R.id.club_nick_name).performClick();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(ClubBearFragmentActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("name", editor.getBundleExtra("bundle").getString("type"));
        form.findViewById(R.id.invide_code_switch).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.copy_code_layout).getVisibility());
    }

    /** The form's place picker lists the provinces and cities of the address asset; OK fills in the city. */
    @Test
    public void createFormPicksThePlace() {
        Handset handset = open(ClubCreateActivity.class, null, null);
        handset.step("tap:club_position_layout");
        handset.step("tap:确定");
        assertEquals("北京市", ((TextView) handset.top().findViewById(R.id.club_position_tv)).getText().toString());
    }

    /** Each editor hands what was typed back to the form as "value". */
    @Test
    public void nameAndMemoEditorsReturnWhatWasTyped() {
        String[][] editors = {{"name", "周末跑团"}, {"memo", "每周六一起跳绳"}};
        for (String[] typed : editors) {
            Bundle bundle = new Bundle();
            bundle.putString("type", typed[0]);
            Activity editor = Robolectric.buildActivity(ClubBearFragmentActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ClubBearFragmentActivity.class).putExtra("bundle", bundle))
                    .setup().get();
            int field = typed[0].equals("name") ? R.id.modify_name : R.id.club_create_edt_intro;
            ((EditText) editor.findViewById(field)).setText(typed[1]);
            editor.findViewById(R.id.tv_save).performClick();
            assertTrue(editor.isFinishing());
            assertEquals(typed[1], shadowOf(editor).getResultIntent().getStringExtra("value"));
        }
    }

    /** The owner renames the club in its settings; the name goes to the server and the settings show it. */
    @Test
    public void settingsRenameTheClub() {
        Bundle detail = new Bundle();
        detail.putString("id", "7");
        detail.putString("name", "跑团");
        detail.putString("number", "3");
        detail.putString("isCreated", "0");
        detail.putSerializable("clubRecordBean", new ClubRecordBean());
        Handset handset = open(ClubDetailActivity.class, detail, "setting");
        handset.step("tap:club_set_fix_name");
        handset.step("type:modify_name=周末跑团");
        handset.step("tap:tv_save");
        handset.run(1500);
        assertEquals("周末跑团", ((TextView) handset.top().findViewById(R.id.club_set_name)).getText().toString());
    }

    /** Back on the feed tab after the others, the club's page shows its feed again. */
    @Test
    public void clubPageReturnsToItsFeed() {
        Bundle detail = new Bundle();
        detail.putString("clubId", "7");
        detail.putString("isCreated", "1");
        Handset handset = open(CircleDetailsActivity.class, detail, null);
        for (String tab : new String[] {"活动", "日榜", "总榜", "动态"}) {
            handset.step("tap:" + tab);
        }
        assertTrue(((CircleDetailsActivity) handset.top()).getWebView().isShown());
    }

    /** Turned on its feed and again on its day rank, after its activities, the club's page is made anew with the same club's pages. */
    @Test
    public void clubPageSurvivesARotation() {
        Bundle detail = new Bundle();
        detail.putString("clubId", "7");
        detail.putString("isCreated", "1");
        Handset handset = open(CircleDetailsActivity.class, detail, null);
        handset.rotate();
        handset.step("tap:活动");
        handset.step("tap:日榜");
        handset.rotate();
        CircleDetailsActivity page = (CircleDetailsActivity) handset.top();
        int ranks = 0;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleRankFragment) {
                assertEquals("7", ((CircleRankFragment) f).getClubId());
                ranks++;
            }
        }
        assertTrue(ranks > 0);
        handset.step("tap:动态");
        assertTrue(page.getWebView().isShown());
    }

    /** Turned, an activity's sign-in details are made anew with their pages, which keep the activity's id. */
    @Test
    public void signInDetailsSurviveARotation() {
        backend.give("{\"user/club/activityStatistic/userMembers.do\":{\"true\":{\"username\":\"跑者\",\"amount\":"
                + "\"1700000000000\",\"rank\":[]},\"false\":{\"username\":\"跑者\",\"amount\":\"3\",\"position\":1,\"rank\":[]}}}");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<CircleSignDetailsActivity> details = Robolectric.buildActivity(CircleSignDetailsActivity.class,
                new Intent(app, CircleSignDetailsActivity.class).putExtra("activityId", "12")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        details.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int pages = 0;
        for (Fragment f : details.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleSignDetailsFragment) {
                assertEquals("12", ((CircleSignDetailsFragment) f).getActivityId());
                pages++;
            }
        }
        assertTrue(pages > 0);
        backend.give("{}");
    }

    /** A rank request that the server refuses without data reports the server's message. */
    @Test
    public void refusedRankRequestReportsTheServersMessage() {
        CircleRankModel model = new CircleRankModel("7", true);
        String[] failed = new String[1];
        model.register(new IBaseModelListener<CircleRankBean>() {
            @Override
            public void onLoadSuccess(BaseMvvmModel m, CircleRankBean data, PagingResult... results) {
            }

            @Override
            public void onLoadFail(BaseMvvmModel m, String error, PagingResult... results) {
                failed[0] = error;
            }
        });
        model.onSuccess(new Gson().fromJson("{\"code\":1,\"message\":\"not a member\"}",
                new TypeToken<BaseData<CircleRankBean>>() {}.getType()), false);
        assertEquals("not a member", failed[0]);
    }

    /** With no stepper bound, the page's entries open binding, free training and the game. */
    @Test
    public void stepperPageOpensBindingTrainingAndTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SteperMainFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(com.example.steper.R.id.bindStep).performClick();
        assertEquals(BindStepActivity.class.getName(), started(app));
        host.findViewById(com.example.steper.R.id.goTrain).performClick();
        assertEquals(StepTrainActivity.class.getName(), started(app));
        host.findViewById(com.example.steper.R.id.goGame).performClick();
        assertEquals(SteperGameActivity.class.getName(), started(app));
    }

    /**
     * A running stepper and treadmill, whose incline (and the treadmill's speed) the person changed on the machine since
     * the last poll: the app's control frames keep the machine's values, and the app's own while they wait to be met.
     */
    @Test
    public void controlFramesKeepTheOtherValueAsItIs() {
        List<byte[]> sent = new ArrayList<>();
        BLEDevice stepper = running(BLEDevice.TYPE_STEPPER, 2, sent);
        stepper.param.setParam(0, 0, 0, 10, 1, 16);
        stepper.parseStatus(new byte[]{2, 0x42, 2, 0, 0, 1, 0, 0, 0, 0, 0, 5, 0, 3}); // level 1, incline 5
        new BLEDevicePollTask(stepper).run();
        stepper.parseStatus(new byte[]{2, 0x42, 2, 0, 0, 1, 0, 0, 0, 0, 0, 7, 0, 3}); // incline 7 on the machine
        sent.clear();
        stepper.setLevel(3);
        stepper.setIncline(9);
        assertArrayEquals(new byte[][]{{68, 5, 3, 7}, {68, 5, 3, 9}}, sent.toArray(new byte[0][]));

        BLEDevice treadmill = running(BLEDevice.TYPE_TREADMILL, 1, sent);
        treadmill.param.setParam(1, 20, 0, 15, 0, 0);
        treadmill.parseStatus(new byte[]{2, 0x51, 3, 50, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3}); // 5 km/h, incline 4
        new BLEDevicePollTask(treadmill).run();
        treadmill.parseStatus(new byte[]{2, 0x51, 3, 60, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3}); // 6 km/h, incline 6
        sent.clear();
        treadmill.setIncline(9);
        treadmill.setSpeed(8);
        assertArrayEquals(new byte[][]{{83, 2, 60, 9}, {83, 2, 80, 9}}, sent.toArray(new byte[0][]));
    }

    /** A machine of that type, linked on that protocol, whose frames go to sent. */
    private static BLEDevice running(int type, int protocol, List<byte[]> sent) {
        BLEDevice machine = new BLEDevice(1, type, 1) {
            @Override
            public void send(byte[] bytes) {
                sent.add(bytes);
            }
        };
        machine.mProtocol = protocol;
        machine.linked = true; // its poll is run by hand, between the machine's reports
        return machine;
    }
}
