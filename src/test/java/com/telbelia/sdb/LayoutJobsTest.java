package com.telbelia.sdb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cj.base.bean.user.UserInfoManage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telbelia.sdb.activity.dumbell.action.ActionDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Jobs from the start that the app's layouts carry: an action's video not covered by the no-video box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class LayoutJobsTest extends WithBackend {

    /** The phone's data outlives a test in this JVM: the next test signs up anew. */
    @After
    public void signOut() {
        UserInfoManage.getInstance().clearUserClient();
    }

    private static void steps(Handset handset, String steps) {
        for (String step : steps.split(";")) {
            handset.step(step);
        }
    }

    @Test
    public void actionDetailIsNotCoveredByTheNoVideoBox() throws IOException {
        JsonObject content = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("src/test/resources/backend-data.json")), "UTF-8")).getAsJsonObject();
        content.remove("websocket");
        backend.give(content.toString()); // the action library and its details
        Handset handset = MainScreenTabsTest.onMainScreen("13800139001");
        steps(handset, "tap:课程;js:android.actionlib(\"lib\");tap:胸部;tap:俯卧撑");
        assertTrue(handset.waitFor(ActionDetailActivity.class, 5000));
        assertTrue(handset.shows("surface_container"));
        assertFalse(handset.shows("no_video_layout"));
    }
}
