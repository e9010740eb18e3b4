package com.telbelia.lib_login;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.telbelia.lib_login.newimpl.views.LoginActivity;
import com.telbelia.lib_login.newimpl.views.PasswordLoginActivity;
import com.telbelia.sdb.Handset;
import com.telbelia.sdb.activity.user.QuestionNaiveStepOneActivity;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendStandIn;

/**
 * The login screens besides the first start's SMS login: a user who signed up by SMS code forgets the password, sets
 * a new one through an SMS code, and logs in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    /** The backend stand-in runs before the app builds its HTTP clients. */
    @ClassRule
    public static final ExternalResource BACKEND = new ExternalResource() {
        @Override
        protected void before() {
            BackendStandIn.start();
        }

        @Override
        protected void after() {
            BackendStandIn.start().stop();
        }
    };

    private final Handset handset = new Handset();

    /** The login screen over a cleared task, as a logout opens it. */
    private void loginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(app, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(handset.waitFor(LoginActivity.class, 20000));
    }

    private void steps(String steps) {
        for (String step : steps.split(";")) {
            handset.step(step);
        }
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndLogsIn() {
        loginScreen();
        steps("type:et_phone=13800138001;tap:cb_privacy;tap:next_submit;type:verify_edt={sms}");
        assertTrue(handset.waitFor(QuestionNaiveStepOneActivity.class, 20000)); // signed up
        loginScreen();
        steps("tap:login_pwd;tap:forget_pwd;type:et_password=abc123;type:et_password_again=abc123;tap:next_submit;"
                + "type:et_phone=13800138001;tap:submit;type:verify_edt={sms}");
        assertTrue(handset.waitFor(PasswordLoginActivity.class, 20000));
        steps("type:et_phone=13800138001;type:et_password=abc123;tap:cb_privacy;tap:next_submit");
        assertTrue(handset.waitFor(MainNewActivity.class, 20000));
    }
}
