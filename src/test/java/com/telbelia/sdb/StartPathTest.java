package com.telbelia.sdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telbelia.lib_login.newimpl.views.LoginActivity;
import com.telbelia.sdb.activity.org.WelcomActivity;
import com.telbelia.sdb.activity.user.QuestionNaiveStepOneActivity;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The first start: consent, then login by phone and SMS code against the backend stand-in; a new user skips the first
 * questions and lands on the main screen's plan tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends WithBackend {

    @Test
    public void firstStartLogsInToThePlanTab() {
        Handset handset = new Handset();
        assertTrue(handset.launch() instanceof WelcomActivity);
        assertTrue(handset.shows("同意并继续"));
        handset.step("tap:sure");
        assertTrue(handset.waitFor(LoginActivity.class, 20000));
        handset.step("type:et_phone=13800138000");
        handset.step("tap:cb_privacy");
        handset.step("tap:next_submit");
        handset.step("type:verify_edt={sms}");
        handset.waitFor(QuestionNaiveStepOneActivity.class, 10000); // a new user's first questions
        assertEquals(QuestionNaiveStepOneActivity.class, handset.top().getClass());
        handset.step("tap:skip");
        assertTrue(handset.waitFor(MainNewActivity.class, 20000));
        Fragment plan = ((FragmentActivity) handset.top()).getSupportFragmentManager().findFragmentByTag("PlanFragment");
        assertTrue(plan != null && plan.isVisible());
    }
}
