package com.telbelia.sdb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * course played to its end goes on to its statistics.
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

    @Test
    public void aNewerFirmwareIsOfferedOverTheScreenInFrontAndUpdatesTheRope() {
        backend.give("{\"user/config/firmwareUpdate.do\":{\"version\":\"1.0.9\",\"versionCode\":109,\"forceUpdate\":0,"
                + "\"flushbonadingPath\":\"https://oss-bucket.example/fw/rope_e5_109.zip\",\"ifOss\":true},\"files\":"
                + "{\"https://oss-bucket.example/fw/rope_e5_109.zip\":\"src/test/resources/media/rope-firmware-1.0.9.zip\"}}");
        handset = SmartRopeTest.newUser();
        for (String step : new String[]{"rope:AA:BB:CC:DD:EE:01", "tap:跳绳", "tap:connectBle"}) {
            handset.step(step);
        }
        handset.waitFor(MainNewActivity.class, 10000);
        handset.step("wait:3000");
        assertTrue(handset.shows("确认升级"));
        handset.step("tap:确认升级");
        handset.step("wait:3000");
        assertTrue(ShadowToast.showedCustomToast("升级成功", R.id.toast_msg));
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

    @Test
    public void aCoursePlayedToItsEndGoesOnToItsStatistics() {
        backend.give("{\"user/course/getCourseH5Url.do\":{\"h5Url\":\"https://course.g.example/list.html\"},"
                + "\"user/course/get.do/{id}\":[{\"id\":302,\"courseName\":\"全身拉伸跟练\",\"type\":\"COMPLETE\","
                + "\"time\":8,\"equipmentType\":\"NONE\",\"coefficient\":1.0,\"group\":[],\"completeCourseInfo\":{"
                + "\"courseVideo\":{\"url\":\"https://media.g.example/v/stretch-full.mp4\",\"time\":\"480\"},"
                + "\"videoInfoList\":[{\"actName\":\"颈部拉伸\",\"actType\":\"TIME\",\"type\":0,\"expectTime\":60}]}}]}");
        handset = SmartRopeTest.newUser();
        for (String step : new String[]{"tap:rl_firstPlus_tab", "js:android.goLesson('{\"id\":302}')",
                "js:instrumentCli.instrumentCli('start')"}) {
            handset.step(step);
        }
        assertTrue(handset.waitFor(CourseStatisticsActivity.class, 20000));
        assertTrue(handset.shows("颈部拉伸"));
    }
}
