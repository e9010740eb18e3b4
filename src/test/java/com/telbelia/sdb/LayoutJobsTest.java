/*
 * Robolectric runs these tests on a 360dp by 760dp xhdpi screen. The first four drive the app from
 * a signed-in main screen through Handset steps, with the backend data for each set by
 * backend.give before sign-in. The rest build a single view or dialog inside a bare
 * AppCompatActivity from host(), measure, lay out or draw it by hand, and check the result.
 * Private fields and methods are reached by reflection where the code offers no setter. signOut
 * then clears the stored user and, if host() was called, destroys that activity.
 */
package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.base.bean.statisticsANDmessage.BarChartBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.bean.statistics.BarCharCapacity;
import com.cj.common.bean.statistics.StatisticsDataBean;
import com.cj.common.ui.dialog.BalanceDialogUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.haibin.calendarview.Calendar;
import com.telbelia.sdb.activity.dialog.PointsDialogActivity;
import com.telbelia.sdb.activity.dumbell.action.ActionDetailActivity;
import com.telbelia.sdb.fitnessSchedule.views.ScheduleTrainingNewActivity;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;
import com.telbelia.sdb.mvvm.views.DumbbellWeekView;
import com.telbelia.sdb.mvvm.views.LimitedHeightLayoutManager;
import com.telbelia.sdb.mvvm.views.TotalStaticsticSumView;
import com.telbelia.sdb.mvvm.views.WalkStaticsticSumView;
import com.telbelia.sdb.mvvm.views.newstatistics.DumbbellTrainTimeBarCharLayout;
import com.telbelia.sdb.ui.CombineChart;
import com.telbelia.sdb.view.BorderShadowDrawable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Jobs from the start that the app's layouts and theme carry: an action's video not covered by the no-video box, a
 * plan started with one dumbbell linked (the dialog's buttons in sight), a tip saved as a picture, and the sign-in
 * points shown as a dialog; and the statistics' views, made and measured and drawn as a screen would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class LayoutJobsTest extends WithBackend {

    /** The phone's data outlives a test in this JVM: the next test signs up anew. */
    @After
    public void signOut() {
        UserInfoManage.getInstance().clearUserClient();
        // JUnit makes a new instance for each test, so screen is null here unless this test called
        // host().
        if (screen != null) {
            // Takes the activity that setup() left resumed back down through pause and stop to
            // destroy.
            screen.pause().stop().destroy();
        }
    }

    /** A plain screen for the views' cases; it closes after the test, as utilcode keeps the open ones in a static list. */
    private ActivityController<AppCompatActivity> screen;

    /**
     * setup() runs the activity through create, start, resume and visible, so views built on it
     * have a live window context. Each test here calls it at most once.
     */
    private Activity host() {
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        return screen.get();
    }

    /**
     * Only ';' separates steps, so a step may hold colons, as the MAC address step does.
     * "tap:课程;js:android.actionlib(\"lib\");tap:胸部;tap:俯卧撑" yields four steps.
     */
    private static void steps(Handset handset, String steps) {
        for (String step : steps.split(";")) {
            handset.step(step);
        }
    }

    @Test
    public void actionDetailIsNotCoveredByTheNoVideoBox() throws IOException {
        // The path is resolved against the JVM's working directory and read as UTF-8 before it is
        // parsed as one JSON object.
        JsonObject content = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("src/test/resources/backend-data.json")), "UTF-8")).getAsJsonObject();
        // The backend is given the file's content without its websocket entry.
        content.remove("websocket");
        backend.give(content.toString()); // the action library and its details
        // Each test signs up with its own phone number, from 13800139001 to 13800139004.
        Handset handset = MainScreenTabsTest.onMainScreen("13800139001");
        steps(handset, "tap:课程;js:android.actionlib(\"lib\");tap:胸部;tap:俯卧撑");
        // waitFor returns false rather than throwing if the screen has not come within 20 seconds,
        // so the assertion is what fails.
        assertTrue(handset.waitFor(ActionDetailActivity.class, 20000));
        assertTrue(handset.shows("surface_container"));
        assertFalse(handset.shows("no_video_layout"));
    }

    @Test
    public void planStartsWithOneDumbbellLinked() {
        // One plan, 7001, with a single action whose deviceCategory is DUMBBELL, is what the plan
        // tab and the plan's page receive.
        backend.give("{\"user/home/isShowSchedule.do\":true,\"dumbbell/sportsSchedule/V2/getByDate.do\":[{\"planId\":7001,"
                + "\"planName\":\"哑铃入门\",\"scheduleId\":8001,\"scheduleType\":\"TRAIN\"}],"
                + "\"dumbbell/sportsSchedule/V3/getByPlanId.do\":{\"ifExist\":true,\"scheduleId\":8001,\"motionPlanV3Param\":{"
                + "\"planId\":7001,\"scheduleId\":8001,\"planName\":\"哑铃入门\",\"trainingGroup\":[{\"funcGroupName\":\"训练\","
                + "\"motionGroupV3DO\":[{\"actGroupName\":\"哑铃弯举\",\"groupNum\":1,\"motionGroupActType\":\"SINGLE\","
                + "\"actList\":[{\"actId\":101,\"actName\":\"哑铃弯举\",\"groupNum\":1,\"number\":5,\"unit\":\"NUMBER\","
                + "\"weight\":5.0,\"deviceCategory\":\"DUMBBELL\",\"act\":{\"actName\":\"哑铃弯举\",\"algorithmId\":1}}]}]}]}}}");
        Handset handset = MainScreenTabsTest.onMainScreen("13800139002");
        // The steps go to the device page, register one dumbbell by its MAC, connect it, go back
        // twice to the tabs and open the plan.
        steps(handset, "tap:我的;tap:my_device_layout;tap:save;dumbbells:AA:BB:CC:DD:EE:0A;tap:device_bluetootk;"
                + "tap:deviceMac;tap:connect;back;back;tap:计划;tap:哑铃入门;tap:go"); // one dumbbell of a pair linked
        // The notice text and its button must both be on screen before the button is tapped.
        assertTrue(handset.shows("仅连接了一只哑铃，请使用已连接的哑铃，否则无法记录数据") && handset.shows("我知道了"));
        handset.step("tap:我知道了");
        assertTrue(handset.waitFor(ScheduleTrainingNewActivity.class, 20000));
    }

    @Test
    public void aTipIsSavedAmongThePhonesPhotos() {
        // createTime is the current time in milliseconds, written as a string.
        backend.give("{\"user/task/getCheckin.do\":[{\"title\":\"今日小贴士\",\"tip\":\"跳前先热身五分钟\","
                + "\"createTime\":\"" + System.currentTimeMillis() + "\",\"picturePath\":\"\"}]}");
        Handset handset = MainScreenTabsTest.onMainScreen("13800139004");
        // The one-second wait comes between opening the tip and tapping download.
        steps(handset, "tap:suspensionBtn;wait:1000;tap:download"); // the tip's card is captured as a picture
        // With no projection or selection the query returns every image row. try-with-resources
        // closes the cursor even when the assertion fails.
        try (Cursor photos = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Exactly one row: a second saved picture fails this just as none does.
            assertEquals(1, photos.getCount());
        }
    }

    @Test
    public void signInPointsShowAsADialog() {
        // The websocket entry is given as a JSON array. The assertion below expects the first of
        // the '&'-separated fields, 15, in the dialog's text.
        backend.give("{\"websocket\":[3000,{\"code\":20016,\"result\":\"15&签到成功&3&连续签到第 3 天"
                + "&https://events.app-host.example/sign&https://files.example/sign.png\"}]}");
        Handset handset = MainScreenTabsTest.onMainScreen("13800139003");
        assertTrue(handset.waitFor(PointsDialogActivity.class, 20000));
        // isFloating holds only for a window whose theme makes it a floating dialog, not a full
        // screen.
        assertTrue(handset.top().getWindow().isFloating());
        assertTrue(handset.shows("积分+15"));
        handset.step("tap:确认");
        // After the confirm tap the dialog's activity is gone and the main screen is on top again.
        assertTrue(handset.top() instanceof MainNewActivity);
    }

    /** The cumulative statistics views are made with their list, the totals as its header. */
    @Test
    public void statisticsSumViewsAreMadeWithTheirList() {
        Activity host = host();
        // Each view inflates its own layout in its constructor, so its list can be found without
        // attaching it to the activity.
        RecyclerView total = new TotalStaticsticSumView(host).findViewById(R.id.rope_all_ry);
        RecyclerView walk = new WalkStaticsticSumView(host).findViewById(R.id.ry);
        // One item each, with no data given, is the totals header alone.
        assertEquals(1, total.getAdapter().getItemCount());
        assertEquals(1, walk.getAdapter().getItemCount());
    }

    /** A wrap-content list of many rows measures no taller than its 380dp cap. */
    @Test
    public void limitedHeightListStopsAt380dp() {
        Activity host = host();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list.setLayoutManager(new LimitedHeightLayoutManager(host));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(host);
                // Each row is fixed at 50dp, so 20 rows would need 1000dp without the cap.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(host, 50f)));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        // 720 pixels is 360dp at xhdpi's factor of 2. An unspecified height leaves the layout
        // manager as the only limit on the list's height.
        list.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Both sides use dp2px, so the expected value follows the same density the rows were sized
        // with.
        assertEquals(AutoSizeUtils.dp2px(host, 380f), list.getMeasuredHeight());
    }

    /** The bar chart laid out before its bars come draws an empty chart. */
    @Test
    public void barChartDrawsBeforeItsBarsCome() {
        Activity host = host();
        // setItems is never called, so the chart draws with no bars. The test passes if measure,
        // layout and draw throw nothing.
        CombineChart chart = new CombineChart(host);
        chart.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
        chart.layout(0, 0, 720, 400);
        chart.draw(new Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888)));
    }

    /** A tap after a drag leaves the scrolled bar chart where the drag left it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void barChartStaysPutOnATapAfterADrag() throws InterruptedException {
        Activity host = host();
        ViewGroup holder = new FrameLayout(host);
        for (int i = 0; i < 4; i++) { // the chart's five ancestors, as on its screen
            ViewGroup inner = new FrameLayout(host);
            holder.addView(inner);
            holder = inner;
        }
        // holder is now the innermost of the five frames, so the chart sits at the bottom of the
        // nest.
        CombineChart chart = new CombineChart(host);
        holder.addView(chart);
        List<BarChartBean> bars = new ArrayList<>();
        // Thirty bars, labelled "1" to "30", each with the value 10.
        for (int i = 0; i < 30; i++) {
            bars.add(new BarChartBean(String.valueOf(i + 1), 10f, 0f, 0f, 1L));
        }
        chart.setItems(bars, new ArrayList<>(), null, null, null);
        chart.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
        chart.layout(0, 0, 720, 400);
        // The chart is drawn once before any touch arrives.
        chart.draw(new Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888)));
        // Every event shares one downTime base t, and the second gesture starts 2000ms later.
        long t = SystemClock.uptimeMillis();
        chart.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 200, 0));
        // The drag moves 30 pixels left, from x 500 to 470, over 50ms.
        chart.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 470, 200, 0));
        chart.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 470, 200, 0));
        // A real one-second pause of the test thread before the offset is read.
        Thread.sleep(1000);
        // leftMoving is read through reflection because the chart exposes no getter for it.
        float dragged = ReflectionHelpers.<Float>getField(chart, "leftMoving");
        // A down and an up at the same point, x 300, 50ms apart with no move between them.
        chart.onTouchEvent(MotionEvent.obtain(t + 2000, t + 2000, MotionEvent.ACTION_DOWN, 300, 200, 0));
        chart.onTouchEvent(MotionEvent.obtain(t + 2000, t + 2050, MotionEvent.ACTION_UP, 300, 200, 0));
        Thread.sleep(1000);
        // A delta of 0 demands the same float exactly, so any shift at all on the tap fails.
        assertEquals(dragged, ReflectionHelpers.<Float>getField(chart, "leftMoving"), 0f);
    }

    /** A day of the dumbbell week row draws in its own cell, nothing over the first day's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dumbbellWeekDayDrawsInItsOwnCell() {
        DumbbellWeekView week = new DumbbellWeekView(host());
        // The item size is set directly since the view is never measured. With cells 100 pixels
        // wide, the 700-pixel bitmap holds seven cells.
        ReflectionHelpers.setField(week, "mItemWidth", 100);
        ReflectionHelpers.setField(week, "mItemHeight", 100);
        Calendar day = new Calendar();
        day.setYear(2026);
        day.setMonth(12);
        day.setDay(23);
        Bitmap drawn = Bitmap.createBitmap(700, 100, Bitmap.Config.ARGB_8888);
        // x is 300, so this day's cell spans pixels 300 to 399, and the first cell, 0 to 99, must
        // stay untouched.
        ReflectionHelpers.callInstanceMethod(week, "onDrawText", ClassParameter.from(Canvas.class, new Canvas(drawn)),
                ClassParameter.from(Calendar.class, day), ClassParameter.from(int.class, 300),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false));
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                // 0 is a fully transparent pixel, the value of an ARGB_8888 bitmap before any
                // drawing.
                assertEquals(0, drawn.getPixel(x, y));
            }
        }
    }

    /** The dumbbell training time card, with no time in the period before, shows the whole time as the rise. */
    @Test
    public void trainTimeCardShowsTheRiseFromNoEarlierTime() {
        DumbbellTrainTimeBarCharLayout card = new DumbbellTrainTimeBarCharLayout(host());
        // The earlier period's single bar is "0" and the later one's is "40", so the rise is the
        // whole 40 minutes.
        card.setData(new StatisticsDataBean(null, null, "上周", "本周", null, "40", null, null, null, null, null,
                Collections.singletonList(new BarCharCapacity("1", "0")), Collections.singletonList(new BarCharCapacity("1", "40")),
                null, null, null, null, null, null, null));
        assertEquals("增加 40 分钟", ((TextView) card.findViewById(R.id.state_tv2)).getText().toString());
    }

    /** The border drawable shows its border's colour, not a black box over it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void borderShadowDrawableShowsItsBorder() {
        // Only the border's colour, red, is checked. The blue argument is not tested.
        BorderShadowDrawable drawable = new BorderShadowDrawable(10f, Color.RED, 8f, Color.BLUE);
        drawable.setBounds(0, 0, 100, 100);
        Bitmap drawn = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(drawn));
        // The pixel at the centre of the 100 by 100 bounds must be exactly opaque red; anything
        // drawn over it would change the value.
        assertEquals(Color.RED, drawn.getPixel(50, 50));
    }

    /** The double-button dialog shows the confirmation and the cancel text that it was given. */
    @Test
    public void doubleButtonDialogShowsBothTexts() {
        // The click listener does nothing, since only the texts are checked.
        AlertDialog dialog = BalanceDialogUtils.newInstance().showDoubleBtnDialog(host(), "解绑设备？", "解绑", "再想想", v -> { });
        try {
            // The confirm text is in a custom view found by the common module's dialog_btn id,
            // while the cancel text is on the dialog's standard negative button.
            assertEquals("解绑", ((TextView) dialog.findViewById(com.cj.common.R.id.dialog_btn)).getText().toString());
            assertEquals("再想想", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        } finally {
            // Dismissal runs in finally, so a failed assertion still closes the dialog.
            dialog.dismiss();
            // Runs the main looper's queued work so the dismissal completes before signOut
            // destroys the host.
            ShadowLooper.idleMainLooper();
        }
    }
}
