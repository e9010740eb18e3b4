package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.cj.base.bean.user.UserInfoManage;
import com.telbelia.club.views.create.ClubCreateActivity;
import com.telbelia.sdb.activity.water.WaterDrinkRemindActivity;
import com.telbelia.sdb.htmlActivity.HtmlActivity;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;
import com.telbelia.sdb.mvvm.activity.ValentinesDayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The phone's part in the app's jobs: a result reaches the screen that asked for it, the person answers a permission
 * request, an intent for another app leaves the app, a second start logs in with the stored token, a page calls a
 * joined bridge, the front camera is there, and a photo taken on the phone is picked for a club's avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class HandsetTest extends WithBackend {

    private final Handset handset = new Handset();

    /** MMKV's store and the signed-in user outlive a test in this JVM, as a phone's data outlives a process. */
    @After
    public void signOut() {
        UserInfoManage.getInstance().clearUserClient();
    }

    /** Opens a screen as another screen of the app would, with the url that the web screens read. */
    private Activity open(Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(app, screen).putExtra("url", "https://h5.app-host.example/page.html").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        handset.run(1500);
        assertTrue(screen.isInstance(handset.top()));
        return handset.top();
    }

    /** A view of a window that the app shows, as a person's tap finds it where its layout gives it no size yet. */
    private static View inWindows(int id) {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int w = windows.size() - 1; w >= 0; w--) {
            if (windows.get(w).findViewById(id) != null) {
                return windows.get(w).findViewById(id);
            }
        }
        throw new IllegalStateException("no window shows " + id);
    }

    @Test
    public void theNameEditorsResultReachesTheClubForm() {
        Activity form = open(ClubCreateActivity.class);
        handset.step("tap:club_nick_name");
        handset.step("type:modify_name=Runners");
        handset.step("tap:tv_save");
        assertEquals(form, handset.top());
        assertEquals("Runners", ((TextView) form.findViewById(R.id.club_name_tv)).getText().toString());
    }

    @Test
    public void aDeniedImageRequestGetsTheAppsRefusalAndAnAllowedOneGoesOn() {
        open(ClubCreateActivity.class);
        handset.step("tap:club_img_layout");
        handset.step("deny");
        assertEquals("获取权限失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText());
        handset.step("tap:club_img_layout");
        handset.step("allow");
        assertTrue(handset.shows("相册"));
    }

    @Test
    public void theWaterRemindersSettingsIntentLeavesTheAppAndItGoesOn() {
        Activity reminders = open(WaterDrinkRemindActivity.class);
        for (int denial = 0; denial < 2; denial++) {
            reminders.findViewById(R.id.add_more_time).performClick();
            handset.run(500);
            inWindows(R.id.sure).performClick();
            handset.run(500);
            handset.step("deny");
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, handset.left().getAction());
        assertEquals(reminders, handset.top());
    }

    @Test
    public void aRestartAfterLoginOpensTheMainScreenByTheStoredToken() {
        handset.launch();
        for (String step : new String[] {"tap:sure", "type:et_phone=13800138001", "tap:cb_privacy", "tap:next_submit",
                "type:verify_edt={sms}", "tap:skip"}) {
            handset.step(step);
        }
        handset.step("restart");
        assertTrue(handset.waitFor(MainNewActivity.class, 20000));
    }

    @Test
    public void aPagesCallReachesTheJoinedBridgeOnTheJavaBridgeThread() {
        Activity page = open(HtmlActivity.class);
        handset.step("js:android.istitle('{\"title\":\"Rules\",\"isback\":true}')");
        assertEquals("Rules", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.back).getVisibility());
    }

    @Test
    public void valentinesDayOpensOnTheFrontCamera() {
        open(HtmlActivity.class);
        handset.step("js:android.deepSquat('7')");
        handset.step("allow");
        assertTrue(handset.top() instanceof ValentinesDayActivity);
        assertNotNull(handset.top().findViewById(R.id.camera_surface_view));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoPickedInThePickerBecomesTheClubsAvatar() {
        Activity form = open(ClubCreateActivity.class);
        handset.step("photo");
        handset.step("tap:club_img_layout");
        handset.step("allow");
        handset.step("tap:相册");
        handset.step("tap:photo-1.jpg");
        handset.step("tap:完成");
        assertEquals(form, handset.top());
        assertEquals(View.VISIBLE, form.findViewById(R.id.club_head_img).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.club_head_hint).getVisibility());
    }
}
