package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.base.bean.user.UserInfoManage;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.telbelia.rope.course.views.CourseStatisticsActivity;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs from the start that rest on what the server gives: a newer rope firmware is offered over the screen in front
 * and updates the rope, the connect screen links a rope that the server lists as bound once it is in range, and a
 * course played to its end, whole or split into acts, goes on to its statistics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppFixesTest extends WithBackend {
    private Handset handset;

    /** The phone's data outlives a test in this JVM: the next test signs up anew, and the server gives nothing more. */
    @After
    public void signOut() {
        UserInfoManage.getInstance().clearUserClient();
        backend.give("{}");
    }

    /**
     * The newer firmware comes out after the rope is bound and has told its version, and the rope's next link offers it
     * (at the bind, the bind screen's own check could prompt a second time and take the update from the first prompt).
     */
    @Test
    public void aNewerFirmwareIsOfferedOverTheScreenInFrontAndUpdatesTheRope() {
        handset = SmartRopeTest.newUser();
        for (String step : new String[]{"rope:AA:BB:CC:DD:EE:01", "tap:跳绳", "tap:connectBle"}) {
            handset.step(step);
        }
        handset.waitFor(MainNewActivity.class, 10000);
        backend.give("{\"user/config/firmwareUpdate.do\":{\"version\":\"1.0.9\",\"versionCode\":109,\"forceUpdate\":0,"
                + "\"flushbonadingPath\":\"https://oss-bucket.example/fw/rope_e5_109.zip\",\"ifOss\":true},\"files\":"
                + "{\"https://oss-bucket.example/fw/rope_e5_109.zip\":\"src/test/resources/media/rope-firmware-1.0.9.zip\"}}");
        handset.step("bluetooth:off");
        handset.step("bluetooth:on");
        for (int i = 0; i < 60 && !handset.shows("确认升级"); i++) {
            handset.run(250); // the rope links again
        }
        assertTrue(handset.shows("确认升级"));
        handset.step("tap:确认升级");
        for (int i = 0; i < 80 && !ShadowToast.showedCustomToast("升级成功", R.id.toast_msg); i++) {
            handset.run(250); // the update's packets, slower on a loaded host
        }
        assertTrue(ShadowToast.showedCustomToast("升级成功", R.id.toast_msg));
        handset.step("wait:3000");
        assertFalse(handset.shows("确认升级")); // the rope, back from its bootloader, tells the new version
    }

    @Test
    public void theConnectScreenLinksARopeThatTheServerListsAsBound() {
        backend.give("{\"user/device/getByCategory.do\":[{\"id\":501,\"bindId\":501,\"macA\":\"AABBCCDDEE09\","
                + "\"modelId\":10,\"deviceName\":\"客厅跳绳\"}]}");
        handset = SmartRopeTest.newUser();
        for (String step : new String[]{"tap:取消", "rope:AA:BB:CC:DD:EE:09", "tap:跳绳", "tap:connectBle", "wait:3000"}) {
            handset.step(step);
        }
        assertTrue(RopeDeviceManager.getINSTANCE().isConnect());
    }

    /** With the rope linked, the result is the rope's with the jumps of the course; its row opens it again. */
    @Test
    public void aCoursePlayedToItsEndGoesOnToItsStatistics() {
        backend.give("{\"user/course/getCourseH5Url.do\":{\"h5Url\":\"https://course.g.app-host.example/list.html\"},"
                + "\"user/course/get.do/{id}\":[{\"id\":302,\"courseName\":\"全身拉伸跟练\",\"type\":\"COMPLETE\","
                + "\"time\":8,\"equipmentType\":\"ROPE\",\"coefficient\":1.0,\"group\":[],\"completeCourseInfo\":{"
                + "\"courseVideo\":{\"url\":\"https://media.g.app-host.example/v/stretch-full.mp4\",\"time\":\"480\"},"
                + "\"videoInfoList\":[{\"actName\":\"颈部拉伸\",\"actType\":\"TIME\",\"type\":0,\"expectTime\":60}]}}],"
                + "\"files\":{\"https://media.g.app-host.example/v/stretch-full.mp4\":\"src/test/resources/media/placeholder-8s.mp4\"}}");
        handset = SmartRopeTest.newUser();
        for (String step : new String[]{"rope:AA:BB:CC:DD:EE:02", "tap:跳绳", "tap:connectBle"}) {
            handset.step(step);
        }
        handset.waitFor(MainNewActivity.class, 10000);
        for (String step : new String[]{"tap:rl_firstPlus_tab", "js:android.goLesson('{\"id\":302}')",
                "js:instrumentCli.instrumentCli('start')", "jump:7"}) {
            handset.step(step);
        }
        assertTrue(handset.waitFor(CourseStatisticsActivity.class, 20000));
        assertEquals("7", SmartRopeTest.text(handset, "tv_num_rope")); // the linked rope's figures: the course's jumps
        View row = ((RecyclerView) handset.top().findViewById(R.id.rv_action)).getChildAt(0);
        assertTrue(row.findViewById(R.id.action_number).getLeft() > row.findViewById(R.id.action_actual).getLeft()); // 个数 last
        for (String step : new String[]{"wait:2000", "back", "back", "tap:rl_third_tab", "tap:全身拉伸跟练"}) {
            handset.step(step); // its upload waits two seconds for the rope's last packet
        }
        assertTrue(handset.waitFor(CourseStatisticsActivity.class, 20000));
        for (int i = 0; i < 40 && !handset.shows("颈部拉伸"); i++) {
            handset.run(250); // read back from the server
        }
        assertTrue(handset.shows("颈部拉伸"));
        assertEquals("7", SmartRopeTest.text(handset, "tv_num_rope")); // again in the rope's layout
    }

    /** A split course downloads its acts' videos, plays them one after another and ends on its statistics. */
    @Test
    public void aSplitCoursePlaysEachActsVideoToItsStatistics() {
        backend.give("{\"user/course/getCourseH5Url.do\":{\"h5Url\":\"https://course.g.app-host.example/list.html\"},"
                + "\"user/course/get.do/{id}\":[{\"id\":303,\"courseName\":\"晨间唤醒分段课\",\"type\":\"APART\","
                + "\"time\":5,\"equipmentType\":\"NONE\",\"coefficient\":1.0,\"group\":[{\"type\":\"WARM\",\"act\":["
                + act("开肩绕环", "shoulder") + "," + act("弓步转体", "lunge") + "]}]}],\"files\":{"
                + "\"https://media.g.app-host.example/shoulder.mp4\":\"src/test/resources/media/placeholder.mp4\","
                + "\"https://media.g.app-host.example/shoulder.mp3\":\"src/test/resources/media/placeholder.mp3\","
                + "\"https://media.g.app-host.example/lunge.mp4\":\"src/test/resources/media/placeholder.mp4\","
                + "\"https://media.g.app-host.example/lunge.mp3\":\"src/test/resources/media/placeholder.mp3\"}}");
        handset = SmartRopeTest.newUser();
        for (String step : new String[]{"tap:rl_firstPlus_tab", "js:android.goLesson('{\"id\":303}')",
                "js:instrumentCli.instrumentCli('start')"}) {
            handset.step(step);
        }
        assertTrue(handset.waitFor(CourseStatisticsActivity.class, 30000));
        assertTrue(handset.shows("弓步转体"));
        assertTrue(SmartRopeTest.text(handset, "tv_time_all").matches("\\d\\d:\\d\\d:\\d\\d")); // the countdown course's 时长
    }

    /** A timed act of the split course, with its video and its name's voice. */
    private static String act(String name, String media) {
        String url = "https://media.g.app-host.example/" + media;
        return "{\"actName\":\"" + name + "\",\"actType\":\"TIME\",\"count\":20,\"type\":1,\"pointFiles\":[],"
                + "\"actVideoFile\":{\"url\":\"" + url + ".mp4\",\"size\":1024,\"time\":20},"
                + "\"actNameFile\":{\"url\":\"" + url + ".mp3\",\"size\":100,\"time\":1}}";
    }
}
