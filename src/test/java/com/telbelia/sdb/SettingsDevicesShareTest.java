/*
 * Drives the app's settings, profile, questionnaire, device, follow, share and rank screens under
 * Robolectric on a fixed 360x760dp xhdpi screen. Each test checks which activity a tap starts,
 * what a screen shows, or what it saves to preferences, the user singleton or the server. Some
 * tests build a single activity with Robolectric.buildActivity and read the next started intent
 * from its shadow. Others go through Handset, which loggedIn takes past the first prompt and the
 * login. Several tests set or clear the user held by UserInfoManage first, because that singleton
 * outlives a test, and stopBackend resets it and some library statics once the class is done.
 */
package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.common.shareutils.ShareBean;
import com.example.lib_network.CommonRetrofitManager;
import com.example.steper.app.BindStepActivity;
import com.telbelia.lib_login.newimpl.views.LoginActivity;
import com.telbelia.sdb.activity.follow.FollowActivity;
import com.telbelia.sdb.activity.share.ShareNewActivity;
import com.telbelia.sdb.activity.statistic.StatisticsNewRankActivity;
import com.telbelia.sdb.activity.statistic.StatisticsRankActivity;
import com.telbelia.sdb.activity.user.AboutAppActivity;
import com.telbelia.sdb.activity.user.AccountSecurityActivity;
import com.telbelia.sdb.activity.user.BasicInfoSetActivity;
import com.telbelia.sdb.activity.user.DeviceManageActivity;
import com.telbelia.sdb.activity.user.OtherSetActivity;
import com.telbelia.sdb.activity.user.PrivacySetActivity;
import com.telbelia.sdb.activity.user.QuestionNaiveStepOneActivity;
import com.telbelia.sdb.activity.user.QuestionNaiveStepTwoActivity;
import com.telbelia.sdb.activity.user.SettingActivity;
import com.telbelia.sdb.activity.user.UnbindDeviceActivity;
import com.telbelia.sdb.device.TelbeliaAddDeviceActivity;
import com.telbelia.sdb.device.tempbell.DumbbellMainActivity;
import com.telbelia.sdb.fragments.staticsic.rank.RankFragment;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;

