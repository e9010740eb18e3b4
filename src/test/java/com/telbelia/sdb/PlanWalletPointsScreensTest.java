/*
 * Robolectric tests that open the plan, wallet and points screens by intent and drive them with
 * Handset steps, plus adapter tests that bind list rows directly. open starts a screen from the
 * application context, waits until it is on top, and lets its first loads settle before steps run.
 * nameAndPick stands in for the action library by posting a picked action on the event bus key
 * named there. Plans and groups come from JSON read through GsonUtils into the app's beans, and
 * endpoint answers are set with backend.give before a screen loads them.
 */
package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.sdb.databinding.ItemScheduleTrainActionBinding;
import com.telbelia.sdb.fitnessSchedule.adapter.SelectTrainingDayAdapter;
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter;
import com.telbelia.sdb.fitnessSchedule.bean.CreateTrainingBean;
import com.telbelia.sdb.fitnessSchedule.bean.SelectTrainingDayMonthBean;
import com.telbelia.sdb.fitnessSchedule.bean.SelectTrainingDaySection;
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData;
import com.telbelia.sdb.fitnessSchedule.views.CreateSchedulePlanActivity;
import com.telbelia.sdb.fitnessSchedule.views.EditFitnessPlanActivity;
import com.telbelia.sdb.fitnessSchedule.views.EditTrainingDayActivity;
import com.telbelia.sdb.fitnessSchedule.views.ScheduleDetailsActivity;
import com.telbelia.sdb.fitnessSchedule.views.ScheduleSelectTrainingDayActivity;
import com.telbelia.sdb.fitnessSchedule.views.ScheduleStatisticsActivity;
import com.telbelia.sdb.fitnessSchedule.views.TemplateActivity;
import com.telbelia.sdb.integral.views.IntegralMainActivity;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;
import com.telbelia.sdb.mywallet.WalletActivity;
import com.telbelia.sdb.mywallet.WalletDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The plan editors, the wallet and the points screens, used as a person does: taps and typed text on the laid-out
 * screens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanWalletPointsScreensTest extends WithBackend {

    /** What the action library hands the plan editor when one action is picked. */
    private static final String PICKED = "[{\"id\":7,\"actName\":\"深蹲\",\"capacity\":false,\"unit\":\"NUMBER\"}]";

    /**
     * Builds the Handset before the start. Starting from the application context, which is not an
     * activity, needs FLAG_ACTIVITY_NEW_TASK. setClass returns the same Intent, so the caller's
     * extras go along. Then it waits up to 20000 for the screen and runs 1500 so its first loads
     * land.
     */
    private static Handset open(Class<? extends Activity> screen, Intent extras) {
        Handset handset = new Handset();
        RuntimeEnvironment.getApplication().startActivity(
                extras.setClass(RuntimeEnvironment.getApplication(), screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(handset.waitFor(screen, 20000));
        handset.run(1500);
        return handset;
    }

    private static void nameAndPick(Handset handset, String name) {
        handset.step("type:et_name=" + name);
        // Posts the one-action list as if the action library had answered. The 500 run that
        // follows lets the editor show the action before the check.
        LiveEventBus.get("scheduleEditorCompaleteNew", String.class).post(PICKED);
        handset.run(500);
        assertTrue(handset.shows("深蹲"));
    }

    @Test
    public void templateIsSavedAndListed() {
        Handset handset = open(TemplateActivity.class, new Intent());
        // The list starts empty, so its empty view opens the create menu, where manual creation is
        // picked.
        handset.step("tap:empty_tv");
        handset.step("tap:手动创建");
        assertTrue(handset.top() instanceof CreateSchedulePlanActivity);
        nameAndPick(handset, "腿部训练");
        handset.step("tap:tv_sort_complete");
        assertTrue(handset.waitFor(TemplateActivity.class, 20000));

        // A second open makes the list load again, so the saved template must come back from
        // storage and show the name given above.
        Handset list = open(TemplateActivity.class, new Intent());
        assertTrue(list.shows("腿部训练") && list.shows("练过0次"));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void planIsCreatedForTheDaysPicked() {
        // The editor is opened directly with type 0, and completing it leads to the day picker.
        Handset handset = open(CreateSchedulePlanActivity.class, new Intent().putExtra("type", 0));
        nameAndPick(handset, "晨练");
        handset.step("tap:tv_sort_complete");
        assertTrue(handset.waitFor(ScheduleSelectTrainingDayActivity.class, 20000));
        // The tap targets the day cell whose label is "今".
        handset.step("tap:今");
        handset.step("tap:tv_confirm");
        handset.run(3000);
        // Confirming closes every screen, so nothing is left on top.
        assertNull(handset.top());

        backend.give("{\"user/home/isShowSchedule.do\":true}"); // the home page shows its schedule cards
        // The schedule is looked for on a freshly opened home page rather than on the closed
        // editor.
        Handset home = open(MainNewActivity.class, new Intent());
        home.step("tap:iv_close");
        home.step("tap:cl_add_action"); // the schedule card, scrolled into sight
        assertTrue(home.shows("晨练"));
    }

    /** A plan with a warm-up and a stretch, moved to today from its page, keeps its warm-up (not the stretch). */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void planMovedToTodayKeepsItsWarmUp() {
        // One group template, filled three times with a group name and one action, so each group
        // can be told apart by its action.
        String group = "{\"funcGroupName\":\"%s\",\"motionGroupV3DO\":[{\"groupNum\":1,\"interGroupRest\":10,"
                + "\"afterGroupRest\":10,\"actList\":[{\"actName\":\"%s\",\"actType\":\"SINGLE\",\"unit\":\"NUMBER\",\"number\":5}]}]}";
        backend.give("{\"user/home/isShowSchedule.do\":true,\"dumbbell/sportsSchedule/V3/getByPlanId.do\":{\"ifExist\":true,"
                + "\"scheduleId\":8002,\"timeDims\":[],\"motionPlanV3Param\":{\"planId\":7002,\"planName\":\"全身循环\","
                + "\"trainingGroup\":[" + String.format(group, "训练", "哑铃弯举") + "],\"warmUpGroup\":"
                + String.format(group, "热身", "开合跳") + ",\"stretchGroup\":" + String.format(group, "拉伸", "腿部拉伸") + "}}}");
        // The planId and scheduleId extras match the ids in the canned answer.
        Handset handset = open(ScheduleDetailsActivity.class, new Intent().putExtra("planId", 7002).putExtra("scheduleId", 8002));
        // The overflow menu leads to adjusting the training day, where today is picked and
        // confirmed.
        handset.step("tap:more");
        handset.step("tap:调整训练日");
        handset.step("tap:今");
        handset.step("tap:tv_confirm");
        handset.run(3000);

        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); // the home page, on the same phone
        assertTrue(handset.waitFor(MainNewActivity.class, 20000));
        handset.run(1500);
        handset.step("tap:iv_close");
        handset.step("tap:cl_add_action"); // the schedule card, scrolled into sight
        handset.step("tap:全身循环");
        assertTrue(handset.waitFor(ScheduleDetailsActivity.class, 20000));
        // The warm tab must list the warm-up's action and not the stretch's.
        handset.step("tap:warm");
        assertTrue(handset.shows("开合跳"));
        assertFalse(handset.shows("腿部拉伸"));
    }

    /** A list's adapter in a recycler of the app's theme, as its screen holds it. */
    private static RecyclerView recycler(RecyclerView.Adapter<?> adapter) {
        // The recycler gets an AppCompat-themed context, a layout manager and the adapter, so
        // createViewHolder can inflate rows under this recycler as their parent.
        RecyclerView recycler = new RecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
        recycler.setAdapter(adapter);
        return recycler;
    }

    /** A month header that the list reuses for a month starting on another weekday shows that month alone. */
    @Test
    public void reusedMonthHeaderShowsOnlyItsMonth() {
        SelectTrainingDayAdapter adapter = new SelectTrainingDayAdapter();
        // Two month headers whose second number differs (1 and 4). This matches a month starting
        // on another weekday.
        adapter.setList(Arrays.asList(new SelectTrainingDaySection(true, new SelectTrainingDayMonthBean("5月", 1)),
                new SelectTrainingDaySection(true, new SelectTrainingDayMonthBean("6月", 4))));
        BaseViewHolder header = adapter.createViewHolder(recycler(adapter), adapter.getItemViewType(0));
        // One holder is bound to position 0 and then to position 1, the way the list reuses a
        // scrolled-off header. The text the first bind put in tv_7 must be gone after the second.
        adapter.bindViewHolder(header, 0);
        adapter.bindViewHolder(header, 1);
        assertEquals("6月", ((TextView) header.getView(R.id.tv_3)).getText().toString());
        assertEquals("", ((TextView) header.getView(R.id.tv_7)).getText().toString());
    }

    /** The training list binds a group whose motion groups, or first motion group's actions, are none. */
    @Test
    public void trainingListBindsGroupsWithoutActions() {
        // The first group has one motion group with no actions, and the second has no motion
        // groups at all and is selected.
        List<ScheduleGroupData> groups = GsonUtils.fromJson("[{\"actGroupName\":\"训练\",\"motionGroupActType\":\"SINGLE\","
                + "\"scheduleMotionGroupList\":[{\"scheduleActionList\":[]}]},{\"actGroupName\":\"拉伸\",\"motionGroupActType\":\"SINGLE\","
                + "\"select\":true,\"scheduleMotionGroupList\":[]}]", new TypeToken<List<ScheduleGroupData>>() {}.getType());
        ScheduleTrainAdapter adapter = new ScheduleTrainAdapter();
        adapter.setList(groups);
        RecyclerView recycler = recycler(adapter);
        for (int i = 0; i < groups.size(); i++) {
            BaseDataBindingHolder<ItemScheduleTrainActionBinding> row = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // Reaching this check for each row shows the bind went through and set the group's
            // name.
            assertEquals(groups.get(i).getActGroupName(), ((TextView) row.getView(R.id.tv_action_name)).getText().toString());
        }
    }

    /** With the dumbbells counting (no editing), a row whose action has an algorithm shows the count sent to it. */
    @Test
    public void countedRowShowsItsDumbbellNumber() {
        List<ScheduleGroupData> groups = GsonUtils.fromJson("[{\"actGroupName\":\"训练\",\"motionGroupActType\":\"SINGLE\","
                + "\"scheduleMotionGroupList\":[{\"scheduleActionList\":[{\"actName\":\"哑铃弯举\",\"algorithmId\":3}]}]}]",
                new TypeToken<List<ScheduleGroupData>>() {}.getType());
        ScheduleTrainAdapter adapter = new ScheduleTrainAdapter();
        // setCanEdit(false) puts the rows in counting mode, where the count view applies.
        adapter.setCanEdit(false);
        adapter.setList(groups);
        BaseDataBindingHolder<ItemScheduleTrainActionBinding> row = adapter.createViewHolder(recycler(adapter), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // A full bind comes first so the holder has its data. The payload bind with 12 then plays
        // the part of a count sent from the dumbbells.
        adapter.onBindViewHolder(row, 0, Collections.singletonList(12));
        TextView number = row.getView(R.id.dumbbellNumber);
        assertEquals(View.VISIBLE, number.getVisibility());
        assertEquals("12", number.getText().toString());
    }

    /** A saved plan whose group holds a superset is edited and saved with both of the superset's actions. */
    @Test
    public void editedPlanKeepsItsSuperset() {
        // In actList, each inner list is one exercise slot. Two actions in one inner list (106 and
        // 107) make a superset.
        String act = "{\"actId\":%d,\"actName\":\"%s\",\"number\":8,\"unit\":\"NUMBER\",\"groupNum\":3,\"weight\":5}";
        CreateTrainingBean plan = GsonUtils.fromJson("{\"remindHour\":19,\"remindMinute\":30,\"timeDims\":[],"
                + "\"motionPlanParam\":{\"planName\":\"臂肩超级组\",\"groupList\":[{\"funcGroupName\":\"训练\",\"actList\":[["
                + String.format(act, 106, "哑铃弯举") + "," + String.format(act, 107, "哑铃推举") + "]]}]}}", CreateTrainingBean.class);
        // The cast to Serializable picks the putExtra overload that carries the bean.
        Handset handset = open(EditFitnessPlanActivity.class, new Intent().putExtra("createTrainingBean", (Serializable) plan));
        handset.step("tap:tv_create_fitness");
        assertTrue(handset.waitFor(EditTrainingDayActivity.class, 20000));
        // Reads the bean handed on to EditTrainingDayActivity; its first slot must still hold both
        // actions.
        CreateTrainingBean saved = (CreateTrainingBean) handset.top().getIntent().getSerializableExtra("createTrainingBean");
        assertEquals(2, saved.getMotionPlanParam().getGroupList().get(0).getActList().get(0).size());
    }

    /** A session's statistics open when an action's first set has no entry and a later set has one. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void statisticsShowAnActionWhoseFirstSetIsEmpty() {
        // Action 哑铃弯举 has set 1 with an empty groupList, and set 2 holds number 5 with capacity
        // 11, which the screen must show as "5次 x 11kg".
        backend.give("{\"dumbbell/scheduleTraining/getById.do\":{\"createTime\":1700000000000,\"startTime\":1700000000000,"
                + "\"endTime\":1700000048000,\"planId\":7101,\"planImg\":\"\",\"planName\":\"臂肩晨练E\",\"totalCapacity\":55,"
                + "\"totalTime\":48,\"ifOfficial\":false,\"ifDirect\":false,\"detail\":[{\"actName\":\"哑铃弯举\",\"actType\":\"SINGLE\","
                + "\"groupList\":[{\"groupList\":[],\"groupNumber\":1,\"actType\":\"SINGLE\",\"time\":0},{\"groupList\":[{\"actName\":"
                + "\"哑铃弯举\",\"capacity\":11,\"number\":5,\"time\":20,\"unit\":\"NUMBER\"}],\"groupNumber\":2,\"actType\":\"SINGLE\",\"time\":20}]}]}}");
        // The id extra is passed as a String.
        Handset handset = open(ScheduleStatisticsActivity.class, new Intent().putExtra("id", "901"));
        assertTrue(handset.top() instanceof ScheduleStatisticsActivity);
        assertTrue(handset.shows("哑铃弯举") && handset.shows("5次 x 11kg"));
    }

    @Test
    public void walletOpensItsGiftMoneyDetails() {
        Handset handset = open(WalletActivity.class, new Intent());
        // Tapping the detail row must open WalletDetailsActivity with its gift money title.
        handset.step("tap:detail_layout");
        assertTrue(handset.waitFor(WalletDetailsActivity.class, 20000));
        assertTrue(handset.shows("礼金明细"));
    }

    @Test
    public void pointsOpenTheirDetails() {
        Handset handset = open(IntegralMainActivity.class, new Intent());
        // Tapping the detail label must show the spending entry. IntegralMainActivity stays on
        // top, so the details open within the same screen.
        handset.step("tap:pint_detail_tv");
        assertTrue(handset.shows("支出"));
        assertEquals(IntegralMainActivity.class, handset.top().getClass());
    }
}
