/*
 * Checks that a screen built on BaseActivity, with no code of its own, runs through the full
 * Robolectric lifecycle from creation to destruction without failing.
 */
package com.cj.common.activitys.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** com.cj.common's screens all stand on BaseActivity: one of them opens to onResume and closes. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Empty on purpose, so that only BaseActivity's own lifecycle code runs. It must be public
     * static so that Robolectric can instantiate it.
     */
    public static class PlainScreen extends BaseActivity {
    }

    @Test
    public void screenOpensToResumeAndCloses() {
        // setup() takes the activity through create, start and resume, and makes it visible.
        ActivityController<PlainScreen> controller = Robolectric.buildActivity(PlainScreen.class).setup();
        PlainScreen screen = controller.get();
        assertTrue(screen.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        controller.pause().stop().destroy();
        // After destroy the state is DESTROYED, which ranks below CREATED.
        assertFalse(screen.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED));
    }
}