/**
 * The settings, profile, questionnaire, device, follow and share screens, laid out, do what a person taps them for:
 * through the app's own code, against the backend stand-in where the screen asks the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SettingsDevicesShareTest extends WithBackend {

    /**
     * The app started and logged in: by phone and SMS code where it asks for them (a new user then gets the first
     * questions), by the token it keeps where it has one.
     */
    private static Handset loggedIn() {
        Handset handset = new Handset();
        // The "sure" prompt is tapped only when it is on screen, so a launch without it goes
        // straight to the wait below.
        handset.launch();
        if (handset.shows("sure")) {
            handset.step("tap:sure");
        }
        // Polls in 100 ms slices for at most 10 s until the login or main screen is on top. On
        // timeout neither branch below runs and the handset is returned as it stands.
        long end = System.currentTimeMillis() + 10000;
        while (!(handset.top() instanceof LoginActivity || handset.top() instanceof MainNewActivity)
                && System.currentTimeMillis() < end) {
            handset.run(100);
        }
        // Only the login path asserts that step one of the questions follows. With a kept token
        // the main screen comes back, so callers must not assume the questionnaire is showing.
        if (handset.top() instanceof LoginActivity) {
            // The steps run in the listed order: the privacy box is ticked before the submit tap,
            // and the code field is typed last.
            for (String step : "type:et_phone=13800138000;tap:cb_privacy;tap:next_submit;type:verify_edt={sms}".split(";")) {
                handset.step(step);
            }
            assertTrue(handset.waitFor(QuestionNaiveStepOneActivity.class, 20000));
        }
        return handset;
    }

    /** Starts a screen as its caller does (the Mine tab's rows lead to these). */
    private static void open(Handset handset, Intent intent) {
        // The application context is not an activity, and Android needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity from it; the 1500 ms run lets the new screen come up before the caller
        // looks at it.
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        handset.run(1500);
    }

    private static Intent screen(Class<? extends Activity> cls) {
        // An explicit intent bound to the application, so the target class is started whatever
        // filters it declares.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    private static String next(Activity activity) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so successive calls
        // read successive starts. When nothing was started it returns null, and the test then
        // fails here.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsRowsOpenTheirPages() {
        // A fresh UserClient gives SettingActivity a user to read while it is built.
        UserInfoManage.getInstance().setUserClient(new UserClient());
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // rows and pages are parallel arrays: index 0 pairs personal_data with
        // BasicInfoSetActivity, index 4 pairs about_setting with AboutAppActivity.
        int[] rows = {R.id.personal_data, R.id.account_security, R.id.private_settings, R.id.other_setting, R.id.about_setting};
        Class<?>[] pages = {BasicInfoSetActivity.class, AccountSecurityActivity.class, PrivacySetActivity.class,
                OtherSetActivity.class, AboutAppActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Each click's intent is taken off the queue by next before the following click, so
            // every row is checked against only its own start.
            settings.findViewById(rows[i]).performClick();
            assertEquals(pages[i].getName(), next(settings));
        }
    }

    /**
     * The WeChat switch in Account & security binds the phone's WeChat account (to a new user: the other WeChat logins
     * are PhoneJobsTest's), and is on when the page opens again, also after a restart (the account the server lists).
     */
    @Test
    public void theWeChatSwitchBindsTheAccount() {
        // Cleared so that newUser begins with no user left in memory from an earlier test.
        UserInfoManage.getInstance().clearUserClient();
        Handset handset = SmartRopeTest.newUser();
        // Opens Account & security, acts on the only_band switch, leaves the page and opens it
        // again. The switch state checked next is the one the page shows on reopening.
        for (String step : "tap:rl_fourth_tab;tap:mine_setting;tap:account_security;hold:only_band=100;back;tap:account_security"
                .split(";")) {
            handset.step(step);
        }
        assertTrue(((Switch) handset.top().findViewById(R.id.only_band)).isChecked());
        handset.step("restart");
        assertTrue(handset.waitFor(MainNewActivity.class, 20000));
        // After the restart the same path is taken again; the 20 s wait above makes sure the main
        // screen is up first.
        for (String step : "tap:rl_fourth_tab;tap:mine_setting;tap:account_security".split(";")) {
            handset.step(step);
        }
        assertTrue(((Switch) handset.top().findViewById(R.id.only_band)).isChecked());
    }

    @Test
    public void questionnaireWithGenderAndBirthdayGoesOnToHeightAndWeight() {
        Handset handset = loggedIn();
        // A kept token leaves loggedIn on the main screen, so step one is opened here with a
        // bundle whose "type" is "login".
        if (!(handset.top() instanceof QuestionNaiveStepOneActivity)) {
            Bundle login = new Bundle();
            login.putString("type", "login");
            open(handset, screen(QuestionNaiveStepOneActivity.class).putExtra("bundle", login));
        }
        // Order matters: gender, then the birthday picker and its confirming tap, then next.
        for (String step : new String[] {"tap:choose_female", "tap:birthday_tv", "tap:确定", "tap:next"}) {
            handset.step(step);
        }
        assertTrue(handset.waitFor(QuestionNaiveStepTwoActivity.class, 20000));
    }

    /** Opening the second questions tells the server that the user has reached the questionnaire. */
    @Test
    public void questionnaireStepTwoMarksTheUserAsQuestioned() throws Exception {
        Handset handset = loggedIn();
        Bundle login = new Bundle();
        login.putString("type", "login");
        open(handset, screen(QuestionNaiveStepTwoActivity.class).putExtra("bundle", login));
        // Reads the user through the app's own Retrofit manager as a raw body. blockingFirst waits
        // for the first emission, and the body doubles as the assertion message on failure.
        String user = CommonRetrofitManager.getInstance().createRetrofitService(UserText.class).read().blockingFirst().string();
        assertTrue(user, user.contains("\"isQuestionnaire\":\"1\""));
    }

    /** The user as the server answers it, as text: it keeps fields that the app's user bean has no name for. */
    private interface UserText {
        @GET("https://api.example/user/account/userInfo.do")
        Observable<ResponseBody> read();
    }

    @Test
    public void nicknameTypedInIsSaved() {
        Handset handset = loggedIn();
        open(handset, screen(BasicInfoSetActivity.class));
        for (String step : new String[] {"tap:rl_name", "type:modify_name=跳绳达人", "tap:tv_save"}) {
            handset.step(step);
        }
        // Saving returns to BasicInfoSetActivity; only after it is on top again is the name in the
        // singleton checked against the typed text.
        assertTrue(handset.waitFor(BasicInfoSetActivity.class, 20000));
        assertEquals("跳绳达人", UserInfoManage.getInstance().getUserClient().getUserName());
    }

    @Test
    public void systemNoticeSwitchedOffIsSaved() {
        Handset handset = loggedIn();
        open(handset, screen(OtherSetActivity.class));
        handset.step("tap:systemNotify");
        handset.run(1500);
        // The default of true means a missing key fails the check; only a saved false passes.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("basicInfoSet", Context.MODE_PRIVATE)
                .getBoolean("systemNotify", true));
    }

    @Test
    public void addDeviceEntriesOpenTheirScreens() {
        // Built directly with no login; each click below is followed by next, which takes that
        // click's intent off the queue.
        Activity add = Robolectric.buildActivity(TelbeliaAddDeviceActivity.class).setup().get();
        add.findViewById(R.id.device_bluetootk).performClick();
        assertEquals(DumbbellMainActivity.class.getName(), next(add));
        add.findViewById(R.id.stepDevice).performClick();
        assertEquals(BindStepActivity.class.getName(), next(add));
    }

    @Test
    public void followsSecondTabShowsFindFriends() {
        Handset handset = new Handset();
        // Launched without logging in, so the follow screen is opened on top of whatever the
        // launch shows.
        handset.launch();
        open(handset, screen(FollowActivity.class));
        handset.step("tap:发现好友");
        // ViewPager2 items count from zero, so 1 is the second tab.
        assertEquals(1, ((ViewPager2) handset.top().findViewById(R.id.vp2)).getCurrentItem());
    }

    @Test
    public void shareDataCardGoesToQqAsItsPicture() {
        UserInfoManage.getInstance().setUserClient(new UserClient());
        ShareBean bean = new ShareBean();
        // Only the fields the data card needs are set; the bean travels to the activity as the
        // "shareBean" extra.
        bean.setShareType("1");
        bean.setTime("3:05");
        bean.setKcal("12");
        bean.setActCount("30");
        Activity share = Robolectric.buildActivity(ShareNewActivity.class, screen(ShareNewActivity.class).putExtra("shareBean", bean))
                .setup().get();
        // Finds the tab by its label text anywhere under project_item and taps its clickable view.
        tapText(share.findViewById(R.id.project_item), "数据");
        // Idling the main looper runs the work the tab switch posted before the share button is
        // pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        share.findViewById(R.id.share_qq).performClick();
        // A non-empty cache/pic/sharePic file shows that the card was drawn and written to disk
        // for the share.
        assertTrue(new File(new File(share.getCacheDir(), "pic"), "sharePic").length() > 0);
    }

    /** The rank screen shows the user's own row above the list, and a rank reply's list row by row, each with its rank, name and score. */
    @Test
    public void rankScreenListsTheRanking() {
        UserClient user = new UserClient();
        // Both units are set to "0" before the activity is built, since the rank screen reads the
        // user's units while it sets up.
        user.setWeightUnit("0");
        user.setHeightUnit("0");
        UserInfoManage.getInstance().setUserClient(user);
        Intent intent = screen(StatisticsNewRankActivity.class).putExtra("category", "dumbbell").putExtra("type", "1")
                .putExtra("dateType", "1001").putExtra("unit", "千卡");
        StatisticsNewRankActivity rank = Robolectric.buildActivity(StatisticsNewRankActivity.class, intent).setup().get();
        // The reply is fed straight to successedCallBack with the tag "rank", so no network call
        // is involved. Its "mine" entry carries rankingNum as the number 3, while the list rows
        // carry theirs as strings.
        rank.successedCallBack("{\"CODE\":0,\"RESULT\":{\"list\":[{\"img\":\"\",\"userName\":\"阿跳\",\"data\":\"88\","
                + "\"rankingNum\":\"1\"},{\"img\":\"\",\"userName\":\"小跳\",\"data\":\"66\",\"rankingNum\":\"2\"}],"
                + "\"mine\":{\"img\":\"\",\"userName\":\"我\",\"data\":\"60\",\"rankingNum\":3}}}", "rank");
        RecyclerView list = rank.findViewById(R.id.message_recycler);
        // RecyclerView creates its child rows only after a measure and layout pass. At xhdpi, 720
        // px is the screen's 360dp, and 1200 px is tall enough for both rows, hence a child count
        // of 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("2", ((TextView) second.findViewById(R.id.item_tv_rank)).getText().toString());
        assertEquals("小跳", ((TextView) second.findViewById(R.id.item_name)).getText().toString());
        assertEquals("66", ((TextView) second.findViewById(R.id.item_score)).getText().toString());
        // The user's own row takes its rank text from the "mine" entry's 3, apart from the list
        // rows.
        assertEquals("第3名", ((TextView) rank.findViewById(R.id.item_rank)).getText().toString());
        assertTrue(rank.findViewById(R.id.item_rank).isShown());
    }

    /**
     * The three-tab rank screen's tabs each hold their own ranking (weight lifted, calories, steps), and a rank reply
     * shows the user's own row.
     */
    @Test
    public void rankTabsHoldTheirOwnRankingsAndTheUsersRow() {
        UserClient user = new UserClient();
        user.setWeightUnit("0");
        user.setHeightUnit("0");
        UserInfoManage.getInstance().setUserClient(user);
        StatisticsRankActivity rank = Robolectric.buildActivity(StatisticsRankActivity.class,
                screen(StatisticsRankActivity.class).putExtra("dateType", "1001")).setup().get();
        // createFragment builds new fragments rather than returning the shown ones; for i = 0, 1,
        // 2 their "type" argument is "101", "102" and "103".
        FragmentStateAdapter pages = (FragmentStateAdapter) ((ViewPager2) rank.findViewById(R.id.viewpager2)).getAdapter();
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(101 + i), pages.createFragment(i).getArguments().getString("type"));
        }
        // Idling lets ViewPager2 attach its current page, so the fragment manager holds a
        // RankFragment to look up below.
        shadowOf(Looper.getMainLooper()).idle();
        RankFragment page = null;
        // The loop keeps the last RankFragment it meets. If there is none, page stays null and the
        // call below throws.
        for (Fragment f : rank.getSupportFragmentManager().getFragments()) {
            page = f instanceof RankFragment ? (RankFragment) f : page;
        }
        // This reply has a different shape from the rank screen's: the user's row is "own", with
        // "value" and "totalnum" in place of "data" and "rankingNum".
        page.successedCallBack("{\"list\":[],\"own\":{\"userName\":\"我\",\"value\":\"60\",\"totalnum\":3}}", "rank");
        TextView own = page.getView().findViewById(R.id.item_rank);
        assertEquals("第3名", own.getText().toString());
        assertTrue(own.isShown());
    }

    /** Device management lists each bound device above its bind and unbind rows; the unbind row opens unbinding. */
    @Test
    public void deviceManagementListsTheBoundDevices() {
        // Reading a BluetoothDevice's name needs BLUETOOTH_CONNECT on Android 12 and later, so it
        // is granted before the list reads the name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:69");
        shadowOf(device).setName("哑铃A");
        // mDeviceContainer is static and outlives the test, which is why the finally block empties
        // it whether or not the assertions pass.
        MyApplication.mDeviceContainer.add(device);
        try {
            Activity manage = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
            ListView list = manage.findViewById(R.id.deviceList);
            assertEquals(3, list.getAdapter().getCount()); // the device, then bind and unbind
            // A null convertView makes the adapter inflate a fresh row. endsWith allows for text
            // the row puts before the name.
            TextView name = list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1);
            assertTrue(name.getText().toString(), name.getText().toString().endsWith("哑铃A"));
            // Position 2 is the unbind row, after the device at 0 and the bind row at 1; the id of
            // -1 is passed as is.
            list.performItemClick(list.getAdapter().getView(2, null, list), 2, -1);
            assertEquals(UnbindDeviceActivity.class.getName(), next(manage));
        } finally {
            MyApplication.mDeviceContainer.clear();
        }
    }

    /** The training reminder shows and keeps its own setting, apart from the app update reminder. */
    @Test
    public void trainingReminderKeepsItsOwnSetting() {
        Handset handset = loggedIn();
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("basicInfoSet", Context.MODE_PRIVATE);
        // commit writes synchronously, so both values are in place before the screen reads them.
        // The two keys get opposite values, so a switch that read the other key would show the
        // wrong state.
        sp.edit().putBoolean("appRemind", false).putBoolean("trainRemind", true).commit();
        open(handset, screen(OtherSetActivity.class));
        assertTrue(((Switch) handset.top().findViewById(R.id.trainRemind)).isChecked());
        assertFalse(((Switch) handset.top().findViewById(R.id.appRemind)).isChecked());
        // Only trainRemind is tapped. appRemind must still read false afterwards, which the
        // default of true in the check would expose if the key had been dropped.
        handset.step("tap:trainRemind");
        handset.run(1500);
        assertFalse(sp.getBoolean("trainRemind", true));
        assertFalse(sp.getBoolean("appRemind", true));
    }

    /** The height and weight page takes a saved weight in its own unit (0 kg, 1 lb) and answers again in that unit. */
    @Test
    public void questionnaireStepTwoKeepsTheSavedWeightUnit() {
        // Each pass installs a new user and builds a new activity, so the kg pass leaves nothing
        // behind for the lb pass.
        for (String unit : new String[] {"0", "1"}) {
            UserClient user = new UserClient();
            user.setWeightUnit(unit);
            user.setWeight(70f);
            user.setHeightUnit("1");
            user.setHeight(170f);
            UserInfoManage.getInstance().setUserClient(user);
            Activity two = Robolectric.buildActivity(QuestionNaiveStepTwoActivity.class).setup().get();
            // Unit "0" must show kg and "1" must show lb.
            assertEquals("0".equals(unit) ? "kg" : "lb", ((TextView) two.findViewById(R.id.body_weight_unit)).getText().toString());
            // getUserInfoJson is called by reflection. Its JSON must carry weightUnit as an
            // unquoted number equal to the saved unit, and heightUnit as 1.
            String answer = ReflectionHelpers.callInstanceMethod(two, "getUserInfoJson");
            assertTrue(answer, answer.contains("\"weightUnit\":" + unit) && answer.contains("\"heightUnit\":1"));
        }
    }

    /** Taps the view that holds the given text, as a finger on the word does. */
    private static boolean tapText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, styled text included. The
        // climb reaches the nearest clickable ancestor, since the text view itself may not be the
        // one that takes the tap.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        // The search is depth-first in child order, and the first view holding the text wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // False tells the caller that nothing under this view holds the text.
        return false;
    }

    /**
     * The tests after these start the app as a first start: no application, preferences or signed-in user held in
     * memory from the logins here.
     */
    @AfterClass
    public static void stopBackend() {
        // Robolectric gives each test a new application, so the cached app, the SPUtils instances
        // and the user are dropped here. Otherwise later tests would meet references left over
        // from the logins in this class.
        backend.stop();
        ReflectionHelpers.setStaticField(Utils.class, "sApp", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(SPUtils.class, "SP_UTILS_MAP").clear();
        ReflectionHelpers.setField(UserInfoManage.getInstance(), "userClient", null);
    }
}
